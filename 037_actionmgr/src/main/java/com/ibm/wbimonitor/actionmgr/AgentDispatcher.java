package com.ibm.wbimonitor.actionmgr;

import com.ibm.wbimonitor.actionmgr.controller.ActionManagementController;
import com.ibm.wbimonitor.actionmgr.util.AAMLogger;
import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.wbimonitor.ceiaccess.EventSubscriper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ValidationException;

/**
 * This class defines the JMS MessageDrivenBean that reads event messages, converts them into CBE's
 * and hands them on to the ActionManagementController.
 */
public class AgentDispatcher implements MessageDrivenBean, MessageListener {
	
	private final static String COPYRIGHT = "Licensed Material - Property of Example Corp. All rights reserved.";

	// Standard java.util.Logging object
	private static Logger wslogger = Logger.getLogger(AgentDispatcher.class.getName(), "com.ibm.wbimonitor.log.i18n.actionmanager");

	/**  
	 * Hold onto reference to our CEI subscriber.  We want only one for the entire life of this MDB.
	 */
	protected EventSubscriper fSubscriper;
	
	private ActionManagementController controller = null;
	
	/**
	 * Waits for the action manager startup to complete, then creates the CEI subscriber and
	 * obtains the controller instance.
	 */
	public void ejbCreate() {
		
		if (wslogger.isLoggable(WsLevel.FINER)) {
        	 wslogger.logp(WsLevel.FINER, this.getClass().getName(), "ejbCreate()", "Entry");
       	}
	
		// Ensure that startup has completed before proceeding
		while (!ActionManagerConstants.STARTUP_DONE){
		
			try {
				// Polls every 200 ms with no timeout, so a startup that never sets STARTUP_DONE
				// blocks bean creation forever. An interrupt is recorded and the wait simply
				// continues.
				Thread.sleep(200);
			} catch (InterruptedException e1) {			
			     FFDCFilter.processException(e1,"com.ibm.wbimonitor.actionmgr.AgentDispatcher.ejbCreate", "65", this);

				
			}
			
			if (wslogger.isLoggable(WsLevel.FINEST)) {
	        	 wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "ejbCreate()", "my startup is at " + ActionManagerConstants.STARTUP_DONE.toString()+" and its value is "+ ActionManagerConstants.STARTUP_DONE.toString());
	       	}

		
		}
		
		// This is checked only after STARTUP_DONE is true, so a failed startup must also set
		// STARTUP_DONE, or the bean never reaches this point. Throwing here keeps the container
		// from creating a bean over a failed startup.
		if (ActionManagerConstants.STARTUP_FAILED){
		
		throw new RuntimeException();
		
		}
		
		// initiate the subscriper and the instance controller
		try {
			// Created once per bean instance and reused for every message this instance receives.
			fSubscriper = new EventSubscriper();
			
			if (controller == null){
				
				controller= ActionManagementController.getInstance();
			}
			
		} catch (CreateException e) {
			 // A CreateException is logged and then fails ejbCreate, so no bean is created
			 // without a subscriber or a controller.
			 FFDCFilter.processException(e,"com.ibm.wbimonitor.actionmgr.AgentDispatcher.ejbCreate", "80", this);

			if (wslogger.isLoggable(WsLevel.FINE)) {
	        	 wslogger.logp(WsLevel.FINE, this.getClass().getName(), "ejbCreate()", "Error creating EJB.  " + e.toString() + "\n\t" + AAMLogger.makeStackTrace(e));
	       	}
			
			if (wslogger.isLoggable(WsLevel.FATAL)) {
	        	 wslogger.logp(WsLevel.FATAL, this.getClass().getName(), "ejbCreate()", "fatal.0001", new Object[]{e.toString()});
	       	}
			throw new EJBException(e);

      }
		
