package com.ibm.wbimonitor.observationmgr.lifecycle;

import com.ibm.wbimonitor.lifecycle.spi.AdminClientMBeanServer;
import com.ibm.wbimonitor.observationmgr.model.resources.MonitorWasResourcesType;
import com.ibm.wbimonitor.observationmgr.spi.CEIConfigurationSession;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.util.Set;
import java.util.logging.Logger;

import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;

/**
 * RemoteCEIConfigurationSessionImpl.java
 *
 */
public class RemoteCEIConfigurationSessionImpl implements CEIConfigurationSession {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
    
    /**
     * Constructor
     * 
     * @param scope1
     *            The cross cell bridge scope.
     * @param eventGroupProfileListName 
     *            The name of the event group profile list.
     * @param cfgConn1  
     *            The config service helper used to access WebSphere resources.          
     * @throws MMManagementException
     *             Thrown if there are problems with the management of the
     *             monitor-model.
     */
    public RemoteCEIConfigurationSessionImpl(Scope scope1, String eventGroupProfileListName, 
            ConfigServiceConnection cfgConn1) throws MMManagementException {
        // Every field must be set before the constructor returns, because each later method calls
        // the proxy and passes session and scope with no null checks.
        super();
        
        // Save input parameters.
        scope = scope1;
        this.eventGroupProfileListName = eventGroupProfileListName;
        
        cfgConn = cfgConn1;
        
        try {
        // Get a proxy to the Monitor Remote CEI MBean.  We will use this to communicate with the
        // cross-cell scope.
        ObjectName q = new ObjectName("WebSphere:type=MonitorRemoteCEI,*");
        // The pattern is a wildcard, so the query can match zero, one or several MBeans.
        Set monitorRemoteCEIs = cfgConn.getAdminClient().queryNames(q, null);
        // If nothing matched, next() throws NoSuchElementException, which the generic catch wraps
        // in an MMManagementException. If several matched, the one used is whichever the set's
        // iterator returns first.
        monitorRemoteCEIMBean = (ObjectName) monitorRemoteCEIs.iterator().next();
        
        // The last argument is false, so the proxy is not a notification broadcaster. Each proxy
        // call goes through the admin client to the remote MonitorRemoteCEI MBean.
        monitorRemoteCEI = (MonitorRemoteCEIMBean) MBeanServerInvocationHandler.newProxyInstance(
                new AdminClientMBeanServer(cfgConn.getAdminClient()), 
                monitorRemoteCEIMBean, MonitorRemoteCEIMBean.class, false);
        
        // Create a Session for future calls. The session is retained for isolated transactions.
        session = (Session)cfgConn.getAdminClient().invoke(monitorRemoteCEIMBean, "createSession", null, null);
        } catch (ConnectorException se) {
            // Connector failures from the query, the proxy setup or createSession are wrapped so
            // the constructor throws only MMManagementException.
            throw new MMManagementException(se);
        } catch (MMManagementException me) {
            // Rethrown unchanged so the generic catch below does not wrap it a second time.
            throw me;
        }
        catch (Exception e) {
            throw new MMManagementException(e);
        }
        
    }

