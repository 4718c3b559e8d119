/*
 * Wraps one foreign bus definition under an SIBus parent, reading its attributes lazily from the
 * configuration service and recording edits as changed attributes. Each getter fetches its value
 * on first use and caches it in a field; each setter records the change through changedAttribute
 * and replaces the cached value. Creation goes through createNewPersistedObject, which merges the
 * recorded changes with the parent bus name and fixed routing and type values into one
 * createSIBForeignBus admin command. Inbound and outbound user ids are read from the object named
 * by the virtualLink attribute, which is only looked up once the bus is persisted. Foreign
 * destinations are handled as typed children through the inherited child lookup.
 */
package com.ibm.wbimonitor.server.configutil;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.Session;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * Configuration wrapper for a foreign bus definition in a Service Integration
 * Bus.
 * 
 */
public class SIBusForeignBus extends AbstractAdminTaskObject<SIBus> {
    public static final String COPYRIGHT = "Copyright Sample Vendor 2009.";
    
    private static final Logger logger = Logger.getLogger(SIBusForeignBus.class.getName());
    /**
     * Admin commands that list the users and groups holding a foreign bus role; both take the bus,
     * foreignBus and role arguments.
     */
    public static final String LIST_USERS_IN_FOREIGN_BUS_ROLE_COMMAND = "listUsersInForeignBusRole";
    public static final String LIST_GROUPS_IN_FOREIGN_BUS_ROLE_COMMAND = "listGroupsInForeignBusRole";
    /**
     * The one role queried by both role getters.
     */
    public static final String SENDER_ROLE = "Sender";
    public static final String CREATE_FOREIGN_BUS_COMMAND = "createSIBForeignBus";
    /**
     * The sendAllowed, inboundUserid and outboundUserid names are also the keys the setters
     * record, so values set before creation reach the create command under these names.
     */
    public static final String SEND_ALLOWED_ATTRIBUTE_NAME = "sendAllowed";
    public static final String VIRTUAL_LINK_ATTRIBUTE_NAME = "virtualLink";
    public static final String INBOUND_USERID_ATTRIBUTE_NAME = "inboundUserid";
    public static final String OUTBOUND_USERID_ATTRIBUTE_NAME = "outboundUserid";
    /**
     * Serves as a command argument, as the attribute of the parent bus that lists its foreign
     * buses in loadPersistedObjectsIntoCache, and as the linking attribute when locating the
     * parent.
     */
    public static final String FOREIGN_BUS_NAME_COMMAND_ARG = "foreignBus";
    public static final String ROLE_COMMAND_ARG = "role";
    public static final String FOREIGN_BUS_PLAIN_NAME_COMMAND_ARG = "name";
    public static final String BUS_NAME_COMMAND_ARG = "bus";
    public static final String ROUTING_TYPE_COMMAND_ARG = "routingType";
    public static final String TYPE_COMMAND_ARG = "type";
    public static final String DESCRIPTION_COMMAND_ARG = "description";
    
    /**
     * Internal use only; creates an instance not bound to a configuration object.
     */
    public SIBusForeignBus() {}
    
    /**
     * The type parameter passed when creating foreign buses.
     */
    public static final String FOREIGN_BUS_TYPE = "SIBus";
    
    /**
     * The routingType parameter passed when creating foreign buses.
     */
    public static final String ROUTING_TYPE = "Direct";
    
    
    /**
     * Placeholder instance not bound to a configuration object.
     */
    public static final SIBusForeignBus DUMMY = new SIBusForeignBus();
    
    /**
     * Cached attribute values: null means not yet loaded, so an attribute that is really null is
     * fetched again on every call.
     */
    private String description = null;
    private Boolean sendAllowed = null;
    private List<String> usersInSenderRole = null;
    private List<String> groupsInSenderRole = null;
    private String inboundUserid =null, outboundUserid=null;
    /**
     * Stays null until the bus is persisted, which keeps both user id getters from reading
     * anything before then.
     */
    private ObjectName virtualLink = null;
    
    
    /**
     * Binds this wrapper to an existing configuration object by its object name.
     */
    protected SIBusForeignBus(ObjectName name,  SIBus parent) {
        super(name, parent);
    }
    
    /**
     * Creates an instance from a name alone, with no configuration object behind it yet.
     */
    protected SIBusForeignBus(String name, SIBus parent) {
        super(name, parent);
    }
    
    
    
