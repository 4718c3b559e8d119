package com.ibm.wbimonitor.ceiaccess;

import com.ibm.events.EventsException;
import com.ibm.events.notification.NotificationHelper;
import com.ibm.events.notification.NotificationHelperFactory;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * This facade provides a wrapper class for the com.ibm.events.notification.NotificationHelper.
 * 
 * It provides convenience methods for converting the javax.jms.Messages to CBEs.
 * 
 * @see com.ibm.events.notification.NotificationHelper
 */
public class EventSubscriper {
	
	private final static Logger logger =  Logger.getLogger(EventSubscriper.class.getName()); 

	public static final String COPYRIGHT =
		"Licensed Material - Property of Example Vendor " +
		"5724-M24 (c) Copyright Example Vendor 2005. All rights reserved.  " +
		"US Government Users Restricted Rights - Use, duplication or " +
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	/**
	 * JNDI name of the NotificationHelperFactory.
	 */
	private  final String  NOTIFICATION_HELPER="com/ibm/events/NotificationHelperFactory";
	

	/**
	 * Reference to an instance of a object implementing the NotificationHelper
	 * interface.
	 */
	private NotificationHelper fNotificationHelper;

	/**
	* Creates a new NotificationHelperFacade. Build up the NotificationHelper. 
	*    
	* 
	* @exception CreateException if the NotificationHelperFactory could not be looked up.
	*/

	public EventSubscriper() throws CreateException {
	
		try {  
			// The cast to NotificationHelperFactory runs before narrow. If the JNDI entry holds
			// another type, the result is a ClassCastException, not a CreateException.
			Object obj=
			javax.rmi.PortableRemoteObject.narrow(
					(NotificationHelperFactory) new InitialContext().lookup(NOTIFICATION_HELPER), 
					com.ibm.events.notification.NotificationHelperFactory.class);
		    NotificationHelperFactory factory = (NotificationHelperFactory )obj;
		    // The helper is created once per instance and reused by every convertMessageToCBE
		    // call.
		    fNotificationHelper=factory.getNotificationHelper();
		    
		
		}
		catch(NamingException e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventSubscriper.EventSubscriper", "55", this);
			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(WsLevel.FINE,"EventSubscriper",
						"EventSubscriper()" ,
						"Exception Occured",e);
			// The CreateException carries no message and no cause. Diagnosis relies on the FFDC
			// record and the FINE log.
			throw new CreateException();
		}
	}




	/**
	 * Convert JMS Message to CommonBaseEvent. 
	 *    
	 * @param msg the JMS Message
	 * @return CommonBaseEvent.
	 * @exception CEIAccessLayerException if there is a problem converting Message to CBE.
	 */
	public CommonBaseEvent convertMessageToCBE(javax.jms.Message msg)
	                                    	  throws CEIAccessLayerException{

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,"EventSubscriper","convertMessageToCBE(Message msg = " + msg + ")","Method Started");

		// A null message is rejected up front with an unchecked IllegalArgumentException rather
		// than the declared CEIAccessLayerException.
		if (msg == null) {
			throw new IllegalArgumentException();
		}

		try{ 		
		    CommonBaseEvent cbe=fNotificationHelper.getCreatedEvent(msg);
				

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,"EventSubscriper","convertMessageToCBE(Message msg = " + msg + ")","Method Ended - return value = " + cbe); 
			return cbe;

		}catch(EventsException ee){
			com.ibm.ws.ffdc.FFDCFilter.processException(ee, "com.ibm.wbimonitor.ceiaccess.EventSubscriper.convertMessageToCBE", "84", this);

			if (logger.isLoggable(WsLevel.FINE))
				logger.logp(WsLevel.FINE,
						"EventSubscriper",
						"convertMessageToCBE(Message msg = " + 
						msg + ")" ,
						"Exception Occured",ee);
			// The exception is thrown without the EventsException as its cause. The original is
			// kept only in FFDC and the FINE log.
			throw new CEIAccessLayerException();		
		}
	}
}
