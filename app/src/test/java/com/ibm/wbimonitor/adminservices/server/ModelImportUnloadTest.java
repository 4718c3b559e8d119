package com.ibm.wbimonitor.adminservices.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.btools.bom.model.artifacts.ArtifactsFactory;
import com.ibm.btools.bom.model.artifacts.Descriptor;
import com.ibm.btools.bom.model.artifacts.Property;
import com.ibm.btools.bom.model.artifacts.Slot;
import com.ibm.btools.bom.model.artifacts.impl.LiteralIntegerImpl;
import com.ibm.btools.bom.model.artifacts.impl.LiteralStringImpl;
import com.ibm.btools.bom.model.models.ModelsFactory;
import com.ibm.btools.bom.model.models.ObservationModel;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.bom.model.observation.ObservationFactory;
import com.ibm.wbimonitor.admin.MBeanAdminClient;
import com.ibm.wbimonitor.repository.importer.RepositoryManager;
import com.ibm.ws.launcher.ServerLauncher;

/** W5: the admin console's model services on the started server: the import page (ImportOMAction, which hands the upload to MonitorServerMBeanUI) and the model list and unload (as UnloadController reaches them). */
class ModelImportUnloadTest {

    private static ServerLauncher server;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:w5models");
        server = new ServerLauncher();
        server.start();
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    private static Object console(String operation, String[] signature, Object... args) throws Exception {
        return MBeanAdminClient.invokeMBean("MonitorServerMBeanUI", "MonitorServerMBeanUI_Id", operation, signature, args);
    }

    @Test
    void anImportedModelIsListedAndUnloaded() throws Exception {
        DataSource repository = (DataSource) new InitialContext().lookup(RepositoryManager.REPOSITORY_DS);
        RepositoryManager.repositoryImport(Arrays.asList(orders()), repository);

        List<?> models = (List<?>) console("getOMIds", null);
        assertEquals(1, models.size());
        String[] idAndName = ((String) models.get(0)).split("\\$\\$%%\\$\\$");
        assertEquals("Orders", idAndName[1]);
        assertEquals(20240101L, ((long[]) console("getOMVersionIds", new String[] {"java.lang.String"}, idAndName[0]))[0]);

        assertEquals(Boolean.TRUE, console("deleteOMVersions", new String[] {"java.lang.String", "java.lang.String", "[J", "java.lang.String"},
                idAndName[0], "Orders", new long[] {20240101L}, "false"));
        assertTrue(((List<?>) console("getOMIds", null)).isEmpty());
    }

    @Test
    void anUploadWithoutAModelIsRefusedWithItsMessageOnTheImportPage() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("readme.txt"));
            out.write("no model here".getBytes());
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
        String page = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("<span class=\"error\"><img src=\"images/error.gif\" alt=\"error\"/>Import error message zip file format</span>") && page.contains("type=\"file\""), page);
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

    private static Descriptor dashboard(Object... slotsAndValues) {
        Descriptor descriptor = ArtifactsFactory.eINSTANCE.createDescriptor();
        descriptor.setName("DashBoardDescriptor");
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
