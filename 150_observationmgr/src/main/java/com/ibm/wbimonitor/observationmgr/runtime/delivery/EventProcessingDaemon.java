/*
 * Runs the scheduled event-processing step for the observation manager. Each call first
 * initializes the remote OMEngine session bean through a lazily created access bean. Until one
 * queue check has passed, it then asks the WebSphere admin service (JMX) whether the monitor queue
 * starts with a message that is not UNLOCKED. If so, it sends one CEI situation event and skips
 * processing. Otherwise it hands processing to OMEngine.doAction and returns the count it reports.
 * The flags isInDoubt and alertSent, and the cached access bean, carry state from one call to the
 * next, and failures are logged through FFDC and the logger and reported as 0.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.wbimonitor.ceiaccess.EventSource;
import com.ibm.wbimonitor.ejb.Daemon;
import com.ibm.wbimonitor.observationmgr.Configuration;
import com.ibm.wbimonitor.observationmgr.exception.RuntimeExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.sib.admin.SIBQueuedMessage;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.naming.NamingException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.Situation;

// ---------------------------------------------------------------------------
/**
 * This class provides the scheduled service that processes incoming events.
 */

class EventProcessingDaemon extends Daemon {

	private static Logger logger = Logger.getLogger(EventProcessingDaemon.class.getName(),
		"com.ibm.wbimonitor.log.i18n.observationmanager");

	/**
	 * Copyright notice to be embedded in the class file.
	 */
	public static final String COPYRIGHT = "Licensed Material - Property of Example Holdings 5724-M24 (c) Copyright Example Holdings 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";

	/**
	 * Passed to the Daemon base class's init as this service's name.
	 */
	private static final String SERVICE_VALUE = "EVENT_PROCESSING_DAEMON";

	/** Minimum interval between invocations of doAction from processing thread */
	private static final int MIN_WAIT = 10;
	/** Maximum interval between invocations of doAction from processing thread */
	private static final int MAX_WAIT = 60000;
	/** Fixed amount of time between successful synchronizations */
	private static final int SYNC_DELAY = 3600000;  // Once each hour

	/**
	 * Created on first use by getOMEngine and then reused on every call, so the access bean can
	 * keep the remote reference it narrowed.
	 */
	private OMEngineAccessBean fEngineBean;
	
	private RuntimeExceptionHandler fRuntimeExceptionHandler =
		new RuntimeExceptionHandler();

	/**
	 * Both writers are replaced in each catch block to turn the caught exception's stack trace
	 * into a string for the Rfat.0108 log entry.
	 */
	private PrintWriter stacktracePrintWriter = null;
	private StringWriter stacktraceStringWriter = null;
	
	/**
	 * Supplies the localized text for the in-doubt alert under key Amsev.0007.
	 */
	private ResourceBundle fLocalResouceBundle = 
	    ResourceBundle.getBundle("com.ibm.wbimonitor.log.i18n.observationmanager");

	/**
	 * Starts true and is cleared only once the locked-message check passes. It stays true after a
	 * failed or negative check, so the check runs again on later calls.
	 */
	private boolean isInDoubt = true;
	/**
	 * Keeps sendInDoubtMessageAlert from firing more than once per daemon instance. It is never
	 * reset, even after processing resumes.
	 */
	private boolean alertSent = false;
	