    /**
     * Method to validate the configurations for the cross cell bridge scope.
     * 
     * @param guid
     *            The guid for the applications that may have created the
     *            profiles/queues for the cross cell bridge scope. If we are
     *            validating that we have a valid configuration for our cross
     *            cell bridging scope then we should get back valid guid. On the
     *            uninstall we should only get no guid since we are removing any
     *            mention of the cross cell bridge scope configuration data from
     *            WebSphere configuration for the scope.
     * @param version
     *            The version of the applications that may have created the
     *            profiles/queues for the cross cell bridge scope. If we are
     *            validating that we have a valid configuration for our cross
     *            cell bridging scope then we should get back valid value. On
     *            the uninstall we should only get no value since we are
     *            removing any mention of the cross cell bridge scope
     *            configuration data from WebSphere configuration for the scope.
     * @return true if the configurations exist and false if they do not.
     *         Missing a single configuration constitutes a false return value.
     * @exception MMManagementException
     *                Thrown if there are problems with the management of the
     *                monitor-model.
     */
    public boolean isValidConfiguration(String guid, long version)
            throws MMManagementException {
        
        // guid and version appear only in this trace. The check ignores them and only asks whether
        // the event group profile list exists in the remote scope.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "isValidConfiguration(String guid, long version", 
                    "Entry: guid=" + guid + " version=" + version);
        }
        
        boolean result = true;
        
        try {
            RemoteResultBean response = monitorRemoteCEI.checkForEventGroupProfileList(session, scope, eventGroupProfileListName);
            // Only SUCCESS counts as valid. UNKNOWN and FAILED both give false, and any error
            // carried in the response is not examined.
            if (response.getResultCode() == RemoteResultBean.SUCCESS) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, this.getClass().getName(), "isValidConfiguration(String guid, long version", 
                        "Got the Event Group Profile List");
                }
            } else {
                result = false;
            }
        } catch (Exception e) {
            // Any failure of the remote call becomes false and is logged only at FINE. This method
            // never throws, in spite of its declared exception.
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, this.getClass().getName(), "isValidConfiguration(String guid, long version", 
                        "Error getting Event Group Profile List", e);
            }
            result = false;
        }
        
        return result;
    }

    /**
     * Method to uninstall an application from the cross cell bridge scope.
     * 
     * @param guid
     *            The guid for the application to be uninstalled and cleared
     *            from WebSphere configuration for the cross cell bridge scope.
     * @param version
     *            The version of the application to be uninstalled and cleared
     *            from WebSphere configuration for the cross cell bridge scope.
     * @exception MMManagementException
     *                Thrown if there are problems with the management of the
     *                monitor-model.
     */
    public void uninstall(String guid, long version)
        throws MMManagementException {
    
        // Two remote uninstall calls run in order, first for the primary queue and then for the
        // alternate. If the primary one fails, the alternate one is never attempted. Nothing here
        // calls applyChanges.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "uninstall(String guid, long version)", 
                    "Entry: guid=" + guid + " version=" + version);
        }
        
        try {
            // Get the name of the app the has the Monitor WAS resources so
            // we can look up WAS configurations for this app version.
            String appName = OmLifecycleUtils.getAppName(guid, version);
                
            // Get the MonitorWasResources for this app
            MonitorWasResourcesType monitorWasResources = 
                OmLifecycleUtils.getMonitorWasResources(appName);
            
            // Fill out the cross cell resources.
            DestinationInfo destInfo = new 
                DestinationInfo("MONITOR." + scope.getCell() + ".Bus", 
                                "Foreign", 
                                monitorWasResources.getQueueDestinationName(), 
                                monitorWasResources.getQueueDestinationDesc(),
                                "MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus");
                
            // Bus names follow "MONITOR." + cell + ".Bus"; for a scope cell "CellB" this gives
            // "MONITOR.CellB.Bus". The destination and the queue factory belong to the scope
            // cell's bus. The foreign destination points at the local cell's bus.
            QueueFactoryInfo qFactInfo = new 
                QueueFactoryInfo("MONITOR." + scope.getCell() + ".Bus", 
                                "Queue", 
                                monitorWasResources.getQueueFactoryName(),
                                monitorWasResources.getQueueFactoryDesc(),
                                monitorWasResources.getQueueFactoryJndi(),
                                "MonitorQueueConnectionFactoryAuth"); 
            
            // The queue belongs to the local cell's bus, and its last argument is the destination
            // name, so the queue and destInfo refer to the same destination.
            QueueInfo qInfo = new 
                QueueInfo("MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus", 
                                monitorWasResources.getQueueName(), 
                                monitorWasResources.getQueueDesc(),
                                monitorWasResources.getQueueJndi(),
                                monitorWasResources.getQueueDestinationName()); 
            
            // First uninstall the event group for the primary distribution queue
            RemoteResultBean response = monitorRemoteCEI.uninstall(session,
                            scope, eventGroupProfileListName, monitorWasResources
                                    .getEventGroupName(), destInfo,
                            qFactInfo, qInfo);
            
            // A returned error is checked before the result code, so it throws even when the code
            // is SUCCESS. Its exception becomes the cause of the MMManagementException.
            if (response.getError() != null) {
                throw new MMManagementException(response.getError());
            }
            
            // Only FAILED throws; UNKNOWN is treated as success. The version is turned into a
            // string for the message parameters of the bundle key.
            if (response.getResultCode() == RemoteResultBean.FAILED) {
                
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, this.getClass().getName(), "uninstall(String guid, long version)", "error.0009", new Object[] {guid, version + ""});
                }
                
                    throw new MMManagementException("Cross-Cell uninstall failed.  See the remote logs for details.");
            }
            
            // Next uninstall the event group for the alternate distribution queue
            // Fill out the alternate cross cell resources from the one for the primary distribution 
            // queue
            destInfo = new DestinationInfo("MONITOR." + scope.getCell() + ".Bus", "Foreign",
                    monitorWasResources.getQueueDestinationAltName(),
                    monitorWasResources.getQueueDestinationAltDesc(),
                    "MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus");
                
            // The values are the same as for the primary, with every resource name swapped for its
            // Alt counterpart. The auth alias and the bus names do not change.
            qFactInfo = new QueueFactoryInfo("MONITOR." + scope.getCell() + ".Bus", "Queue",
                    monitorWasResources.getQueueFactoryAltName(),
                    monitorWasResources.getQueueFactoryAltDesc(),
                    monitorWasResources.getQueueFactoryAltJndi(),
                    "MonitorQueueConnectionFactoryAuth"); 
            
            qInfo = new QueueInfo("MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus",
                    monitorWasResources.getQueueAltName(), 
                    monitorWasResources.getQueueAltDesc(),
                    monitorWasResources.getQueueAltJndi(),
                    monitorWasResources.getQueueDestinationAltName()); 
            
            // Now uninstall the event group for the alternate distribution queue
            response = monitorRemoteCEI.uninstall(session,
                            scope, eventGroupProfileListName, monitorWasResources
                                    .getEventGroupName(), destInfo,
                            qFactInfo, qInfo);
            
            // The same order of checks as for the primary call: the carried error first, then
            // FAILED.
            if (response.getError() != null) {
                throw new MMManagementException(response.getError());
            }
            
            if (response.getResultCode() == RemoteResultBean.FAILED) {
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, this.getClass().getName(), "uninstall(String guid, long version)", "error.0009", new Object[] {guid, version + ""});
                }
                
                throw new MMManagementException("Cross-Cell uninstall failed.  See the remote logs for details.");
            }
            
        } catch (AdminException ade) {
            // Both AdminException and any other exception, including runtime exceptions from the
            // proxy, leave this method as MMManagementException.
            throw new MMManagementException(ade);
        } catch (MMManagementException me) {
            throw me;
        } catch (Exception ae) {
            throw new MMManagementException(ae);
        }
        
    }
    

    /**
     * Method to remove the distribution queue for a given guid and version.
     * 
     * @param guid
     *            The guid for the application we are to remove the distribution
     *            queue for.
     * @param version
     *            The version of the application we are to remove the
     *            distribution queue for.
     * @exception MMManagementException
     *                Thrown if there are problems with the management of the
     *                monitor-model.
     */
    public void removeDistributionQueue(String guid, long version)
        throws MMManagementException {
       // Only one remote call is made, and it passes only the event group name. No destination or
       // queue details are sent, so which queue is removed is decided remotely.
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, this.getClass().getName(), "removeDistributionQueue(String guid, long version)", 
                   "Entry: guid=" + guid + " version=" + version);
       }
       
       try {
           // Get the name of the app the has the Monitor WAS resources so
           // we can look up WAS configurations for this app version.
           String appName = OmLifecycleUtils.getAppName(guid, version);
               
           // Get the MonitorWasResources for this app
           MonitorWasResourcesType monitorWasResources = OmLifecycleUtils.getMonitorWasResources(appName);
           
           // We need to invoke removeDistributionQueue for the primary distribution queue
           // since we are decomissioning the app
           
           RemoteResultBean response = monitorRemoteCEI.removeDistributionQueue(session, scope,
                   eventGroupProfileListName, monitorWasResources.getEventGroupName()); 
           
           if (response.getError() != null) {
               throw new MMManagementException(response.getError());
           }
           
           // UNKNOWN does not throw here either; only FAILED logs error.0010 and throws.
           if (response.getResultCode() == RemoteResultBean.FAILED) {
               
               if (logger.isLoggable(WsLevel.SEVERE)) {
                   logger.logp(WsLevel.SEVERE, this.getClass().getName(), "removeDistributionQueue(String guid, long version)", "error.0010", new Object[] {guid, version + ""});
               }
               
               throw new MMManagementException("Cross-Cell remove distribution queue failed.  See the remote logs for details.");
           }
           
       } catch (AdminException ade) {
           throw new MMManagementException(ade);
       } catch (MMManagementException me) {
           throw me;
       } catch (Exception ae) {
           throw new MMManagementException(ae);
       }
       
       // The exit trace is reached only on success, because every failure path throws first.
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, this.getClass().getName(), "removeDistributionQueue(String guid, long version)", "Exit");
       }
    }

    /**
     * Method to configure the primary distribution queue for a given guid and
     * version.
     * 
     * @param guid
     *            The guid for the application we are to configure the primary
     *            distribution queue for.
     * @param version
     *            The version of the application we are to configure the primary
     *            distribution queue for.
     * @exception MMManagementException
     *                Thrown if there are problems with the management of the
     *                monitor-model.
     */
    public void configurePrimaryDistributionQueue(String guid, long version)
        throws MMManagementException {
       // The order is the event group and local queue JNDI names, then the cross-cell destination,
       // factory and queue, then one remote configure call. The change is held in the session
       // until applyChanges.
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, this.getClass().getName(), "configurePrimaryDistributionQueue(String guid, long version)", 
                   "Entry: guid=" + guid + " version=" + version);
       }
       
       try {
           // Get the name of the app the has the Monitor WAS resources so
           // we can look up WAS configurations for this app version.
           String appName = OmLifecycleUtils.getAppName(guid, version);
               
           // Get the MonitorWasResources for this app
           MonitorWasResourcesType monitorWasResources = OmLifecycleUtils.getMonitorWasResources(appName);
                   
           // Fill out the event group and distribution queue information.
           EventGroupInfo egInfo = new EventGroupInfo(monitorWasResources.getEventGroupName(),
                   monitorWasResources.getEventGroupSelector());
           // This holds only JNDI names, the queue's and the queue factory's, which are the same
           // values placed into qInfo and qFactInfo below.
           DistributionQueueInfo dqInfo =
               new DistributionQueueInfo(monitorWasResources.getQueueJndi(),
                       monitorWasResources.getQueueFactoryJndi());
           
           // Fill out the cross cell resources.
           DestinationInfo destInfo = new 
               DestinationInfo("MONITOR." + scope.getCell() + ".Bus", 
                               "Foreign", 
                               monitorWasResources.getQueueDestinationName(), 
                               monitorWasResources.getQueueDestinationDesc(),
                               "MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus");
               
           QueueFactoryInfo qFactInfo = new 
               QueueFactoryInfo("MONITOR." + scope.getCell() + ".Bus", 
                               "Queue", 
                               monitorWasResources.getQueueFactoryName(),
                               monitorWasResources.getQueueFactoryDesc(),
                               monitorWasResources.getQueueFactoryJndi(),
                               "MonitorQueueConnectionFactoryAuth"); 
           
           // The queue belongs to the local cell's bus, while the destination and factory belong
           // to the scope cell's bus. The queue's last argument ties it to the destination name
           // used in destInfo.
           QueueInfo qInfo = new 
               QueueInfo("MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus", 
                               monitorWasResources.getQueueName(), 
                               monitorWasResources.getQueueDesc(),
                               monitorWasResources.getQueueJndi(),
                               monitorWasResources.getQueueDestinationName()); 
           
           // We need to invoke configureDistributionQueue for the primary distribution queue
           RemoteResultBean response = monitorRemoteCEI.configureDistributionQueue(session, scope,
                           eventGroupProfileListName, egInfo, dqInfo, destInfo, qFactInfo, qInfo);
           
           if (response.getError() != null) {
               throw new MMManagementException(response.getError());
           }
           
           // Only FAILED throws, and an UNKNOWN result passes silently. The error is logged under
           // key error.0011.
           if (response.getResultCode() == RemoteResultBean.FAILED) {
               if (logger.isLoggable(WsLevel.SEVERE)) {
                   logger.logp(WsLevel.SEVERE, this.getClass().getName(), "configurePrimaryDistributionQueue(String guid, long version)", "error.0011", new Object[] {guid, version + ""});
               }
               
               throw new MMManagementException("Cross-Cell configure primary distribution queue failed.  See the remote logs for details.");
           }
           
       } catch (AdminException ade) {
           throw new MMManagementException(ade);
       } catch (MMManagementException me) {
           throw me;
       } catch (Exception e) {
           throw new MMManagementException(e);
       }
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, this.getClass().getName(), "configurePrimaryDistributionQueue(String guid, long version)", "Exit");
       }
    }

    /**
     * Method to configure the alternate distribution queue for a given guid and
     * version.
     * 
     * @param guid
     *            The guid for the application we are to configure the alternate
     *            distribution queue for.
     * @param version
     *            The version of the application we are to configure the
     *            alternate distribution queue for.
     * @exception MMManagementException
     *                Thrown if there are problems with the management of the
     *                monitor-model.
     */
    public void configureAlternateDistributionQueue(String guid, long version)
        throws MMManagementException {
       // This matches the primary method except that every queue resource comes from the Alt
       // getters. The event group name and selector stay the same, so both queues are configured
       // under one event group.
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, this.getClass().getName(), "configureAlternateDistributionQueue(String guid, long version)", 
                   "Entry: guid=" + guid + " version=" + version);
       }
       
       try {
           // Get the name of the app the has the Monitor WAS resources so
           // we can look up WAS configurations for this app version.
           String appName = OmLifecycleUtils.getAppName(guid, version);
           
           // Get the MonitorWasResources for this app
           MonitorWasResourcesType monitorWasResources =
               OmLifecycleUtils.getMonitorWasResources(appName);
           
           // Fill out the event group and distribution queue information.
           EventGroupInfo egInfo = new EventGroupInfo(monitorWasResources.getEventGroupName(),
                   monitorWasResources.getEventGroupSelector());
           
           // The Alt JNDI names here must match the ones given to qInfo and qFactInfo below, or
           // the two descriptions would name different resources.
           DistributionQueueInfo dqInfo = new DistributionQueueInfo(monitorWasResources.getQueueAltJndi(),
                   monitorWasResources.getQueueFactoryAltJndi());
           
           // Fill out the alternate cross cell resources from the one for the primary distribution
           // queue
           DestinationInfo destInfo = new DestinationInfo("MONITOR." + scope.getCell() + ".Bus", "Foreign",
                   monitorWasResources.getQueueDestinationAltName(),
                   monitorWasResources.getQueueDestinationAltDesc(),
                   "MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus");
               
           QueueFactoryInfo qFactInfo = new QueueFactoryInfo("MONITOR." + scope.getCell() + ".Bus", "Queue",
                   monitorWasResources.getQueueFactoryAltName(), monitorWasResources.getQueueFactoryAltDesc(), 
                   monitorWasResources.getQueueFactoryAltJndi(), "MonitorQueueConnectionFactoryAuth"); 
           
           QueueInfo qInfo = new QueueInfo("MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus",
                   monitorWasResources.getQueueAltName(), monitorWasResources.getQueueAltDesc(),
                   monitorWasResources.getQueueAltJndi(), monitorWasResources.getQueueDestinationAltName()); 
           
           // We need to invoke configureDistributionQueue for the alternate distribution queue
           RemoteResultBean response = monitorRemoteCEI.configureDistributionQueue(session, scope, eventGroupProfileListName,
                   egInfo, dqInfo, destInfo, qFactInfo, qInfo);
           
           if (response.getError() != null) {
               throw new MMManagementException(response.getError());
           }
           
           // Only FAILED throws; the error is logged under key error.0012.
           if (response.getResultCode() == RemoteResultBean.FAILED) {
               if (logger.isLoggable(WsLevel.SEVERE)) {
                   logger.logp(WsLevel.SEVERE, this.getClass().getName(), "configureAlternateDistributionQueue(String guid, long version)", "error.0012", new Object[] {guid, version + ""});
               }
               
               throw new MMManagementException("Cross-Cell configure alternate distribution queue failed.  See the remote logs for details.");
           }
           
       } catch (AdminException ade) {
           throw new MMManagementException(ade);
       } catch (MMManagementException me) {
           throw me;
       }
       catch (Exception e) {
           throw new MMManagementException(e);
       }
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, this.getClass().getName(), "configureAlternateDistributionQueue(String guid, long version)", "Exit");
       }
    }

    /**
     * Not supported for remote scopes; always throws.
     * 
     * @exception MMManagementException
     *                MMManagementException is always thrown.
     */
    public void reloadCEIConfig(String[] guidArray)
            throws MMManagementException {
   // Thrown before any remote call, so the session and the remote scope are left unchanged.
   throw new MMManagementException("reloadCEIConfig is not supported for RemoteCEIConfigurations.");
    }

    /**
     * This method writes the changes back to the configuration repository. This
     * is done by calling applyChanges on the remote MonitorRemoteCEI MBean.
     * 
     * @exception MMManagementException
     *                MMManagementException is thrown if anything goes wrong.
     */
    public void applyChanges() throws MMManagementException {
        // Unlike the other methods this has no try/catch, so a runtime exception from the proxy
        // leaves without being wrapped in MMManagementException.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(), "applyChanges()", "Entry");
        }
        
        // This commits everything done earlier through this same session. Without it, configure,
        // uninstall and remove changes made through this object are not written back.
        RemoteResultBean response = monitorRemoteCEI.applyChanges(session);

        if (response.getError() != null) {
            throw new MMManagementException(response.getError());
        }
        // Only FAILED throws, and no exit trace is logged on success.
        if (response.getResultCode() == RemoteResultBean.FAILED) {
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, this.getClass().getName(), "applyChanges()", "error.0013");
            }
            
                throw new MMManagementException("Cross-Cell apply changes failed.  See the remote logs for details.");
        }

    }
    
    /**
     * The cross cell bridge scope.
     */
    private Scope scope = null;

    /** 
     * The name of the event group profile list for this CCB instance.  
     */
    private String eventGroupProfileListName = null;
    
    /** 
     * The config service helper for the local server calls.  
     */
    private ConfigServiceConnection cfgConn = null;
    
    /**
     * The proxy for the MonitorRemoteCEI MBean.
     */
    private MonitorRemoteCEIMBean monitorRemoteCEI = null;
    
    /**
     * The object name for the MonitorRemoteCEI MBean.
     */
    private ObjectName monitorRemoteCEIMBean = null;
    
    /**
     * The data for our session (i.e. transaction).
     */
    private Session session = null;

    /**
     * Logger for this class
     */
    private static Logger logger = Logger.getLogger(
            RemoteCEIConfigurationSessionImpl.class.getName(),
            "com.ibm.wbimonitor.observationmgr.lifecycle.omAdminMessages");

}
