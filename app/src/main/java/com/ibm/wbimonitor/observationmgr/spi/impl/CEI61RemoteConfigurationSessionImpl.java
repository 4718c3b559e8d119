/*
 * Sets up the messaging resources behind an application's distribution queues for a remote
 * session, where the session's cell differs from the cell this code runs in. Each queue definition
 * of the application is turned into a destination, connection factory and queue, then rewritten so
 * the destination is foreign and points from the session cell's bus to the running cell's bus.
 * Configuring primary or alternate queues first deletes any existing resources with those names
 * and, only for JMS-based routing, creates them again. The parent class's handling runs
 * afterwards. Uninstall runs the parent's handling first, then deletes the resources for every
 * definition.
 */
package com.ibm.wbimonitor.observationmgr.spi.impl;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.monresources.QueueDefinition;
import com.ibm.wbimonitor.observationmgr.lifecycle.ConfigServiceConnection;
import com.ibm.wbimonitor.observationmgr.lifecycle.DestinationInfo;
import com.ibm.wbimonitor.observationmgr.lifecycle.OmLifecycleUtils;
import com.ibm.wbimonitor.observationmgr.lifecycle.QueueFactoryInfo;
import com.ibm.wbimonitor.observationmgr.lifecycle.QueueInfo;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.wbimonitor.observationmgr.spi.RoutingLayerType;
import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminServiceFactory;

import java.util.List;
import java.util.logging.Logger;

/**
 * CEI61 implementation of the remote configuration session.
 */
public class CEI61RemoteConfigurationSessionImpl extends CEI61ConfigurationSessionImpl {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";
    
    /**
     * Always true for this class, with no condition.
     */
    @Override
    public boolean isRemoteSession() { return true; }

    private static final Logger logger = Logger.getLogger(CEI61RemoteConfigurationSessionImpl.class.getName());


    public CEI61RemoteConfigurationSessionImpl(Scope scope, String appScope, ConfigServiceConnection sessionCtx)
          throws MMManagementException {
        super(scope, appScope, sessionCtx);
    }

    /**
     * Changes the three resource descriptions in place, so callers must call it before passing
     * them to the admin tasks. Otherwise those tasks would act on the bus names that QueueDefInfo
     * first set.
     */
    private void makeResourcesForeign(QueueDefInfo qdInfo) {
        // For a session cell A and a running cell B, this gives "MONITOR.A.Bus" as the local bus
        // and "MONITOR.B.Bus" as the remote one; if A equals B, the two names match.
        String defaultLocalBus = "MONITOR." + getScope().getCell() + ".Bus";
        String defaultRemoteBus = "MONITOR." + AdminServiceFactory.getAdminService().getCellName()
              + ".Bus";

        //Destination lives on the session's bus and points at this cell's bus as foreign bus
        qdInfo.dInfo.setBusName(defaultLocalBus);
        // Setting the type matters for lookup, because createQueueAndFactoryIfNotPresent searches
        // for the destination by name, bus and type together.
        qdInfo.dInfo.setType(DestinationInfo.Type.FOREIGN);
        qdInfo.dInfo.setForeignBus(defaultRemoteBus);
        //Connection factory stays on the session's bus
        qdInfo.qfInfo.setBusName(defaultLocalBus);
        //Queue uses this cell's bus
        qdInfo.qInfo.setBusName(defaultRemoteBus);
    }
    
    /**
     * Handles only queue definitions whose state value is 1, while the primary method handles
     * value 0. For routing that is not JMS based, matching resources are only deleted.
     */
    @Override
    public void configureAlternateDistributionQueue(String appSource, long appVersion, RoutingLayerType routingLayerType)
    throws MMManagementException {

        // The guard skips building the entry string when FINER logging is off.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(),"configureAlternateDistributionQueue(String guid, long version)","Entry: guid=" + appSource + " version=" + appVersion + " routingLayerType=" + routingLayerType);
        }

