/*
 * Pulls up to a configured batch of JMS messages from a queue on each ConsumeEvents call, turns
 * each into a Common Base Event and validates it. On the first call, DoInit looks up the
 * connection factory and queue through JNDI and caches them. Every call opens a fresh connection,
 * session and receiver, drains the queue without waiting, logs how many events were collected, and
 * closes the connection in a finally block. Conversion goes through a lazily created
 * EventSubscriper unless a system property bypasses it. Each failure type is recorded with
 * FFDCFilter and logged at SEVERE with its stack trace, and the call then returns 0.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.wbimonitor.ceiaccess.EventSubscriper;
import com.ibm.wbimonitor.dblayer.database.DBContext;
import com.ibm.wbimonitor.observationmgr.Configuration;
import com.ibm.wbimonitor.observationmgr.exception.DatabaseAccessException;
import com.ibm.wbimonitor.observationmgr.exception.InstanceCreationException;
import com.ibm.wbimonitor.observationmgr.exception.JMSAccessException;
import com.ibm.wbimonitor.observationmgr.exception.LookupException;
import com.ibm.wbimonitor.observationmgr.exception.OMCEIException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.RuntimeExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * Session bean that consumes CBE events from a JMS queue in batches and 
 * validates them.
 */
public class EventConsumerBean implements javax.ejb.SessionBean {

	/**
	 * Messages such as "Rinfo.0001" are keys that the logger resolves in this resource bundle, so
	 * the logp calls below pass bundle keys rather than literal text.
	 */
	private static Logger logger = Logger.getLogger(EventConsumerBean.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");

	public final static String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved. " +
	" US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	// Define the prefix for finding resource references.
	protected final static String PREFIX = "java:comp/env/";

	protected final static String JDBC_PREFIX = PREFIX + "jdbc/";
	
	/**
	 * These names sit under java:comp/env, so they resolve through the bean's declared resource
	 * references, not global JNDI names.
	 */
	protected final static String ENGINE_DATA_SOURCE = JDBC_PREFIX + "MonitorDataSource";
	
	protected final static String QueueFactoryJNDI = PREFIX + "jms/MonitorQueueFactory"; 
	protected final static String QueueDestinationJNDI = PREFIX + "jms/MonitorQueueDestination";

	//Turn off CEI message transformation when the following property is true:
	private static boolean fBypassCEI = Boolean.getBoolean("monitor.cei.bypass");

	private Configuration fConfiguration = new Configuration();

    private QueueConnectionFactory connectionFactory ;
    private QueueConnection  fConnection ; 
	private Queue  fQueue ;
    private QueueSession fSession ; 
	private QueueReceiver fMessageConsumer ;	
	private DBContext fDBContext;
	private EventSubscriper ceiEventSubscriber ; 
	private	ArrayList cbeList = new ArrayList() ;
	/**
	 * Read once when the bean instance is built, from a fresh Configuration; it sets how many
	 * receive attempts each call makes.
	 */
	private int batchSize = (new Configuration()).getMaxSize();
	private String syncTableName = "ConsumerSyncTable" ;
	private RuntimeExceptionHandler fRuntimeExceptionHandler = new RuntimeExceptionHandler();
	private boolean initDone = false ;
	/**
	 * Rebuilt in every catch block to capture the exception's stack trace as text for the SEVERE
	 * log entry.
	 */
	private PrintWriter stacktracePrintWriter = null ;
	private StringWriter stacktraceStringWriter = null ;
	
	/**
	 * @return 1          at least one event was received from the queue
	 *         0          no event was received, or an error occurred
	 */
	public int ConsumeEvents() {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumerBean", "ConsumeEvents()", "Method Started"); 
		
		// Declared outside the try so the validation catch can pass the event that failed to the
		// runtime exception handler.
		CommonBaseEvent cbe = null;
		
		try {
			
		   // Lookups run only until one succeeds; if DoInit throws, initDone stays false and the
		   // next call tries again.
		   if(!initDone)
		  	 DoInit();
		   
		   fConnection  = connectionFactory.createQueueConnection(); 
		   // Non-transacted with AUTO_ACKNOWLEDGE, so each message counts as consumed as soon as
		   // receiveNoWait returns it.
		   fSession =  fConnection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE) ;
		   fMessageConsumer = fSession.createReceiver(fQueue);
		   // A JMS connection delivers nothing to its receivers until start is called, so this
		   // must come before the loop.
		   fConnection.start();
		   
		   if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, "EventConsumerBean", "ConsumeEvents()","Consumer Queue Connection started" );
			
			// An empty receive does not end the loop early. For example, with batchSize 10 and 3
			// queued messages, there are 10 receive attempts, 3 events are added, and the call
			// returns 1.
			for(int i=0; i<batchSize; i++) {
				
				javax.jms.Message jmsEvent = fMessageConsumer.receiveNoWait();

				if(jmsEvent!=null) {
					
					if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, "EventConsumerBean", "ConsumeEvents()", "Event Consumer Got Message");
					
              	  // With the bypass property set, the message is expected to be an ObjectMessage
              	  // that already holds a CommonBaseEvent.
              	  if(!fBypassCEI)
						cbe = getEventSubscriper().convertMessageToCBE(jmsEvent);						
					else
						cbe = (CommonBaseEvent) ((ObjectMessage) jmsEvent).getObject();
  			
					// A ValidationException aborts the rest of the batch; events already received
					// this call are dropped, and the method returns 0.
					cbe.validate();	
					cbeList.add(cbe);
				}
			}
			
