package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.server.configutil.interfaces.PropertyParent;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.Session;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

public class SIBusMessagingEngine extends AbstractAdminTaskObject<SIBusMember> implements PropertyParent
{
    public static final String COPYRIGHT = "Copyright Example Vendor 2009.";

    // Enums

    /**
     * The enum type which is used to get and set the InitialState attribute value.
     */
    public static enum InitialState 
    {
        /** The enum value corresponding to a "STOPPED" value of the InitialState attribute. */
        STOPPED, 
        /** The enum value corresponding to a "STARTED" value of the InitialState attribute. */ 
        STARTED
    };


    /**
     * The enum type which is used to get and set the PersistenceStoreType attribute value.
     */
    public static enum PersistenceStoreType
    {
        /**
         * The enum value corresponding to a "FILESTORE" value of the PersistenceStoreType attribute
         * indicating a filestore will be used.
         */
        FILESTORE,
        /** The enum value corresponding to a "DATASTORE" value of the PersistenceStoreType attribute
         * indicating a datastore will be used.
         *  */ 
        DATASTORE
    }

    /** The logger used by this class (named after {@link SIBus}). */
    private static final Logger logger = Logger.getLogger(SIBusMessagingEngine.class.getName());

    /** The command used to show the Messaging Engine. */
    public static final String SHOW_SI_BUS_MESSAGING_ENGINE_COMMAND = "showSIBEngine";

    /**
     * The command used to list all the Messaging Engine destinations.
     */
    public static final String LIST_SI_BUS_DESTINATIONS_COMMAND = "listSIBDestinations";
    /**
     * The command used to delete a Messaging Engine destinations.
     */
    public static final String DELETE_SI_BUS_DESTINATION_COMMAND = "deleteSIBDestination";

    /** The command used to create a Messaging Engine. */
    public static final String COMMAND_CREATE_MESSAGING_ENGINE = "createSIBEngine";

    /** The attribute name of the gateway link of the Messaging Engine. */
    public static final String MESSAGING_ENGINE_LINK_ATTRIBUTE_NAME = "gatewayLink";

    /** The attribute name of the attribute containing the Bus (name). */
    public static final String BUS_ATTRIBUTE_NAME = "busName";

    /**
     * The attribute name of the attribute containing the filestore ObjectName.
     */
    public static final String FILE_STORE_ATTRIBUTE_NAME = "fileStore";

    /**
     * The attribute name of the attribute containing the datastore ObjectName.
     */
    
    public static final String DATA_STORE_ATTRIBUTE_NAME = "dataStore";

    /**
     * The argument name used for the Bus object name in the createSIBEngine command.
     */
    public static final String BUS_COMMAND_ARG = "bus";

    /**
     * The argument name used for the node object name in the createSIBEngine command.
     */
    public static final String NODE_COMMAND_ARG = "node";

    /**
     * The argument name used for the server object name in the createSIBEngine command.
     */
    public static final String SERVER_COMMAND_ARG = "server";

    /**
     * The argument name used for the cluster object name in the createSIBEngine command.
     */
    public static final String CLUSTER_COMMAND_ARG = "cluster";

    /**
     * The argument name used for the initialState property in the createSIBEngine command.
     */
    public static final String INITIAL_STATE_COMMAND_ARG = "initialState";

    /**
     * The argument name used for the highMessageThreshold property in the createSIBEngine command.
     */
    public static final String HIGH_MESSAGE_THRESHOLD_COMMAND_ARG = "highMessageThreshold";

    /**
     * The argument name used for the fileStore value in the createSIBEngine command.
     */
    public static final String FILE_STORE_COMMAND_ARG = "fileStore";

    /**
     * The argument name used for the dataStore value in the createSIBEngine command.
     */
    public static final String DATA_STORE_COMMAND_ARG = "dataStore";

    /**
     * The argument name used for the log size value in the createSIBEngine command.
     */
    public static final String LOG_SIZE_COMMAND_ARG = "logSize";

    /**
     * The argument name used for the minPermanentStoreSize value in the createSIBEngine command.
     */
    public static final String MIN_PERMANENT_STORE_SIZE_COMMAND_ARG = "minPermanentStoreSize";
    /**
     * The argument name used for the maxPermanentStoreSize value in the createSIBEngine command.
     */
    public static final String MAX_PERMANENT_STORE_SIZE_COMMAND_ARG = "maxPermanentStoreSize";
    /**
     * The argument name used for the unlimitedPermanentStoreSize value in the createSIBEngine command.
     */
    public static final String UNLIMITED_PERMANENT_STORE_SIZE_COMMAND_ARG = "unlimitedPermanentStoreSize";
    /**
     * The argument name used for the permanentStoreDirectory value in the createSIBEngine command.
     */
    public static final String PERMANENT_STORE_DIRECTORY_COMMAND_ARG = "permanentStoreDirectory";
    /**
     * The argument name used for the minTemporaryStoreSize value in the createSIBEngine command.
     */
    public static final String MIN_TEMPORARY_STORE_SIZE_COMMAND_ARG = "minTemporaryStoreSize";
    /**
     * The argument name used for the maxTemporaryStoreSize value in the createSIBEngine command.
     */
    public static final String MAX_TEMPORARY_STORE_SIZE_COMMAND_ARG = "maxTemporaryStoreSize";
    /**
     * The argument name used for the unlimitedTemporaryStoreSize value in the createSIBEngine command.
     */
    public static final String UNLIMITED_TEMPORARY_STORE_SIZE_COMMAND_ARG = "unlimitedTemporaryStoreSize";
    /**
     * The argument name used for the temporaryStoreDirectory value in the createSIBEngine command.
     */
    public static final String TEMPORARY_STORE_DIRECTORY_COMMAND_ARG = "temporaryStoreDirectory";
    /**
     * The argument name used for the logDirectory value in the createSIBEngine command.
     */
    public static final String LOG_DIRECTORY_COMMAND_ARG = "logDirectory";

    /**
     * The argument name used for the createDefaultDatasource value in the createSIBEngine command.
     */
    public static final String CREATE_DEFAULT_DATASOURCE_COMMAND_ARG = "createDefaultDatasource";
    /**
     * The argument name used for the datasourceJndiName value in the createSIBEngine command.
     */
    public static final String DATASOURCE_JNDI_NAME_COMMAND_ARG = "datasourceJndiName";
    /**
     * The argument name used for the authAlias value in the createSIBEngine command.
     */
    public static final String AUTH_ALIAS_COMMAND_ARG = "authAlias";
    /**
     * The argument name used for the createTables value in the createSIBEngine command.
     */
    public static final String CREATE_TABLES_COMMAND_ARG = "createTables";
    /**
     * The argument name used for the schemaName value in the createSIBEngine command.
     */
    public static final String SCHEMA_NAME_COMMAND_ARG = "schemaName";

    /**
     * The attribute name used to indicate the Map of properties for the Messaging Engine.
     */
    public static final String ATTRIBUTE_NAME_PROPERTIES = "properties";

    /**
     * The name of the custom property used to indicate whether a datastore used by a Messaging Engine
     * should be deleted from or truncated at server startup.
     */
    public static final String CUSTOM_PROPERTY_NAME_USE_DELETE_INSTEAD_OF_TRUNCATE_AT_STARTUP = "sib.msgstore.jdbcUseDeleteInsteadOfTruncateAtStartup";

    /**
     * The name of the attribute used to contain the MessageStoreType value.
     */
    public static final String MESSAGE_STORE_TYPE_PROPERTY_NAME = "messageStoreType";

    /**
     * The attribute name of the attribute containing the datasource JNDI name for a datastore.
     */
    public static final String DATASOURCE_JNDI_NAME_ATTRIBUTE_NAME = "dataSourceName";
    
