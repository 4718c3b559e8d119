/*
 * Starts a launched server once for the class on a database named memory:deadq, and stops it after
 * all tests. The test submits two unrecoverable events for one model version through
 * FailedEventHelperBean. It then reads them through a JMX proxy of the DeadQ MBean, deletes one,
 * and checks the count and the event that remains.
 */
package com.ibm.wbimonitor.deadq;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.management.ManagementFactory;
import java.util.List;

import javax.management.JMX;
import javax.management.ObjectName;

import javax.jms.TextMessage;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.deadq.mbeans.DeadQMBean;
import com.ibm.wbimonitor.deadq.mbeans.beans.EventBean;
import com.ibm.wbimonitor.deadq.mbeans.beans.ModelVersionBean;
import com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperBean;
import com.ibm.wbimonitor.server.moderator.errorq.UnrecoverableEventEntryImpl;
import com.ibm.wbimonitor.types.MockMessage;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.ws.launcher.ServerLauncher;

/** Unrecoverable events the moderator hands to the dead queue are listed and deleted through the DeadQ MBean the server registers. */
class DeadQMBeanTest {

    private static ServerLauncher server;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:deadq");
        server = new ServerLauncher();
        server.start();
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void unrecoverableEventsAreListedAndDeleted() throws Exception {
        FailedEventHelperBean moderator = new FailedEventHelperBean();
        // ejbCreate is called directly, because no container creates this bean.
        moderator.ejbCreate();
        // Both events use this one ModelVersionId, so a single version with a failed event count
        // of 2 is expected.
        ModelVersionId orders = new ModelVersionId("OrderModel", 20240101L);
        // the moderator hands on the event text of the message it could not read
        moderator.submitUnrecoverableEvent(orders, new UnrecoverableEventEntryImpl(MockMessage.create(null, "<CommonBaseEvent broken"), "no such context", "bad event", 3000L));
        // The second event wraps an empty ActiveMQ text message.
        moderator.submitUnrecoverableEvent(orders, new UnrecoverableEventEntryImpl(new ActiveMQTextMessage(), "no such field", "bad event", 3100L));

        // The proxy talks to the platform MBean server under the object name the server registers.
        DeadQMBean deadQ = JMX.newMBeanProxy(ManagementFactory.getPlatformMBeanServer(), new ObjectName("WebSphere:type=DeadQ,name=DeadQ"), DeadQMBean.class);
        List<ModelVersionBean> versions = deadQ.listUnrecoverableModelVersions();
        assertEquals(1, versions.size());
        assertEquals("OrderModel", versions.get(0).getModel());
        assertEquals(2, versions.get(0).getFailedEventCount());
        List<EventBean> events = deadQ.listUnrecoverableEvents(versions.get(0).getId());
        // Relies on the listing order: the first event listed is the one submitted first.
        assertEquals("no such context", deadQ.getEventDetail(events.get(0).getId()).getFailureDetail());
        assertEquals("<CommonBaseEvent broken", ((TextMessage) deadQ.getEventDetail(events.get(0).getId()).getEventData()).getText());

        // After the first event is deleted, the count drops to 1, and the only event left is the
        // one that was second before.
        deadQ.deleteEvents(new String[] {events.get(0).getId()});
        assertEquals(1, deadQ.getFailedEventCount(versions.get(0).getId()));
        assertEquals(events.get(1).getId(), deadQ.listUnrecoverableEvents(versions.get(0).getId()).get(0).getId());
    }
}
