package com.ibm.wbimonitor.observationmgr.lifecycle;

import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppManagement;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/**
 * <p>
 * Simple utilities wrapping the ConfigService to make getting ObjectId's and
 * their properties easier for the wsadmin user.
 */
public class WsadminUtils {

   public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2009.";
   /** Logger */
   private static final Logger logger = Logger.getLogger(WsadminUtils.class
         .getName(), "com.ibm.wbimonitor.observationmgr.lifecycle.omAdminMessages");


   /**
    * Gets a WsadminUtils instance that is in the current VM.
    * @return the new WsadminUtils instance
    */
   public static WsadminUtils getLocalWsadminUtils(){

      return new WsadminUtils();

   }

   /** Internally held ConfigService */
   protected ConfigService cfg = null;

   /** Internally held connection to differentiate between local and remote. */
   protected ConfigServiceConnection cfgConn = null;

   /** AppManagement, only need one per WsadminUtils */
   private AppManagement appManagement = null;

   /**
    * Constructor - uses a local connection and the local ConfigService.
    */
   public WsadminUtils() {

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "WsadminUtils()",
               "local creation");

      // A local instance pairs a local connection with the factory ConfigService of the current
      // VM.
      this.cfgConn   = new LocalConfigServiceConnection();
      this.cfg       = ConfigServiceFactory.getConfigService();
   }

   /**
    * Constructor for when you have some other kind of connection,
    * but know how to get a config service from it.
    *
    * @param cfgConn the connection to build from
    * @throws MMManagementException if the connection doesn't generate a ConfigService.
    */
   public WsadminUtils(ConfigServiceConnection cfgConn) throws MMManagementException {

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "WsadminUtils(ConfigServiceConnection)",
               "configConn="+cfgConn);

      this.cfgConn = cfgConn;

      // The instance is rejected up front, so cfg is never null once construction succeeds.
      if(cfgConn.supportsGetConfigService()) {

         this.cfg = cfgConn.getConfigService();

      } else {

         throw new MMManagementException(
              "ConfigServiceConnection must support ConfigService " +
                 "to make WsadminUtils work.");

      }

   }

   /**
    * Gets the eventGroupProfileList object at the given scope.
    * @param session the session for the current session
    * @param scope the scope to find the eventGroupProfileList at
    *       (ex. cluster scope for mycluster)
    * @param nameAsStored how the given eventGroupProfileList name will be stored in config
    * @return the ObjectName of the eventGroupProfileList.
    * @throws ConfigServiceException
    * @throws ConnectorException 
    */
   public ObjectName getEventGroupProfileList(
         Session    session,
         Scope      scope,
         String     nameAsStored) throws ConfigServiceException, ConnectorException {

      // The searcher gives the key path for the scope. The keys added next go after it, because
      // getId walks keys in insertion order and the provider must be found before the list inside
      // it.
      LinkedHashMap ids = scope.getSearcher();

      //add the eventInfra obj 
      ids.put("EventInfrastructureProvider", "EventInfrastructureProvider");

      //actually search
      ids.put("EventGroupProfileList", nameAsStored);
      // getId returns null when any level of the path is missing, including the provider.
      ObjectName ret = getId(null, ids, session);

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(),
               "getEventGroupProfileList(Session session, Scope scope, String eventGroupProfileListName)",
               "Exit.  ret="+ret);

      return ret;

   }

   /**
    * Gets all eventGroupProfileLists.
    * @param session config service session associated with scope (can be null)
    * @return the objectnames found.
    * @throws ConfigServiceException
    * @throws ConnectorException 
    */
   public ObjectName[] getAllEventGroupProfileLists(final Session session) throws ConfigServiceException, ConnectorException {

      // A single key with no scope path searches every EventGroupProfileList in the configuration.
      LinkedHashMap ids = new LinkedHashMap();

      //set value to be blank for query so we always get something
      ids.put("EventGroupProfileList", "");

      //actually search
      ObjectName[] ret = getAllIds(null, ids, session);

      //log for fun!
      if (ret != null) {

         //log the scope, if finest
         for (ObjectName objectName : ret) {

            // The Scope is built for each result even when FINEST logging is off. The attribute
            // read below happens only when logging is enabled.
            Scope   scope = new Scope(objectName);

            if (logger.isLoggable(WsLevel.FINEST))
               logger.logp(WsLevel.FINEST, getClass().getName(),
                     "getAllEventGroupProfileLists(Session session)",
                     "found "+getAttribute(session, objectName, "name")+" at scope: "+scope);
         }
      }

      //log related to the method call (high level)
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(),
               "getAllEventGroupProfileLists(Session session)",
               "Exit.  ret="+StringUtil.stringify(ret));


      //actually return at the end
      return ret;

   }

   /**
    * Gets the event group of the given name.
    * @param session
    * @param eventGroupProfileList
    * @param name
    * @return the event group object name if it exists.  null is it doesn't
    * @throws ConfigServiceException
    * @throws ConnectorException
    */
   public ObjectName getEventGroup(Session session, ObjectName eventGroupProfileList, final String name)
      throws ConfigServiceException, ConnectorException {

      ObjectName eventGroupProfileType = null;
      ObjectName[] eventGroupProfileInstances = null;

      //get the event group list
      eventGroupProfileType = ConfigServiceHelper.createObjectName(null, "EventGroupProfile", null);

      eventGroupProfileInstances = cfg.queryConfigObjects(session,
            eventGroupProfileList,
            eventGroupProfileType,
            null);

      //search for the event group
      for (int i = 0; i < eventGroupProfileInstances.length; i++) {

         // Looks for the first profile whose "eventGroupName" equals the requested name. The
         // result of a duplicated name depends on query order.
         if ( ( (String) cfg.getAttribute(session, eventGroupProfileInstances[i],
               "eventGroupName")).equals(name)) {

            return eventGroupProfileInstances[i];
         }
      }

      // A missing group gives null, not an exception.
      return null;
   }

   /**
    * Creates a cei custom filter event group.  It is NOT saved.
    *
    * @param session
    * @param eventGroupProfilelist
    * @param info
    * @return the new event group
    * @throws ConnectorException
    * @throws AdminException
    */
   public ObjectName createCEICustomFilterEventGroup(
         Session session,
         ObjectName eventGroupProfilelist,
         CEICustomFilterEventGroupInfo info
         ) throws ConnectorException, AdminException {

      ObjectName eventGroup = null;

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(),
               "createEventGroup(Session session, ObjectName eventGroupProfileList)",
               "Entry: session="+session+" eventGroupProfileList="+eventGroupProfilelist+" info="+ info);

      //check on the eventGroupProfileList
      if (eventGroupProfilelist == null)
         throw new IllegalArgumentException("eventGroupProfileList cannot be null.");


      // Only the config object is created. It is held in the session until save(session) is
      // called.
      String egpType = "EventGroupProfile";

      //the compatibility mode does not apply if we're proprietary...  be polite and set it anyways

      //create the list used for the transmission property in the event group
      AttributeList egCompatibilityModeAttribute = new AttributeList();
      egCompatibilityModeAttribute.add(
            new Attribute("description", "Compatibility mode with previous event service transmission protocol"));
      egCompatibilityModeAttribute.add(
            new Attribute("name", "compatibilityMode"));
      egCompatibilityModeAttribute.add(
            new Attribute("type", "java.lang.Boolean"));
      egCompatibilityModeAttribute.add(
            new Attribute("required", new Boolean(false)));
      // In the custom-filter group, compatibility mode is always the string "false".
      egCompatibilityModeAttribute.add(
            new Attribute("value", "false"));

      List egrcRttList = new LinkedList();
      egrcRttList.add(egCompatibilityModeAttribute);

      //create the property naming the custom filter class
      AttributeList egCustomFilterClassAttribute = new AttributeList();
      egCustomFilterClassAttribute.add(
            new Attribute("description", "Fully qualified name of a custom event selector filter class"));
      egCustomFilterClassAttribute.add(
            new Attribute("name", "customEventSelectorFilterClass"));
      egCustomFilterClassAttribute.add(
            new Attribute("type", "java.lang.String"));
      egCustomFilterClassAttribute.add(
            new Attribute("required", new Boolean(false)));
      egCustomFilterClassAttribute.add(
            new Attribute("value", info.getFilterClassname()));

      egrcRttList.add(egCustomFilterClassAttribute);

      //create the list used in the event group creation
      AttributeList egpRttList = new AttributeList();
      // "propertySet" wraps a "resourceProperties" list, and each entry of that list is one
      // AttributeList describing a single property.
      egpRttList.add(new Attribute("resourceProperties", egrcRttList));

      AttributeList egpAttrList = new AttributeList();

      egpAttrList.add(
            new Attribute("eventGroupName", info.getName()));
      egpAttrList.add(
            new Attribute("eventSelectorString", info.getSelectorString()));
      // The custom-filter group sets persistEvents to false explicitly. The stock-filter group
      // leaves it unset.
      egpAttrList.add(
            new Attribute("persistEvents", Boolean.FALSE));
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(),
               "createEventGroup(Session session, ObjectName eventGroupProfileList)",
               "Deploying alternate event selector: "+
               info.getSelectorString());

      // Added last, after the logging of the selector, so the attribute list is complete before
      // createConfigData.
      egpAttrList.add(
            new Attribute("propertySet", egpRttList));

      //create the event group!
      eventGroup = cfg.createConfigData(
            session,
            eventGroupProfilelist,
            "eventGroupProfiles",
            egpType,
            egpAttrList);

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(),
               "createEventGroup(Session session, ObjectName eventGroupProfileList)",
               "Exit.  retval="+eventGroup);

      return eventGroup;
   }

   /**
    * Creates a cei stock filter event group.  It is NOT saved.
    *
    * @param session
    * @param eventGroupProfilelist
    * @param info
    * @return the new event group
    * @throws ConnectorException
    * @throws AdminException
    */
   public ObjectName createCEIStockFilterEventGroup(
         Session session,
         ObjectName eventGroupProfilelist,
         CEIStockFilterEventGroupInfo info
         ) throws ConnectorException, AdminException {

      ObjectName eventGroup = null;

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(),
               "createEventGroup(Session session, ObjectName eventGroupProfileList)",
               "Entry: session="+session+" eventGroupProfileList="+eventGroupProfilelist+" info="+ info);

      //check on the eventGroupProfileList
      if (eventGroupProfilelist == null)
         throw new IllegalArgumentException("eventGroupProfileList cannot be null.");


      String egpType = "EventGroupProfile";

      //create the list used for the transmission property in the event group
      AttributeList egCompatibilityModeAttribute = new AttributeList();
      egCompatibilityModeAttribute.add(
            new Attribute("description", "Compatibility mode with previous event service transmission protocol"));
      egCompatibilityModeAttribute.add(
            new Attribute("name", "compatibilityMode"));
      egCompatibilityModeAttribute.add(
            new Attribute("type", "java.lang.Boolean"));
      egCompatibilityModeAttribute.add(
            new Attribute("required", new Boolean(false)));
      // The value is the negation of isTransportAsXML, given as a string: XML transport stores
      // "false" and non-XML stores "true".
      egCompatibilityModeAttribute.add(
            new Attribute("value", ""+(!info.isTransportAsXML())));

      List egrcRttList = new LinkedList();
      egrcRttList.add(egCompatibilityModeAttribute);

      //create the list used in the event group creation
      AttributeList egpRttList = new AttributeList();
      egpRttList.add(new Attribute("resourceProperties", egrcRttList));

      AttributeList egpAttrList = new AttributeList();

      egpAttrList.add(
            new Attribute("eventGroupName", info.getName()));

      //extract the selector string
      egpAttrList.add(
            new Attribute("eventSelectorString", info.getSelectorString()));
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(),
               "createEventGroup(Session session, ObjectName eventGroupProfileList)",
               "Deploying alternate event selector: "+
               info.getSelectorString());
      egpAttrList.add(
            new Attribute("propertySet", egpRttList));

      //create the event group!
      eventGroup = cfg.createConfigData(
            session,
            eventGroupProfilelist,
            "eventGroupProfiles",
            egpType,
            egpAttrList);

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(),
               "createEventGroup(Session session, ObjectName eventGroupProfileList)",
               "Exit.  retval="+eventGroup);

      return eventGroup;
   }

   /**
    * Removes event group
    * @param session
    * @param eventGroupProfileList
    * @param name the name of the event group
    * @return boolean true if found and deleted.  False when not removed
    * @throws ConfigServiceException
    * @throws ConnectorException
    */
   public boolean removeEventGroup(Session session, ObjectName eventGroupProfileList, final String name)
      throws ConfigServiceException, ConnectorException {

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(),
               "removeEventGroup(Session session, ObjectName eventGroupProfileList, String name)",
               "Entry: session="+session+" eventGroupProfileList="+eventGroupProfileList+" name="+ name);

      if(eventGroupProfileList == null)
         throw new IllegalArgumentException("eventGroupProfileList cannot be null.");

      //look for the right eventGroup
      ObjectName eg = getEventGroup(session, eventGroupProfileList, name);

      //remove it if we found it!
      if (eg != null) {

         // The deletion stays pending in the session until save.
         cfg.deleteConfigData(session, eg);

         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                  "removeEventGroup(Session session, ObjectName eventGroupProfileList, String name)",
                  "Exit.  removed");

         return true;
      }

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(),
               "removeEventGroup(Session session, ObjectName eventGroupProfileList, String name)",
               "Exit.  not removed");

      return false;
   }

   /**
    * Creates a distribution queue for the given event group.
    * @param session
    * @param eventGroupProfile
    * @param info
    * @throws ConfigServiceException
    * @throws ConnectorException
    */
   public void createDistributionQueue(
         Session session,
         ObjectName eventGroupProfile,
         DistributionQueueInfo info)
   throws ConfigServiceException, ConnectorException {

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(),
               "createDistributionQueue(Session session, ObjectName eventGroupProfile, DistributionQueueInfo info)",
               "Entry: session="+session+" eventGroupProfile="+eventGroupProfile+" info="+ info);

      if (eventGroupProfile == null)
         throw new IllegalArgumentException("eventGroupProfile cannot be null.");


      String eventGroupProfileListType = "DistributionQueue";


      AttributeList distributionQueueAttrList = new AttributeList();

      distributionQueueAttrList.add(
            new Attribute("queueConnectionFactoryJNDIName", info.queueFactoryJndi));
      distributionQueueAttrList.add(
            new Attribute("queueJNDIName", info.queueJndi));


      // The queue is created under the profile's "distributionQueues" attribute. The returned
      // object name is not kept.
      cfg.createConfigData(
            session,
            eventGroupProfile,
            "distributionQueues",
            eventGroupProfileListType,
            distributionQueueAttrList);

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(),
               "createDistributionQueue(Session session, ObjectName eventGroupProfile, DistributionQueueInfo info)",
               "Exit");

   }

   /**
    * Puts a work manager in for the Work Manager Provider of the given scope.
    * @param session
    * @param scope
    * @param info
    * @return the workmanager (may already exist)
    * @throws ConfigServiceException
    * @throws ConnectorException
    */
   public ObjectName createWorkManager(Session session, Scope scope, final WorkManagerInfo info)
      throws ConfigServiceException, ConnectorException {

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
               "createWorkManager(Session session, Scope scope, WorkManagerInfo info)",
               "Entry");

      // The lookup is by name, so calling this again returns the existing work manager and leaves
      // its attributes unchanged.
      ObjectName ret = getWorkManager(session, scope, info.getName());

      //ret was not found, so we need to create the work manager
      if (ret == null) {

         String workManagerInfoType = "WorkManagerInfo";

         ObjectName wmProvider = getWorkManagerProvider(session, scope);

         AttributeList workManagerInfoAttrList = new AttributeList();

         workManagerInfoAttrList.add(
               new Attribute("name", info.getName()));
         workManagerInfoAttrList.add(
               new Attribute("description", info.getDescription()));
         workManagerInfoAttrList.add(
               new Attribute("jndiName", info.getJndi()));

         // The queue size is only written when given, otherwise the config default is kept. Thread
         // counts and priority are always written.
         if (info.getWorkRequestQSize() != null) {

            workManagerInfoAttrList.add(
                  new Attribute("workReqQSize", info.getWorkRequestQSize()));
         }

         workManagerInfoAttrList.add(
               new Attribute("maxThreads", new Integer(info.getMaxThreads())));
         workManagerInfoAttrList.add(
               new Attribute("minThreads", new Integer(info.getMinThreads())));
         workManagerInfoAttrList.add(
               new Attribute("numAlarmThreads", new Integer(info.getNumAlarmThreads())));
         workManagerInfoAttrList.add(
               new Attribute("threadPriority", new Integer(info.getThreadPriority())));
         workManagerInfoAttrList.add(
               new Attribute("isGrowable", new Boolean(info.isGrowable())));
         workManagerInfoAttrList.add(
               new Attribute("serviceNames", info.getServiceNames()));

         ObjectName workManagerInfo = cfg.createConfigData(
               session,
               wmProvider,
               "factories",
               workManagerInfoType,
               workManagerInfoAttrList);

         ret = workManagerInfo;


      } else {

         if (logger.isLoggable(WsLevel.FINE))
            logger.logp(WsLevel.FINE, WsadminUtils.class.getName(),
                  "createWorkManager(Session session, Scope scope, WorkManagerInfo info)",
                  "Workmanager, "+info.getName()+", already exists.");

         // The existing object is returned early, so the Exit trace below logs only new creations.
         return ret;
      }

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
               "createWorkManager(Session session, Scope scope, WorkManagerInfo info)",
               "Exit: retval="+ret);


      return ret;
   }

   /**
    * Removes the workmanager for the given scope and workmanager
    * @param session
    * @param scope
    * @param workManagerName
    * @return true if found and removed, false if already gone.
    * @throws ConfigServiceException
    * @throws ConnectorException
    */
   public boolean removeWorkManager(Session session, Scope scope, final String workManagerName)
      throws ConfigServiceException, ConnectorException {

      //find the right wm info
      ObjectName workManagerInfo = getWorkManager(session, scope, workManagerName);

      //remove it if we found it!
      if (workManagerInfo != null) {

         // The removal is not saved here. When the work manager is already gone, nothing is
         // deleted and false is returned.
         cfg.deleteConfigData(session, workManagerInfo);

         return true;
      }

      return false;
   }

   /**
    * Gets all JDBC Datasources for the give scope.
    * <p>
    * WARNING!!! This also gets the WBM Persistence Datasource.
    * @param session
    * @param scope
    * @return the OM jdbc datasources
    * @throws ConfigServiceException
    * @throws ConnectorException 
    */
   public ObjectName[] getJDBCDatasources(Session session, Scope scope)
      throws ConfigServiceException, ConnectorException {

      // An empty value is used for DataSource so that, per the getAllEventGroupProfileLists note,
      // every datasource under the scope path matches.
      LinkedHashMap ids = scope.getSearcher();
      ids.put("DataSource", "");

      ObjectName ret[] = getAllIds(null, ids, session);

      return ret;
   }

   /**
    * Obtains the datasource for the given jndi at the given scope.
    * <p>
    * WARNING!!!  This also grabs the datasource for the WBM 
    * persistence repository if the provided jndi key is the same.
    * 
    * @param session
    * @param scope
    * @param jndi
    * @return the objectname corresponding to that name
    * @throws ConfigServiceException
    * @throws ConnectorException 
    */
   public ObjectName getJDBCDatasourceByJNDIName(Session session, Scope scope, String jndi) 
      throws ConfigServiceException, ConnectorException {

      if(logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
               "getJDBCDatasourceByJNDIName",
               "Entry: scope="+scope+", jndi="+jndi);
      
            
      // getAllIds returns an empty array rather than null, so an empty scope normally ends in the
      // final "no matches" exit.
      ObjectName ontoret[] = getJDBCDatasources(session, scope);

      if(ontoret == null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
                  "getJDBCDatasourceByJNDIName",
                  "Exit: no datasource in scope");
         
         return null;
      }
      
      //go through the datasource at the scope and compare the string
      for (ObjectName o : ontoret) {
         
         String ontoJndi = (String)cfg.getAttribute(session, o, "jndiName", false);
         
         // The first datasource whose "jndiName" matches is returned. A null jndi throws only once
         // at least one datasource exists.
         if(jndi.equals(ontoJndi)) {
            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
                     "getJDBCDatasourceByJNDIName",
                     "Exit: matched "+o);
            
            return o;
         }
      }
      
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
               "getJDBCDatasourceByJNDIName",
               "Exit: no matches");
      
      return null;
   }

   /**
    * Gets the work manager provider for the given scope.
    * @param session
    * @param scope
    * @return the provider (null is not there)
    * @throws ConfigServiceException
    * @throws ConnectorException 
    */
   public ObjectName getWorkManagerProvider(Session session, Scope scope)
      throws ConfigServiceException, ConnectorException {

      LinkedHashMap ids = scope.getSearcher();
      ids.put("WorkManagerProvider", "WorkManagerProvider");

      return getId(null, ids, session);
   }

   /**
    * Gets the work manager info from the work manager provider of the given scope.
    * @param session
    * @param scope
    * @param workManagerName
    * @return the work manager object name
    * @throws ConfigServiceException
    * @throws ConnectorException 
    */
   public ObjectName getWorkManager(Session session, Scope scope, final String workManagerName)
      throws ConfigServiceException, ConnectorException {

      // The path is the scope, then its single provider, then the WorkManagerInfo with this name.
      LinkedHashMap ids = scope.getSearcher();
      ids.put("WorkManagerProvider", "WorkManagerProvider");
      ids.put("WorkManagerInfo", workManagerName);

      return getId(null, ids, session);
   }

   /**
    * Gets the cluster object id for the given scope
    * @return the cluster object id, if it exists (null when not cluster scope).
    * @throws NullPointerException if scope is null.
    */
   public ObjectName getCluster(Session session, Scope scope)
         throws ConfigServiceException, ConnectorException {

      //1 is the cluster scope
      if (scope.getScope() != 1) {

         return null;
      }

      // The scope's own searcher path ends at the cluster object itself.
      return getId(null, scope.getSearcher(), session);
   }

   /**
    * Gets the servers in the cluster object id.
    * @return the servers in the cluster, if it exists (null when not cluster scope).
    * @throws NullPointerException if scope is null.
    */
   public java.util.ArrayList<ObjectName> getClusterMembers(Session session,
                                                            Scope scope)
         throws ConfigServiceException, ConnectorException {

      //1 is the cluster scope
      if (scope.getScope() != 1) {
         return null;
      }

      ObjectName cluster = getId(null, scope.getSearcher(), session);

      // The cast assumes the "members" attribute is an ArrayList of member object names.
      return (ArrayList) ( (cfg.getAttribute(session, cluster, "members", false)));
   }

   /**
    * Takes a list of configuration keys and their values and considering the
    * root, as it is referred to in its machine name format
    * (ex. node=node01,...)
    *
    * @return the ObjectNames found mirroring the query (empty if none).
    */
   public ObjectName[] getAllIds(
         ObjectName root, LinkedHashMap<String, String> ids, Session session)
         throws ConfigServiceException, ConnectorException {

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, WsadminUtils.class.getName(),
               "getAllIds(ConfigService cfg, ObjectName root, LinkedHashMap ids, Session session)",
               "Entry: \n\troot="+root+"\n\tids="+ids+"\n\tsession="+session);

      //do serial queries, starting at root
      List lastQueryResults = new LinkedList();
      // A null root is seeded so that the first query runs with no parent, over the whole
      // configuration.
      lastQueryResults.add(root);

      // Each key/value pair descends one level: every result so far becomes the parent of the next
      // query. Insertion order in the LinkedHashMap therefore encodes the containment path from
      // the outermost type to the innermost, and reordering keys changes what is found.
      for(Iterator iter = ids.entrySet().iterator(); iter.hasNext();){

         Map.Entry pair = (Map.Entry)iter.next();
         String key = (String) pair.getKey();
         String value = (String) pair.getValue();

         ObjectName template = ConfigServiceHelper.createObjectName(null, key, value);

         List filterResults = new LinkedList();

         for (Iterator iter2=lastQueryResults.iterator(); iter2.hasNext();) {

            // All matches under all parents are kept. With two clusters and one
            // "WorkManagerProvider" each, the next key is searched under both providers.
            filterResults.addAll(
                  Arrays.asList(
                        cfg.queryConfigObjects(session, (ObjectName)iter2.next(), template, null)
                        )
                  );
         }

         lastQueryResults = filterResults;

         if (lastQueryResults.isEmpty()) {

            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
                     "getAllIds(ConfigService cfg, ObjectName root, LinkedHashMap ids, Session session)",
                     "Failure retrieving ObjectName.  No results at key="+key+
                     " value="+value+" of query"+
                     "\n\troot="+root+"\n\tids="+ids+"\n\tsession="+ session);

            // A level that yields nothing ends the walk with an empty array, so this method
            // returns no null even when nothing matches.
            return new ObjectName[0];
         }
      }

      //list to array and return
      ObjectName[] ret = (ObjectName[]) lastQueryResults.toArray(
            new ObjectName[lastQueryResults.size()]);

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, WsadminUtils.class.getName(),
               "getAllIds(ConfigService cfg, ObjectName root, LinkedHashMap ids, Session session)",
               "Exit.  ret="+StringUtil.stringify(ret));

      return ret;

   }

   /**
    * Takes a list of configuration keys and their values and considering the
    * root, as it is referred to in its machine name format
    * (ex. node=node01,...)
    *
    * @return the ObjectName found mirroring the query.
    */
   public ObjectName getId(ObjectName root, LinkedHashMap<String, String> ids, Session session)
         throws ConfigServiceException, ConnectorException {

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
               "getId(ConfigService cfg, ObjectName root, LinkedHashMap ids, Session session)",
               "Entry: \n\troot="+root+"\n\tids="+ids+"\n\tsession="+session);

      ObjectName lastQueryResult = root;

      // Same walk as getAllIds, but it follows only one branch.
      for(Iterator iter = ids.entrySet().iterator(); iter.hasNext();){

         Map.Entry pair = (Map.Entry)iter.next();
         String key = (String) pair.getKey();
         String value = (String) pair.getValue();

         ObjectName template = ConfigServiceHelper.createObjectName(null, key, value);

         ObjectName[] objectNames =
               cfg.queryConfigObjects(
                     session, lastQueryResult,
                     template, null);

         if (objectNames.length < 1) {

            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
                     "getId(ConfigService cfg, ObjectName root, LinkedHashMap ids, Session session)",
                     "Failure retrieving ObjectName.  No results at key="+key+
                     " value="+value+" of query"+
                     "\n\troot="+root+"\n\tids="+ids+"\n\tsession="+session);

            // A miss at any level returns null rather than an empty result. Callers must
            // null-check.
            return null;
         }

         // When several objects match at a level, only the first is followed and the rest are
         // ignored. Keys must be specific enough for the first match to be the wanted one.
         lastQueryResult = objectNames[0];
      }

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
               "getId(ConfigService cfg, ObjectName root, LinkedHashMap ids, Session session)",
               "Exit: ret="+lastQueryResult);

      return lastQueryResult;

   }

   /**
    * Takes a list of configuration keys and their values starting from the most
    * general scope (cell or default)
    * (ex. node=node01,...)
    *
    * @return the ObjectName found mirroring the query.
    */
   public ObjectName getId(LinkedHashMap<String, String> ids, Session session)
         throws ConfigServiceException, ConnectorException {

      // A null root starts the walk from the top of the configuration.
      return getId(null, ids, session);

   }

   /**
    * Gets an attribute from an object name.
    *
    * @param session
    * @param id
    * @param attribute
    * @return the attribute value
    * @throws ConfigServiceException
    * @throws ConnectorException 
    */
   public String getAttribute(Session session, ObjectName id, String attribute) throws 
      ConfigServiceException, ConnectorException {

      // The cast assumes a String attribute. Callers use this only for name-like attributes.
      return (String) (cfg.getAttribute(session, id, attribute));

   }

   /**
    * Sets the given attribute within the objectname.
    * No error checking here.  The object being acted upon should
    * already be known and trusted.  This will throw around all 
    * config exception nastiness from config service if anything 
    * goes wrong.
    * 
    * @param session
    * @param id
    * @param attribute
    * @param value
    */
   public void setAttribute(Session session, ObjectName id, String attribute, Object value) 
            throws ConfigServiceException, ConnectorException {
      
      // A single attribute is written as a one-element list. The change is visible in the session
      // only until save or discard.
      AttributeList list = new AttributeList(1);
      list.add(new Attribute(attribute, value));
      
      cfg.setAttributes(session, id, list);
      
   }

   /**
    * Saves the changes of the session, synchronizes the configuration and
    * then discards the session.
    * @throws MMManagementException
    */
   public void save(Session session) throws MMManagementException {

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "applyChanges()", "Entry");

      //save
      try{

         // Order matters: the session is saved first, then nodes are synchronized so they pick up
         // the saved config, and the session is discarded last. If save throws, synchronization
         // and discard are skipped and the session stays open; the caller then has to call
         // cleanupSession.
         cfg.save(session, true);

      } catch (ConfigServiceException e) {

         //pass it along
         throw new MMManagementException(e);

      } catch (ConnectorException e) {

         //pass it along
         throw new MMManagementException(e);
      }

      //synchronize everyone
      synchronizeConfig();
      
      //unlock finally
      cleanupSession(session);
      
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "applyChanges()", "Exit");

   }

   /**
    * Discards pending changes and removes session locks.
    * @param session
    * @throws MMManagementException
    */
   public void cleanupSession(Session session)
      throws MMManagementException {

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "cleanupSession()", "Entry");

      // Discard drops every unsaved change in the session, so after save it only releases the
      // session.
      try{

         //unlock all
         cfg.discard(session);

      } catch (ConfigServiceException e) {

         throw new MMManagementException(e);

      } catch (ConnectorException e) {

         throw new MMManagementException(e);
      }

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "cleanupSession()", "Exit");

   }

   /**
    * Synchronizes the configuration by invoking sync on every NodeSync mbean.
    * 
    * @throws MMManagementException
    */
   public void synchronizeConfig() throws MMManagementException {

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, getClass().getName(), "synchronizeConfig()", "Entry");

      try {
         
         // MBean queries and invocations run under the system identity, not the caller's.
         ContextManagerFactory.getInstance().runAsSystem(new PrivilegedExceptionAction<Object>() {

            public Object run() throws Exception {

            //invoke each repository sync mbean to sync the config
               try {
                  
                  // The trailing "*" makes this a pattern, matching every NodeSync mbean whatever
                  // its other key properties.
                  ObjectName nodeSyncQuery = new ObjectName(
                        "WebSphere:type=NodeSync,*");
                  
                  Set<ObjectName> nodeSyncMBeans = queryNames(nodeSyncQuery);
      
                  for (ObjectName objectName : nodeSyncMBeans) {

                     String mbeanName = "" + objectName;

                     if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, getClass().getName(), "synchronizeConfig()",
                              "syncing mbean: " + mbeanName);

                     // sync takes no parameters, hence the null params and signature.
                     invoke(objectName, "sync", null, null);

                     if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, getClass().getName(), "synchronizeConfig()",
                              "synced  mbean: " + mbeanName);
                  }

                  if (logger.isLoggable(WsLevel.INFO))
                     logger.logp(WsLevel.INFO, getClass().getName(), "synchronizeConfig()",
                           "info.0006");
                  
               } catch (MMManagementException e) {
      
                  // Query or invoke failures are logged and swallowed, so a failed synchronization
                  // does not make save fail. The first failing NodeSync mbean also stops the loop,
                  // so later nodes are not synced.
                  if (logger.isLoggable(WsLevel.WARNING))
                     logger.logp(WsLevel.WARNING, getClass().getName(), "synchronizeConfig()",
                           "warn.0001", new Object[] {e.toString()});
      
                  if (logger.isLoggable(WsLevel.FINE))
                     logger.logp(WsLevel.FINE, getClass().getName(), "synchronizeConfig()",
                           "Stack", e);
                  
               }

               return null;
            }
            
         });
         
      } catch (PrivilegedActionException e) {
         
         // Only exceptions other than MMManagementException reach here, for example a malformed
         // query pattern, and they are wrapped.
         throw new MMManagementException(e);
     }
      
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, getClass().getName(), "synchronizeConfig()", "Exit");

   }

   public void refreshDmgrJNDI() throws MMManagementException {

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, getClass().getName(), "refreshDmgrJNDI()", "Entry");

      try {
         
         ContextManagerFactory.getInstance().runAsSystem(new PrivilegedExceptionAction<Object>() {

            public Object run() throws Exception {

               //reload each dmgr datasource config helper mbean
               try {
                  
                  // The pattern limits the reload to helpers in the process named dmgr.
                  // refreshAllJNDI uses the same type without that restriction.
                  ObjectName nodeSyncQuery = new ObjectName(
                        "WebSphere:type=DataSourceCfgHelper,process=dmgr,*");
                  
                  Set<ObjectName> nodeSyncMBeans = queryNames(nodeSyncQuery);

                  for (ObjectName objectName : nodeSyncMBeans) {

                     String mbeanName = "" + objectName;

                     if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, getClass().getName(), "refreshDmgrJNDI()",
                              "syncing mbean: " + mbeanName);

                     // reload takes no parameters, hence the null params and signature.
                     invoke(objectName, "reload", null, null);

                     if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, getClass().getName(), "refreshDmgrJNDI()",
                              "synced  mbean: " + mbeanName);
                  }

               } catch (MMManagementException e) {
      
                  // As in synchronizeConfig, a failure is logged and swallowed, and the remaining
                  // helpers are skipped.
                  if (logger.isLoggable(WsLevel.WARNING))
                     logger.logp(WsLevel.WARNING, getClass().getName(), "refreshDmgrJNDI()",
                           "warn.0003", new Object[] {e.toString()});
      
                  if (logger.isLoggable(WsLevel.FINE))
                     logger.logp(WsLevel.FINE, getClass().getName(), "refreshDmgrJNDI()",
                           "Stack", e);
                  
               }      
               
               return null;
            }
         });
      } catch (PrivilegedActionException e) {
         
         throw new MMManagementException(e);
      }
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, getClass().getName(), "refreshDmgrJNDI()", "Exit");

   }

   public void refreshAllJNDI() throws MMManagementException {

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAllJNDI()", "Entry");

      try {
         
         ContextManagerFactory.getInstance().runAsSystem(new PrivilegedExceptionAction<Object>() {

            public Object run() throws Exception {

               //reload each datasource config helper mbean
               try {
                  
                  ObjectName nodeSyncQuery = new ObjectName(
                        "WebSphere:type=DataSourceCfgHelper,*");
                  
                  Set<ObjectName> nodeSyncMBeans = queryNames(nodeSyncQuery);

                  // The dmgr helper is held back and reloaded after all others. If several names
                  // match, only the last one seen is kept.
                  ObjectName dmgr = null;

                  for (ObjectName objectName : nodeSyncMBeans) {

                     String mbeanName = "" + objectName;

                     // The dmgr is recognised by a substring of the full name string, not by a
                     // key-property lookup.
                     if (mbeanName.indexOf("process=dmgr") != -1) {

                        dmgr = objectName;

                     } else {

                        if (logger.isLoggable(WsLevel.FINEST))
                           logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAllJNDI()",
                                 "reloading mbean: " + mbeanName);

                        invoke(objectName, "reload", null, null);

                        if (logger.isLoggable(WsLevel.FINEST))
                           logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAllJNDI()",
                                 "reloaded  mbean: " + mbeanName);
                     }

                  }

                  //refresh the dmgr last
                  if (dmgr != null) {

                     if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAllJNDI()",
                              "reloading dmgr: " + dmgr);

                     invoke(dmgr, "reload", null, null);

                     if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAllJNDI()",
                              "reloaded  mbean: " + dmgr);
                  }
                  
               } catch (MMManagementException e) {
      
                  if (logger.isLoggable(WsLevel.WARNING))
                     logger.logp(WsLevel.WARNING, getClass().getName(), "refreshAllJNDI()",
                           "warn.0003", new Object[] {e.toString()});
      
                  if (logger.isLoggable(WsLevel.FINE))
                     logger.logp(WsLevel.FINE, getClass().getName(), "refreshAllJNDI()",
                           "Stack", e);
                  
               }  
               
               return null;
               
            }
         });
         
      } catch (PrivilegedActionException e) {
         
         throw new MMManagementException(e);
     }

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, getClass().getName(), "refreshAllJNDI()", "Exit");

   }

   /**
    * Queries the mbean names matching the given filter, through the
    * AdminService if the connection offers one, otherwise through the AdminClient.
    *
    * @param filter the ObjectName pattern to match
    * @return the set of matching object names
    * @throws MMManagementException if the connection can't query names
    */
   public Set<ObjectName> queryNames(ObjectName filter) throws MMManagementException {

      //use the admin service if it's available
      if (cfgConn.supportsGetAdminService()) {

         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, getClass().getName(), "queryNames(ObjectName filter)",
                  "Using the AdminService");

         // The AdminService takes precedence over the AdminClient when a connection offers both.
         return cfgConn.getAdminService().queryNames(filter, null);

      }

      //use the admin client if it's available
      if (cfgConn.supportsGetAdminClient()) {

         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, getClass().getName(), "queryNames(ObjectName filter)",
                  "Using the AdminClient");

         try {
            
            return cfgConn.getAdminClient().queryNames(filter, null);
            
         } catch (ConnectorException e) {

            throw new MMManagementException(e);
         }

      }

      // Reached only when the connection offers neither AdminService nor AdminClient.
      throw new MMManagementException("This wsadmin connection cannot queryNames.");

   }

   /**
    * Invokes the operation as specified by the connection.
    * @throws MMManagementException
    */
   public Object invoke(ObjectName name, String operationName,
         Object params[], String signature[])
         throws MMManagementException {

      try {

         //use the admin service if it's available
         if (cfgConn.supportsGetAdminService()) {

            if (logger.isLoggable(WsLevel.FINEST))
               logger.logp(WsLevel.FINEST, getClass().getName(), "invoke",
                     "Using the AdminService");

            // Same precedence as queryNames. The four JMX and connector exception types below are
            // all wrapped in MMManagementException.
            return cfgConn.getAdminService().invoke(name, operationName, params, signature);

         }

         //use the admin client if it's available
         if (cfgConn.supportsGetAdminClient()) {

            if (logger.isLoggable(WsLevel.FINEST))
               logger.logp(WsLevel.FINEST, getClass().getName(), "invoke",
                     "Using the AdminClient");

            return cfgConn.getAdminClient().invoke(name, operationName, params, signature);
         }

      } catch (InstanceNotFoundException e) {

         throw new MMManagementException(e);

      } catch (MBeanException e) {

         throw new MMManagementException(e);

      } catch (ReflectionException e) {

         throw new MMManagementException(e);

      } catch (ConnectorException e) {

         throw new MMManagementException(e);

      }

      // Reached only when the connection offers neither route, because both routes return or
      // throw.
      throw new MMManagementException("This wsadmin connection cannot invoke mbean operations.");

   }

   /**
    * @return the AppManagement instance that applies to me.
    * @throws Exception
    */
   public AppManagement getAppManagement() throws Exception {

      // Created lazily once per instance and then reused. No locking is done, so two threads
      // racing here can each build a proxy.
      if (appManagement == null) {

         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, getClass().getName(), "getAppManagement",
                  "AppManagement hasn't been set yet.");

         if (!cfgConn.isRemote()) {

            if (logger.isLoggable(WsLevel.FINEST))
               logger.logp(WsLevel.FINEST, getClass().getName(), "getAppManagement",
                     "Getting local.");

            // A connection that is not remote uses the in-process server proxy. A remote one goes
            // through its AdminClient.
            appManagement = AppManagementProxy.getJMXProxyForServer();

         } else {

            if (logger.isLoggable(WsLevel.FINEST))
               logger.logp(WsLevel.FINEST, getClass().getName(), "getAppManagement",
                     "Getting remote.");

            appManagement = AppManagementProxy.getJMXProxyForClient(
                  cfgConn.getAdminClient());
         }

      }

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, getClass().getName(), "getAppManagement",
               "Returning");

      return appManagement;
   }

   /**
    * Stops application.
    *
    * @param appName
    * @throws MMManagementException
    */
   public void stopApplication(String appName)
         throws MMManagementException {

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "stopApplication",
               "Entry.  appName="+appName);

      //don't do anything if it's null
      if (appName == null) {
         
         if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,
               getClass().getName(), "stopApplication", "APPNAME WAS NULL!!!  RETURNING");
         
         // A null application name is a silent no-op, not an error.
         return;
      }

      //stop it!
      try {

         //use this for now
         AppManagement appMgr = getAppManagement();

         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, getClass().getName(), "stopApplication",
                  "issuing stop");
         
         appMgr.stopApplication(appName, null, null);

      } catch (MMManagementException e){

         // Rethrown as is, so an MMManagementException from getAppManagement is not wrapped a
         // second time.
         throw e;

      } catch (AdminException e) {

         throw new MMManagementException(e);

      } catch (Exception e) {

         throw new MMManagementException(e);

      }

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "stopApplication",
               "Exit");

   }


   /**
    * Starts application.
    *
    * @param appName
    * @throws MMManagementException
    */
   public void startApplication(String appName)
         throws MMManagementException {

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "startApplication",
               "Entry.  appName="+appName);

      //don't do anything if it's null
      if (appName == null) {

         if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,
               getClass().getName(), "startApplication", "APPNAME WAS NULL!!!  RETURNING");

         // A null application name is a silent no-op, not an error.
         return;
      }

      //start it!
      try {

         //use this for now
         AppManagement appMgr = getAppManagement();

         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, getClass().getName(), "startApplication",
                  "issuing start");
         
         appMgr.startApplication(appName, null, null);

      } catch (MMManagementException e){

         throw e;

      } catch (AdminException e) {

         throw new MMManagementException(e);

      } catch (Exception e) {

         throw new MMManagementException(e);

      }

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "startApplication",
               "Exit");

   }

   /**
    * @param session
    * @return the cell name.
    * @throws ConfigServiceException
    * @throws ConnectorException 
    * @throws MMManagementException when there is more than one cell or no cell exists.
    */
   public String getCellName(Session session)
         throws ConfigServiceException, ConnectorException, MMManagementException,
                NullPointerException {

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "getCellName",
               "Entry");

      String cellName = null;

      ObjectName[] cellNames = null;

      LinkedHashMap ids = new LinkedHashMap();
      ids.put("Cell", "");

      // The cell lookup is done without the session; only the name read below uses it.
      cellNames = getAllIds(null, ids, null);

      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, getClass().getName(), "getCellName",
               "names="+StringUtil.stringify(cellNames));

      //validate that there is at least one cell
      if (cellNames != null && cellNames.length != 0) {

         //only select from one
         if (cellNames.length > 1) {

            // Exactly one cell is required. Both more than one and none are errors, never a guess.
            throw new MMManagementException("more than one cell exists!");
         }

         //grab from the first!
         cellName = getAttribute(session, cellNames[0], "name");

      } else {

         throw new MMManagementException("no cell exists!");
      }

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "getCellName",
               "Exit. ret="+cellName);

      return cellName;
   }

   /**
    * Gets the node names for the given scope.
    * @param session
    * @param scope
    * @return list of nodes or null (if scope wasn't a cluster, cell, node or server)
    * @throws ConfigServiceException
    * @throws ConnectorException 
    */
   public List<String> getNodeNames(Session session, Scope scope) throws ConfigServiceException, 
      ConnectorException {

      if(logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "getNodeNames",
               "Entry. scope="+scope);
      
      List<String> ret = new LinkedList<String>();

      // Dispatch on the scope code. Code 1 is the cluster scope (see getCluster), and 4 is the
      // code used below for a cluster member's server scope.
      switch (scope.getScope()) {

         // Scope codes 3 and 4 already name a single node, so that node is returned without a
         // config query.
         case 3:
         case 4:

            //no worries, we're the only node!
            ret.add(scope.getNode());

            break;
            
         case 1:
            
            //get the nodes from the cluster
            ArrayList clusterMembers = getClusterMembers(session, scope);

            if (clusterMembers != null) {

               // One entry per cluster member. Members on the same node produce duplicate node
               // names.
               for (Object clusterMember : clusterMembers) {

                  ret.add(
                        getAttribute(session, (ObjectName) clusterMember, "nodeName")
                        );
               }
            }
            
            break;
            
         // This branch lists every Node found from the top of the config, not only those under a
         // given root.
         case 2:

            if(logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, getClass().getName(), "getNodeNames",
                     "came from cell!");
            
            //grab all the nodes in this cell!
            LinkedHashMap ids = new LinkedHashMap();
            ids.put("Node", null);
            
            ObjectName[] nodes = getAllIds(null, ids, session);
            
            // The result of getAllIds is never null, so no check is needed before the loop.
            for(ObjectName n : nodes) {
               
               ret.add((String)cfg.getAttribute(session, n, "name"));
            }
            
            break;
         
         // Unknown scope codes give null, which differs from the empty list a cluster with no
         // members gives.
         default:
            ret = null;
            break;
      }

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "getNodeNames",
               "Exit: ret="+ret);

      return ret;
   }
   
   /**
    * Gets the server scopes of the members of a cluster scope.
    * @param session
    * @param scope
    * @return the member scopes (null if scope isn't a cluster)
    * @throws ConfigServiceException
    * @throws ConnectorException 
    */
   public List<Scope> getClusterMemberScopes(Session session, Scope scope)
         throws ConfigServiceException, ConnectorException {

      if(logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "getNodeNames",
               "Entry. scope="+scope);
      
      // A cluster with no members yields this empty list.
      List<Scope> ret = new LinkedList<Scope>();

      switch (scope.getScope()) {
         
         case 1:
            
            //get the nodes from the cluster
            ArrayList clusterMembers = getClusterMembers(session, scope);

            if (clusterMembers != null) {

               for (Object clusterMember : clusterMembers) {

                  // Each member becomes a server-level scope (code 4) that keeps the cluster and
                  // cell of the input and takes node and server from the member's "nodeName" and
                  // "memberName".
                  ret.add(
                        new Scope(
                              scope.getCluster(),
                              scope.getCell(),
                              getAttribute(session, (ObjectName) clusterMember, "nodeName"),
                              getAttribute(session, (ObjectName) clusterMember, "memberName"),
                              4)
                        );
               }
            }
            
            break;
            
         default:
            
            // Scopes other than a cluster give null, not an empty list.
            ret = null;
            break;
      }

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, getClass().getName(), "getNodeNames",
               "Exit: ret="+ret);

      return ret;
   }
   

   /**
    * Takes 2 strings and converts them into ints before checking to see if the first version is equal to or greater than
    * the second version.
    * @param firstVersion a String version in the form of version[.release[.modifcation[.fixlevel]]] (ex: "6.1.0.13")
    * @param secondVersion a String version in the form of version[.release[.modifcation[.fixlevel]]] (ex: "6.1.0.13")
    * @return boolean, true if the first version is the same or greater and false if the second version is greater
    */
   public static boolean checkVersion(String firstVersion, String secondVersion) {

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
               "checkVersion(Strings)",
               "Entry: firstVersion="+firstVersion+" secondVersion="+secondVersion);

      int[] first = getVersionNumbers(firstVersion);
      int[] second = getVersionNumbers(secondVersion);

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
               "checkVersion(Strings)",
               "Exit");

      return checkVersion(first, second);
   }
   /**
    * Splits a version into the integer sections
    * @param version a String version in the form of version[.release[.modifcation[.fixlevel]]] (ex: "6.1.0.13")
    * @return an integer array of length 4 representing the version split
    */
   private static int[] getVersionNumbers(String version) {

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
               "getVersionNumbers(Strings)",
               "Entry: version="+version);

      //check for null
      if (version == null) throw new IllegalArgumentException("Version can't be null");

      //split into it's sections
      String[] sections = version.split("\\.");

      //can't have too many sections!
      if (sections.length > 4) throw new IllegalArgumentException("Version can't have more than 4 sections: "+version);
      // This is reached for strings made only of dots, such as "." or "...", because String.split
      // drops trailing empty strings and leaves an empty array. An empty string gives one empty
      // section instead and fails in parseInt below.
      if (sections.length == 0) throw new IllegalArgumentException("Version must have at least one section: "+version);

      int[] versionNumbers = new int[4];

      for(int i=0; i<versionNumbers.length; i++){


         if(i>=sections.length){

            versionNumbers[i] = 0;

         } else {

            String section = sections[i];

            //change it into a int
            int fromString = -1;
            try {

               fromString = Integer.parseInt(section);

            } catch (NumberFormatException e){

               // A non-numeric section such as "6.1.x" is rethrown as IllegalArgumentException, so
               // callers see one exception type for every malformed version.
               throw new IllegalArgumentException("Illegal version: "+version);
            }

            //save!
            versionNumbers[i] = fromString;

         }

      }

      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
               "getVersionNumbers(Strings)",
               "Exit: ret="+StringUtil.stringify(versionNumbers));

      return versionNumbers;

   }

   /**
    * Checks version against the compared to version, section by section over the
    * shorter of the two arrays. Throws null pointer exceptions if you pass in null arrays.
    * @param version
    * @param comparedTo
    * @return true if version is the same or greater, false if comparedTo is greater
    */
   public static boolean checkVersion(int[] version, int[] comparedTo) {


      // Compares most significant section first, and the first difference decides. Only the common
      // prefix is compared, so {6,1} against {6,1,5} returns true: the extra section of the longer
      // array is never looked at.
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
               "checkVersion",
               "Entry: version="+StringUtil.stringify(version)+
               " comparedTo="+StringUtil.stringify(comparedTo));

      //loop through the sections and see what we need
      for(int i=0; i<version.length && i<comparedTo.length; i++){

         //first is smaller! return bad
         if(version[i] < comparedTo[i]) {

            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
                     "checkVersion",
                     "Exit: first is smaller, bad");

            return false;
         }

         //greater!  return good.
         if(version[i] > comparedTo[i]) {

            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
                     "checkVersion",
                     "Exit: first is bigger, good");

            return true;
         }

         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, WsadminUtils.class.getName(),
                  "checkVersion",
                  "equal, next digit");

      }

      //if you're equal we're at least good...
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, WsadminUtils.class.getName(),
               "checkVersion",
               "Exit: we're equal");
      
      // No section differed within the common length, so equal counts as "at least".
      return true;
   }

}
