/*
 * Seeds one model's replication metadata in a Derby database and then runs
 * StartStopScriptGenerator once per target platform, each time into its own output folder. It
 * checks the files each run writes: .bat for WIN, .sh for AIX, with the per-capture-schema scripts
 * under children. A second test runs Admin on a database that does not exist. The static run
 * helper is also used by RMArtifactDeployerTest.
 */
package com.ibm.wbimonitor.dataservices.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** StartStopScriptGenerator writes the start and stop scripts of the platform chosen with -targetPlatform. */
class StartStopScriptGeneratorTest {

    @TempDir
    Path dir;

    @Test
    void writesTheScriptsOfTheChosenTargetPlatform() throws Exception {
        Path db = dir.resolve("STDB");
        try (Connection c = DriverManager.getConnection("jdbc:derby:" + db + ";create=true"); Statement s = c.createStatement()) {
            s.execute("CREATE TABLE WBIRMADM.RMMETADATA (OM_NAME VARCHAR(64), MC_NAME VARCHAR(64), TGT_RM_APP_SVR_NAME VARCHAR(18), SRC_RM_CAP_SVR_NAME VARCHAR(18), SERVICE_NAME VARCHAR(64))");
            s.execute("INSERT INTO WBIRMADM.RMMETADATA VALUES ('ClaimOM', 'Claim', 'AQCLM1', 'CAPCLM1', 'State To Runtime')");
        }
        try {
            DriverManager.getConnection("jdbc:derby:" + db + ";shutdown=true");
        } catch (SQLException shutDown) {
            // the tool opens the database in a JVM of its own
        }

        // Each platform writes into a folder named after it in lower case, so the two runs, win
        // and aix, do not overwrite each other.
        for (String platform : new String[] {"WIN", "AIX"}) {
            String out = run(dir, StartStopScriptGenerator.class, 0, "-s", "STDB", "-su", "stadm", "-sp", "stpw", "-outputdir", platform.toLowerCase(), "-targetPlatform", platform);
            assertTrue(out.contains("CWMRM9065I The scripts were generated."), out);
        }

        assertTrue(Files.isRegularFile(dir.resolve("win/Start_Replication.bat")));
        assertTrue(Files.isRegularFile(dir.resolve("win/Start_STDB_CAPTURE.bat")));
        // The child script takes its name from SRC_RM_CAP_SVR_NAME, CAPCLM1, and uses the -s
        // database STDB as its capture server.
        assertTrue(Files.readString(dir.resolve("win/children/Start_CAPCLM1.bat")).contains("asncap CAPTURE_SERVER=STDB CAPTURE_SCHEMA=CAPCLM1"));
        assertTrue(Files.isRegularFile(dir.resolve("aix/Start_Replication.sh")));
        assertTrue(Files.isRegularFile(dir.resolve("aix/children/Stop_CAPCLM1.sh")));
    }

    @Test
    void adminFailsWhenTheReplicationDatabaseCannotBeOpened() throws Exception {
        // Nothing in this test creates NODB, so Derby's not-found message reaches the output and
        // Admin exits with 1.
        String out = run(dir, Admin.class, 1, "start", "-db", "NODB", "-om", "ClaimOM");
        assertTrue(out.contains("Database 'NODB' not found."), out);
    }

    /** Runs a deployment tool in the given folder, as its own JVM; returns what it prints. */
    static String run(Path dir, Class<?> tool, int exitCode, String... args) throws Exception {
        String[] command = new String[args.length + 4];
        command[0] = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        command[1] = "-cp";
        command[2] = System.getProperty("java.class.path");
        command[3] = tool.getName();
        System.arraycopy(args, 0, command, 4, args.length);
        // Merging standard error into standard output lets a single read drain both streams, so
        // the tools' error messages land in the returned text.
        Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The exit code is compared with the caller's expectation, and the full output serves as
        // the failure message.
        assertEquals(exitCode, p.waitFor(), out);
        return out;
    }
}
