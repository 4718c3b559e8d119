package com.ibm.wbimonitor.adminservices.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.btools.bom.model.artifacts.ArtifactsFactory;
import com.ibm.btools.bom.model.artifacts.Descriptor;
import com.ibm.btools.bom.model.artifacts.PrimitiveType;
import com.ibm.btools.bom.model.artifacts.Property;
import com.ibm.btools.bom.model.artifacts.Slot;
import com.ibm.btools.bom.model.artifacts.impl.LiteralIntegerImpl;
import com.ibm.btools.bom.model.artifacts.impl.LiteralStringImpl;
import com.ibm.btools.bom.model.models.ModelsFactory;
import com.ibm.btools.bom.model.models.ObservationModel;
import com.ibm.btools.bom.model.observation.Condition;
import com.ibm.btools.bom.model.observation.EventType;
import com.ibm.btools.bom.model.observation.InboundEventDefinition;
import com.ibm.btools.bom.model.observation.MapDefinition;
import com.ibm.btools.bom.model.models.impl.ModelsPackageImpl;
import com.ibm.btools.bom.model.observation.KPIDefinition;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.bom.model.observation.ObservationFactory;
import com.ibm.btools.bom.model.observation.ReadWriteMetricDefinition;
import com.ibm.btools.bom.model.observation.impl.EventTypeImpl;
import com.ibm.btools.bom.model.observation.impl.MapDefinitionImpl;
import com.ibm.btools.expression.bom.model.StructuredOpaqueExpression;
import com.ibm.btools.expression.model.ComparisonExpression;
import com.ibm.btools.expression.model.ComparisonOperator;
import com.ibm.btools.expression.model.Expression;
import com.ibm.btools.expression.model.ModelFactory;
import com.ibm.btools.expression.model.ModelPathExpression;
import com.ibm.btools.expression.model.ReferenceStep;
import com.ibm.btools.model.resourcemanager.BToolsXMIResourceFactoryImpl;
import com.ibm.wbimonitor.admin.MBeanAdminClient;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBeanFactory;
import com.ibm.wbimonitor.repository.importer.RepositoryManager;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.ws.launcher.ServerLauncher;

/** The admin console's model services on the started server: the import page (ImportOMAction, which hands the upload to MonitorServerMBeanUI) and the model list and unload (the console's unload panel, UnloadController, and its confirmation). */
class ModelImportUnloadTest {

    private static ServerLauncher server;

    /** The profile the server had before, which this test's server gives its own (its installed applications stay with it). */
    private static String profile;

    @BeforeAll
    static void start(@TempDir Path installRoot) throws Exception {
        profile = System.getProperty("user.install.root");
        System.setProperty("user.install.root", installRoot.toString());
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:console-models");
        System.setProperty("was.install.root", "../stubs/install");
        // The import runs the model's generated Ant build, which takes a basedir setting over its own folder: the test
        // runner's, which the server has not.
        System.clearProperty("basedir");
        server = new ServerLauncher();
        server.start();
    }

    @AfterAll
    static void stop() {
        server.stop();
        if (profile == null) {
            System.clearProperty("user.install.root");
        } else {
            System.setProperty("user.install.root", profile);
        }
        System.clearProperty("monitor.install.dir");
    }

    private static Object console(String operation, String[] signature, Object... args) throws Exception {
        return MBeanAdminClient.invokeMBean("MonitorServerMBeanUI", "MonitorServerMBeanUI_Id", operation, signature, args);
    }

