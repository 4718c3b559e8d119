package com.ibm.wbimonitor.adminservices.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.management.MBeanException;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.btools.bom.model.artifacts.Descriptor;
import com.ibm.btools.bom.model.artifacts.LiteralInteger;
import com.ibm.btools.bom.model.artifacts.LiteralString;
import com.ibm.btools.bom.model.artifacts.Slot;
import com.ibm.btools.bom.model.artifacts.StructuralFeature;
import com.ibm.btools.bom.model.models.ObservationModel;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.wbimonitor.admin.MBeanAdminClient;
import com.ibm.wbimonitor.repository.importer.RepositoryManager;
import com.ibm.wbimonitor.util.AdminServicesException;
import com.ibm.ws.launcher.ServerLauncher;

/** W5: the admin console's model services (MonitorServerMBeanUI, reached as ImportOMAction and UnloadController reach it) on the started server. */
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
    void anUploadWithoutAModelIsRefusedWithTheZipFormatMessage() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("readme.txt"));
            zip.write("no model here".getBytes());
        }
        try {
            console("importOMStream", new String[] {"[B"}, (Object) bytes.toByteArray());
        } catch (MBeanException e) {
            assertEquals(101, ((AdminServicesException) e.getCause()).getMessageID());
            return;
        }
        throw new AssertionError("the upload was accepted");
    }

    /** The modeler's observation model Orders, version 20240101, with its context Order. */
    private static ObservationModel orders() {
        MonitoringContextDefinition order = bom(MonitoringContextDefinition.class, "getName", "Order",
                "getOwnedDescriptor", list(dashboard("runtimeElementKind", "process", "processElementId", "P1", "physicalName", "ORDER", "displayName", "Order")));
        return bom(ObservationModel.class, "getName", "Orders", "getOwnedMember", list(order),
                "getOwnedDescriptor", list(dashboard("versionNumber", 20240101)));
    }

    private static Descriptor dashboard(Object... slotsAndValues) {
        EList<Object> slots = new BasicEList<>();
        for (int i = 0; i < slotsAndValues.length; i += 2) {
            Object value = slotsAndValues[i + 1];
            Object literal = value instanceof String ? bom(LiteralString.class, "getValue", value) : bom(LiteralInteger.class, "getValue", value);
            slots.add(bom(Slot.class, "getDefiningFeature", bom(StructuralFeature.class, "getName", slotsAndValues[i]), "getValue", list(literal)));
        }
        return bom(Descriptor.class, "getName", "DashBoardDescriptor", "getSlot", slots);
    }

    private static EList<Object> list(Object... elements) {
        return new BasicEList<>(Arrays.asList(elements));
    }

    private static <T> T bom(Class<T> type, Object... gettersAndValues) {
        Map<Object, Object> values = new HashMap<>();
        for (int i = 0; i < gettersAndValues.length; i += 2) {
            values.put(gettersAndValues[i], gettersAndValues[i + 1]);
        }
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
                values.containsKey(method.getName()) ? values.get(method.getName())
                        : EList.class.isAssignableFrom(method.getReturnType()) ? new BasicEList<>()
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                        : method.getName().equals("equals") ? proxy == args[0] : null));
    }
}
