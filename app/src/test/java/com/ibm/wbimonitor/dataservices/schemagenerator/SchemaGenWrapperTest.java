/*
 * Starts a launched server on a fresh Derby repository in the temp directory, replaces its
 * database info rows, then builds and saves an observation model file with two monitoring
 * contexts. The file's text goes to SchemaGenWrapper.wasInvoke, and the test checks the state,
 * datamart and cube-view files it writes and the warning it logs. The helpers context, typed and
 * schema build the model's elements, each with an OMSchemaDescriptor whose string or boolean slots
 * give physical names and datamart roles. All three write into the shared model resource, so it
 * must be created before any of them runs. Last, the same file's bytes go through
 * GMTMigrator.processModel after its static buffers and tables are reset.
 */
package com.ibm.wbimonitor.dataservices.schemagenerator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.btools.bom.model.artifacts.ArtifactsFactory;
import com.ibm.btools.bom.model.artifacts.Descriptor;
import com.ibm.btools.bom.model.artifacts.Element;
import com.ibm.btools.bom.model.artifacts.PrimitiveType;
import com.ibm.btools.bom.model.artifacts.Property;
import com.ibm.btools.bom.model.artifacts.Slot;
import com.ibm.btools.bom.model.artifacts.TypedElement;
import com.ibm.btools.bom.model.artifacts.impl.LiteralBooleanImpl;
import com.ibm.btools.bom.model.artifacts.impl.LiteralStringImpl;
import com.ibm.btools.bom.model.models.ModelsFactory;
import com.ibm.btools.bom.model.models.ObservationModel;
import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.bom.model.observation.ObservationFactory;
import com.ibm.btools.model.resourcemanager.BToolsXMIResourceFactoryImpl;
import com.ibm.wbimonitor.repository.importer.RepositoryManager;
import com.ibm.ws.launcher.ServerLauncher;

/** The schema generator loads a model file made through the modeler model's factories and writes its state, runtime and datamart DDL and its cube views. */
class SchemaGenWrapperTest {

    @TempDir
    Path dir;

    /**
     * Assigned once the server is stopped; typed and schema add primitive types and properties to
     * its contents, so calling them before then throws a NullPointerException.
     */
    private Resource model;

