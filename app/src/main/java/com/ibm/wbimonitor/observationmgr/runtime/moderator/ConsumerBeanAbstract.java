/*
 * Holds a JMS connection, session and receiver for the consumption queue, which subclasses open
 * with openConnections, read through getMessageConsumer and release with closeConnections. The
 * queue, its connection factory, the batch size and the wait time all come from the
 * ReferenceHolder that each subclass supplies. ejbCreate replaces the default batch size and wait
 * time with configured values. The receiver is null until openConnections has run and is null
 * again after closeConnections.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;

/**
 * Abstract consumer bean.  The consumer bean receives messages from the consumption queue.
 */
public abstract class ConsumerBeanAbstract implements SessionBean {
	public static final String COPYRIGHT = "(C) Copyright Example Software 2005, 2007.";

	private QueueConnection qConnection = null;
	private QueueSession qSession = null;
	private QueueReceiver qReceiver = null;
	
	/**
	 * The default of 100 holds only until ejbCreate overwrites it with the configured optimal
	 * event count; subclasses read it through getMaxNumOfMessagesToConsume.
	 */
	protected int maxNumOfMessagesToConsume = 100;
	protected long waitTime = 30000;	
	
	protected SessionContext sessionCtx=null;
	
	private boolean currentlyOpen;

	/**
	 * get the logger name
	 * @return the logger name
	 */
	protected abstract String getLoggerName();
	
	/**
	 * get the logger
	 * @return the logger
	 */
	protected abstract Logger getLogger();
	
	/**
	 * get the reference holder
	 * @return the reference holder
	 */
	protected abstract ReferenceHolder getReferenceHolder();

	/**
	 * Returns null unless openConnections has completed without an exception and closeConnections
	 * has not run since.
	 */
	protected QueueReceiver getMessageConsumer() throws JMSException{
		return qReceiver;	
	}
	

	protected void openConnections() throws JMSException{
		if(getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),"openConnections()","Entry");
		}
	
		QueueConnectionFactory qcf = getReferenceHolder().getConsumptionQueueConnectionFactory();
		Queue q = getReferenceHolder().getConsumptionQueue();
				
		// If a later step throws, the fields already assigned stay set, and closeConnections can
		// still close them because it checks each one for null.
		qConnection = qcf.createQueueConnection();
		// non-transacted session, acknowledge mode 0
		qSession = qConnection.createQueueSession(false, 0);
		qReceiver = qSession.createReceiver(q);
		// Messages are delivered to the receiver only once the connection is started, so this runs
		// after the receiver exists.
		qConnection.start();
		currentlyOpen = true;
		
		if(getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),"openConnections()","Exit - return value = " + qReceiver);
		}
		
	}
	
	protected void closeConnections() throws JMSException{
		if(getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),"closeConnections()","Entry"); 
		}
		
		currentlyOpen = false;
		
		// Closes in reverse order of creation; an exception from one close skips the later closes
		// and leaves the fields set.
		if (qReceiver != null) {
			qReceiver.close();
		}

		if (qSession != null) {
			qSession.close();
		}

		if (qConnection != null) {
			qConnection.close();
		}
		
		// Clearing the fields lets a later openConnections build fresh resources.
		qReceiver = null;
		qSession = null;
		qConnection = null;
				
		if(getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),"closeConnections()","Exit - return value = " + qReceiver);
		}
	}
	
	
	public void ejbCreate() throws CreateException {
		if(getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),"ejbCreate()","Entry"); 
		}		
		
		// Both values come from configuration and replace the field defaults, so subclasses should
		// rely on them only after ejbCreate has run.
		maxNumOfMessagesToConsume = getReferenceHolder().getConfig().getOptimalEventCount();
		waitTime = getReferenceHolder().getConfig().getConsumptionWaitTime();

		if(getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER, getLoggerName(),"ejbCreate()","Exit");
		}		
	}

	public SessionContext getSessionContext() {
		return sessionCtx;
	}

	public void setSessionContext(SessionContext ctx) {
		this.sessionCtx = ctx;
		
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}

	public QueueConnection getQConnection() {
		return qConnection;
	}

	public int getMaxNumOfMessagesToConsume() {
		return maxNumOfMessagesToConsume;
	}
	

}
