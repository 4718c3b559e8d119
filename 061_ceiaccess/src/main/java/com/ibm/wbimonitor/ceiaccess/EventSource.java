package com.ibm.wbimonitor.ceiaccess;

import com.ibm.events.EventsException;
import com.ibm.events.emitter.Emitter;
import com.ibm.events.emitter.EmitterFactory;
import com.ibm.websphere.logging.WsLevel;

import java.util.Hashtable;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ComponentIdentification;
import org.eclipse.hyades.logging.events.cbe.ContextDataElement;
import org.eclipse.hyades.logging.events.cbe.EventFactory;
import org.eclipse.hyades.logging.events.cbe.Situation;

/**
 * This class is the wrapper class for the com.ibm.events.emitter.Emitter.
 * It facilitates the sending of CBEs to the CEI Server.
 * 
 * @see com.ibm.events.emitter.Emitter
 */
public class EventSource {

    private final static Logger logger =  Logger.getLogger(EventSource.class.getName()); 

    public static final String COPYRIGHT = 
        "Licensed Material - Property of Example Vendor " +
        "5724-M24 (c) Copyright Example Vendor 2005. All rights reserved.  " +
        "US Government Users Restricted Rights - Use, duplication or " +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    
    /** 
     * Default name that can be used to look up EventFactory from JNDI.
     */    
    public static final String DEFAULT_EVENT_FACTORY =
        "java:comp/env/EventFactory";
    
    /** 
     * Default name that can be used to look up EmitterFactory from JNDI.
     */    
    public static final String DEFAULT_EMITTER_FACTORY =
        "java:comp/env/EmitterFactory";

    /**
     * Reference to the EventEmitter instance.
     */
    private Emitter fEmitter;
    
    /**
     * Reference to an instance of a object implementing the EventFactory
     * interface.
     */
    private EventFactory   fEventFactory;
    
    
    /**
    * Creates a new EventSource.  This constructor uses the default JNDI names
    * (java:comp/env/) + "EventFactory" and (java:comp/env/) + "EmitterFactory"
    * in order to retrieve the CEI Event Factory and Emitter Factory.  
    * If you provided your own Factories under different names you should instead 
    * use the overloaded version which accepts Strings for the JNDI names of the 
    * factories.
    * 
    * @exception CreateException if there is a problem looking up the CEI factories.
    * @see org.eclipse.hyades.logging.events.cbe.EventFactory
    * @see com.ibm.events.emitter.EmitterFactory
    * @see EventSource#EventSource(String eventFactoryName,String emitterFactoryName)
    */    	
  
	public EventSource() throws CreateException {
        // Delegates to the two-argument constructor, so the monitor.cei.ip and monitor.cei.port
        // system properties still decide between a local and a remote naming context.
        this(DEFAULT_EVENT_FACTORY, DEFAULT_EMITTER_FACTORY); 
    } 
  
    /**
    * Creates a new Emitter Facade.  This constructor allows custom JNDI names of the CEI infrastructure to
    * be provided.  The default JNDI Context is used, unless the system property
    * monitor.cei.ip names a remote host, in which case that host and the port in
    * monitor.cei.port (default 2809) are used.
    *  
    * 
    * @param eventFactoryName name of the EventFactory in JNDI
    * @param emitterFactoryName name of the EmitterFactory in JNDI
    * 
    * @exception CreateException if the JNDI context could not be created or
    * either factory could not be found via JNDI.
    * @see EventSource#EventSource()
    */    	
  
