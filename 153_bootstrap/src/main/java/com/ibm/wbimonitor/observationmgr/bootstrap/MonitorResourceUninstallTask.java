/*
 * Removes a monitor application's messaging, work manager and CEI configuration resources when the
 * application is uninstalled. performTask reads the resource descriptor for the scheduler's
 * application, and if that lookup throws it returns true without changing anything. Otherwise it
 * sets the shared session and bus name fields, then deletes two destinations, two queue connection
 * factories, two queues and two work managers in that order. Last, it uninstalls the model's CEI
 * configuration, applying the changes only when the repository records a CEI host. Each remove
 * helper catches and logs its own failures and returns a flag that performTask ignores, so one
 * failed deletion does not stop the rest.
 */
package com.ibm.wbimonitor.observationmgr.bootstrap;

import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManagerFactory;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.observationmgr.lifecycle.AdminTaskException;
import com.ibm.wbimonitor.observationmgr.lifecycle.AdminTaskUtils;
import com.ibm.wbimonitor.observationmgr.lifecycle.OmLifecycleUtils;
import com.ibm.wbimonitor.observationmgr.lifecycle.WsadminUtils;
import com.ibm.wbimonitor.observationmgr.model.resources.MonitorWasResourcesType;
import com.ibm.wbimonitor.observationmgr.spi.CEIConfigurationSession;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.wbimonitor.observationmgr.spi.MonitoringModelManagement;
import com.ibm.wbimonitor.observationmgr.spi.RemoteCell;
import com.ibm.wbimonitor.observationmgr.spi.Scope;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.task.AbstractTask;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.sql.SQLException;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Uninstall task driven by the inherited scheduler field, which supplies both the application name
 * used for the resource lookup and the workspace used to build the session.
 */
public class MonitorResourceUninstallTask extends AbstractTask {

    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006.";

    /**
     * Logger bound to the AppInstallMessages resource bundle; message keys such as info.0005 and
     * error.0005 used below are looked up in that bundle and filled from the params arrays.
     */
    private static final Logger logger = Logger.getLogger(MonitorResourceUninstallTask.class.getName(), 
    		"com.ibm.wbimonitor.observationmgr.bootstrap.AppInstallMessages");

    /**
     * Session passed to every remove call and to a local CEI configuration session; it is null
     * until performTask calls getSession, so no helper may run before that.
     */
    private Session session=null;

    /**
     * Helper that performs the destination, connection factory and queue deletions.
     */
    private AdminTaskUtils adminTask = new AdminTaskUtils();

    /**
     * Helper used only to remove work managers.
     */
    private WsadminUtils wsadminTask = new WsadminUtils();

    /**
     * Bus that holds the queue destinations; performTask builds it from the cell name and
     * removeQueueDestination reads it.
     */
    private String busname=null;

	    // Do the uninstall.
	    // The removal routines log their failures and do not throw.
	    @Override 
	    public boolean performTask() throws AdminException {
	 
	        if (logger.isLoggable( WsLevel.FINER )) {
	            logger.logp( WsLevel.FINER, this.getClass().getName(),
                         "performTask()", "Entry" );  
	        }

	        // Stays null only on the paths that return early below.
	        MonitorWasResourcesType wr=null;

	        // Any failure of the lookup is read as the application carrying no monitor resources;
	        // both handlers log at FINE and report success so that the uninstall continues.
	        try {

	            wr = OmLifecycleUtils.getMonitorWasResources(scheduler.getAppName());

	        } catch (AdminException e) {
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
	                         "performTask()", "Not an OM Ear" );  
	            }

