/*
 * Stand-in for the event service's (Common Event Infrastructure) event access bean: reads and
 * purges the events stored by the emitters of EventServiceEmitterFactory. The stand-in has no event
 * group definitions of its own: it knows the one default group, "All events", which holds every
 * event. A selector is an XPath expression, without namespace prefixes, that an event matches when
 * it is true for the event's XML; events come ordered by creation time. The server also registers it as
 * its EventAccess MBean.
 */
package com.ibm.events.access;

import com.ibm.events.EventsException;
import com.ibm.events.emitter.EventServiceEmitterFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;
import org.xml.sax.InputSource;

public class EventAccessBean implements EventAccessMBean {

    public static final String ALL_EVENTS = "All events";

    public void ejbCreate() {
    }

    public CommonBaseEvent[] queryEventsByEventGroup(String eventGroup, String eventSelector, boolean ascending)
            throws EventsException {
        return queryEventsByEventGroup(eventGroup, eventSelector, ascending, 0);
    }

    /** The EventAccess MBean's form of the query below. */
    public CommonBaseEvent[] queryEventsByEventGroup(String eventGroup, String eventSelector, Boolean ascending,
            Integer maxEvents) throws EventsException {
        return queryEventsByEventGroup(eventGroup, eventSelector, ascending.booleanValue(), maxEvents.intValue());
    }

    /** A maxEvents of 0 or less returns every matching event. */
    public CommonBaseEvent[] queryEventsByEventGroup(String eventGroup, String eventSelector, boolean ascending,
            int maxEvents) throws EventsException {
        List<CommonBaseEvent> events = select(eventGroup, eventSelector);
        Comparator<CommonBaseEvent> byTime = Comparator.comparingLong(CommonBaseEvent::getCreationTimeAsLong);
        events.sort(ascending ? byTime : byTime.reversed());
        if (maxEvents > 0 && events.size() > maxEvents) {
            events = events.subList(0, maxEvents);
        }
        return events.toArray(new CommonBaseEvent[0]);
    }

    /** Removes the matching events; the stand-in stores at once, so the transaction size changes nothing. */
    public int purgeEvents(String eventGroup, String eventSelector, int transactionSize) throws EventsException {
        List<CommonBaseEvent> events = select(eventGroup, eventSelector);
        EventServiceEmitterFactory.receivedEvents().removeAll(events);
        return events.size();
    }

    private static List<CommonBaseEvent> select(String eventGroup, String eventSelector) throws EventsException {
        if (!ALL_EVENTS.equals(eventGroup)) {
            throw new EventsException("Unknown event group: " + eventGroup);
        }
        List<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
        for (CommonBaseEvent event : EventServiceEmitterFactory.receivedEvents()) {
            if (eventSelector == null || eventSelector.trim().length() == 0 || matches(event, eventSelector)) {
                events.add(event);
            }
        }
        return events;
    }

    public static boolean matches(CommonBaseEvent event, String eventSelector) throws EventsException {
        try {
            InputSource xml = new InputSource(new StringReader(EventFormatter.toCanonicalXMLString(event)));
            Object document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
            return (Boolean) XPathFactory.newInstance().newXPath().evaluate(eventSelector, document, XPathConstants.BOOLEAN);
        } catch (Exception ex) {
            throw new EventsException("Event selector " + eventSelector + " cannot be evaluated: " + ex);
        }
    }
}
