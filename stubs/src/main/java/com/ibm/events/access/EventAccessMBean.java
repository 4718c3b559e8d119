/*
 * Stand-in for the event service's (Common Event Infrastructure) EventAccess MBean interface, which
 * the server registers as WebSphere:type=EventAccess: the event query its admin clients invoke.
 */
package com.ibm.events.access;

import com.ibm.events.EventsException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public interface EventAccessMBean {

    CommonBaseEvent[] queryEventsByEventGroup(String eventGroup, String eventSelector, Boolean ascending, Integer maxEvents)
            throws EventsException;
}
