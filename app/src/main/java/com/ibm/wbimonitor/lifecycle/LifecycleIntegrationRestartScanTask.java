package com.ibm.wbimonitor.lifecycle;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleConstants;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManagerFactory;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Queue task run by the LifecycleQueues object.
 * <p>
 * The task scans the repository database to look for models
 * that have an OMV integration status that is not considered as
 * "Consistent". If found, then an attempt will be made to restart
 * the integration
 * </p>
 */

public class LifecycleIntegrationRestartScanTask implements QueueElement, LifecycleConstants
{
	/** Copyright statement */
	public static final String  COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
    
	//
	//  private static class data 
	//
	private static Logger log = Logger.getLogger (LifecycleIntegrationRestartScanTask.class.getName(),
			                                     "com.ibm.wbimonitor.lifecycle.i18n.messages");
	private final static String myClassName = LifecycleIntegrationRestartScanTask.class.getName();
	
	//
	//  public static data and methods 
	//
	
	/**
	 * Places a new scan task on the batch queue of the LifecycleQueues object.
     * <p>
     * The task will scan the repository database to look for models
     * that have an OMV integration status that is not considered as
     * "Consistent". If found, then an attempt will be made to restart
     * the integration
     * </p>
     */
	public static void startIntegrationRestartScanTask()
	{
		final String methodName = "startIntegrationRestartScanTask";
		
        if (log.isLoggable(Level.FINER)) {
            log.entering(myClassName, methodName);
        }
        
        // Only queues the task; the scan runs later, when a queue dispatches this object through
        // process.
        LifecycleQueues.getQBatch().enqueue(new LifecycleIntegrationRestartScanTask());
           
        if (log.isLoggable(Level.FINER)) {
            log.exiting(myClassName, methodName);
        }
	}
	
	//
	//  non-public instance data and methods 
	//
	