	public EventProcessingDaemon() throws CreateException {
      try {
	      // A NamingException from init is logged and not rethrown, so construction still
	      // completes.
	      init(SERVICE_VALUE, MIN_WAIT, MAX_WAIT,SYNC_DELAY);
      } catch (NamingException ex) {
    	  FFDCFilter.processException(ex, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventProcessingDaemon.EventProcessingDaemon", "74", this);
          if (logger.isLoggable(WsLevel.SEVERE)) {
              stacktraceStringWriter = new StringWriter();
              stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
              ex.printStackTrace(stacktracePrintWriter);
              logger.logp(WsLevel.SEVERE, "EventProcessingDaemon", "EventProcessingDaemon()", "Rfat.0108", new Object[] { ex.toString(), ex.getMessage(), stacktraceStringWriter.toString() });
          }
      }
	}


	
    private void initializeOMEngineBean() {
       try {
      	 // Goes through the access bean, which creates the remote bean if it has no reference yet
      	 // and then calls its init. This runs at the start of every doServiceAction call,
      	 // including calls that go on to return 0 because of in-doubt messages.
      	 getOMEngine().init();
     } catch (Exception ex) {
    	 FFDCFilter.processException(ex, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventProcessingDaemon.initializeOMEngineBean", "150", this);
         if (logger.isLoggable(WsLevel.SEVERE)) {
             stacktraceStringWriter = new StringWriter();
             stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
             ex.printStackTrace(stacktracePrintWriter);
             logger.logp(WsLevel.SEVERE, "EventProcessingDaemon", "initializeOMEngineBean()", "Rfat.0108", new Object[] { ex.toString(), ex.getMessage(), stacktraceStringWriter.toString() });
         }
     }
    	
    }
    
	/**
	 * <p>
	 * Does the actual action that this daemon is responsible for. It is called
	 * by the scheduler thread. Processing is held back while locked messages
	 * are present on the monitor queue.
	 * </p>
	 * @return number of events processed during this call
	 */
	protected int doServiceAction() {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "EventProcessingDaemon",
				"doServiceAction()", "Method Started");
		}

        //
        // the in-doubt check only runs while the isInDoubt flag is true,
        // i.e. until it has once succeeded. If the first message found is
        // locked, an alert is sent once and processing stops for this call.
        //
        
		initializeOMEngineBean();
        	
		if (isInDoubt) {
				// try checking for locked messages
			boolean canStart = true;
			// An exception here (JMX lookup, malformed filter or invoke failure) returns 0 without
			// clearing isInDoubt, so the next scheduled call repeats the check.
			try {
				canStart = !this.lockedMessagesPresent();
			} catch (Exception ex) {
				FFDCFilter.processException(ex, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventProcessingDaemon.doServiceAction", "166", this);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, "EventProcessingDaemon", "doServiceAction()", "checking for indoubt messages resulted in an exception, check for an exception trace....");
				}
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, "EventProcessingDaemon", "doServiceAction()", ex.getMessage(),ex);
				}
				return 0;
			}

