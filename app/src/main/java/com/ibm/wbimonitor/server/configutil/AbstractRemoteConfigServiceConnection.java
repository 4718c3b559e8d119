/*
 * Connects to a remote WebSphere administrative endpoint and exposes its config,
 * application-management, MBean and admin-task services behind the ConfigServiceConnection
 * interface. Every service is built lazily from one AdminClient. That client is either passed in
 * or created on first use from host, port, optional credentials and the connector type a subclass
 * supplies through getConnectorType. Admin commands, product info and node queries go through an
 * AdminTaskForwarder that is looked up once over that client and then cached. Failures the
 * forwarder reports inside its results are rethrown as WBMManagementException. Node queries first
 * check the remote MBean version and return null when that check fails.
 */
package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.observationmgr.lifecycle.AdminTaskException;
import com.ibm.wbimonitor.observationmgr.lifecycle.AdminTaskForwarder;
import com.ibm.wbimonitor.observationmgr.lifecycle.AdminTaskForwarderReturn;
import com.ibm.wbimonitor.observationmgr.lifecycle.AdminTaskForwarderUtils;
import com.ibm.wbimonitor.observationmgr.lifecycle.SerializableComponent;
import com.ibm.wbimonitor.util.VersionComparison;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminClientFactory;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppManagement;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceProxy;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

import javax.management.InstanceNotFoundException;
import javax.management.ObjectName;

public abstract class AbstractRemoteConfigServiceConnection implements ConfigServiceConnection {

    /** Copyright notice */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";

    private static final Logger logger = Logger.getLogger(AbstractRemoteConfigServiceConnection.class.getName());

    /**
     * hostname we are talking to
     */
    private String hostname = null;

    /**
     * port number we talk to
     */
    private String portNumber = null;

    /**
     * is this a secure connection?
     */
    private boolean isSecure = false;

    /**
     * username if secure
     */
    private String username = null;

    /**
     * password if secure
     */
    private String password = null;

    /**
     * Cached copy for reuse
     */
    private ConfigService cfg = null;

    /**
     * Cached copy for reuse
     */
    private AdminClient client = null;

    /**
     * Cached proxy, built from the shared AdminClient on the first getAppManagement call.
     */
    private AppManagement appManagement = null;

    /**
     * Filled by the first successful getAdminTaskForwarder lookup; getWASVersionOnNode reads this
     * field directly.
     */
    private AdminTaskForwarder forwarder = null;

    /**
     * Wraps an existing AdminClient, so hostname, port and credentials stay null. getAdminClient
     * does not build its own client while this one is non-null.
     */
    public AbstractRemoteConfigServiceConnection(AdminClient client) {
        this.client = client;
    }

    /**
     * Create a connection to a remote configMBean (unsecure)
     * 
     * @param hostname
     *            to login to
     * @param portNumber
     *            to reach at hostname
     */
    public AbstractRemoteConfigServiceConnection(String hostname, String portNumber) {
        this.isSecure = false;
        this.hostname = hostname;
        this.portNumber = portNumber;
    }

    /**
     * Create a connection to a remote configMBean (secure)
     * 
     * @param hostname
     *            to login to
     * @param portNumber
     *            to reach at hostname
     * @param username
     *            to login with
     * @param password
     *            on remote system
     */
    public AbstractRemoteConfigServiceConnection(String hostname, String portNumber, String username, String password) {
        // Delegates host and port, then switches to secure mode so that getAdminClient adds
        // securityEnabled, username and password to the connector properties.
        this(hostname, portNumber);
        this.isSecure = true;
        this.username = username;
        this.password = password;
    }

    public <ReturnType> ReturnType executeAdminCommand(Session session, String command, Class<ReturnType> returnType, Map<String, Object> parameters, 
            Object targetObject) throws WBMManagementException {
        // A null session is rejected before any remote work is done.
        if(session == null) {
            throw new IllegalArgumentException("Session may not be null!");
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "call(Session session, String command, Map parameters, Object targetObject)", "Entry: command=" + command
                            + "  parameters=" + parameters
                            + "  targetObject=" + targetObject);
        }