    public EventSource(String eventFactoryName, String emitterFactoryName)
                                        throws CreateException {
      
        Context jndiContext = null;
        String host = System.getProperty("monitor.cei.ip");
        // The port default of "2809" is used only on the remote branch. The value is not checked
        // and is concatenated exactly as given.
        String port = System.getProperty("monitor.cei.port", "2809");

        try {
            if ((host == null) || (host.equals("")) || (host.equalsIgnoreCase("localhost"))|| (host.equals("127.0.0.1"))){
                jndiContext = new InitialContext();
            }
            else {
                 // Pass the WebSphere JNDI runtime the host and port for the remote JNDI namespace
                 String corbaloc = "corbaloc:iiop:" + host + ":" + port;
                 // For example, host "h" with no port property gives the provider URL
                 // "corbaloc:iiop:h:2809".
                 Hashtable env = new Hashtable();
                 String JNDI_FACTORY = "com.ibm.websphere.naming.WsnInitialContextFactory";
                 env.put(Context.INITIAL_CONTEXT_FACTORY, JNDI_FACTORY);
                 env.put(Context.PROVIDER_URL, corbaloc);
                 jndiContext = new InitialContext(env);
            }
           
        }
        catch (NamingException e){
        	com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventSource.EventSource", "104", this);

            // Every log call is guarded by isLoggable, so the message strings are built only when
            // that level is enabled.
            if (logger.isLoggable(WsLevel.FINE))
      			logger.logp(WsLevel.FINE,
                            "EventSource",
                            "EventSource(String eventFactoryName = " + 
            				eventFactoryName + ", String emitterFactoryName = " +
            				emitterFactoryName + ")" ,
            				"Exception Occured",e);

            // Only the message text reaches the caller. The NamingException itself is recorded
            // only through FFDC and the FINE log.
            throw new CreateException(e.getMessage());
        }
        
        // init is called outside the try block, so its CreateException propagates unchanged rather
        // than being caught above.
        try {
            init(jndiContext, eventFactoryName, emitterFactoryName);
        }
        finally {
            try {
                jndiContext.close();
            }
            catch (NamingException e) {
                // The factories have already been looked up, so a failure to close is not reported.
            }
        }
    } 
    
    
    /**
    * Creates a new Emitter Facade.  This constructor allows custom JNDI names of the CEI infrastructure,
    * along with a JNDI Context, to be provided for any non-default WAS deployments.
    * 
    * @param jndiContext the JNDI context to use for looking up the CEI factories. 
    * @param eventFactoryName name of the EventFactory in JNDI
    * @param emitterFactoryName name of the EmitterFactory in JNDI
    * 
    * @exception CreateException if either factory was unable to be loaded.
    * @see org.eclipse.hyades.logging.events.cbe.EventFactory
    * @see com.ibm.events.emitter.EmitterFactory
    */
    public EventSource(Context jndiContext, String eventFactoryName, String emitterFactoryName)
                                        throws CreateException {
			                                    	
    	// The context is used as given and is never closed here. A null context fails inside init
    	// with a NullPointerException, not a CreateException.
    	init(jndiContext, eventFactoryName, emitterFactoryName);
    } 
    

    /** 
     * This private method is to share the code between the constructors.
     */
	private void init(Context jndiContext, String eventFactoryName, String emitterFactoryName) 
                                                        throws CreateException {


		
		//Obtain the factories from the JNDI name space
        try {
            
            // The bound objects are cast directly. A wrong type raises ClassCastException, which
            // neither catch block converts to CreateException.
            fEventFactory = (EventFactory) jndiContext.lookup(eventFactoryName);
            // If this lookup fails, fEventFactory has already been set, but the constructor
            // throws, so no partly built instance is returned.
            EmitterFactory emitterFactory = (EmitterFactory) jndiContext.lookup
                                                        (emitterFactoryName);
            // getEmitter failures arrive as EventsException and are rethrown below as
            // CreateException carrying only the message.
            fEmitter   = emitterFactory.getEmitter();
        }  
        catch(NamingException e){
        	com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventSource.init", "134", this);

        	 if (logger.isLoggable(WsLevel.FINE))
     			logger.logp(WsLevel.FINE,
                         "EventSource",
                         "EventSource(String eventFactoryName = " + 
           				eventFactoryName + ", String emitterFactoryName = " +
           				emitterFactoryName + ")" ,
           				"Exception Occured",e);
        	throw new CreateException(e.getMessage());
        }
        catch(EventsException e){
        	com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventSource.init", "147", this);

        	 if (logger.isLoggable(WsLevel.FINE))
      			logger.logp(WsLevel.FINE,
                          "EventSource",
                          "EventSource(String eventFactoryName = " + 
            				eventFactoryName + ", String emitterFactoryName = " +
            				emitterFactoryName + ")" ,
            				"Exception Occured",e);
        	throw new CreateException(e.getMessage());
        }	    
    	
    }
   
    
    
