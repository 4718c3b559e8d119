package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.server.configutil.interfaces.JndiConfigResource;
import com.ibm.wbimonitor.server.configutil.interfaces.SIBusJMSTopicParent;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.Session;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * 
 * Represents a JMS topic resource associated with a topic space.
 * 
 *
 */
public class SIBusJMSTopic extends
        AbstractAdminTaskObject<SIBusJMSTopicParent> 
        implements JndiConfigResource {

    public static final String COPYRIGHT = "Copyright Example Corporation 2009.";
    
    /**
     * Represents basic 'readAhead' property of a {@link SIBusJMSTopic}.
     * <P>Values:
     * <UL>
     * <LI> <code> AsConnection, </code> </LI>
     * <LI> <code> AlwaysOn, </code> </LI>
     * <LI> <code> AlwaysOff </code> </LI>
     * </UL>
     */
    public static enum ReadAhead {
        
        AsConnection, 
        
        AlwaysOn, 
        
        AlwaysOff;
    }
    
    /**
     * Represents basic 'deliveryMode' property of a {@link SIBusJMSTopic}.
     * <P>Values:
     * <UL>
     * <LI> <code> Application, </code> </LI>
     * <LI> <code> NonPersistent, </code> </LI>
     * <LI> <code> Persistent, </code> </LI>
     * </UL>
     */
    public static enum DeliveryMode {
        Application,

        NonPersistent,

        Persistent;
    }

    // ---------- Logging Infrastructure ----------

    /** Necessary class name for tracing and logging */
    private static final String CLASS_NAME = SIBusJMSTopic.class.getName();

    /** Standard logger */
    private static final Logger logger = Logger.getLogger (CLASS_NAME);
    
    // ---------- XSCL Management Command Names ----------
    
    public static final String SHOW_SI_BUS_JMS_TOPIC_COMMAND = "showSIBJMSTopic";
    
    public static final String CREATE_SI_BUS_JMS_TOPIC_COMMAND = "createSIBJMSTopic";
    
    public static final String MODIFY_SI_BUS_JMS_TOPIC_COMMAND = "modifySIBJMSTopic";

    // ---------- XSCL Management Command Argument Names ----------
    
    /** Admin Task Cmd - Argument name (String) which specifies the Jndi Name. */
    public static final String JNDI_NAME_COMMAND_ARG = "jndiName";

    /** Admin Task Cmd - Argument name (String) which specifies the owning topic space. */
    public static final String TOPIC_SPACE_COMMAND_ARG = "topicSpace";
    
    /** Admin Task Cmd - Argument name (String) which specifies the underlying topic name. */
    public static final String TOPIC_NAME_COMMAND_ARG = "topicName";
    
    /** Admin Task Cmd - Argument name (String) which specifies the delivery mode. */
    public static final String DELIVERY_MODE_COMMAND_ARG = "deliveryMode";
    
    /** Admin Task Cmd - Argument name (String) which specifies the time to live. */
    public static final String TIME_TO_LIVE_COMMAND_ARG = "timeToLive";
    
    /** Admin Task Cmd - Argument name (String) which specifies the priority. */
    public static final String PRIORITY_COMMAND_ARG = "priority";
    
    /** Admin Task Cmd - Argument name (String) which specifies the read ahead. */
    public static final String READ_AHEAD_COMMAND_ARG = "readAhead";
    
    /** Admin Task Cmd - Argument name (String) which specifies the owning bus name. */
    public static final String BUS_NAME_COMMAND_ARG = "busName";
    
    /**
     * Scopes at which a J2CResourceAdapter may own this topic: cell, cluster, node and server.
     * getParentObjectName passes them when resolving the parent.
     */
    public static final TypeNameAndAttribute[] KNOWN_RESOURCE_ADAPTER_PARENTS = new TypeNameAndAttribute[] {
            new TypeNameAndAttribute(ManagedConfigTypes.CELL.getConfigTypeName(),"J2CResourceAdapter"),
            new TypeNameAndAttribute(ManagedConfigTypes.CLUSTER.getConfigTypeName(),"J2CResourceAdapter"),
            new TypeNameAndAttribute(ManagedConfigTypes.NODE.getConfigTypeName(),"J2CResourceAdapter"),
            new TypeNameAndAttribute(ManagedConfigTypes.SERVER.getConfigTypeName(),"J2CResourceAdapter")};

    /**
     * Tool for static utilities and interacting with the persistence
     */
    public static final SIBusJMSTopic DUMMY = new SIBusJMSTopic();

    /**
     * Allows clients to get complete list of all persisted {@link SIBusJMSTopic}
     * instances using capabilities configured using a {@link ConfigServiceConnection}
     * and a security {@link Session}.
     * @param connection capabilities to interact with a backing persistence layer
     * @param session with potential security rules
     * @return list of {@link SIBusJMSTopic} instances configured using the given information
     * @throws WBMManagementException problem pulling configuration information
     */
    public static List<SIBusJMSTopic> listAllSIBusJMSTopics(
            ConfigServiceConnection connection, Session session)
            throws WBMManagementException {
        // DUMMY only supplies the type for the lookup. The cast is unchecked, so the list elements
        // are not checked at this point.
        return (List<SIBusJMSTopic>) DUMMY.listAllPersistedOfThisType(connection, session);
    }


    /**
     * Get all the {@link SIBusJMSTopic} with the given JNDI name
     * @param jndiName The jndi name to filter on
     * @param connection Represents connectivity to the backing configuration.
     * @param session Represents an optional privileged session with the configuration.
     * @return All the {@link SIBusJMSTopic} with the given JNDI name
     * @throws WBMManagementException Problem building the collection
     */
    public static List<SIBusJMSTopic> listAllSIBusJMSTopicsWithJndiName(
            String jndiName, ConfigServiceConnection connection, Session session) throws WBMManagementException {
        // Filtering happens in memory over the full list, so every call lists all topics first.
        return ConfigObjectUtils.listAllJndiConfigResourceWithJndiName(jndiName,
                listAllSIBusJMSTopics(connection, session));
    }

    // ---------- Cached Fields ----------
    
    /**
     * Common access to cached jndiName property of the object.
     */
    private String jndiName = null;
    
    /**
     * Common access to cached description property of the object.
     */
    private String description = null;
    
    /**
     * Common access to cached topicName property of the object.
     */
    private String topicName = null;
    
    /**
     * Common access to cached topicSpace property of the object.
     */
    private SIBusTopicSpace topicSpace = null;
    
    /**
     * Common access to cached delivery mode property of the object.
     */
    private DeliveryMode deliveryMode = null;
    
    /**
     * Common access to cached timeToLive property of the object.
     */
    private Long timeToLive = null;

    /**
     * Common access to cached priority property of the object.
     */
    private Integer priority = null;
    
    /**
     * Common access to cached readAhead property of the object.
     */
    private ReadAhead readAhead = null;

    // ---------- Constructors ----------
    /**
     * Constructor used by static factory methods only; used only visibility to developer
     * and persistence mechanism and should not be used by anyone else.
     */
    private SIBusJMSTopic() {
        super();
    }
    
    /**
     * Constructor used by {@link ConfigObjectFactory} to create instances only; used only for visibility to developer.
     * @param realObjectName Real {@link ObjectName} associated with this {@link ConfigObject} 
     * @param parent Will remain <strong>KNOWN-ONLY</strong> until something is asked of a potentially fault tolerant {@link #getParent()}.
     */
    protected SIBusJMSTopic(ObjectName realObjectName, SIBusJMSTopicParent parent) {
        super(realObjectName, parent);
    }
    
    /**
     * Constructor used by {@link ConfigObjectFactory} to create instances only; used only for visibility to developer.
     * @param realObjectIdentifier Identifier payload which is sufficient for anticipated implementers of 
     *                             {@link JMXConfigAction#getObjectName(Object, ConfigObject)} to construct 
     *                             an {@link ObjectName} for this {@link ConfigObject} instance.
     * @param parent Will remain <strong>KNOWN-ONLY</strong> until something is asked of a potentially fault tolerant {@link #getParent()}.
     */
    protected SIBusJMSTopic(String realObjectIdentifier, SIBusJMSTopicParent parent) {
        super(realObjectIdentifier, parent);
    }

    // ---------- Functionality ----------

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbimonitor.server.configutil.AbstractConfigObject#createNewPersistedObject()
     */
    protected ObjectName createNewPersistedObject()
            throws WBMManagementException {
        // The guard skips the logp call entirely when FINEST is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, getClass().getName(), "createNewPersistedObject", "Entry");
        }
        try {
            Map<String,Object> commandArgs = new HashMap<String,Object>();
            // Pending changes are copied into a fresh map, so the admin command gets its own map
            // rather than the one changedAttribute fills.
            commandArgs.putAll(getChanges());
            
            // The topic does not exist yet, so the create command runs against the parent's real
            // config object. The modify command below runs against this object instead.
            ObjectName createdObjectName = getCfgConn()
                    .executeAdminCommand(getSession(),
                                         CREATE_SI_BUS_JMS_TOPIC_COMMAND,
                                         ObjectName.class,
                                         commandArgs,
                                         getParent().getRealConfigObject());
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, getClass().getName(), "createNewPersistedObject", "Exit");
            }
            return createdObjectName;
        } catch (final WBMManagementException wbmme) {
            // A WBMManagementException is rethrown unchanged after FFDC. Anything else is wrapped,
            // so callers see only WBMManagementException.
            FFDCFilter.processException(wbmme, getClass().getName(), "0001", this);
            throw wbmme;
        } catch (final Exception e) {
            FFDCFilter.processException(e, getClass().getName(), "0002", this);
            throw new WBMManagementException(e);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbimonitor.server.configutil.AbstractConfigObject#updateExistingPersistedObject()
     */
    protected void updateExistingPersistedObject()
            throws WBMManagementException {
        logger.entering(getClass().getName(), "updateExistingPersistedObject");
        try {
            Map<String,Object> commandArgs = new HashMap<String,Object>();
            commandArgs.putAll(getChanges());
            
            getCfgConn().executeAdminCommand(getSession(),
                                             MODIFY_SI_BUS_JMS_TOPIC_COMMAND,
                                             ObjectName.class,
                                             commandArgs,
                                             getRealConfigObject());
            
        } catch (final WBMManagementException wbmme) {
            FFDCFilter.processException(wbmme, getClass().getName(), "0003", this);
            throw wbmme;
        } catch (final Exception e) {
            FFDCFilter.processException(e, getClass().getName(), "0004", this);
            throw new WBMManagementException(e);
        }
        // Reached only when the command succeeds; on an exception the exit trace is not written.
        logger.exiting(getClass().getName(), "updateExistingPersistedObject");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbimonitor.server.configutil.AbstractAdminTaskObject#getAdminTaskShowResults()
     */
    protected Hashtable<Object,Object> getAdminTaskShowResults()
            throws WBMManagementException {
        // The show command takes no arguments and targets this object. The getters cache
        // individual properties read from its results.
        return (Hashtable<Object,Object>) getCfgConn().executeAdminCommand(
                getSession(),
                SHOW_SI_BUS_JMS_TOPIC_COMMAND,
                Hashtable.class,
                null,
                getRealConfigObject());
    }

    /**
     * The bus for this JMS topic
     * @return The bus for this JMS topic
     * @throws WBMManagementException Problem supplying requested data
     */
    public SIBus getBus() throws WBMManagementException {
        // The bus is looked up through the cell by the busName property only while no topic space
        // is cached; once a topic space is known, its own bus is used. The result is never cached
        // here, so each call without a topic space goes back to the show results and the cell.
        if(topicSpace == null) {
            String topicSpaceBusName = getStringAdminTaskProperty(BUS_NAME_COMMAND_ARG);
            if (topicSpaceBusName != null) {
                return Cell.getCell(getCfgConn(), getSession()).getSIBus(topicSpaceBusName);
            }
            return null;
        } else {
            return topicSpace.getBus();
        }
    }

    /**
     * For this resource, the delivery mode.
     * @return For this resource, the delivery mode.
     * @throws WBMManagementException Problem supplying requested data
     */
    public DeliveryMode getDeliveryMode() throws WBMManagementException {
        if (deliveryMode == null) {
            String deliveryModeStr = getStringAdminTaskProperty(DELIVERY_MODE_COMMAND_ARG);
            if(deliveryModeStr != null) {
                // Enum.valueOf matches the constant name exactly and case-sensitively, e.g.
                // "NonPersistent"; any other text throws IllegalArgumentException.
                deliveryMode = DeliveryMode.valueOf(deliveryModeStr);
            }
        }
        return deliveryMode;
    }

    /**
     * For this resource, the description.
     * @return For this resource, the description.
     * @throws WBMManagementException Problem supplying requested data
     */
    public String getDescription() throws WBMManagementException {
        if (description == null) {
            description = getStringAdminTaskProperty("description");
        }
        return description;
    }

    /**
     * For this resource, the topic name.
     * @return For this resource, the topic name.
     * @throws WBMManagementException Problem supplying requested data
     */
    public String getTopicName() throws WBMManagementException {
        if (topicName == null)
        {
            topicName =getStringAdminTaskProperty(TOPIC_NAME_COMMAND_ARG);
        }
        return topicName;
    }

    /**
     * For this resource, the topic space.
     * @return For this resource, the topic space.
     * @throws WBMManagementException Problem supplying requested data
     */
    public SIBusTopicSpace getTopicSpace() throws WBMManagementException {
        // Searches every messaging engine of every member of the bus and keeps the first topic
        // space with the configured name. If the name occurs more than once, the order in which
        // members and engines are listed decides the result. Both breaks are needed to leave the
        // nested loops once a match is found. Returns null when the bus, the name or a match is
        // missing, and then nothing is cached, so each later call repeats the full search.
        if(topicSpace == null) {
            SIBus bus =  getBus();
            if(bus != null) {
                String topicSpaceName = getStringAdminTaskProperty(TOPIC_SPACE_COMMAND_ARG);
                if(topicSpaceName != null) {
                    for(SIBusMember busMember : bus.listAllSIBusMembers()) {
                       for(SIBusMessagingEngine busMsgEngine : busMember.listAllSIBusMessagingEngines()) {
                            topicSpace = busMsgEngine.getSIBusTopicSpace(topicSpaceName);
                            if(topicSpace != null) {
                                break;
                            }
                       }
                       if(topicSpace != null) {
                           break;
                       }
                    }
                }
            }
        }
        return topicSpace;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbimonitor.server.configutil.interfaces.JndiConfigResource#getFullyQualifiedJndiName()
     */
    public String getFullyQualifiedJndiName() throws WBMManagementException {
        // For a prefix "P" and JNDI name "jms/t1" this yields "P/jms/t1"; the JNDI name itself is
        // stored without a prefix.
        return getScope().getFullyQualifiedJndiPrefix()+ "/" + getJndiName();
    }

    /**
     * For this JMS topic, the JNDI name.
     * Not fully qualified.
     * @return For this JMS topic, the JNDI name.
     * @throws WBMManagementException problem supplying requested data
     */
    public String getJndiName() throws WBMManagementException {
        if (jndiName == null) {
            jndiName = getStringAdminTaskProperty(JNDI_NAME_COMMAND_ARG);
        }
        return jndiName;
    }

    /**
     * For this JMS topic, the name.
     * @return For this JMS topic, the name.
     * @throws WBMManagementException problem supplying requested data
     */
    public String getName() throws WBMManagementException {
        return getUniqueAttributeValue();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbimonitor.server.configutil.interfaces.JMXConfigResource#getParentObjectName(javax.management.ObjectName, com.ibm.wbimonitor.server.configutil.ConfigServiceConnection,
     *      com.ibm.websphere.management.Session)
     */
    public ObjectName getParentObjectName(ObjectName objectNameToBeParented,
            ConfigServiceConnection cfgConn, Session session)
            throws WBMManagementException {

        // The object named by the "parent" attribute is resolved first, and only that name is then
        // matched against the known resource adapter parent types.
        ObjectName jsr805FactoryName = getParentObjectNameHelper(objectNameToBeParented,"parent",
                cfgConn, session);
        
        return ConfigObjectUtils.locateParentBasedOnParentType(
                jsr805FactoryName, KNOWN_RESOURCE_ADAPTER_PARENTS, cfgConn,
                session);
    }

    /**
     * For this JMS topic, the priority for those delivered over it.
     * @return For this JMS topic, the priority for those delivered over it.
     * @throws WBMManagementException problem supplying requested data
     */
    public Integer getPriority() throws WBMManagementException {
        if (priority == null) {
            String strPriority = getStringAdminTaskProperty(PRIORITY_COMMAND_ARG);
            // An empty string is treated as unset, because Integer.parseInt("") would throw
            // NumberFormatException; any other non-numeric text still throws it. For example "4"
            // becomes 4. While the result stays null, each call queries the show results again.
            if ((strPriority != null) && (strPriority.length()> 0)) {
                priority = Integer.parseInt(strPriority);
            }
        }
        return priority;
    }
    
    /**
     * For this JMS topic, the read ahead.
     * @return For this JMS topic, the read ahead.
     * @throws WBMManagementException problem supplying requested data
     */
    public ReadAhead getReadAhead() throws WBMManagementException {
        if (readAhead == null) {
            String readAheadStr = getStringAdminTaskProperty(READ_AHEAD_COMMAND_ARG);
            if(readAheadStr != null) {
                // Same exact-name match as delivery mode, e.g. "AlwaysOff"; unknown text throws
                // IllegalArgumentException.
                readAhead = ReadAhead.valueOf(readAheadStr);
            }
        }
        return readAhead;
    }
    
    /**
     * For this JMS topic, the time to live.
     * @return For this JMS topic, the time to live.
     * @throws WBMManagementException problem supplying requested data
     */
    public Long getTimeToLive() throws WBMManagementException {
        if (timeToLive == null) {
            String strTimeToLive = getStringAdminTaskProperty(TIME_TO_LIVE_COMMAND_ARG);
            // Same rule as priority: empty means unset and "3600000" becomes 3600000L. Non-numeric
            // text throws NumberFormatException, which is not wrapped in WBMManagementException.
            if ((strTimeToLive != null) && (strTimeToLive.length() > 0) ) {
                timeToLive = Long.parseLong(strTimeToLive);
            }
        }
        return timeToLive;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbimonitor.server.configutil.AbstractConfigObject#getType()
     */
    public ManagedConfigTypes getType() {
        return ManagedConfigTypes.SI_BUS_JMS_TOPIC;
    }
    
    /**
     * For this JMS topic, set the delivery mode.
     * @param deliveryMode The delivery mode to set.
     */
    public void setDeliveryMode(DeliveryMode deliveryMode) {
        // The change is recorded before the cache is updated. A null argument throws
        // NullPointerException at name() and leaves both untouched.
        changedAttribute(DELIVERY_MODE_COMMAND_ARG, deliveryMode.name());
        this.deliveryMode = deliveryMode;
    } 
    
    /**
     * For this JMS topic, set the description.
     * @param description The description to set.
     */
    public void setDescription(String description) {
        changedAttribute("description", description);
        this.description = description;
    }
    
    /**
     * For this JMS topic, set the topic name.
     * @param topicName The topic name to set.
     */
    public void setTopicName(String topicName) {
        changedAttribute(TOPIC_NAME_COMMAND_ARG, topicName);
        this.topicName = topicName;
    } 
    
    /**
     * For this JMS topic, set the topic space.
     * @param topicSpace The topic space to set.
     * @throws WBMManagementException problem reading the topic space or its bus
     */
    public void setTopicSpace(SIBusTopicSpace topicSpace) throws WBMManagementException {
        // Both the topic space name and its bus name are recorded, so create and modify commands
        // carry the bus together with the topic space. The cache is set last, so if getName or
        // getBus throws, the cached topic space is left unchanged.
        changedAttribute(TOPIC_SPACE_COMMAND_ARG, topicSpace.getName());
        changedAttribute(BUS_NAME_COMMAND_ARG, topicSpace.getBus().getName());
        this.topicSpace = topicSpace;
    }

    /**
     * For this JMS topic, set the JNDI name.
     * @param jndiName The JNDI name to set.
     */
    public void setJndiName(String jndiName) {
        changedAttribute(JNDI_NAME_COMMAND_ARG, jndiName);
        this.jndiName = jndiName;
    }
    
    /**
     * For this JMS topic, set the priority for those delivered over it.
     * @param priority The priority to use
     */
    public void setPriority(Integer priority) {
        // String concatenation turns the value into decimal text, e.g. 7 becomes "7", which is the
        // form the admin command argument map holds.
        changedAttribute(PRIORITY_COMMAND_ARG, "" + priority);
        this.priority = priority;
    }
    
    /**
     * For this JMS topic, set the read ahead.
     * @param readAhead The read ahead to use
     */
    public void setReadAhead(SIBusJMSTopic.ReadAhead readAhead) {
        changedAttribute(READ_AHEAD_COMMAND_ARG, readAhead.name());
        this.readAhead = readAhead;
    }
    
    /**
     * For this JMS topic, set the timeToLive for those delivered over it.
     * @param timeToLive The timeToLive to use
     */
    public void setTimeToLive(Long timeToLive) {
        // Converted to decimal text the same way, e.g. 3600000L becomes "3600000".
        changedAttribute(TIME_TO_LIVE_COMMAND_ARG, "" + timeToLive);
        this.timeToLive = timeToLive;
    }
    


    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Every getter may issue an admin command, so toString can reach the configuration. Only
        // WBMManagementException falls back to the short form below. NumberFormatException or
        // IllegalArgumentException from the parsing getters propagates to the caller.
        try {
            StringBuilder sb = new StringBuilder();
            // The text after the last '.' is the simple class name, e.g. "SIBusJMSTopic".
            sb.append("{Type=").append(
                    getClass().getName().substring(
                            getClass().getName().lastIndexOf('.') + 1))
                    .append(", ");
            sb.append("Name=").append(getName()).append(", ");
            sb.append("Description=").append(getDescription()).append(", ");
            sb.append("JndiName=").append(getJndiName()).append(", ");
            sb.append("TopicName=").append(getTopicName()).append(", ");
            sb.append("TopicSpace=").append(getTopicSpace()).append(", ");
            sb.append("DeliveryMode=").append(getDeliveryMode()).append(", ");
            sb.append("Priority=").append(getPriority()).append(", ");
            sb.append("ReadAhead=").append(getReadAhead()).append(", ");
            sb.append("TimeToLive=").append(getTimeToLive()).append(", ");
            sb.append("Persisted=").append(isPersisted()).append(", ");
            sb.append("Changed=").append(isChanged()).append(", ");
            sb.append("Session=").append(getSession());
            sb.append("}");
            return sb.toString();
        } catch (final WBMManagementException wbmme) {
            FFDCFilter.processException(wbmme, getClass().getName(), "0003", this);
            if(logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE,getClass().getName(),"toString","stack",wbmme);
            }
            StringBuilder sb = new StringBuilder();
            sb.append("{Type=").append(
                    getClass().getName().substring(
                            getClass().getName().lastIndexOf('.') + 1))
                    .append(", ");
            sb.append("ERROR DURING RETREIVAL=").append(wbmme).append(", ");
            sb.append("RealObject=").append(getRealConfigObject()).append(", ");
            sb.append("Session=").append(getSession());
            sb.append("}");
            return sb.toString();
        }
    }


    /**
     * Loads the persisted {@link SIBusJMSTopic} instances into the {@link ConfigObjectFactory}
     * cache of these objects.
     * @param parent {@link SIBusJMSTopicParent} parent with which to configure each child.
     * @throws WBMManagementException problem pulling configuration information
     */
    protected void loadPersistedObjectsIntoCache(
            SIBusJMSTopicParent parent)
            throws WBMManagementException {
        // The list command runs against the parent's real config object, and each returned name is
        // passed to the factory together with that parent.
        ObjectName[] listOfObjectNames = parent.getCfgConn().executeAdminCommand(parent.getSession(),
                                                                                               "listSIBJMSTopics",
                                                                                               ObjectName[].class,
                                                                                               null,
                                                                                               parent.getRealConfigObject());
        for(ObjectName objName : listOfObjectNames) {
            ConfigObjectFactory.INSTANCE.getOrCreateCfgObj(objName,parent);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.ibm.wbimonitor.server.configutil.AbstractConfigObject#removeAdminCommandManagedPersistedConfigObject()
     */
    protected void removeAdminCommandManagedPersistedConfigObject()
    throws WBMManagementException {
        // The delete command's result is ignored; only its exceptions matter.
        getCfgConn().executeAdminCommand(getSession(),
                                         "deleteSIBJMSTopic",
                                         Object.class,
                                         null,
                                         getRealConfigObject());
    }

}
