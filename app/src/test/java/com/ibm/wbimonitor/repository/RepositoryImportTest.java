/*
 * Runs repository imports and KPI queries against one server started for the whole class with an
 * in-memory database, so every test shares its repository data source. orders builds an
 * observation model through the modeling factories, while metric and dashboard attach the
 * descriptor slots that carry column names, persistence types and the version number.
 * RepositoryManager.repositoryImport writes that model, and RepositoryAccess reads it back. Other
 * tests load a monitor model from XML and enable its dashboards, or insert model, cube and KPI
 * rows through RepositoryStatements and KpiAccessDB2Impl, then check the rows with plain SQL or
 * the KPI reader.
 */
package com.ibm.wbimonitor.repository;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.btools.bom.model.artifacts.ArtifactsFactory;
import com.ibm.btools.bom.model.artifacts.Descriptor;
import com.ibm.btools.bom.model.artifacts.PrimitiveType;
import com.ibm.btools.bom.model.artifacts.Property;
import com.ibm.btools.bom.model.artifacts.Slot;
import com.ibm.btools.bom.model.artifacts.impl.LiteralIntegerImpl;
import com.ibm.btools.bom.model.artifacts.impl.LiteralStringImpl;
import com.ibm.btools.bom.model.models.ModelsFactory;
import com.ibm.btools.bom.model.models.ObservationModel;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.bom.model.observation.ObservationFactory;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.wbimonitor.repository.importer.RepositoryManager;
import com.ibm.wbimonitor.repository.importer.RepositoryStatements;
import com.ibm.wbimonitor.repository.kpi.KpiAccessDB2Impl;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.wbimonitor.repository.kpi.KpiID;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;
import com.ibm.ws.launcher.ServerLauncher;

/** An observation model is imported into the repository of the started server and read back through RepositoryAccess; a monitor model's KPIs are imported with their version aggregation. */
class RepositoryImportTest {

    /**
     * Started in start and stopped in stop, once for the class; all tests use the same server and
     * so the same in-memory database.
     */
    private static ServerLauncher server;
    /**
     * Looked up from the server's naming context after the server starts, and only usable while it
     * runs.
     */
    private static DataSource repository;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system pick a free port; both properties are set before the launcher is
        // created and started.
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:repository");
        server = new ServerLauncher();
        server.start();
        // Done after start, once the server has bound the repository name.
        repository = (DataSource) new InitialContext().lookup(RepositoryManager.REPOSITORY_DS);
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void importedModelIsReadBackWithItsContextsAndMetrics() throws Exception {
        // Imports one version of Orders; the reads below expect a single root model with its one
        // context.
        RepositoryManager.repositoryImport(Arrays.asList(orders(20240101)), repository);

        RepositoryAccess access = new RepositoryAccess(repository);
        ObservationModelID[] models = access.getRootObservationModelIDs();
        assertEquals(1, models.length);
        assertEquals("Orders", models[0].getName());
        MonitorContextID[] contexts = access.getRootMonitorContextIDs(models[0].getId());
        assertEquals(1, contexts.length);
        assertEquals("Order", contexts[0].getName());
        // The test expects the context's ORDER physical name with a CTX_ prefix.
        assertEquals("CTX_ORDER", access.getMCTbName(contexts[0].getId()));
        MetricID[] metrics = access.getVisibleMetrics(contexts[0].getId());
        // Expected in the order orders adds the metrics: Total, Customer, then OrderId.
        assertArrayEquals(new String[] {"Total", "Customer", "OrderId"}, Arrays.stream(metrics).map(MetricID::getName).toArray());
        // the instances portlet's process grid takes its instance id column from the dashboards' repository handler
        assertEquals("OrderId", new RepositoryHandler().getPredefinedMetric(contexts[0].getId(), "PII").getName());
        // Looked up by metric name joined to context name; the DOUBLE primitive type set in metric
        // comes back as the type name.
        MetricBean total = access.getMetricO("Total.Order");
        assertEquals("DOUBLE", total.getTypeName());
        assertEquals("METRIC", total.getMeasureType());
    }