			// For example, if the head message is locked on three calls in a row, the alert goes
			// out on the first call only, and all three calls return 0.
			if (!canStart) {
				if (!alertSent) {
					sendInDoubtMessageAlert();
					alertSent = true;
				}
				return 0;
			} 
		}
		// Reached either when the check found nothing locked or when it had already passed on an
		// earlier call. From here on, the queue is never inspected again.
		isInDoubt = false;
		
		int successfulCount = doAction();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "EventProcessingDaemon",
				"doServiceAction()", "Method Ended - return value = " + successfulCount);
		}
		return successfulCount;
	}

	/**
	 * <p>
	 * Returns the current status of the daemon service.
	 * </p>
	 * @return boolean
	 * @exception java.io.IOException
	 */
	protected boolean getStatus() throws IOException {
		// Always reports true. It does not reflect the engine's or the queue's state.
		return true;
	}

	/**
	 * <p>
	 * Delegates the processing of events to the OMEngine bean.
	 * </p>
	 * @return number of events processed during this call, 0 on failure
	 */
	protected int doAction() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "EventProcessingDaemon", "doAction()",
				"Method Started");
		}
		int successfulCount = 0;
		try {
			// Creates the remote bean on demand and then calls its doAction. The returned value is
			// passed through unchanged as the processed-event count.
			successfulCount = getOMEngine().doAction();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "EventProcessingDaemon", "doAction()",
					"Method Ended - return value = " + successfulCount);
			}
			return successfulCount;
		} catch (Exception ex) {
			FFDCFilter.processException(ex, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventProcessingDaemon.doAction", "140", this);
	        if (logger.isLoggable(WsLevel.SEVERE)) {
	            stacktraceStringWriter = new StringWriter();
	            stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
	            ex.printStackTrace(stacktracePrintWriter);
	            logger.logp(WsLevel.SEVERE, "EventProcessingDaemon", "doAction()", "Rfat.0108", new Object[] { ex.toString(), ex.getMessage(), stacktraceStringWriter.toString() });
	        }			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "EventProcessingDaemon", "doAction()",
					"Method Ended - return value = 0");
			}		
		}
		// Reached only after an exception, so a failed delegation counts as zero events processed.
		return 0;
	}

	/**
	 * <p>
	 * This method is used to get the <code>OMEngineAccessBean</code>, which
	 * is created on first use.
	 * </p>
	 * @return com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineAccessBean
	 */
	private OMEngineAccessBean getOMEngine() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "EventProcessingDaemon", "getOMEngine()",
				"Method Started");
		}
		// The bean is built without synchronization and then kept in fEngineBean for later calls.
		if (this.fEngineBean == null) {
			this.fEngineBean = new OMEngineAccessBean();
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
				.logp(WsLevel.FINER, "EventProcessingDaemon", "getOMEngine()",
					"Method Ended");
		}
		return this.fEngineBean;
	}
	
	/**
	 * Reviews the monitor queue to determine if "locked" events are present.
	 * 
	 * @return boolean true if the first queued message is not unlocked or the
	 * queued messages could not be read; otherwise false 
	 */
	public boolean lockedMessagesPresent() throws MalformedObjectNameException, InstanceNotFoundException, MBeanException, ReflectionException {
	      if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER, "EventProcessingDaemon", "lockedMessagesPresent()", "Method Started");              
	      }
	
	      // Returned only when getQueuedMessages yields null, so an unreadable queue is treated as
	      // locked and holds processing back.
	      boolean result = true;
	      // Each check reads cell, node, server, bus and queue names from a new Configuration.
	      Configuration config = new Configuration();
	      
	      String cellName = config.getCellName();
	      String nodeName = config.getNodeName();
	      String busName = config.getSIBusName();
	      String serverName = config.getServerName();
	      
	      String queueName = config.getQueueName();
	      
	      AdminService adminService = AdminServiceFactory.getAdminService();
	      
	      // The filter has the form cell C, node N, server S, bus B, queue Q giving
	      // "WebSphere:cell=C,type=SIBQueuePoint,name=Q,SIBMessagingEngine=N.S-B,*".
	      // The trailing ",*" lets MBeans with extra key properties still match.
	      String destQueueFilterString = new StringBuffer().append("WebSphere:cell=")
	      .append( cellName ).append(",type=SIBQueuePoint,name=" )
	      .append( queueName ).append( ",SIBMessagingEngine=" ).append( nodeName ).append(".").append(serverName).append("-")
	   	  .append( busName ).append(",*").toString();
	      
	      logger.logp(WsLevel.FINER, "EventProcessingDaemon", "lockedMessagesPresent()", new StringBuffer().append("current destination filter is: ").append(destQueueFilterString).toString());

	      // If any of the configured names contains characters that are not valid in an ObjectName
	      // pattern, this throws MalformedObjectNameException. doServiceAction then returns 0.
	      ObjectName destQueueFilter = new ObjectName( destQueueFilterString );
	      ObjectName targetBeanObjectName = null;
	      
	      // With a null query expression, every registered MBean name matching the pattern is
	      // returned.
	      Set targetQueues = adminService.queryNames( destQueueFilter, null );
	      
	      synchronized (targetQueues) {
				// Only the first name from the set is used. Set iteration order is not defined, so
				// if several queue points match, which one is read is not fixed.
				Iterator setIterator = targetQueues.iterator();
				if (setIterator.hasNext()) { 
				   	    targetBeanObjectName = (ObjectName)setIterator.next();
				}
	      }
	      
	      // Asks the queue point MBean for its queued messages. The result is cast straight to an
	      // SIBQueuedMessage array.
	      SIBQueuedMessage[] messages = (SIBQueuedMessage[])adminService.invoke( targetBeanObjectName, "getQueuedMessages", null, null );
	      
	      if (messages != null && messages.length > 0) {
	    	  // Only the head message is examined. For example, states [UNLOCKED, LOCKED] give
	    	  // false, and [LOCKED, UNLOCKED] give true.
	    	  if (!messages[0].getState().equals("UNLOCKED")) {
	    		  if (logger.isLoggable(WsLevel.FINER)) {
	    			  logger.logp(WsLevel.FINER, "EventProcessingDaemon", "lockedMessagesPresent()", "Method Ended - return value = true");
	    		  }
	    		  return true;
	    	  } else {
	    		  if (logger.isLoggable(WsLevel.FINER)) {
	    			  logger.logp(WsLevel.FINER, "EventProcessingDaemon", "lockedMessagesPresent()", "Method Ended - return value = false");
	    		  }
	    		  return false;    		  
	    	  }
	      } else if (messages != null && messages.length == 0) {
	    	  if (logger.isLoggable(WsLevel.FINER)) {
	    		  logger.logp(WsLevel.FINER, "EventProcessingDaemon", "lockedMessagesPresent()", "no messages were found on the specified destination, proceeding with normal startup...");
	    	  }
	    	  return false;
	      }
	      
	      if (logger.isLoggable(WsLevel.FINER)) {
	           logger.logp(WsLevel.FINER, "EventProcessingDaemon", "lockedMessagesPresent()", "Method Ended - return value = " + result);
	      }
	      return result;
	}
	

        
    /**
     * This method will use the existing monitoring infrastructure to alert users to the fact
     * that the system is in-doubt.
     */
    private void sendInDoubtMessageAlert () {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "EventProcessingDaemon", "sendInDoubtMessageAlert()", "Method Started");
        }
        
        EventSource es = null;
        
        try {
            // Creating the EventSource can throw CreateException, which is caught below, so no
            // alert is sent in that case.
            es = new EventSource();
            
            CommonBaseEvent cbe = es.createCBEvent();
            
            cbe.setCreationTimeAsLong(System.currentTimeMillis());
            
            
            InetAddress thisIP = null;
            try {
                // If the local host cannot be resolved, the failure is logged, reported to FFDC
                // and printed to standard error, and the alert is still built.
                thisIP = InetAddress.getLocalHost();
            } catch (UnknownHostException ex) {
            	FFDCFilter.processException(ex, "com.ibm.wbimonitor.observationmgr.runtime.EventProcessingDaemon.sendInDoubtMessageAlert", "385", this);
                if(logger.isLoggable(WsLevel.SEVERE)){
                    logger.logp(WsLevel.SEVERE, "EventProcessingDaemon", "sendInDoubtMessageAlert()", "There was a problem obtaining the Internet Protocol (IP) address of the current machine", ex);
                }
                ex.printStackTrace();
            }
            // Falls back to the loopback address so the source component always has an address to
            // report.
            String ipAddressString = thisIP != null ? thisIP.getHostAddress() : "127.0.0.1";
            
            cbe.setSourceComponentId("Websphere Business Monitor Version 6.0",
                    "com.ibm.wbimonitor.observationmgr", // Component name
                    "com.ibm.wbimonitor", // Component group name
                    "Engine",
                    "ProductName",
                    ipAddressString,
                    "IPV4");
            
            // This situation name lets monitoring consumers recognize the in-doubt condition on
            // the monitor queue.
            cbe.addExtendedDataElement("BusinessSituationName", "com.ibm.wbimonitor.IndoubtEventInMonitorQueue");
            
            // The exception message is read from the resource bundle, so the alert's text follows
            // the bundle's locale.
            cbe.addContextDataElementWithValue("string", "ExceptionMessage", fLocalResouceBundle.getString("Amsev.0007"));
            
            // Severity and priority are both set to 70.
            cbe.setSeverity((short) 70);
            
            cbe.setPriority((short) 70);
            
            // This extension name is the value MonitoringContextFactory-style handlers use to look
            // up registered contexts for an event.
            cbe.setExtensionName("MonitorSituation");
            
            cbe.setElapsedTime(12000L);
            
            
            
            // The situation is built by the same EventSource that sends the event, and it must be
            // attached before sendCBEvent.
            Situation sit = es.createSituation();
            sit.setReportSituation("EXTERNAL", "ecode");
            cbe.setSituation(sit);
            es.sendCBEvent(cbe);
            
            
        } catch (CreateException ex) {
        	// Send failures are only logged. Because the caller sets alertSent after this method
        	// returns, a failed alert is never retried.
        	FFDCFilter.processException(ex, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventProcessingDaemon.EventProcessingDaemon.sendInDoubtMessageAlert", "326", this);
            if(logger.isLoggable(WsLevel.SEVERE)){
                logger.logp(WsLevel.SEVERE, "EventProcessingDaemon", "sendInDoubtMessageAlert()", ex.getMessage(), ex);
            }
        } catch (CEIAccessLayerException ex) {
        	FFDCFilter.processException(ex, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventProcessingDaemon.EventProcessingDaemon.sendInDoubtMessageAlert", "333", this);
            if(logger.isLoggable(WsLevel.SEVERE)){
                logger.logp(WsLevel.SEVERE, "EventProcessingDaemon", "sendInDoubtMessageAlert()", ex.getMessage(), ex);
            }
        	
        }
        
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "EventProcessingDaemon", "sendInDoubtMessageAlert()", "Method Ended");
        }
    }

}