    @Test
    void writesTheContextTablesAndCubeViewsOfAModelFile() throws Exception {
        // The repository lives under the temp directory, so each run starts empty; the same path
        // is later handed to the generator as REPOSNAME.
        Path db = dir.resolve("monitordb");
        System.setProperty("http.port", "0");
        System.setProperty("database", db.toString());
        ServerLauncher server = new ServerLauncher();
        server.start();
        // The connection is closed by try-with-resources before the finally block stops the
        // server.
        try (Connection c = ((DataSource) new InitialContext().lookup(RepositoryManager.REPOSITORY_DS)).getConnection()) {
            // the state, runtime and datamart databases, as the installation configured them
            c.createStatement().execute("DELETE FROM REPOS.DATABASE_INFO");
            // Every row carries the schema SHIPOM, which the generated table names use
            // (SHIPOM.CTX_SHIPMENT); only the indicator and database name vary.
            PreparedStatement insert = c.prepareStatement("INSERT INTO REPOS.DATABASE_INFO (DATABASE_INDICATOR, DATABASE_TYPE, DB_VERSION, DATABASE_NAME, SCHEMA_NAME, HOST_NAME, PLATFORM) VALUES (?, 0, 'V9.1', ?, 'SHIPOM', 'localhost', 'AIX')");
            // Indicators 0, 1 and 2 are paired in order with SHIPST, SHIPRUN and SHIPDM; for
            // example, i = 1 inserts indicator 1 with the name SHIPRUN.
            for (int i = 0; i < 3; i++) {
                insert.setInt(1, i);
                insert.setString(2, new String[] {"SHIPST", "SHIPRUN", "SHIPDM"}[i]);
                insert.executeUpdate();
            }
        } finally {
            server.stop();
        }
        try {
            // Derby reports a successful shutdown by throwing SQLException, so reaching the catch
            // is the normal path.
            DriverManager.getConnection("jdbc:derby:" + db + ";shutdown=true");
        } catch (SQLException shutDown) {
            // the generator opens the repository database again
        }

        Path file = dir.resolve("ship.xmi");
        // The resource is bound to a file URI, so save(null) writes ship.xmi with default options.
        model = new BToolsXMIResourceFactoryImpl().createResource(URI.createFileURI(file.toString()));
        ObservationModel om = ModelsFactory.eINSTANCE.createObservationModel();
        om.setName("ShipOM");
        // Shipment is a subject area of the datamart: Weight is its fact, Destination its dimension DEST
        MonitoringContextDefinition shipment = context("Shipment", "SHIPMENT", "subjectAreaName", "Shipment", "dimensionGroupName", "DEST", "dimensionGroupPhysicalName", "DEST");
        KeyDefinition key = typed(ObservationFactory.eINSTANCE.createKeyDefinition(), "ShipmentId", "String", "physicalName", "SHIPMENT_ID");
        shipment.getKeyDefinition().add(key);
        shipment.getMetricDefinition().add(typed(ObservationFactory.eINSTANCE.createReadWriteMetricDefinition(), "Weight", "Double", "physicalName", "WEIGHT", "persistenceType", "fact"));
        shipment.getMetricDefinition().add(typed(ObservationFactory.eINSTANCE.createReadOnlyMetricDefinition(), "Destination", "String", "physicalName", "DESTINATION",
                "persistenceType", "dimension", "dimensionGroupName", "DEST", "dimensionGroupPhysicalName", "DEST", "isPartOfDimensionKey", Boolean.TRUE));
        // The Integer counter is expected to appear in the state DDL as C_SCANS BIGINT.
        CounterDefinition scans = typed(ObservationFactory.eINSTANCE.createCounterDefinition(), "Scans", "Integer", "physicalName", "SCANS");
        shipment.getCounterDefinition().add(scans);
        // Parcel gets only a physical name and no subject area slots, so it is expected to have a
        // context table but no fact table; the migration checks depend on PARCEL being absent from
        // the datamart DDL.
        MonitoringContextDefinition parcel = context("Parcel", "PARCEL");
        parcel.getMetricDefinition().add(typed(ObservationFactory.eINSTANCE.createReadWriteMetricDefinition(), "Label", "String", "physicalName", "LABEL"));
        om.getOwnedMember().add(shipment);
        om.getOwnedMember().add(parcel);
        // Index 0 places the observation model ahead of the primitive types and properties the
        // helpers have already added to the contents.
        model.getContents().add(0, om);
        model.save(null);

        Properties config = new Properties();
        config.setProperty("REPOSNAME", db.toString());
        config.setProperty("OUTPUT_DIRECTORY_LOCATION", dir.resolve("out").toString());
        config.setProperty("IGNORE_OLDER_DEPLOYMENTS", "true");
        // The install directory is resolved against the working directory into an absolute path.
        config.setProperty("RM_INSTALLATION_DIRECTORY", Path.of("target/rm-install").toAbsolutePath().toString());
        // a table-space setting the pool refuses is logged with its text, and the DDL is still written
        Properties tablespaces = new Properties();
        // X is the refused value; the warning text that names this key is asserted after the call.
        tablespaces.setProperty("DB2.STATE.CTX.TABLE.8K", "X");
        StringBuilder warnings = new StringBuilder();
        // Each log message is appended followed by a newline, so the assertion can match the exact
        // text, including its end.
        Handler handler = new Handler() {
            public void publish(LogRecord record) { warnings.append(record.getMessage()).append('\n'); }
            public void flush() { }
            public void close() { }
        };
        Logger dsLogger = Logger.getLogger("com.ibm.wbimonitor.dataservices.util.DSLogger");
        // The handler is removed in the finally block, so it does not stay attached to the named
        // logger after this test.
        dsLogger.addHandler(handler);
        try {
            // The generator receives the saved file's text rather than its path.
            SchemaGenWrapper.wasInvoke(Files.readString(file, StandardCharsets.UTF_8), config, tablespaces);
        } finally {
            dsLogger.removeHandler(handler);
        }
        assertTrue(warnings.toString().contains("CWMDS0052W The table space setting DB2.STATE.CTX.TABLE.8K is not valid and is ignored.\n"), warnings.toString());

        // The generator writes its output under out/schemagen inside the configured output
        // directory.
        String state = Files.readString(dir.resolve("out/schemagen/state.ddl"));
        assertTrue(state.contains("create table SHIPOM.CTX_SHIPMENT (") && state.contains("M_WEIGHT DOUBLE") && state.contains("M_SHIPMENT_ID VARCHAR")
                && state.contains("C_SCANS BIGINT"), state);
        assertTrue(state.contains("create table SHIPOM.CTX_PARCEL (") && state.contains("M_LABEL VARCHAR"), state);
        String datamart = Files.readString(dir.resolve("out/schemagen/datamart.ddl"));
        assertTrue(datamart.contains("create table SHIPOM.FCT_SHIPMENT(") && datamart.contains("M_WEIGHT DOUBLE") && datamart.contains("SK_DEST INTEGER")
                && datamart.contains("create table SHIPOM.DIM_DEST("), datamart);
        assertTrue(Files.readString(dir.resolve("out/schemagen/model_cv.xml")).contains("<cubeModel businessName=\"\" creator=\"WBI\" name=\"Shipment\""));

        // the time zone migration of the model updates only the fact tables made above
        GMTMigrator.runtimeDDL = new StringBuffer();
        // Replacing the static buffers and tables keeps entries from any earlier processModel run
        // in this JVM out of the DDL checked here.
        GMTMigrator.datamartDDL = new StringBuffer();
        GMTMigrator.processedRuntimeMCs = new Hashtable();
        GMTMigrator.processedDatamartMCs = new Hashtable();
        GMTMigrator.processedMetrics = new Hashtable();
        // Takes the raw file bytes and the schema name, and appends to the datamartDDL and
        // runtimeDDL buffers.
        GMTMigrator.processModel(Files.readAllBytes(file), "SHIPOM");
        String history = GMTMigrator.datamartDDL.toString();
        // The fact-table update sets GMT_MCI_CREATION_TIME, while the runtime update of CTR_PARCEL
        // sets MCI_CREATION_TIME, so Parcel shows up in the runtime DDL only.
        assertTrue(history.contains("update SHIPOM.FCT_SHIPMENT set GMT_MCI_CREATION_TIME") && !history.contains("PARCEL"), history);
        assertTrue(GMTMigrator.runtimeDDL.toString().contains("update SHIPOM.CTR_PARCEL set MCI_CREATION_TIME"));
    }

