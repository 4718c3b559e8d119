package com.ibm.wbimonitor.repository;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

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
import com.ibm.btools.bom.model.artifacts.Type;
import com.ibm.btools.bom.model.models.ObservationModel;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.wbimonitor.repository.importer.RepositoryManager;
import com.ibm.ws.launcher.ServerLauncher;

/** S8: an observation model is imported into the repository of the started server and read back through RepositoryAccess. */
class RepositoryImportTest {

    private static ServerLauncher server;
    private static DataSource repository;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:s8");
        server = new ServerLauncher();
        server.start();
        repository = (DataSource) new InitialContext().lookup(RepositoryManager.REPOSITORY_DS);
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void importedModelIsReadBackWithItsContextsAndMetrics() throws Exception {
        RepositoryManager.repositoryImport(Arrays.asList(orders(20240101)), repository);

        RepositoryAccess access = new RepositoryAccess(repository);
        ObservationModelID[] models = access.getRootObservationModelIDs();
        assertEquals(1, models.length);
        assertEquals("Orders", models[0].getName());
        MonitorContextID[] contexts = access.getRootMonitorContextIDs(models[0].getId());
        assertEquals(1, contexts.length);
        assertEquals("Order", contexts[0].getName());
        assertEquals("MCT_ORDER", access.getMCTbName(contexts[0].getId()));
        MetricID[] metrics = access.getVisibleMetrics(contexts[0].getId());
        assertArrayEquals(new String[] {"Total", "Customer"}, Arrays.stream(metrics).map(MetricID::getName).toArray());
        MetricBean total = access.getMetricO("Total.Order");
        assertEquals("DOUBLE", total.getTypeName());
        assertEquals("METRIC", total.getMeasureType());
    }

    @Test
    void aNewVersionKeepsOneContextWithItsMetrics() throws Exception {
        RepositoryManager.repositoryImport(Arrays.asList(orders(20240101)), repository);
        RepositoryManager.repositoryImport(Arrays.asList(orders(20240202)), repository);

        RepositoryAccess access = new RepositoryAccess(repository);
        long model = access.getRootObservationModelIDs()[0].getId();
        assertEquals(2, access.getObservationModelVersions(model).length);
        MonitorContextID[] contexts = access.getRootMonitorContextIDs(model);
        assertEquals(1, contexts.length);
        assertEquals(2, access.getVisibleMetrics(contexts[0].getId()).length);
        assertEquals(1, access.getMonitoringContexts("/Orders", 20240202L).length);
    }

    /** The modeler's observation model Orders: context Order with the metrics Total and Customer. */
    private static ObservationModel orders(int version) {
        MonitoringContextDefinition order = bom(MonitoringContextDefinition.class, "getName", "Order",
                "getOwnedDescriptor", list(dashboard("runtimeElementKind", "process", "processElementId", "P1", "physicalName", "ORDER", "displayName", "Order")),
                "getMetricDefinition", list(metric("Total", "DOUBLE", "TOTAL"), metric("Customer", "STRING", "CUSTOMER")));
        return bom(ObservationModel.class, "getName", "Orders", "getOwnedMember", list(order),
                "getOwnedDescriptor", list(dashboard("versionNumber", version)));
    }

    private static MetricDefinition metric(String name, String type, String column) {
        return bom(MetricDefinition.class, "getName", name, "getType", bom(Type.class, "getName", type),
                "getOwnedDescriptor", list(dashboard("physicalName", column, "persistenceType", "state", "displayName", name)));
    }

    /** The DashBoardDescriptor with the given slot names and values. */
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

    /** A model element answering the named getters; lists it is not given are empty. */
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
