package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.server.configutil.interfaces.ConnectionPoolParent;
import com.ibm.wbimonitor.server.configutil.interfaces.JndiConfigResource;
import com.ibm.wbimonitor.server.configutil.interfaces.SIBusJMSTopicConnectionFactoryParent;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.Session;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * 
 * Represents a JMS Topic Connection Factory associated with the
 * SIB JMS provider. 
 *
 */
public class SIBusJMSTopicConnectionFactory extends
        SIBusJMSConnectionFactory<SIBusJMSTopicConnectionFactoryParent>
        implements ConnectionPoolParent, JndiConfigResource 
        {

    public static final String COPYRIGHT = "Copyright Example Corporation 2009.";

    // ---------- Logging Infrastructure ----------

    /** Necessary class name for tracing and logging */
    private static final String CLASS_NAME = SIBusJMSTopicConnectionFactory.class
            .getName();

    /** Standard logger */
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    /** Admin Task Cmd - Argument name used to provide ClientID */
    public static final String CLIENT_ID_COMMAND_ARG = "clientID";

    /** Admin Task Cmd - Argument name used to provide the durableSubscriptionHome */
    public static final String DURABLE_SUBSCRIPTION_HOME_COMMAND_ARG = "durableSubscriptionHome";
    
    /**
     * Returned by getFactoryType to mark this factory as a topic factory.
     */
    public static final String TOPIC_CONNECTION_FACTORY_TYPE = "Topic";

    /**
     * Tool for static utilities and interacting with the persistence
     */
    public static final SIBusJMSTopicConnectionFactory DUMMY = new SIBusJMSTopicConnectionFactory();

    /**
     * Allows clients to get complete list of all persisted
     * {@link SIBusJMSTopicConnectionFactory} instances using capabilities
     * configured using a {@link ConfigServiceConnection} and a security
     * {@link Session}.
     * 
     * @param connection
     *            capabilities to interact with a backing persistence layer
     * @param session
     *            with potential security rules
     * @return list of {@link SIBusJMSTopicConnectionFactory} instances configured
     *         using the given information
     * @throws WBMManagementException
     *             problem pulling configuration information
     */
    public static List<SIBusJMSTopicConnectionFactory> listAllSIBusJMSTopicConnectionFactories(
            ConfigServiceConnection connection, Session session)
            throws WBMManagementException {
        // DUMMY only supplies the type for the lookup; the cast is unchecked.
        return (List<SIBusJMSTopicConnectionFactory>) DUMMY.listAllPersistedOfThisType(connection, session);
    }

    /**
     * Get all the {@link SIBusJMSTopicConnectionFactory} with the given JNDI
     * name
     * 
     * @param jndiName
     *            The jndi name to filter on
     * @param connection
     *            Represents connectivity to the backing configuration.
     * @param session
     *            Represents an optional privileged session with the
     *            configuration.
     * @return All the {@link SIBusJMSTopicConnectionFactory} with the given JNDI
     *         name
     * @throws WBMManagementException
     *             Problem building the collection
     */
    public static List<SIBusJMSTopicConnectionFactory> listAllSIBusJMSTopicConnectionFactoriesWithJndiName(
            String jndiName, ConfigServiceConnection connection,
            Session session) throws WBMManagementException {
        // Filters in memory over the full list of topic connection factories.
        return ConfigObjectUtils.listAllJndiConfigResourceWithJndiName(
                jndiName,
                listAllSIBusJMSTopicConnectionFactories(connection, session));
    }

    /**
     * Used to cache the client id for this factory.
     */
    private String clientId = null;
    
    /**
     * Used to cache the durable subscription home for this factory.
     */
    private SIBusMessagingEngine durableSubscriptionHome = null;

    /**
     * Constructor used by static factory methods only; used only visibility to
     * developer and persistence mechanism and should not be used by anyone
     * else.
     */
    private SIBusJMSTopicConnectionFactory() {
        super();
    }

    /**
     * Constructor used by {@link ConfigObjectFactory} to create instances only;
     * used only for visibility to developer.
     * 
     * @param realObjectName
     *            Real {@link ObjectName} associated with this {@link ConfigObject}
     * @param parent
     *            Will remain <strong>KNOWN-ONLY</strong> until something is
     *            asked of a potentially fault tolerant {@link #getParent()}.
     */
    protected SIBusJMSTopicConnectionFactory(ObjectName realObjectName,
            SIBusJMSTopicConnectionFactoryParent parent) {
        super(realObjectName, parent);
    }

    /**
     * Constructor used by {@link ConfigObjectFactory} to create instances only;
     * used only for visibility to developer.
     * 
     * @param realObjectIdentifier
     *            Identifier payload which is sufficient for anticipated
     *            implementers of
     *            {@link JMXConfigAction#getObjectName(Object, ConfigObject)} to
     *            construct an {@link ObjectName} for this
     *            {@link ConfigObject} instance.
     * @param parent
     *            Will remain <strong>KNOWN-ONLY</strong> until something is
     *            asked of a potentially fault tolerant {@link #getParent()}.
     */
    protected SIBusJMSTopicConnectionFactory(String realObjectIdentifier,
            SIBusJMSTopicConnectionFactoryParent parent) {
        super(realObjectIdentifier, parent);
    }
    
    // ---------- Functionality ----------
    
    /**
     * The durable subscription home for this factory, looked up by name
     * among the messaging engines of the bus members.
     * @return The durable subscription home, or <code>null</code> if none is found.
     * @throws WBMManagementException problem supplying requested data
     */
    public SIBusMessagingEngine getDurableSubscriptionHome() throws WBMManagementException {
        // The property holds an engine name, which is looked up member by member on the bus; the
        // first member that has an engine of that name wins. getBus is called twice here. A
        // missing property, a missing bus or no match returns null, and nothing is cached, so the
        // next call repeats the search.
        if (durableSubscriptionHome == null) {
            String dsHomeStr = getStringAdminTaskProperty(DURABLE_SUBSCRIPTION_HOME_COMMAND_ARG);
            if((dsHomeStr != null) && (getBus() != null)) {
                final Collection<SIBusMember> busMembers = getBus().listAllSIBusMembers();
                final Iterator<SIBusMember> busMembersIter = busMembers.iterator();
                while(busMembersIter.hasNext()) {
                    SIBusMember busMember = busMembersIter.next();
                    SIBusMessagingEngine dsHomeMsgEngine=busMember.getSIBusMessagingEngine(dsHomeStr);
                    if(dsHomeMsgEngine != null) {
                        durableSubscriptionHome = dsHomeMsgEngine;
                        break;
                    }
                }
            }
        }
        return durableSubscriptionHome;
    }
    
    /**
     * The client id for this resource.
     * @return The client id for this resource.
     * @throws WBMManagementException problem supplying requested data
     */
    public String getClientId() throws WBMManagementException {
        // A null property leaves the cache empty, so each later call queries again.
        if (clientId == null) {
            clientId = getStringAdminTaskProperty(CLIENT_ID_COMMAND_ARG);
        }
        return clientId;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbimonitor.server.configutil.AbstractConfigObject#getType()
     */
    public ManagedConfigTypes getType() {
        return ManagedConfigTypes.SI_BUS_JMS_TOPIC_CONNECTION_FACTORY;
    }

    @Override
    protected String getFactoryType() {
        return TOPIC_CONNECTION_FACTORY_TYPE;
    }
    
    /**
     * Set the durable subscription home
     * @param durableSubscriptionHome The durable subscription home to set
     * @throws WBMManagementException problem reading the messaging engine name
     */
    public void setDurableSubscriptionHome(
            SIBusMessagingEngine durableSubscriptionHome) throws WBMManagementException {
        // Only the engine name is recorded for the admin command. The engine object is cached so
        // the getter skips the bus search. A null argument throws NullPointerException before
        // anything changes.
        changedAttribute(DURABLE_SUBSCRIPTION_HOME_COMMAND_ARG, durableSubscriptionHome.getName());
        this.durableSubscriptionHome = durableSubscriptionHome;
    }
    
    /**
     * Set the ClientID for this JMS topic connection factory.
     * @param clientId The ClientID to use
     */
    public void setClientId(String clientId) {
        // The change is recorded before the cache, so the next create or modify sends the new
        // client ID.
        changedAttribute(CLIENT_ID_COMMAND_ARG, clientId);
        this.clientId = clientId;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The getters may issue admin commands. Only WBMManagementException falls back to the
        // short form, which shows the failure, the real config object and the session.
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("{Type=").append(
                    getClass().getName().substring(
                            getClass().getName().lastIndexOf('.') + 1))
                    .append(", ");
            sb.append("Name=").append(getName()).append(", ");
            sb.append("Description=").append(getDescription()).append(", ");
            sb.append("JndiName=").append(getJndiName()).append(", ");
            sb.append("ClientId=").append(getClientId()).append(", ");
            sb.append("Bus=").append(getBus()).append(", ");
            sb.append("DurableSubscriptionHome=").append(
                    getDurableSubscriptionHome()).append(", ");
            sb.append("AuthAlias=").append(getAuthAlias()).append(", ");
            sb.append("TranRecoveryAuthAlias=").append(
                    getTransactionRecoveryAuthAlias()).append(", ");
            sb.append("ContainerAuthAlias=").append(
                    getContainerAuthAlias()).append(", ");
            sb.append("PersistentReliability=").append(
                    getPersistentReliability()).append(", ");
            sb.append("NonPersistentReliability=").append(
                    getNonPersistentReliability()).append(", ");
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

}
