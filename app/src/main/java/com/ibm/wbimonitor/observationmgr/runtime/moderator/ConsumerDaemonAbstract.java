package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.wbimonitor.ceiaccess.EventSource;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.sib.admin.SIBQueuedMessage;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.Situation;

/**
 * A Work which runs the event consumption/processing loop.
 */
public abstract class ConsumerDaemonAbstract implements Work
{
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

	/**
	 *  While draining, once no events have been processed more than this many
	 *   times in succession and the fragment cache is empty, the queue is
	 *   declared drained.
	 */
	private static final int NUM_CONSECUTIVE_NO_PROCESS_THRESHOLD = 2;
	
	/** Listener notified of the daemon status */
	private ConsumerDaemonStatusListener consumerDaemonStatusListener;

	/** set to true when we were released */
	private volatile boolean released = false;
	
	/** Controls whether in state of checking for locked messages. */
	private boolean checkingForLockedMessagesState = true;
	
	/** If true, a situation was sent to say there was a locked message detected. */
	private boolean lockedMessagesAlertSent = false;	
	
	/** The number of messages processed in the previous cycle.  A negative value
	 *   means that we are in the error state. */
	private int previousProcessedEventCount = 0;
	
	/** The initial context used for JNDI name lookups */
	private InitialContext initialContext = null;


	// Delay between processing cycles after a successful cycle.
	private static final long PROCESSING_DELAY_MINMUM = 5100;

	// Upper bound for the delay, which doubles after each failed cycle.
	private static final long PROCESSING_DELAY_MAXIMUM = 30000;

	public ConsumerDaemonAbstract()
	{
		super();
	}
	
	/** 
	 * Returns information needed to access logging info.
	 */
	protected abstract String getLoggerName();
	protected abstract Logger getLogger();
	
	
	protected abstract ReferenceHolder getReferenceHolder();
	
	/**
	 * Method <code>immediatelyAfterCheckingForLockedMessages</code> performs 
	 * 	intitialization that must, of necessity, take place either immediately before
	 * 	or immediately after the in-doubt message check.
	 * 
	 * <p>Most implementers won't need to do anything, so the default behavior is
	 *  to do nothing.</p>
	 *  
	 * @exception Exception if an error occurs
	 */
	protected void immediatelyAfterCheckingForLockedMessages()
		throws Exception
	{
	} // END immediatelyAfterCheckingForLockedMessages()

	/**
	 * method <code>processEventsInNormalState</code> implements the 
	 *  external interface for an event consumer daemon running in "normal"
	 *  mode.
	 */
	protected abstract int processEventsInNormalState()
		throws OMRuntimeException;
	
	protected abstract int processEventsInErrorState() 
		throws OMRuntimeException;
	
