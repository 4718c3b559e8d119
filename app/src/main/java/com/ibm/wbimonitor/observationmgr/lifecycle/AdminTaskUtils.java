package com.ibm.wbimonitor.observationmgr.lifecycle;

import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandResult;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.websphere.management.metadata.ManagedObjectMetadataAccessor;
import com.ibm.websphere.management.metadata.ManagedObjectMetadataAccessorFactory;
import com.ibm.websphere.management.metadata.ManagedObjectMetadataHelper;
import com.ibm.websphere.product.WASProduct;
import com.ibm.websphere.product.xml.component.component;
import com.ibm.websphere.product.xml.product.product;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * This class exists to make it easy to use AdminTasks for SIB and JMS configuration operations.
 * <p>
 * The AdminTasks are executed either locally through the {@link CommandMgr} or remotely through an
 * {@link AdminTaskForwarder}, depending on how the instance was constructed.
 */
public class AdminTaskUtils {
    /**
     * Copyright for the class
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010.";

    // this key is used to set/get the version of the Monitor feature pack 
    public static final String MONITOR_FEATURE_VERSION_KEY = "com.ibm.websphere.wbmFeaturePackProductVersion";

    /**
     * These command names are passed verbatim to CommandMgr.createCommand or to the forwarder, so
     * they must match the AdminTask names exactly.
     */
    public static final String CREATE_SIB_DEST                  = "createSIBDestination";
    public static final String CREATE_SIB_JMS_CONN_FACT         = "createSIBJMSConnectionFactory";
    public static final String CREATE_SIB_JMS_QUEUE             = "createSIBJMSQueue";
    public static final String LIST_SI_BUSES                    = "listSIBuses";
    public static final String LIST_SIB_JMS_CONN_FACT           = "listSIBJMSConnectionFactories";
    public static final String LIST_SIB_JMS_QUEUE               = "listSIBJMSQueues";
    public static final String LIST_SIB_ENGINES                 = "listSIBEngines";
    public static final String LIST_SIB_DESTINATIONS            = "listSIBDestinations";
    public static final String LIST_SIB_MEMBERS                 = "listSIBusMembers";
    public static final String DELETE_SIB_DEST                  = "deleteSIBDestination";
    public static final String DELETE_SIB_JMS_CONN_FACT         = "deleteSIBJMSConnectionFactory";
    public static final String DELETE_SIB_JMS_QUEUE             = "deleteSIBJMSQueue";
    public static final String SHOW_SIB_JMS_QUEUE               = "showSIBJMSQueue";
    public static final String SHOW_SI_BUS                      = "showSIBus";
    public static final String SHOW_SIB_DESTINATION             = "showSIBDestination";
    
    /**
     * This product id is used to read the target's version before deleting a foreign destination.
     */
    public static final String WAS_PRODUCT_STRING = "ND";
    
    
    // class variables
    private static final Logger logger = Logger.getLogger(AdminTaskUtils.class.getName());
    /**
     * This is read once when the class loads. Boolean.getBoolean is true only when the system
     * property equals "true", ignoring case, so changing it takes effect only after a restart.
     */
    private static final boolean SET_STRICT_MESSAGE_ORDER =
                                Boolean.getBoolean("com.ibm.wbimonitor.observationmgr.lifecycle.SET_STRICT_MESSAGE_ORDER");
    
    // instance variables
    protected CommandMgr commandMgr = null;
    /**
     * When commandMgr is null, the forwarder is the only route by which commands run.
     */
    protected WsadminUtils wsadmin = null;
    protected AdminTaskForwarder forwarder = null;
    
    
    /**
     * Default constructor.  This can be used when you have a hunch that you're running on the main cell.  Otherwise,
     * use the constructor that takes in a {@link ConfigServiceConnection} instance.
     */
    public AdminTaskUtils()
    {
        // The forwarder stays null here, so every command from this instance runs locally through
        // this CommandMgr.
        this.commandMgr = CommandMgr.getCommandMgr();
        this.wsadmin = new WsadminUtils();
    }