    /**
     * The attribute defining the type of the destination.
     */
    public static final String DESTINATION_TYPE = "type";


    /**
     * The dummy object. It carries no attribute information and is used where an instance of the
     * class is needed without a real configuration object behind it.
     */
    public static final SIBusMessagingEngine DUMMY = new SIBusMessagingEngine();



    /**
     * Version of the getParentObjectName method useful from both within a static method and from
     * within a method on an instance.
     *
     * @param cfgObjName
     *            the object for which the containing parent object is requested.
     * @param cfgConn
     *            the connection associated with the cfgObjName.
     * @param session
     *            the session associated with the cfgObjName.
     * @return the containing parent object of the cfgObjName, or <code>null</code> if none is found.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc)
     *             exceptions.
     */
    protected static ObjectName getParentObjectNameHelper(ObjectName cfgObjName, ConfigServiceConnection cfgConn, Session session)
            throws WBMManagementException
    {
        // Get the attributes needed to find the parent. i.e. in this case it is a SIBusMember.
        String seName = ConfigObjectUtils.getStringAttribute(cfgObjName, "name", session, cfgConn);
        // The bus name is the only filter for listSIBusMembers. Engines are then matched by name
        // alone within that bus, so the first member that has an engine of this name is taken as
        // the parent.
        String busName = ConfigObjectUtils.getStringAttribute(cfgObjName, BUS_ATTRIBUTE_NAME, session, cfgConn);

        ObjectName sibMember = null;

        Map params = new HashMap();
        params.put(BUS_COMMAND_ARG, busName);

        ObjectName[] sibMembers = cfgConn.executeAdminCommand(session, "listSIBusMembers", ObjectName[].class,
                params, null);
        boolean objectFound = false;
        // The objectFound test in the loop condition ends the outer loop right after the inner
        // break. sibMember is then still the member whose engine list held the match.
        for (int i = 0; !objectFound && i < sibMembers.length; i++)
        {
            sibMember = sibMembers[i];
            String cluster = ConfigObjectUtils.getStringAttribute(sibMember, "cluster", session, cfgConn);
            String node = ConfigObjectUtils.getStringAttribute(sibMember, "node", session, cfgConn);
            String server = ConfigObjectUtils.getStringAttribute(sibMember, "server", session, cfgConn);

            Map getSibMessagingEnginesParams = new HashMap();

            // A cluster member takes precedence. Only when no cluster is set are node and server
            // used to list that member's engines.
            if (cluster != null)
            {
                getSibMessagingEnginesParams.put(BUS_COMMAND_ARG, busName);
                getSibMessagingEnginesParams.put(CLUSTER_COMMAND_ARG, cluster);
            }
            else if (node != null)
            {
                getSibMessagingEnginesParams.put(BUS_COMMAND_ARG, busName);
                getSibMessagingEnginesParams.put(NODE_COMMAND_ARG, node);
                getSibMessagingEnginesParams.put(SERVER_COMMAND_ARG, server);
            }
            else
            { 
                // Neither cluster nor node; go on to the next member.
                continue;
            }

            ObjectName[] sibMessagingEngines = cfgConn.executeAdminCommand(session,
                    "listSIBEngines", ObjectName[].class, getSibMessagingEnginesParams, null);

            // Look for the engine with the matching name among this member's engines.
            for (ObjectName se : sibMessagingEngines)
            {
                String seNameHolder = ConfigObjectUtils.getStringAttribute(se, "name", session, cfgConn);
                // seName must be non-null whenever a member has at least one engine, because
                // equals is called on it.
                if (seName.equals(seNameHolder))
                {
                    objectFound = true;
                    break;
                }
            }
        }

        // The returned value is the bus member's ObjectName, not the engine's. When no member
        // holds an engine of this name the result is null, even though sibMember points at the
        // last member scanned.
        if (objectFound)
        {
            return sibMember;
        }
        else
        {
            return null;
        }
    }

    
    /**
     * The description attribute of the Messaging Engine.
     * <p>
     * This should always start out being <code>null</code>.
     */
    private String description = null;
    
    /** The initialState attribute of the Messaging Engine. */
    private InitialState initialState = null;
    
    /** The HighMessageThreshold attribute of the Messaging Engine. */
    private Long highMessageThreshold = null;
    
    /** The persistenceStoreType of the Messaging Engine. */
    private PersistenceStoreType persistenceStoreType = null;

    /** The logSize attribute of the Messaging Engine (filestore). */
    private Long logSize = null;

    /** The minPermanentStoreSize attribute of the Messaging Engine (filestore). */
    private Long minPermanentStoreSize = null;

    /** The maxPermanentStoreSize attribute of the Messaging Engine (filestore). */
    private Long maxPermanentStoreSize = null;

    /** The unlimitedPermanentStoreSize attribute of the Messaging Engine (filestore). */
    private Boolean unlimitedPermanentStoreSize = null;

    /** The permanentStoreDirectory attribute of the Messaging Engine (filestore). */
    private String permanentStoreDirectory = null;

    /** The minTemporaryStoreSize attribute of the Messaging Engine (filestore). */
    private Long minTemporaryStoreSize = null;

    /** The maxTemporaryStoreSize attribute of the Messaging Engine (filestore). */
    private Long maxTemporaryStoreSize = null;

    /** The unlimitedTemporaryStoreSize attribute of the Messaging Engine (filestore). */
    private Boolean unlimitedTemporaryStoreSize = null;

    /** The temporaryStoreDirectory attribute of the Messaging Engine (filestore). */
    private String temporaryStoreDirectory = null;

    /** The logDirectory attribute of the Messaging Engine (filestore). */
    private String logDirectory = null;

    /** The dataSourceName attribute of the Messaging Engine (datastore). */
    private String datasourceJndiName = null;

    /** The AuthenticationAlias of the messaging engine (datastore). */
    private AuthenticationAlias authAlias = null;

    /** The createTables attribute of the Messaging Engine (datastore). */
    private Boolean createTables = null;
    
    /** Used during creation. **/
    private Boolean createDefaultDatasource = null;

    /** The schemaName attribute of the Messaging Engine (datastore). */
    private String schemaName = null;

    /**
     * The cached fileStore value.
     * <p>
     * Note: This is set to the value of the attribute the first time it is needed by one of the
     * "getter"s if the Messaging Engine is persisted and uses a filestore. Otherwise, it is left as
     * <code>null</code>.
     */
    private ObjectName filestore = null;
	
    /**
     * The cached dataStore value.
     * <p>
     * Note: This is set to the value of the attribute the first time it is needed by one of the
     * "getter"s if the Messaging Engine is persisted and uses a datastore. Otherwise, it is left as
     * <code>null</code>.
     */
    private ObjectName datastore = null;
    
    /**
     * The private constructor used to create the dummy instance.
     * <p>
     * To get the dummy instance, use the {@link #DUMMY} member variable.
     */
    private SIBusMessagingEngine()
    {
        
    }
    
    /**
     * An inflation constructor.
     * 
     * @param configObjectName
     *            The underlying ObjectName for the cfgObj.
     * @param parent
     *            The parent bus member.
     */
    protected SIBusMessagingEngine(ObjectName configObjectName, SIBusMember parent)
    {
        super(configObjectName, parent);
    }

