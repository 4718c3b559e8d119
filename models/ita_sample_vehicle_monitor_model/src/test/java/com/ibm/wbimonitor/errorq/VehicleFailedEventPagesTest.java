/*
 * Starts an in-process server with an in-memory database and the vehicle model, inserts two events
 * for vehicle 78, and polls the ErrorQ MBean until its first failed version holds both as failed
 * events. It then walks the console pages over HTTP: the models list, the vehicle's instance list,
 * and the failed event table. From the table it opens the replace page and the XML viewer for the
 * first event, and the resubmit page for both. It finally polls the model's instance table until
 * vehicle 78's route is the later event's value and the ErrorQ is empty. Every HTTP call shares
 * one cookie session, so the calls must run in this order.
 */
package com.ibm.wbimonitor.errorq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.JMX;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.ModelVersionBean;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManager;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManagerFactory;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * The console's failed event pages work from their own forms: the replace page is an upload, the XML
 * viewer shows a failed event, and the resubmit page posts the model choice its action reads, so the vehicle's two failed
 * events are resubmitted and processed in order.
 */
class VehicleFailedEventPagesTest {

    @Test
    void failedEventsAreViewedAndResubmittedFromTheirPages() throws Exception {
        // Port 0 leaves the choice of port to the launcher; the URLs below read the port it used
        // from server.getPort().
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:errorq-pages");
        System.setProperty("models", "ita_sample_vehicle_monitor_model");
        System.setProperty("model.ita_sample_vehicle_monitor_model.path", "target/classes");
        // Space-separated model settings; the final check expects Ferry, the later of the two
        // inserts, to be the route left after resubmission.
        System.setProperty("model.properties", "LIF_ConsumptionSource=NormalQueueBypass MODEL_ProcessingStrategy=SerialMT MODEL_EventReordering=true");
        ServerLauncher server = new ServerLauncher();
        try {
            server.start();
            EventPersistenceManager incoming = EventPersistenceManagerFactory.create("ITA_SAMPLE_VEHICLE_MNTRMDL");
            // Both events carry the same version stamp, and Quay is inserted before Ferry.
            incoming.insertEvent(VehicleErrorQueueTest.event("78", "Quay"), "active", 20150508200906L);
            incoming.insertEvent(VehicleErrorQueueTest.event("78", "Ferry"), "active", 20150508200906L);
            // Calls on this proxy go through the platform MBean server, so they only answer after
            // server.start() has registered the ErrorQ bean.
            ErrorQMBean errorQ = JMX.newMBeanProxy(ManagementFactory.getPlatformMBeanServer(), new ObjectName("WebSphere:type=ErrorQ,name=ErrorQ"), ErrorQMBean.class);
            List<ModelVersionBean> versions = errorQ.listFailedModelVersions();
            // Polls every 200 ms for up to 30 s; the sleep sits in the update clause, so it runs
            // after each refresh. At the deadline the loop just ends, and the assertions below
            // report any shortfall.
            for (long end = System.currentTimeMillis() + 30000; (versions.isEmpty() || errorQ.getFailedEventCount(versions.get(0).getId()) < 2)
                    && System.currentTimeMillis() < end; Thread.sleep(200)) {
                versions = errorQ.listFailedModelVersions();
            }
            // Installed as the JVM-wide default, so each later call sends back the cookies the
            // server set, and the pages share one session.
            CookieHandler.setDefault(new CookieManager());
            String base = "http://localhost:" + server.getPort();
            // The response is not checked; the call only opens the models list in the session
            // before the drill-down.
            call(base + "/errorqModels.do", null);
            String instances = call(base + "/modelCollection.do?action=eventinstance&refId=ita_sample_vehicle_monitor_model^20150508200906", null);
            assertTrue(instances.contains(">78</a>"), instances);
            // The first row's refId on the instances page selects vehicle 78's instance.
            String table = call(base + "/eventinstance.do?action=failedeventtableview&refId=" + selected(instances).get(0), null);
            List<String> events = selected(table);
            assertEquals(2, events.size());
            // each event's name column: the id of the instance it affects
            assertEquals(2, table.split(">78</a>", -1).length - 1, table);
            String both = "selectedObjectIds=" + events.get(0) + "&selectedObjectIds=" + events.get(1);

            String first = events.get(0);
            // The button is picked by its parameter name; its value "x" is not read by this test.
            String replace = call(base + "/failedeventtableview.do", "mon.errorq.button.importReplace=x&selectedObjectIds=" + first);
            assertTrue(replace.contains("enctype=\"multipart/form-data\"") && replace.contains("<input type=\"file\" name=\"localFilepath\">"), replace);
            // Takes the text after the refId's last '^': for a refId ending "^42" the parameter
            // becomes "c^p^78^42".
            String xml = call(base + "/eventXMLViewer.do?parentRefId=c^p^78^" + first.substring(first.lastIndexOf('^') + 1), null);
            assertTrue(xml.contains("<b>iocrt:JOURNEYPATTERNNAME</b> Quay"), xml);

            String resubmit = call(base + "/failedeventtableview.do", "mon.errorq.button.resubmit=x&" + both);
            assertTrue(resubmit.contains("name=\"selectedModel\" value=\"true\""), resubmit);
            // The response is ignored; the outcome is checked through the database and the ErrorQ
            // count below.
            call(base + "/eventResubmit.do", "eventName=&selectedModelVersion=&selectedModel=true&okAction=okAction");
            // The launcher runs in this JVM, so the data source it binds is reachable through a
            // plain InitialContext.
            DataSource db = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
            String route = null;
            // Loops until the route is Ferry and no failed event remains, or 30 s pass; the route
            // stays null until the row exists.
            for (long end = System.currentTimeMillis() + 30000; (!"Ferry".equals(route) || errorQ.getFailedEventCount(versions.get(0).getId()) > 0)
                    && System.currentTimeMillis() < end; Thread.sleep(200)) {
                try (Connection c = db.getConnection(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(
                        "SELECT M_ROUTE_NAME FROM ITA_SAMPLE_VEHICLE_MNTRMDL.MCT_VEHICLE_NRT_20150508200906 WHERE M_VEHICLE_ON_ROUTE_KEY = 78")) {
                    route = rs.next() ? rs.getString(1) : null;
                }
            }
            assertEquals("Ferry", route);
            assertEquals(0, errorQ.getFailedEventCount(versions.get(0).getId()));
        } finally {
            // Runs even when an assertion fails, so the server is stopped and the model properties
            // are cleared in every case.
            server.stop();
            System.clearProperty("models");
            System.clearProperty("model.properties");
        }
    }

    /** The refIds of a list page's rows. */
    private static List<String> selected(String page) {
        // Captures the value attribute of each selectedObjectIds input, in page order.
        Matcher row = Pattern.compile("name=\"selectedObjectIds\" value=\"([^\"]+)\"").matcher(page);
        List<String> refIds = new java.util.ArrayList<String>();
        while (row.find()) {
            refIds.add(row.group(1));
        }
        // Fails with the whole page as the message when no row is found, so callers can index the
        // list directly.
        assertTrue(!refIds.isEmpty(), page);
        return refIds;
    }

    /**
     * Sends a GET when form is null; otherwise setDoOutput makes HttpURLConnection send a POST
     * with form as its UTF-8 body.
     */
    private static String call(String url, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 and above, getInputStream would throw, so the error stream is read and
        // its page returned.
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            // The status code is prefixed, so a failed assertion's message shows the code along
            // with the page.
            return http.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
