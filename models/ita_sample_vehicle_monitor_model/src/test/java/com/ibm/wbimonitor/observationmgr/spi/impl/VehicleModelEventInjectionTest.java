package com.ibm.wbimonitor.observationmgr.spi.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.management.ManagementFactory;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;

import com.ibm.ws.launcher.ServerLauncher;

/**
 * S3: on the started server with the vehicle model deployed, an event injected through the MonitorModelEventEmitter
 * MBean goes into that model version (its schema's incoming events, the model consuming through queue bypass) and the
 * model's moderator consumes it into the vehicle's monitoring context instance.
 */
class VehicleModelEventInjectionTest {

    static final String MODEL = "ita_sample_vehicle_monitor_model";
    static final long VERSION = 20150508200906L;

    @Test
    void eventEmittedThroughTheMBeanIsConsumedByTheModelVersion() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:injection");
        System.setProperty("models", MODEL);
        System.setProperty("model." + MODEL + ".path", "target/classes");
        ServerLauncher server = new ServerLauncher();
        try {
            List<String> started = server.start();
            assertTrue(started.stream().noneMatch(line -> line.endsWith("returned false)")), started.toString());
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            ObjectName emitter = mbs.queryNames(new ObjectName("WebSphere:type=MonitorModelEventEmitterMBean,*"), null).iterator().next();
            assertEquals(Boolean.TRUE, mbs.invoke(emitter, "emitEvent", new Object[] { MODEL, VERSION, event("Harbour") },
                    new String[] { "java.lang.String", "long", "java.lang.String" }));
            DataSource db = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
            String route = null;
            for (long end = System.currentTimeMillis() + 30000; route == null && System.currentTimeMillis() < end; Thread.sleep(200)) {
                try (Connection c = db.getConnection(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(
                        "SELECT M_ROUTE_NAME FROM ITA_SAMPLE_VEHICLE_MNTRMDL.MCT_VEHICLE_NRT_20150508200906 WHERE M_VEHICLE_ON_ROUTE_KEY = 78")) {
                    route = rs.next() ? rs.getString(1) : null;
                }
            }
            assertEquals("Harbour", route);
        } finally {
            server.stop();
            System.clearProperty("models");
        }
    }

    private static String event(String route) {
        return "<cbe:CommonBaseEvents xmlns:cbe=\"http://www.ibm.com/AC/commonbaseevent1_0_1\""
            + " xmlns:iocrt=\"urn:ibm:industry:solutions:ioc:routing:1.6.0.1\">"
            + "<cbe:CommonBaseEvent globalInstanceId=\"I" + System.nanoTime() + "\" creationTime=\"2015-05-08T20:10:00Z\" version=\"1.0.1\">"
            + "<iocrt:record><iocrt:OBJECTID>78</iocrt:OBJECTID><iocrt:KEYANDFULL><iocrt:JOURNEYPATTERNNAME>" + route
            + "</iocrt:JOURNEYPATTERNNAME><iocrt:VEHICLEONROUTE>Y</iocrt:VEHICLEONROUTE></iocrt:KEYANDFULL>"
            + "</iocrt:record></cbe:CommonBaseEvent></cbe:CommonBaseEvents>";
    }
}
