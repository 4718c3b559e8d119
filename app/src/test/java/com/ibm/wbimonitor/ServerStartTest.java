/*
 * Starts one shared server for the whole class and checks what it publishes. The HTTP port and
 * database path are passed as system properties, then the resources the program looks up are
 * fetched through JNDI, the HTTP listener is called, and each startup bean must have registered
 * its MBean on the platform MBean server. A second test calls MBeans from a thread whose context
 * class loader cannot see the program. Both tests use the same static launcher, which @BeforeAll
 * starts once and @AfterAll stops.
 */
package com.ibm.wbimonitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.management.ManagementFactory;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.util.List;

import javax.jms.Queue;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.ws.launcher.ServerLauncher;

/** The server starts from its settings: database, JNDI names, JMS, Jetty, startup beans. */
class ServerStartTest {

    private static ServerLauncher server;
    private static List<String> started;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 leaves the choice of port to the server, so the test reads the port back with
        // getPort instead of using this value.
        System.setProperty("http.port", "0");
        System.setProperty("database", "target/test-monitordb");
        server = new ServerLauncher();
        // The returned list is kept so the test can check its last entry, which must be "server
        // started".
        started = server.start();
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void bindsWhatTheProgramLooksUpAndServesHttp() throws Exception {
        InitialContext ctx = new InitialContext();
        try (Connection c = ((DataSource) ctx.lookup("jdbc/wbm/MonitorDatabase")).getConnection()) {
            assertTrue(c.isValid(1));
        }
        assertEquals("MonitorQueue", ((Queue) ctx.lookup("java:comp/env/jms/MonitorQueue")).getQueueName());
        assertTrue(ctx.lookup("java:comp/env/wm/ConsumptionWM") instanceof WorkManager);

        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.getPort() + "/").openConnection();
        // Any status below 500 passes, so a 404 or a redirect still shows that the listener
        // answers.
        assertTrue(http.getResponseCode() < 500);
        assertEquals("server started", started.get(started.size() - 1));
        for (String type : new String[] {"BundleDetector", "RoutingLibraryDetection", "LifecycleServices", "MonitorAdminTaskForwarder", "MonitorRemoteCEI", "DefManagement", "MonitorModelEventEmitterMBean", "MonitorUteConfigurationHelper"}) {
            // The pattern matches every name with this type key. Exactly one match is required, so
            // a bean registered twice fails just as a missing one does.
            assertEquals(1, ManagementFactory.getPlatformMBeanServer().queryNames(new ObjectName("WebSphere:type=" + type + ",*"), null).size());
        }
    }

    /**
     * A call that reaches the server's MBeans over remote JMX runs on a connector thread whose class loader does not hold
     * the program: the lifecycle services and the record and playback MBean still reach their database.
     */
    @Test
    void mbeansServeCallsFromThreadsWithoutTheProgramsLoader() throws Exception {
        // Slot 0 holds the listModels result and slot 1 the event count. An exception from either
        // call is written to slot 0, so the assertion message shows it.
        Object[] results = new Object[2];
        Thread remote = new Thread(() -> {
            try {
                MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
                results[0] = mbeans.invoke(mbeans.queryNames(new ObjectName("WebSphere:type=LifecycleServices,*"), null).iterator().next(),
                        "listModels", null, null);
                results[1] = mbeans.invoke(new ObjectName("WebSphere:type=RecordPlayback,name=RecordPlayback"), "fetchEventCount", null, null);
            } catch (Exception e) {
                results[0] = e;
            }
        });
        // The platform class loader does not hold the program's classes, as on a remote JMX
        // connector thread.
        remote.setContextClassLoader(ClassLoader.getPlatformClassLoader());
        remote.start();
        remote.join();
        assertTrue(results[0] instanceof Object[], String.valueOf(results[0]));
        // The 0 is boxed to an Integer, so the count must come back as an Integer zero.
        assertEquals(0, results[1]);
    }
}
