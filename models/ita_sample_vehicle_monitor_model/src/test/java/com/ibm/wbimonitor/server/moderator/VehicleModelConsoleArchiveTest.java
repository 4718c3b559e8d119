/*
 * Shares one started server, with the vehicle model deployed, across two tests. The console test
 * drives the models list over HTTP in one cookie session. It uses the Stop and Start buttons,
 * stops and restarts the version through the LifecycleServices MBean, and then posts the lifecycle
 * wizard's first step with WBMONITOR_HOME set to a temporary folder. The archive test inserts two
 * vehicles and marks one finished in SQL. It then checks that the archive MBean counts one
 * instance, fails for an unknown version, prunes that one, and leaves the other row. The console
 * test ends with the version started again, as the archive test needs its events processed.
 */
package com.ibm.wbimonitor.server.moderator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.management.JMX;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.lifecycle.spi.mbeans.ArchiveMBean;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManagerFactory;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * On the deployed vehicle model: the models list shows the version's application started, stopped and started
 * again by its Stop and Start buttons, and stopped after a lifecycle stop; the lifecycle wizard's first step builds its
 * paths from the node's WBMONITOR_HOME; the archive MBean the start registers counts and prunes a version's finished
 * instances and reports an unknown version.
 */
class VehicleModelConsoleArchiveTest {

    private static final String MODEL = "ita_sample_vehicle_monitor_model";
    private static final long VERSION = 20150508200906L;
    /**
     * The vehicle instance table for this model version; rows() counts it and the archive test
     * updates it.
     */
    private static final String TABLE = "ITA_SAMPLE_VEHICLE_MNTRMDL.MCT_VEHICLE_NRT_20150508200906";

