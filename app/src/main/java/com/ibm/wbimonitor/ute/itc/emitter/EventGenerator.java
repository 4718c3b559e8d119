package com.ibm.wbimonitor.ute.itc.emitter;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * Represents an object that holds a number of events.
 * This interface supports an iteration through all of the events that are
 * managed.
 */
public interface EventGenerator extends Iterable<CommonBaseEvent>
{
	static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
	
	/**
	 * Return number of events this EventGenerator has generated to be emitted.
	 */
	long getEventCount();
		
}
