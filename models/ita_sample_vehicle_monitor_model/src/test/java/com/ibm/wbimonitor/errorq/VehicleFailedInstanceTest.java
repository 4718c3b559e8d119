/*
 * Starts the server with over-long strings set to fail their event, then inserts vehicle 77 with
 * an 1100-character route and waits for the ErrorQ to list a failed version. It then inserts a
 * later event for 77 and one for vehicle 78. It polls the instance table and the failed count
 * until 78 is processed and 77 holds two failed events. It checks the failed instance, its events'
 * summary, and that the version's sequence manager answers can be serialized. Finally it resets 77
 * through the ErrorQ, waits until the manager lists no instance, and confirms a new event for 77
 * is processed and no event is held.
 */
package com.ibm.wbimonitor.errorq;

import static com.ibm.wbimonitor.errorq.VehicleErrorQueueTest.event;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.management.ManagementFactory;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import javax.management.JMX;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.InstanceBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.ModelVersionBean;
import com.ibm.wbimonitor.management.events.failed.FailedEventSequenceManagerMBean;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManager;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManagerFactory;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * Under the README's settings: once a vehicle's event has failed (a route name longer than its metric holds), its later
 * event is put with the failed one, summarized by the runtime's message info.0008, and another vehicle's event is processed;
 * the version's failed event sequence manager answers with the vehicle in a form a remote caller receives, and once the
 * vehicle is reset from the ErrorQ its next event is processed.
 */
class VehicleFailedInstanceTest {

    @Test
    void aFailedVehiclesLaterEventIsPutWithItsFailedEventAndOthersAreProcessed() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:errorqLater");
        System.setProperty("models", "ita_sample_vehicle_monitor_model");
        System.setProperty("model.ita_sample_vehicle_monitor_model.path", "target/classes");
        // EH_StringTooLongBehavior=FAIL makes the over-long route below fail its event.
        System.setProperty("model.properties", "LIF_ConsumptionSource=NormalQueueBypass MODEL_ProcessingStrategy=SerialMT EH_StringTooLongBehavior=FAIL");
        ServerLauncher server = new ServerLauncher();
        try {
            server.start();
            EventPersistenceManager incoming = EventPersistenceManagerFactory.create("ITA_SAMPLE_VEHICLE_MNTRMDL");
            // Inserted alone first, so the failed version exists before the later events arrive.
            incoming.insertEvent(event("77", "R".repeat(1100)), "active", 20150508200906L);
            ErrorQMBean errorQ = JMX.newMBeanProxy(ManagementFactory.getPlatformMBeanServer(), new ObjectName("WebSphere:type=ErrorQ,name=ErrorQ"), ErrorQMBean.class);
            List<ModelVersionBean> versions = errorQ.listFailedModelVersions();
            // Waits up to 60 s, polling every 200 ms, for the first failed version to appear.
            for (long end = System.currentTimeMillis() + 60000; versions.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(200)) {
                versions = errorQ.listFailedModelVersions();
            }
            // Taken only after the failure, so versions is no longer empty unless the wait timed
            // out.
            String version = versions.get(0).getId();
            incoming.insertEvent(event("77", "Harbour"), "active", 20150508200906L);
            incoming.insertEvent(event("78", "Airport"), "active", 20150508200906L);
            DataSource db = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
            String route = null;
            // Ends once vehicle 78 has a row and the version holds two failed events (77's failed
            // event plus its later one), or after 60 s.
            for (long end = System.currentTimeMillis() + 60000; (route == null || errorQ.getFailedEventCount(version) < 2)
                    && System.currentTimeMillis() < end; Thread.sleep(200)) {
                route = route(db, 78);
            }
            assertEquals("Airport", route);
            // The only vehicle that failed, so it is the first and only failed instance.
            InstanceBean vehicle = errorQ.listFailedInstances(version).get(0);
            assertEquals("77", vehicle.getRootInstanceId());
            assertTrue(errorQ.listFailedEvents(vehicle.getId()).stream()
                    .anyMatch(event -> "info.0008: Event unprocessed summary: 77".equals(event.getFailureSummary())));

            // the version's sequence manager answers a remote caller with the vehicle and its events
            FailedEventSequenceManagerMBean manager = JMX.newMBeanProxy(ManagementFactory.getPlatformMBeanServer(), ManagementFactory.getPlatformMBeanServer()
                    .queryNames(new ObjectName("WebSphere:type=FailedEventSequenceManager,*"), null).iterator().next(), FailedEventSequenceManagerMBean.class);
            // Serializing both answers into a discarded buffer throws NotSerializableException if
            // any element of them is not serializable, which is the check here.
            new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(
                    Arrays.asList(manager.listHierarchyInstanceDetails(0, 10), manager.listEventDetailsForHierarchyInstance("77", 0, 10)));
            // reset from the ErrorQ, the vehicle is released once the moderator takes the resume request: its next event is processed
            errorQ.resetEventSequenceInstance("ita_sample_vehicle_monitor_model", 20150508200906L, "77");
            // Empty body: polls every 200 ms for up to 30 s until the manager lists no hierarchy
            // instance, meaning the reset has been taken.
            for (long end = System.currentTimeMillis() + 30000; !manager.listHierarchyInstanceDetails(0, 10).isEmpty() && System.currentTimeMillis() < end;
                    Thread.sleep(200)) {
            }
            // Inserted only after the release, so it tests that 77's new events are processed
            // again.
            incoming.insertEvent(event("77", "Moorweg"), "active", 20150508200906L);
            for (long end = System.currentTimeMillis() + 30000; !"Moorweg".equals(route) && System.currentTimeMillis() < end; Thread.sleep(200)) {
                route = route(db, 77);
            }
            assertEquals("Moorweg", route);
            // Zero held events confirms nothing was left queued behind the reset vehicle.
            assertEquals(0, manager.countEvents());
        } finally {
            server.stop();
            System.clearProperty("models");
            System.clearProperty("model.properties");
        }
    }

    /**
     * Returns the route of the vehicle's row, or null while no row exists; vehicle is an int, so
     * only digits reach the query.
     */
    private static String route(DataSource db, int vehicle) throws Exception {
        try (Connection c = db.getConnection(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(
                "SELECT M_ROUTE_NAME FROM ITA_SAMPLE_VEHICLE_MNTRMDL.MCT_VEHICLE_NRT_20150508200906 WHERE M_VEHICLE_ON_ROUTE_KEY = " + vehicle)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