	/**
	 * method <code>release</code> flags that the processor has completed 
	 *    / received a request to complete.
	 */
	public synchronized void release()
	{
		if( getLogger().isLoggable( WsLevel.FINER ) )
		{
			getLogger().logp( WsLevel.FINER, 
			                         getLoggerName(), 
			                         "release()", 
			                         "Entry" );
		}
		if( getLogger().isLoggable( WsLevel.FINEST ) )
		{
			getLogger().logp( WsLevel.FINEST, 
			                         getLoggerName(), 
			                         "release()", 
			                         "Stack that called us.", 
			                         new Exception() );
		}
		
		// Flag that we should stop doing process
		released = true;		
	} // END release()

/**
 * method <code>run</code> contains the main consumption/processing loop.
 */
	public void run()
	{
		if( getLogger().isLoggable( Level.FINER ) )
			getLogger().entering( getLoggerName(), 
			                         "run" );
		
		// Starts at the minimum. Each failed cycle doubles it up to the cap, e.g. 5100, 10200,
		// 20400, then 30000. Any cycle with a count of zero or more resets it to 5100.
		long delay = PROCESSING_DELAY_MINMUM;
		try
		{
			// Loop continuously
			while( true )
			{
				// Checked before each cycle so a release that arrives during the sleep stops the
				// loop without another processing pass.
				if( isReleased() )
					break;

				// Stays -1 when processEvents throws, so a thrown failure slows the loop down just
				// like a -1 return does.
				int nEvents = -1;
				try
				{
					// Process any events that the MONITOR consumer picks up
					nEvents = processEvents();
				}
				catch ( Throwable t )
				{
					// The Monitor consumer simply logs any possible exceptions, errors, etc...here, while
					// trying to keep the consumer daemon running.
      	            FFDCFilter.processException( t, getLoggerName() + "::" + "run", "0001", this );
   	               if( getLogger().isLoggable( WsLevel.SEVERE ) )
         					getLogger().logp( WsLevel.SEVERE, 
         							                 getLoggerName(), 
         							                 "run", 
         							                 "sev.0030", 
         							                 new Object[]{ getReferenceHolder().getConfig().getModelId(), 
         							                            "" + getReferenceHolder().getConfig().getModelVersion(), 
         							                            t.toString() } );
      	         if( getLogger().isLoggable( WsLevel.FINE ) )
                getLogger().logp( WsLevel.FINE, 
                                       getLoggerName(), 
                                       "run", 
                                       "Stack", 
                                       t );
				} // END catch

				// EXIT because we were told to exit while we were processing events
				if( isReleased() )
				{
					if( getLogger().isLoggable( WsLevel.FINEST ) )
						getLogger().logp( WsLevel.FINEST, 
						                         getLoggerName(), 
						                       "run", 
							                     "we were released, exit" );
					break;
				} // END if

				// If processor daemon ran without error, reset to minimum delay
				if( nEvents >= 0 )
					delay = PROCESSING_DELAY_MINMUM;
				// Otherwise we slow down so that we don't log a bunch of the same exceptions, hundreds of times.
				else
					// Double the delay waiting
					// to run again.
					delay = Math.min( delay * 2,
					                  PROCESSING_DELAY_MAXIMUM );

				// Dump out the daemon status
		    	if( getLogger().isLoggable( Level.FINEST ) )
		    		getLogger().logp( Level.FINEST, 
							                  getLoggerName(), 
							                  "run", 
							                  "Event Processing Delay = {0}", 
							                  new Long( delay ) );

		    	// Wait before processing events again
				try
				{
					// An InterruptedException is only logged and the loop goes on. Only release()
					// or an escaping Throwable ends this loop.
					Thread.sleep( delay );
				}
				catch ( InterruptedException e )
				{
	               FFDCFilter.processException( e, 
	            		                              getLoggerName() + "."  + "run", 
	            		                              "0002", 
	            		                              this );
				   Object[] recvArray = {
				   		e.toString()
					};					
					getLogger().logp( Level.WARNING, 
					                         getLoggerName(), 
					                         "run", 
					                         "warn.0006", 
					                         recvArray );
				} // END catch

			} // END while loop of processor daemon
		}
		catch( Throwable t )
		{
            FFDCFilter.processException( t, 
         		                              getLoggerName() + "::" + "run", 
         		                              "0003", 
         		                              this );
		       if( getLogger().isLoggable( WsLevel.FATAL ) )
		    	   getLogger().logp( WsLevel.FATAL, 
	                                      getLoggerName(), 
	                                      "run", 
	                                      "fat.0115", 
	                                      new Object[] 
	                                         {  getReferenceHolder().getConfig().getModelId(), 
	                                            new Long( getReferenceHolder().getConfig().getModelVersion() ), 
	                                            t.toString() } );
           if( getLogger().isLoggable( WsLevel.FINE ) )
              getLogger().logp( WsLevel.FINE, 
                             getLoggerName(), 
                             "run", 
                             "Stack", 
                             t );
           
           // Reached only for failures outside the per-cycle catch. The daemon marks itself
           // released, then tells the listener, if one is set, that it finished and that
           // processing must stop. Completion comes first, since the stop waits for every daemon
           // still counted; the finally block's second notice finds this daemon already removed.
           release();
           if( getConsumerDaemonStatusListener() != null )
           {
              getConsumerDaemonStatusListener().eventProcessingDaemonComplete( this );
              getConsumerDaemonStatusListener().mustStopProcessing();
           }
		}
		finally
		{
			// Flag that we are done
			signalEventProcessingComplete();
		} // END finally

		if( getLogger().isLoggable( Level.FINER ) )
			getLogger().exiting( getLoggerName(), 
							             "run" );
	} // END run()

/**
 * @return int the number of messages available off the event queue that we've processed.
 */
	private int processEvents()
		throws OMRuntimeException
	{
		if( getLogger().isLoggable( Level.FINER ) )
			getLogger().entering( getLoggerName(), 
		             "processEvents" );

		// A cycle that stops at the locked-message check returns 0, not -1. The run loop treats it
		// as a success and keeps the minimum delay.
		int processedEventCount = 0;

		/*
		 *  Check for locked messages in the runtime engine event queue.
		 */
		if( isCheckingForLockedMessagesState() )
		{
			try
			{
				// Now while there are locked messages on the runtime engine event queue
				if( isLockedMessagePresent() )
				{
					// We don't want to just keep reporting this error over and over, so we allow an alert
					//  to be sent once and then muffle subsequent resend needs until locked messages
					//  are processed.
					if( !isLockedMessagesAlertSent() )
					{
						// Once set, the flag stays true in this class, so at most one alert is
						// sent. If sending throws anything other than CEIAccessLayerException, the
						// catch below returns -1 before the flag is set, and the alert is tried
						// again next cycle.
						sendInDoubtMessageAlert();
						setLockedMessagesAlertSent( true );
					}
					
					// Returns before the previous count is recorded, so the normal/error state is
					// carried over unchanged while messages stay locked.
					return processedEventCount;
				}
				else
				{
					// Locked messages processing is complete.				
					setCheckingForLockedMessagesState( false );
				}
			}
			catch( Exception e )
			{
				FFDCFilter.processException( e, 
				                             getLoggerName() + "." + "processEvents", 
				                             "0004", 
				                             this );
				if( getLogger().isLoggable( Level.SEVERE ) )
					getLogger().logp( Level.SEVERE, 
					                         getLoggerName(), 
					                         "processEvents", 
					                         "sev.0019", 
					                         new Object[]{ e.toString(), 
					                                       getQueueName() } );
				if( getLogger().isLoggable( Level.FINE ) )
					getLogger().logp( Level.FINE, 
					                         getLoggerName(), 
					                         "processEvents", 
					                         "Stack", 
					                         e );
				// A failed check leaves the checking state on, so the check is repeated on the
				// next cycle after the backed-off delay.
				return -1;
			} // END catch
		} // END if

		// Let the subclass initialize right after the locked message check.
		try
		{
		   // Called on every cycle that gets past the locked-message check, not just once, so
		   // implementations must tolerate repeated calls.
		   immediatelyAfterCheckingForLockedMessages();
		}
		catch ( Exception e )
		{
			// Something went wrong...
            FFDCFilter.processException( e, 
            		                              getLoggerName() + "::" + "processEvents", 
            		                              "0005", 
            		                              this );
			if( getLogger().isLoggable( Level.SEVERE ) )
				getLogger().logp( Level.SEVERE, 
				                         getLoggerName(), 
				                         "processEvents", 
				                         "sev.0038", 
				                         new Object[]{ getReferenceHolder().getConfig().getModelId(), 
				                                       new Long( getReferenceHolder().getConfig().getModelVersion() ), 
				                                       e.toString() } );
			if( getLogger().isLoggable( Level.FINE ) )
				getLogger().logp( Level.FINE, 
				                         getLoggerName(), 
				                         "processEvents", 
				                         "Stack", 
				                         e );
			
			// Returns before the previous count is updated, so the next cycle uses the same
			// normal/error branch.
			return -1;
		} // END catch

		/*
		 *  Loop -- only once in the error state, but as required in the normal state
		 *  (Process while there are new events on the runtime engine event queue.)
		 */
		// If previousProcessedEventCount was "negative", then we are in an error state and are just
		//  looking to see if we can exit that state.
		if( getPreviousProcessedEventCount() >= 0 )
		{
			int nConsecutiveNoProcessCount = 0;
			boolean drainSignalled = false;
			// Repeats until the subclass returns a negative count or the daemon is released. A
			// zero count does not end the loop. It therefore returns either a negative count or
			// the last count seen at release.
			while( true )
			{
				// Don't bother processing the next round if the daemon has been released.
				if( processedEventCount < 0 || isReleased() )
					break;
	
				// Call the sub-class processor code...
				processedEventCount = processEventsInNormalState();
				
			    if( getLogger().isLoggable( Level.FINEST ) )
			    	getLogger().logp( Level.FINEST, getLoggerName(), "processEvents", "consumed " + processedEventCount + " messages." );
				
			    // While draining, signal once that the queue is drained after no events were processed
				//  for a few rounds and the fragment cache is empty.
				if( getReferenceHolder().getConfig().isDraining() )
				{
				    if( processedEventCount == 0 )
				    {
				    	++nConsecutiveNoProcessCount;
				    	if( getLogger().isLoggable( Level.FINEST ) )
				    		getLogger().logp( Level.FINEST, getLoggerName(), "processEvents", "didn't process any events: " + nConsecutiveNoProcessCount );
				    }
				    else
				    {
				    	if( getLogger().isLoggable( Level.FINEST ) )
				    		getLogger().logp( Level.FINEST, getLoggerName(), "processEvents", "did process events.  reset" );
				    	nConsecutiveNoProcessCount = 0;
				    	// New events re-arm the drained notification, so each drain after renewed
				    	// activity is signalled again.
				    	drainSignalled = false; // Note that we may want to do the end of process signal again.
				    }
				    // Needs more than two empty rounds in a row, i.e. the third consecutive zero,
				    // and an empty fragment cache. A negative count takes the reset branch above
				    // and then ends the loop on the next check.
				    if( !drainSignalled && nConsecutiveNoProcessCount > NUM_CONSECUTIVE_NO_PROCESS_THRESHOLD 
				    		&& getReferenceHolder().getFragmentCache().isEmpty() )
				    {
				    	try
				    	{
				    		// Subclasses may skip the drained notification.
				    		if( needsToSignalDrained() )
			    			{
					    		if( getLogger().isLoggable( Level.FINE ) )
					    			getLogger().logp( Level.FINE, 
					    					                   getLoggerName(), 
					    					                   "processEvents", 
					    					                   "notifying that we're drained." );
				    			
				    			
				    			// The lifecycle call runs under the system identity rather than
				    			// the caller's.
				    			ContextManagerFactory.getInstance().runAsSystem(
				    				new PrivilegedExceptionAction()
				    				{
				    					public Object run() throws Exception {
						    				LifecycleUtilities.
						    				    signalEventQueueDrained(
						    				    	getReferenceHolder().getConfig().getModelId(),
						    				    	getReferenceHolder().getConfig().getModelVersion() );
						    				return null;
				    					}
				    				}
				    			);
			    			}
				    		else if( getLogger().isLoggable( Level.FINE ) )
				    		{
				    			getLogger().logp( Level.FINE, getLoggerName(), "processEvents", "Skipping drained notification." );
				    		}
				    		
				    		// Set even when the notification is skipped, so the skip is logged
				    		// once per drain. If the notification throws, this is not reached and
				    		// the next empty round tries again.
				    		drainSignalled = true;
				    	}
				    	catch( Exception e )
				    	{
				    		// Not much reason to do anything other than log the exception and move on
				    		FFDCFilter.processException( e, 
	            		                                      getLoggerName() + "::" + "processEvents", 
	            		                                      "0006", 
	            		                                      this );
					        if( getLogger().isLoggable( Level.SEVERE ) )
					        	getLogger().logp( Level.SEVERE, 
		                                              getLoggerName(), 
		                                              "processEvents", 
		                                              "sev.0026", 
		                                              e.toString() );
					        if( getLogger().isLoggable( Level.FINE ) )
					        	getLogger().logp( Level.FINE, 
		                                           getLoggerName(), 
		                                           "processEvents", 
		                                           "Stack", 
		                                           e );
				    	} // END catch
				    } // END if we're ready to signal..
				     
				} // END if we're draining
			} // END while ( true )
		} // END if
		else
		{
			// In the error state, let the subclass try to recover.
			processedEventCount = processEventsInErrorState();
		} // END else

		// Only reached after the normal loop or the error-state attempt. Early returns above leave
		// the previous count unchanged.
		setPreviousProcessedEventCount( processedEventCount );

		if( getLogger().isLoggable( Level.FINER ) )
			getLogger().exiting( getLoggerName(), 
		                  	     "processEvents",
					             new Integer( processedEventCount ) );

		return processedEventCount;
	} // END processEvents()


