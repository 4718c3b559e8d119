/*
 * Builds a file Derby database that holds replication metadata for two models and their
 * subscription sets, shuts it down, and runs Admin as a separate JVM whose working folder holds
 * that database. Each run's printed commands are compared in full. The start case passes the
 * database and model names in lower case, and the stop case uses mixed case plus a monitoring
 * context name, yet both must resolve to ClaimOM's row and not OtherOM's.
 */
package com.ibm.wbimonitor.dataservices.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Admin prints the commands that start or stop the capture and apply programs of a model's replication. */
class AdminTest {

    @TempDir
    Path dir;

    @Test
    void printsTheStartAndStopCommandsOfAModel() throws Exception {
        Path db = dir.resolve("MONDB");
        try (Connection c = DriverManager.getConnection("jdbc:derby:" + db + ";create=true"); Statement s = c.createStatement()) {
            // The server names are CHAR(18), so Derby pads them with blanks. The expected output
            // has single spaces, for example after STATEDB, so the tool must strip that padding.
            s.execute("CREATE TABLE WBIRMADM.RMMETADATA (OM_NAME VARCHAR(64), MC_NAME VARCHAR(64), TGT_RM_APP_SVR_NAME CHAR(18), SRC_RM_CAP_SVR_NAME CHAR(18))");
            s.execute("CREATE TABLE ASN.IBMSNAP_SUBS_SET (APPLY_QUAL CHAR(18), TARGET_SERVER CHAR(18), SOURCE_SERVER CHAR(18))");
            s.execute("INSERT INTO WBIRMADM.RMMETADATA VALUES ('ClaimOM', 'Claim', 'AQ_CLAIM', 'CAP_CLAIM'), ('OtherOM', 'Other', 'AQ_OTHER', 'CAP_OTHER')");
            s.execute("INSERT INTO ASN.IBMSNAP_SUBS_SET VALUES ('AQ_CLAIM', 'RUNDB', 'STATEDB'), ('AQ_OTHER', 'RUNDB', 'STATEDB')");
        }
        try {
            // A completed Derby shutdown is reported by throwing SQLException, so reaching the
            // catch is the normal path.
            DriverManager.getConnection("jdbc:derby:" + db + ";shutdown=true");
        } catch (SQLException shutDown) {
            // the tool opens the database in a JVM of its own
        }

        // The -cp value becomes the quoted CAPTURE_PATH, the apply command gets APPLY_PATH ".",
        // and a blank line separates the two commands.
        assertEquals("asncap CAPTURE_SERVER=STATEDB CAPTURE_SCHEMA=CAP_CLAIM CAPTURE_PATH=\"/var/cap\"\n\nasnapply APPLY_QUAL=AQ_CLAIM CONTROL_SERVER=RUNDB APPLY_PATH=\".\"",
                run("start", "-db", "mondb", "-om", "claimom", "-cp", "/var/cap"));
        assertEquals("asnccmd CAPTURE_SERVER=STATEDB CAPTURE_SCHEMA=CAP_CLAIM STOP\n\nasnacmd APPLY_QUAL=AQ_CLAIM CONTROL_SERVER=RUNDB STOP",
                run("stop", "-db", "mondb", "-om", "ClaimOM", "-mc", "claim"));
    }

    /** Runs the tool in the folder that holds the database, as its own JVM; returns what it prints. */
    private String run(String... args) throws Exception {
        // Four fixed slots hold the java launcher, -cp, this JVM's class path and the main class,
        // and the tool's arguments are copied in from index 4. For example, 6 arguments give a
        // 10-slot command.
        String[] command = new String[args.length + 4];
        command[0] = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        command[1] = "-cp";
        command[2] = System.getProperty("java.class.path");
        command[3] = Admin.class.getName();
        System.arraycopy(args, 0, command, 4, args.length);
        Process p = new ProcessBuilder(command).directory(dir.toFile()).start();
        // Standard output is drained fully before waitFor, so the child cannot block on a full
        // pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A non-zero exit fails the test, with whatever the tool wrote to standard error as the
        // message.
        assertEquals(0, p.waitFor(), new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8));
        // trim removes the trailing newline of the last printed line.
        return out.trim();
    }
}
