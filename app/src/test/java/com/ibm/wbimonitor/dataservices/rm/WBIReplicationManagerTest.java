/*
 * Builds an observation model in memory: ClaimOM with state, runtime and datamart databases, and
 * one monitoring context Claim whose table exists in both the state and runtime databases. Each of
 * that table's two runtime columns is mapped to the same-named state column. WBIReplicationManager
 * generates the artifacts into an output folder, using a copied installation, with every
 * database's OS set to AIX. The test then reads the .asncli and .sql entries of the state and
 * runtime unix jars to check the capture, registration, subscription, member and procedure
 * statements.
 */
package com.ibm.wbimonitor.dataservices.rm;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.DBRole;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.DBType;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.MCTable;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.ObservationmodelFactory;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMColumn;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMDatabase;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMapping;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMMonitoringContext;
import com.ibm.wbimonitor.dataservices.rm.model.observationmodel.RMObservationModel;
import com.ibm.wbimonitor.dataservices.util.GeneratorResult;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The replication manager turns a small observation model into packaged DB2 replication
 * setup scripts.
 */
class WBIReplicationManagerTest {

    @TempDir
    Path dir;

    @Test
    void generatesCaptureAndApplySetupScriptsForAModel() throws Exception {
        // The copy is made first because RM_INSTALLATION_DIRECTORY below points at it.
        Path install = installation();
        ObservationmodelFactory f = ObservationmodelFactory.eINSTANCE;
        RMObservationModel om = f.createRMObservationModel();
        om.setOMName("ClaimOM");
        RMDatabase state = database(f, "STATEDB", DBRole.STATE_LITERAL);
        RMDatabase run = database(f, "RUNDB", DBRole.RUNTIME_LITERAL);
        om.setStateDB(state);
        om.setRunDB(run);
        om.setDatamartDB(database(f, "MARTDB", DBRole.HISTORICAL_LITERAL));
        RMMonitoringContext mc = f.createRMMonitoringContext();
        mc.setMCName("Claim");
        om.getRMMonitoringContext().add(mc);
        MCTable stateTable = table(f, mc, state);
        MCTable runTable = table(f, mc, run);
        // MCIID becomes the BIGINT primary key and AMOUNT a DECIMAL, as set in column.
        for (String name : new String[] {"MCIID", "AMOUNT"}) {
            RMColumn source = column(f, stateTable, name);
            RMMapping mapping = f.createRMMapping();
            mapping.setSourceTable(stateTable);
            mapping.setSourceColumn(source);
            // Each mapping hangs on the runtime column and points back to the state table and
            // column that feed it.
            column(f, runTable, name).setMapping(mapping);
        }

        Properties rm = new Properties();
        rm.setProperty("RM_INSTALLATION_DIRECTORY", install.toString());
        rm.setProperty("OUTPUT_DIRECTORY_LOCATION", dir.resolve("out").toString());
        rm.setProperty("STATEDB_OSTYPE", "AIX");
        rm.setProperty("RUNTIMEDB_OSTYPE", "AIX");
        rm.setProperty("DATAMARTDB_OSTYPE", "AIX");
        GeneratorResult result = WBIReplicationManager.getInstance()
                .generateReplicationManagerArtifacts(om, 1, rm, new Properties());

        // Either result code 0 or 2 passes, and the generator's message explains any other code.
        assertTrue(result.getGeneratorResultCode() == 0 || result.getGeneratorResultCode() == 2,
                result.getGeneratorResultMessage());
        // With AIX as every OS type, the archives carry the unix suffix.
        String source = scripts(dir.resolve("out/DS_State_setup.unix.jar"));
        assertTrue(source.contains("CREATE CONTROL TABLES FOR CAPTURE SERVER"), source);
        assertTrue(source.contains("CREATE REGISTRATION (CLAIMOM.MCT_CLAIM)"), source);
        String target = scripts(dir.resolve("out/DS_Runtime_setup.unix.jar"));
        assertTrue(target.contains("CREATE CONTROL TABLES FOR APPLY CONTROL SERVER"), target);
        assertTrue(target.contains("CREATE SUBSCRIPTION SET"), target);
        assertTrue(target.contains("CREATE MEMBER IN"), target);
        assertTrue(target.contains("CREATE PROCEDURE"), target);
        // Collapsing each whitespace run to one space lets the match ignore the line breaks and
        // indentation of the generated SQL. The literal expects 40 zeros inside x''.
        assertTrue(target.replaceAll("\\s+", " ").contains("'CLAIMOM.MCT_CLAIM', 1000, 1, x'"
                + "0".repeat(40) + "', 0, "), target);
        // (?s) lets the dot cross lines, so the match fails if any quoted SETNAME value anywhere
        // ends in a space.
        assertFalse(target.matches("(?s).*SETNAME \"[^\"]* \".*"), target);
    }

