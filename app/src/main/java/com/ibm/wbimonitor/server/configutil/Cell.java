package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.observationmgr.lifecycle.SerializableComponent;
import com.ibm.wbimonitor.server.configutil.interfaces.ApplicationMappingTarget;
import com.ibm.wbimonitor.server.configutil.interfaces.EventInfrastructureProviderParent;
import com.ibm.wbimonitor.server.configutil.interfaces.IConfigObject;
import com.ibm.wbimonitor.server.configutil.interfaces.SIBusJMSQueueConnectionFactoryParent;
import com.ibm.wbimonitor.server.configutil.interfaces.SIBusJMSQueueParent;
import com.ibm.wbimonitor.server.configutil.interfaces.SIBusJMSTopicParent;
import com.ibm.wbimonitor.server.configutil.interfaces.SIBusParent;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.wbimonitor.server.configutil.interfaces.SecurityParent;
import com.ibm.wbimonitor.server.configutil.interfaces.WorkManagerParent;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;
import com.ibm.ws.security.util.AuthData;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.ObjectName;

/**
 * Represents a managed WAS Cell which possibly has 0 or more Nodes of any kind.
 * 
 */
public class Cell extends ScopeImpl<IConfigObject> implements Scope, EventInfrastructureProviderParent, SIBusParent, SIBusJMSQueueParent, SIBusJMSTopicParent, SIBusJMSQueueConnectionFactoryParent, SecurityParent, WorkManagerParent {
    /**
     * Top-level scope. It has no parent, its JNDI prefix is "cell", and its WAS scope string is
     * "WebSphere:cell=<name>".
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";

    private static final Logger logger = Logger.getLogger(Cell.class.getName());

    /** 
     * Name for the attribute that represents the this cell is a distributed cell or distributed standalone server cell.
     */
    public static final String CELL_TYPE_ATTRIBUTE_NAME = "cellType";
    
    /**
     * Dummy instance
     */
    public final static Cell DUMMY = new Cell();

    /**
     * Group 3 (server name) runs to the next '+' or the end, so any trailing text after the server
     * name becomes part of it. Example: "WebSphere:cell=c1,node=n1,server=s1" gives node "n1" and
     * server "s1".
     */
    private static final Pattern SERVER_APPLICATION_MODULE_MAPPING_PATTERN = Pattern.compile("^WebSphere:cell=([^,]+),node=([^,]+),server=([^\\+]+).*");
    /**
     * The cell name cannot contain a comma, so a server string (",node=" after the cell) never
     * matches here. At most one of the two patterns fits a segment. Example:
     * "WebSphere:cell=c1,cluster=cl1" gives cluster "cl1".
     */
    private static final Pattern CLUSTER_APPLICATION_MODULE_MAPPING_PATTERN = Pattern.compile("^WebSphere:cell=([^,]+),cluster=([^\\+]+).*");

    /**
     * Returns the Cell for the given connection and session.
     */
    public static Cell getCell(ConfigServiceConnection pCfgServiceConnection, Session pSession) throws WBMManagementException {
        return ConfigObjectFactory.INSTANCE.getCell(pCfgServiceConnection, pSession);
    }

    /**
     * Private constructor for Dummy instance
     */
    private Cell() {
        super();
    }

    protected Cell(final ObjectName pObjectName, final Session pSession, final ConfigServiceConnection pCfgConn) {
        super(pObjectName, pSession, pCfgConn);
    }

