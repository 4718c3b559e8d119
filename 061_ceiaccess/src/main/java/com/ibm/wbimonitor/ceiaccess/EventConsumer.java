/*
 * Queries and purges Common Base Events through an event access bean, which it looks up by the
 * JNDI name in its EventAccessProfile and creates on first use. The getCBEvents overloads fill in
 * a missing group or selector from the profile and delegate to one of two full forms, one with a
 * size and one without. Those full forms and removeEvents reject a null group and call the bean.
 * They turn remote, events and create failures into CEIAccessLayerException after recording them
 * through FFDCFilter and FINE logging. The profile is fixed per consumer, while the bean reference
 * is cached and shared by every call on the instance.
 */
package com.ibm.wbimonitor.ceiaccess;

import com.ibm.events.EventsException;
import com.ibm.events.access.EventAccess;
import com.ibm.events.access.EventAccessHome;
import com.ibm.wbimonitor.util.EJBLookup;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.CreateException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public class EventConsumer { 
	private static Logger logger = Logger.getLogger(EventConsumer.class.getName());
	public static final String COPYRIGHT = "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Supplies the lookup name, the default group and the default selector; the reference is fixed
     * for the consumer's lifetime, but the profile's selector can still change through setFilter.
     */
    private final EventAccessProfile EVENT_ACCESS; 

    /**
     * Null until the first query or purge, then reused by every later call on this consumer.
     */
    private EventAccess fEventAccess;
    
    // Default constructor (No Access Profile) Version
    public EventConsumer() throws CreateException {
   		// Uses a default profile, so queries go to DEFAULT_GROUP with NO_FILTER through the bean
   		// named DEFAULT_ACCESS.
   		this(new EventAccessProfile());
    }

    // AP Version Constructor
	public EventConsumer(EventAccessProfile ap) throws CreateException {
		
		// Only stores the profile; no lookup happens here, so lookup and creation failures can
		// appear only on the first query or purge. A null profile is not rejected here; it fails
		// with a NullPointerException when a method first reads it.
		EVENT_ACCESS = ap;
	}

	// Looks up and creates the event access bean on first use
	private EventAccess getEventAccess() throws RemoteException, CreateException, EventsException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getEventAccess()", "Method Started");

		// If the lookup or create throws, the field stays null, and the next call tries both
		// again.
		if (fEventAccess == null){
			// Casts the looked-up object to EventAccessHome and calls create; a ClassCastException
			// results if the lookup returns some other type.
			fEventAccess = ((EventAccessHome) EJBLookup.lookup(EVENT_ACCESS.getEventAccess(),EventAccessHome.class)).create();
		}
	
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getEventAccess()", "Method Ended - return value = " + fEventAccess);
		return fEventAccess;
	}

	/**
	 * Full query form with a size: it checks the group, then passes group, selector, ordering flag
	 * and size straight to the bean and returns the bean's array as is.
	 */
	public CommonBaseEvent[] getCBEvents(String eventGroup, String eventSelector, boolean ascending, int size) throws CEIAccessLayerException{
        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getCBEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ", int size = " + size + ")", "Method Started");
	    
	    // A null group is rejected before the bean is touched, with an unchecked
	    // IllegalArgumentException that is not wrapped in CEIAccessLayerException. A null selector
	    // is passed on unchecked.
	    if (eventGroup == null){
			throw new IllegalArgumentException();
		} 
		
		try {
			// getEventAccess runs inside the try, so RemoteException, CreateException or
			// EventsException from the lookup and create are wrapped just like failures from the
			// query itself.
			CommonBaseEvent[] cbevents = getEventAccess().queryEventsByEventGroup(eventGroup, eventSelector, ascending, size);
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getCBEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ", int size = " + size + ")", "Method Ended - return value = "+ cbevents);
			return cbevents;
		} catch (RemoteException e) {
			// Each failure is recorded through FFDCFilter, logged at FINE with all arguments, then
			// wrapped. The wrapper has no message, and its printStackTrace shows the wrapped
			// exception's trace first.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventConsumer.getCBEvents", "101", this);
			if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, "EventConsumer", "getCBEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ", int size = " + size + ")", "Exception Occured", e);
			throw new CEIAccessLayerException(e);
		} catch (EventsException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventConsumer.getCBEvents", "113", this);
			if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, "EventConsumer", "getCBEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ", int size = " + size + ")", "Exception Occured", e);
			throw new CEIAccessLayerException(e);
		} catch (CreateException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventConsumer.getCBEvents", "125", this);
			if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, "EventConsumer", "getCBEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ", int size = " + size + ")", "Exception Occured", e);
			throw new CEIAccessLayerException(e);
		}
	}

	/**
	 * Takes the group from the profile and the selector from the caller. For example, on a default
	 * consumer this queries "All events" with the caller's selector in place of NO_FILTER.
	 */
	public CommonBaseEvent[] getCBEvents(String eventSelector, boolean ascending, int size) throws CEIAccessLayerException{
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getCBEvents(String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ", int size = " + size + ")", "Method Started");

		CommonBaseEvent[] cbEvents = getCBEvents(EVENT_ACCESS.getEventGroup(), eventSelector, ascending, size);

		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getCBEvents(String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ", int size = " + size + ")", "Method Ended - return value = "+ cbEvents);
        return cbEvents;
	}
		
	/**
	 * Both group and selector come from the profile and are read on every call, so a setFilter on
	 * the profile after construction changes what this returns.
	 */
	public CommonBaseEvent[] getCBEvents(boolean ascending, int size) throws CEIAccessLayerException{
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getCBEvents(boolean ascending = " + ascending + ", int size = " + size + ")", "Method Started");

		CommonBaseEvent[] cbEvents = getCBEvents(EVENT_ACCESS.getEventGroup(), EVENT_ACCESS.getFilter(), ascending, size);

		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getCBEvents(boolean ascending = " + ascending + ", int size = " + size + ")", "Method Ended - return value = "+ cbEvents);
        return cbEvents;
	}

   	/**
   	 * Delegates to the three-argument form, so no size reaches the bean; a null selector given
   	 * here is passed through unchanged.
   	 */
   	public CommonBaseEvent[] getCBEvents(String eventSelector, boolean ascending) throws CEIAccessLayerException{
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getCBEvents(String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ")", "Method Started");

		CommonBaseEvent[] cbEvents = getCBEvents(EVENT_ACCESS.getEventGroup(), eventSelector, ascending);

		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getCBEvents(String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ")", "Method Ended - return value = "+ cbEvents);
        return cbEvents;
	}
		
	/**
	 * Like the sized form above, but with no size; group and filter are again read from the
	 * profile on each call.
	 */
	public CommonBaseEvent[] getCBEvents(boolean ascending) throws CEIAccessLayerException{
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getCBEvents(boolean ascending = " + ascending + ")", "Method Started");

		CommonBaseEvent[] cbEvents = getCBEvents(EVENT_ACCESS.getEventGroup(), EVENT_ACCESS.getFilter(), ascending);

		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getCBEvents(boolean ascending = " + ascending + ")", "Method Ended - return value = "+ cbEvents);
        return cbEvents;
	}

	/**
	 * Repeats the sized form step for step, differing only in the bean call that takes no size. A
	 * change to validation or error wrapping must be made in both forms, since neither calls the
	 * other.
	 */
	public CommonBaseEvent[] getCBEvents(String eventGroup, String eventSelector, boolean ascending) throws CEIAccessLayerException{
        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getCBEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ")", "Method Started");
	    
	    if (eventGroup == null){
			throw new IllegalArgumentException();
		} 
		
		try {
			CommonBaseEvent[] cbevents = getEventAccess().queryEventsByEventGroup(eventGroup, eventSelector, ascending);
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "getCBEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ")", "Method Ended - return value = "+ cbevents);
			return cbevents;
		} catch (RemoteException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventConsumer.getCBEvents", "244", this);
			if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, "EventConsumer", "getCBEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ")", "Exception Occured", e);
			throw new CEIAccessLayerException(e);
		} catch (EventsException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventConsumer.getCBEvents", "255", this);
			if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, "EventConsumer", "getCBEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ")", "Exception Occured", e);
			throw new CEIAccessLayerException(e);
		} catch (CreateException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventConsumer.getCBEvents", "266", this);
			if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, "EventConsumer", "getCBEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", boolean ascending = " + ascending + ")", "Exception Occured", e);
			throw new CEIAccessLayerException(e);
		}
	}
		
	/**
	 * Purges events in the given group that match the selector, passing transactionSize through to
	 * the bean and returning the bean's int result unchanged.
	 */
	public int removeEvents(String eventGroup, String eventSelector, int transactionSize) throws CEIAccessLayerException {
        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "removeEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", int transactionSize = " + transactionSize + ")", "Method Started");
		
		// Same null check as the queries, and a null selector is again passed on. Unlike the
		// queries, there is no overload that takes the group or selector from the profile.
		if (eventGroup == null){
			throw new IllegalArgumentException();
		} 
		
		try {
			// The bean lookup sits inside the try for the same reason as in the queries: its
			// failures are wrapped with the purge's own.
			int i = getEventAccess().purgeEvents(eventGroup, eventSelector, transactionSize);
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventConsumer", "removeEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", int transactionSize = " + transactionSize + ")", "Method Ended - return value = "+ i);
			return i;
		} catch (RemoteException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventConsumer.removeEvents", "306", this);
			if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, "EventConsumer", "removeEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", int transactionSize = " + transactionSize + ")", "Exception Occured", e);
			throw new CEIAccessLayerException(e);
		} catch (EventsException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventConsumer.removeEvents", "317", this);
			if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, "EventConsumer", "removeEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", int transactionSize = " + transactionSize + ")", "Exception Occured", e);
			throw new CEIAccessLayerException(e);
		} catch (CreateException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.ceiaccess.EventConsumer.removeEvents", "328", this);
			if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, "EventConsumer", "removeEvents(String eventGroup = " + eventGroup + ", String eventSelector = " + eventSelector + ", int transactionSize = " + transactionSize + ")", "Exception Occured", e);
			throw new CEIAccessLayerException(e);
		}
	}
   
}