    @Test
    void aNewVersionKeepsOneContextWithItsMetrics() throws Exception {
        // Importing the same model name twice with different version numbers is expected to add a
        // version, not a second model.
        RepositoryManager.repositoryImport(Arrays.asList(orders(20240101)), repository);
        RepositoryManager.repositoryImport(Arrays.asList(orders(20240202)), repository);

        RepositoryAccess access = new RepositoryAccess(repository);
        long model = access.getRootObservationModelIDs()[0].getId();
        assertEquals(2, access.getObservationModelVersions(model).length);
        MonitorContextID[] contexts = access.getRootMonitorContextIDs(model);
        assertEquals(1, contexts.length);
        // The second import leaves one context with its three metrics, not duplicates.
        assertEquals(3, access.getVisibleMetrics(contexts[0].getId()).length);
        // Contexts are looked up by model path and version number; the second version yields the
        // one context.
        assertEquals(1, access.getMonitoringContexts("/Orders", 20240202L).length);
    }

    @Test
    void aMonitorModelsKpisKeepTheVersionAggregationTheyAreModeledWith() throws Exception {
        // The first %s is the KPI id, %1$s reuses it as display name, the second %s is the
        // aggregation type and the third an optional versionAggregation attribute; both KPIs
        // aggregate metric Fee of context Pass.
        String kpi = "<kpi id='%s' displayName='%1$s' type='xs:decimal'><aggregatedDefinition aggregationType='%s'%s>"
                + "<monitoringContext ref='/Tolls/MDM/Pass'/><metric ref='/Tolls/MDM/Pass/Fee'/></aggregatedDefinition></kpi>";
        // Fees_Total gets no versionAggregation attribute and so the model's default, while
        // Fee_Average asks for singleVersion.
        byte[] mm = ("<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm' xmlns:xs='http://www.w3.org/2001/XMLSchema'"
                + " id='Tolls' displayName='Tolls' timestamp='2026-12-16T00:00:00'><monitorDetailsModel id='MDM'><monitoringContext id='Pass'"
                + " displayName='Pass'><metric id='Fee' displayName='Fee' type='xs:decimal'/></monitoringContext></monitorDetailsModel>"
                + "<kpiModel id='KM'><kpiContext id='TollKPIs' displayName='Toll KPIs'>" + String.format(kpi, "Fees_Total", "sum", "")
                + String.format(kpi, "Fee_Average", "avg", " versionAggregation='singleVersion'") + "</kpiContext></kpiModel></mm:monitor>")
                .getBytes(StandardCharsets.UTF_8);
        MonitorType model = MMUtilities.getMonitor(MMUtilities.loadOM(mm));
        // the version's metadata, as its deployment registers it, and the names its generation keeps (the importer's own fallback when a version has none)
        MetaModelPersistenceManager.getDEFAULT().persist(MetaModelPersistenceManager.getDEFAULT().createMetaModelVersion(new ModelVersionId("Tolls", 20261216000000L)));
        // Copying through stringPropertyNames turns any defaults of the generated properties into
        // plain entries of names.
        Properties generated = new PossibleReplacementNameMapper(model).getProperties(), names = new Properties();
        generated.stringPropertyNames().forEach(name -> names.setProperty(name, generated.getProperty(name)));
        // Calls the repository package's RepositoryManager, not the importer's, with the same
        // version number as the metadata persisted above.
        com.ibm.wbimonitor.repository.RepositoryManager.enableDashboards(null, "Tolls", 20261216000000L, model, model, null, names, false);

        // the repository's codes, as the KPI services read them back: 0 single version, 1 all versions (the model's default)
        String codes = "";
        // Reads the stored codes directly, sorted by KPI id: '_' sorts before 's', so Fee_Average
        // comes before Fees_Total.
        try (Connection c = repository.getConnection(); ResultSet rows = c.createStatement().executeQuery(
                "SELECT KPI_ID, VERSION_AGGREGATION FROM MONITOR.META_KPI_T WHERE KPI_ID LIKE '/Tolls/%' ORDER BY KPI_ID")) {
            while (rows.next()) {
                // Each row adds "id=code " with a trailing space, which the expected string keeps.
                codes += rows.getString(1) + "=" + rows.getShort(2) + " ";
            }
        }
        // Fee_Average, modeled as singleVersion, is stored as 0; Fees_Total, with no attribute, as
        // 1.
        assertEquals("/Tolls/Fee_Average=0 /Tolls/Fees_Total=1 ", codes);
    }

