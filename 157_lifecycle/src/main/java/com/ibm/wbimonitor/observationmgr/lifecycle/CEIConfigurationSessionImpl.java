/*
 * Maintains the event-distribution setup for one monitor application, identified by guid and
 * version, in a named event group profile list at a fixed scope, all through one admin Session
 * held by the instance. The two configure methods rebuild the application's event group, add a
 * distribution queue built from the application's queue and factory JNDI names, then create any
 * missing bus destination, queue connection factory and queue. uninstall removes the event group
 * and deletes those resources under both the primary and the alternate names. applyChanges saves
 * the shared session through wsadmin. reloadCEIConfig stops the given applications, calls
 * reloadResources on every ConfigUtil MBean found, then starts the applications again.
 */
package com.ibm.wbimonitor.observationmgr.lifecycle;

import com.ibm.wbimonitor.observationmgr.model.resources.MonitorWasResourcesType;
import com.ibm.wbimonitor.observationmgr.spi.CEIConfigurationSession;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppManagement;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandMgrInitException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InstanceNotFoundException;
import javax.management.ObjectName;

/**
 * Each instance is bound to one scope, one profile list name and one configuration connection,
 * fixed at construction.
 */
public class CEIConfigurationSessionImpl implements CEIConfigurationSession {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	/**
	 * The logger carries the omAdminMessages bundle, so the error ids passed as messages in
	 * getEventGroupProfileList are keys resolved against that bundle, with msgParams filled in.
	 */
	private static Logger logger = Logger.getLogger(
			CEIConfigurationSessionImpl.class.getName(), 
			"com.ibm.wbimonitor.observationmgr.lifecycle.omAdminMessages");	
	/**
	 * Its cell names the first bus in every DestinationInfo and QueueFactoryInfo, and its levels
	 * select the error id used when the profile list lookup fails.
	 */
	private Scope scope = null;
	private String eventGroupProfileListName = null;
	private ConfigServiceConnection cfgConn = null;
	private WsadminUtils wsadmin = null;
	private AdminTaskUtils adminTask = null;
	/**
	 * The single Session passed to every wsadmin and adminTask call, so that all lookups and edits
	 * in this object share one workspace until applyChanges saves it.
	 */
	private Session session = null;

	/**
	 * Constructs this object.
	 */
	public CEIConfigurationSessionImpl(
			Scope scopeArg, 
			String eventGroupProfileListNameArg,  
			ConfigServiceConnection cfgConnArg) throws MMManagementException {

		scope = scopeArg;
		eventGroupProfileListName = eventGroupProfileListNameArg;
		cfgConn = cfgConnArg;
		// wsadmin and adminTask both work over the same cfgConn; the session is created only once
		// both have been built.
		wsadmin = new WsadminUtils(cfgConn);
		try {
			adminTask = new AdminTaskUtils(cfgConn);

		}
		catch (CommandMgrInitException ex) {
			// A command manager that cannot start is wrapped; an MMManagementException from
			// AdminTaskUtils passes through the next clause unchanged rather than being wrapped a
			// second time.
			throw new MMManagementException(ex);			
		}
		catch (MMManagementException ex) {
			throw ex;			
		}

		session = new Session();
	}