	// Subclasses can alter this.
	protected boolean needsToSignalDrained()
	{
		return true;
	}

/**
 * method <code>getConsumerDaemonStatusListener</code> gets the consumer daemon status listener.
 *
 * @return ConsumerDaemonStatusListener
 */
	protected ConsumerDaemonStatusListener getConsumerDaemonStatusListener()
	{
		return consumerDaemonStatusListener;
	}

/**
 * method <code>setConsumerDaemonStatusListener</code> sets the consumer daemon status listener.
 *
 */
	public void setConsumerDaemonStatusListener( ConsumerDaemonStatusListener consumerDaemonStatusListener )
	{
		this.consumerDaemonStatusListener = consumerDaemonStatusListener;
	}

/**
 * method <code>signalEventProcessingComplete</code> signals to the registered status listener that 
 *           the event processor is complete.
 */
	private void signalEventProcessingComplete()
	{
		if( getLogger().isLoggable( Level.FINER ) )
			getLogger().entering( getLoggerName(), 
		              "signalEventProcessingComplete()" );

		if( getLogger().isLoggable( Level.FINEST ) )
			getLogger().logp( Level.FINEST, 
			                         getLoggerName(), 
			                         "signalEventProcessingComplete()", 
			                         "consumerDaemonStatusListener property set?: {0}", 
					                 (  getConsumerDaemonStatusListener() == null 
					                 ?  "no"
					                 :  "yes" ) );
		
		// The listener may be unset, so it is checked here before notifying.
		if( getConsumerDaemonStatusListener() != null )
			getConsumerDaemonStatusListener().eventProcessingDaemonComplete( this );

		if( getLogger().isLoggable( Level.FINER ) )
			getLogger().exiting( getLoggerName(), 
		              "signalEventProcessingComplete()" );
	}

/**
 * method <code>isLockedMessagePresent</code> returns whether or not a message is locked on the queue.
 *
 * @return boolean
 */
	public boolean isLockedMessagePresent()
		throws PrivilegedActionException
	{
		// Runs under the system identity through runAsSystem below. run must return an Object, so
		// the result is boxed as a Boolean.
		class PA implements PrivilegedExceptionAction
		{
			public Object run() throws Exception
			{

				/*
				 * Create destination filter for Queue Points
				 */
				String obnFilter = "WebSphere:type=SIBQueuePoint,name=" + getQueueName() + ",*";
				getLogger().logp( Level.FINER,
				                         
				                         getLoggerName(),
				                         "isLockedMessagePresent",
				                         "current destination filter is: {0}",
				                         obnFilter );
				ObjectName destinationObjectName = new ObjectName( obnFilter );
				Set queuePtObjectNames = new HashSet();
		
				/*
				 * Query the queue points through the local admin service on a stand-alone
				 * server, or through the deployment manager otherwise.
				 */
				AdminService a = AdminServiceFactory.getAdminService();
				AdminClient ac = null;
				// A stand-alone server queries its own admin service. Any other process type goes
				// through the deployment manager's admin client.
				if( a.getProcessType().equals( "UnManagedProcess" ) )
				{
					if( getLogger().isLoggable( Level.FINEST ) )
					{
						getLogger().logp( Level.FINEST, 
						                         
						                         getLoggerName(), 
						                         "isLockedMessagePresent", 
						                         "Stand-alone server.  Using the service." );
					}	
					
					queuePtObjectNames = a.queryNames( destinationObjectName, null );
				}
				else
				{
					if( getLogger().isLoggable( Level.FINEST ) )
					{
						getLogger().logp( Level.FINEST, 
						                         
						                         getLoggerName(), 
						                         "isLockedMessagePresent", 
						                         "In ND.  Contacting dmgr." );
					}
					/*
					 * Running WAS Network Deployment.  
					 */
					ac = a.getDeploymentManagerAdminClient();
					queuePtObjectNames = ac.queryNames( destinationObjectName, null );
				}
		
				/*
				 * Now we can walk over the queue point mbeans
				 */
				Iterator iQueuePt = queuePtObjectNames.iterator();
				while( iQueuePt.hasNext() )
				{
					Object[] params = null;
					ObjectName mbeanname = (ObjectName) iQueuePt.next();
					// Get the complete array of all messages on queue point mbean.
					Object o[] = null;
					SIBQueuedMessage sqm[] = null;
					// Same process-type test as above, so ac is only used on the branch where it
					// was assigned.
					if( a.getProcessType().equals( "UnManagedProcess" ) )
					{
						// For stand-alone server
						o = (Object[]) a.invoke( mbeanname, 
						                         "getQueuedMessages", 
						                         params, null );
						if( o != null )
							sqm = (SIBQueuedMessage[])o;
					}
					else
					{
						// For ND server
						o = (Object[]) ac.invoke( mbeanname, 
						                          "getQueuedMessages", 
						                          params, null );
						if( o != null )
							sqm = (SIBQueuedMessage[])o;
					}
					
					// If the queue is not empty, check whether its first message is locked.
					if( sqm != null && sqm.length > 0 && !sqm[0].getState().equals( "UNLOCKED" ) )
					{
						if( getLogger().isLoggable( Level.FINEST ) ) 
						{
							getLogger().logp( Level.FINER, 
							                         
							                         getLoggerName(), 
							                         "isLockedMessagePresent",
							                         "Exit: FOUND locked messages on " + mbeanname + "." );
						}
	
						// Returns on the first queue point found with a locked head message. The
						// remaining queue points are not queried.
						return true;
					} // END if

					if( getLogger().isLoggable( Level.FINEST ) ) 
					{
						getLogger().logp( Level.FINEST, 
						                         
						                         getLoggerName(), 
						                         "isLockedMessagePresent", 
						                         "no locked messages were found on " + mbeanname );
					} 

				} // END while

				if( getLogger().isLoggable( Level.FINER ) )
					getLogger().exiting( getLoggerName(), "isLockedMessagePresent", "Exit.  Returning false" );

				return Boolean.valueOf(false);
			}
		}

		try
		{
			if( getLogger().isLoggable( Level.FINER ) )
				getLogger().entering( getLoggerName(), "isLockedMessagePresent" );

			Boolean x = (Boolean)ContextManagerFactory.getInstance().runAsSystem(new PA());
			return x.booleanValue();
		}
		catch( Throwable t )
		{
			// The thrown value is passed through unwrapped, including checked exceptions not
			// declared here. The helper always throws, so the throw keyword only tells the
			// compiler the method ends.
			throw rethrowUnchecked( t );
		}
	} // END isLockedMessagePresent()

/**
 * method <code>sendInDoubtMessageAlert</code> creates and sends a warning situation to CEI for in-doubt messages situation.
 * 
 */
	private void sendInDoubtMessageAlert()
	{
		if( getLogger().isLoggable( Level.FINER ) )
			getLogger().entering( getLoggerName(), "sendInDoubtMessageAlert" );

		/*
		 * Put the warning in the log file
		 */
		if( getLogger().isLoggable( WsLevel.SEVERE ) )
			getLogger().logp( WsLevel.SEVERE,
			                         
			                         getLoggerName(),
			                         "sendInDoubtMessageAlert",
			                         "sev.0031",
			                         new Object[]{ getReferenceHolder().getConfig().getModelId(),
			                                    "" + getReferenceHolder().getConfig().getModelVersion(),
			                                    getQueueName(),
			                                    getReferenceHolder().getConfig().getMessagingEngineName() } );


		try
		{
			/*
			 *  Use CEI Access Layer to create the situation.
			 */
			EventSource eventSource = getReferenceHolder().getEventSource();
			CommonBaseEvent event = eventSource.createCBEvent();
			// The creation time is the local clock when the alert is built.
			event.setCreationTimeAsLong( System.currentTimeMillis() );

			// Set up source component.
			CBEUtil.setupSourceComponent( event, eventSource.createComponentIdentification() );

			// Add CEI situation.
			event.addExtendedDataElement( 
					"BusinessSituationName",
			                              "com.ibm.wbimonitor.IndoubtEventInMonitorQueue" );

			// Use resource bundle
			ResourceBundle rb = ResourceBundle
					.getBundle( "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages" );

			String value = rb.getString("Amsev.0007");
            event.addContextDataElementWithValue("string","ExceptionMessage",value);
            
			event.setSeverity((short) 70);
			event.setPriority((short) 70);
			event.setExtensionName("MonitorSituation");

			Situation situation = eventSource.createSituation();
			situation.setReportSituation(
				"EXTERNAL",
					"ecode");
			event.setSituation(situation);

			// Send the CEI event.
			eventSource.sendCBEvent( event );
		}
		catch( CEIAccessLayerException e )
		{
			FFDCFilter.processException( e, 
			                             getLoggerName() + "." + "sendInDoubtMessageAlert", 
			                             "0007", 
			                             this );
			if( getLogger().isLoggable( Level.SEVERE ) )
				getLogger().logp( Level.SEVERE, 
				                         getLoggerName(), 
				                         "sendInDoubtMessageAlert", 
				                         "sev.0036", 
				                         new Object[]{ getReferenceHolder().getConfig().getModelId(), 
				                                       new Long( getReferenceHolder().getConfig().getModelVersion() ), 
				                                       e.toString() } );
			if( getLogger().isLoggable( WsLevel.FINE ) )
				getLogger().logp( WsLevel.FINE, 
				                         getLoggerName(), 
				                         "sendInDoubtMessageAlert", 
				                         "Stack", 
				                         e );
		} // END catch

		if( getLogger().isLoggable( Level.SEVERE ) )
			getLogger().exiting( getLoggerName(), 
			                        "sendInDoubtMessageAlert" );
	} // END sendInDoubtMessageAlert()