    /**
     * Rejects a duplicate name by looking it up among existing child destinations first;
     * construction records the bus and foreign bus names as changes but issues no admin command.
     */
    public SIBusForeignDestination createSIBusForeignDestination(String name) throws WBMManagementException {
        if (getSIBusForeignDestination(name) == null) {
            return new SIBusForeignDestination(name, this);
        }
        
        throw new WBMManagementException("SIBusForeignDestination with name \"" + name + "\" already exists!");
        
    }
    
    /**
     * Delegates removal to the inherited child handling; no admin command is issued here directly.
     */
    public void deleteSIBusForeignDestination(SIBusForeignDestination sIBusForeignDestination) throws WBMManagementException {
        removeChild(sIBusForeignDestination);
    }
    
    /**
     * Returns null when no child has the given identifier, which createSIBusForeignDestination
     * relies on to detect duplicates.
     */
    public SIBusForeignDestination getSIBusForeignDestination(String identifier) throws WBMManagementException {
        return (SIBusForeignDestination) getChild(ManagedConfigTypes.SI_BUS_FOREIGN_DESTINATION, identifier);
    }
    
    /**
     * The unchecked cast assumes every child of this type is an SIBusForeignDestination.
     */
    public List<SIBusForeignDestination> listAllSIBusForeignDestinations() throws WBMManagementException {  //NOSONAR
        return (List<SIBusForeignDestination>) listAllChildrenOfType(ManagedConfigTypes.SI_BUS_FOREIGN_DESTINATION);
    }
    
    
    /**
     * Calls each getter, so printing an instance can issue admin commands and fill the caches; if
     * a lookup fails, the catch branch builds a shorter string holding the exception and the raw
     * object name.
     */
    @Override
    public String toString() {
        try {
            StringBuilder retMe = new StringBuilder();
            retMe.append ( "{Type=");
            // Keeps only the simple class name: for a.b.SIBusForeignBus, lastIndexOf('.') is 3 and
            // the substring from 4 is SIBusForeignBus.
            retMe.append ( getClass().getName().substring ( getClass().getName().lastIndexOf ( '.' ) + 1 ) );
            retMe.append(", Name=");
            retMe.append(getName());
            retMe.append(", Description=");
            retMe.append(getDescription());
            retMe.append(", SendAllowed=");
            retMe.append(getSendAllowed());
            retMe.append(", Persisted=");
            retMe.append(isPersisted());
            retMe.append(", InboundUserid=");
            retMe.append(getInboundUserid());
            retMe.append(", OutboundUserid=");
            retMe.append(getOutboundUserid());
            retMe.append(", UsersInSenderRole=");
            retMe.append(getUsersInSenderRole());
            retMe.append(", GroupsInSenderRole=");
            retMe.append(getGroupsInSenderRole());
            retMe.append(", Changed=");
            retMe.append(isChanged());
            retMe.append(", Session=");
            retMe.append(getSession());
            retMe.append("}");
            return retMe.toString();
        } catch (WBMManagementException e) {
			// Reports the failure through FFDCFilter with probe id 0001 and logs the stack only at
			// FINE, so a WBMManagementException never escapes toString.
			FFDCFilter.processException(e, getClass().getName(), "0001", this);
        	if (logger.isLoggable(WsLevel.FINE)) {
        		logger.logp(WsLevel.FINE, getClass().getName(), "toString", "stack", e);
        	}
            StringBuilder retMe = new StringBuilder();
            retMe.append ( "{Type=");
            retMe.append ( getClass().getName().substring ( getClass().getName().lastIndexOf ( '.' ) + 1 ) );
            retMe.append(", ERROR DURING RETREIVAL=");
            retMe.append(e);
            retMe.append(", RealObject=");
            retMe.append(getRealConfigObject());
            retMe.append(", Session=");
            retMe.append(getSession());
            retMe.append("}");
            return retMe.toString();
        }
    }
    
    
    /**
     * @see com.ibm.wbimonitor.server.configutil.ConfigObject#getParentObjectName(javax.management.ObjectName, com.ibm.wbimonitor.server.configutil.ConfigServiceConnection, com.ibm.websphere.management.Session)
     */
    @Override
    public ObjectName getParentObjectName(ObjectName realConfigObject, ConfigServiceConnection cfgConn, Session session)
    throws WBMManagementException {
            // Locates the parent among objects of the SIBus config type, using its foreignBus
            // attribute as the link, as the single TypeNameAndAttribute pair states.
            return ConfigObjectUtils.locateParentBasedOnParentType(realConfigObject, new TypeNameAndAttribute[] {new TypeNameAndAttribute(ManagedConfigTypes.SI_BUS.getConfigTypeName(), FOREIGN_BUS_NAME_COMMAND_ARG )}, cfgConn, session);
    }
    
    
    
    
    /**
     * @see com.ibm.wbimonitor.server.configutil.ConfigObject#getType()
     */
    @Override
    public ManagedConfigTypes getType() {
        return ManagedConfigTypes.SI_BUS_FOREIGN_BUS;
    }
    