    /**
     * Create a new SIBusMessagingEngine. This constructor should be called if a new
     * SIBusMessagingEngine is to be created.
     * 
	 * @param sibusMember
     *            the parent of the Messaging Engine.
	 * @throws WBMManagementException
     */
    protected SIBusMessagingEngine(SIBusMember sibusMember) throws WBMManagementException
    {
        // The engine has no unique attribute of its own, so the parent member's unique value is
        // used. The cluster or server/node and the bus are recorded as pending changes so they
        // become createSIBEngine arguments when the engine is persisted.
        super(sibusMember.getUniqueAttributeValue(), sibusMember);
        // A member has either a cluster or a server. With no cluster, getServer() must be non-null
        // here, and its parent supplies the node name.
        if (sibusMember.getCluster() != null)
        {
            this.changedAttribute(CLUSTER_COMMAND_ARG, sibusMember.getCluster().getName());
        }
        else
        {
            this.changedAttribute(SERVER_COMMAND_ARG, sibusMember.getServer().getName());
            this.changedAttribute(NODE_COMMAND_ARG, sibusMember.getServer().getParent().getName());
        }
        this.changedAttribute(BUS_COMMAND_ARG, sibusMember.getBus().getName());
        /** Default to false. **/
        this.changedAttribute(CREATE_DEFAULT_DATASOURCE_COMMAND_ARG, Boolean.FALSE);
    }

    @Override
    protected ObjectName createNewPersistedObject() throws WBMManagementException
    {
        final String methodName = "createNewPersistedObject";
        logger.entering(this.getClass().getName(), methodName);
        Map params = new HashMap();
        // Every pending change is copied into a fresh map, and each key is passed to
        // createSIBEngine as an argument name. This is why the change keys used throughout this
        // class are the command argument constants. For example, the constructor's cluster or
        // node, server, bus and createDefaultDatasource entries all reach the command this way.
        params.putAll(this.getChanges());

        if (logger.isLoggable(Level.FINEST))
            logger.logp(Level.FINEST, this.getClass().getName(), methodName, "Parameters: {0}", params);

        ObjectName createdSIBusMessagingEngine = this.getCfgConn().executeAdminCommand(this.getSession(),
                COMMAND_CREATE_MESSAGING_ENGINE, ObjectName.class, params, null);
        return createdSIBusMessagingEngine;
    }
    
     
    
    /**
     * Create a SIBusQueueDestination object with a unique attribute value of the specified name as a
     * child of this Messaging Engine.
     * <p>
     * The SIBusQueueDestination will not be persisted until the persist() method is called on the newly
     * created object or any "parent" object is persisted.
     * 
     * @param name
     *            The name for the SIBusQueueDestination.
     * @return The created SIBusQueueDestination object.
     * @throws WBMManagementException
     *             if a SIBusQueueDestination with the name already exists, or wraps all non-specific
     *             (going directly against WAS MBean/proxy, config service, etc), and all checked exceptions
     */
    public SIBusQueueDestination createSIBusQueueDestination(String name) throws WBMManagementException
    {
        // The duplicate test lists all queue destinations of this engine, including ones not yet
        // persisted if they are children. A second object with the same name is refused.
        if (getSIBusQueueDestination(name) == null)
        { 
            // Does not exist.
            return new SIBusQueueDestination(name, this);
        }
        throw new WBMManagementException("SIBusQueueDestination with name \"" + name + "\" already exists!");
    }
    
    /**
     * Create a SIBusTopicSpace object with a unique attribute value of the specified name as a
     * child of this Messaging Engine.
     * <p>
     * The SIBusTopicSpace will not be persisted until the persist() method is called on the newly
     * created object or any "parent" object is persisted.
     * 
     * @param name
     *            The name for the SIBusTopicSpace.
     * @return The created SIBusTopicSpace object.
     * @throws WBMManagementException
     *             if a SIBusTopicSpace with the name already exists, or wraps all non-specific
     *             (going directly against WAS MBean/proxy, config service, etc), and all checked exceptions
     */
    public SIBusTopicSpace createSIBusTopicSpace(String name) throws WBMManagementException
    {
        // Same duplicate test as for queue destinations, against this engine's topic spaces.
        if (getSIBusTopicSpace(name) == null)
        { 
            // Does not exist.
            return new SIBusTopicSpace(name, this);
        }
        throw new WBMManagementException("SIBusTopicSpace with name \"" + name + "\" already exists!");
    }
    
    /**
     * Create a SIBusMessagingEngineLink object with the specified name as a child of this Messaging
     * Engine.
     * <p>
     * The SIBusMessagingEngineLink will not be persisted until the persist() method is called on the newly
     * created object or any "parent" object is persisted.
     * 
     * @param name
     *            The name for the SIBusMessagingEngineLink.
     * @return The created SIBusMessagingEngineLink object.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public SIBusMessagingEngineLink createSIBusMessagingEngineLink(String name) throws WBMManagementException
    {
        // No existing-name check is made here, unlike queue destinations and topic spaces.
        return new SIBusMessagingEngineLink(name, this);
    }
    
    /**
     * Delete a SIBusQueueDestination object. This will remove the SIBusQueueDestination from the tree in
     * the same way removeChild. The call is placed in the parent to provide context for method naming.
     * 
     * @param sibusQueueDcestination
     *            The SIBusQueueDestination to remove.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public void deleteSIBusQueueDestination(SIBusQueueDestination sibusQueueDcestination) throws WBMManagementException
    {
        // Removal goes through removeChild like any other child.
        this.removeChild(sibusQueueDcestination);
    }
    
    /**
     * Delete a SIBusTopicSpace object. This will remove the SIBusTopicSpace from the tree in
     * the same way removeChild. The call is placed in the parent to provide context for method naming.
     * 
     * @param sibusTopicSpace
     *            The SIBusTopicSpace to remove.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public void deleteSIBusTopicSpace(SIBusTopicSpace sibusTopicSpace) throws WBMManagementException
    {
        this.removeChild(sibusTopicSpace);
    }


    @Override
    protected Hashtable<Object, Object> getAdminTaskShowResults() throws WBMManagementException
    {
        // create parameters for method call
        Map params = new HashMap();
        params.put(BUS_COMMAND_ARG, this.getBus().getName());
        // Bus is always passed. Cluster and server are each added when present, so showSIBEngine
        // is addressed the same way the member was.
        if (this.getCluster() != null)
        {
            params.put(CLUSTER_COMMAND_ARG, this.getCluster().getName());
        }
        if (this.getServer() != null)
        {
            // The server's parent is its node; node and server go together.
            params.put(NODE_COMMAND_ARG, this.getServer().getParent().getName());
            params.put(SERVER_COMMAND_ARG, this.getServer().getName());
        }

        // execute show command
        Hashtable sibusMessagingEngineAttributes = this.getCfgConn().executeAdminCommand(
                this.getSession(), SHOW_SI_BUS_MESSAGING_ENGINE_COMMAND, Hashtable.class, params, null);
        return sibusMessagingEngineAttributes;
    }

    
    /**
     * Retrieve the AuthAlias of the messaging engine.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The AuthenticationAlias for the Messaging Engine, or null if none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public AuthenticationAlias getAuthAlias() throws WBMManagementException
    {
        // The cache treats null as "not yet read". An engine without an alias, or one that is not
        // persisted, repeats the lookup on every call.
        if (this.authAlias == null)
        {
            // The authAlias attribute is read from the datastore object as a string and resolved
            // to an AuthenticationAlias.
            this.authAlias = AuthenticationAlias.getAuthenticationAlias(ConfigObjectUtils.getStringAttribute(this
                    .getDatastore(), AUTH_ALIAS_COMMAND_ARG, this.getSession(), this.getCfgConn()), this.getCfgConn(), this
                    .getSession());
        }
        return this.authAlias;
    }
    
    /**
     * Retrieve the SIBus of which the Messaging Engine is a member.
     * 
     * @return The SIBus of which the Messaging Engine is a member.
     */
    public SIBus getBus()
    {
        // The parent is the bus member, whose parent is the bus.
        return this.getParent().getParent();
    }