    @Test
    void aModelsKpisLeaveOutThoseOfAnotherModelWithACubeOfTheSameName() throws Exception {
        // Two models each get a cube named Loads and a KPI Weight over it, written in schema REPOS
        // on one connection.
        try (Connection c = repository.getConnection()) {
            for (String model : new String[] {"/Ships", "/Trucks"}) {
                // A new statements object per model; the model row and its cube are set on it and
                // then run together by executeAllQueries.
                RepositoryStatements rows = new RepositoryStatements();
                rows.setSchema("REPOS");
                // Passes the model name without its leading slash, the model path itself, and the
                // version number.
                rows.setMMStatement(c, model.substring(1), model, 20250101L);
                rows.setMCube(c, "Loads", "FCT_LOADS", model, 20250101L);
                rows.executeAllQueries(c, new HashMap(), null);
                // The KPI names its cube only as Loads, so both models end up with a KPI on a cube
                // of the same name.
                new KpiAccessDB2Impl(c, "REPOS").insertKpi(new KpiBean(model + "/Weight", model, 20250101L, model + "/LoadKPIs", "Weight",
                        "MODELED", null, "NUMBER", null, null, null, "Loads", "Weight", null, null, null, null, null, null, null));
            }

            // Asks only for /Ships; the assertion expects its own Weight and not /Trucks/Weight,
            // despite the shared cube name.
            KpiID[] kpis = new KpiAccessDB2Impl(c, "REPOS").getModeledKpiIDsByMonitoringModelId("/Ships");

            assertArrayEquals(new String[] {"/Ships/Weight"}, Arrays.stream(kpis).map(KpiID::getKpiId).toArray());
        }
    }

    /** The modeler's observation model Orders, made through its factories: context Order with the metrics Total, Customer and its process instance id OrderId. */
    private static ObservationModel orders(int version) {
        // The context's descriptor marks it as a process element with physical name ORDER, which
        // the table-name check expects.
        MonitoringContextDefinition order = ObservationFactory.eINSTANCE.createMonitoringContextDefinition();
        order.setName("Order");
        order.getOwnedDescriptor().add(dashboard("runtimeElementKind", "process", "processElementId", "P1", "physicalName", "ORDER", "displayName", "Order"));
        order.getMetricDefinition().add(metric(ObservationFactory.eINSTANCE.createReadWriteMetricDefinition(), "Total", "DOUBLE", "TOTAL"));
        order.getMetricDefinition().add(metric(ObservationFactory.eINSTANCE.createReadOnlyMetricDefinition(), "Customer", "STRING", "CUSTOMER"));
        MetricDefinition id = metric(ObservationFactory.eINSTANCE.createReadOnlyMetricDefinition(), "OrderId", "STRING", "ORDERID");
        // set(0, ...) replaces the descriptor metric added, rather than adding a second one, with
        // one that also carries predefinedElementKind PII, the kind the RepositoryHandler lookup
        // asks for.
        id.getOwnedDescriptor().set(0, dashboard("physicalName", "ORDERID", "persistenceType", "state", "displayName", "OrderId", "predefinedElementKind", "PII"));
        order.getMetricDefinition().add(id);
        ObservationModel model = ModelsFactory.eINSTANCE.createObservationModel();
        model.setName("Orders");
        model.getOwnedMember().add(order);
        // The version number is the only Integer slot value here, so dashboard stores it as a
        // literal integer.
        model.getOwnedDescriptor().add(dashboard("versionNumber", version));
        return model;
    }

    /**
     * Names the metric, gives it a primitive type named by the type string, and adds one
     * descriptor at index 0 with the column, state persistence and display name; returns the same
     * metric so callers can use it inline.
     */
    private static MetricDefinition metric(MetricDefinition metric, String name, String type, String column) {
        metric.setName(name);
        PrimitiveType primitive = ArtifactsFactory.eINSTANCE.createPrimitiveType();
        primitive.setName(type);
        metric.setType(primitive);
        metric.getOwnedDescriptor().add(dashboard("physicalName", column, "persistenceType", "state", "displayName", name));
        return metric;
    }

    /** The DashBoardDescriptor with the given slot names and values. */
    private static Descriptor dashboard(Object... slotsAndValues) {
        Descriptor descriptor = ArtifactsFactory.eINSTANCE.createDescriptor();
        descriptor.setName("DashBoardDescriptor");
        // Arguments alternate slot name and value, so i steps by 2; an odd count makes
        // slotsAndValues[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < slotsAndValues.length; i += 2) {
            Property feature = ArtifactsFactory.eINSTANCE.createProperty();
            feature.setName((String) slotsAndValues[i]);
            Slot slot = ArtifactsFactory.eINSTANCE.createSlot();
            slot.setDefiningFeature(feature);
            // A String value becomes a literal string; any other value is cast to Integer, so a
            // value of another type throws ClassCastException.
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