	/**
     * Scans the repository database for models that have an OMV
     * integration status that is not considered as "Consistent". If found, 
     * then an attempt will be made to restart the integration. 
     */	
	private void scanRepsoitoryDatabase()
	{
		final String methodName = "scanRepsoitoryDatabase";
		LifecycleRepositoryManager theDataStore = null;
		String theModels[] = null;
        Exception holdException = null;
        boolean dataBaseException = false;
		
		int scanCounter         = 0;
		int integrationsRestarted = 0;
        
        if (log.isLoggable(Level.FINER)) {
            log.entering(myClassName, methodName);
        }
        
        try 
        {
            //get a connection to the repository datasource
            LifecycleUtilities.beginDBContext("jdbc/mon/RepositoryDatabase");
            try {
                //now get the repository manager
                theDataStore = LifecycleRepositoryManagerFactory.getInstance();
                // The DB context brackets only the factory call; the repository manager is used after
                // the context has ended.
            } finally {
                LifecycleUtilities.endDBContext();
            }
            
	        // Now get all the models from the repository database
	        theModels = theDataStore.getModelIDs();
        
            //check models found (if any).
	        if (theModels != null && theModels.length !=0)
	        {
	            // Loop through all the models and if one is found that has an 
	            // OMV integration status that does NOT equal "Consistent",
	            // then log an info message and restart the integration
		    	for (;scanCounter < theModels.length; scanCounter++)
		    	{
		    		String aModel = theModels[scanCounter];
		    		
		    		// The check ignores case, so "consistent" counts as consistent. A null status
		    		// is not equal to "Consistent" and so triggers a restart.
		    		if(!"Consistent".equalsIgnoreCase(theDataStore.getIntegrationStatus(aModel)))
		    		{
		    			// Log the info message
						if (log.isLoggable(Level.INFO)) {
							log.logp(Level.INFO, myClassName, methodName, 
									 "LC0626",                    // MessageId
									 aModel);          // Message insert data
						}
		    			
						// Restart the integration
						MMIntegrationManager.restartIntegration(theDataStore.listIntegration(aModel));
						
		    			// This counts restarts requested, not restarts that succeeded. It is
		    			// reported only in the FINE summary below.
		    			integrationsRestarted = integrationsRestarted + 1;
		    		}
		    		
		    	}
		    	
		        if (log.isLoggable(Level.FINE)) {
		            log.logp(Level.FINE, myClassName, methodName, 
                            new StringBuffer().append("SCAN COMPLETE  Scan of repository database has completed. ")                	              
                            .append("Total OMV integrations re-started: ")
                            .append(integrationsRestarted).toString());
		        }
	        }
		    else
			{
		      if (log.isLoggable(Level.FINE)) {
		        log.logp(Level.FINE, myClassName, methodName, 
	              new StringBuffer().append("The repository database does not contain any models.").toString());
		      }
			}	    	
		    
		    // if all looks good, ensure our connection to the repository is tidied.
		    theDataStore.disconnect();
        }
        catch (LifecycleModelNotFoundException theException)
        {
            holdException = theException;
            // A missing model or version is treated as a data error. It is logged as LC0628 and
            // never retried.
            dataBaseException = false;
        }
	    catch (LifecycleVersionNotFoundException theException)
	    {
            holdException = theException;
            dataBaseException = false;
	    }
	    catch (NamingException theException)
	    {
            holdException = theException;
            // Naming and SQL failures are treated as database errors. These log LC0627 and
            // schedule a redrive of this same task.
            dataBaseException = true;
	    }
	    catch (SQLException theException)
	    {
            holdException = theException;
            dataBaseException = true;
        }
        
        // Release the repository connection when the scan ended early.
        if (holdException != null && theDataStore != null)
        {
            try
            {
                theDataStore.disconnect();
            }
            catch (Exception disconnectException)
            {
                if (log.isLoggable(Level.FINE)) {
                    log.logp(Level.FINE, myClassName, methodName,
                             "Repository disconnect failed: " + disconnectException);
                }
            }
        }
        
        // Only the four checked exceptions caught above are recorded here. Unchecked exceptions
        // leave the method without the LC0627 or LC0628 handling.
        if (holdException != null) 
        {
            if (dataBaseException) 
            {
                // The 60000 ms shown in the message matches the timer delay used for the redrive
                // just below, so change both together.
                log.logp(Level.SEVERE, myClassName, methodName,
                        "LC0627",              // MessageId
                        new Object[] {
                                MMIntegrationManager.formatElapsedTime(60000L),
                                MMIntegrationManager.getStackTrace(holdException) });                 // Message insert data
               
    			// Enqueue a "redrive" command after one minute
    			LifecycleQueues.getQTimer().enqueue(this, 60000L, false);
            }
            else
            {
                // A non-database error ends the scan here with no redrive; later scans happen only
                // if something queues the task again.
                log.logp(Level.SEVERE, myClassName, methodName,
                         "LC0628",              // MessageId
                         MMIntegrationManager.getStackTrace(holdException)); 
            }
        }
        
        if (log.isLoggable(Level.FINER)) {
            log.exiting(myClassName, methodName);
        }
	}
	
	//
	//  QueueElement implementation 	
	//
	
    /**
     * Dispatches this task from a lifecycle queue. Depending on the control
     * code, the task is placed on the batch queue or the models in the
     * lifecycle manager's repository database are scanned to determine
     * if the OMV integration step can be restarted.
     * 
     * @param control Dispatch code for queue element:
     * <ul>
     *    <li>0 - enqueue method to place item on batch queue</li>
     *    <li>any other value - scan the repository database</li>
     * </ul>
     * @param threadName name of batch/timer queue thread servicing this request 
     */
    public void process(int control, String threadName) 
    {
        final String    methodName = "process";
        
        //
        //  issue message indicating the element has been pulled from the queue
        //
        if (log.isLoggable(Level.FINE)) {
            log.logp(Level.FINE, myClassName, methodName,
                     new StringBuffer().append( "'LifecycleIntegrationRestartScanTask' task dispatched from lifecycle " +
                                                "queue: " )
                                       .append( threadName )
                                       .toString( ) );
        }
        
        //
        //  take an action based upon how the task was redriven (0 puts
        //  the task on the batch queue, anything else runs the scan) 
        //
        switch (control) {
        // enqueue the task on the batch queue
        case 0:
            //put it on the batch queue
            LifecycleQueues.getQBatch().enqueue(this);
            
            break;
        default:
            // Any non-zero control code runs the scan on the dispatching thread. Control 0 only
            // moves this same instance onto the batch queue.
            scanRepsoitoryDatabase();
            break;
        }
    }
}
