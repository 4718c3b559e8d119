/*
 * Represents one server inside a node's configuration and acts as the scope and parent for the
 * resources kept under it: JMS queues, queue connection factories, activation specifications, work
 * managers, JDBC and event infrastructure providers, the SI bus service and security settings.
 * Named children are found with getChild by type and name and listed with listAllChildrenOfType,
 * and most create methods look a name up first and refuse duplicates. The WAS scope, JNDI prefix
 * and query predicate are built by joining this server's name to values taken from the parent
 * node. Bundle states are fetched under the system identity by a helper that belongs to the parent
 * node.
 */
package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.server.configutil.interfaces.ApplicationMappingTarget;
import com.ibm.wbimonitor.server.configutil.interfaces.EventInfrastructureProviderParent;
import com.ibm.wbimonitor.server.configutil.interfaces.OsgiPluginRuntimeDescriptor;
import com.ibm.wbimonitor.server.configutil.interfaces.RuntimeMBeanHost;
import com.ibm.wbimonitor.server.configutil.interfaces.SIBusJMSQueueConnectionFactoryParent;
import com.ibm.wbimonitor.server.configutil.interfaces.SIBusJMSQueueParent;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.wbimonitor.server.configutil.interfaces.SecurityParent;
import com.ibm.wbimonitor.server.configutil.interfaces.WorkManagerParent;
import com.ibm.websphere.management.Session;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.security.PrivilegedActionException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * AbstractConfigObject that represents the server managed object.
 * 
 */