	/**
	 * method <code>getInitialContext</code> returns the runtime Initial Context.
	 */
	protected InitialContext getInitialContext()
	{
		try 
		{	
			// Created lazily and cached. If creation fails, the cached value (null if never
			// created) is returned, and the next call tries again.
			initialContext = 
				initialContext != null
		            ? initialContext
		            : new InitialContext(); 
		}
		catch( NamingException ne ) 
		{
			FFDCFilter.processException( ne, 
			                             getLoggerName() + "::" + "getInitialContext()", 
			                             "0008", 
			                             this );
			
			getLogger().logp( WsLevel.SEVERE, 
			                         getLoggerName(), 
			                         "getInitialContext()", 
			                         "fat.0111", 
			                         ne.toString() );
            
			if( getLogger().isLoggable( WsLevel.FINE ) )
				getLogger().logp( WsLevel.FINE, 
				                         getLoggerName(), 
				                         "getInitialContext()", 
				                         "Stack", 
				                         ne );
		} // END catch

		return initialContext;
	} // END getInitialContext()

/**
 * method <code>isReleased</code> returns true if release() has been called.
 *
 * @return boolean
 */
	private boolean isReleased()
	{
		return released;
	}

	protected String getQueueName()
	{
		return getReferenceHolder().getConfig().getQueueName();
	}