    public String toString() {
        StringBuilder ret;
        try {
            // Listing applications may query the config service on first use and fills the
            // application cache as a side effect. A failure produces the error form instead of
            // throwing.
            ret = new StringBuilder().append("{").
                append("Type=").append(getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1)).append(", ").
                append("Name=").append(getName()).append(", ").
                append("Applications=").append(listAllApplications()).append(", ").
                append("Persisted=").append(isPersisted()).append(", ").
                append("Changed=").append(isChanged()).append(", ").
                append("Session=").append(getSession()).
                append("}");
        } catch (WBMManagementException wbmme) {
            FFDCFilter.processException(wbmme, getClass().getName(), "0001", this);
            ret = new StringBuilder().append("{").
                append("Type=").append(getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1)).append(", ").
                append("ERROR DURING RETREIVAL=").append(wbmme).append(", ").
                append("Session=").append(getSession()).
                append("}");
        }
        return ret.toString();
    }
    /**
     * Creates an SIBus with the given <code>busName</code>
     * 
     * @throws WBMManagementException
     *             If a SIBus with the same name already exists.
     * @throws WBMManagementException
     *             If some other error occurs.
     */
    public SIBus createSIBus(String pBusName) throws WBMManagementException {
        // Duplicate names are rejected by a lookup before construction. A second call with the
        // same name throws instead of creating a second bus.
        if (getSIBus(pBusName) == null) {
            return new SIBus(pBusName, this);
        } else { // SIBus with that name already exists!
            throw new WBMManagementException("SIBus with name \"" + pBusName + "\" already exists!");
        }
    }
    /**
     * Gets the list of Application Mapping Targets for the given {@link Scope}'s Application Mapping configuration values.
     */
    public List<ApplicationMappingTarget> getAllApplicationTargets(Map<String, String> pMappingsMap) throws WBMManagementException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, getClass().getName(), "getTargetMappings(Scope scope, DestinationInfo destInfo)", "Entry: mappingsMap=" + pMappingsMap);
        }
        List<ApplicationMappingTarget> ret = new ArrayList<ApplicationMappingTarget>();
        // if there's some application mapping configuration, then process each app
        if (pMappingsMap != null && !pMappingsMap.isEmpty()) {
            // For each target mapping, figure out the scope that it references and add the scope to the list of scopes
            for (Map.Entry<String, String> mapping : pMappingsMap.entrySet()) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, getClass().getName(), "getTargetMappings(Scope scope, DestinationInfo destInfo)", "Match on " + mapping);
                }
                // Targets from every mapping are concatenated in map iteration order. Targets
                // repeated across mappings are not removed.
                List<ApplicationMappingTarget> targets = listApplicationMappingTargets(mapping.getValue());
                if (targets != null) {
                    ret.addAll(targets);
                } else { // Unknown mapping pattern found
                    throw new WBMManagementException("Unable to locate ApplicationMappingTarget for " + mapping + "!");
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, getClass().getName(), "getTargetMappings(Scope scope, DestinationInfo destInfo)", "Exit: ret=" + ret);
        }
        return ret;
    }

    /**
     * Parses one mapping value into targets. A segment that fits neither pattern is skipped
     * without error, so "" or "foo" yields an empty list.
     */
    protected List<ApplicationMappingTarget> listApplicationMappingTargets(final String pMappingString) throws WBMManagementException {
        List<ApplicationMappingTarget> ret = new ArrayList<ApplicationMappingTarget>();
        // Multiple target mappings are separated with a "+" for that configuration
        for (String lClusterOrServer : pMappingString.split("\\+")) {
            // lClusterOrServer should be in the format of "WebSphere:cell=<cellName>,node=<nodeName>,server=<serverName>"
            //                      OR be in the format of "WebSphere:cell=<cellName>,cluster=<clusterName>"
            // check to see if the mapping target is a server
            Matcher serverMatcher = SERVER_APPLICATION_MODULE_MAPPING_PATTERN.matcher(lClusterOrServer);
            if (serverMatcher.matches()) {
                // The cell group is not checked against this Cell; only the node and server names
                // are used for the lookup.
                Node node = getNode(serverMatcher.group(2));
                if (node == null) {
                    throw new WBMManagementException("Unable to locate Node \"" + serverMatcher.group(2) + "\" for " + lClusterOrServer + "!");
                }
                ret.add(node.getServer(serverMatcher.group(3)));
            }
            // check to see if the mapping target is a cluster
            Matcher clusterMatcher = CLUSTER_APPLICATION_MODULE_MAPPING_PATTERN.matcher(lClusterOrServer);
            if (clusterMatcher.matches()) {
                ret.add(getCluster(clusterMatcher.group(2)));
            }
        }
        return ret;
    }
    /**
     * Attempts to find and return a Cluster with the given <code>pClusterName</code>.
     * 
     * @param pClusterName
     *            The unique name of the desired Cluster
     * @return The first Cluster with the given name or <code>null</code> if none was found with that name.
     * @throws WBMManagementException
     *             If there was an error during retrieval or more than 1 Cluster with the same name was found.
     */
    public Cluster getCluster(final String pClusterName) throws WBMManagementException {
        return (Cluster) getChild(ManagedConfigTypes.CLUSTER, pClusterName);
    }

    /**
     * Override base method to return "cell", as this is the first/top part of all cell-scoped values.
     */
    @Override
    public String getFullyQualifiedJndiPrefix() throws WBMManagementException {
        // Root of every fully qualified JNDI prefix. Cluster builds on it to give
        // "cell/clusters/<name>", which the JNDI patterns below parse back.
        return "cell";
    }

    /**
     * @return The unique name of this Cell.
     */
    public String getName() throws WBMManagementException {
        return getUniqueAttributeValue();
    }

    /**
     * Attempts to find and return a Node with the given <code>pNodeName</code>.
     * 
     * @param pNodeName
     *            The unique name of the desired Node.
     * @return The first Node with the given name or <code>null</code> if none was found with that name.
     * @throws WBMManagementException
     *             If there was an error during retrieval or more than 1 Node with the same name was found.
     */
    public Node getNode(final String pNodeName) throws WBMManagementException {
        return (Node) getChild(ManagedConfigTypes.NODE, pNodeName);
    }

    /**
     * There is no parent for Cell objects.
     * {@inheritDoc}
     */
    public ObjectName getParentObjectName(ObjectName pObjectName, ConfigServiceConnection pConnection, Session pSession) throws WBMManagementException {
        // Cell is the top of the hierarchy, so callers walking up stop on this null.
        return null;
    }

    /**
     * Attempts to find and return a Security object associated with this Cell.
     * 
     * @return The Security object associated with this Cell.
     * @throws WBMManagementException
     *             If there was an error during retrieval.
     */
    public Security getSecurity() throws WBMManagementException {
        // Only the first Security child is returned. An empty list makes get(0) throw
        // IndexOutOfBoundsException instead of returning null.
        return (Security) listAllChildrenOfType(ManagedConfigTypes.SECURITY).get(0);
    }

    /**
     * {@inheritDoc}
     */
    public SIBus getSIBus(final String pName) throws WBMManagementException {
        return (SIBus) getChild(ManagedConfigTypes.SI_BUS, pName);
    }

    /**
     * {@inheritDoc}
     */
    public ManagedConfigTypes getType() {
        return ManagedConfigTypes.CELL;
    }

    /**
     * @return a List of all Clusters of this Cell.
     * @throws WBMManagementException
     *             If there was an error during retrieval
     */
    @SuppressWarnings("unchecked")
    public List<Cluster> listAllClusters() throws WBMManagementException {
        return (List<Cluster>) listAllChildrenOfType(ManagedConfigTypes.CLUSTER);
    }

    /**
     * @return a List of all Nodes of this Cell.
     * @throws WBMManagementException
     *             If there was an error during retrieval
     */
    @SuppressWarnings("unchecked")
    public List<Node> listAllNodes() throws WBMManagementException {
        return (List<Node>) listAllChildrenOfType(ManagedConfigTypes.NODE);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public List<SIBus> listAllSIBuses() throws WBMManagementException {
        return (List<SIBus>) listAllChildrenOfType(ManagedConfigTypes.SI_BUS);
    }
    
    /**
     * @return a List of all UnknownConfigObjectType objects.
     * @throws WBMManagementException
     *             If there was an error during retrieval
     */
    @SuppressWarnings("unchecked")
    public List<UnknownConfigObjectType> listAllUnknownConfigObjects() throws WBMManagementException {
        return (List<UnknownConfigObjectType>) listAllChildrenOfType(ManagedConfigTypes.UNKNOWN);
    }

    /**
     * All "top-level" Scopes (like Cell) will return all of their Nodes via this command.
     * {@inheritDoc}
     */
    public List<Node> listNodes() throws WBMManagementException {
        // A cell owns its nodes directly, so its node list is all nodes, unlike Cluster, which
        // derives nodes from its members.
        return listAllNodes();
    }

    /**
     * Invokes "reload" on all DataSourceCfgHelper MBeans, running as the system identity.
     * 
     * @throws WBMManagementException
     *             If the privileged action fails
     */
    public void refreshAllJNDI() throws WBMManagementException {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAllJNDI()", "Entry");
        }
        try {
            // Failures inside run that escape the per-MBean catch (building the ObjectName,
            // queryNames) arrive wrapped in PrivilegedActionException and are rethrown as
            // WBMManagementException.
            ContextManagerFactory.getInstance().runAsSystem(new PrivilegedExceptionAction<Object>() {
                public Object run() throws Exception {
                    // reload every DataSourceCfgHelper MBean; a failure on one is logged and the rest are still reloaded
                    ObjectName datasourceCfgHelper = new ObjectName("WebSphere:type=DataSourceCfgHelper,*");
                    for (ObjectName onOfOne : getCfgConn().queryNames(datasourceCfgHelper)) {
                        if (logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAllJNDI()", "reloading mbean: " + onOfOne);
                        }
                        try {
                            // Null params and signature invoke the no-argument "reload" operation.
                            getCfgConn().invoke(onOfOne, "reload", null, null);
                        } catch (Exception e) {
                            // Inside the anonymous action, this and getClass() refer to the
                            // action, not the Cell, so FFDC and log entries carry the anonymous
                            // class name.
                            FFDCFilter.processException(e, getClass().getName(), "0003", this);
                            if (logger.isLoggable(WsLevel.FINE)) {
                                logger.logp(WsLevel.FINE, getClass().getName(), "refreshAllJNDI()", "Stack", e);
                            }
                        }
                        if (logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAllJNDI()", "reloaded  mbean: " + onOfOne);
                        }
                    }
                    return null;
                }
            });
        } catch (PrivilegedActionException e) {
            FFDCFilter.processException(e, getClass().getName(), "0002", this);
            throw new WBMManagementException(e);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAllJNDI()", "Exit");
        }
    }

    /**
     * Pushes the persisted authentication aliases to all SecurityAdmin MBeans via "updateAuthDataCfg", running as the system identity.
     * 
     * @throws WBMManagementException
     *             If the privileged action fails
     */
    public void refreshAuthAliases() throws WBMManagementException {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAuthAliases()", "Entry");
        }
        try {
            ContextManagerFactory.getInstance().runAsSystem(new PrivilegedExceptionAction<Object>() {
                public Object run() throws Exception {
                    // Only persisted aliases are sent, so aliases created but not yet saved are
                    // left out. If two aliases share a name, the later one in list order replaces
                    // the earlier in the map.
                    List<AuthenticationAlias> currentValues = AuthenticationAlias.listAllAuthenticationAliases(getCfgConn(), getSession());
                    Map<String, AuthData> authDataMap = new HashMap<String, AuthData>();
                    for (AuthenticationAlias aldias : currentValues) {
                        if (aldias.isPersisted()) {
                            authDataMap.put(aldias.getAlias(), new AuthData(aldias.getUserID(), aldias.getPassword()));
                        }
                    }
                    // hand the alias map to every SecurityAdmin MBean; a failure on one is logged and the rest are still updated
                    ObjectName securityAdmins = new ObjectName("WebSphere:type=SecurityAdmin,*");
                    for (ObjectName onOfOne : getCfgConn().queryNames(securityAdmins)) {
                        if (logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAuthAliases()", "reloading mbean: " + onOfOne);
                        }
                        try {
                            // The signature string must name the operation's declared parameter
                            // type for JMX to select the operation. The map is built as a HashMap
                            // to match it.
                            getCfgConn().invoke(onOfOne, "updateAuthDataCfg", new Object[] {
                                authDataMap
                            }, new String[] {
                                "java.util.HashMap"
                            });
                        } catch (Exception e) {
                            FFDCFilter.processException(e, getClass().getName(), "0008", this);
                            if (logger.isLoggable(WsLevel.FINE)) {
                                logger.logp(WsLevel.FINE, getClass().getName(), "refreshAuthAliases()", "Stack", e);
                            }
                        }
                        if (logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAuthAliases()", "reloaded  mbean: " + onOfOne);
                        }
                    }
                    return null;
                }
            });
        } catch (PrivilegedActionException e) {
            FFDCFilter.processException(e, getClass().getName(), "0004", this);
            throw new WBMManagementException(e);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAuthAliases()", "Exit");
        }
    }

    /**
     * As the top-level ConfigObject, Cell is designated as the proxy responsible for retrieving the SerializableComponent for a given <code>pRepositoryGuid</code>.
     * 
     * @param pRepositoryGuid
     *            The String representing the Repository GUID to be used to locate the SerializableComponent.
     * @return The SerializableComponent for this Repository GUID.
     * @throws WBMManagementException
     *             If there is an error retrieving the SerializableComponent.
     */
    public SerializableComponent retrieveProductInfo(String pRepositoryGuid) throws WBMManagementException {
        return getCfgConn().retrieveProductInfo(pRepositoryGuid);
    }

    /**
     * Match order matters. The node pattern also matches server names, with rest
     * "servers/<s>/...", and the cell pattern matches every "cell/..." name. So the server pattern
     * is tested first and the cell pattern last.
     */
    private static final Pattern CELL_FULLY_QUALIFIED_JNDI_PATTERN = Pattern.compile("^cell/(.+)");
    private static final Pattern NODE_FULLY_QUALIFIED_JNDI_PATTERN = Pattern.compile("^cell/nodes/([^/]+)/(.+)");
    private static final Pattern SERVER_FULLY_QUALIFIED_JNDI_PATTERN = Pattern.compile("^cell/nodes/([^/]+)/servers/([^/]+)/(.+)");
    private static final Pattern CLUSTER_FULLY_QUALIFIED_JNDI_PATTERN = Pattern.compile("^cell/clusters/([^/]+)/(.+)");

    /**
     * Determines the scope that the given <code>jndiName</code> applies to and then returns that {@link Scope} object.
     */
    protected Scope getScopeOfFullyQualifiedJndiName(String pJndiName) throws WBMManagementException {
        if (pJndiName == null) {
            return null;
        }
        Matcher matcher = null;
        // if the name is Server-scoped, then parse the node and server names out of the jndi name and return the value of the server identified
        matcher = SERVER_FULLY_QUALIFIED_JNDI_PATTERN.matcher(pJndiName);
        // The server pattern needs text after the server name, so "cell/nodes/n1/servers/s1" alone
        // falls through to the node branch.
        if (matcher.matches()) {
            Node node = getNode(matcher.group(1));
            if (node == null) { // if the node cannot be found, then no scope exists for the JNDI name, so return null.
                return null;
            }
            // Returns null when the node exists but has no server of that name.
            return node.getServer(matcher.group(2));
        }
        // the name is Node-scoped, so parse the nodeName out of the jndi name and return the value of the node identified
        matcher = NODE_FULLY_QUALIFIED_JNDI_PATTERN.matcher(pJndiName);
        if (matcher.matches()) {
            return getNode(matcher.group(1));
        }
        // the name is Cluster-scoped, so parse the clusterName out of the jndi name and return the value of the cluster identified
        matcher = CLUSTER_FULLY_QUALIFIED_JNDI_PATTERN.matcher(pJndiName);
        if (matcher.matches()) {
            return getCluster(matcher.group(1));
        }
        // the name is Cell-scoped, so return the cell
        matcher = CELL_FULLY_QUALIFIED_JNDI_PATTERN.matcher(pJndiName);
        if (matcher.matches()) {
            // The cell is looked up through the factory for this object's connection and session
            // rather than returning this.
            return Cell.getCell(getCfgConn(), getSession());
        }
        // the name is not fully qualified in any known way
        return null;
    }

    /**
     * Strips the scope part, using the same pattern order as getScopeOfFullyQualifiedJndiName.
     * Example: "cell/nodes/n1/servers/s1/jdbc/ds" becomes "jdbc/ds". A name that is not fully
     * qualified is returned unchanged, and null stays null.
     */
    protected String stripFullyQualifiedPartOfJndiName(final String pJndiName) {
        if (pJndiName == null) {
            return null;
        }
        Matcher matcher = null;
        // the name is Server-scoped, so strip the node and server part
        matcher = SERVER_FULLY_QUALIFIED_JNDI_PATTERN.matcher(pJndiName);
        if (matcher.matches()) {
            return matcher.group(3);
        }

        // the name is Node-scoped, so strip the node name
        matcher = NODE_FULLY_QUALIFIED_JNDI_PATTERN.matcher(pJndiName);
        if (matcher.matches()) {
            return matcher.group(2);
        }

        // the name is Cluster-scope, so strip the cluster name
        matcher = CLUSTER_FULLY_QUALIFIED_JNDI_PATTERN.matcher(pJndiName);
        if (matcher.matches()) {
            return matcher.group(2);
        }

        // the name is Cell-scoped, so strip the "cell/" prefix
        matcher = CELL_FULLY_QUALIFIED_JNDI_PATTERN.matcher(pJndiName);
        if (matcher.matches()) {
            return matcher.group(1);
        }

        return pJndiName;
    }

    /**
     * Cell objects are referred to by "cell" in the WAS infrastructure.
     */
    public String getWASScope() throws WBMManagementException {
        // Example: "WebSphere:cell=c1". Cluster appends ",cluster=<name>" to this, matching the
        // mapping format parsed above.
        return "WebSphere:cell=" + getName();
    }

    /**
     * Lazily loaded cache of the Applications in this Cell, filled by {@link Cell#listAllApplications()}.
     */
    private List<Application> applications = null;

    /**
     * The cache is filled once and this class never resets it, so applications installed later are
     * not seen through this instance.
     */
    public List<Application> listAllApplications() throws WBMManagementException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, getClass().getName(), "listAllApplications", "Entry");
        }
        if (applications == null) {
            try {
                // The cache field is assigned before loading. If loading fails part way, the cache
                // is cleared so later calls load again.
                applications = new ArrayList<Application>();
                // The empty Hashtable passes no options. The cast assumes a Vector of application
                // names.
                Vector<String> vAppNames = (Vector<String>) getCfgConn().getAppManagement().listApplications(new Hashtable<Object, Object>(), getWorkspaceId());
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, getClass().getName(), "listAllApplications", "WAS says appNames are: " + vAppNames);
                }
                for (String appName : vAppNames) {
                    applications.add(new Application(this, appName));
                }
                // add any installed EventService application
                try {
                    // EventService is added from a separate lookup. An AdminException from that
                    // lookup counts as "not installed", not as a failure.
                    if (getCfgConn().getAppManagement().getApplicationInfo("EventService", new Hashtable<Object, Object>(), getWorkspaceId()) != null)
                        applications.add(new Application(this, "EventService"));
                } catch (AdminException e) {
                    // a missing EventService application is not an error; it is just logged at the FINE level and processing continues.
                    if (logger.isLoggable(WsLevel.FINE)) {
                        logger.logp(WsLevel.FINE, getClass().getName(), "listAllApplications", "The {0} application was not found.", "EventService");
                    }
                }
            } catch (Exception e) {
                FFDCFilter.processException(e, getClass().getName(), "0005", this);
                applications = null;
                // WBMManagementException passes through as is; every other exception is wrapped
                // once.
                throw e instanceof WBMManagementException ? (WBMManagementException) e : new WBMManagementException(e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, getClass().getName(), "listAllApplications", "Exit: ret=" + applications);
        }
        // The caller gets a read-only view, so the cached list cannot be changed from outside.
        return Collections.unmodifiableList(applications);
    }

    /**
     * Gets the application with the specified name
     * 
     * @param pApplicationName
     *            The name of the application to get
     * @return The application or <code>null</code> if it cannot be found with the given name
     */
    public Application getApplication(String pApplicationName) throws WBMManagementException {
        List<Application> apps = listAllApplications();
        if (apps != null) {
            for (Application app : apps) {
                // Exact, case-sensitive name match; a null name never matches, so null is
                // returned.
                if (app.getName().equals(pApplicationName)) {
                    return app;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first application named "EventService", or null if none was listed.
     */
    public Application getCEIApplication() throws WBMManagementException {
        for (Application application : listAllApplications()) {
            if ("EventService".equals(application.getName()))
                return application;
        }
        return null;
    }

    /**
     * Override getBranchDisplayString() to also include the display string for this cell's applications.
     */
    @Override
    public String getBranchDisplayString(final String pIndent) {
        // Retrieval errors are written into the display string instead of being thrown, so the
        // rest of the tree can still be shown.
        String ret = super.getBranchDisplayString(pIndent);
        try {
            for (Application app : listAllApplications()) {
                ret += app.getDisplayString(pIndent + "    ");
            }
        } catch (WBMManagementException e) {
            FFDCFilter.processException(e, getClass().getName(), "0007", this, new Object[] {
                pIndent
            });
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, getClass().getName(), "getBranchDisplayString", "Stack", e);
            }
            ret += pIndent + "Error during retrieval!  " + e + "\n";
        }
        return ret;
    }

    /**
     * Lazily loaded type of this Cell, read from its 'cellType' attribute.
     */
    private CellType cellType = null;

    /**
     * Enumeration values utilized to represent the type of this Cell. The Cell will have a unique 'cellType' attribute identifying the type of cell.
     */
    public static enum CellType {
        /**
         * Distributed cells have the cellType value "DISTRIBUTED".
         */
        DISTRIBUTED,
        /**
         * Standalone server cells have the cellType value "STANDALONE".
         */
        STANDALONE
    }

    /**
     * @throws WBMManagementException
     *             If the cellType attribute cannot be retrieved.
     */
    public CellType getCellType() throws WBMManagementException {
        // A null attribute leaves the cache empty, so the attribute is read again on the next
        // call. valueOf accepts only the exact constant names and throws IllegalArgumentException
        // otherwise.
        if (cellType == null) {
            String cellTypeStr = getStringAttribute(CELL_TYPE_ATTRIBUTE_NAME);
            if (cellTypeStr != null) {
                cellType = CellType.valueOf(cellTypeStr);
            }
        }
        return cellType;
    }

    public boolean isStandAloneServer() throws WBMManagementException {
        // An unknown (null) cell type counts as not standalone.
        return CellType.STANDALONE.equals(getCellType());
    }

}
