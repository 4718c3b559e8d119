/*
 * Wraps an event client so callers can build CommonBaseEvent objects and their parts, send them
 * one at a time or in batches, and get back the identifiers the emitter returns. Construction
 * resolves two objects through JNDI: an EventFactory used by every create method, and an
 * EmitterFactory whose Emitter is used by every send method. Both live in instance fields that all
 * methods share. Each public method calls a private worker; on any exception it calls close(),
 * runs the lookups again through init(), and calls the worker once more. close() releases the
 * emitter and clears both fields, so a closed instance reconnects on its next public call.
 */
package com.ibm.wbimonitor.ceiaccess;

import com.ibm.events.EventsException;
import com.ibm.events.emitter.Emitter;
import com.ibm.events.emitter.EmitterFactory;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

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
 * 
 * This class may be used to send cbe's to the CEI Server using CEI Factories and CEI Emitters.
 * This class may also be used to create cbes to send. This class wraps CEI.
 * 
 */
public class EventSource 
{ 

    public static final String  COPYRIGHT           = "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * Resolves its own class by name through classForName, so a missing class surfaces as
     * NoClassDefFoundError during static initialization. The logger is shared by all instances,
     * and each log call checks isLoggable first so message strings are built only when that level
     * is enabled.
     */
    private static Logger logger = Logger.getLogger(classForName("com.ibm.wbimonitor.ceiaccess.EventSource").getName());
    
    /** The default value for the eventFactoryName parameter to the constructor. */
    public static final String DEFAULT_EVENT_FACTORY = "java:comp/env/EventFactory";
    
    /** The default value for the emitterFactoryName parameter to the constructor. */
    public static final String DEFAULT_EMITTER_FACTORY = "java:comp/env/EmitterFactory";
    
    /** The JNDI name of the EventFactory. */
    private String eventFactoryName = null;
    
    /** The JNDI name of the EmitterFactory. */
    private String emitterFactoryName = null;
    
    /** The Emitter that is actually used to send the CEI cbes. */
    private Emitter emitter = null;
    
    /** The EventFactory that is used to create the cbes. */
    private EventFactory eventFactory = null;

           
    