        // Every command goes through the cached forwarder, which is looked up over the AdminClient
        // on first use.
        AdminTaskForwarderReturn cmdResult =
            getAdminTaskForwarder().call(session, command, parameters, targetObject);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "call(Session session, String command, Map parameters, Object targetObject)",
                        "returned from remote call");
        }

        // A remote failure comes back inside the result rather than being thrown, so it is
        // rethrown here wrapped in WBMManagementException.
        if (cmdResult.getException() != null) {
            Exception theException = cmdResult.getException();

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.getClass().getName(), "call(Session session, String command, Map parameters, Object targetObject)",
                            "remote call returned an exception ", theException);
            }

            throw new WBMManagementException(theException);
        }

        // A null return value is passed through as null whatever returnType was requested.
        if (cmdResult.getRetval() == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.getClass().getName(), "call(Session session, String command, Map parameters, Object targetObject)",
                        "Exit: ret=null");
            }
            return null;
        }

        // The runtime type is checked before casting. For example, with returnType String.class
        // and a result of Integer 5, the else branch throws with the message: Command result "5"
        // produced "class java.lang.Integer", not java.lang.String.
        if (returnType.isInstance(cmdResult.getRetval())) {
            if (logger.isLoggable(WsLevel.FINER)) {
                // Object arrays are expanded with Arrays.toString so the log shows their elements
                // instead of the array identity.
                logger.logp(WsLevel.FINER, this.getClass().getName(), "call(Session session, String command, Map parameters, Object targetObject)",
                        "Exit: retType=" + cmdResult.getRetval().getClass().getName()
                                + " retVal=" + 
                                ((cmdResult.getRetval() instanceof Object[])?
                                        Arrays.toString((Object[])cmdResult.getRetval()):
                                        cmdResult.getRetval()));
            }
                        
            return returnType.cast(cmdResult.getRetval());            
        }
        else {
            throw new WBMManagementException("Command result \"" + cmdResult.getRetval()
                                             + "\" produced \"" + cmdResult.getRetval().getClass()
                                             + "\", not " + returnType.getName() );
        }
    }

    public SerializableComponent retrieveProductInfo(String string) throws WBMManagementException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "retrieveProductInfo", "Entry: product=" + string);
        }
        SerializableComponent toReturn = null;
        // Delegates straight to the forwarder. Unlike executeAdminCommand, there is no result
        // object here to unwrap.
        toReturn = getAdminTaskForwarder().retrieveProductInfo(string);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "retrieveProductInfo", "Exit: ret=" + toReturn);
        }
        return toReturn;
    }

    public String getNodeMetadataProperty(String nodeName, String propertyName)
        throws WBMManagementException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "getNodeMetadataProperty", "Entry: nodeName=" + nodeName
                + " propertyName=" + propertyName);
        }
        String toReturn = null;

        if (!VersionComparison.checkVersion(getAdminTaskForwarder().retrieveMBeanVersion(), 
                "6.2.0.0")) 
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.getClass().getName(), "getNodeMetadataProperty", 
                    "CrossCell side doesn't support this call.  It is v" + getAdminTaskForwarder().retrieveMBeanVersion());
            }
            return null;
        }

        AdminTaskForwarderReturn result =
            getAdminTaskForwarder().getNodeMetadataProperty(nodeName, propertyName);
        // On success the result value is cast to String; a failure carried in the result is
        // wrapped and thrown.
        if (result.getException() == null) {
            toReturn = (String) result.getRetval();
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.getClass().getName(), "getNodeMetadataProperty", "Exit: ret=" + toReturn);
            }
            return toReturn;
        }
        else {
            Exception theException = result.getException();
            throw new WBMManagementException(theException);
        }
    }

    public String getWASVersionOnNode(String nodeName) throws WBMManagementException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "getWASVersionOnNode", "Entry: nodeName=" + nodeName);
        }
        String toReturn = null;
        
        // Same gate as in getNodeMetadataProperty, but the version is checked against 6.1.1.0.
        if (!VersionComparison.checkVersion(getAdminTaskForwarder().retrieveMBeanVersion(), 
                "6.1.1.0")) 
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.getClass().getName(), "getWASVersionOnNode", 
                    "CrossCell side doesn't support this call.  It is v" + getAdminTaskForwarder().retrieveMBeanVersion());
            }
            return null;
        }            
        
        // Uses the field directly, relying on the version check above: it called
        // getAdminTaskForwarder, which has already filled the field.
        AdminTaskForwarderReturn result = forwarder.getWASVersionOnNode(nodeName);
        if (result.getException() == null) {
            toReturn = (String) result.getRetval();

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, this.getClass().getName(), "getWASVersionOnNode", "Exit: ret=" + toReturn);
            }
            
            return toReturn;
        }
        else {
            Exception theException = result.getException();
            throw new WBMManagementException(theException);
        }
    }

    /**
     * Looks up the forwarder over getAdminClient once and caches it. A lookup failure is recorded
     * with FFDC and wrapped, and the field stays null, so the next call tries the lookup again.
     */
    private AdminTaskForwarder getAdminTaskForwarder() throws WBMManagementException {
        if (this.forwarder == null) {
            try {
                if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, this.getClass().getName(), "getAdminTaskForwarder", "Entry: doing lookup");
                }
                this.forwarder = AdminTaskForwarderUtils.getAdminTaskForwarder(getAdminClient());
                
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, this.getClass().getName(), "getAdminTaskForwarder", "Exit: did lookup ret == null is "
                        + (this.forwarder == null));
                }
            }
            catch (AdminTaskException e) {
                FFDCFilter.processException(e, this.getClass().getName(), "0001", this);
                throw new WBMManagementException(e);
            }
        }
        else {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "getAdminTaskForwarder", "returning cached");
            }
        }
        return forwarder;
    }

    public AdminClient getAdminClient() throws WBMManagementException {
        if (this.client == null) {
            // Setup JMX properties
            Properties props = new Properties();
            props.setProperty("cacheDisabled", "true");

            // Host and port come from the constructor, and the connector type comes from the
            // subclass.
            props.setProperty("host", hostname);
            props.setProperty("port", portNumber);
            props.setProperty("type", getConnectorType());

            // Credentials are added only for connections built with the secure constructor.
            if (isSecure) {
                props.setProperty("securityEnabled", "true");
                props.setProperty("username", username);
                props.setProperty("password", password);
            }

            try {
                // The created client is cached, so every service built later shares this
                // connection. A ConnectorException leaves client null, so a later call tries
                // again.
                this.client = AdminClientFactory.createAdminClient(props);
            }
            catch (ConnectorException e) {
                FFDCFilter.processException(e, this.getClass().getName(), "0002", this);
                throw new WBMManagementException(e);
            }
        }
        return this.client;
    }

    /**
     * Always throws. supportsGetAdminService returns false to match, so callers should check it
     * first.
     */
    public AdminService getAdminService() throws WBMManagementException {
        // throw exception that we require getAdminClient()
        throw new WBMManagementException(this.getClass().getName()
                                         + " does not support \"getAdminService()\".  Use \"getAdminClient()\".");
    }

    /**
     * Builds the JMX proxy once over the shared client. Any exception, including one raised while
     * creating the client, is recorded with FFDC and wrapped.
     */
    public AppManagement getAppManagement() throws WBMManagementException {
        if (this.appManagement == null) {
            try {
                appManagement = AppManagementProxy.getJMXProxyForClient(getAdminClient());
            }
            catch (Exception e) {
                FFDCFilter.processException(e, this.getClass().getName(), "0003", this);
                throw new WBMManagementException(e);
            }
        }
        return appManagement;
    }

    /**
     * Creates the proxy once and reuses it. Each of the two possible exceptions gets its own FFDC
     * probe id before being wrapped.
     */
    public ConfigService getConfigService() throws WBMManagementException {
        if (this.cfg == null) {
            try {
                cfg = new ConfigServiceProxy(getAdminClient());
            }
            catch (InstanceNotFoundException e) {
                FFDCFilter.processException(e, this.getClass().getName(), "0004", this);
                throw new WBMManagementException(e);
            }
            catch (ConnectorException e) {
                FFDCFilter.processException(e, this.getClass().getName(), "0005", this);
                throw new WBMManagementException(e);
            }
        }
        return cfg;
    }

    /**
     * @return type as used by AdminClientFactory.createAdminClient()
     */
    protected abstract String getConnectorType();

    /**
     * Passes the MBean operation straight to the AdminClient. Any exception is recorded with FFDC
     * together with the target name, operation, parameters and signature, then wrapped.
     */
    public Object invoke(ObjectName dmgrAdminObjectName, String operationName, Object[] params, String[] signature)
        throws WBMManagementException
    {
        try {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "invoke", "Using the AdminClient");
            }

            return getAdminClient().invoke(dmgrAdminObjectName, operationName, params, signature);
        }
        catch (Exception e) {
            FFDCFilter.processException(e, this.getClass().getName(), "0006", this, new Object[] {dmgrAdminObjectName,
                                                                                                  operationName, params, signature});

            throw new WBMManagementException(e);
        }
    }

    public boolean isRemote() {
        return true;
    }

    public Set<ObjectName> queryNames(ObjectName nameFilter) throws WBMManagementException {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, this.getClass().getName(), "queryNames", "Using the AdminClient");
        }

        try {
            // A null query expression means every MBean whose name matches the filter is returned.
            return getAdminClient().queryNames(nameFilter, null);
        }
        catch (ConnectorException e) {
            FFDCFilter.processException(e, this.getClass().getName(), "0007", this, new Object[] {nameFilter});

            throw new WBMManagementException(e);
        }
    }

    /**
     * These flags mirror the getters above: getAdminService is the only one that is unsupported.
     */
    public boolean supportsGetAdminClient() {
        return true;
    }

    public boolean supportsGetAdminService() {
        return false;
    }

    public boolean supportsGetAppManagement() {
        return true;
    }

    public boolean supportsGetConfigService() {
        return true;
    }

    // it would be nice if we didn't have a printable toString...
    @Override
    public String toString() {
        // The password is masked unless the showpassword system property, read by
        // Boolean.getBoolean, is set to true. The type label is a fixed string and does not change
        // with the subclass.
        return "{type=RMIConfigService,hostname=" + hostname + "," +
               "portNumber=" + portNumber + "," +
               "username=" + username + "," +
               "password=" + (Boolean.getBoolean("com.ibm.wbimonitor.observationmgr.showpassword") ? password : "*****") + "," +
               "supportsConfigService=" + supportsGetConfigService() + "," +
               "supportsGetAdminClient="+ supportsGetAdminClient() + "," +
               "supportsGetAdminService="+ supportsGetAdminService() + "," +
               "supportsGetAppManagement="+ supportsGetAppManagement() + "," +
               "isRemote=" + isRemote() + "," +
               "}";
    }

}