        try {
            // Any failure in this lookup chain, such as a runtime exception, is wrapped as an
            // MMManagementException by the catch below.
            List<QueueDefinition> queueDefs = OmLifecycleUtils.getMonitorWasResources(LifecycleUtilities.getApplication(appSource, appVersion))
                  .getQueueDefinitions().getQueueDefinition();
            for (QueueDefinition queueDef : queueDefs) {
                if (queueDef.getState().getValue() == 1) {
                    QueueDefInfo qdInfo = new QueueDefInfo(queueDef);
                    // Deleting before creating means resources left from an earlier run are
                    // rebuilt with the current bus settings, not kept as they were.
                    makeResourcesForeign(qdInfo);
                    //Remove existing queue and factory of the same name if present
                    removeQueueAndFactoryIfPresent(qdInfo.dInfo, qdInfo.qfInfo, qdInfo.qInfo);
                    //Create queue and factory again for JMS based routing
                    if (routingLayerType.isJmsBased())
                        createQueueAndFactoryIfNotPresent(qdInfo.dInfo, qdInfo.qfInfo, qdInfo.qInfo);
                }
            }
        }
        catch (MMManagementException e) {

            // Rethrown unchanged so it is not wrapped a second time by the general catch below.
            throw e;
        }
        catch (Exception e) {

            throw new MMManagementException(e);
        }
        // Runs only if every queue definition was handled without an exception.
        super.configureAlternateDistributionQueue(appSource, appVersion, routingLayerType);
    }
    
	/**
	 * Matches configureAlternateDistributionQueue step for step, except that it selects the
	 * definitions marked primary.
	 */
	@Override
	public void configurePrimaryDistributionQueue(String appSource, long appVersion, RoutingLayerType routingLayerType)
	throws MMManagementException {

	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER, this.getClass().getName(),"configurePrimaryDistributionQueue(String guid, long version)","Entry: guid=" + appSource + " version=" + appVersion + " routingLayerType=" + routingLayerType);
	    }

	    try {
            List<QueueDefinition> queueDefs = OmLifecycleUtils.getMonitorWasResources(LifecycleUtilities.getApplication(appSource, appVersion))
                  .getQueueDefinitions().getQueueDefinition();
			for (QueueDefinition queueDef : queueDefs) {
			    if (queueDef.getState().getValue() == 0) { // primary
				    QueueDefInfo qdInfo = new QueueDefInfo(queueDef);
				    makeResourcesForeign(qdInfo);
					//Remove existing queue and factory of the same name if present
					removeQueueAndFactoryIfPresent(qdInfo.dInfo, qdInfo.qfInfo, qdInfo.qInfo);
					//Create queue and factory again for JMS based routing
					if (routingLayerType.isJmsBased())
					    createQueueAndFactoryIfNotPresent(qdInfo.dInfo, qdInfo.qfInfo, qdInfo.qInfo);
			    }
			}
	    }
		catch (MMManagementException e) {

			throw e;
		}
		catch (Exception e) {

			throw new MMManagementException(e);
		}
		super.configurePrimaryDistributionQueue(appSource, appVersion, routingLayerType);
	}
    
    /**
     * Ensure that the required destination, queue and connection factory exist.
     */
    private void createQueueAndFactoryIfNotPresent(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo)
    throws MMManagementException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(),"createQueueAndFactoryIfNotPresent(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo)","Entry: qfInfo=" + qfInfo + " qInfo=" + qInfo);
        }

        // Looks up each resource on its own and creates only the missing ones, so a run that
        // partly failed is completed and existing resources are left alone.
        try {

            // Ensure the queue factory and queue exist.
            Scope qfScope = this.getScope().duplicate();
            // Changes a copy so the session scope stays as it was. The factory and queue use this
            // copy, while the destination below is created with the session scope itself.
            qfScope.setScope(2);
            Object destination = adminTask.getDestination(this.getSession(), dInfo.getName(), dInfo.getBusName(), dInfo.getType());
            if (destination == null)
                adminTask.createDestination(this.getSession(), this.getScope(), dInfo);
            // A factory is only looked up with the "Queue" kind, the same kind the delete path
            // uses.
            Object queueFact = adminTask.getConnectionFactory(this.getSession(), qfScope, qfInfo.getName(), "Queue");
            if (queueFact == null)
                adminTask.createConnectionFactory(this.getSession(), qfScope, qfInfo);
            Object queue = adminTask.getQueue(this.getSession(), qfScope, qInfo.getName());
            if (queue == null)
                adminTask.createQueue(this.getSession(), qfScope, qInfo);
        }
        catch (Exception e) {
            // Every failure, including an MMManagementException from the admin tasks, is wrapped
            // here, so callers may see it nested one level deeper.
            throw new MMManagementException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(),"createQueueAndFactoryIfNotPresent(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo)", "Exit");
        }
    }
    
    
    /**
     * Deletes the resources for every queue definition whatever its state value, unlike the two
     * configure methods, which each pick one state.
     */
    @Override
    public void uninstall(String appSource, long appVersion) throws MMManagementException {
    	// The parent's uninstall runs first, so if it throws, nothing below runs and no resources
    	// are deleted.
    	super.uninstall(appSource, appVersion);
    	try {
 
	    	List<QueueDefinition> queueDefs = OmLifecycleUtils.getMonitorWasResources(LifecycleUtilities.getApplication(appSource, appVersion))
	    	      .getQueueDefinitions().getQueueDefinition();
			for (QueueDefinition queueDef : queueDefs) {
			    QueueDefInfo qdInfo = new QueueDefInfo(queueDef);
			    makeResourcesForeign(qdInfo);
				//Remove existing queue and factory of the same name if present
				removeQueueAndFactoryIfPresent(qdInfo.dInfo, qdInfo.qfInfo, qdInfo.qInfo);
			}
		}
		catch (MMManagementException e) {

			throw e;
		}
		catch (Exception e) {

			throw new MMManagementException(e);
		}
    }
    
    /**
     * Ensure that the required queue and connection factory do not exist.
     */
    private void removeQueueAndFactoryIfPresent(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo)
    throws MMManagementException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(),"removeQueueAndFactoryIfPresent(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo)","Entry: qfInfo=" + qfInfo + " qInfo=" + qInfo);

        }

        try {

            // Ensure the queue factory and queue do not exist.
            Scope qfScope = this.getScope().duplicate();
            qfScope.setScope(2);
            // Deleting happens only when the destination's bus exists; if the bus is missing, the
            // method does nothing and does not report it.
            Object bus = adminTask.getSIBus(this.getSession(), dInfo.getBusName());
            if (bus != null) {
	            // Deletes the destination, then the factory, then the queue, all under the same
	            // bus check as one group.
	            adminTask.deleteDestination(this.getSession(), dInfo);
	            adminTask.deleteConnectionFactory(this.getSession(), qfScope, qfInfo.getName(), "Queue");
	            adminTask.deleteQueue(this.getSession(), qfScope, qInfo.getName());
            }
        }
        catch (Exception e) {

            throw new MMManagementException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, this.getClass().getName(),"removeQueueAndFactoryIfPresent(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo)", "Exit");
        }
    }
}