	            return true;
	        } catch (Exception e) {
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
	                         "performTask()", "Not an OM Ear" );  
	            }

	            // The broad Exception handler also catches unchecked exceptions from the lookup,
	            // with the same outcome as an AdminException.
	            return true;
	        }

	        // Cell, node and process come from the server this task runs in, so the scope targets
	        // the local server; this one Scope object is reused, and its level is changed before
	        // each removal.
	        AdminService adminService = AdminServiceFactory.getAdminService();
	        String cellname=adminService.getCellName();
	        String nodename=adminService.getNodeName();
	        String servername=adminService.getProcessName();
	        Scope scope=new Scope(null, cellname, nodename, servername, 2);
			
	        // The session must exist before any removal, since every helper and the local CEI path
	        // pass this.session.
	        this.session = this.getSession();
			// For a cell named cellA the bus name is MONITOR.cellA.Bus.
			busname = new StringBuffer("MONITOR.").append(cellname).append(".Bus").toString();


	        String qDest = wr.getQueueDestinationName();
	        // The Scope instance is shared across calls, so each call sets its level explicitly
	        // instead of relying on the previous one; destinations use level 4, while factories,
	        // queues and work managers use level 2.
	        scope.setScope(4);
	        // The returned flag is ignored here and for every removal below; a failure is only
	        // logged.
	        removeQueueDestination(scope, qDest);

	        String altQDest = wr.getQueueDestinationAltName();
	        scope.setScope(4);
	        // The alternate destination is removed even when removing the primary one failed.
	        removeQueueDestination(scope, altQDest);

	        String qFactory = wr.getQueueFactoryName();
	        scope.setScope(2);
	        removeQueueFactory(scope, qFactory);

	        String altQFactory = wr.getQueueFactoryAltName();
	        scope.setScope(2);
	        removeQueueFactory(scope, altQFactory);

	        String queue = wr.getQueueName();
	        scope.setScope(2);
	        removeQueue(scope, queue);

	        String altQueue = wr.getQueueAltName();
	        scope.setScope(2);
	        removeQueue(scope, altQueue);

	        String daemon = wr.getDaemonName();
	        scope.setScope(2);
	        // The daemon and the deserializer work managers both go through removeWorkManager at
	        // the same scope level.
	        removeWorkManager(scope, daemon);

	        String deserializer = wr.getDeserializerName();
	        scope.setScope(2);
	        removeWorkManager(scope, deserializer);

	        // Get rid of the CEI configuration
	        try {
	            // The GUID keys both repository lookups below, and together with the version it
	            // identifies the configuration to uninstall.
	            String modelGuid=wr.getModelGuid();
	            long modelVer=wr.getModelVersion();

	            // getCEIConfig opens and closes its own repository connection, and isRemoteCEI
	            // opens a second one, so the repository is queried twice for the same GUID.
	            CEIConfigurationSession cfg = getCEIConfig(modelGuid);

	            cfg.uninstall(modelGuid, modelVer);

	            // Only a remote CEI configuration is saved here
	            if (this.isRemoteCEI(modelGuid)) {
		        	if (logger.isLoggable( WsLevel.FINEST )) {
		         		logger.logp( WsLevel.FINEST, this.getClass().getName(),
		                         "performTask()", "it's remote.  saving config" );  
		            }
	            	// applyChanges is called only on this remote path; a local configuration
	            	// session built on this.session gets no applyChanges call here.
	            	cfg.applyChanges();
	            } 
	        } catch (MMManagementException e) {
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
	                         "performTask()", "Error cleaning CEI config: ", e );  
	            }
	        } catch (LifecycleModelNotFoundException e) {
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
	                         "performTask()", "Error cleaning CEI config: ", e );  
	            }
	        } catch (NamingException e) {
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
	                         "performTask()", "Error cleaning CEI config: ", e );  
	            }
	        } catch (SQLException e) {
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
	                         "performTask()", "Error cleaning CEI config: ", e );  
	            }
	        }
           
	        if (logger.isLoggable( WsLevel.FINER )) {
	            logger.logp( WsLevel.FINER, this.getClass().getName(),
                         "performTask()", "Exit" );  
	        }

	        // Every return in this method yields true, so the return value never reports a failure
	        // to the scheduler.
	        return true;
	    }
	   
	    /**
	     * Returns true when the repository records a non-null, non-empty CEI host for the model.
	     * The connection is released in the finally block even when getCEIHost throws, and the
	     * exception then passes to the caller.
	     */
	    private boolean isRemoteCEI(String modelGuid) throws NamingException, LifecycleModelNotFoundException, SQLException {
	        LifecycleRepositoryManager repMgr = LifecycleRepositoryManagerFactory.getInstance();
	        String host;
	        try {
	            host = repMgr.getCEIHost(modelGuid);
	        } finally {
	            repMgr.disconnect();
	        }
	        return (host!=null && !host.equals(""));
	    }
	    
	    /**
	     * Builds a CEI configuration session from the CEI settings stored for the model, choosing
	     * a remote session when a host is recorded and a local one on this.session otherwise.
	     */
	    private CEIConfigurationSession getCEIConfig(String guid) 
	      throws NamingException, LifecycleModelNotFoundException, MMManagementException, SQLException
	    {
	        CEIConfigurationSession retval=null;

	        // Step 1: Get the LifecycleCEIConfig bean
	        LifecycleRepositoryManager repMgr = LifecycleRepositoryManagerFactory.getInstance();
	        LifecycleCEIConfigBean ceiConfig;
	        // disconnect runs in finally, so the repository connection is released whether or not
	        // the lookup succeeds; the bean fetched before disconnecting is read afterwards.
	        try {
	            ceiConfig = repMgr.getCEIConfig(guid);
	        } finally {
	            repMgr.disconnect();
	        }

	        if (logger.isLoggable( WsLevel.FINEST )) {
				logger.logp( WsLevel.FINEST, this.getClass().getName(),
                     "getCEIConfig(String guid)", "CEI Cfg="+ceiConfig );  
	        }

	        // Step 2: Get the data out of the bean
	        String cell = ceiConfig.getCell();
	        String node = ceiConfig.getNode();
	        String server = ceiConfig.getServer();
	        String cluster = ceiConfig.getCluster();

	        String host = ceiConfig.getHost();
	        int port = ceiConfig.getPort();
	        String userid = ceiConfig.getUserID();
	        String pwd = ceiConfig.getPassword();

	        // Step 3: Get a session object
	        Scope scope=new Scope(cluster, cell, node, server, 2);

	        // The level starts at 2 and is replaced by the first non-empty field in the order
	        // server (4), cluster (1), node (3); for example, an empty server with cluster c1 and
	        // node n1 gives level 1, and all three empty leave level 2.
	        if (server!=null && !server.equals("")) {
	            scope.setScope(4);
	        } else if (cluster!=null && !cluster.equals("")) {
	            scope.setScope(1);
	        } else if (node!=null && !node.equals("")) {
	            scope.setScope(3);
	        }

	        // A non-empty host marks a remote cell; isRemoteCEI applies the same test, so it
	        // agrees with the branch chosen here.
	        if (host!=null && !host.equals("")) {
	            RemoteCell rCell = null;

	            // Remote Cell
	            if (userid!=null && !userid.equals("")) {
	                // credentials provided
	                rCell = new RemoteCell(host, port, userid, pwd);
	            } else {
	                // Without a user id the remote cell is built from host and port alone, and the
	                // stored password is not passed.
	                rCell = new RemoteCell(host, port);
	            }
	            // The remote session is built from the remote cell, the scope and the event group
	            // list profile name, without this.session.
	            retval = MonitoringModelManagement.
	                createCEIConfigurationSession(rCell, scope, ceiConfig.getEventGroupListProfileName());
	        } else {
	            // The local session reuses this.session, so getSession must have run before this
	            // call.
	            retval = MonitoringModelManagement.
	                createCEIConfigurationSession(scope, ceiConfig.getEventGroupListProfileName(), this.session);
	        }

	        if (logger.isLoggable( WsLevel.FINER )) {
	            logger.logp( WsLevel.FINER, this.getClass().getName(),
                         "getCEIConfig(String guid)", "Exit.  retval=" + retval );  
	        }

	        return retval;
	    }

	    /**
	     * Deletes a queue destination by name from the bus in busname and returns true only if the
	     * delete returns normally. The scope argument is not passed to deleteDestination; it
	     * appears only in the error log parameters.
	     */
	    private boolean removeQueueDestination(Scope scope, String destName) {
	        boolean retval=false;

	        try {
	            // Depends on both session and busname, which performTask sets before calling this.
	            adminTask.deleteDestination(this.session, destName, busname);

	            // Info messages get the destination name and the bus; error messages get scope,
	            // name and exception, with the stack logged separately at FINE.
	            Object[] params = { destName, busname };

	            if (logger.isLoggable( WsLevel.INFO )) {
	                logger.logp( WsLevel.INFO, this.getClass().getName(),
                             "removeQueueDestination(Scope scope, String destName)", "info.0005",
                             params );  
	            }

	            retval=true;
	        } catch (CommandNotFoundException e) {
	            // Every handler logs the same error.0005 message, so the exception type shows only
	            // through the exception object in params.
	            Object[] params = {scope, destName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueueDestination(Scope scope, String destName)", "error.0005",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueueDestination(Scope scope, String destName)", "Stack: {0}", e );  
	            }
	        } catch (CommandException e) {
	            Object[] params = {scope, destName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueueDestination(Scope scope, String destName)", "error.0005",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueueDestination(Scope scope, String destName)", "Stack: {0}", e );  
	            }
	        } catch (ConnectorException e) {
	            Object[] params = {scope, destName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueueDestination(Scope scope, String destName)", "error.0005",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueueDestination(Scope scope, String destName)", "Stack: {0}", e );  
	            }
	        } catch (AdminTaskException e) {
	            Object[] params = {scope, destName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueueDestination(Scope scope, String destName)", "error.0005",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueueDestination(Scope scope, String destName)", "Stack: {0}", e );  
	            }
	        }

	        return retval;
	    }

	    /**
	     * Deletes a connection factory of type Queue at the given scope and returns true only when
	     * the delete completes; each listed exception is logged under error.0006 and yields false.
	     */
	    private boolean removeQueueFactory(Scope scope, String queueFactoryName) {
	        boolean retval=false;

	        try {
	            adminTask.deleteConnectionFactory(this.session, scope, queueFactoryName,
	                                              "Queue");
	            // The info message receives the name before the scope, while the error messages
	            // receive the scope first.
	            Object[] params = { queueFactoryName, scope };

	            if (logger.isLoggable( WsLevel.INFO )) {
	                logger.logp( WsLevel.INFO, this.getClass().getName(),
                             "removeQueueFactory(Scope scope, String queueFactoryName)", "info.0006",
                             params );  
	            }

	            retval=true;
	        } catch (CommandNotFoundException e) {
	            Object[] params = {scope, queueFactoryName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueueFactory(Scope scope, String queueFactoryName)", "error.0006",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueueFactory(Scope scope, String queueFactoryName)", "Stack: {0}", e );  
	            }
	        } catch (CommandException e) {
	            Object[] params = {scope, queueFactoryName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueueFactory(Scope scope, String queueFactoryName)", "error.0006",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueueFactory(Scope scope, String queueFactoryName)", "Stack: {0}", e );  
	            }
            
	        } catch (ConfigServiceException e) {
	            Object[] params = {scope, queueFactoryName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueueFactory(Scope scope, String queueFactoryName)", "error.0006",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueueFactory(Scope scope, String queueFactoryName)", "Stack: {0}", e );  
	            }
            
	        } catch (ConnectorException e) {
	            Object[] params = {scope, queueFactoryName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueueFactory(Scope scope, String queueFactoryName)", "error.0006",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueueFactory(Scope scope, String queueFactoryName)", "Stack: {0}", e );  
	            }
	        } catch (AdminTaskException e) {
	            Object[] params = {scope, queueFactoryName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueueFactory(Scope scope, String queueFactoryName)", "error.0006",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueueFactory(Scope scope, String queueFactoryName)", "Stack: {0}", e );  
	            }
	        }

	        return retval;
	    }

	    /**
	     * Deletes a queue by name at the given scope; returns true on success and false after
	     * logging any listed exception under error.0007.
	     */
	    private boolean removeQueue(Scope scope, String queueName) {
	        boolean retval=false;

	        try {
	            adminTask.deleteQueue(this.session, scope, queueName);
	            Object[] params = { queueName, scope };

	            if (logger.isLoggable( WsLevel.INFO )) {
	                logger.logp( WsLevel.INFO, this.getClass().getName(),
                             "removeQueue(Scope scope, String queueName)", "info.0007",
                             params );  
	            }

	            retval=true;
	        } catch (CommandNotFoundException e) {
	            Object[] params = {scope, queueName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueue(Scope scope, String queueName)", "error.0007",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueue(Scope scope, String queueName)", "Stack: {0}", e );  
	            }
	        } catch (ConfigServiceException e) {
	            Object[] params = {scope, queueName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueue(Scope scope, String queueName)", "error.0007",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueue(Scope scope, String queueName)", "Stack: {0}", e );  
	            }
	        } catch (CommandException e) {
	            Object[] params = {scope, queueName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueue(Scope scope, String queueName)", "error.0007",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueue(Scope scope, String queueName)", "Stack: {0}", e );  
	            }
	        } catch (ConnectorException e) {
	            Object[] params = {scope, queueName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueue(Scope scope, String queueName)", "error.0007",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueue(Scope scope, String queueName)", "Stack: {0}", e );  
	            }
	        } catch (AdminTaskException e) {
	            Object[] params = {scope, queueName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeQueue(Scope scope, String queueName)", "error.0007",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeQueue(Scope scope, String queueName)", "Stack: {0}", e );  
	            }
	        }

	        return retval;
	    }

	    /**
	     * Removes a work manager through the wsadmin helper instead of the admin task helper; only
	     * configuration and connector failures are caught, so any unchecked exception from the
	     * helper reaches performTask.
	     */
	    private boolean removeWorkManager(Scope scope, String workManagerName) {
	        boolean retval=false;

	        try {
	            wsadminTask.removeWorkManager(this.session, scope,
	                                          workManagerName);
	            Object[] params = { workManagerName, scope };

	            if (logger.isLoggable( WsLevel.INFO )) {
	                logger.logp( WsLevel.INFO, this.getClass().getName(),
                             "removeWorkManager(Scope scope, String workManagerName)", "info.0008", 	
                             params );  
	            }

	            retval=true;
	        } catch (ConfigServiceException e) {
	            Object[] params = {scope, workManagerName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeWorkManager(Scope scope, String workManagerName)", "error.0008",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeWorkManager(Scope scope, String workManagerName)", "Stack: {0}", e );  
	            }
            
	        } catch (ConnectorException e) {
	            Object[] params = {scope, workManagerName, e };
	            if (logger.isLoggable( WsLevel.SEVERE )) {
	                logger.logp( WsLevel.SEVERE, this.getClass().getName(),
                             "removeWorkManager(Scope scope, String workManagerName)", "error.0008",
                             params );  
	            }
	            if (logger.isLoggable( WsLevel.FINE )) {
	                logger.logp( WsLevel.FINE, this.getClass().getName(),
                             "removeWorkManager(Scope scope, String workManagerName)", "Stack: {0}", e );  
	            }
	        }

	        return retval;
	    }

	    /**
	     * Creates a Session for the user name of the scheduler's workspace, flagged as a server
	     * session, stores it in the session field and returns it; each call replaces any earlier
	     * session.
	     */
	    private Session getSession() {

  	        // The scheduler supplies the WorkSpace of this task.
  	        WorkSpace workSpace = scheduler.getWorkSpace();

  	        // Create the session object
  	        this.session = new Session( workSpace.getUserName(),
                                    true /*is server*/ );

  	        return session;
	    }

}