    /**
     * Puts the physicalName pair in front of the extra slot pairs; for example, context("Parcel",
     * "PARCEL") yields a descriptor with the single slot physicalName = PARCEL.
     */
    private MonitoringContextDefinition context(String name, String table, String... slots) {
        MonitoringContextDefinition context = ObservationFactory.eINSTANCE.createMonitoringContextDefinition();
        context.setName(name);
        // Two extra places hold the physicalName pair at indexes 0 and 1, ahead of the copied
        // slots.
        Object[] all = new Object[slots.length + 2];
        all[0] = "physicalName";
        all[1] = table;
        System.arraycopy(slots, 0, all, 2, slots.length);
        context.getOwnedDescriptor().add(schema(all));
        return context;
    }

    /**
     * Sets the element's name and a new primitive type named by type, then attaches a descriptor
     * built from the slot pairs.
     */
    private <T extends TypedElement> T typed(T element, String name, String type, Object... slots) {
        element.setName(name);
        PrimitiveType primitive = ArtifactsFactory.eINSTANCE.createPrimitiveType();
        primitive.setName(type);
        // Adding the type to the resource means the element's type reference points to an object
        // inside the saved file.
        model.getContents().add(primitive);
        element.setType(primitive);
        ((Element) element).getOwnedDescriptor().add(schema(slots));
        return element;
    }

    /** The OMSchemaDescriptor with the given slot names and values: the element's table or column, and its datamart role. */
    private Descriptor schema(Object... slotsAndValues) {
        Descriptor descriptor = ArtifactsFactory.eINSTANCE.createDescriptor();
        descriptor.setName("OMSchemaDescriptor");
        // Arguments are read as name-value pairs; an odd count makes the read at i + 1 go past the
        // end of the array.
        for (int i = 0; i < slotsAndValues.length; i += 2) {
            Property feature = ArtifactsFactory.eINSTANCE.createProperty();
            feature.setName((String) slotsAndValues[i]);
            // Each property is added to the contents for the same reason as the primitive types:
            // the slot's defining feature must lie inside the saved resource.
            model.getContents().add(feature);
            Slot slot = ArtifactsFactory.eINSTANCE.createSlot();
            slot.setDefiningFeature(feature);
            // A Boolean becomes a LiteralBoolean; any other value is cast to String, so a value
            // that is neither throws ClassCastException.
            if (slotsAndValues[i + 1] instanceof Boolean) {
                LiteralBooleanImpl value = (LiteralBooleanImpl) ArtifactsFactory.eINSTANCE.createLiteralBoolean();
                value.setValue((Boolean) slotsAndValues[i + 1]);
                slot.getValue().add(value);
            } else {
                LiteralStringImpl value = (LiteralStringImpl) ArtifactsFactory.eINSTANCE.createLiteralString();
                value.setValue((String) slotsAndValues[i + 1]);
                slot.getValue().add(value);
            }
            descriptor.getSlot().add(slot);
        }
        return descriptor;
    }
}