    @Test
    void anImportedModelIsListedAndUnloaded() throws Exception {
        DataSource repository = (DataSource) new InitialContext().lookup(RepositoryManager.REPOSITORY_DS);
        RepositoryManager.repositoryImport(Arrays.asList(orders()), repository);

        // listed beside the models the other tests import
        List<?> models = ((List<?>) console("getOMIds", null)).stream().filter(m -> m.toString().endsWith("$$%%$$Orders")).toList();
        assertEquals(1, models.size());
        String[] idAndName = ((String) models.get(0)).split("\\$\\$%%\\$\\$");
        assertEquals(20240101L, ((long[]) console("getOMVersionIds", new String[] {"java.lang.String"}, idAndName[0]))[0]);

        // unloaded through the console's unload panel and its confirmation
        CookieHandler.setDefault(new CookieManager());
        assertTrue(page("/unloadOM.do", null).contains("refId=" + idAndName[0] + "\">Orders</a>"));
        String tick = "selectedObjectIds=" + idAndName[0] + "&button.delete=button.delete";
        assertTrue(page("/unloadOM.do", tick).contains("Confirmation model name<strong>" + idAndName[0]));
        // Cancel posts its button beside the hidden confirm.ok and keeps the model; OK's script posts confirm.ok alone
        assertTrue(page("/unloadOM.do", "button.cancel=Cancel&confirm.ok=confirmAction").contains(">Orders</a>"));
        page("/unloadOM.do", tick);
        assertFalse(page("/unloadOM.do", "confirm.ok=confirmAction").contains(">Orders</a>"));
        assertTrue(((List<?>) console("getOMIds", null)).stream().noneMatch(m -> m.toString().endsWith("$$%%$$Orders")));
    }

    @Test
    void anUploadWithoutAModelIsRefusedWithItsMessageOnTheImportPage() throws Exception {
        String page = upload("readme.txt", "no model here".getBytes());
        assertTrue(page.contains("<span class=\"error\"><img src=\"images/error.gif\" alt=\"error\"/>Import error message zip file format</span>") && page.contains("type=\"file\""), page);
    }