	/**
	 * @see com.ibm.wbimonitor.observationmgr.spi.CEIConfigurationSession#isValidConfiguration(java.lang.String, long)
	 */
	public boolean isValidConfiguration(String guid, long version) throws MMManagementException {
		// guid and version are only logged: the configuration counts as valid when the profile
		// list lookup returns a non-null ObjectName.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"isValidConfiguration(String guid, long version", //$NON-NLS-1$ 
					"Entry: guid=" + guid + " version=" + version); //$NON-NLS-1$ //$NON-NLS-2$ 
		}

		try {
			ObjectName eventGroupProfileList = this.getEventGroupProfileList();
			if (eventGroupProfileList != null) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, this.getClass().getName(),
							"isValidConfiguration(String guid, long version", //$NON-NLS-1$ 
							"Got the Event Group Profile List"); //$NON-NLS-1$ 
				}
				return true;
			}
			else {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, this.getClass().getName(),
							"isValidConfiguration(String guid, long version", //$NON-NLS-1$ 
							"Did NOT get the Event Group Profile List"); //$NON-NLS-1$ 
				}
				return false;
			}
		}
		catch(ConfigServiceException cse) {
			// getEventGroupProfileList has already logged this failure at SEVERE with its message
			// key, so here it is logged only at FINE and reported as false rather than thrown.
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, this.getClass().getName(),
						"isValidConfiguration(String guid, long version", //$NON-NLS-1$ 
						"Error getting Event Group Profile List", cse); //$NON-NLS-1$ 
			}
			return false;	
		}
		catch(ConnectorException cex) {
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, this.getClass().getName(),
						"isValidConfiguration(String guid, long version", //$NON-NLS-1$
						"Error getting Event Group Profile List", cex); //$NON-NLS-1$
			}
			return false;
		}		
	}	     

	/**
	 * Takes the application out of event distribution: its event group is removed from the profile
	 * list first, then two removal passes delete the bus resources, first under the primary names
	 * and then under the alternate names.
	 */
	public void uninstall(String guid, long version) throws MMManagementException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"uninstall(String guid, long version", //$NON-NLS-1$ 
					"Entry: guid=" + guid + " version=" + version); //$NON-NLS-1$ //$NON-NLS-2$ 
		}

		try {

			// Delete the entry in the Event Group Profile.
			removeDistributionQueue(guid, version);

			// The application name is derived from guid and version, and every resource name,
			// description and JNDI name below comes from that application's
			// MonitorWasResourcesType.
			String applicationName = OmLifecycleUtils.getAppName(guid, version);
			// The first bus name uses the scope's cell and the last the local admin service's
			// cell; with scope cell "CellA" and local cell "CellB" these are "MONITOR.CellA.Bus"
			// and "MONITOR.CellB.Bus". If the primary pass throws, the alternate pass is not
			// attempted.
			MonitorWasResourcesType monitorWasResources = OmLifecycleUtils.getMonitorWasResources(applicationName);

			// Now that we know the names, remove the events destination, factory and queue.
			this.removeQueueAndFactoryIfNeeded(
					new DestinationInfo("MONITOR." + scope.getCell() + ".Bus", "Foreign",
							monitorWasResources.getQueueDestinationName(),
							monitorWasResources.getQueueDestinationDesc(),
							"MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus"), 
				new QueueFactoryInfo(
							"MONITOR." + scope.getCell() + ".Bus", "Queue",
							monitorWasResources.getQueueFactoryName(),
							monitorWasResources.getQueueFactoryDesc(),
							monitorWasResources.getQueueFactoryJndi(),
							"MonitorQueueConnectionFactoryAuth"), 
				new QueueInfo("MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus",
							monitorWasResources.getQueueName(),
							monitorWasResources.getQueueDesc(),
							monitorWasResources.getQueueJndi(), 
							monitorWasResources.getQueueDestinationName()));

			// Try again with the alternate destinations.
			this.removeQueueAndFactoryIfNeeded(
					new DestinationInfo("MONITOR." + scope.getCell() + ".Bus", "Foreign",
							monitorWasResources.getQueueDestinationAltName(),
							monitorWasResources.getQueueDestinationAltDesc(),
							"MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus"), 
				new QueueFactoryInfo(
							"MONITOR." + scope.getCell() + ".Bus", "Queue",
							monitorWasResources.getQueueFactoryAltName(),
							monitorWasResources.getQueueFactoryAltDesc(),
							monitorWasResources.getQueueFactoryAltJndi(),
							"MonitorQueueConnectionFactoryAuth"), 
				new QueueInfo("MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus",
							monitorWasResources.getQueueAltName(),
							monitorWasResources.getQueueAltDesc(),
							monitorWasResources.getQueueAltJndi(), 
							monitorWasResources.getQueueDestinationAltName()));
		}
		catch (AdminException aex) {
			throw new MMManagementException(aex);
			
		}
		catch (MMManagementException ex) {
			// This clause sits before the catch of Exception so that an MMManagementException is
			// rethrown as is, not wrapped inside another one.
			throw ex;			
		}
		catch (Exception ex) {
			throw new MMManagementException(ex);
		}

		// The exit trace is written only when both removal passes finish without an exception.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"uninstall(String guid, long version", //$NON-NLS-1$ 
					"Exit"); //$NON-NLS-1$ 
		}
	}

	/**
	 * Removes the application's event group from the event group profile list.
	 */
	public void removeDistributionQueue(
			String guid, 
			long version) throws MMManagementException {

		// Also called by createEventGroup before each recreation, so it runs during configuration
		// as well as during uninstall.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"removeDistributionQueue(String guid, long version)", //$NON-NLS-1$ 
					"Entry: guid=" + guid + " version=" + version); //$NON-NLS-1$ //$NON-NLS-2$ 
		}

		try {
			String applicationName = OmLifecycleUtils.getAppName(guid, version);
			MonitorWasResourcesType monitorWasResources = OmLifecycleUtils.getMonitorWasResources(applicationName);

			ObjectName eventGroupProfileList = this.getEventGroupProfileList();
			// The group is removed by the name taken from the application's resources, from the
			// profile list found at this object's scope.
			wsadmin.removeEventGroup(session, eventGroupProfileList, monitorWasResources.getEventGroupName());
		}
		catch (ConfigServiceException cex) {
			throw new MMManagementException(cex);
		}
		catch (AdminException aex) {
			throw new MMManagementException(aex);			
		}
		catch (ConnectorException cex) {
			throw new MMManagementException(cex);			
		}
		catch (MMManagementException ex) {
			throw ex;			
		}
		catch (Exception ex) {
			throw new MMManagementException(ex);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"removeDistributionQueue(String guid, long version)", //$NON-NLS-1$ 
					"Exit"); //$NON-NLS-1$ 
		}
	}

	/**
	 * Creates each of the three bus resources only when its lookup returns null, so calling
	 * configure again for the same application does not add duplicates.
	 */
	private void createQueueAndFactoryIfNeeded(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo) throws MMManagementException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"createQueueAndFactoryIfNeeded(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo)", //$NON-NLS-1$
				"Entry: qfInfo=" + qfInfo + " qInfo=" + qInfo); //$NON-NLS-1$ //$NON-NLS-2$ 
		}

		// When the connection is not remote the method returns at once, and no destination,
		// factory or queue is created.
		if (!cfgConn.isRemote()) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, this.getClass().getName(),
						"createQueueAndFactoryIfNeeded(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo)", //$NON-NLS-1$ 
						"Exit. Skipped."); //$NON-NLS-1$ 
			}
			return;
		}
				
		try {

			// A copy of the scope is set to level 2 for the factory and queue lookups and
			// creations, leaving the shared scope field untouched.
			Scope localEventScope = scope.duplicate();
			localEventScope.setScope(2);
			
			// Create the bus destination if needed
			if (adminTask.getDestination(session, dInfo.name, dInfo.busName, dInfo.type) == null) {
				// The destination is looked up by name, bus and type, and is created with the
				// original scope rather than the level 2 copy.
				this.adminTask.createDestination(session, this.scope, dInfo);
			}

			// Create the queue connection factory if needed
			if (adminTask.getConnectionFactory(session, localEventScope, qfInfo.name, "Queue") == null) {
				// The factory is looked up by name with type "Queue" at the level 2 scope, the
				// same scope it is created in.
				this.adminTask.createConnectionFactory(session, localEventScope, qfInfo);
			}

			// Create the queue if needed
			if (adminTask.getQueue(session, localEventScope, qInfo.name) == null) {
				this.adminTask.createQueue(session, localEventScope, qInfo);
			}
		}
		catch (CommandNotFoundException ex) {
			// Each admin task, configuration and connector failure is wrapped in
			// MMManagementException, so callers handle a single exception type.
			throw new MMManagementException(ex);			
		}
		catch (CommandException ex) {
			throw new MMManagementException(ex);			
		}
		catch (ConfigServiceException ex) {
			throw new MMManagementException(ex);			
		}
		catch (ConnectorException ex) {
			throw new MMManagementException(ex);			
		}
		catch (AdminTaskException ex) {
			throw new MMManagementException(ex);			
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"createQueueAndFactoryIfNeeded(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo)", //$NON-NLS-1$ 
					"Exit"); //$NON-NLS-1$ 
		}
	}
	
	/**
	 * Deletes the destination, then the connection factory, then the queue, without checking first
	 * whether they exist; a failing delete stops the remaining ones.
	 */
	private void removeQueueAndFactoryIfNeeded(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo) throws MMManagementException {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"removeQueueAndFactoryIfNeeded(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo)", //$NON-NLS-1$
				"Entry: qfInfo=" + qfInfo + " qInfo=" + qInfo); //$NON-NLS-1$ //$NON-NLS-2$ 
		}

		// As with creation, nothing is deleted unless the connection is remote.
		if (!cfgConn.isRemote()) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, this.getClass().getName(),
						"removeQueueAndFactoryIfNeeded(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo)", //$NON-NLS-1$ 
						"Exit. Skipped."); //$NON-NLS-1$ 
			}
			return;
		}
				
		try {
			Scope localEventScope = scope.duplicate();
			// Factory and queue deletions use the same level 2 copy of the scope that creation
			// used, so they address the same resources.
			localEventScope.setScope(2);

			// Delete the bus destination first.
			this.adminTask.deleteDestination(session, dInfo.name, dInfo.busName);

			// Delete the queue connection factory.
			this.adminTask.deleteConnectionFactory(session, localEventScope, qfInfo.name, "Queue");

			// Delete the queue.
			this.adminTask.deleteQueue(session, localEventScope, qInfo.name);
		}
		catch (CommandNotFoundException ex) {
			throw new MMManagementException(ex);			
		}
		catch (CommandException ex) {
			throw new MMManagementException(ex);			
		}
		catch (ConfigServiceException ex) {
			throw new MMManagementException(ex);			
		}
		catch (ConnectorException ex) {
			throw new MMManagementException(ex);			
		}
		catch (AdminTaskException ex) {
			throw new MMManagementException(ex);			
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"removeQueueAndFactoryIfNeeded(DestinationInfo dInfo, QueueFactoryInfo qfInfo, QueueInfo qInfo)", //$NON-NLS-1$ 
					"Exit"); //$NON-NLS-1$ 
		}
	}

	/**
	 * Sets up a distribution queue for the first time
	 */
	public void configurePrimaryDistributionQueue(String guid, long version) throws MMManagementException {
		// Recreates the application's event group, adds a distribution queue that uses the primary
		// queue and factory JNDI names, then makes sure the primary bus resources exist.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"configurePrimaryDistributionQueue(String guid, long version)", //$NON-NLS-1$ 
					"Entry: guid=" + guid + " version=" + version); //$NON-NLS-1$ //$NON-NLS-2$ 
		}

		try {
			String applicationName = OmLifecycleUtils.getAppName(guid, version);
			MonitorWasResourcesType monitorWasResources = OmLifecycleUtils.getMonitorWasResources(applicationName);

			// The queue JNDI name comes first and the factory JNDI name second; both must match
			// the names given to QueueInfo and QueueFactoryInfo below.
			DistributionQueueInfo distributionInfo = 
				new DistributionQueueInfo(monitorWasResources.getQueueJndi(), monitorWasResources.getQueueFactoryJndi());

			// Add the queue to the event group
			ObjectName eventGroupName = createEventGroup(guid, version);
			// createEventGroup has removed any existing group of the same name before creating
			// one, so the distribution queue is added to a newly created group.
			wsadmin.createDistributionQueue(session, eventGroupName, distributionInfo);

			this.createQueueAndFactoryIfNeeded(
					new DestinationInfo("MONITOR." + scope.getCell() + ".Bus", "Foreign",
							monitorWasResources.getQueueDestinationName(),
							monitorWasResources.getQueueDestinationDesc(),
							"MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus"), 
				new QueueFactoryInfo(
							"MONITOR." + scope.getCell() + ".Bus", "Queue",
							monitorWasResources.getQueueFactoryName(),
							monitorWasResources.getQueueFactoryDesc(),
							monitorWasResources.getQueueFactoryJndi(),
							"MonitorQueueConnectionFactoryAuth"), 
				new QueueInfo("MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus",
							monitorWasResources.getQueueName(),
							monitorWasResources.getQueueDesc(),
							monitorWasResources.getQueueJndi(), 
							monitorWasResources.getQueueDestinationName()));
		}
		catch (ConfigServiceException cex) {
			// Each failure is wrapped in MMManagementException; one thrown by a called method is
			// rethrown unchanged before the catch of Exception can wrap it.
			throw new MMManagementException(cex);
		}
		catch (InstanceNotFoundException inf) {
			throw new MMManagementException(inf);			
		}
		catch (AdminException aex) {
			throw new MMManagementException(aex);			
		}
		catch (ConnectorException cex) {
			throw new MMManagementException(cex);			
		}
		catch (MMManagementException ex) {
			throw ex;			
		}
		catch (Exception ex) {
			throw new MMManagementException(ex);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"configurePrimaryDistributionQueue(String guid, long version)", //$NON-NLS-1$ 
					"Exit"); //$NON-NLS-1$ 
		}

	}

	/**
	 * Sets up an alternate distribution queue
	 */
	public void configureAlternateDistributionQueue(String guid, long version) throws MMManagementException {
		// Follows the same steps as configurePrimaryDistributionQueue, but with the alternate
		// queue, factory and destination names throughout.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"configureAlternateDistributionQueue(String guid, long version)", //$NON-NLS-1$ 
					"Entry: guid=" + guid + " version=" + version); //$NON-NLS-1$ //$NON-NLS-2$ 
		}


		try {
			String applicationName = OmLifecycleUtils.getAppName(guid, version);
			MonitorWasResourcesType monitorWasResources = OmLifecycleUtils.getMonitorWasResources(applicationName);

			// Uses the alternate queue and factory JNDI names, matching the alternate names passed
			// to createQueueAndFactoryIfNeeded below.
			DistributionQueueInfo distributionInfo = 
				new DistributionQueueInfo(monitorWasResources.getQueueAltJndi(), monitorWasResources.getQueueFactoryAltJndi());

			// Add the queue to the event group
			ObjectName eventGroupName = createEventGroup(guid, version);
			// The group is recreated here as well, so this queue goes into a new group just as in
			// the primary case.
			wsadmin.createDistributionQueue(session, eventGroupName, distributionInfo);

			this.createQueueAndFactoryIfNeeded(
					new DestinationInfo("MONITOR." + scope.getCell() + ".Bus", "Foreign",
							monitorWasResources.getQueueDestinationAltName(),
							monitorWasResources.getQueueDestinationAltDesc(),
							"MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus"), 
				new QueueFactoryInfo(
							"MONITOR." + scope.getCell() + ".Bus", "Queue",
							monitorWasResources.getQueueFactoryAltName(),
							monitorWasResources.getQueueFactoryAltDesc(),
							monitorWasResources.getQueueFactoryAltJndi(),
							"MonitorQueueConnectionFactoryAuth"), 
				new QueueInfo("MONITOR." + AdminServiceFactory.getAdminService().getCellName() + ".Bus",
							monitorWasResources.getQueueAltName(),
							monitorWasResources.getQueueAltDesc(),
							monitorWasResources.getQueueAltJndi(), 
							monitorWasResources.getQueueDestinationAltName()));
		}
		catch (ConfigServiceException cex) {
			throw new MMManagementException(cex);
		}
		catch (InstanceNotFoundException inf) {
			throw new MMManagementException(inf);			
		}
		catch (AdminException aex) {
			throw new MMManagementException(aex);			
		}
		catch (ConnectorException cex) {
			throw new MMManagementException(cex);			
		}
		catch (MMManagementException ex) {
			throw ex;			
		}
		catch (Exception ex) {
			throw new MMManagementException(ex);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"configureAlternateDistributionQueue(String guid, long version)", //$NON-NLS-1$ 
					"Exit"); //$NON-NLS-1$ 
		}

	}

	// Recreates the application's event group in the event group profile list.
	private ObjectName createEventGroup(String guid, long version) 
		throws ConfigServiceException, InstanceNotFoundException, ConnectorException, AdminException, Exception {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"createEventGroup(String guid, long version)", //$NON-NLS-1$ 
					"Entry: guid=" + guid + " version=" + version); //$NON-NLS-1$ //$NON-NLS-2$ 
		}

		// Remove this first.  Otherwise duplication.
		this.removeDistributionQueue(guid, version);

		// A failure in removeDistributionQueue arrives already wrapped as MMManagementException
		// and leaves through the throws Exception clause.
		String applicationName = OmLifecycleUtils.getAppName(guid, version);
		MonitorWasResourcesType monitorWasResources = OmLifecycleUtils.getMonitorWasResources(applicationName);

		// The group is built from the application's event group name and event selector.
		EventGroupInfo eventGroupInfo =
			new EventGroupInfo(monitorWasResources.getEventGroupName(), monitorWasResources.getEventGroupSelector());

		ObjectName eventGroupProfileList = this.getEventGroupProfileList();
		// The returned ObjectName identifies the new group, to which callers then add a
		// distribution queue.
		ObjectName returnName = wsadmin.createEventGroup(session, eventGroupProfileList, eventGroupInfo);

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"createEventGroup(String guid, long version)", //$NON-NLS-1$ 
					"Exit.  retval=" + returnName); //$NON-NLS-1$ 
		}

		return returnName;
	}

	private ObjectName getEventGroupProfileList() throws ConfigServiceException, ConnectorException {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"getEventGroupProfileList()", //$NON-NLS-1$ 
					"Entry"); //$NON-NLS-1$ 
		}

		// Five values are substituted into the localized error message: the list name and the
		// scope's cell, node, server and cluster.
		Object[] msgParams = {
				this.eventGroupProfileListName,
				this.scope.getCell(),
				this.scope.getNode(),
				this.scope.getServer(),
				this.scope.getCluster()
		};

		String errorId = null;
		// Levels 1 to 4 each select a message key and any other level falls back to the key for
		// level 4; for example, level 3 selects "error.0006".
		switch(this.scope.getScope()) {
		case 1:
			errorId = "error.0008"; //$NON-NLS-1$
			break;
		case 2:
			errorId = "error.0005"; //$NON-NLS-1$
			break;

		case 3:
			errorId = "error.0006"; //$NON-NLS-1$				
			break;

		case 4:
			errorId = "error.0007"; //$NON-NLS-1$
			break;
		default:
			errorId = "error.0007"; //$NON-NLS-1$
		}
		
		try {
			// The list is looked up by name at the full scope held by this object, not at a level
			// 2 copy.
			ObjectName eventGroupProfileList = wsadmin.getEventGroupProfileList(session, scope, this.eventGroupProfileListName);
			
			// Somehow not throwing an exception but returning null.
			if (eventGroupProfileList == null) {
				// A null result is logged at SEVERE but still returned, so callers must handle
				// null; isValidConfiguration turns it into false.
				if (logger.isLoggable(Level.SEVERE)) {
					logger.logp(Level.SEVERE, this.getClass().getName(),
							"getEventGroupProfileList()", //$NON-NLS-1$ 
							errorId, msgParams);
				}
			}		
			return eventGroupProfileList;
		}
		catch(ConfigServiceException cse) {
			// The failure is logged with the same message key and parameters as the null case and
			// then rethrown as the original exception.
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, this.getClass().getName(),
						"getEventGroupProfileList()", //$NON-NLS-1$ 
						errorId, msgParams);
			}
			throw cse;
		}
		catch(ConnectorException cex) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, this.getClass().getName(),
						"getEventGroupProfileList()", //$NON-NLS-1$ 
						errorId, msgParams);
			}
			throw cex;			
		}		
	}
	
	// Saves the pending configuration changes.
	public void applyChanges() throws MMManagementException {
		// Saves the shared session that every earlier call in this object has used.
		wsadmin.save(session);
	}
	
	// Stops the event server applications, reloads the CEI configuration and starts them again.
	public void reloadCEIConfig(String[] eventServerAppNames) throws MMManagementException {
		
		// Runs three phases in order: stop all applications, reload, start all applications. A
		// failure in any phase skips the later ones, so a failed reload leaves the applications
		// stopped.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"reloadCEIConfig(String[] eventServerAppNames)", //$NON-NLS-1$ 
					"Entry. eventServerAppNames=" + StringUtil.stringify(eventServerAppNames)); //$NON-NLS-1$ 
		}

		try {
			// Applications are stopped in array order; an empty array stops nothing, and a null
			// array throws NullPointerException, which is wrapped by the catch of Exception.
			AppManagement appMgmt = OmLifecycleUtils.getAdminApp();
			for (int idx = 0;idx < eventServerAppNames.length; idx++) {
				appMgmt.stopApplication(eventServerAppNames[idx], null, null);
			}
		}
		catch (AdminException aex) {
			throw new MMManagementException(aex);			
		}
		catch (Exception ex) {
			throw new MMManagementException(ex);
		}
		
		
		try {
			// The trailing "*" makes this a pattern that matches every ConfigUtil MBean, whatever
			// its other key properties.
			ObjectName oname = new ObjectName("WebSphere:type=ConfigUtil,*");
			Set infos = this.wsadmin.queryNames(oname);
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"reloadCEIConfig(String[] eventServerAppNames)", //$NON-NLS-1$
						"Got " + infos.size() + " mbeans."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			Iterator it = infos.iterator();
			while (it.hasNext()) {
				ObjectName objName = (ObjectName)it.next();
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, this.getClass().getName(),
							"reloadCEIConfig(String[] eventServerAppNames)", //$NON-NLS-1$
							"Issuing reload on " + objName.getCanonicalName()); //$NON-NLS-1$
				}

				// reloadResources is invoked with no parameters on each matched MBean in turn; the
				// first one to fail stops the loop.
				this.wsadmin.invoke(objName, "reloadResources", null, null);
			}
			
		}
		catch (MMManagementException ex) {
			throw ex;			
		}
		catch(Exception ex) {
			throw new MMManagementException(ex);
		}
		
		try {
			// Applications are started again in the same order they were stopped, only after every
			// reload has succeeded.
			AppManagement appMgmt = OmLifecycleUtils.getAdminApp();
			for (int idx = 0;idx < eventServerAppNames.length; idx++) {
				appMgmt.startApplication(eventServerAppNames[idx], null, null);
			}
		}
		catch (AdminException aex) {
			throw new MMManagementException(aex);			
		}
		catch (Exception ex) {
			throw new MMManagementException(ex);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, this.getClass().getName(),
					"reloadCEIConfig(String[] eventServerAppNames)", //$NON-NLS-1$ 
					"Exit"); //$NON-NLS-1$ 
		}
	}	
}