    /**
     * createComponentIdentification creates a new ComponentIdentification
     * through the EventFactory.  
     * 
     * @return a new ComponentIdentification.
     * 
     * @see org.eclipse.hyades.logging.events.cbe.ComponentIdentification
     */    	
    public ComponentIdentification createComponentIdentification(){
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,"EventSource","createComponentIdentification()","Method Started"); 
    	  
    	// fEventFactory is assigned in init before any instance can be returned, so every factory
    	// method relies on construction having succeeded.
    	ComponentIdentification cid = fEventFactory.createComponentIdentification();
        
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,"EventSource","createComponentIdentification()","Method Ended - return value = " + cid); 
    	return cid;
    }

    
    /**
     * createSituation creates a new Situation object.  The user will use this
     * object to create the CommonBaseEvent's situation element.
     * 
     * @return a Situation.
     */       
    public Situation createSituation(){

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,"EventSource","createSituation()","Method Started"); 
    	Situation sit = fEventFactory.createSituation();
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,"EventSource","createSituation()","Method Ended - return value = " + sit); 
    	return sit;
    }
    

    /**
     * createContextDataElement creates a new ContextDataElement.  The user
     * can use it to populate the CommonBaseEvent's contextDataElements field.
     * 
     * @return new ContextDataElement.
     */    	
    public ContextDataElement createContextDataElement(){

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,"EventSource","createContextDataElement()","Method Started"); 
    	ContextDataElement cde = fEventFactory.createContextDataElement();
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,"EventSource","createContextDataElement()","Method Ended - return value = " + cde); 
    	return cde;
    }

    
    /**
     * Creates a new CommonBaseEvent object.  
     * 
     * @return a new CommonBaseEvent.
     */
    public CommonBaseEvent createCBEvent(){	

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,"EventSource","createCBEvent()","Method Started"); 
    	 
    	CommonBaseEvent event = fEventFactory.createCommonBaseEvent();
    	
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,"EventSource","createCBEvent()","Method Ended - return value = " + event); 
    	return event;
    }


    /**
     * Sends an CommonBaseEvent to the CEI Server.
     * 
     * @param cbe a CommonBaseEvent to send to the CEI Server.
     * @return A unique identifier for this event.
     * @exception CEIAccessLayerException if there is problem sending the event.
     * @exception IllegalArgumentException if the parameter is null.
     */	
    public String sendCBEvent(CommonBaseEvent cbe) throws CEIAccessLayerException{
    	
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,"EventSource","sendCBEvent(CommonBaseEvent cbe = " + cbe + ")","Method Started");
    	
    		
    	// The check runs after the entry log, so a null argument is logged as "null" first. It
    	// then fails with an IllegalArgumentException that has no message.
    	if (cbe==null){
    		throw new IllegalArgumentException();
    	}
    	
    	try{
    		// Nothing here checks whether close() has already been called. Sending after close is
    		// left to the emitter.
    		String eventId =fEmitter.sendEvent(cbe);
    		
    		if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER,"EventSource","sendCBEvent(CommonBaseEvent cbe = " + cbe + ")","Method Ended - return value = " + eventId); 
    		return eventId;
    	}catch(EventsException ee){
    		com.ibm.ws.ffdc.FFDCFilter.processException(ee, "com.ibm.wbimonitor.ceiaccess.EventSource.sendCBEvent", "263", this);

       		if (logger.isLoggable(WsLevel.FINE))
       			logger.logp(WsLevel.FINE,
                           "EventSource",
                           "sendCBEvent(CommonBaseEvent cbe = " + 
             				cbe + ")" ,
             				"Exception Occured",ee);
       		
    		// Unlike construction failures, the EventsException is wrapped whole, so its cause is
    		// kept for the caller.
    		throw new CEIAccessLayerException(ee);
    	}
    }

    /**
     * This Method is same as sendCBEvent(CommonBaseEvent cbe), except that it 
     * passes explicit quality of service and transaction modes to the emitter.
     * 
     * @param cbe a CommonBaseEvent to send to the CEI Server.
     * @return A unique identifier for this event.
     * @exception CEIAccessLayerException if there is problem sending the event.
     * @exception IllegalArgumentException if the parameter is null.
     */	
    public String sendCBEventInSeperateTx(CommonBaseEvent cbe) throws CEIAccessLayerException{
    	
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,"EventSource","sendCBEventInSeperateTx(CommonBaseEvent cbe = " + cbe + ")","Method Started");
    	
    		
    	if (cbe==null){
    		throw new IllegalArgumentException();
    	}
    	
    	try{
    		// quality of service 0, transaction mode 11
    		String eventId =fEmitter.sendEvent(cbe,
    				0,
    				11);
    		
    		if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER,"EventSource","sendCBEvent(CommonBaseEvent cbe = " + cbe + ")","Method Ended - return value = " + eventId); 
    		return eventId;
    	}catch(EventsException ee){
    		com.ibm.ws.ffdc.FFDCFilter.processException(ee, "com.ibm.wbimonitor.ceiaccess.EventSource.sendCBEventInSeperateTx", "302", this);

       		if (logger.isLoggable(WsLevel.FINE))
       			logger.logp(WsLevel.FINE,
                           "EventSource",
                           "sendCBEventInSeperateTx(CommonBaseEvent cbe = " + 
             				cbe + ")" ,
             				"Exception Occured",ee);
       		
    		throw new CEIAccessLayerException(ee);
    	}
    }
    
    /**
     * Sends a batch of CBEs to CEI.
     * 
     * @param cbes the CommonBaseEvents to send to the CEI Server.
     * @return A unique identifier for each event, with the identifiers at the same indices
     * as the CBEs they are identifying.
     * @exception CEIAccessLayerException if there is problem sending the events.
     * @exception IllegalArgumentException if the parameter is null.
     */	
    public String[] sendCBEvents(CommonBaseEvent[] cbes) throws CEIAccessLayerException{
    	
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,"EventSource","sendCBEvents(CommonBaseEvent[] cbe = " + cbes + ")","Method Started");
    	if (cbes==null){
    		throw new IllegalArgumentException();
    	}
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST,"EventSource","sendCBEvents(CommonBaseEvent[] cbe)",
    											"Send Events will send batch of CBES");

    	try{
    		// Only the array reference is checked. Null elements and an empty array are passed to
    		// the emitter as they are.
    		String[] eventIds =fEmitter.sendEvents(cbes);
    		
    		if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER,"EventSource","sendCBEvents(CommonBaseEvent[] cbe = " + cbes + ")","Method Ended - return value = " + eventIds); 
    		// The IDs come back in the same order as cbes, so the ID at index i belongs to
    		// cbes[i].
    		return eventIds;
    	}catch(EventsException ee){
    		com.ibm.ws.ffdc.FFDCFilter.processException(ee, "com.ibm.wbimonitor.ceiaccess.EventSource.sendCBEvents", "350", this);

       		if (logger.isLoggable(WsLevel.FINE))
       			logger.logp(WsLevel.FINE,
                           "EventSource",
                           "sendCBEvents(CommonBaseEvent[] cbe = " + 
             				cbes + ")" ,
             				"Exception Occured",ee);
       		
    		throw new CEIAccessLayerException(ee);
    	}      
    }









    /**
     * Closes the emitter this Facade has obtained.
     * After this method call, this EventSource instance cannot be used to emit events.
     *
     * @exception EventsException if there is a problem while attempting to close this
     * EventSource's resources.     */
    public void close() throws EventsException{

    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER,"EventSource","close()","Method Started");

    	// fEmitter is not cleared after closing, so a second close() reaches Emitter.close()
    	// again.
    	if (fEmitter != null) {

    		fEmitter.close();

    	}
    	 if (logger.isLoggable(WsLevel.FINER))
    		 logger.logp(WsLevel.FINER,"EventSource","close()","Method Ended");
     }
}