    /**
     * The import page generates the uploaded model's code, builds its application, imports it into the repository, its KPIs into the KPI tables
     * the KPI portlet reads, which the unload empties again, and deploys it on the legacy engine, which its events reach in the context's state
     * table the test-environment page lists; the monitor application a second import builds keeps the first model's module beside its own, and
     * the unload of the first model rebuilds it with the second's module alone and takes the first off the models list.
     */
    @Test
    void anUploadedModelIsGeneratedBuiltAndImported(@TempDir Path dir) throws Exception {
        String page = upload("ObservationManager/model.xmi", xmi(fleet("Fleet")));
        assertTrue(page.contains("Import info message success"), page);
        // registered with the lifecycle as its application: the version view shows its steps
        assertTrue(page("/manageBMM.do?action=versionview&refId=Fleet^20240301", null).contains("name=\"setupStatus\" value=\"mon.lc.step.dsg:true"));
        // its schema generation step writes the DDL of its observation model, which the repository keeps
        java.util.Properties dsg = new java.util.Properties();
        dsg.setProperty("TABLESPACE_SETTINGS_PROPERTIES_FILE", Files.writeString(dir.resolve("ts.properties"), "DB2.STATE.CONTEXT.TABLE.4K=FLEET_CTX").toString());
        dsg.setProperty("OUTPUT_DIRECTORY_LOCATION", dir.toString());
        LifecycleServicesMBeanFactory.getMBean().runDSG("Fleet", 20240301L, dsg, "admin");
        String state = Files.readString(dir.resolve("schemagen/state.ddl"));
        assertTrue(state.contains("create table MONITOR.CTX_TRUCK (") && state.contains("M_PLATE VARCHAR(64)") && state.contains("IN FLEET_CTX"), state);
        List<String> fleetModule = monitorApplicationModules();
        // its module runs on the legacy engine: a report posted to the event service creates the truck of its plate
        HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + server.getPort() + "/rest/bpm/events/itc").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "text/xml");
        post.getOutputStream().write(("<CommonBaseEvents xmlns=\"http://www.ibm.com/AC/commonbaseevent1_0_1\"><CommonBaseEvent version=\"1.0.1\""
                + " extensionName=\"TruckReport\" creationTime=\"2024-03-01T10:00:00Z\"><extendedDataElements name=\"plate\" type=\"string\">"
                + "<values>HH-AB-1</values></extendedDataElements></CommonBaseEvent></CommonBaseEvents>").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
        String plate = null;
        try (java.sql.Connection c = ((DataSource) new InitialContext().lookup("jdbc/mon/StateDatabase")).getConnection()) {
            for (int i = 0; plate == null && i < 100; i++, Thread.sleep(200)) {
                try (java.sql.ResultSet trucks = c.createStatement().executeQuery("SELECT M_PLATE FROM MONITOR.CTX_TRUCK")) {
                    plate = trucks.next() ? trucks.getString(1) : null;
                }
            }
        }
        assertEquals("HH-AB-1", plate);
        String kpis = kpiEditPage();
        assertTrue(kpis.contains("name=\"/Fleet/Truck/TotalLoad\"") && kpis.contains("<td>Fleet</td>"), kpis);
        // The test-environment page lists the model's KPI context and shows its process, and the truck among the context's instances.
        CookieHandler.setDefault(new CookieManager());
        String ute = ute(ute(ute(null, null), "form1=form1&form1%3Aradio2=0"), "form2=form2&form2%3Aradio1=Fleet.Truck&form2%3Abutton4=Show+process");
        assertTrue(ute.contains("<svg"), ute);
        String context = "form1=form1&form1%3Aradio2=0&form1%3Aradio3=0";
        ute = ute(ute(ute, context), context + "&form1%3Atable4%3A0%3Aj_idt12=on&form1%3Abutton1=Show+instances");
        assertTrue(ute.contains("<span class=\"uteText\">HH-AB-1</span>"), ute);
        // The instances portlet, set up through its configuration pages on the context and all its measures, active
        // instances only, lists the truck under the KPI's column too.
        String instances = instances(link(instances(link(instances("user=ann&mode=config", null), "Fleet"), null), "Truck"), null);
        for (String next : new String[] {"next_config_data", "_next_config_measures"}) {
            instances = instances("action=1", form(instances, "ACTION_NAME", next));
        }
        instances("action=1", form(instances, "activeInstancesOnly", "1", "ACTION_NAME", "_next_filter"));
        instances("action=1", "newMode=view&ACTION_NAME=config_save");
        instances = instances("", null);
        assertTrue(instances.contains("| Plate | TotalLoad") && instances.contains("#CTX_TRUCK | HH-AB-1 |"), instances);
        // The process portlet's configuration lists the model; chosen (through the OLAP server), it has no KPI context with a
        // diagram, which the import does not write, and Finish saves the choice, whose empty context the view reads.
        Matcher fleetOption = Pattern.compile("<option value=\"(\\d+)\">Fleet<").matcher(page("/portal/Process?user=ann&mode=config", null));
        assertTrue(fleetOption.find());
        String process = page("/AlphabloxServer/event", "blox=pw_Process_monitor_config_diagram&page=%2Fportal%2FProcess&Models=" + fleetOption.group(1));
        assertTrue(process.contains("<option value=\"" + fleetOption.group(1) + "\" selected>Fleet<") && process.contains("disabled>\n  <option value=\"0\" selected>Available<"), process);
        assertTrue(page("/portal/Process?action=1&config_finish=config_finish", null).contains("Context Deleted"));
        assertTrue(upload("ObservationManager/model.xmi", xmi(fleet("Depot"))).contains("Import info message success"));
        List<String> modules = monitorApplicationModules();
        assertEquals(2, modules.size(), modules.toString());
        assertEquals(fleetModule, modules.subList(0, 1));
        unload("Fleet");
        assertFalse(kpiEditPage().contains("/Fleet/Truck/TotalLoad"));
        assertEquals(modules.subList(1, 2), monitorApplicationModules());
        assertFalse(page("/manageBMM.do", null).contains("refId=Fleet^"));
    }

    /**
     * The scorecard's configuration pages: a perspective added to the four it starts with, the imported model chosen, its
     * context's KPI (of the monitored entity the model creates at its start) in each perspective, the columns and layout;
     * Finish saves them, which the view shows, and the edit mode's columns, which the view then shows too.
     */
    @Test
    void theScorecardsPagesSaveThePerspectivesAndColumnsItsViewShows() throws Exception {
        assertTrue(upload("ObservationManager/model.xmi", xmi(fleet("Quay", "QTRUCK", "Yard trucks"))).contains("Import info message success"));
        CookieHandler.setDefault(new CookieManager());
        page("/portal/Scorecard?user=ann&mode=config", null);
        String added = page("/AlphabloxServer/event", "blox=pw_Scorecard_perspectivesTable&blox=pw_Scorecard_addPerspectives"
                + "&blox=pw_Scorecard_editPerspectives&page=%2Fportal%2FScorecard&perspectiveName=Yard&click=saveButton");
        assertTrue(added.contains("<td>Customer</td>") && added.contains("<td>Yard</td>"), added);
        Matcher model = Pattern.compile("request_oms_tree_om_id=(\\d+)&amp;request_oms_tree_om_name=Quay").matcher(page("/portal/Scorecard?action=next_addperspective", ""));
        assertTrue(model.find());
        String kpis = page("/portal/Scorecard?action=action_update_contexts_tree&request_oms_tree_om_name=Quay&request_oms_tree_om_id=" + model.group(1), "");
        Matcher kpi = Pattern.compile("name=\"perspective_4Kpi\" value=\"([^\"]*)\"> Yard trucks.TotalLoad").matcher(kpis);
        assertTrue(kpi.find(), kpis);
        StringBuilder chosen = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            chosen.append("perspective_" + i + "HiddenInput=" + URLEncoder.encode(kpi.group(1) + "@", "UTF-8") + "&");
        }
        assertTrue(page("/portal/Scorecard?action=next_perspectives", chosen.toString()).contains("name=\"gridLayout\" value=\"GRID\""));
        page("/portal/Scorecard?action=next_kpis", "valueCheck=on&scoreCheck=on&gridLayout=GRID");
        page("/portal/Scorecard?action=finish", "");
        String view = page("/portal/Scorecard?mode=view", null);
        assertEquals(5, view.split("Kpi Header \\| Status Header \\| Value Header \\| Score Header\nYard trucks.TotalLoad").length - 1, view);
        page("/portal/Scorecard?mode=edit", null);
        page("/portal/Scorecard?action=next_kpis", "targetCheck=on&scoreCheck=on&gridLayout=GRID");
        page("/portal/Scorecard?action=finish", "");
        view = page("/portal/Scorecard?mode=view", null);
        assertTrue(view.contains("Kpi Header | Status Header | Target Header | Score Header"), view);
    }

    /**
     * With a model of monitored entities installed, the unload of another model rebuilds the monitor application without
     * that model's module, so its version leaves the versions' list, and the model imported again has its context listed on
     * the test-environment page again.
     */
    @Test
    void anUnloadBesideAModelOfMonitoredEntitiesRebuildsTheApplicationAndTheModelImportsAgain() throws Exception {
        assertTrue(upload("ObservationManager/model.xmi", xmi(fleet("Wharf", "WTRUCK", "Cranes"))).contains("Import info message success"));
        byte[] pier = xmi(fleet("Pier", "PTRUCK", null));
        assertTrue(upload("ObservationManager/model.xmi", pier).contains("Import info message success"));
        List<String> modules = monitorApplicationModules();
        unload("Pier");
        List<String> rebuilt = monitorApplicationModules();
        assertTrue(rebuilt.size() == modules.size() - 1 && modules.containsAll(rebuilt), modules + " " + rebuilt);
        assertFalse(page("/manageBMM.do", null).contains("refId=Pier^"));
        assertTrue(upload("ObservationManager/model.xmi", pier).contains("Import info message success"));
        CookieHandler.setDefault(new CookieManager());
        String ute = ute(null, null);
        Matcher model = Pattern.compile("for=\"form1:radio2:(\\d+)\"> Pier<").matcher(ute);
        assertTrue(model.find(), ute);
        ute = ute(ute, "form1=form1&form1%3Aradio2=" + model.group(1));
        assertTrue(ute.contains("for=\"form1:radio3:0\"> Pier.Truck<"), ute);
    }

    /** Unloads the model's version 20240301 (its repository rows and KPIs too) as the unload panel's confirmation does. */
    private static void unload(String name) throws Exception {
        String id = ((List<?>) console("getOMIds", null)).stream().map(String.class::cast).filter(m -> m.endsWith("$$%%$$" + name))
                .findFirst().orElseThrow().split("\\$\\$%%\\$\\$")[0];
        assertEquals(Boolean.TRUE, console("deleteOMVersions", new String[] {"java.lang.String", "java.lang.String", "[J", "java.lang.String"},
                id, name, new long[] {20240301L}, "false"));
    }

    /** The EJB modules the installed monitor application's descriptor lists, each found in its archive. */
    private static List<String> monitorApplicationModules() throws Exception {
        AppManagementProxy apps = AppManagementProxy.getLocalProxy();
        String descriptor = new String(apps.getApplicationContents("IBM_WB_MONITOR_SERVER", "META-INF/application.xml", null, null), StandardCharsets.UTF_8);
        List<String> modules = Pattern.compile("<ejb>([^<]+)</ejb>").matcher(descriptor).results().map(m -> m.group(1)).toList();
        for (String module : modules) {
            assertTrue(apps.getApplicationContents("IBM_WB_MONITOR_SERVER", module, null, null) != null, module);
        }
        return modules;
    }

    /** The model as the modeler saves it (XMI), with the features its descriptors' slots define. */
    private static byte[] xmi(ObservationModel om) throws Exception {
        Resource xmi = new BToolsXMIResourceFactoryImpl().createResource(URI.createURI("model.xmi"));
        xmi.getContents().add(om);
        om.eAllContents().forEachRemaining(o -> {
            if (o instanceof Slot && ((EObject) ((Slot) o).getDefiningFeature()).eResource() == null)
                xmi.getContents().add((EObject) ((Slot) o).getDefiningFeature());
        });
        ByteArrayOutputStream model = new ByteArrayOutputStream();
        xmi.save(model, null);
        return model.toByteArray();
    }

    /** The test-environment page: got, or the form of the page before it posted with its view state. */
    private static String ute(String before, String form) throws Exception {
        if (before == null) {
            return page("/ute/UTE.faces", null);
        }
        Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(before);
        assertTrue(state.find(), before);
        return page("/ute/UTE.faces", form + "&javax.faces.ViewState=" + URLEncoder.encode(state.group(1), "UTF-8"));
    }

    /** The instances portlet's page in the test's session: got with the query, or the form posted. */
    private static String instances(String query, String form) throws Exception {
        return page("/portal/Instances?" + query, form);
    }

    /** The server's page at that path in the test's session: got, or the form posted (to the page it leads to). */
    private static String page(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.getPort() + path).openConnection();
        if (form != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The query of the page's link named so. */
    private static String link(String page, String name) {
        Matcher link = Pattern.compile("href=\"/portal/Instances\\?([^\"]*)\">" + name + "<").matcher(page);
        assertTrue(link.find(), page);
        return link.group(1).replace("&amp;", "&");
    }

    /** The fields the page's form posts (text and hidden fields, checked radio buttons, selected options, text areas), with the given ones. */
    private static String form(String page, String... namesAndValues) throws Exception {
        Matcher field = Pattern.compile("<input type=\"(text|hidden|radio)\" name=\"([^\"]*)\" value=\"([^\"]*)\"( checked)?"
                + "|<select name=\"([^\"]*)\">(?s:.*?)<option value=\"([^\"]*)\" selected|<textarea name=\"([^\"]*)\"[^>]*>([^<]*)<").matcher(page);
        Map<String, String> fields = new LinkedHashMap<>();
        while (field.find()) {
            if (field.group(5) != null || field.group(7) != null) {
                fields.put(field.group(5) != null ? field.group(5) : field.group(7), field.group(5) != null ? field.group(6) : field.group(8));
            } else if (!field.group(1).equals("radio") || field.group(4) != null) {
                fields.put(field.group(2), field.group(3));
            }
        }
        for (int i = 0; i < namesAndValues.length; i += 2) {
            fields.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            form.append(URLEncoder.encode(f.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(f.getValue(), "UTF-8")).append('&');
        }
        return form.toString();
    }

    /** The KPI portlet's edit page, which lists the repository's KPIs. */
    private static String kpiEditPage() throws Exception {
        return page("/portal/KPI?user=ann&mode=edit", null);
    }

    /** Posts a zip archive holding one entry to the import page and returns the page it answers. */
    private static String upload(String entry, byte[] content) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(content);
        }
        String boundary = "----upload";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"importAction\"\r\n\r\nOK\r\n--" + boundary
                + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"orders.zip\"\r\nContent-Type: application/zip\r\n\r\n").getBytes());
        body.write(zip.toByteArray());
        body.write(("\r\n--" + boundary + "--\r\n").getBytes());
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.getPort() + "/importOM.do").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        http.getOutputStream().write(body.toByteArray());

        assertEquals(200, http.getResponseCode());
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The model of that name (Fleet), version 20240301, as the modeler saves it for the import: context Truck with its metric Plate, set from its event and naming its instance (PII), and its KPI TotalLoad. */
    private static ObservationModel fleet(String name) {
        ReadWriteMetricDefinition plate = ObservationFactory.eINSTANCE.createReadWriteMetricDefinition();
        plate.setName("Plate");
        PrimitiveType string = ArtifactsFactory.eINSTANCE.createPrimitiveType();
        string.setName("String");
        plate.setType(string);
        plate.getOwnedDescriptor().add(descriptor("OMSchemaDescriptor", "physicalName", "PLATE", "stringLength", 64));
        plate.getOwnedDescriptor().add(dashboard("physicalName", "PLATE", "persistenceType", "state", "displayName", "Plate", "predefinedElementKind", "PII"));
        MonitoringContextDefinition truck = ObservationFactory.eINSTANCE.createMonitoringContextDefinition();
        truck.setName("Truck");
        truck.getMetricDefinition().add(plate);
        KPIDefinition load = (KPIDefinition) EcoreUtil.create((EClass) ModelsPackageImpl.init().getEClassifier("KPIDefinition"));
        load.setName("TotalLoad");
        load.setType(string);
        load.getOwnedDescriptor().add(descriptor("OMSchemaDescriptor", "physicalName", "TOTALLOAD", "stringLength", 64));
        load.getOwnedDescriptor().add(dashboard("physicalName", "TOTALLOAD", "persistenceType", "state", "displayName", "TotalLoad"));
        truck.getMetricDefinition().add(load);
        truck.getOwnedDescriptor().add(descriptor("OMSchemaDescriptor", "physicalName", "TRUCK"));
        truck.getOwnedDescriptor().add(dashboard("runtimeElementKind", "process", "processElementId", "P2", "physicalName", "TRUCK", "displayName", "Truck",
                "subjectArea", "Trucking"));
        // its event TruckReport creates a truck, or reaches the one of its plate, whose plate its map sets
        EventType report = new EventTypeImpl();
        report.setName("TruckReport");
        Property platePart = ArtifactsFactory.eINSTANCE.createProperty();
        platePart.setName("plate");
        platePart.setType(string);
        report.getOwnedAttribute().add(platePart);
        InboundEventDefinition entry = ObservationFactory.eINSTANCE.createInboundEventDefinition();
        entry.setName("TruckReportEntry");
        entry.setType(report);
        EEnum actions = (EEnum) entry.eClass().getEStructuralFeature("noCorrelationMatches").getEType();
        entry.eSet(entry.eClass().getEStructuralFeature("noCorrelationMatches"), actions.getEEnumLiteral("createNew").getInstance());
        entry.eSet(entry.eClass().getEStructuralFeature("oneCorrelationMatch"), actions.getEEnumLiteral("deliverToAny").getInstance());
        entry.eSet(entry.eClass().getEStructuralFeature("multipleCorrelationMatches"), actions.getEEnumLiteral("deliverToAll").getInstance());
        ComparisonExpression samePlate = ModelFactory.eINSTANCE.createComparisonExpression();
        samePlate.setFirstOperand(path(plate));
        samePlate.setOperator(ComparisonOperator.EQUAL_TO_LITERAL);
        samePlate.setSecondOperand(path(entry, platePart));
        Condition correlation = ObservationFactory.eINSTANCE.createCondition();
        correlation.setValue(expression(samePlate));
        entry.eSet(entry.eClass().getEStructuralFeature("correlationPredicate"), correlation);
        truck.getInboundEventDefinition().add(entry);
        MapDefinition plateMap = new MapDefinitionImpl();
        plateMap.setName("PlateMap");
        plateMap.getInput().add(entry);
        plateMap.getOutputValue().add(expression(path(entry, platePart)));
        plate.getMapDefinition().add(plateMap);
        ObservationModel model = ModelsFactory.eINSTANCE.createObservationModel();
        model.setName(name);
        model.getOwnedMember().add(truck);
        model.getOwnedMember().add(string);
        model.getOwnedMember().add(report);
        model.getOwnedDescriptor().add(dashboard("versionNumber", 20240301));
        model.getOwnedDescriptor().add(descriptor("DeploymentDescriptor", "versionNumber", 20240301));
        return model;
    }

    /** The model of that name (Fleet) with its context's table of that name, and a monitored entity of its context where one is named. */
    private static ObservationModel fleet(String name, String table, String entity) {
        ObservationModel model = fleet(name);
        model.eAllContents().forEachRemaining(o -> {
            if (o instanceof Slot && ((Slot) o).getValue().get(0) instanceof LiteralStringImpl
                    && "TRUCK".equals(((LiteralStringImpl) ((Slot) o).getValue().get(0)).getValue()))
                ((LiteralStringImpl) ((Slot) o).getValue().get(0)).setValue(table);
        });
        if (entity != null) {
            EObject monitored = EcoreUtil.create((EClass) ModelsPackageImpl.init().getEClassifier("MonitoredEntity"));
            monitored.eSet(monitored.eClass().getEStructuralFeature("name"), entity);
            monitored.eSet(monitored.eClass().getEStructuralFeature("monitoringContextDefinition"), model.getOwnedMember().get(0));
            model.getOwnedMember().add(monitored);
        }
        return model;
    }

    /** The modeler's observation model Orders, version 20240101, made through its factories, with its context Order. */
    private static ObservationModel orders() {
        MonitoringContextDefinition order = ObservationFactory.eINSTANCE.createMonitoringContextDefinition();
        order.setName("Order");
        order.getOwnedDescriptor().add(dashboard("runtimeElementKind", "process", "processElementId", "P1", "physicalName", "ORDER", "displayName", "Order"));
        ObservationModel model = ModelsFactory.eINSTANCE.createObservationModel();
        model.setName("Orders");
        model.getOwnedMember().add(order);
        model.getOwnedDescriptor().add(dashboard("versionNumber", 20240101));
        return model;
    }

    /** The modeler's path expression through the objects. */
    private static ModelPathExpression path(EObject... steps) {
        ModelPathExpression path = ModelFactory.eINSTANCE.createModelPathExpression();
        for (EObject step : steps) {
            ReferenceStep reference = ModelFactory.eINSTANCE.createReferenceStep();
            reference.setReferencedObject(step);
            path.getSteps().add(reference);
        }
        return path;
    }

    private static StructuredOpaqueExpression expression(Expression expression) {
        StructuredOpaqueExpression value = com.ibm.btools.expression.bom.model.ModelFactory.eINSTANCE.createStructuredOpaqueExpression();
        value.setExpression(expression);
        return value;
    }

    private static Descriptor dashboard(Object... slotsAndValues) {
        return descriptor("DashBoardDescriptor", slotsAndValues);
    }

    private static Descriptor descriptor(String name, Object... slotsAndValues) {
        Descriptor descriptor = ArtifactsFactory.eINSTANCE.createDescriptor();
        descriptor.setName(name);
        for (int i = 0; i < slotsAndValues.length; i += 2) {
            Property feature = ArtifactsFactory.eINSTANCE.createProperty();
            feature.setName((String) slotsAndValues[i]);
            Slot slot = ArtifactsFactory.eINSTANCE.createSlot();
            slot.setDefiningFeature(feature);
            if (slotsAndValues[i + 1] instanceof String) {
                LiteralStringImpl value = (LiteralStringImpl) ArtifactsFactory.eINSTANCE.createLiteralString();
                value.setValue((String) slotsAndValues[i + 1]);
                slot.getValue().add(value);
            } else {
                LiteralIntegerImpl value = (LiteralIntegerImpl) ArtifactsFactory.eINSTANCE.createLiteralInteger();
                value.setValue((Integer) slotsAndValues[i + 1]);
                slot.getValue().add(value);
            }
            descriptor.getSlot().add(slot);
        }
        return descriptor;
    }
}