		if (wslogger.isLoggable(WsLevel.FINER)) {
       	 wslogger.logp(WsLevel.FINER, this.getClass().getName(), "ejbCreate()", "Exit");
		}
	}
	
	/**
	 * Set the MessageDrivenContext
	 * 
	 * @param ctx MessageDrivenContext
	 * @see javax.ejb.MessageDrivenBean#setMessageDrivenContext(javax.ejb.MessageDrivenContext)
	 */
	public void setMessageDrivenContext(MessageDrivenContext ctx) throws EJBException {

	}
	
	

	/**
	 * Receive event messages from the JMS queue, convert them into CBE's and pass the CBE's
	 * onto the Controller.
	 * 
	 * @param message The incoming message
	 * 
	 * @see javax.jms.MessageListener#onMessage(javax.jms.Message)
	 */
	public void onMessage(Message message) {
    	if (wslogger.isLoggable(WsLevel.FINER)) {
       	 wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onMessage(Message)", "Entry");
      	}
		try {
			
			// With no controller, the message is consumed without being processed or logged.
			if (controller != null) {
				CommonBaseEvent cbe = getCBE(message);
				if (cbe != null)
					controller.onEvent(cbe);
			}
		} catch (Exception e) {
			
			FFDCFilter.processException(e,"com.ibm.wbimonitor.actionmgr.AgentDispatcher.onMessage", "109", this, new Object[] {message});

	    	if (wslogger.isLoggable(WsLevel.FINE)) {
	        	 wslogger.logp(WsLevel.FINE, this.getClass().getName(), "onMessage(Message)", "An unexpect exception occured.  " + e.toString(), e);
	       	 }
	    	if (wslogger.isLoggable(WsLevel.SEVERE)) {
	       	 	wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "onMessage(Message)", "error.0006", new Object[] { AAMLogger.makeStackTrace(e) });
	      	}
		}
    	if (wslogger.isLoggable(WsLevel.FINER)) {
       	 wslogger.logp(WsLevel.FINER, this.getClass().getName(), "onMessage(Message)", "Exit");
      	}
	}
	
	/**
	 * Convert a JMS message into a CBE through the CEI subscriber and validate it.
	 * @param message A JMS message
	 * @return CommonBaseEvent object
	 */
	private CommonBaseEvent getCBE(Message message) {
		if (wslogger.isLoggable(WsLevel.FINER)) {
	       wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getCBE(Message)", "Entry");
	      }
		CommonBaseEvent cbe = null;
		
		try {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			 	wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getCBE(Message)", "converting message to CBE");
			}
			// On a conversion error, cbe stays null and only the error is logged.
			cbe = fSubscriper.convertMessageToCBE(message);
		} catch (CEIAccessLayerException e) {
			
			FFDCFilter.processException(e,"com.ibm.wbimonitor.actionmgr.AgentDispatcher.getCBE", "126", this, new Object[] {message});
			if (wslogger.isLoggable(WsLevel.FINE)) {
	        	 wslogger.logp(WsLevel.FINE, this.getClass().getName(), "getCBE(Message)", "Error getting the CBE from message: " + message + ".  " + e.toString(), e);
	       	}
			if (wslogger.isLoggable(WsLevel.SEVERE)) {
	        	 wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "getCBE(Message)", "error.0023", new Object[]{message, e.toString()});
	        }
			return null;
		}
		try {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
		       wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getCBE(Message)", "Validating the CBE");
		    }
			// A ValidationException is logged but does not stop the event. The CBE is returned and
			// passed to the controller even when it fails validation.
			cbe.validate();
		} catch (ValidationException e) {
			FFDCFilter.processException(e,"com.ibm.wbimonitor.actionmgr.AgentDispatcher.getCBE", "135", this, new Object[] {cbe});
			if (wslogger.isLoggable(WsLevel.FINE)) {
	        	 wslogger.logp(WsLevel.FINE, this.getClass().getName(), "getCBE(Message)", "Error validating the CBE: " + cbe + ".  " + e.toString(), e);
	            }
			if (wslogger.isLoggable(WsLevel.SEVERE)) {
	        	 wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "getCBE(Message)", "error.0024", new Object[]{cbe, e.toString()});
	        }
		}
		
		if (wslogger.isLoggable(WsLevel.FINER)) {
	       // AAMLogger.stringify builds the text only when FINER is enabled, which keeps that cost
	       // off the normal path.
	       wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getCBE(Message)", "Exit: returning cbe=" + AAMLogger.stringify(cbe));
	      }
		return cbe;
	}
	
	/**
	 * @see javax.ejb.MessageDrivenBean#ejbRemove()
	 */
	public void ejbRemove() throws EJBException {

	}
}