    ///////////////////////////////////////////////////////////////////////////
    // constructors
    //////////////////////////////////////////////////////////////////////////
    
    
    /**
     * Creates an instance using the default factory names.
     *
     * @throws CreateException error creating
     */
    public EventSource() throws CreateException
    {    
      // Both defaults are names under java:comp/env, so they resolve only where the component
      // environment defines those references; the lookups go through init(), which builds its own
      // context from system properties.
      this(EventSource.DEFAULT_EVENT_FACTORY, EventSource.DEFAULT_EMITTER_FACTORY);
      
    } //end default constructor
    
    
    /**
     * Creates an instance, looking up the factories in a newly created context.
     *
     * @param eventFactoryName JNDI name of the EventFactory
     * @param emitterFactoryName JNDI name of the EmitterFactory
     * @throws CreateException error creating
     */
    public EventSource(String eventFactoryName, String emitterFactoryName) throws CreateException
    {    
        // The names are stored before init() because init reads them from the fields, and every
        // later reconnect after a failure looks up these same names again.
        this.eventFactoryName = eventFactoryName;
        this.emitterFactoryName = emitterFactoryName;
        init();
    } //end constructor

    
    /**
     * Creates an instance, looking up the factories in the given context.
     *
     * @param context the context used for the lookups
     * @param eventFactoryName JNDI name of the EventFactory
     * @param emitterFactoryName JNDI name of the EmitterFactory
     * @throws CreateException
     */
    public EventSource(Context context, String eventFactoryName, String emitterFactoryName) throws CreateException
    {
       
        // The given context is used only for this first lookup and is not closed here, so the
        // caller keeps ownership of it; reconnects after failures go through init(), which builds
        // a fresh context from system properties instead of reusing this one.
        this.eventFactoryName = eventFactoryName;
        this.emitterFactoryName = emitterFactoryName;        
        init(context);
        
    } //end constructor

   

    
    /**
     * 
     * @return generate one
     * @throws CreateException when it has trouble 
     */
    private Context getContext() throws CreateException
    {
        // The host comes from the system property monitor.cei.ip, which has no default; the port
        // comes from monitor.cei.port and is 2809 when unset.
        String  ip       = System.getProperty("monitor.cei.ip", null);
        String  port     = System.getProperty("monitor.cei.port", "2809");           
        
        Context context     = null;        

        try
        {
            if(ip==null || ip.equals("") || ip.equalsIgnoreCase("localhost") || ip.equals("127.0.0.1") )
            {    
                context = new InitialContext();
            }
            else
            {    
                // The environment table carries only the two entries below; nothing else from the
                // system properties is added.
                Hashtable env = new Hashtable();
                // For example, with monitor.cei.ip set to H and no port property, the provider URL
                // becomes corbaloc:iiop:H:2809.
                String providerUrl = "corbaloc:iiop:" + ip + ":" + port;        
                // A remote host needs an explicit initial context factory and provider URL, since
                // the default InitialContext would resolve names against the local naming service.
                env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
                env.put(Context.PROVIDER_URL,providerUrl);            
                context= new InitialContext(env);  
            }
            
        }
        catch (NamingException e)        
        {
            // The failure is recorded through the FFDC filter, then rethrown as CreateException,
            // the checked type the constructors declare; only the message text is kept, and the
            // NamingException is not attached as a cause.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventSource.EventSource","104",this);
            throw new CreateException(e.getMessage());            
        }
        
        // Not null here: each branch either assigns a new InitialContext or throws.
        return context;
    }
    
    
    /**
     * Looks the factories up in a newly created context and closes that context afterwards.
     *
     * @throws CreateException
     */
    private void init() throws CreateException
    {
        // Used by the two-name constructor and by every retry path in the public methods; this
        // method creates the context and owns it, so the finally block closes it whether or not
        // the lookups succeed.
        Context context = getContext();
        try
        {
            init(context);
        }
        finally
        {
            try
            {
                context.close();
            }
            catch (NamingException e)
            {
                // The factories have already been looked up, so a failure to close is not reported.
            }
        }
    }

    /**
     * 
     * The actual constructor logic is here.
     * 
     * @param context
     * @throws CreateException
     */
     private void init( Context context) throws CreateException 
     {
        // Logs the two JNDI names at FINER before any lookup, so they appear in the trace even
        // when a lookup then fails.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, 
                    getClass().getName(), 
                    "sendCBEvent(CommonBaseEvent cbe)",
                    "Entry. eventFactoryName=" + eventFactoryName + " emitterFactoryName=" + emitterFactoryName);  
        