    /**
     * Constructor that takes in a {@link ConfigServiceConnection}.   The ConfigServiceConnection must support
     * AdminClient or AdminService (depending on which command delegation it wants to execute).  Therefore,
     * it throws a MMManagementException if the specified Connection doesn't support either of these, or if
     * the instantiation for the connection dies.
     * 
     * @param connection is the ConfigServiceConnection to sit behind the AdminTaskUtils.  Must support either
     * AdminService or AdminClient.
     * @throws MMManagementException if the passed-in ConfigServiceConnection doesn't support either
     * AdminService or AdminClient, or if instantiating the forwarder for that ConfigServiceConnection fails.
     */
    public AdminTaskUtils(ConfigServiceConnection connection) throws MMManagementException
    {
        // AdminService is checked first. A connection that supports both runs commands locally
        // through the CommandMgr and never gets a forwarder.
        if (connection.supportsGetAdminService())
            commandMgr = CommandMgr.getCommandMgr();
        
        else if (connection.supportsGetAdminClient())
        {
            try
            {
                // This constructor sets exactly one of commandMgr and forwarder. Every method
                // chooses local or remote by testing commandMgr for null.
                forwarder = OmLifecycleUtils.getAdminTaskForwarder(connection);
            }
            
            catch (RuntimeException rte)
            {
                // RuntimeException and MMManagementException pass through unchanged. Only other
                // checked exceptions are wrapped, so callers see a single declared type.
                throw rte;
            }
            
            catch (MMManagementException mme)
            {
                throw mme;
            }
            
            catch (Exception e)
            {
                throw new MMManagementException(e);
            }
        }
        
        else
        {
            throw new MMManagementException("ConfigServiceConnection must support either AdminService or AdminClient to make AdminTaskUtils work.");
        }
        
        // This is reached only through the two supported branches, and in both of them wsadmin is
        // bound to the same connection.
        wsadmin = new WsadminUtils(connection);
    }
    
    
    /**
     * Create specified destination within the given scope within the session.
     *
     * @param session name for the session to put the change into.
     * @param scope indicates the cluster, node or server on which to create the destination.  It is not used
     * for foreign destinations.
     * @param info DestinationInfo for the new destination.
     *
     * @exception ConfigServiceException 
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception com.ibm.websphere.management.exception.ConnectorException 
     * @exception AdminTaskException 
     */
    public void createDestination(Session session, Scope scope, DestinationInfo info)
    throws ConfigServiceException, CommandNotFoundException, CommandException,
    com.ibm.websphere.management.exception.ConnectorException, AdminTaskException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "createDestination(Session session, Scope scope, DestinationInfo info)", "Entry");
    
        // set up params for the destination creation
        Map params = new HashMap();
        
        // bus and type of the destination
        params.put("bus", info.getBusName());
        // Type and bus are always sent. A foreign destination adds foreignBus and skips both the
        // placement keys and the strict-order flag.
        params.put("type", info.getType().getSibKey());
        if (info.getType() == DestinationInfo.Type.FOREIGN)
            params.put("foreignBus", info.getForeignBus());
        else
        {
            // place the destination according to the scope:
            // 1 = cluster, 2 = cell, 3 = node, 4 = server
            switch (scope.getScope())
            {
                case 1:
                {
                    params.put("cluster", scope.getCluster());
                    break;
                }
                
                case 2:
                    // Cell scope is rejected before any command runs, so nothing is created for
                    // it.
                    throw new AdminTaskException("Can't have a destination at Cell scope.");
                    
                case 3:
                {
                    params.put("node", scope.getNode());
                    break;
                }
                
                case 4:
                {
                    params.put("node", scope.getNode());
                    params.put("server", scope.getServer());
                    break;
                }
                
                // An unrecognised scope code adds no placement key, and the create still proceeds.
                default:
                    break;
            }
            // This flag is added only for non-foreign destinations, and only when the system
            // property was set at startup.
            if (SET_STRICT_MESSAGE_ORDER)
                params.put("maintainStrictMessageOrder", Boolean.TRUE);
        }
        params.put("name", info.getName());
        params.put("description", info.getDescription());
        
        // These four quality-of-service values are fixed for every destination this class creates.
        // DestinationInfo offers no way to override them.
        params.put("maxFailedDeliveries", new Integer(0));
        params.put("reliability", "ASSURED_PERSISTENT");
        params.put("maxReliability", "ASSURED_PERSISTENT");
        params.put("overrideOfQOSByProducerAllowed", "false");
        
        // make the call
        call(session, CREATE_SIB_DEST, params, null);
        
        // exceptionDestination is cleared by a separate attribute write after the create. The new
        // queue must first be found by name through a list in the same session the create used.
        if (info.getType() == DestinationInfo.Type.QUEUE)
        {
            ObjectName id = getDestination(session, info.getName(), info.getBusName(), info.getType());
            // If the new queue is not found, the attribute keeps whatever value the create command
            // set, and no error is raised.
            if (id != null)
            {
                wsadmin.setAttribute(session, id, "exceptionDestination", null);
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "createDestination(Session session, Scope scope, DestinationInfo info)", "Exit");
    }
    
    
    /**
     * Delete a destination.
     *
     * @param session name for the session to put the deletion into.
     * @param name for the destination to delete.
     * @param busname of the bus that holds the destination.
     * @param type of the destination to be deleted.
     *
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public void deleteDestination(Session session, String name, String busname, DestinationInfo.Type type)
    throws CommandNotFoundException, CommandException, com.ibm.websphere.management.exception.ConnectorException,
    AdminTaskException, ConfigServiceException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "deleteDestination(Session session, String name, String busname, String type)",
                                             "Entry.  session=" + session + " name=" + name + " busname=" + busname + " type=" + type);
        }
        
        // Deleting an absent destination is a silent no-op. The lookup runs first, and the delete
        // command is issued only on a match.
        ObjectName dest = getDestination(session, name, busname, type);
        
        if (dest != null)
        {
            Map params = new HashMap();
            // Only name and bus are sent. Unlike the DestinationInfo overload, this one never
            // passes foreignBus, even for a foreign type.
            params.put("name", name);
            params.put("bus", busname);
        
            call(session, DELETE_SIB_DEST, params, null);            
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "deleteDestination(Session session, String name, String busname, String type)", "Exit");
        }
    }
    
    
    /**
     * Delete a destination.
     *
     * @param session name for the session to put the deletion into.
     * @param destInfo for the destination to delete.
     *
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public void deleteDestination(Session session, DestinationInfo destInfo)
    throws CommandNotFoundException, CommandException, com.ibm.websphere.management.exception.ConnectorException,
    AdminTaskException, ConfigServiceException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "deleteDestination(Session session, DestInfo)",
                                             "Entry.  session=" + session + " destInfo=" + destInfo);
        }
        
        ObjectName dest = getDestination(session, destInfo.getName(), destInfo.getBusName(), destInfo.getType());
        
        if (dest != null)
        {
            Map params = new HashMap();
            params.put("name", destInfo.getName());
            params.put("bus", destInfo.getBusName());
            
            SerializableComponent scInfo = retrieveProductInfo(WAS_PRODUCT_STRING);
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, AdminTaskUtils.class.getName(),
                            "deleteDestination(Session session, DestInfo)",
                            "target WAS version = " + scInfo);
            }
            // the foreign bus is only passed when the target is not WAS 6.0
            if ((scInfo == null || !scInfo.getSpecVersion().startsWith("6.0"))
                            && destInfo.getType() == DestinationInfo.Type.FOREIGN)
            {
                if (logger.isLoggable(WsLevel.FINEST))
                {
                    logger.logp(WsLevel.FINEST, AdminTaskUtils.class.getName(),
                                    "deleteDestination(Session session, DestInfo)",
                                    "adding foreign info");
                }
                params.put("foreignBus", destInfo.getForeignBus());
            }
        
            call(session, DELETE_SIB_DEST, params, null);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "deleteDestination(Session session, DestInfo)", "Exit");
        }
    }

    
    /**
     * Get the ObjectName for the specified destination in the given bus.
     *
     * @param session name for the session to search in.
     * @param name for the destination to find.
     * @param busname of the bus that holds the destination.
     * @param type of the destination to find.
     *
     * @return ObjectName for the specified destination (can be null).
     *
     * @exception ConfigServiceException 
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception AdminTaskException 
     * @exception ConnectorException 
     */
    public ObjectName getDestination(Session session, String name, String busname, DestinationInfo.Type type)
    throws CommandNotFoundException, CommandException, AdminTaskException, ConfigServiceException,
    com.ibm.websphere.management.exception.ConnectorException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getDestination(Session session, String name, String busname, String type)",
                                             "Entry.  session=" + session + " name=" + name + " busname=" + busname + " type=" + type);
        }
        
        // Each listed destination costs one getAttribute call. The first entry whose identifier
        // equals name exactly is returned, and null means no match.
        ObjectName[] list = listDestinations(session, busname, type);
        for (int i = 0; i < list.length; i++)
        {
            if (wsadmin.getAttribute(session, list[i], "identifier").equals(name))
            {
                if (logger.isLoggable(WsLevel.FINER))
                {
                    logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getDestination(Session session, String name, String busname, String type)", "Exit.  retval=" + list[i]);
                }
                
                return list[i];
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getDestination(Session session, String name, String busname, String type)", "Exit.  returning null.");
        }
        
        return null;
    }

    
    /**
     * List existing destinations in the specified bus. 
     *
     * @param session name for the session to list from.
     * @param busname of the bus that holds the destination(s).
     * @param type of the destination(s) to list.
     *
     * @return ObjectName[] of destinations of the specified type and in the specified bus.
     *
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public ObjectName[] listDestinations(Session session, String busname, DestinationInfo.Type type)
    throws CommandNotFoundException, CommandException, com.ibm.websphere.management.exception.ConnectorException,
    AdminTaskException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "listDestinations(Session session, String busname, String type)", "Entry: session=" + session + " busname=" + busname + " type=" + type);
        }
        Map params = new HashMap();
        params.put("type", type.getSibKey());
        params.put("bus", busname);
        
        Object dSets = call(session, LIST_SIB_DESTINATIONS, params, null);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "listDestinations(Session session, String busname, String type)", "Exit.  retval=" + StringUtil.stringify(dSets));
        }
        
        // The untyped command result is cast directly. A result of any other type throws
        // ClassCastException here.
        return (ObjectName[])dSets;
    }
    

    /**
     * Create connection factory at the specified scope within the given session.
     *
     * @param session name for the session to put the new connection factory into.
     * @param scope indicates the scope in which to create the connection factory.
     * @param info QueueFactoryInfo for the new connection factory.
     *
     * @exception ConfigServiceException
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public void createConnectionFactory(Session session, Scope scope, QueueFactoryInfo info)
    throws ConfigServiceException, CommandNotFoundException, CommandException,
    com.ibm.websphere.management.exception.ConnectorException, AdminTaskException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "createConnectionFactory(Session session, Scope scope, QueueFactoryInfo info)", "Entry");
    
        // The scope is resolved to a config ObjectName first and passed as the command target, so
        // the factory is created under that object.
        ObjectName scopeId = wsadmin.getId(scope.getSearcher(), session);
        
        // set up params for the factory creation
        Map params = new HashMap();
        params.put("busName", info.getBusName());
        params.put("type", info.getType());
        params.put("name", info.getName());
        params.put("jndiName", info.getJndi());
        
        // check if we need to secure connections
        if (info.getAuthAlias() != null)
        {
             // One alias serves both normal and XA recovery authentication. Without an alias,
             // neither key is sent.
             params.put("authDataAlias", info.getAuthAlias());
             params.put("xaRecoveryAuthAlias", info.getAuthAlias());
        }
        
        params.put("description", info.getDescription());
        
        // Both persistent and non-persistent JMS messages map to AssuredPersistent, in line with
        // the ASSURED_PERSISTENT reliability set on destinations.
        params.put("persistentMapping", "AssuredPersistent");
        params.put("nonPersistentMapping", "AssuredPersistent");
        
        // make the call
        call(session, CREATE_SIB_JMS_CONN_FACT, params, scopeId);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "createConnectionFactory(Session session, Scope scope, QueueFactoryInfo info)", "Exit");
    }
    
    
    /**
     * Delete the specified Connection factory.<p>
     * 
     * Note: the parameters passed in here are the same as the parameters passed into
     * {@link #getConnectionFactory(Session, Scope, String, String)}.
     *
     * @param session name for the session to put the deletion into.
     * @param scope indicates the scope in which to look for the connection factory.
     * @param connFact for the name of the connection factory to delete.
     * @param type for the type of connection factory to delete.
     *
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception AdminTaskException 
     * @exception ConfigServiceException 
     * @exception ConnectorException 
     */
    public void deleteConnectionFactory(Session session, Scope scope, String connFact, String type)
    throws CommandNotFoundException, CommandException, AdminTaskException, ConfigServiceException,
    com.ibm.websphere.management.exception.ConnectorException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "deleteConnectionFactory(Session session, Scope scope, String name, String type)", "Entry");
        }
        
        ObjectName toDelete = getConnectionFactory(session, scope, connFact, type);
        
        if (toDelete != null)
        {
            // The found ObjectName is the command target, so no parameters are needed. With no
            // match, nothing is deleted.
            call(session, DELETE_SIB_JMS_CONN_FACT, null, toDelete);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "deleteConnectionFactory(Session session, Scope scope, String name, String type)", "Exit");
        }
    }
    
    
    /**
     * List all the _ConnectionFactory Config objects at the given scope of the given type within the given session.
     *
     * @param session name for the session to list from.
     * @param scope to list at.
     * @param type of connection factory to list.
     *
     * @return ObjectName[] of available connection factories.
     *
     * @exception ConfigServiceException
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public ObjectName[] listConnectionFactories(Session session, Scope scope, String type)
    throws ConfigServiceException, CommandNotFoundException, CommandException, com.ibm.websphere.management.exception.ConnectorException, AdminTaskException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "listConnectionFactories(Session session, Scope scope, String type)", "Entry: session=" + session + "  scope=" + scope);
    
        ObjectName scopeId = wsadmin.getId(scope.getSearcher(), session);
        
        // set up params for the factory listing
        Map params = new HashMap();
        params.put("type", type);
        
        // make the call
        Object result = call(session, LIST_SIB_JMS_CONN_FACT, params, scopeId);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "listConnectionFactories(Session session, Scope scope, String type)", "Exit.  retval=" + result);
    
        return (ObjectName[])result;
    }
    

    /**
     * Find the ObjectName of the specified Connection Factory.<p>
     * 
     * Note: the parameters passed into this method are the same as the parameters passed
     * into {@link #deleteConnectionFactory(Session, Scope, String, String)}. 
     *
     * @param session name for the session to list from
     * @param scope to list at
     * @param name of the connection factory that we wish to find.
     * @param type of connection factory that we wish to find
     *
     * @return ObjectName for the specified factory (can be null)
     *
     * @exception ConfigServiceException 
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public ObjectName getConnectionFactory(Session session, Scope scope, String name, String type)
    throws ConfigServiceException, CommandNotFoundException, CommandException,
    com.ibm.websphere.management.exception.ConnectorException, AdminTaskException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getConnectionFactory(Session session, Scope scope, String name, String type)", "Entry: session=" + 
                        session + "  scope=" + scope + "  name=" + name);
        }
        
        ObjectName[] list = listConnectionFactories(session, scope, type);
        for (int i = 0; i < list.length; i++)
        {
            // Matching uses the display-name key already carried in each ObjectName, so no extra
            // admin call is made per entry. The first exact, case-sensitive match wins.
            if (list[i].getKeyProperty("_Websphere_Config_Data_Display_Name").equals(name))
            {
                if (logger.isLoggable(WsLevel.FINER))
                {
                    logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getConnectionFactory(Session session, Scope scope, String name, String type)", 
                                                     "Exit.  retval=" + list[i]);
                }
            
                return list[i];
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getConnectionFactory(Session session, Scope scope, String name, String type)", "Exit.  returning null.");
        
        return null;
    }
    

    /**
     * Create a queue at the given scope.
     *
     * @param session for the changes.
     * @param scope for the Queue
     * @param info for the Queue
     *
     * @exception ConfigServiceException 
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public void createQueue(Session session, Scope scope, QueueInfo info)
    throws ConfigServiceException, CommandNotFoundException, CommandException,
    com.ibm.websphere.management.exception.ConnectorException, AdminTaskException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "createQueue(Session session, Scope scope, QueueInfo info)", "Entry");
    
        // The queue is created under the object the scope resolves to, which is passed as the
        // command target.
        ObjectName scopeId = wsadmin.getId(scope.getSearcher(), session);
        
        // set up params for the queue creation
        Map params = new HashMap();
        params.put("busName", info.getBusName());
        params.put("name", info.getName());
        params.put("jndiName", info.getJndi());
        params.put("queueName", info.getQueueName());
        params.put("description", info.getDescription());
        
        // make the call
        call(session, CREATE_SIB_JMS_QUEUE, params, scopeId);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "createQueue(Session session, Scope scope, QueueInfo info)", "Exit");
    }
    
    
    /**
     * Delete a Queue.<p>
     * 
     * If the queue cannot be found, then we just exit silently.
     *
     * @param session in which to do the deletion.
     * @param scope to search for the queue.
     * @param name of the queue to be deleted.
     *
     * @exception ConfigServiceException 
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public void deleteQueue(Session session, Scope scope, String name)
    throws ConfigServiceException, CommandNotFoundException, CommandException,
    com.ibm.websphere.management.exception.ConnectorException, AdminTaskException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "deleteQueue(Session session, Scope scope, String name)",
                                             "Entry: session=" + session + "  scope=" + scope + "  name=" + name);
        }
        
        ObjectName queue = getQueue(session, scope, name);
        if (queue != null)
        {
            // The queue's ObjectName is the only input the delete command gets; no parameters are
            // sent.
            call(session, DELETE_SIB_JMS_QUEUE, null, queue);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "deleteQueue(Session session, Scope scope, String name)", "Exit");
        }
    }
    
    
    /**
     * List all the Queues under the given scope and session.
     *
     * @param session name for the session to list from.
     * @param scope to list at.
     *
     * @return ObjectName[] of available Queues.
     *
     * @exception ConfigServiceException 
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public ObjectName[] listQueues(Session session, Scope scope)
    throws ConfigServiceException, CommandNotFoundException, CommandException,
    com.ibm.websphere.management.exception.ConnectorException, AdminTaskException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "listQueues(Session session, Scope scope)", "Entry: session=" + session + "  scope=" + scope);
    
        ObjectName scopeId = wsadmin.getId(scope.getSearcher(), session);
        
        Object result = call(session, LIST_SIB_JMS_QUEUE, null, scopeId);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "listQueues(Session session, Scope scope)", "Exit.  retval=" + result);
    
        return (ObjectName[])result;
    }
    

    /**
     * Find the ObjectName of the specified Queue.
     *
     * @param session name for the session to list from
     * @param scope to look within
     * @param name of the queue that we wish to find.
     *
     * @return ObjectName for the specified queue (can be null)
     *
     * @exception ConfigServiceException 
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public ObjectName getQueue(Session session, Scope scope, String name)
    throws ConfigServiceException, CommandNotFoundException, CommandException,
    com.ibm.websphere.management.exception.ConnectorException, AdminTaskException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getQueue(Session session, Scope scope, String name)",
                                             "Entry: session=" + session + "  scope=" + scope + "  name=" + name);
        }
        
        ObjectName[] list = listQueues(session, scope);
        for (int i = 0; i < list.length; i++)
        {
            // This uses the same display-name key match as the other lookups. The first exact
            // match wins, with no per-entry admin call.
            if (list[i].getKeyProperty("_Websphere_Config_Data_Display_Name").equals(name))
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getQueue(Session session, Scope scope, String name)", "Exit.  retval=" + list[i]);
                
                return list[i];
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getQueue(Session session, Scope scope, String name)", "Exit.  returning null.");
        
        return null;
    }

    
    /**
     * Get the Hashtable of info about a queue.
     *
     * @param session for the change.
     * @param queueId for the Queue
     *
     * @return a java.util.Hashtable reference to the results returned by the showSIBJMSQueue AdminTask.
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public Hashtable getQueueInfo(Session session, ObjectName queueId)
    throws CommandNotFoundException, CommandException,
    com.ibm.websphere.management.exception.ConnectorException, AdminTaskException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getQueueInfo(Session session, ObjectName queue)", "Entry: session=" + 
                        session + "  queue=" + queueId);
        
        // The cast assumes showSIBJMSQueue yields a Hashtable in both local and forwarded modes.
        Hashtable result = (Hashtable)call(session, SHOW_SIB_JMS_QUEUE, null, queueId);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getQueueInfo(Session session, ObjectName queue)", "Exit.  retval=" + result);
        
        return result;
    }

    
    /**
     * List the ObjectNames for the Messaging Engines that are defined in the given bus.
     *
     * @param session for the change.
     * @param busname name of the bus to list the engines of.
     *
     * @return ObjectName[] of engines defined in the specified bus.
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public ObjectName[] getMessagingEnginesForBus(Session session, String busname)
    throws CommandNotFoundException, CommandException,
    com.ibm.websphere.management.exception.ConnectorException, AdminTaskException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getMessagingEnginesForBus(Session session, String busname)",
                "Entry: session=" + session + "  busname=" + busname);
        
        Map params = new HashMap();
        params.put("bus", busname);
        
        // Engines are listed by bus name alone, with no target object.
        ObjectName[] retval = (ObjectName[])call(session, LIST_SIB_ENGINES, params, null);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getMessagingEnginesForBus(Session session, String busname)", "Exit.  retval=" + retval);
        
        return retval;
    }
    
    
    /**
     * List all the available SIBuses within the given Session.
     *
     * @param session name for the session to list from.
     *
     * @return ObjectName[] with each ObjectName being a SIBus.
     *
     * @exception ConfigServiceException 
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public ObjectName[] listSIBuses(Session session)
    throws ConfigServiceException, CommandNotFoundException, CommandException,
    com.ibm.websphere.management.exception.ConnectorException, AdminTaskException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "listSIBuses(Session session)", "Entry: session=" +
                        session);
    
        // the list command works at cell scope
        ObjectName scopeId = wsadmin.getId((new Scope(null, AdminServiceFactory.getAdminService().getCellName(), null, null, 2)).getSearcher(), session);
        
        // The command targets the cell object, which is found from a scope with code 2. That scope
        // is built from the local admin service's cell name, even when commands are forwarded.
        Object result = call(session, LIST_SI_BUSES, null, scopeId);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "listSIBuses(Session session)", "Exit.  retval=" + result);
    
        return (ObjectName[])result;
    }
    

    /**
     * Find the ObjectName of the specified SIBus.
     *
     * @param session name for the session to list from
     * @param name of the Bus that we wish to get.
     *
     * @return ObjectName for the specified bus (can be null)
     *
     * @exception ConfigServiceException 
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     */
    public ObjectName getSIBus(Session session, String name)
    throws ConfigServiceException, CommandNotFoundException, CommandException,
    com.ibm.websphere.management.exception.ConnectorException, AdminTaskException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getSIBus(Session session, String name)",
                "Entry: session=" + session + "  name=" + name);
        
        ObjectName[] list = listSIBuses(session);
        for (int i = 0; i < list.length; i++)
        {
            // Only the display-name key is compared, so two buses with the same name resolve to
            // the first one listed.
            if (list[i].getKeyProperty("_Websphere_Config_Data_Display_Name").equals(name))
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getSIBus(Session session, String name)", "Exit.  retval=" + list[i]);
                
                return list[i];
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getSIBus(Session session, String name)", "Exit.  returning null.");
        
        return null;
    }

    
    /**
     * List the members in the given SIBus.<p>
     * 
     * Note that a Bus Member is a cluster, a node, or a server.  It is related to
     * the Scope class somewhat, so we return a Scope[].
     *
     * @param session name for the session to list from.
     * @param busname name for the bus to use.
     *
     * @return Scope[] of the Bus Members.
     *
     * @exception CommandNotFoundException 
     * @exception CommandException 
     * @exception ConnectorException 
     * @exception AdminTaskException 
     * @exception ConfigServiceException 
     */
    public Scope[] listBusMembers(Session session, String busname)
    throws CommandNotFoundException, CommandException,
    com.ibm.websphere.management.exception.ConnectorException, AdminTaskException,
    ConfigServiceException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "listBusMembers(Session session, String busname)",
                "Entry: session=" + session + "  busname=" + busname);
        
        Map params = new HashMap();
        params.put("bus", busname);
        
        ObjectName[] membersFound = (ObjectName[])call(session, LIST_SIB_MEMBERS, params, null);
        
        // There is one Scope per member, in the order the command returned them. An empty member
        // list yields an empty array.
        Scope[] retval = new Scope[membersFound.length];
        // Every member shares this cell name, which comes from the local admin service in both
        // modes.
        String cell = AdminServiceFactory.getAdminService().getCellName();
        
        for (int i = 0; i < membersFound.length; i++)
        {
            String node = wsadmin.getAttribute(session, membersFound[i], "node");
            String server = wsadmin.getAttribute(session, membersFound[i], "server");
            String cluster = wsadmin.getAttribute(session, membersFound[i], "cluster");
            
            // scope codes: 1 = cluster, 4 = server, 3 = node, 2 = cell
            if (cluster != null && !cluster.equals(""))
            {
                // A non-empty cluster takes precedence over server, and server over node; empty
                // strings count as absent. For example, cluster "", node "n1" and server "s1" give
                // code 4. All three names are passed whichever code is chosen.
                retval[i] = new Scope(cluster, cell, node, server, 1);
            }
            else if (server != null && !server.equals(""))
            {
                retval[i] = new Scope(cluster, cell, node, server, 4);
            }
            else if (node != null && !node.equals(""))
            {
                retval[i] = new Scope(cluster, cell, node, server, 3);
            }
            else
            {
                // With no cluster, server or node, the member is recorded at cell scope (2).
                retval[i] = new Scope(cluster, cell, node, server, 2);
            }
            
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, AdminTaskUtils.class.getName(), "listBusMembers(Session session, String busname)",
                    "BusMember[" + i + "]=" + retval[i]);
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "listBusMembers(Session session, String busname)", "Exit.  retval=" + retval);
        
        return retval;
    }
    

        
    /**
     * Retrieve the build info for the named product.
     * <p>
     * If a CommandMgr is available, the info is read locally through the {@link WASProduct} class,
     * first as a component and then as a product.  Otherwise the request is passed to the
     * forwarder to ask the remote side.  The data is returned wrapped in a {@link SerializableComponent}.
     * 
     * @return a SerializableComponent that contains version information about the specified
     * product, or null if nothing was found.
     * 
     * @param productName is the name of the product that we're asking about.  See {@link #WAS_PRODUCT_STRING} for more
     * info on WAS-relevant strings.
     */
    public SerializableComponent retrieveProductInfo(String productName)
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "retrieveProductInfo", "Entry: product=" +
                        productName);
        
        // When forwarding, the remote side's answer is returned as is, including null.
        SerializableComponent retval = null;
        
        // if we're not local, punt the call
        if (commandMgr == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "retrieveProductInfo", "fixing to make a remote call");
            
            // punt!
            retval = forwarder.retrieveProductInfo(productName);
        }
        
        // otherwise, just do the hard work here
        else
        {
            // look the name up both as a component and as a product
            component wasComp = new WASProduct().getComponentByName(productName);
            // Both lookups always run. The product is used only when no component has this name,
            // and if neither exists the result is null.
            product wasProduct = new WASProduct().getProductById(productName);
            
            if (wasComp != null)
            {
                // component info takes precedence over product info
                retval = new SerializableComponent(wasComp.getName(), wasComp.getSpecVersion(), 
                            wasComp.getBuildVersion(), wasComp.getBuildDate());
            }
            else if (wasProduct != null)
            {
                // For a product, getVersion fills the spec-version slot, and the build level and
                // date come from its build info.
                retval = new SerializableComponent(wasProduct.getName(), wasProduct.getVersion(), 
                            wasProduct.getBuildInfo().getLevel(), wasProduct.getBuildInfo().getDate());
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "retrieveProductInfo", "Exit: ret=" + retval);
        
        return retval;
    }


    
    /**
     * @param nodeName the node to query
     * @return WAS version string of node, or null if the remote side doesn't support this call
     * @throws AdminException if the lookup fails
     */
    public String getWASVersionOnNode(String nodeName) throws AdminException 
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getWASVersionOnNode", "Entry: nodeName=" +
                        nodeName);
        
        String retval = null;
        
        // if we're not local, punt the call
        if (commandMgr == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getWASVersionOnNode", "fixing to make a remote call");
            
            // punt!
            // remote sides older than 6.1.1.0 don't support this operation
            if ( ! WsadminUtils.checkVersion(forwarder.retrieveMBeanVersion(), "6.1.1.0")) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getWASVersionOnNode",
                                "CrossCell side doesn't support this call.  It is v" + forwarder.retrieveMBeanVersion());
                // An old remote side yields null rather than an exception, the same value as an
                // unknown version.
                return null;
            }
            AdminTaskForwarderReturn  result =  forwarder.getWASVersionOnNode(nodeName);
            
            if (result.getException() != null)
            {
                Exception e = result.getException();
                
                // AdminException is rethrown unchanged. Any other remote exception, runtime ones
                // included, is wrapped so the method only throws AdminException.
                if (e instanceof AdminException)
                {
                    throw (AdminException)e;
                }
                
                throw new AdminException(e);
            }
            retval = (String)result.getRetval();
        }
        
        // otherwise, just do the hard work here
        else
        {
            // The local path applies no version gate and reads the node's base product version
            // from node metadata.
            ManagedObjectMetadataAccessor accessor = ManagedObjectMetadataAccessorFactory.createAccessor(null);
            ManagedObjectMetadataHelper mmHelper = new ManagedObjectMetadataHelper(accessor);
            retval = mmHelper.getNodeBaseProductVersion(nodeName);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "getWASVersionOnNode", "Exit: ret=" + retval);
        
        return retval;
    }
    

    /**
     * Gets a metadata property value from a node.  This performs a local
     * call or forwards the call to a remote environment depending on how
     * this object was constructed.
     * 
     * @param nodeName The node name.
     * @param propertyName The property name.
     * 
     * @return The property value, or null if not found.  A value of null
     * is also possible when running against a target server < 6.2.
     */
    public String getNodeMetadataProperty(
            String nodeName, String propertyName) throws AdminException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(),
                        "getNodeMetadataProperty",
                        "Entry: nodeName=" + nodeName
                            + " propertyName=" + propertyName);
        }
        
        String retval = null;
        
        // if we're not local, punt the call
        if (commandMgr == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(),
                    "getNodeMetadataProperty", "fixing to make a remote call");
            
            // punt!
            // remote sides older than 6.2.0.0 don't support this operation
            if ( ! WsadminUtils.checkVersion(forwarder.retrieveMBeanVersion(), "6.2.0.0"))
            {
                if (logger.isLoggable(WsLevel.FINER))
                {
                    logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(),
                        "getNodeMetadataProperty",
                        "CrossCell side doesn't support this call.  It is v" 
                            + forwarder.retrieveMBeanVersion());                
                }   
                return null;
            }
            
            AdminTaskForwarderReturn  result =  forwarder.getNodeMetadataProperty(nodeName, propertyName);
            
            if (result.getException() != null)
            {
                Exception e = result.getException();
                // This mirrors getWASVersionOnNode: AdminException passes through, and everything
                // else is wrapped.
                if (e instanceof AdminException)
                {
                    throw (AdminException)e;
                }
                
                throw new AdminException(e);
            }
            retval = (String)result.getRetval();
        }
        
        // otherwise, just do the hard work here
        else
        {
            ManagedObjectMetadataAccessor accessor = ManagedObjectMetadataAccessorFactory.createAccessor(null);
            // Locally, the property is read directly. A property that is not set comes back as
            // null, just as it does remotely.
            retval = accessor.getMetadataProperty(nodeName, propertyName);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(),
                "getNodeMetadataProperty", "Exit: ret=" + retval);
        
        return retval;
    }
    
    
    /**
     * Performs an AdminTask call, either locally through the CommandMgr or remotely through the
     * {@link AdminTaskForwarder#call(Session, String, Map, Object)}, depending on how the
     * AdminTaskUtils object was constructed.  If no session is given, a temporary one is created
     * and cleaned up after the call.<p>
     * 
     * If an exception occurs during remote execution, it is rethrown as is when it is one of the
     * declared exceptions or a RuntimeException, otherwise it is wrapped in an AdminTaskException.
     * 
     * @throws CommandNotFoundException if the specified command doesn't exist at this scope.
     * @throws CommandException if anything goes wrong with the command executing
     * @throws AdminTaskException if anything goes wrong during the AdminTask delegation phase
     * @throws ConnectorException if remote operations fail
     */
    public Object call(Session session, String command, Map<String, Object> parameters, Object targetObject)
    throws AdminTaskException, CommandNotFoundException, CommandException,
    com.ibm.websphere.management.exception.ConnectorException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "call(Session session, String command, Map parameters, Object targetObject)",
                "Entry: command=" + command + "  parameters=" + parameters + "  targetObject=" + targetObject);
        }
        
        boolean needToCleanupSession = false;
        Session mySession = session;
        
        // we need to make a session if none's provided
        if (mySession == null)
        {
            // Only a session created for this call is cleaned up. A caller-supplied session is
            // never cleaned up here, because its pending changes belong to the caller.
            needToCleanupSession = true;
            mySession = new Session();
        }
        
        Object retval = null;
        
        // A null commandMgr is what marks this instance as remote. The AdminClient constructor
        // path leaves it null and sets the forwarder instead, so every remote branch depends on
        // that forwarder.
        if (commandMgr == null)
        {
            // invoke remotely
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "call(Session session, String command, Map parameters, Object targetObject)", "fixing to make a remote call");
               
            AdminTaskForwarderReturn result = forwarder.call(mySession, command, parameters, targetObject);
            
            // The temporary session is discarded before the result is inspected, so it is cleaned
            // up whether the remote call succeeded or returned an exception.
            if (needToCleanupSession)
            {
                try
                {
                    wsadmin.cleanupSession(mySession);
                }
                
                catch (MMManagementException mme)
                {
                    // A cleanup failure is logged at FINE and swallowed, so it never replaces the
                    // command's own result or exception.
                    if (logger.isLoggable(WsLevel.FINE))
                        logger.logp(WsLevel.FINE, AdminTaskUtils.class.getName(), "call(Session session, String command, Map parameters, Object targetObject)", "stack", mme);
                }
            }
            
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "call(Session session, String command, Map parameters, Object targetObject)", "returned from remote call");
            // throw an exception if the remote call failed.
            if (result.getException() != null)
            {      
                Exception exc = result.getException();
                
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "call(Session session, String command, Map parameters, Object targetObject)", "remote call returned an exception " + exc.toString());
                
                // Declared exception types and RuntimeExceptions are rethrown unchanged, and the
                // first matching instanceof wins, so a subtype must be tested before its
                // supertype. Any other checked exception is wrapped in AdminTaskException to fit
                // the throws clause.
                if (exc instanceof AdminTaskException)
                    throw (AdminTaskException)exc;
                
                else if (exc instanceof CommandNotFoundException)
                    throw (CommandNotFoundException)exc;
                
                else if (exc instanceof CommandException)
                    throw (CommandException)exc;
                
                else if (exc instanceof com.ibm.websphere.management.exception.ConnectorException)
                    throw (com.ibm.websphere.management.exception.ConnectorException)exc;
                
                else if (exc instanceof RuntimeException)
                    throw (RuntimeException)exc;
                
                else 
                    throw new AdminTaskException(exc);
                
            }
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "call(Session session, String command, Map parameters, Object targetObject)", "Exit: retval=" + StringUtil.stringify(result.getRetval()));
            
            // The result is returned untyped and callers cast it: ObjectName[] for the list
            // commands, Hashtable for showSIBJMSQueue. The remote side must therefore return the
            // same shape a local execute would.
            return result.getRetval();
        }
        
        // if we have a CommandMgr, this must be us...
        else
        {
            // invoke locally
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "call(Session session, String command, Map parameters, Object targetObject)", "fixing to make a local call");
            
            AdminCommand adminCmd = null;
            try
            {
                adminCmd = commandMgr.createCommand(command);
                adminCmd.setConfigSession(mySession);

                // add the parameters to the mix if they were specified
                if ( parameters != null ){
                    // Each map entry becomes one command parameter under its key. A null map sets
                    // no parameters at all.
                    for (Map.Entry me : parameters.entrySet()) {
                        adminCmd.setParameter((String)me.getKey(), me.getValue());
                    }           
                }
                
                // set the target if it was specified
                if (targetObject != null)
                    adminCmd.setTargetObject(targetObject);
                
                // and make the call
                adminCmd.execute();
            }
            finally
            {
            
            // Cleanup runs before the result is checked, so a failed CommandResult still releases
            // the temporary session.
            if (needToCleanupSession)
            {
                try
                {
                    wsadmin.cleanupSession(mySession);
                }
                catch (MMManagementException mme)
                {
                    if (logger.isLoggable(WsLevel.FINE))
                        logger.logp(WsLevel.FINE, AdminTaskUtils.class.getName(), "call(Session session, String command, Map parameters, Object targetObject)", "stack", mme);
                }
            }
            }

            
            // A missing result and an unsuccessful one both surface as AdminTaskException. For an
            // unsuccessful result, the command's own exception becomes the cause.
            CommandResult commandResult = adminCmd.getCommandResult();
            if (commandResult == null)
            {
                throw new AdminTaskException("No result available for command");
            }
            if (!commandResult.isSuccessful())
            {
                throw new AdminTaskException(commandResult.getException());
            }
            else
                retval = commandResult.getResult();

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, AdminTaskUtils.class.getName(), "call(Session session, String command, Map parameters, Object targetObject)", "Exit: retval=" + StringUtil.stringify(commandResult));
            
            return retval;
        }
    }
}