    /**
     * Show results are not used for foreign buses; attributes are read
     * individually instead.
     */
    @Override
    protected Hashtable<Object, Object> getAdminTaskShowResults() throws WBMManagementException {
        return new Hashtable<Object, Object>();
    }
    
    
    /**
     * @see com.ibm.wbimonitor.server.configutil.AbstractConfigObject#getName()
     */
    public String getName() throws WBMManagementException {
        // The name is the inherited unique attribute value rather than a separately cached field.
        return getUniqueAttributeValue();
    }
    
    
    public String getDescription() throws WBMManagementException {
        // Read once from the configuration object; after setDescription the cached value is
        // returned and no read occurs.
        if (description == null) {
            description = getStringAttribute(DESCRIPTION_COMMAND_ARG);
        }
        
        return description;
    }
    
    
    
    public Boolean getSendAllowed() throws WBMManagementException {
        // Same lazy pattern as getDescription, through the inherited boolean attribute read.
        if (sendAllowed == null) {
            sendAllowed = getBooleanAttribute(SEND_ALLOWED_ATTRIBUTE_NAME);
        }
        
        return sendAllowed;
    }
    
    
    
    
    
    
    
    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        // The recorded value is what createNewPersistedObject later passes as the description
        // argument, since recorded changes are merged into its parameters.
        changedAttribute(DESCRIPTION_COMMAND_ARG, description);
        this.description = description;
    }
    
    
    /**
     * @param sendAllowed the sendAllowed to set
     */
    public void setSendAllowed(Boolean sendAllowed) {
        // Recorded as a Boolean object, unlike SIBusForeignDestination, which records sendAllowed
        // as a string.
        changedAttribute(SEND_ALLOWED_ATTRIBUTE_NAME, sendAllowed);
        this.sendAllowed = sendAllowed;
    }
    
    
    
    
    /**
     *
     * @return the user names having the Sender role
     */
    public List<String> getUsersInSenderRole() throws WBMManagementException {
        // The role query needs the parent bus name, this foreign bus name and the Sender role; the
        // returned array is wrapped with Arrays.asList, giving a fixed-size list that is cached
        // for later calls.
        if (usersInSenderRole == null) {
            Map<String, Object> parms = new HashMap<String, Object>();
            parms.put(BUS_NAME_COMMAND_ARG, getParent().getName());
            parms.put(FOREIGN_BUS_NAME_COMMAND_ARG, getName());
            parms.put(ROLE_COMMAND_ARG, SENDER_ROLE);
            
            usersInSenderRole = Arrays.asList(getCfgConn().executeAdminCommand(getSession(), LIST_USERS_IN_FOREIGN_BUS_ROLE_COMMAND, String[].class, parms, null));
        }
        return usersInSenderRole;
    }
    
    
    
    /**
     *
     * @return the group names having the Sender role
     */
    public List<String> getGroupsInSenderRole() throws WBMManagementException {
        // Same arguments as the user query, sent to the group listing command instead.
        if (groupsInSenderRole == null) {
            Map<String, Object> parms = new HashMap<String, Object>();
            parms.put(BUS_NAME_COMMAND_ARG, getParent().getName());
            parms.put(FOREIGN_BUS_NAME_COMMAND_ARG, getName());
            parms.put(ROLE_COMMAND_ARG, SENDER_ROLE);
            
            groupsInSenderRole = Arrays.asList(getCfgConn().executeAdminCommand(getSession(), LIST_GROUPS_IN_FOREIGN_BUS_ROLE_COMMAND, String[].class, parms, null));
        }
        return groupsInSenderRole;
    }
    
    
    /**
     * @return the outboundUserid
     */
    public String getOutboundUserid()  throws WBMManagementException {
        // Read from the virtual link object, not the foreign bus itself; with no link, as before
        // persistence, the locally set value or null is returned. The second getVirtualLink call
        // is served from its cache.
        if (outboundUserid == null && getVirtualLink() != null) {
            outboundUserid =  ConfigObjectUtils.getStringAttribute(getVirtualLink(),OUTBOUND_USERID_ATTRIBUTE_NAME, getSession(), getCfgConn());
        }
        
        return outboundUserid;
    }
    
    /**
     * @param outboundUserid the outboundUserid to set
     */
    public void setOutboundUserid(String outboundUserid) {
        // A value set before creation is merged with the other changes into the
        // createSIBForeignBus parameters.
        changedAttribute(OUTBOUND_USERID_ATTRIBUTE_NAME, outboundUserid);
        this.outboundUserid = outboundUserid;
    }
    
    /**
     * @return the inboundUserid
     */
    public String getInboundUserid()  throws WBMManagementException {
        // Mirrors getOutboundUserid with the inbound attribute name.
        if (inboundUserid == null && getVirtualLink() != null) {
            
            inboundUserid =  ConfigObjectUtils.getStringAttribute(getVirtualLink(),INBOUND_USERID_ATTRIBUTE_NAME, getSession(), getCfgConn());
        }
        
        return inboundUserid;
    }
    
    /**
     * @param inboundUserid the inboundUserid to set
     */
    public void setInboundUserid(String inboundUserid) {
        changedAttribute(INBOUND_USERID_ATTRIBUTE_NAME, inboundUserid);
        this.inboundUserid = inboundUserid;
    }
    
    /**
     * @return the virtualLink
     */
    public ObjectName getVirtualLink() throws WBMManagementException {
        // Skipped for unpersisted instances, which have no configuration object to read; the
        // resulting null makes both user id getters skip their lookup.
        if (virtualLink == null && isPersisted()) {
            virtualLink = getObjectNameAttribute(VIRTUAL_LINK_ATTRIBUTE_NAME);
        }
        return virtualLink;
    }
    
    
    /**
     * @see com.ibm.wbimonitor.server.configutil.AbstractAdminTaskObject#createNewPersistedObject()
     */
    @Override
    protected ObjectName createNewPersistedObject() throws WBMManagementException {
        logger.entering(getClass().getName(), "createNewPersistedObject");
       Map<String, Object> parms = new HashMap<String, Object>();
       // Changes go in first so that the bus name, routing type and type put after them replace
       // any recorded values under the same keys; routingType is therefore always Direct and type
       // always SIBus here.
       parms.putAll(getChanges());
       parms.put(BUS_NAME_COMMAND_ARG, getParent().getName());
       parms.put(ROUTING_TYPE_COMMAND_ARG, ROUTING_TYPE);
       parms.put(TYPE_COMMAND_ARG, FOREIGN_BUS_TYPE);
       logger.logp(Level.FINE, getClass().getName(), "createNewPersistedObject", "parms: " + parms.toString());
       // Returns the object name produced by the create command.
       ObjectName retMe = getCfgConn().executeAdminCommand(getSession(), CREATE_FOREIGN_BUS_COMMAND, ObjectName.class, parms, null);
       if (logger.isLoggable(Level.FINEST)) {
           logger.logp(Level.FINEST, getClass().getName(), "createNewPersistedObject", "Exit");
       }
       return retMe;
    }
    
    
    /**
     * @see com.ibm.wbimonitor.server.configutil.AbstractAdminTaskObject#loadPersistedObjectsIntoCache(com.ibm.wbimonitor.server.configutil.AbstractAdminTaskObject)
     */
    @Override
    protected void loadPersistedObjectsIntoCache(SIBus parent) throws WBMManagementException {
        // Reads the parent bus's foreignBus attribute, a list of object names, and registers each
        // through the factory under this parent so child lookups can find them.
        for (ObjectName next: ConfigObjectUtils.getListOfObjectNamesAttribute(parent.getRealConfigObject(), FOREIGN_BUS_NAME_COMMAND_ARG, parent.getSession(), parent.getCfgConn())) {
            ConfigObjectFactory.INSTANCE.getOrCreateCfgObj(next, parent);
        }
    }
    
    
    /**
     * @see com.ibm.wbimonitor.server.configutil.AbstractAdminTaskObject#removeAdminCommandManagedPersistedConfigObject()
     */
    @Override
    protected void removeAdminCommandManagedPersistedConfigObject() throws WBMManagementException {
        throw new UnsupportedOperationException("removeAdminCommandManagedPersistedConfigObject has not been overridden as required!");
    }
    
    /**
     * @see com.ibm.wbimonitor.server.configutil.AbstractAdminTaskObject#updateExistingPersistedObject()
     */
    @Override
    protected void updateExistingPersistedObject() throws WBMManagementException {
        throw new UnsupportedOperationException("updateExistingPersistedObject has not been overridden as required!");
    }
}
