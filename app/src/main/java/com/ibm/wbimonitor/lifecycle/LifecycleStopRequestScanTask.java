package com.ibm.wbimonitor.lifecycle;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManagerFactory;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Work task, run on the batch queue, that scans the repository for
 * model versions with a pending stop request and passes each request
 * on to the lifecycle services.
 *
 */
public class LifecycleStopRequestScanTask implements QueueElement {
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006."; //$NON-NLS-1$

	// Initialize logging:
	private static final String        className   = LifecycleStopRequestScanTask.class.getName();
	private static final Logger        log         = Logger.getLogger( className, "com.ibm.wbimonitor.lifecycle.i18n.messages" ); //$NON-NLS-1$

	// Private ctor
	private LifecycleStopRequestScanTask() {
		// The constructor is private, so instances are created only by startStopRequestScanTask.
		super();
	}

	/**
	 * Enqueues the scan task for stop requests on the batch work queue.
	 */
	public static void startStopRequestScanTask()
	{
		// The queue is null before LifecycleQueues.create succeeds or after delete. In that case
		// the scan is dropped with a SEVERE message and is not retried.
		QueueBatchJ2EE   q = LifecycleQueues.getQBatch();
		if( q != null ){
			q.enqueue( new LifecycleStopRequestScanTask() );
		} else {
			if (log.isLoggable( Level.SEVERE )) log.logp( Level.SEVERE, className, "startStopRequestScanTask()", "LC0157" ); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Checks the repository for stop requests, and requests a stop for each flagged model version.
	 * {@inheritDoc}
	 */
	public void process( int taskInstanceID_, String queueName_ ) {
		// Initialize logging:
		final String methodName = "process( int, String )"; //$NON-NLS-1$
		if (log.isLoggable( Level.FINER )) log.entering( className, methodName, new Object[]{ new Integer( taskInstanceID_ ), queueName_ });
		
		// Without lifecycle services nothing is scanned. LC0009 is logged with the queue name
		// instead.
		final LifecycleServices lifecycleServiceImpl = LifecycleServices.getLifecycleServices();
		if( lifecycleServiceImpl != null ){
			LifecycleRepositoryManager repository = null;
			
			try {
				// Connect to the repository:
				LifecycleUtilities.beginDBContext( "jdbc/mon/RepositoryDatabase" ); //$NON-NLS-1$
				try {
					repository = LifecycleRepositoryManagerFactory.getInstance();
				} finally {
					LifecycleUtilities.endDBContext();
				}
				
				// A null model list or a null version list is skipped rather than treated as an
				// error.
				final String[]   modelIDs = repository.getModelIDs();
				
				if( modelIDs != null ){
					for( int i=0; i<modelIDs.length; i++ ){
						final String   modelID = modelIDs[i];
						final long[]   versionIDs = repository.getVersionDates( modelID );
						
						if( versionIDs != null ){
							for( int j=0; j<versionIDs.length; j++ ){
								final long versionID = versionIDs[j];
								
								// Each flagged version is passed on individually. A not-found,
								// naming or SQL exception ends the whole scan, so later models and
								// versions go unchecked until the next scan.
								if( repository.isStopRequested( modelID, versionID )){
									lifecycleServiceImpl.requestStop( modelID, versionID );
								}
							}
						}
					}
				}
			} catch( LifecycleModelNotFoundException excp_ ){
				// Each catch site uses its own FFDC probe ID, 100 to 104. Keep them distinct when
				// adding sites.
				FFDCFilter.processException( excp_, className, "100", this ); //$NON-NLS-1$
				LifecycleHelper.logModelNotFoundException( log, className, methodName, excp_ );
			} catch( LifecycleVersionNotFoundException excp_ ){
				FFDCFilter.processException( excp_, className, "101", this ); //$NON-NLS-1$
				LifecycleHelper.logVersionNotFoundException( log, className, methodName, excp_ );
			} catch( NamingException excp_ ){
				FFDCFilter.processException( excp_, className, "102", this ); //$NON-NLS-1$
				LifecycleHelper.logNoAccessException( log, className, methodName, excp_ );
			} catch( SQLException excp_ ){
				FFDCFilter.processException( excp_, className, "103", this ); //$NON-NLS-1$
				LifecycleHelper.logNoAccessException( log, className, methodName, excp_ );
			}
			
			// Disconnect from the repository:
			this.disconnect( methodName, repository );   repository = null;

		} else {
			if( log.isLoggable( Level.SEVERE )) log.logp( Level.SEVERE, className, methodName, "LC0009", queueName_ ); //$NON-NLS-1$
		}

		if( log.isLoggable( Level.FINER )) log.exiting( className, methodName );
	}
	
	/**
	 * The specified repository is disconnected when the disconnect method is called as long as the repository reference is not <code>null</code>.
	 * @param callerMethodName_ - the name of the calling method.
	 * @param rep_ - the repository to be disconnected.
	 */
	private void disconnect( final String callerMethodName_, final LifecycleRepositoryManager rep_ ){
		// The repository is null when the lookup failed. Disconnect errors are logged, not
		// rethrown, so process always reaches its exit trace.
		if( rep_ != null ){
			try {
				rep_.disconnect();
			} catch( Exception excp_ ){
				FFDCFilter.processException( excp_, className, "104", this ); //$NON-NLS-1$
				LifecycleHelper.logNoDisconnectException( log, className, callerMethodName_, excp_ );
			}
		}
	}
}
