/*
 * Starts the server on a file database, registers an OrderModel version whose monitor model has a
 * decimal metric, a dateTime metric and a stopwatch, then stops the server and shuts Derby down.
 * Runner runs as its own JVM with its answers piped to standard input. The DDL it writes into a
 * tmp_msm_ folder is then checked. The dateTime metric, the stopwatch and the instance termination
 * time each gain a BIGINT column, while the decimal metric gains none.
 */
package com.ibm.wbimonitor.dataservices.migration.milliseconds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManagerFactory;
import com.ibm.ws.launcher.ServerLauncher;

/** The millisecond migration tool writes, for each deployed model version, the columns that keep the milliseconds of its time values. */
class RunnerTest {

    @TempDir
    Path dir;

    @Test
    void writesMillisecondColumnsForTheTimeValuesOfAModel() throws Exception {
        Path db = dir.resolve("monitordb");
        System.setProperty("http.port", "0");
        System.setProperty("database", db.toString());
        ServerLauncher server = new ServerLauncher();
        server.start();
        try {
            // The repository manager works on the same data source the started server binds, so
            // the model lands in the database that Runner opens later.
            LifecycleRepositoryManager models = LifecycleRepositoryManagerFactory.getInstance((DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase"));
            models.addModel("OrderModel");
            // The version number is the digits of the model's timestamp attribute,
            // 2009-11-09T20:17:10, read as one long.
            models.addVersion("OrderModel", 20091109201710L);
            models.setModel("OrderModel", 20091109201710L, ("<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
                    + " xmlns:xs='http://www.w3.org/2001/XMLSchema' id='OrderModel' timestamp='2009-11-09T20:17:10'>"
                    + "<monitorDetailsModel id='Details'><monitoringContext id='Order' displayName='Order'>"
                    + "<metric id='total' displayName='Total' type='xs:decimal'/><metric id='shipped' displayName='Shipped' type='xs:dateTime'/>"
                    + "<stopwatch id='handling' displayName='Handling'/></monitoringContext></monitorDetailsModel></mm:monitor>").getBytes(StandardCharsets.UTF_8));
            // The repository is disconnected before the server stops and Derby shuts down.
            models.disconnect();
        } finally {
            // The server stops in finally, so the database is released for the shutdown below even
            // when registration fails.
            server.stop();
        }
        try {
            DriverManager.getConnection("jdbc:derby:" + db + ";shutdown=true");
        } catch (SQLException shutDown) {
            // the tool opens the database in a JVM of its own
        }

        // main ends with System.exit; it asks for the database name, the user (none) and, after an error, whether to go on (no)
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
                Runner.class.getName()).directory(dir.toFile()).redirectErrorStream(true).start();
        // The answers are the database path, an empty user and n. Closing the stream right after
        // writing them ends the input, so Runner cannot wait for more.
        try (OutputStream in = p.getOutputStream()) {
            in.write((db + "\n\nn\n").getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor(), out);

        Path tempDir;
        // Runner names its work folder with a generated suffix, so the folder is found by its
        // tmp_msm_ prefix, and orElseThrow fails the test if none was made. The try closes the
        // directory stream.
        try (var found = Files.list(dir).filter(f -> f.getFileName().toString().startsWith("tmp_msm_"))) {
            tempDir = found.findFirst().orElseThrow();
        }
        String ddl = Files.readString(tempDir.resolve("millis_migration.ddl"));
        // The table is the context id in upper case, CTX_ORDER. The millisecond column MMS_SHIPPED
        // sits beside the value column M_SHIPPED and is filled by converting that value with
        // gmttimestamp2long.
        assertTrue(ddl.contains("alter table WBI.CTX_ORDER  add column MMS_SHIPPED BIGINT;"), ddl);
        assertTrue(ddl.contains("update WBI.CTX_ORDER set MMS_SHIPPED=wbirmadm.gmttimestamp2long(M_SHIPPED);"), ddl);
        assertTrue(ddl.contains("add column T1M_HANDLING BIGINT;"), ddl);
        assertTrue(ddl.contains("add column MCI_TERMINATION_TIME_MS BIGINT;"), ddl);
        // The decimal metric total has no time value, so no statement may mention it.
        assertFalse(ddl.contains("TOTAL"), ddl);
    }
}