    /**
     * Retrieve the cluster of which the Messaging Engine is a member.
     * 
     * @return The cluster of the parent bus member, or <code>null</code> if there is none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public Cluster getCluster() throws WBMManagementException
    {
        // Delegates to the bus member, which knows whether it is a cluster member.
        return this.getParent().getCluster();
    }

    /**
     * Retrieve the createTables attribute value of the Messaging Engine if it uses a datastore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The createTables attribute of the Messaging Engine, or <code>null</code> if none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public Boolean getCreateTables() throws WBMManagementException
    {
        if (this.createTables == null)
        {
            // Read from the datastore object; for a filestore or unpersisted engine that object is
            // null.
            this.createTables = ConfigObjectUtils.getBooleanAttribute(this.getDatastore(), CREATE_TABLES_COMMAND_ARG, this
                    .getSession(), this.getCfgConn());
        }
        return this.createTables;
    }

    /**
     * Retrieve the dataSourceName attribute value of the Messaging Engine if it uses a datastore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The dataSourceName attribute of the Messaging Engine, or <code>null</code> if none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public String getDatasourceJndiName() throws WBMManagementException
    {
        if (this.datasourceJndiName == null)
        {
            // The attribute is named dataSourceName on the datastore object, while the
            // createSIBEngine argument is datasourceJndiName.
            this.datasourceJndiName = ConfigObjectUtils.getStringAttribute(this.getDatastore(), DATASOURCE_JNDI_NAME_ATTRIBUTE_NAME,
                    this.getSession(), this.getCfgConn());
        }
        return this.datasourceJndiName;
    }
    
    /**
     * Retrieve the datastore ObjectName if the Messaging Engine uses a datastore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The datastore attribute of the Messaging Engine, or <code>null</code> if it is not
     *         persisted or if it does not use a datastore.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    private ObjectName getDatastore() throws WBMManagementException
    {
        // An engine that is not yet persisted has no store object to read, so null is returned
        // before any config lookup. Filestore and datastore getters then pass null on to
        // ConfigObjectUtils.
        if (!this.isPersisted())
        {
            return null;
        }
        // Only an engine whose store type is DATASTORE has a dataStore child; for a filestore
        // engine every datastore getter works from null.
        if (this.getPersistenceStoreType() != PersistenceStoreType.DATASTORE)
        {
            return null;
        }
        if (this.datastore == null)
        {
            this.datastore = this.getObjectNameAttribute(DATA_STORE_ATTRIBUTE_NAME);
        }
        return this.datastore;
    }

    /**
     * Retrieve the "description" attribute value of the Messaging Engine.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The description of the Messaging Engine, or <code>null</code> if non-existent.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public String getDescription() throws WBMManagementException
    {
        // null means "not yet read". An engine without a description queries again on each call.
        if (this.description == null)
        {
            this.description = this.getStringAttribute("description");
        }
        return description;
    }
    
    /**
     * Retrieve the FileStore ObjectName if the Messaging Engine uses a filestore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The filestore attribute of the Messaging Engine, or <code>null</code> if it is not
     *         persisted or if it does not use a filestore.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    private ObjectName getFilestore() throws WBMManagementException
    {
        // Same rule as getDatastore: not persisted, or not a filestore, means no fileStore object.
        if (!this.isPersisted())
        {
            return null;
        }
        if (this.getPersistenceStoreType() != PersistenceStoreType.FILESTORE)
        {
            return null;
        }
        if (this.filestore == null)
        {
            this.filestore = this.getObjectNameAttribute(FILE_STORE_ATTRIBUTE_NAME);
        }
        return this.filestore;
    }
    
    /**
     * Retrieve the highMessageThreshold attribute for the Messaging Engine.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The highMessageThreshold attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public Long getHighMessageThreshold() throws WBMManagementException
    {
        // null means "not yet read". A missing threshold is therefore fetched again on every call.
        if (this.highMessageThreshold == null)
        {
            this.highMessageThreshold = this.getLongAdminTaskProperty(HIGH_MESSAGE_THRESHOLD_COMMAND_ARG);
        }
        return this.highMessageThreshold;
    }
    
    /**
     * Retrieve the initialState attribute for the Messaging Engine.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The initialState attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public InitialState getInitialState() throws WBMManagementException
    {
        if (this.initialState == null)
        {
            String initialStateStringValue = this.getStringAdminTaskProperty(INITIAL_STATE_COMMAND_ARG);
            if (initialStateStringValue != null)
            {
                // valueOf is case-sensitive and throws IllegalArgumentException for any string
                // other than "STOPPED" or "STARTED". A null property leaves the field null, so the
                // property is read again next time.
                this.initialState = InitialState.valueOf(initialStateStringValue);
            }
        }
        return this.initialState;
    }

    /**
     * Retrieve the logDirectory attribute value of the Messaging Engine if it uses a filestore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The logDirectory attribute of the Messaging Engine, or <code>null</code> if none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public String getLogDirectory() throws WBMManagementException
    {
        // Get the logDirectory from the FileStore Child.
        if (this.logDirectory == null)
        {
            // Read from the fileStore object; for a datastore or unpersisted engine that object is
            // null.
            this.logDirectory = ConfigObjectUtils.getStringAttribute(this.getFilestore(),
                    LOG_DIRECTORY_COMMAND_ARG, this.getSession(), this.getCfgConn());
        }
        return this.logDirectory;
    }
    

    /**
     * Retrieve the logSize attribute value of the Messaging Engine if it uses a filestore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The logSize attribute of the Messaging Engine, or <code>null</code> if none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public Long getLogSize() throws WBMManagementException
    {
        // Get the LogSize from the FileStore Child.
        if (this.logSize == null)
        {
            this.logSize = ConfigObjectUtils.getLongAttribute(this.getFilestore(), LOG_SIZE_COMMAND_ARG,
                    this.getSession(), this.getCfgConn());
        }
        return this.logSize;
    }
    
    /**
     * Retrieve the maxPermanentStoreSize attribute value of the Messaging Engine if it uses a filestore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The maxPermanentStoreSize attribute of the Messaging Engine, or <code>null</code> if none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public Long getMaxPermanentStoreSize() throws WBMManagementException
    {
        // Get the maxPermanentStoreSize from the FileStore Child.
        if (this.maxPermanentStoreSize == null)
        {
            this.maxPermanentStoreSize = ConfigObjectUtils.getLongAttribute(this.getFilestore(),
                    MAX_PERMANENT_STORE_SIZE_COMMAND_ARG, this.getSession(), this.getCfgConn());
        }
        return this.maxPermanentStoreSize;
    }
    
    /**
     * Retrieve the maxTemporaryStoreSize attribute value of the Messaging Engine if it uses a filestore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The maxTemporaryStoreSize attribute of the Messaging Engine, or <code>null</code> if none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public Long getMaxTemporaryStoreSize() throws WBMManagementException
    {
        // Get the maxTemporaryStoreSize from the FileStore Child.
        if (this.maxTemporaryStoreSize == null)
        {
            this.maxTemporaryStoreSize = ConfigObjectUtils.getLongAttribute(this.getFilestore(),
                    MAX_TEMPORARY_STORE_SIZE_COMMAND_ARG, this.getSession(), this.getCfgConn());
        }
        return this.maxTemporaryStoreSize;
    }
    
    /**
     * Retrieve the minPermanentStoreSize attribute value of the Messaging Engine if it uses a filestore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The minPermanentStoreSize attribute of the Messaging Engine, or <code>null</code> if none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public Long getMinPermanentStoreSize() throws WBMManagementException
    {
        // Get the minPermanentStoreSize from the FileStore Child.
        if (this.minPermanentStoreSize == null)
        {
            this.minPermanentStoreSize = ConfigObjectUtils.getLongAttribute(this.getFilestore(),
                    MIN_PERMANENT_STORE_SIZE_COMMAND_ARG, this.getSession(), this.getCfgConn());
        }
        return this.minPermanentStoreSize;
    }

    /**
     * Retrieve the minTemporaryStoreSize attribute value of the Messaging Engine if it uses a filestore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The minTemporaryStoreSize attribute of the Messaging Engine, or <code>null</code> if none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public Long getMinTemporaryStoreSize() throws WBMManagementException
    {
        // Get the minTemporaryStoreSize from the FileStore Child.
        if (this.minTemporaryStoreSize == null)
        {
            this.minTemporaryStoreSize = ConfigObjectUtils.getLongAttribute(this.getFilestore(),
                    MIN_TEMPORARY_STORE_SIZE_COMMAND_ARG, this.getSession(), this.getCfgConn());
        }
        return this.minTemporaryStoreSize;
    }
    
    /**
     * Retrieve the "name" attribute value of the Messaging Engine.
     * 
     * @return The name of the Messaging Engine, or <code>null</code> if non-existent.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public String getName() throws WBMManagementException
    {
        // Not cached, so every call goes to the admin task properties.
        return this.getStringAdminTaskProperty("name");
    }

    @Override
    public ObjectName getParentObjectName(ObjectName cfgObjectName, ConfigServiceConnection cfgConn, Session session)
            throws WBMManagementException
    {
        return getParentObjectNameHelper(cfgObjectName, cfgConn, session);
    }

    /**
     * Retrieve the permanentStoreDirectory attribute value of the Messaging Engine if it uses a
     * filestore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The permanentStoreDirectory attribute of the Messaging Engine, or <code>null</code> if
     *         none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public String getPermanentStoreDirectory() throws WBMManagementException
    {
        // Get the permanentStoreDirectory from the FileStore Child.
        if (this.permanentStoreDirectory == null)
        {
            this.permanentStoreDirectory = ConfigObjectUtils.getStringAttribute(this.getFilestore(),
                    PERMANENT_STORE_DIRECTORY_COMMAND_ARG, this.getSession(), this.getCfgConn());
        }
        return this.permanentStoreDirectory;
    }

    /**
     * Retrieve the "persistenceStoreType" attribute value of the Messaging Engine, read from the
     * messageStoreType property.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The persistence store type of the Messaging Engine, or <code>null</code> if non-existent.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public PersistenceStoreType getPersistenceStoreType() throws WBMManagementException
    {
        // This value decides whether the filestore or datastore getters have an object to read
        // from, so it is read before either of them.
        if (this.persistenceStoreType == null)
        {
            String persistenceStoreTypeStringValue = this.getStringAdminTaskProperty(MESSAGE_STORE_TYPE_PROPERTY_NAME);
            if (persistenceStoreTypeStringValue != null)
            {
                // valueOf throws IllegalArgumentException unless the messageStoreType string is
                // exactly "FILESTORE" or "DATASTORE".
                this.persistenceStoreType = PersistenceStoreType.valueOf(persistenceStoreTypeStringValue);
            }
        }
        return this.persistenceStoreType;
    }

    /**
     * Retrieve the schemaName attribute value of the Messaging Engine if it uses a datastore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The schemaName attribute of the Messaging Engine, or <code>null</code> if none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public String getSchemaName() throws WBMManagementException
    {
        if (this.schemaName == null)
        {
            // Read from the datastore object; null means not yet read, so an absent schema name is
            // queried on every call.
            this.schemaName = ConfigObjectUtils.getStringAttribute(this.getDatastore(), SCHEMA_NAME_COMMAND_ARG,
                    this.getSession(), this.getCfgConn());
        }
        return this.schemaName;
    }
    
    /**
     * Retrieve the Server of the parent bus member of this Messaging Engine.
     * 
     * @return The Server of the parent bus member, or <code>null</code> if this
     *         Messaging Engine is mapped to a cluster.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public Server getServer() throws WBMManagementException
    {
        // Rather than reimplement here, use the method of the parent which does this already.
        return this.getParent().getServer();
    }
    
    /**
     * Get the SIBusQueueDestination with the given name.
     * 
     * @param name
     *            The name of the physical SIBusQueueDestination to be retrieved.
     * @return The matching physical SIBusQueueDestination, or <code>null</code> if none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public SIBusQueueDestination getSIBusQueueDestination(String name) throws WBMManagementException
    {
        // The list is rebuilt from the children on every call, and the first destination with a
        // matching name wins. name must be non-null whenever there is at least one destination.
        for (SIBusQueueDestination sibQueueDestination : this.listAllSIBusQueueDestinations())
        {
            if (name.equals(sibQueueDestination.getName()))
            {
                return sibQueueDestination;
            }
        }
        return null;
    }

    /**
     * Get the SIBusTopicSpace with the given name.
     * 
     * @param name
     *            The name of the physical SIBusTopicSpace to be retrieved.
     * @return The matching physical SIBusTopicSpace, or <code>null</code> if none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public SIBusTopicSpace getSIBusTopicSpace(String name) throws WBMManagementException
    {
        // Same rule as getSIBusQueueDestination: the list is rebuilt on every call, the first
        // match wins, and name must be non-null if any topic space exists.
        for (SIBusTopicSpace sibTopicSpace : this.listAllSIBusTopicSpaces())
        {
            if (name.equals(sibTopicSpace.getName()))
            {
                return sibTopicSpace;
            }
        }
        return null;
    }

    /**
     * Retrieve the temporaryStoreDirectory attribute value of the Messaging Engine if it uses a
     * filestore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The temporaryStoreDirectory attribute of the Messaging Engine, or <code>null</code> if
     *         none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public String getTemporaryStoreDirectory() throws WBMManagementException
    {
        // Get the temporaryStoreDirectory from the FileStore Child.
        if (this.temporaryStoreDirectory == null)
        {
            this.temporaryStoreDirectory = ConfigObjectUtils.getStringAttribute(this.getFilestore(),
                    TEMPORARY_STORE_DIRECTORY_COMMAND_ARG, this.getSession(), this.getCfgConn());
        }
        return this.temporaryStoreDirectory;
    }
    
    @Override
    public ManagedConfigTypes getType()
    {
        return ManagedConfigTypes.SI_BUS_MESSAGING_ENGINE;
    }

    @Override
    protected String getUniqueAttributeFromRealObject() throws WBMManagementException
    {
        // Engines under the same bus member share that member's unique value.
        return this.getParent().getUniqueAttributeValue();
    }

    @Override
    public String getUniqueAttributeName()
    {
        // No attribute of the engine itself identifies it; identity comes from the parent member.
        return null;
    }
    
    @Override
    public String getUniqueAttributeValue() throws WBMManagementException
    {
        // Not cached; each call goes through getUniqueAttributeFromRealObject.
        return this.getUniqueAttributeFromRealObject();
    }
    
    /**
     * Retrieve the unlimitedPermanentStoreSize attribute value of the Messaging Engine if it uses a
     * filestore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The unlimitedPermanentStoreSize attribute of the Messaging Engine, or <code>null</code> if
     *         none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public Boolean getUnlimitedPermanentStoreSize() throws WBMManagementException
    {
        // Get the unlimitedPermanentStoreSize from the FileStore Child.
        if (this.unlimitedPermanentStoreSize == null)
        {
            this.unlimitedPermanentStoreSize = ConfigObjectUtils.getBooleanAttribute(this.getFilestore(),
                    UNLIMITED_PERMANENT_STORE_SIZE_COMMAND_ARG, this.getSession(), this.getCfgConn());
        }
        return this.unlimitedPermanentStoreSize;
    }
    
    /**
     * Retrieve the unlimitedTemporaryStoreSize attribute value of the Messaging Engine if it uses a
     * filestore.
     * <p>
     * If the value has already been retrieved, it simply returns the cached value rather than
     * immediately making any calls to the underlying configuration service.
     * 
     * @return The unlimitedTemporaryStoreSize attribute of the Messaging Engine, or <code>null</code> if
     *         none.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public Boolean getUnlimitedTemporaryStoreSize() throws WBMManagementException
    {
        // Get the unlimitedTemporaryStoreSize from the FileStore Child.
        if (this.unlimitedTemporaryStoreSize == null)
        {
            this.unlimitedTemporaryStoreSize = ConfigObjectUtils.getBooleanAttribute(this.getFilestore(),
                    UNLIMITED_TEMPORARY_STORE_SIZE_COMMAND_ARG, this.getSession(), this.getCfgConn());
        }
        return this.unlimitedTemporaryStoreSize;
    }
    
    /**
     * Retrieve a list of all the physical SIBusQueueDestinations which are children of the physical
     * Messaging Engine represented by this instance. The list is not cached within this instance.
     * 
     * @return A list of all SIBusQueueDestinations which are children of this SIBusMessagingEngine.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public List<SIBusQueueDestination> listAllSIBusQueueDestinations() throws WBMManagementException
    {
        // The raw list is returned as List<SIBusQueueDestination>; it holds whatever children of
        // type SI_BUS_QUEUE_DESTINATION exist.
        List ret = this.listAllChildrenOfType(ManagedConfigTypes.SI_BUS_QUEUE_DESTINATION);

        if (logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, this.getClass().getName(), "listAllSIBusQueueDestinations", "Exit: ret=" + ret);
        }
        return ret;
    }

    /**
     * Retrieve a list of all the physical SIBusTopicSpace which are children of the physical
     * Messaging Engine represented by this instance. The list is not cached within this instance.
     * 
     * @return A list of all SIBusTopicSpace which are children of this SIBusMessagingEngine.
     * @throws WBMManagementException
     *             wraps all non-specific (going directly against WAS MBean/proxy, config service, etc),
     *             and all checked exceptions
     */
    public List<SIBusTopicSpace> listAllSIBusTopicSpaces() throws WBMManagementException
    {
        // The raw list is returned as List<SIBusTopicSpace>; it holds the children of type
        // SI_BUS_TOPIC_SPACE.
        List ret = this.listAllChildrenOfType(ManagedConfigTypes.SI_BUS_TOPIC_SPACE);

        if (logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, this.getClass().getName(), "listAllSIBusTopicSpaces", "Exit: ret=" + ret);
        }
        return ret;
    }

    /**
     * Set the authenticationAlias for this messaging engine. This is only valid if the Messaging Engine
     * does not exist.
     * 
     * @param authAlias
     *            The authentication alias to use, or null to clear.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setAuthAlias(AuthenticationAlias authAlias) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the AuthAlias of an already persisted Messaging Engine!");
        }

        // The auth alias can be null if cleared
        if (authAlias == null)
            this.changedAttribute(AUTH_ALIAS_COMMAND_ARG, null);
        else
            this.changedAttribute(AUTH_ALIAS_COMMAND_ARG, authAlias.getAlias());

        this.authAlias = authAlias;
    }
    
    public void setCreateDefaultDatasource(Boolean createDefaultDatasource) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the CreateDefaultDatasource of an already persisted Messaging Engine!");
        }
        this.changedAttribute(CREATE_DEFAULT_DATASOURCE_COMMAND_ARG, createDefaultDatasource);
        // Defaults to Boolean.FALSE from the creation constructor; the argument is always present
        // in createSIBEngine unless overwritten here.
        this.createDefaultDatasource = createDefaultDatasource;
    }

    /**
     * Set the createTables attribute for the Messaging Engine. This attribute applies if the
     * Messaging Engine uses a datastore.
     * 
     * @param createTables
     *            The createTables attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setCreateTables(Boolean createTables) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the CreateTables of an already persisted Messaging Engine!");
        }
        this.changedAttribute(CREATE_TABLES_COMMAND_ARG, createTables);
        this.createTables = createTables;
    }

    /**
     * Set the datasourceJndiName for the Messaging Engine. This attribute applies if the
     * Messaging Engine uses a datastore.
     * 
     * @param datasourceJndiName
     *            The datasourceJndiName for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setDatasourceJndiName(String datasourceJndiName) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the DatasourceJndiName of an already persisted Messaging Engine!");
        }
        this.changedAttribute(DATASOURCE_JNDI_NAME_COMMAND_ARG, datasourceJndiName);
        this.datasourceJndiName = datasourceJndiName;
    }
    
    /**
     * Set the description of the Messaging Engine.
     * 
     * @param description
     *            The new description of the Messaging Engine.
     */
    public void setDescription(String description)
    {
        // Unlike the store settings, this has no persisted check; it only records a pending change
        // and updates the cached value.
        changedAttribute("description", description);
        this.description = description;
    }

    /**
     * Set the highMessageThreshold of the Messaging Engine.
     * 
     * @param highMessageThreshold
     *            The highMessageThreshold attribute for the messaging engine.
     */
    public void setHighMessageThreshold(Long highMessageThreshold)
    {
        // No persisted check; the value is recorded as a pending change and cached, so the getter
        // no longer queries.
        changedAttribute(HIGH_MESSAGE_THRESHOLD_COMMAND_ARG, highMessageThreshold);
        this.highMessageThreshold = highMessageThreshold;
    }
    
    /**
     * Set the initialState of the Messaging Engine.
     * 
     * @param initialState
     *            The initialState attribute for the Messaging Engine.
     */
    public void setInitialState(InitialState initialState)
    {
        // initialState must not be null, because name() is called on it. The change value is the
        // enum name, "STOPPED" or "STARTED".
        changedAttribute(INITIAL_STATE_COMMAND_ARG, initialState.name());
        this.initialState = initialState;
    }

    /**
     * Set the logDirectory attribute for the Messaging Engine. This attribute applies if the
     * Messaging Engine uses a filestore.
     * 
     * @param logDirectory
     *            The logDirectory attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setLogDirectory(String logDirectory) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the LogDirectory of an already persisted Messaging Engine!");
        }
        this.changedAttribute(LOG_DIRECTORY_COMMAND_ARG, logDirectory);
        this.logDirectory = logDirectory;
    }

    /**
     * Set the logSize attribute for the Messaging Engine. This attribute applies if the
     * Messaging Engine uses a filestore.
     * 
     * @param logSize
     *            The logSize attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setLogSize(Long logSize) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the LogSize of an already persisted Messaging Engine!");
        }
        this.changedAttribute(LOG_SIZE_COMMAND_ARG, logSize);
        this.logSize = logSize;
    }
    
    /**
     * Set the maxPermanentStoreSize attribute for the Messaging Engine. This attribute applies if the
     * Messaging Engine uses a filestore.
     * 
     * @param maxPermanentStoreSize
     *            The maxPermanentStoreSize attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setMaxPermanentStoreSize(Long maxPermanentStoreSize) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the MaxPermanentStoreSize of an already persisted Messaging Engine!");
        }
        this.changedAttribute(MAX_PERMANENT_STORE_SIZE_COMMAND_ARG, maxPermanentStoreSize);
        this.maxPermanentStoreSize = maxPermanentStoreSize;
    }
    
    /**
     * Set the maxTemporaryStoreSize attribute for the Messaging Engine. This attribute applies if the
     * Messaging Engine uses a filestore.
     * 
     * @param maxTemporaryStoreSize
     *            The maxTemporaryStoreSize attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setMaxTemporaryStoreSize(Long maxTemporaryStoreSize) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the MaxTemporaryStoreSize of an already persisted Messaging Engine!");
        }
        this.changedAttribute(MAX_TEMPORARY_STORE_SIZE_COMMAND_ARG, maxTemporaryStoreSize);
        this.maxTemporaryStoreSize = maxTemporaryStoreSize;
    }
    
    /**
     * Set the minPermanentStoreSize attribute for the Messaging Engine. This attribute applies if the
     * Messaging Engine uses a filestore.
     * 
     * @param minPermanentStoreSize
     *            The minPermanentStoreSize attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setMinPermanentStoreSize(Long minPermanentStoreSize) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the MinPermanentStoreSize of an already persisted Messaging Engine!");
        }
        this.changedAttribute(MIN_PERMANENT_STORE_SIZE_COMMAND_ARG, minPermanentStoreSize);
        this.minPermanentStoreSize = minPermanentStoreSize;
    }
    
    /**
     * Set the minTemporaryStoreSize attribute for the Messaging Engine. This attribute applies if the
     * Messaging Engine uses a filestore.
     * 
     * @param minTemporaryStoreSize
     *            The minTemporaryStoreSize attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setMinTemporaryStoreSize(Long minTemporaryStoreSize) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the MinTemporaryStoreSize of an already persisted Messaging Engine!");
        }
        this.changedAttribute(MIN_TEMPORARY_STORE_SIZE_COMMAND_ARG, minTemporaryStoreSize);
        this.minTemporaryStoreSize = minTemporaryStoreSize;
    }
    
    /**
     * Set the permanentStoreDirectory attribute for the Messaging Engine. This attribute applies if the
     * Messaging Engine uses a filestore.
     * 
     * @param permanentStoreDirectory
     *            The permanentStoreDirectory attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setPermanentStoreDirectory(String permanentStoreDirectory) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the PermanentStoreDirectory of an already persisted Messaging Engine!");
        }
        this.changedAttribute(PERMANENT_STORE_DIRECTORY_COMMAND_ARG, permanentStoreDirectory);
        this.permanentStoreDirectory = permanentStoreDirectory;
    }
    
    /**
     * Set the persistenceStoreType attribute of the Messaging Engine. This indicates what type of
     * persistence is desired for the Messaging Engine when it is created.
     * 
     * @param persistenceStoreType
     *            The type of persistence desired for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setPersistenceStoreType(PersistenceStoreType persistenceStoreType) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the PersistenceStoreType of an already persisted Messaging Engine!");
        }
        // Record the chosen store type as a change with no value.
        switch (persistenceStoreType)
        {
        case DATASTORE:
            // Only the presence of the key matters. It adds a dataStore or fileStore argument with
            // a null value to the createSIBEngine parameters. The value passed to switch must not
            // be null, or the switch throws NullPointerException.
            this.changedAttribute(DATA_STORE_ATTRIBUTE_NAME, null);
            break;
        case FILESTORE:
            this.changedAttribute(FILE_STORE_ATTRIBUTE_NAME, null);
            break;
            // Both enum values are handled above; this branch records no change.
            default:
                break;
        }
        // The field is cached as well, so getFilestore/getDatastore and toString see the chosen
        // type before the engine is persisted.
        this.persistenceStoreType = persistenceStoreType;
    }
    
    /**
     * Set the schemaName attribute for the Messaging Engine. This attribute applies if the
     * Messaging Engine uses a datastore.
     * 
     * @param schemaName
     *            The schemaName attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setSchemaName(String schemaName) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the SchemaName of an already persisted Messaging Engine!");
        }
        this.changedAttribute(SCHEMA_NAME_COMMAND_ARG, schemaName);
        this.schemaName = schemaName;
    }
    
    /**
     * Set the temporaryStoreDirectory attribute for the Messaging Engine. This attribute applies if the
     * Messaging Engine uses a filestore.
     * 
     * @param temporaryStoreDirectory
     *            The temporaryStoreDirectory attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setTemporaryStoreDirectory(String temporaryStoreDirectory) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the TemporaryStoreDirectory of an already persisted Messaging Engine!");
        }
        this.changedAttribute(TEMPORARY_STORE_DIRECTORY_COMMAND_ARG, temporaryStoreDirectory);
        this.temporaryStoreDirectory = temporaryStoreDirectory;
    }
    
    /**
     * Set the unlimitedPermanentStoreSize attribute for the Messaging Engine. This attribute applies if the
     * Messaging Engine uses a filestore.
     * 
     * @param unlimitedPermanentStoreSize
     *            The unlimitedPermanentStoreSize attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setUnlimitedPermanentStoreSize(Boolean unlimitedPermanentStoreSize) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the UnlimitedPermanentStoreSize of an already persisted Messaging Engine!");
        }
        this.changedAttribute(UNLIMITED_PERMANENT_STORE_SIZE_COMMAND_ARG, unlimitedPermanentStoreSize);
        this.unlimitedPermanentStoreSize = unlimitedPermanentStoreSize;
    }

    /**
     * Set the unlimitedTemporaryStoreSize attribute for the Messaging Engine. This attribute applies if the
     * Messaging Engine uses a filestore.
     * 
     * @param unlimitedTemporaryStoreSize
     *            The unlimitedTemporaryStoreSize attribute for the Messaging Engine.
     * @throws WBMManagementException
     *             if this Messaging Engine already exists (i.e. has been persisted).
     */
    public void setUnlimitedTemporaryStoreSize(Boolean unlimitedTemporaryStoreSize) throws WBMManagementException
    {
        if (this.isPersisted())
        {
            throw new WBMManagementException("Cannot modify the UnlimitedTemporaryStoreSize of an already persisted Messaging Engine!");
        }
        this.changedAttribute(UNLIMITED_TEMPORARY_STORE_SIZE_COMMAND_ARG, unlimitedTemporaryStoreSize);
        this.unlimitedTemporaryStoreSize = unlimitedTemporaryStoreSize;
    }

	@Override
    public String toString()
    {
        // Every getter below may query the configuration service, so building this string can be
        // slow and can fail. Filestore fields appear only for FILESTORE and datastore fields only
        // for DATASTORE.
        try
        {
            // The type is the simple class name. For example,
            // "com.ibm.wbimonitor.server.configutil.SIBusMessagingEngine" becomes
            // "SIBusMessagingEngine" after the last '.'.
            return new StringBuilder().append("{")
                    // Type
                    .append("Type=").append(this.getClass().getName().substring(this.getClass().getName().lastIndexOf('.') + 1)).append(", ")
                    // Name
                    .append("Name=").append(this.getName()).append(", ")
                    // Description
                    .append("Description=").append(this.getDescription()).append(", ")
                    // InitialState
                    .append("InitialState=").append(this.getInitialState()).append(", ")
                    // HighMessageThreshold
                    .append("HighMessageThreshold=").append(this.getHighMessageThreshold()).append(", ")
                    // PersistenceStoreType
                    .append("PersistenceStoreType=").append(this.getPersistenceStoreType()).append(", ")
                    // LogSize (only if filestore)
                    .append((this.getPersistenceStoreType() == PersistenceStoreType.FILESTORE) ?
                    	new StringBuilder()
                            .append("LogSize=").append(this.getLogSize()).append(", ")
                            // MinPermanentStoreSize (only if filestore)
                            .append("MinPermanentStoreSize=").append(this.getMinPermanentStoreSize()).append(", ")
                            // MaxPermanentStoreSize (only if filestore)
                            .append("MaxPermanentStoreSize=").append(this.getMaxPermanentStoreSize()).append(", ")
                            // UnlimitedPermanentStoreSize (only if filestore)
                            .append("UnlimitedPermanentStoreSize=").append(this.getUnlimitedPermanentStoreSize()).append(", ")
                            // PermanentStoreDirectory (only if filestore)
                            .append("permanentStoreDirectory=").append(this.getPermanentStoreDirectory()).append(", ")
                            // MinTemporaryStoreSize (only if filestore)
                            .append("MinTemporaryStoreSize=").append(this.getMinTemporaryStoreSize()).append(", ")
                            // MaxTemporaryStoreSize (only if filestore)
                            .append("MaxTemporaryStoreSize=").append(this.getMaxTemporaryStoreSize()).append(", ")
                            // UnlimitedTemporaryStoreSize (only if filestore)
                            .append("UnlimitedTemporaryStoreSize=").append(this.getUnlimitedTemporaryStoreSize()).append(", ")
                            // TemporaryStoreDirectory (only if filestore)
                            .append("TemporaryStoreDirectory=").append(this.getTemporaryStoreDirectory()).append(", ")
                            // LogDirectory (only if filestore)
                            .append("LogDirectory=").append(this.getLogDirectory()).append(", ")
                            .toString() : "")
                    // DatasourceJndiName (only if datastore)
                    .append((this.getPersistenceStoreType() == PersistenceStoreType.DATASTORE) ?
                        new StringBuilder()
                            .append("DatasourceJndiName=").append(this.getDatasourceJndiName()).append(", ")
                            // AuthAlias (only if datastore)
                            .append("AuthAlias=").append(this.getAuthAlias()).append(", ")
                            // CreateTables (only if datastore)
                            .append("CreateTables=").append(this.getCreateTables()).append(", ")
                            // SchemaName (only if datastore)
                            .append("SchemaName=").append(this.getSchemaName()).append(", ")
                            .toString() : "")
                    // Bus
                    .append("Bus=").append(this.getBus()).append(", ")
                    // Cluster
                    .append("Cluster=").append(this.getCluster()).append(", ")
                    // Server
                    .append("Server=").append(this.getServer()).append(", ")
                    // Persisted
                    .append("Persisted=").append(this.isPersisted()).append(", ")
                    // Changed
                    .append("Changed=").append(this.isChanged()).append(", ")
                    // Session
                    .append("Session=").append(this.getSession()).append("}")
                    // Return
                    .toString();
        }
        catch (WBMManagementException wbmme)
        {
            // Any lookup failure is reported through FFDC and FINE logging. toString then falls
            // back to a short form with the type, the error and the real config object, so it
            // still returns rather than throwing.
            FFDCFilter.processException(wbmme, this.getClass().getName(), "0001", this);
            if ( logger.isLoggable(WsLevel.FINE))
            {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "toString", "stack", wbmme);
            }
            return new StringBuilder()
                // Type
                .append("{").append("Type=").append(this.getClass().getName().substring(this.getClass().getName().lastIndexOf('.') + 1))
                    .append(", ")
                // Error information
                .append("ERROR DURING RETREIVAL=").append(wbmme).append(", ")
                // Real Object
                .append("RealObject=").append(this.getRealConfigObject()).append(", ")
                // Session
                .append("Session=").append(this.getSession()).append("}")
                // Return
                .toString();
        }
    }
    
    @Override
    public Property createProperty(String name) throws WBMManagementException
    {
        // The new property has this engine as its parent and is removed through deleteProperty.
        return new Property(name, this);
    }

    @Override
    public Property createProperty(String name, String value) throws WBMManagementException
    {
        return new Property(name, value, this);
    }

    @Override
    public void deleteProperty(Property property) throws WBMManagementException
    {
        // Removal goes through removeChild like any other child.
        this.removeChild(property);
    }
    
    @Override
    public Property getProperty(String propertyName) throws WBMManagementException
    {
        // Lookup is by property name among children of type PROPERTY; the result is null when
        // there is none.
        return (Property)this.getChild(ManagedConfigTypes.PROPERTY, propertyName);
    }

    @Override
    public List<Property> listAllProperties() throws WBMManagementException
    {
        // Unchecked cast; the list holds the children of type PROPERTY.
        return (List<Property>) this.listAllChildrenOfType(ManagedConfigTypes.PROPERTY);
    }

    /**
     * Sets a boolean value for the
     * "sib.msgstore.jdbcUseDeleteInsteadOfTruncateAtStartup" custom property, creating the
     * custom property if it does not exist.
     * 
     * @param useDelete the boolean value to set.
     * 
     * @throws WBMManagementException if anything goes wrong setting the property
     */
    public void setUseDeleteInsteadOfTruncateAtStartup(boolean useDelete) throws WBMManagementException {
    	// The property is looked up by name among this engine's children. It is created only when
    	// absent, so repeated calls update a single property.
    	Property prop = this.getProperty(CUSTOM_PROPERTY_NAME_USE_DELETE_INSTEAD_OF_TRUNCATE_AT_STARTUP);
    	
    	if(prop == null) {
    		// Create the property as it does not exist yet.
    		prop = this.createProperty(CUSTOM_PROPERTY_NAME_USE_DELETE_INSTEAD_OF_TRUNCATE_AT_STARTUP);
    		// A newly created property is marked not required; an existing property keeps its
    		// required flag.
    		prop.setRequired(false);
    	}
    	
    	// set the property value
    	prop.setValue(String.valueOf(useDelete));
    
    }
    
    /**
     * Gets a boolean value for the "sib.msgstore.jdbcUseDeleteInsteadOfTruncateAtStartup"
     * custom property.
     * 
     * If the custom property does not exist, false will be returned.
     * 
     * @return the boolean value of the property.
     * 
     * @throws WBMManagementException if anything goes wrong getting the property
     */
    public boolean getUseDeleteInsteadOfTruncateAtStartup() throws WBMManagementException {
    	// A missing property reads as false.
    	boolean useDelete = false;
    	
    	Property useDeleteProp = this.getProperty(CUSTOM_PROPERTY_NAME_USE_DELETE_INSTEAD_OF_TRUNCATE_AT_STARTUP);
    	if(useDeleteProp != null) {
    		// parseBoolean yields true only for "true" in any letter case. A null value or any
    		// other text gives false.
    		useDelete = Boolean.parseBoolean(useDeleteProp.getValue());
    	}
    	
    	return useDelete;
    }

    @Override
    protected void loadPersistedObjectsIntoCache(SIBusMember sibusMember) throws WBMManagementException
    {
        Map params = new HashMap();
        // The member's parent is the bus. The member's cluster, or its node and server, are
        // passed as well, so listSIBEngines returns only the engines of this member.
        params.put(BUS_COMMAND_ARG, sibusMember.getParent().getName());
        if (sibusMember.getCluster() != null)
        {
            params.put(CLUSTER_COMMAND_ARG, sibusMember.getCluster().getName());
        }
        else if (sibusMember.getServer() != null)
        {
            params.put(NODE_COMMAND_ARG, sibusMember.getServer().getParent().getName());
            params.put(SERVER_COMMAND_ARG, sibusMember.getServer().getName());
        }
        Session session = sibusMember.getSession();
        ConfigServiceConnection cfgConn = sibusMember.getCfgConn();

        ObjectName[] sibEngineList = cfgConn.executeAdminCommand(session, "listSIBEngines",
                ObjectName[].class, params, null);

        // Each engine found is handed to the factory with this member as parent. An empty list
        // adds nothing to the cache.
        for (ObjectName sibEngineName : sibEngineList)
        {
            // Create or look up the config object for each engine of the member.
            ConfigObjectFactory.INSTANCE.getOrCreateCfgObj(sibEngineName, sibusMember);
        }

    }

    @Override
    protected void updateExistingPersistedObject() throws WBMManagementException
    {
        throw new UnsupportedOperationException("updateExistingPersistedObject has not been overridden as required!");
    }

    @Override
    protected void removeAdminCommandManagedPersistedConfigObject() throws WBMManagementException
    {
        throw new UnsupportedOperationException("removeAdminCommandManagedPersistedConfigObject has not been overridden as required!");
    }
}
