package com.ibm.wbimonitor.server.moderator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManager;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManagerFactory;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * The server start deploys the vehicle model in a class loader of its own and starts its moderator; events put
 * into the model schema's incoming events, as the model's event emitter puts them, are consumed in order by the
 * moderator's daemon and create, then update, the vehicle's monitoring context instance; the lifecycle stops and starts
 * the deployed model's application, and purges it; the instance is read through the model's view.
 */
class VehicleModelDeploymentTest {

    @Test
    void eventsPutIntoTheModelsIncomingEventsCreateAndUpdateItsInstance() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:deployment");
        System.setProperty("models", "ita_sample_vehicle_monitor_model");
        System.setProperty("model.ita_sample_vehicle_monitor_model.path", "target/classes");
        ServerLauncher server = new ServerLauncher();
        try {
            List<String> started = server.start();
            assertTrue(started.contains("model application ita_sample_vehicle_monitor_model deployed, schema ITA_SAMPLE_VEHICLE_MNTRMDL"), started.toString());
            assertTrue(started.stream().noneMatch(line -> line.endsWith("returned false)")), started.toString());
            EventPersistenceManager incoming = EventPersistenceManagerFactory.create("ITA_SAMPLE_VEHICLE_MNTRMDL");
            incoming.insertEvent(event("Harbour"), "active", 20150508200906L);
            incoming.insertEvent(event("Airport"), "active", 20150508200906L);
            DataSource db = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
            String route = null;
            for (long end = System.currentTimeMillis() + 30000; !"Airport".equals(route) && System.currentTimeMillis() < end; Thread.sleep(200)) {
                try (Connection c = db.getConnection(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(
                        "SELECT COUNT(*), MAX(M_ROUTE_NAME) FROM ITA_SAMPLE_VEHICLE_MNTRMDL.MCT_VEHICLE_NRT_20150508200906 WHERE M_VEHICLE_ON_ROUTE_KEY = 77")) {
                    rs.next();
                    route = rs.getString(2);
                    assertTrue(rs.getInt(1) <= 1);
                }
            }
            assertEquals("Airport", route);
            // across the model's versions: the unversioned instance list and a KPI over all versions read its cross-version entry
            String model = "http://localhost:" + server.getPort() + "/rest/bpm/monitor/models/ita_sample_vehicle_monitor_model";
            String instances = read(model + "/mcs/Vehicle_On_Route/instances", null);
            assertTrue(instances.contains("\"Record Count\":1"), instances);
            // a fixed period starting on a date with its zone (an xsd:date), which the unset time metric is not in
            String filter = "[{'Filter Metric ID':'Last_Update_Time','Filter Value':{'Time Period Method':'fixedPeriod','Fixed Period Start':'2015-05-08Z'}}]";
            String filtered = read(model + "/versions/20150508200906/mcs/Vehicle_On_Route/instances?filter="
                    + URLEncoder.encode(filter.replace('\'', '"'), StandardCharsets.UTF_8).replace("+", "%20"), null);
            assertTrue(filtered.contains("\"Record Count\":0"), filtered);
            read(model + "/versions/20150508200906/kpis", "{'Model ID':'ita_sample_vehicle_monitor_model','Version':20150508200906,'KPI ID':'Vehicles',"
                    + "'KPI Display Name':'Vehicles','KPI Data Type':'decimal','KPI Calc Method':'aggregated','Aggregated Metric ID':'Vehicle_On_Route_Key',"
                    + "'Aggregated Metric MC ID':'Vehicle_On_Route','Aggregated Function':'count','Version Aggregation':'allVersions',"
                    + "'View Access':'public','KPI Origin':'runtime','KPI Range Type':'actualValue'}");
            String value = read(model + "/versions/20150508200906/kpis/value/Vehicles", null);
            assertTrue(value.contains("\"KPI Value\":1"), value);
            // the lifecycle stops and starts the deployed model's application, which the application management knows
            MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
            ObjectName lifecycle = mbeans.queryNames(new ObjectName("*:type=LifecycleServices,*"), null).iterator().next();
            for (String step : new String[] { "stop", "start" }) {
                LifecycleResultsBean result = (LifecycleResultsBean) mbeans.invoke(lifecycle, step,
                        new Object[] { "ita_sample_vehicle_monitor_model", 20150508200906L }, new String[] { "java.lang.String", "long" });
                assertEquals(1L, result.getResultCode(), result.toString());
            }
            // the instance as the dashboards, REST and archive read it: the model's view, with its COMPLETED column
            try (Connection c = db.getConnection(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(
                    "SELECT COMPLETED FROM ITA_SAMPLE_VEHICLE_MNTRMDL.MCV_VEHICLE_NRT_20150508200906 WHERE M_VEHICLE_ON_ROUTE_KEY = 77")) {
                assertTrue(rs.next());
                assertEquals(0, rs.getInt(1));
            }
            // the version's generator version routes a resubmitted event; a purge removes the version, which can be registered again
            Object[] version = { "ita_sample_vehicle_monitor_model", 20150508200906L };
            String[] signature = { "java.lang.String", "long" };
            assertEquals("8.0.1.3", ((LifecycleVersionBean) mbeans.invoke(lifecycle, "listVersion", version, signature)).getGeneratorVersion());
            for (String step : new String[] { "stop", "confirmUninstall" }) {
                assertEquals(1L, ((LifecycleResultsBean) mbeans.invoke(lifecycle, step, version, signature)).getResultCode());
            }
            LifecycleResultsBean purged = (LifecycleResultsBean) mbeans.invoke(lifecycle, "purge", new Object[] { version[0], "admin" },
                    new String[] { "java.lang.String", "java.lang.String" });
            assertEquals(0L, purged.getResultCode(), purged.toString());
            assertEquals(null, mbeans.invoke(lifecycle, "listVersions", new Object[] { version[0] }, new String[] { "java.lang.String" }));
            LifecycleResultsBean registered = (LifecycleResultsBean) mbeans.invoke(lifecycle, "register",
                    new Object[] { version[0], version[1], "<mm/>".getBytes(), "ita_sample_vehicle_monitor_model", null, "admin" },
                    new String[] { "java.lang.String", "long", "[B", "java.lang.String", "[B", "java.lang.String" });
            assertEquals(1L, registered.getResultCode(), registered.toString());
        } finally {
            server.stop();
            System.clearProperty("models");
        }
    }

    /** The answer to a GET, or to a POST of the JSON (written with single quotes) when there is one. */
    private static String read(String url, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (json != null) {
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String event(String route) {
        return "<cbe:CommonBaseEvents xmlns:cbe=\"http://www.ibm.com/AC/commonbaseevent1_0_1\""
            + " xmlns:iocrt=\"urn:ibm:industry:solutions:ioc:routing:1.6.0.1\">"
            + "<cbe:CommonBaseEvent globalInstanceId=\"E" + System.nanoTime() + "\" creationTime=\"2015-05-08T20:10:00Z\" version=\"1.0.1\">"
            + "<iocrt:record><iocrt:OBJECTID>77</iocrt:OBJECTID><iocrt:KEYANDFULL><iocrt:JOURNEYPATTERNNAME>" + route
            + "</iocrt:JOURNEYPATTERNNAME><iocrt:VEHICLEONROUTE>Y</iocrt:VEHICLEONROUTE></iocrt:KEYANDFULL>"
            + "</iocrt:record></cbe:CommonBaseEvent></cbe:CommonBaseEvents>";
    }
}