public class Server extends AbstractConfigObject<Node> implements Scope, EventInfrastructureProviderParent,
    SIBusJMSQueueParent, SIBusJMSQueueConnectionFactoryParent, SecurityParent, 
    WorkManagerParent, ApplicationMappingTarget, RuntimeMBeanHost, 
    OsgiPluginRuntimeDescriptor {
  public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
  @SuppressWarnings("unused")
  private final static Logger logger = Logger.getLogger(Server.class.getName());
  /**
   * This is a shared instance of Server whose sole purpose is for use by listAllServers.
   */
  public static final Server DUMMY = new Server();
  
  /**
   * Lists all persisted Servers.
   *
   * @return
   * @throws WBMManagementException
   */
  @SuppressWarnings("unchecked")
  public static List<Server> listAllServers(ConfigServiceConnection connection, Session session) throws WBMManagementException {
    // The connection and session passed in decide where the servers are read from, and DUMMY
    // contributes only its type.
    return (List<Server>) DUMMY.listAllPersistedOfThisType(connection, session);
  }
  
  /**
   * This private constructor is only for use by a static, final, dummy/type holder object--
   * <b><i>not</i></b> by production code.
   */
  private Server() {
    super();
  }

  /**
   * This constructor is only for use by a listor instantiating an existing, persisted server
   *
   * @param objectName ObjectName of an existing, persisted server
   */
  public Server(ObjectName objectName, Node parent) {
    super(objectName, parent);
  }

  /** 
   * {@inheritDoc}
   */
  public SIBusJMSQueue createSIBJMSQueue(String name) throws WBMManagementException {
    // Checks for an existing queue of the same name first, so a repeated name fails with
    // WBMManagementException instead of building a second SIBusJMSQueue.
    if (this.getSIBusJMSQueue(name) == null) {
      return new SIBusJMSQueue(name, this);
    } else {
      throw new WBMManagementException("SIBusJMSQueue with name \"" + name
          + "\" already exists!");
    }
  }
  
  /** 
   * {@inheritDoc}
   */
  public SIBusJMSQueueConnectionFactory createSIBusJMSQueueConnectionFactory(String name) throws WBMManagementException {
    // Uses the same duplicate check as queue creation, keyed on the connection-factory name.
    if (this.getSIBusJMSQueueConnectionFactory(name) == null) {
      return new SIBusJMSQueueConnectionFactory(name, this);
    } else {
      throw new WBMManagementException("SIBusJMSQueueConnectionFactory with name \"" + name
          + "\" already exists!");
    }
  }

  /** 
   * {@inheritDoc}
   */
  public WorkManager createWorkManager(String workManagerName) throws WBMManagementException {
    // Lookup-then-create: a null from getWorkManager is the only path to a new WorkManager with
    // this server as its parent.
    WorkManager retval = this.getWorkManager(workManagerName);
    if (retval == null) {
      retval = new WorkManager(workManagerName, this);
    } else {
      throw new WBMManagementException("WorkManager with name \"" + workManagerName
          + "\" already exists!");
    }
    return retval;
  }

  /** 
   * {@inheritDoc}
   */
  public void deleteSIBusJMSQueue(SIBusJMSQueue jmsQueue) throws WBMManagementException {
    this.removeChild(jmsQueue);
  }
  
  /** 
   * {@inheritDoc}
   */
  public void deleteSIBusJMSQueueConnectionFactory(SIBusJMSQueueConnectionFactory jmsQcf) throws WBMManagementException {
    this.removeChild(jmsQcf);
  }

  /** 
   * {@inheritDoc}
   */
  public void deleteWorkManager(WorkManager workManager) throws WBMManagementException {
    this.removeChild(workManager);
  }
  
  /** 
   * {@inheritDoc}
   */
  public EventInfrastructureProvider getEventInfrastructureProvider() throws WBMManagementException {
    // Fetched under the fixed name "EventInfrastructureProvider", so it finds a provider only if
    // it carries exactly that name; listAllEventInfrastructureProviders returns every one
    // regardless of name.
    return (EventInfrastructureProvider) getChild(ManagedConfigTypes.EVENT_INFRASTRUCTURE_PROVIDER, "EventInfrastructureProvider");
  }

  public String getFullyQualifiedJndiPrefix() throws WBMManagementException {
    // Appends this server's segment to the node's prefix: a node prefix "P" and server "server1"
    // give "P/servers/server1".
    return getParent().getFullyQualifiedJndiPrefix() + "/servers/" + this.getName();
  }

  public JDBCProvider getJDBCProvider(String name) throws WBMManagementException {
    return (JDBCProvider) getChild(ManagedConfigTypes.JDBC_PROVIDER, name);
  }

  public String getName() throws WBMManagementException {
    // The name comes from the inherited unique-attribute value, and the scope, JNDI prefix and
    // query predicate are all built from it.
    return getUniqueAttributeValue();
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public ObjectName getParentObjectName(ObjectName myName, ConfigServiceConnection theConnection, Session aSession)
  throws WBMManagementException {
    return getParentObjectNameHelper(myName, "parent", theConnection, aSession);
  }

  /** 
   * {@inheritDoc}
   */
  public SIBusService getSIBusService() throws WBMManagementException {
    // Takes the first child of the SI bus service type; an empty list makes get(0) throw
    // IndexOutOfBoundsException rather than return null. isSIBusServiceEnabled and
    // setSIBusServiceEnabled both go through here.
    return (SIBusService) listAllChildrenOfType(ManagedConfigTypes.SI_BUS_SERVICE).get(0);
  }

  /** 
   * {@inheritDoc}
   */
  public Security getSecurity() throws WBMManagementException {
    // Returns the first Security child and behaves like getSIBusService on an empty list; Security
    // declares no unique attribute, so type alone picks it.
    return (Security) listAllChildrenOfType(ManagedConfigTypes.SECURITY).get(0);
  }

  /** 
   * {@inheritDoc}
   */
  public SIBusJMSQueue getSIBusJMSQueue(String busName) throws WBMManagementException {
    return (SIBusJMSQueue) getChild(ManagedConfigTypes.SI_BUS_JMS_QUEUE, busName);
  }
  
  /** 
   * {@inheritDoc}
   */
  public SIBusJMSQueueConnectionFactory getSIBusJMSQueueConnectionFactory(String taskQcfName) throws WBMManagementException {
    return (SIBusJMSQueueConnectionFactory) getChild(ManagedConfigTypes.SI_BUS_JMS_QUEUE_CONNECTION_FACTORY, taskQcfName);
  }

  /** 
   * {@inheritDoc}
   */
  public ManagedConfigTypes getType() {
    return ManagedConfigTypes.SERVER;
  }

  /** 
   * {@inheritDoc}
   */
  public WorkManager getWorkManager(String workManagerName) throws WBMManagementException {
    return (WorkManager) this.getChild(ManagedConfigTypes.WORK_MANAGER, workManagerName);
  }
  
  /** 
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  public List<EventInfrastructureProvider> listAllEventInfrastructureProviders() throws WBMManagementException {
    return (List<EventInfrastructureProvider>) this.listAllChildrenOfType(ManagedConfigTypes.EVENT_INFRASTRUCTURE_PROVIDER);
  }

  @SuppressWarnings("unchecked")
  public List<JDBCProvider> listAllJDBCProviders() throws WBMManagementException {
    return (List<JDBCProvider>) this.listAllChildrenOfType(ManagedConfigTypes.JDBC_PROVIDER);
  }
  
  /** 
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  public List<SIBusJMSQueueConnectionFactory> listAllSIBusJMSQueueConnectionFactories() throws WBMManagementException {
    return (List<SIBusJMSQueueConnectionFactory>) this.listAllChildrenOfType(ManagedConfigTypes.SI_BUS_JMS_QUEUE_CONNECTION_FACTORY);
  }
  
  /** 
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  public List<SIBusJMSQueue> listAllSIBusJMSQueues() throws WBMManagementException {
    return (List<SIBusJMSQueue>) this.listAllChildrenOfType(ManagedConfigTypes.SI_BUS_JMS_QUEUE);
  }

  /** 
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  public List<WorkManager> listAllWorkManagers() throws WBMManagementException {
    return (List<WorkManager>) this.listAllChildrenOfType(ManagedConfigTypes.WORK_MANAGER);
  }

  /** 
   * {@inheritDoc}
   */
  public List<Node> listNodes() throws WBMManagementException {
    // A server has one node, so this is a one-element list holding the parent; Arrays.asList makes
    // it fixed-size, so add or remove throws.
    return  Arrays.asList(this.getParent());
  }
  
  public ObjectName getWorkManagerProvider() throws WBMManagementException {
    // Works on raw ObjectNames from the persisted configuration rather than wrapped config objects
    // and returns the first child of type "WorkManagerProvider"; if there is none, get(0) throws.
    return listAllPersistedChildConfigObjectsOfType("WorkManagerProvider").get(0);
  }

  /** 
   * {@inheritDoc}
   */
  public String getWASScope() throws WBMManagementException {
    String retval = null;
    // Extends the node's scope: parent scope "S" and server "server1" give "S,server=server1".
    retval = getParent().getWASScope() + ",server=" + getName();
    return retval;
  }
  
  /** 
   * {@inheritDoc}
   */
  public Boolean isSIBusServiceEnabled() throws WBMManagementException {
    return getSIBusService().getEnable();
  }

  /** 
   * {@inheritDoc}
   */
  public void setSIBusServiceEnabled(Boolean isEnabled) throws WBMManagementException {
    getSIBusService().setEnable(isEnabled);
  }
  
  /** 
   * {@inheritDoc}
   */
  public void deleteSIBusJMSActivationSpecification(SIBusJMSActivationSpecification jmsAs) throws WBMManagementException{
    this.removeChild(jmsAs);
  }

  /** 
   * {@inheritDoc}
   */
  public SIBusJMSActivationSpecification getSIBusJMSActivationSpecification(String name) throws WBMManagementException{
    return (SIBusJMSActivationSpecification) getChild(ManagedConfigTypes.SI_BUS_JMS_ACTIVATION_SPECIFICATION, name);
  }

  /** 
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  public List<SIBusJMSActivationSpecification> listAllSIBusJMSActivationSpecifications() throws WBMManagementException {
    return (List<SIBusJMSActivationSpecification>) this.listAllChildrenOfType(ManagedConfigTypes.SI_BUS_JMS_ACTIVATION_SPECIFICATION);
  }

  /** 
   * {@inheritDoc}
   */
  public SIBusJMSActivationSpecification createSIBusJMSActivationSpecification(String name) throws WBMManagementException {
    // Unlike the other create methods, an existing specification of the same name is returned
    // instead of rejected, so a second call with "as1" hands back the lookup result.
    SIBusJMSActivationSpecification jmsAs = getSIBusJMSActivationSpecification(name);
    if (jmsAs == null) {
      jmsAs = new SIBusJMSActivationSpecification(name, this);
    }
    return jmsAs; 
  }

  public Integer getCurrentBundleState(String bundleName) throws UnableToPerformInquiryException {
    // Wraps the one name in a single-element list and takes element 0 of the returned states, so
    // the result is the state for that name.
    return getCurrentBundleStates(Arrays.asList(bundleName)).get(0);
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  public List<Integer> getCurrentBundleStates(List<String> bundleNames) throws UnableToPerformInquiryException {
    List<Integer> retval = null;
    
    try {
      // The query runs under the system identity through runAsSystem, using an inner
      // CurrentBundleStateGetter of the parent Node bound to this server and the requested names;
      // the result is cast to a list of Integer states.
      retval =
        (List<Integer>)ContextManagerFactory.getInstance().runAsSystem(getParent().new CurrentBundleStateGetter(this, bundleNames));
    } catch (PrivilegedActionException e) {
      // A PrivilegedActionException is recorded through FFDC with this object and the bundle names
      // as data, then rethrown wrapped as UnableToPerformInquiryException, so on failure callers
      // get no list at all.
      FFDCFilter.processException(e, getClass().getName(), "0004", this, new Object[] {bundleNames});
      throw new UnableToPerformInquiryException(e);
    }
    
    return retval;
  }

  /** 
   * {@inheritDoc}
   */
  public String getQueryNamePredicate() throws WBMManagementException {
    // Builds a name predicate from the node and this server's name: node "n1" and server "s1" give
    // "node=n1,process=s1".
    return new StringBuilder()
    .append("node")
    .append("=")
    .append(this.getParent().getName())
    .append(",")
    .append("process")
    .append("=")
    .append(getName())
    .toString();
  }

  /** 
   * {@inheritDoc}
   */
  public Node getNode() throws WBMManagementException {
    // Returns the same object as getParent(), under the node-facing name.
    return this.getParent();
  }
}