    /** A copy of the replication manager's installation folder the build makes (target/rm-install), without its saved models. */
    private Path installation() throws Exception {
        Path install = dir.resolve("rm");
        Path built = Paths.get("target/rm-install");
        try (Stream<Path> files = Files.walk(built)) {
            // Casting the stream's iterator method to Iterable allows a for-each over the walk,
            // and the try closes the walk afterwards.
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path target = install.resolve(built.relativize(p).toString());
                // Files under the metadata folder of the build are skipped, and all others are
                // copied with their parent folders created first.
                if (!built.relativize(p).startsWith("metadata")) {
                    Files.createDirectories(target.getParent());
                    Files.copy(p, target);
                }
            }
        }
        return install;
    }

    private static String scripts(Path archive) throws Exception {
        StringBuilder text = new StringBuilder();
        try (ZipFile zip = new ZipFile(archive.toFile())) {
            // Only .asncli and .sql entries are joined into the text, each followed by a newline,
            // so the checks ignore any other archive content.
            zip.stream().filter(e -> e.getName().endsWith(".asncli") || e.getName().endsWith(".sql")).forEach(e -> {
                try (InputStream in = zip.getInputStream(e)) {
                    text.append(new String(in.readAllBytes())).append('\n');
                } catch (Exception ex) {
                    // getInputStream and read throw checked exceptions, which the forEach lambda
                    // cannot pass on, so they are rethrown unchecked.
                    throw new IllegalStateException(ex);
                }
            });
        }
        return text.toString();
    }


    private static RMDatabase database(ObservationmodelFactory f, String name, DBRole role) {
        RMDatabase db = f.createRMDatabase();
        db.setDBName(name);
        db.setDBRole(role);
        // All three databases are DB2 for Linux, UNIX and Windows on localhost and differ only in
        // name and role.
        db.setDBType(DBType.DB2UDBLUW_LITERAL);
        db.setHostName("localhost");
        return db;
    }

    private static MCTable table(ObservationmodelFactory f, RMMonitoringContext mc, RMDatabase db) {
        MCTable t = f.createMCTable();
        t.setParentDB(db);
        // Both tables share the schema and name CLAIMOM.MCT_CLAIM, which is the name the
        // registration check expects.
        t.setRMSchema("CLAIMOM");
        t.setRMTableName("MCT_CLAIM");
        t.setRMPopulate(true);
        t.setRMTableType("STRAIGHT");
        mc.getMcTableList().add(t);
        return t;
    }

    private static RMColumn column(ObservationmodelFactory f, MCTable t, String name) {
        RMColumn c = f.createRMColumn();
        c.setColumnName(name);
        // Only MCIID is a primary key, and both columns get length 10.
        c.setPrimaryKey("MCIID".equals(name));
        c.setColumnDataType("MCIID".equals(name) ? "BIGINT" : "DECIMAL");
        c.setColumnLength(10);
        c.setTable(t);
        return c;
    }
}
