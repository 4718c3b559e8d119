package com.ibm.wbimonitor.mss.servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBeanFactory;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.RESTSecurityAdminMBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.RESTSecurityAdminMBeanFactory;
import com.ibm.wbimonitor.mss.util.AppManagementHelper;
import com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * The model store builds an uploaded project interchange with the install image's model deploy tool
 * (bin/mmdeploy.sh), installs and starts it as a model application whose version the lifecycle lists, whose visual
 * model's diagram the repository keeps, and which takes an event into the schema its install created and which the next install keeps for the next start, and gives the
 * dashboard user the model's resource group through the RESTSecurityAdmin MBean the start registers; roles granted and
 * revoked through that MBean are what the authorization service answers from at its next refresh; the store's Delete of
 * a deployed item, its application running or stopped, uninstalls the application with its version's schema, so the same
 * project deploys again.
 */
class ModelStoreDeploymentTest {

    private static final String ROOT = "/monitorServerComponent/deployedResources";
    private static final String MODEL = "<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
            + " xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:ord='http://example.org/orders' id='Orders' displayName='Orders'"
            + " timestamp='2012-01-01T00:00:00Z'><monitorDetailsModel id='OrdersDetails' displayName='Orders details'>"
            + "<monitoringContext id='Order' displayName='Order'><inboundEvent id='Placed' displayName='Placed' rootElement='ord:placed'"
            + " noCorrelationMatches='createNewContext' oneCorrelationMatch='deliverEvent' multipleCorrelationMatches='raiseException'>"
            + "<correlationPredicate expression='Placed/ord:placed/ord:orderId = OrderId'/></inboundEvent>"
            + "<metric id='OrderId' displayName='Order id' type='xs:string' isPartOfKey='true'><map><outputValue>"
            + "<singleValue expression='Placed/ord:placed/ord:orderId'/></outputValue></map></metric></monitoringContext>"
            + "</monitorDetailsModel><eventModel id='Events'><import namespace='http://example.org/orders' location='orders.xsd'/>"
            + "</eventModel></mm:monitor>";
    /** A KPI model as the editor makes it (id KM), counting the orders. */
    private static final String KPI_MODEL = "<kpiModel id='KM' displayName='Orders'><kpiContext id='OrderKPIs' displayName='Order KPIs'>"
            + "<kpi id='Placed_Orders' displayName='Placed orders' type='xs:decimal'><aggregatedDefinition aggregationType='count'>"
            + "<monitoringContext ref='/Orders/OrdersDetails/Order'/><metric ref='/Orders/OrdersDetails/Order/OrderId'/>"
            + "</aggregatedDefinition></kpi></kpiContext></kpiModel>";
    /** A visual model as the editor makes it, the order context's diagram in the project's order.svg. */
    private static final String VISUAL_MODEL = "<visualModel id='VM'><visualization context='/Orders/OrdersDetails/Order'><svgDocument>"
            + "<import location='order.svg'/></svgDocument></visualization></visualModel>";
    private static final String SCHEMA = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='http://example.org/orders'"
            + " elementFormDefault='qualified'><xs:element name='placed'><xs:complexType><xs:sequence>"
            + "<xs:element name='orderId' type='xs:string'/></xs:sequence></xs:complexType></xs:element></xs:schema>";
    private static ServerLauncher server;
    private static String base;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:modelstore-deployment");
        System.setProperty("was.install.root", new File("target/install").getAbsolutePath());
        System.setProperty("user.install.root", Files.createTempDirectory("modelstore-profile").toString());
        System.setProperty("rest.security.refreshInterval", "1000");
        server = new ServerLauncher();
        server.start();
        base = "http://localhost:" + server.getPort();
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void buildsInstallsAndStartsAnUploadedModel() throws Exception {
        String status = deploy("Orders", MODEL.replace("</monitorDetailsModel>", "</monitorDetailsModel>" + KPI_MODEL).replace("<eventModel", VISUAL_MODEL + "<eventModel"));
        assertTrue(status.contains("state=\"deployed\"") && status.contains("appName=\"OrdersAppl\""), status);
        assertEquals(1, LifecycleServicesMBeanFactory.getMBean().listVersions("Orders").length);
        // the started model takes an event into its version's schema, which its install created
        MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
        assertEquals(Boolean.TRUE, mbeans.invoke(mbeans.queryNames(new ObjectName("WebSphere:type=MonitorModelEventEmitterMBean,*"), null).iterator().next(),
                "emitEvent", new Object[] { "Orders", 20120101000000L, "<ord:placed xmlns:ord='http://example.org/orders'><ord:orderId>A-1</ord:orderId></ord:placed>" },
                new String[] { String.class.getName(), "long", String.class.getName() }));
        String orders = "";
        try (Connection c = ((DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase")).getConnection()) {
            for (int i = 0; i < 100 && orders.isEmpty(); i++) {
                Thread.sleep(100);
                try (ResultSet rows = c.createStatement().executeQuery("SELECT M_ORDERID FROM ORDERS.MCT_X_ORDER_20120101000000")) {
                    while (rows.next()) {
                        orders += rows.getString(1);
                    }
                }
            }
        }
        assertEquals("A-1", orders);
        // the repository keeps its context, metric and KPI under the model's id, as REST reads them, whatever its details and KPI models' ids
        String instances = get("/rest/bpm/monitor/models/Orders/mcs/Order/instances");
        assertTrue(instances.contains("\"Record Count\":1") && instances.contains("A-1"), instances);
        String placed = get("/rest/bpm/monitor/models/Orders/versions/20120101000000/kpis/value/Placed_Orders");
        assertTrue(placed.contains("\"KPI Value\":1"), placed);
        // the diagram of its visual model, from the model project its application holds
        String diagram = get("/rest/bpm/monitor/models/Orders/versions/20120101000000/mcs/Order/diagram");
        assertTrue(diagram.contains("id=\"orderBox\""), diagram);
        // the deployer's grant: the dashboard user (no one signed in here) is in the configured role on its resource group
        assertEquals("[uid=null,o=defaultWIMFileBasedRealm]",
                RESTSecurityAdminMBeanFactory.getMBean().fetchUsersInRoleForResourceGroup("KPI-Administrator", "root", "user").toString());
        // the next install keeps it among the applications the next start starts again
        assertTrue(deploy("Tickets", MODEL.replace("Orders", "Tickets")).contains("state=\"deployed\""));
        Properties installed = new Properties();
        try (InputStream in = new FileInputStream(new File(System.getProperty("user.install.root"), "config/installed-applications.properties"))) {
            installed.load(in);
        }
        assertEquals(Set.of("OrdersAppl", "TicketsAppl"), installed.stringPropertyNames());
    }

    @Test
    void grantsAndRevokesRolesThatTheAuthorizationServiceAnswersFrom() throws Exception {
        RESTSecurityAdminMBean admin = RESTSecurityAdminMBeanFactory.getMBean();
        System.setProperty("server.security.enabled", "true");
        try {
            assertTrue(admin.notifyRESTofModelInstall("Claims", 20120101000000L));
            assertFalse(AuthorizationService.isActionAllowed("/models/Claims/versions", "GET", "uid=lena,o=v2"));
            assertTrue(admin.assignRole("uid=lena,o=v2", "Viewer", "Claims"));
            assertTrue(AuthorizationService.isActionAllowed("/models/Claims/versions", "GET", "uid=lena,o=v2"));
            assertTrue(admin.removeRole("uid=lena,o=v2", "Viewer", "root"));
            // a grant it answered stays until it next looks for changes (every rest.security.refreshInterval ms)
            boolean allowed = true;
            for (int i = 0; i < 150 && allowed; i++) {
                Thread.sleep(100);
                allowed = AuthorizationService.isActionAllowed("/models/Claims/versions", "GET", "uid=lena,o=v2");
            }
            assertFalse(allowed);
        } finally {
            System.clearProperty("server.security.enabled");
        }
    }

    @Test
    void readsTheInstancesOfAllVersionsUntilTheModelIsPurged() throws Exception {
        // two versions of one model with a modeled KPI, the second with a metric more, each deployed as an application of its own
        String model = MODEL.replace("</monitorDetailsModel>", "</monitorDetailsModel>" + KPI_MODEL).replace("Orders", "Parcels").replace("ParcelsDetails", "Parcels");
        assertTrue(deploy("Parcels", model).contains("state=\"deployed\""));
        assertTrue(deploy("Parcels2", model.replace("2012-01-01", "2012-02-01").replace("</monitoringContext>",
                "<metric id='Weight' displayName='Weight' type='xs:decimal'/></monitoringContext>")).contains("state=\"deployed\""));
        emit("Parcels", 20120101000000L, "P-1");
        emit("Parcels", 20120201000000L, "P-2");
        String instances = instances("Parcels/mcs/Order", "\"Record Count\":2");
        assertTrue(instances.contains("P-1") && instances.contains("P-2"), instances);
        // a KPI over all versions counts the instances of both
        String kpi = "{'Model ID':'Parcels','Version':20120201000000,'KPI ID':'Sent','KPI Display Name':'Sent','KPI Data Type':'decimal',"
                + "'KPI Calc Method':'aggregated','Aggregated Metric ID':'OrderId','Aggregated Metric MC ID':'Order','Aggregated Function':'count',"
                + "'Version Aggregation':'allVersions','View Access':'public','KPI Origin':'runtime','KPI Range Type':'actualValue'}";
        HttpURLConnection post = (HttpURLConnection) new URL(base + "/rest/bpm/monitor/models/Parcels/versions/20120201000000/kpis").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(kpi.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        String value = get("/rest/bpm/monitor/models/Parcels/versions/20120201000000/kpis/value/Sent");
        assertTrue(value.contains("\"KPI Value\":2"), value);
        // the first version's uninstall deletes its schema (the store's DeleteSchema): the union view over the version kept
        AppManagementProxy.getLocalProxy().uninstallApplication("ParcelsAppl", new Hashtable<Object, Object>(), null);
        instances = get("/rest/bpm/monitor/models/Parcels/mcs/Order/instances");
        assertTrue(instances.contains("\"Record Count\":1") && instances.contains("P-2"), instances);
        // the last version stopped and uninstalled in the lifecycle, the purge leaves no cross-version rows, no union views
        // and none of its KPIs, modeled or made at run time
        LifecycleServicesMBeanFactory.getMBean().stop("Parcels", 20120201000000L);
        LifecycleServicesMBeanFactory.getMBean().confirmUninstall("Parcels", 20120201000000L);
        assertEquals(0, LifecycleServicesMBeanFactory.getMBean().purge("Parcels").getResultCode());
        AppManagementProxy.getLocalProxy().uninstallApplication("Parcels2Appl", new Hashtable<Object, Object>(), null);
        try (Connection c = ((DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase")).getConnection();
                ResultSet rows = c.createStatement().executeQuery("SELECT (SELECT COUNT(*) FROM MONITOR.META_MONITOR_CONTEXT_T WHERE MODEL_ID = '/Parcels')"
                        + " + (SELECT COUNT(*) FROM MONITOR.META_MODEL_T WHERE MODEL_ID = '/Parcels')"
                        + " + (SELECT COUNT(*) FROM MONITOR.META_KPI_T WHERE KPI_ID LIKE '/Parcels/%')"
                        + " + (SELECT COUNT(*) FROM SYS.SYSTABLES WHERE TABLENAME = 'MCU_X_ORDER') FROM SYSIBM.SYSDUMMY1")) {
            rows.next();
            assertEquals(0, rows.getInt(1));
        }
    }

    @Test
    void deletesADeployedItemWhoseApplicationRunsOrIsStopped() throws Exception {
        String model = MODEL.replace("Orders", "Kettles").replace("KettlesDetails", "Kettles").replace("monitoringContext id='Order'", "monitoringContext id='Pot'");
        // running: the store stops and uninstalls its application, whose install asked the version's schema deleted with it,
        // so the lifecycle unregisters the version; the item is gone
        String status = deploy("Kettles", model);
        emit("Kettles", 20120101000000L, "K-1");
        instances("Kettles/mcs/Pot", "K-1");
        delete(group(status, "id=\"([^\"]+)\""));
        assertFalse(AppManagementHelper.checkIfAppExists("KettlesAppl", null));
        assertNull(LifecycleServicesMBeanFactory.getMBean().listVersions("Kettles"));
        try (Connection c = ((DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase")).getConnection();
                ResultSet rows = c.createStatement().executeQuery("SELECT COUNT(*) FROM SYS.SYSTABLES WHERE TABLENAME LIKE '%_20120101000000'"
                        + " AND SCHEMAID = (SELECT SCHEMAID FROM SYS.SYSSCHEMAS WHERE SCHEMANAME = 'KETTLES')")) {
            rows.next();
            assertEquals(0, rows.getInt(1));
        }
        // the same project deploys again and lists only the instance of its new event; with its application stopped, its
        // item is deleted as well
        status = deploy("Kettles", model);
        assertTrue(status.contains("state=\"deployed\""), status);
        emit("Kettles", 20120101000000L, "K-2");
        String instances = instances("Kettles/mcs/Pot", "\"Record Count\":1");
        assertTrue(instances.contains("K-2"), instances);
        MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
        mbeans.invoke(mbeans.queryNames(new ObjectName("WebSphere:type=ApplicationManager,*"), null).iterator().next(), "stopApplication",
                new Object[] { "KettlesAppl" }, new String[] { String.class.getName() });
        delete(group(status, "id=\"([^\"]+)\""));
        assertFalse(AppManagementHelper.checkIfAppExists("KettlesAppl", null));
    }

    @Test
    void deletesTheInstancesOfADeployedVersionThroughTheLifecycleMBean() throws Exception {
        // the store's cleanup runs this operation: the version's deleteMCInstances scripts that its application ships
        String status = deploy("Jars", MODEL.replace("Orders", "Jars").replace("JarsDetails", "Jars").replace("monitoringContext id='Order'", "monitoringContext id='Jar'"));
        emit("Jars", 20120101000000L, "J-1");
        instances("Jars/mcs/Jar", "J-1");
        assertEquals(1L, LifecycleServicesMBeanFactory.getMBean().runDeleteMCInstancesScripts("Jars", 20120101000000L).getResultCode());
        assertTrue(get("/rest/bpm/monitor/models/Jars/versions/20120101000000/mcs/Jar/instances").contains("\"Record Count\":0"));
        try (Connection c = ((DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase")).getConnection();
                ResultSet rows = c.createStatement().executeQuery("SELECT IS_COMPLETE FROM MONITOR.META_MODEL_STEP_T"
                        + " WHERE MODEL_ID = '/Jars' AND STEP_NAME = 'runDeleteMCInstancesScript'")) {
            assertTrue(rows.next() && rows.getInt(1) == 1);
        }
        delete(group(status, "id=\"([^\"]+)\""));
    }

    /** The unversioned instance list of the model's context (model/mcs/context) once it holds the text. */
    private static String instances(String context, String text) throws Exception {
        String instances = "";
        for (int i = 0; i < 100 && !instances.contains(text); i++) {
            Thread.sleep(100);
            instances = get("/rest/bpm/monitor/models/" + context + "/instances");
        }
        assertTrue(instances.contains(text), instances);
        return instances;
    }

    /** Deletes the item and waits until the store no longer knows it. */
    private static void delete(String id) throws Exception {
        call("DELETE /" + id, null);
        int code = 200;
        for (int i = 0; i < 150 && code == 200; i++) {
            Thread.sleep(200);
            code = ((HttpURLConnection) new URL(base + ROOT + "/" + id + "/status").openConnection()).getResponseCode();
        }
        assertEquals(404, code);
    }

    private static void emit(String model, long version, String orderId) throws Exception {
        MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
        assertEquals(Boolean.TRUE, mbeans.invoke(mbeans.queryNames(new ObjectName("WebSphere:type=MonitorModelEventEmitterMBean,*"), null).iterator().next(),
                "emitEvent", new Object[] { model, version, "<ord:placed xmlns:ord='http://example.org/orders'><ord:orderId>" + orderId + "</ord:orderId></ord:placed>" },
                new String[] { String.class.getName(), "long", String.class.getName() }));
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL(base + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Deploys the model, in a project interchange of its monitor project, through a new item of the store; the item's last status. */
    private static String deploy(String project, String model) throws Exception {
        String id = group(call("POST", null), "id=\"([^\"]+)\"");
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(archive)) {
            for (String[] entry : new String[][] { { project + "Monitor/.project", "<projectDescription><name>" + project + "Monitor</name><natures>"
                    + "<nature>com.ibm.wbimonitor.xml.core.BeProjectNature</nature></natures></projectDescription>" },
                    { project + "Monitor/" + project + ".mm", model }, { project + "Monitor/orders.xsd", SCHEMA },
                    { project + "Monitor/order.svg", "<svg xmlns='http://www.w3.org/2000/svg'><rect id='orderBox' width='9' height='9'/></svg>" } }) {
                zip.putNextEntry(new ZipEntry(entry[0]));
                zip.write(entry[1].getBytes(StandardCharsets.UTF_8));
            }
        }
        call("PUT /" + id, archive.toByteArray());
        String status = "";
        for (int i = 0; i < 240 && !status.matches("(?s).*state=\"(deployed|deploying-failed)\".*"); i++) {
            Thread.sleep(500);
            status = call("GET /" + id + "/status", null);
        }
        return status;
    }

    private static String group(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(m.find(), text);
        return m.group(1);
    }

    /** "METHOD [/path]" under the model store, answered 200. */
    private static String call(String request, byte[] body) throws Exception {
        String[] methodPath = (request + " ").split(" ", 2);
        HttpURLConnection http = (HttpURLConnection) new URL(base + ROOT + methodPath[1].trim()).openConnection();
        http.setRequestMethod(methodPath[0]);
        if (body != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body);
            }
        }
        assertEquals(200, http.getResponseCode(), request);
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