	protected boolean isCheckingForLockedMessagesState()
	{
		// Both conditions must hold: the state has not yet been cleared, and the configuration
		// asks for in-doubt message checks. With the check disabled in configuration, the
		// locked-message step is skipped entirely.
		return checkingForLockedMessagesState
			&& getReferenceHolder().getConfig().checkInDoubtMessages();
	}

	protected void setCheckingForLockedMessagesState( boolean checkingForLockedMessagesState )
	{
		this.checkingForLockedMessagesState = checkingForLockedMessagesState;
	}

	private boolean isLockedMessagesAlertSent()
	{
		return lockedMessagesAlertSent;
	}

	private void setLockedMessagesAlertSent( boolean lockedMessagesAlertSent )
	{
		this.lockedMessagesAlertSent = lockedMessagesAlertSent;
	}

	private int getPreviousProcessedEventCount()
	{
		return previousProcessedEventCount;
	}

	private void setPreviousProcessedEventCount( int previousProcessedEventCount )
	{
		this.previousProcessedEventCount = previousProcessedEventCount;
	}

	// Rethrows any throwable, checked or not, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked( Throwable thrown )
		throws T
	{
		// Because of erasure the cast to T does nothing at runtime, so any Throwable, checked or
		// not, leaves without compile-time checking.
		throw (T) thrown;
	}
} // END ConsumerDaemonAbstract