        // The two FINEST messages report whether the factory and emitter fields are already set
        // when the lookups start.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, 
                    getClass().getName(), 
                    "sendCBEvent(CommonBaseEvent cbe)",
                    "eventFactory is null? " + (eventFactory == null));
         
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, 
                    getClass().getName(), 
                    "sendCBEvent(CommonBaseEvent cbe)",
                    "emitter is null? " + (emitter == null));

         // Kept local: the EmitterFactory is needed only to obtain the Emitter and is not stored
         // in a field.
         EmitterFactory emitterFactory;
                
            try
            {  
                // Order matters on partial failure. eventFactory is assigned first, so if the
                // EmitterFactory lookup or getEmitter fails, eventFactory is already set while
                // emitter keeps its previous value, which is null at construction and after
                // close(). A bound object of the wrong type raises ClassCastException, which
                // neither catch block handles, so it leaves init unchecked.
                eventFactory = (EventFactory) context.lookup(eventFactoryName);
                emitterFactory = (EmitterFactory) context.lookup(emitterFactoryName);
                // getEmitter can throw EventsException, which the second catch handles; the
                // NamingException catch covers only the two lookups.
                emitter = emitterFactory.getEmitter();

            }
            catch (NamingException e)
            {                
                // Both JNDI names are passed as extra FFDC data, so the incident record shows
                // which lookup was attempted.
                FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventSource.init",
                        "134", this, new Object[] { eventFactoryName, emitterFactoryName });
                if (logger.isLoggable(WsLevel.FINE))
                    logger.logp(WsLevel.FINE, 
                            getClass().getName(), 
                            "sendCBEvent(CommonBaseEvent cbe)",
                            "Stack for eventFactoryName=" + eventFactoryName + " emitterFactoryName=" + emitterFactoryName,
                            e);
                // Both names are appended to the message, for example "...  Input was:
                // eventFactoryName=java:comp/env/EventFactory
                // emitterFactoryName=java:comp/env/EmitterFactory" for the defaults, because the
                // cause itself is not chained.
                throw new CreateException(e.getMessage() + "  Input was: eventFactoryName=" + eventFactoryName + " emitterFactoryName=" + emitterFactoryName);
            }
           
            catch (EventsException e)
            {
                // This EventsException comes from getEmitter; it is handled like a naming failure
                // and is likewise turned into CreateException.
                FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventSource.init",
                "147", this);
                if (logger.isLoggable(WsLevel.FINE))
                    logger.logp(WsLevel.FINE, 
                            getClass().getName(), 
                            "sendCBEvent(CommonBaseEvent cbe)",
                            "Stack for eventFactoryName=" + eventFactoryName + " emitterFactoryName=" + emitterFactoryName,
                            e);      
                throw new CreateException(e.getMessage() + "  Input was: eventFactoryName=" + eventFactoryName + " emitterFactoryName=" + emitterFactoryName);
            }
           
    }
     
     
     
    
    
    ///////////////////////////////////////////////////////////////////////////
    // public methods
    //////////////////////////////////////////////////////////////////////////
    
    
    
    /**
     * This will create a ComponentIdentification using the underlying EventFactory.
     * @return new one
     */
    public ComponentIdentification createComponentIdentification()
    {  
        // The first attempt uses the current eventFactory. Any exception, including the
        // NullPointerException raised after close() has cleared the field, falls to the catch
        // block for one reconnect and retry.
        try
        {
            return createComponentIdentificationWorker();
        }
        catch (Exception e)
        {            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, 
                        getClass().getName(), 
                        "createComponentIdentification()",
                        "Error, we'll reintialize and try again.  Stack.",
                        e);            
            
            // close() drops the emitter and the factory, then init() looks both up again through a
            // fresh context; if init() fails, its exception is only logged, so the retry below
            // still runs.
            try
            {
                close();
                init();
            }
            catch (Exception e2)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, 
                            getClass().getName(), 
                            "createComponentIdentification()",
                            "Error reintializing.  Its going to fail.  Stack.",
                            e2);
            } 
            
            // Second and last attempt, outside any try. Create methods need only eventFactory, so
            // this succeeds even if init() failed after setting it, for example on the
            // EmitterFactory lookup; if eventFactory is still null, the exception reaches the
            // caller unchecked.
            return createComponentIdentificationWorker();
        }       
        
    } //end method 
    
    
    /**
     * This will create a ComponentIdentification using the underlying EventFactory.
     * @return new one
     */
    private ComponentIdentification createComponentIdentificationWorker()
    {                     
        // Throws NullPointerException when eventFactory is null, which happens after close() or a
        // failed lookup; the public wrapper relies on that exception to start its reconnect.
        ComponentIdentification ci = eventFactory.createComponentIdentification();
            
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, 
                    getClass().getName(), 
                    "createComponentIdentificationWorker()",
                    "Exit");
        
        return ci;
        
    } //end method 
      
    
    /**
     *  This will create a Situation using the underlying EventFactory.
     * @return new one
     */
    public Situation createSituation()
    {  
        // Same try, reconnect and retry sequence as createComponentIdentification, applied to
        // Situation objects.
        try
        {
            return createSituationWorker();
        }
        catch (Exception e)
        {            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, 
                        getClass().getName(), 
                        "createSituation()",
                        "Error, we'll reintialize and try again.  Stack.",
                        e);            
            
            try
            {
                // A Situation needs only the eventFactory, but close() also releases the emitter,
                // so every retry rebuilds both objects.
                close();
                init();
            }
            catch (Exception e2)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, 
                            getClass().getName(), 
                            "createSituation()",
                            "Error reintializing.  Its going to fail.  Stack.",
                            e2);
            } 
            
            // Any exception from this final attempt propagates to the caller unchanged.
            return createSituationWorker();
        }       
        
    } //end method    
      
    
    /**
     *  This will create a Situation using the underlying EventFactory.
     * @return new one
     */
    private Situation createSituationWorker()
    {                     
        // Like the other create workers, this depends on eventFactory being non-null; after
        // close() it throws and triggers the wrapper's reconnect.
        Situation s = eventFactory.createSituation();
            
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, 
                    getClass().getName(), 
                    "createSituationWorker()",
                    "Exit");
        
        return s;
        
    } //end method     

    

    /**
     *  This will create a ContextDataElement using the underlying EventFactory.
     * @return new one
     */
    public ContextDataElement createContextDataElement()
    {  
        // Same try, reconnect and retry sequence, applied to ContextDataElement objects.
        try
        {
            return createContextDataElementWorker();
        }
        catch (Exception e)
        {            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, 
                        getClass().getName(), 
                        "createContextDataElement()",
                        "Error, we'll reintialize and try again.  Stack.",
                        e);            
            
            try
            {
                // Reconnect failures are logged and swallowed here, so the caller sees only the
                // outcome of the retry below.
                close();
                init();
            }
            catch (Exception e2)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, 
                            getClass().getName(), 
                            "createContextDataElement()",
                            "Error reintializing.  Its going to fail.  Stack.",
                            e2);
            } 
            
            // The final attempt is unguarded; its exception reaches the caller.
            return createContextDataElementWorker();
        }       
        
    } //end method 
         
    
    /**
     *  This will create a ContextDataElement using the underlying EventFactory.
     * @return new one
     */
    private ContextDataElement createContextDataElementWorker()
    {                     
        // Returns whatever element the factory creates, without setting any of its values here.
        ContextDataElement cde = eventFactory.createContextDataElement();
            
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, 
                    getClass().getName(), 
                    "createContextDataElementWorker()",
                    "Exit");
        
        return cde;
        
    } //end method            


    
    /**
     * Creates a new CommonBaseEvent.
     * 
     * @return new one
     */
    public CommonBaseEvent createCBEvent()
    {
        // Same reconnect and retry sequence for a whole CommonBaseEvent; callers fill in the
        // returned event and pass it to one of the send methods.
        try
        {
            return createCBEventWorker();
        }
        catch (Exception e)
        {            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, 
                        getClass().getName(), 
                        "createCBEvent()",
                        "Error, we'll reintialize and try again.  Stack.",
                        e);            
            
            try
            {
                close();
                // The fresh lookups use the names stored at construction, through a context built
                // from the system properties.
                init();
            }
            catch (Exception e2)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, 
                            getClass().getName(), 
                            "createCBEvent()",
                            "Error reintializing.  Its going to fail.  Stack.",
                            e2);
            } 
            
            // The final attempt runs outside any try, so its exception propagates.
            return createCBEventWorker();
        }
                
    } //end method
    
    
    /**
     * Creates a new CommonBaseEvent.
     * 
     * @return new one
     */
    private CommonBaseEvent createCBEventWorker()
    {
        CommonBaseEvent cbevent = null;               
                        
        // The null initializer is overwritten at once; the event is returned as the factory
        // creates it.
        cbevent = eventFactory.createCommonBaseEvent();
            
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, 
                    getClass().getName(), 
                    "createCBEventWorker()",
                    "Exit");
        
        return cbevent;
                
    } //end method
    

    
    /**
     * Sends an event to CEI.
     * 
     * @param cbe
     * @return guid
     */
    public String sendCBEvent(CommonBaseEvent cbe) throws CEIAccessLayerException
    {   
        // Unlike the create methods, this wrapper declares CEIAccessLayerException. The worker
        // wraps send failures in it, and those failures, like any other exception, start one
        // reconnect and one resend of the same event.
        try
        {
            return sendCBEventWorker(cbe);
        }
        catch (Exception e)
        {            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, 
                        getClass().getName(), 
                        "sendCBEvent(CommonBaseEvent cbe)",
                        "Error, we'll reintialize and try again.  Stack.",
                        e);            
            
            try
            {
                // Both the emitter and the factory are rebuilt, even though sending needs only the
                // emitter.
                close();
                init();
            }
            catch (Exception e2)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, 
                            getClass().getName(), 
                            "sendCBEvent(CommonBaseEvent cbe)",
                            "Error reintializing.  Its going to fail.  Stack.",
                            e2);
                // When reconnecting fails, the reconnect error is wrapped and thrown at once
                // without a retry, so the caller sees why the reconnect failed rather than the
                // original send error.
                throw new CEIAccessLayerException(e2);
            } 
            
            // The resend uses the same event object; any exception from it, usually
            // CEIAccessLayerException, reaches the caller.
            return sendCBEventWorker(cbe);
        }
        
    } //end method    
    
    /**
     * Sends an event to CEI.
     * 
     * @param cbe
     * @return guid
     */
    private String sendCBEventWorker(CommonBaseEvent cbe) throws CEIAccessLayerException
    {           
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, 
                    getClass().getName(), 
                    "sendCBEventWorker(CommonBaseEvent cbe)",
                    "Entry");                      
        
        String guid = null;
        
        // A null event is rejected before the try block, so it is not wrapped here. The public
        // wrapper still catches it and reconnects, and unless that reconnect fails, the retry
        // throws the same IllegalArgumentException to the caller.
        if (cbe == null)
        {
            throw new IllegalArgumentException("null argument not allowed");
        }
        
        try
        {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, 
                        getClass().getName(), 
                        "sendCBEventWorker(CommonBaseEvent cbe)",
                        "Sending cbe " + StringUtil.stringify(cbe));   
            
             // The emitter returns the event identifier, which is passed back unchanged; a null
             // emitter after close() throws NullPointerException here, and the catch-all below
             // wraps it.
             guid = emitter.sendEvent(cbe);
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, 
                        getClass().getName(), 
                        "sendCBEventWorker(CommonBaseEvent cbe)",
                        "Exit.  Sent... " + guid);          
            
            return guid;
           
        }
        catch (EventsException e)
        {
            // EventsException is the emitter's own failure type; it gets its own FFDC probe, and
            // the event is rendered with StringUtil.stringify for the FINE log before wrapping.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventSource.sendCBEvent",
                "263", this);           
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, 
                        getClass().getName(), 
                        "sendCBEventWorker(CommonBaseEvent cbe)",
                        "Failed to send " + StringUtil.stringify(cbe));     
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, 
                        getClass().getName(), 
                        "sendCBEventWorker(CommonBaseEvent cbe)",
                        "Stack", e);

            // Wrapping in CEIAccessLayerException gives callers a single checked type for each
            // send failure.
            throw new CEIAccessLayerException(e);
             
        }        
        catch (Exception e)
        {
            // Any other exception inside the try, such as one from a null emitter, is recorded
            // under a separate probe id and wrapped the same way.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventSource.sendCBEvent",
                "263A", this);           
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, 
                        getClass().getName(), 
                        "sendCBEventWorker(CommonBaseEvent cbe)",
                        "Failed to send " + StringUtil.stringify(cbe));     
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, 
                        getClass().getName(), 
                        "sendCBEventWorker(CommonBaseEvent cbe)",
                        "Stack", e);

            throw new CEIAccessLayerException(e);
             
        }    
        
    } //end method    
    

    /**
     * Sends an event to CEI in a separate transaction.
     * 
     * @param cbe
     * @return guid
     */
    public String sendCBEventInSeperateTx(CommonBaseEvent cbe) throws CEIAccessLayerException
    {
        // Same reconnect and retry shape as sendCBEvent; only the worker it calls differs.
        try
        {
            return sendCBEventInSeperateTxWorker(cbe);
        }
        catch (Exception e)
        {            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, 
                        getClass().getName(), 
                        "sendCBEventInSeperateTx(CommonBaseEvent cbe)",
                        "Error, we'll reintialize and try again.  Stack.",
                        e);            
            
            try
            {
                close();
                init();
            }
            catch (Exception e2)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, 
                            getClass().getName(), 
                            "sendCBEventInSeperateTx(CommonBaseEvent cbe)",
                            "Error reintializing.  Its going to fail.  Stack.",
                            e2);
                // As in sendCBEvent, a failed reconnect is reported at once as
                // CEIAccessLayerException wrapping the reconnect error.
                throw new CEIAccessLayerException(e2);
            } 
            
            // The same event is sent again through the rebuilt emitter; exceptions from this
            // attempt reach the caller.
            return sendCBEventInSeperateTxWorker(cbe);
        }
    } //end method
    
    
    /**
     * Sends an event to CEI in a separate transaction.
     * 
     * @param cbe
     * @return guid
     */
    private String sendCBEventInSeperateTxWorker(CommonBaseEvent cbe) throws CEIAccessLayerException
    {     
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, 
                    getClass().getName(), 
                    "sendCBEventInSeperateTxWorker(CommonBaseEvent cbe)",
                    "Entry");            
          
        String guid = null;
        
        // Same null rule as sendCBEventWorker: the IllegalArgumentException is thrown before the
        // try, so it is not wrapped.
        if (cbe == null)
        {
            throw new IllegalArgumentException("null argument not allowed");
        }
        
        try
        {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, 
                        getClass().getName(), 
                        "sendCBEventInSeperateTxWorker(CommonBaseEvent cbe)",
                        "Sending cbe " + StringUtil.stringify(cbe));   
            
             // emitter synchronization and transaction mode values
             guid = emitter.sendEvent(cbe, 0, 11);
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, 
                        getClass().getName(), 
                        "sendCBEventInSeperateTxWorker(CommonBaseEvent cbe)",
                        "Exit.  Sent... " + guid);           
            
            // The identifier is returned exactly as the emitter gave it.
            return guid;
           
        }
        catch (EventsException e)
        {
            // Mirrors the handling in sendCBEventWorker, with its own probe ids so incidents from
            // the two send paths can be told apart.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventSource.sendCBEventInSeperateTx",
                "302", this);           
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, 
                        getClass().getName(), 
                        "sendCBEventInSeperateTxWorker(CommonBaseEvent cbe)",
                        "Failed to send " + StringUtil.stringify(cbe));     
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, 
                        getClass().getName(), 
                        "sendCBEventInSeperateTxWorker(CommonBaseEvent cbe)",
                        "Stack", e);

            throw new CEIAccessLayerException(e);
             
        }    
        catch (Exception e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventSource.sendCBEventInSeperateTx",
                    "302A", this);           
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, 
                        getClass().getName(), 
                        "sendCBEventInSeperateTxWorker(CommonBaseEvent cbe)",
                        "Failed to send " + StringUtil.stringify(cbe));     
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, 
                        getClass().getName(), 
                        "sendCBEventInSeperateTxWorker(CommonBaseEvent cbe)",
                        "Stack", e);

            throw new CEIAccessLayerException(e);
             
        }           
    } //end method          
    

    
    /**
     * 
     * @param cbes
     * @return one GUID per cbe
     * @throws CEIAccessLayerException
     */
    public String[] sendCBEvents(CommonBaseEvent[] cbes) throws CEIAccessLayerException
    {
        // Batch form of the same retry: on failure the whole array is resent after reconnecting,
        // not only the events that failed.
        try
        {
            return  sendCBEventsWorker(cbes);
        }
        catch (Exception e)
        {            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, 
                        getClass().getName(), 
                        "sendCBEvents(CommonBaseEvent[] cbes)",
                        "Error, we'll reintialize and try again.  Stack.",
                        e);            
            
            try
            {
                close();
                init();
            }
            catch (Exception e2)
            {
                if(logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, 
                            getClass().getName(), 
                            "sendCBEvents(CommonBaseEvent[] cbes)",
                            "Error reintializing.  Its going to fail.  Stack.",
                            e2);
                // The reconnect error is wrapped and thrown, so no resend is attempted after a
                // failed reconnect.
                throw new CEIAccessLayerException(e2);
            } 
            
            // The full array is passed again; any exception from this attempt reaches the caller.
            return sendCBEventsWorker(cbes);
        }
        
    } //end method               
    
    /**
     * 
     * @param cbes
     * @return one GUID per cbe
     * @throws CEIAccessLayerException
     */
    private String[] sendCBEventsWorker(CommonBaseEvent[] cbes) throws CEIAccessLayerException
    {     
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, 
                    getClass().getName(), 
                    "sendCBEventsWorker(CommonBaseEvent[] cbes)",
                    "Entry");     
        
        // Only a null array is rejected; an empty array goes to the emitter as is, and null
        // elements are not checked here.
        if(cbes==null)
            throw new IllegalArgumentException("null argument not allowed.");      
                        
        try
        {                       
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, 
                        getClass().getName(), 
                        "sendCBEventsWorker(CommonBaseEvent[] cbes)",
                        "Sending batch of " + cbes.length);   
            
            // The whole batch goes to the emitter in one call; by the declared contract, the
            // result holds one identifier per event.
            String[] guids = emitter.sendEvents(cbes); 
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, 
                        getClass().getName(), 
                        "sendCBEventsWorker(CommonBaseEvent[] cbes)",
                        "Exit.  Sent... " + StringUtil.stringify(guids)); 
            
            return guids;
           
        }
        catch (EventsException e)
        {           
            // The whole event array is attached to the FFDC record as extra data.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventSource.sendCBEvents", 
                     "350", this, cbes);
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, 
                        getClass().getName(), 
                        "sendCBEventsWorker(CommonBaseEvent[] cbes)",
                        "Failed to send " + StringUtil.stringify(cbes));     
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, 
                        getClass().getName(), 
                        "sendCBEventsWorker(CommonBaseEvent[] cbes)",
                        "Stack", e);
            
            throw new CEIAccessLayerException(e);
            
        }    
        catch (Exception e)
        {           
            // Other exceptions, such as one from a null emitter, get a separate probe id and are
            // wrapped the same way.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventSource.sendCBEvents", 
                     "350A", this, cbes);
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, 
                        getClass().getName(), 
                        "sendCBEventsWorker(CommonBaseEvent[] cbes)",
                        "Failed to send " + StringUtil.stringify(cbes));     
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, 
                        getClass().getName(), 
                        "sendCBEventsWorker(CommonBaseEvent[] cbes)",
                        "Stack", e);
            
            throw new CEIAccessLayerException(e);
            
        }          
    } //end method        
      
    
    /**
     * 
     * Releases system resources.
     * 
     * Once <code>close()</code> has been called, normally this object will no
     * longer be used and will be garbage collected.
     *
     */    
    public void close()
    {  
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, 
                    getClass().getName(), 
                    "close()",
                    "Entry");                     
        
        // The null check lets close() run on an instance that was never fully initialized or is
        // already closed, so repeated calls are harmless.
        if(emitter!=null)
        {
            try
            {
                // A failure to close the emitter is logged at FINE and not propagated, so the
                // fields below are still cleared.
                emitter.close();
            }
            catch (Exception e)
            {
                if (logger.isLoggable(WsLevel.FINE))
                    logger.logp(WsLevel.FINE, 
                                getClass().getName(), 
                                "close()",
                                "Stack",
                                e);                  
            } 
        }
        
        // Clearing both fields makes later calls fail inside the workers, which is what starts the
        // reconnect path in the public methods.
        emitter = null;
        eventFactory = null;
               
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, 
                    getClass().getName(), 
                    "close()",
                    "Exit");   
        
    } //end method      


  /**
   * Converts ClassNotFoundException into NoClassDefFoundError with the original as its cause, so
   * this can be used in a static field initializer, where a checked exception is not allowed.
   */
  static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException notFound) {
         NoClassDefFoundError error = new NoClassDefFoundError();
         error.initCause(notFound);
         throw error;
      }
   }
}