    private static ServerLauncher server;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:console-archive");
        System.setProperty("models", MODEL);
        System.setProperty("model." + MODEL + ".path", "target/classes");
        server = new ServerLauncher();
        server.start();
    }

    @AfterAll
    static void stop() {
        server.stop();
        System.clearProperty("models");
    }

    @Test
    void modelsListShowsTheApplicationsStateAndTheWizardTheNodesVariables(@TempDir Path home) throws Exception {
        // The wizard step below is expected to build its paths under this temporary folder.
        System.setProperty("WBMONITOR_HOME", home.toString());
        // One cookie session for all calls, since the wizard step is posted after the version view
        // in the same session.
        CookieHandler.setDefault(new CookieManager());
        String base = "http://localhost:" + server.getPort();
        assertTrue(call(base + "/manageBMM.do", null).contains(">started</a>"));
        // the list's Stop and Start buttons stop and start the version's application
        String row = "selectedObjectIds=" + MODEL + "%5E" + VERSION;
        // Each button is sent as a parameter whose value is its own name.
        assertTrue(call(base + "/manageBMM.do", row + "&button.stop=button.stop").contains("App stopped successfully: " + MODEL));
        assertTrue(call(base + "/manageBMM.do", null).contains(">stopped</a>"));
        assertTrue(call(base + "/manageBMM.do", row + "&button.start=button.start").contains("App started successfully: " + MODEL));
        assertTrue(call(base + "/manageBMM.do", null).contains(">started</a>"));
        MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
        // The domain wildcard matches the LifecycleServices bean under any domain; the first match
        // is used.
        ObjectName lifecycle = mbeans.queryNames(new ObjectName("*:type=LifecycleServices,*"), null).iterator().next();
        // The signature names the primitive "long", which the boxed VERSION argument is matched
        // to.
        mbeans.invoke(lifecycle, "stop", new Object[] { MODEL, VERSION }, new String[] { "java.lang.String", "long" });
        assertTrue(call(base + "/manageBMM.do", null).contains(">stopped</a>"));
        // Leaves the version started, so later inserts into the model are processed.
        mbeans.invoke(lifecycle, "start", new Object[] { MODEL, VERSION }, new String[] { "java.lang.String", "long" });

        // The response is not checked; it opens the version in the session before the wizard step.
        call(base + "/manageBMM.do?action=versionview&refId=" + MODEL + "%5E" + VERSION, null);
        String step = call(base + "/stepDSG.do", "modelName=" + MODEL + "&Step1=Step1");
        // The expected path joins home and the rest with '/', as the wizard is expected to print
        // it.
        assertTrue(step.contains(home + "/install/mondb/default_minimum_tablespace.properties"), step);
        assertFalse(step.contains("not defined"));
    }

    @Test
    void archiveMBeanCountsAndPrunesFinishedInstances() throws Exception {
        for (String[] vehicle : new String[][] { { "81", "Harbour" }, { "82", "Airport" } }) {
            EventPersistenceManagerFactory.create("ITA_SAMPLE_VEHICLE_MNTRMDL").insertEvent(event(vehicle[0], vehicle[1]), "active", VERSION);
        }
        DataSource db = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
        // Empty body: polls every 200 ms for up to 30 s until both vehicles have instance rows.
        for (long end = System.currentTimeMillis() + 30000; rows(db) < 2 && System.currentTimeMillis() < end; Thread.sleep(200)) {
        }
        // the vehicle model terminates no instance: vehicle 81 is marked finished as a terminated instance is
        try (Connection c = db.getConnection(); Statement st = c.createStatement()) {
            // Only vehicle 81 gets a termination time; 82 stays unfinished.
            st.executeUpdate("UPDATE " + TABLE + " SET TERMINATION_TIME = TIMESTAMP('2026-02-10 17:30:00') WHERE M_VEHICLE_ON_ROUTE_KEY = 81");
        }
        MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
        ArchiveMBean archive = JMX.newMBeanProxy(mbeans, mbeans.queryNames(new ObjectName(ArchiveMBean.JMX_Query), null).iterator().next(),
                ArchiveMBean.class);
        // GregorianCalendar months count from 0, so 0 is January and 11 is December; the range
        // spans the termination time set above.
        Calendar from = new GregorianCalendar(2000, 0, 1);
        Calendar to = new GregorianCalendar(9999, 11, 31);
        // Only vehicle 81 is counted, as 82 has no termination time.
        assertEquals(1, archive.getInstanceCount(MODEL, VERSION, MODEL, from, to));
        // An unknown version answers with a RuntimeException, not a zero count.
        assertThrows(RuntimeException.class, () -> archive.getInstanceCount(MODEL, 123L, MODEL, from, to));
        // Returns the number of instances pruned: 81 alone.
        assertEquals(1, archive.pruneInstances(MODEL, VERSION, from, to));
        assertEquals(0, archive.getInstanceCount(MODEL, VERSION, MODEL, from, to));
        // Vehicle 82's row is the only one left in the table.
        assertEquals(1, rows(db));
    }

    private static int rows(DataSource db) throws Exception {
        try (Connection c = db.getConnection(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM " + TABLE)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    private static String event(String vehicle, String route) {
        // globalInstanceId takes System.nanoTime() to differ per event; creationTime is fixed, and
        // the route fills JOURNEYPATTERNNAME.
        return "<cbe:CommonBaseEvents xmlns:cbe=\"http://www.ibm.com/AC/commonbaseevent1_0_1\""
            + " xmlns:iocrt=\"urn:ibm:industry:solutions:ioc:routing:1.6.0.1\">"
            + "<cbe:CommonBaseEvent globalInstanceId=\"E" + System.nanoTime() + "\" creationTime=\"2026-02-10T15:00:00Z\" version=\"1.0.1\">"
            + "<iocrt:record><iocrt:OBJECTID>" + vehicle + "</iocrt:OBJECTID><iocrt:KEYANDFULL><iocrt:JOURNEYPATTERNNAME>" + route
            + "</iocrt:JOURNEYPATTERNNAME><iocrt:VEHICLEONROUTE>Y</iocrt:VEHICLEONROUTE></iocrt:KEYANDFULL>"
            + "</iocrt:record></cbe:CommonBaseEvent></cbe:CommonBaseEvents>";
    }

    /**
     * Sends a GET when form is null; otherwise a POST with form as its UTF-8 body, returning the
     * status code followed by the page.
     */
    private static String call(String url, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 and above the error stream is read, so error pages are returned instead
        // of throwing.
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return http.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