			// The finally block still runs after this return, so the connection is closed on the
			// success path too.
			if(cbeList.size() > 0) {				
				if(logger.isLoggable(WsLevel.CONFIG)) 
				      logger.logp(WsLevel.CONFIG, "EventConsumerBean", "ConsumeEvents()", "Rinfo.0001", new Integer(cbeList.size()));
				cbeList.clear();
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumerBean", "ConsumeEvents()", "Method Ended - return value = 1");
				return 1;
			}
		
		} catch(InstanceCreationException ice) {
			// FFDCFilter records the exception for first-failure data capture before it is logged.
			FFDCFilter.processException(ice, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventConsumerBean.ConsumeEvents", "218", this);
			if(logger.isLoggable(WsLevel.SEVERE)) {
				stacktraceStringWriter = new StringWriter();
			    stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
				ice.printStackTrace(stacktracePrintWriter);				
			    logger.logp(WsLevel.SEVERE, "EventConsumerBean", "ConsumeEvents()", "Rsev.0005", new Object[] {ice.toString(), ice.getMessage(), stacktraceStringWriter.toString()}); 
			}
           
		} catch(CEIAccessLayerException ceiAL) {
			FFDCFilter.processException(ceiAL, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventConsumerBean.ConsumeEvents", "260", this);
			// The access-layer error is wrapped so its log entry and stack trace carry the
			// consumer's own message.
			OMCEIException omc = new OMCEIException(ceiAL, "EventConsumer : Problem accessing CEI");		   
			if(logger.isLoggable(WsLevel.SEVERE)) {
				stacktraceStringWriter = new StringWriter();
			    stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
				omc.printStackTrace(stacktracePrintWriter);				
			    logger.logp(WsLevel.SEVERE, "EventConsumerBean", "ConsumeEvents()", "Rsev.0007", new Object[] {omc.toString(), omc.getMessage(), stacktraceStringWriter.toString()});
			}	
		} catch(ValidationException ve) {
		   FFDCFilter.processException(ve, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventConsumerBean.ConsumeEvents", "281", this);
		   OMCEIException omc = new OMCEIException(ve, "EventConsumer : Problem validating CBE");
		   if(logger.isLoggable(WsLevel.SEVERE)) {
			   stacktraceStringWriter = new StringWriter();
			   stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
			   omc.printStackTrace(stacktracePrintWriter);				
			   logger.logp(WsLevel.SEVERE, "EventConsumerBean", "ConsumeEvents()", "Rsev.0007", new Object[] {omc.toString(), omc.getMessage(), stacktraceStringWriter.toString()});
		   }		
		   // Only the validation path hands off to the runtime exception handler, passing the
		   // wrapped error and the last converted event.
		   fRuntimeExceptionHandler.handle(omc, cbe);
		} catch(JMSException jms) {
		   FFDCFilter.processException(jms, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventConsumerBean.ConsumeEvents", "294", this);
		   JMSAccessException jmsac = new JMSAccessException(jms, "EventConsumer : Problem accessing JMS");		   
		   if(logger.isLoggable(WsLevel.SEVERE)) {
			   stacktraceStringWriter = new StringWriter();
			   stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
			   jmsac.printStackTrace(stacktracePrintWriter);				
			   logger.logp(WsLevel.SEVERE, "EventConsumerBean", "ConsumeEvents()", "Rsev.0008", new Object[] {jmsac.toString(), jmsac.getMessage(), stacktraceStringWriter.toString()}); 
		   }	
        } catch(OMRuntimeException rfe) {
		   FFDCFilter.processException(rfe, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventConsumerBean.ConsumeEvents", "306", this);
	       if(logger.isLoggable(WsLevel.SEVERE)) {
				stacktraceStringWriter = new StringWriter();
				stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
				rfe.printStackTrace(stacktracePrintWriter);				
				logger.logp(WsLevel.SEVERE, "EventConsumerBean", "ConsumeEvents()", "Rfat.0108", new Object[] {rfe.toString(), rfe.getMessage(), stacktraceStringWriter.toString()});
		   }
		} finally {
		   // The list is an instance field, so it is emptied here to keep events from one call out
		   // of the next call on the same bean instance.
		   cbeList.clear();
		   try {
		      // Closing the connection also closes the session and receiver created from it.
		      if(fConnection != null)
		  	     fConnection.close();
		   } catch(Exception e) {
			   FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventConsumerBean.ConsumeEvents", "331", this);
			   JMSAccessException je = new JMSAccessException(e, "EventConsumer : Couldn't close JMS connection");			   
			   if(logger.isLoggable(WsLevel.SEVERE)) {
				   stacktraceStringWriter = new StringWriter();
				   stacktracePrintWriter = new PrintWriter(stacktraceStringWriter, true);
				   je.printStackTrace(stacktracePrintWriter);				
				   logger.logp(WsLevel.SEVERE, "EventConsumerBean", "ConsumeEvents()", "Rsev.0008", new Object[] {je.toString(), je.getMessage(), stacktraceStringWriter.toString()});
			   }
		   }
		}
		// Reached when no message arrived in the batch or after any handled exception.
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumerBean", "ConsumeEvents()", "Method Ended - return value = 0");
		return 0;
	}
		
	/**
	 * Wraps any failure in creating a naming context in DatabaseAccessException, which the caller
	 * must handle.
	 */
	private void LockTable() throws DatabaseAccessException {
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumerBean", "LockTable()", "Method Started"); 
		 
		try {
			// Only obtains the naming context; no lock is taken.
			new InitialContext();

		} catch (Exception e) {
		   FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventConsumerBean.LockTable", "380", this);
		   throw new DatabaseAccessException(e, "EventConsumer :Couldn't lock synchronization table ... Process Stopped");
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumerBean", "LockTable()", "Method Ended");	
	}
	
	/**
	 * Returns the cached fDBContext field; when it is null, it creates a naming context and
	 * rewraps any failure as InstanceCreationException.
	 */
	private final DBContext getDBContext() throws InstanceCreationException  {
			
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumerBean", "getDBContext()", "Method Started");
		
		if (fDBContext == null) {
			try {		
			    new InitialContext();
			} catch (Exception e ) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventConsumerBean.getDBContext", "432", this);
			    throw new InstanceCreationException(e, "EventConsumer : Error creating DBContext instance");	
			}			
		}	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumerBean", "getDBContext()", "Method Ended - return value = " + fDBContext);
		return fDBContext;		
	}
		
	/**
	 * Creates one EventSubscriper per bean instance on first use and reuses it afterwards; a
	 * CreateException surfaces as InstanceCreationException, which ConsumeEvents catches.
	 */
	private final EventSubscriper getEventSubscriper() throws InstanceCreationException {
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumerBean", "getEventSubscriper()", "Method Started");
		
		if (ceiEventSubscriber == null) {			
				try {		
					 ceiEventSubscriber = new EventSubscriper();
 				} catch (javax.ejb.CreateException e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventConsumerBean.getEventSubscriper", "507", this);
					throw new InstanceCreationException(e, "EventConsumer : Error creating EventSubscriber instance");	
				}		
		}	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumerBean", "getEventSubscriper()", "Method Ended - return value = " + ceiEventSubscriber);
		return ceiEventSubscriber;		
	}
	
	/**
	 * Both lookups must succeed before initDone is set; a NamingException from either becomes a
	 * LookupException.
	 */
	private final void DoInit() throws OMRuntimeException  {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumerBean", "DoInit()", "Method Started"); 
		try {
    		Context jndiContext = new InitialContext();
       	    connectionFactory = (QueueConnectionFactory) jndiContext.lookup(QueueFactoryJNDI);
        	fQueue = ( Queue ) jndiContext.lookup(QueueDestinationJNDI);
		} catch ( NamingException ne ) {
			FFDCFilter.processException(ne, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventConsumerBean.DoInit", "546", this);
			throw new LookupException(ne, "EventConsumer : Problem in look up");
		}	   
		initDone = true ;	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumerBean", "DoInit()", "Method Ended");		
	}
	
	/**
	 * Nothing is acquired at creation; JMS objects are looked up on the first ConsumeEvents call
	 * and connections are opened per call.
	 */
	public void ejbCreate() 
		throws javax.ejb.EJBException, java.rmi.RemoteException {	
	}
	
	/**
	 * Nothing needs releasing here, because ConsumeEvents closes its connection before returning.
	 */
	public void ejbRemove() 
		throws javax.ejb.EJBException, java.rmi.RemoteException {
	}

	public void ejbActivate() 
		throws javax.ejb.EJBException, java.rmi.RemoteException {
	}
	
	public void ejbPassivate() 
		throws javax.ejb.EJBException, java.rmi.RemoteException {		
	}
	
	/**
	 * The session context is not stored, so the bean makes no use of it.
	 */
	public void setSessionContext(javax.ejb.SessionContext sc) 
		throws javax.ejb.EJBException, java.rmi.RemoteException {		
	}
	}
