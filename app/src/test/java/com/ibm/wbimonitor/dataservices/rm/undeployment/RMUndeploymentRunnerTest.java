/*
 * Builds a Derby state database holding one ClaimOM metadata row, a prune control table with
 * entries for that model and another, the model's table, and a prune trigger. RMUndeploymentRunner
 * then runs for phase 2 as its own JVM, with the database name and an empty user on standard
 * input. The test checks the printed output and the log and ASNCLP scripts written into a
 * tmp_rmud_ folder. It also checks that the metadata row, the model's prune entry and the trigger
 * are gone while the other model's entry stays. The database is shut down before the tool runs and
 * again at the end.
 */
package com.ibm.wbimonitor.dataservices.rm.undeployment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The undeployment runner removes a model's replication source from the state database and writes its ASNCLP scripts and log. */
class RMUndeploymentRunnerTest {

    @TempDir
    Path dir;

    @Test
    void removesTheReplicationSourceOfAModel() throws Exception {
        Path db = dir.resolve("STATEDB");
        try (Connection c = DriverManager.getConnection("jdbc:derby:" + db + ";create=true"); Statement s = c.createStatement()) {
            String names = "MC_NAME, TGT_TAB_NAME, TGT_RM_APP_SVR_NAME, TGT_RM_APP_SS_NAME, TGT_RM_APP_STG_TAB_NAME, TGT_RM_SPETL_NAME, SRC_TAB_NAME,"
                    + " SRC_RM_CAP_SVR_NAME, SRC_RM_CAP_STG_TAB_NAME, SRC_RM_PRUNE_TRG_NAME, TGT_RM_APP_PRUNE_SP_NAME, SERVICE_NAME, OM_NAME";
            // Replacing each comma with a type and a comma, then appending the last type, makes
            // every column VARCHAR(64). For example, MC_NAME, TGT_TAB_NAME becomes MC_NAME
            // VARCHAR(64), TGT_TAB_NAME VARCHAR(64).
            s.execute("CREATE TABLE WBIRMADM.RMMETADATA (" + names.replace(",", " VARCHAR(64),") + " VARCHAR(64))");
            s.execute("CREATE TABLE WBIRMADM.RMPRUNECTRL (TABLE_NAME VARCHAR(64))");
            s.execute("CREATE TABLE CLAIMOM.MCT_CLAIM (MCIID BIGINT)");
            // Only the trigger's existence matters, and its name is the one stored in
            // SRC_RM_PRUNE_TRG_NAME below.
            s.execute("CREATE TRIGGER CLAIMOM.PRUNE_CLAIM AFTER INSERT ON CLAIMOM.MCT_CLAIM FOR EACH ROW DELETE FROM WBIRMADM.RMPRUNECTRL");
            // The OTHEROM entry belongs to another model and must survive the undeployment.
            s.execute("INSERT INTO WBIRMADM.RMPRUNECTRL VALUES ('CLAIMOM.MCT_CLAIM'), ('OTHEROM.MCT_OTHER')");
            s.execute("INSERT INTO WBIRMADM.RMMETADATA (" + names + ") VALUES ('Claim', 'DM.CLAIM', 'AQ_CLAIM', 'SS_CLAIM', 'DM.STG_CLAIM',"
                    + " 'DM.ETL_CLAIM', 'CLAIMOM.MCT_CLAIM', 'CAP_CLAIM', 'CAP_CLAIM.CD_CLAIM', 'CLAIMOM.PRUNE_CLAIM', 'DM.PRUNE_CLAIM',"
                    + " 'Runtime to Historical', 'ClaimOM')");
        }
        shutDown(db);

        // the state database's name, no user; every later question (go on after the missing asnclp?) is answered by the end of input: yes
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
                RMUndeploymentRunner.class.getName(), "-model", "ClaimOM", "-phase", "2").directory(dir.toFile()).redirectErrorStream(true).start();
        try (OutputStream in = p.getOutputStream()) {
            // The database name comes first, then the empty line for the user.
            in.write("STATEDB\n\n".getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor(), out);
        assertTrue(out.contains("Undeploying the replication of model ClaimOM"), out);
        assertTrue(out.contains("DROP TRIGGER CLAIMOM.PRUNE_CLAIM"), out);

        Path work;
        try (var found = Files.list(dir).filter(f -> f.getFileName().toString().startsWith("tmp_rmud_"))) {
            work = found.findFirst().orElseThrow();
        }
        String log = Files.readString(work.resolve("rm_undeploy.log"));
        assertTrue(log.contains("DELETE FROM WBIRMADM.RMMETADATA WHERE OM_NAME=?"), log);
        // The script name joins SRC_TAB_NAME and SRC_RM_CAP_SVR_NAME: CLAIMOM.MCT_CLAIM and
        // CAP_CLAIM.
        String script = Files.readString(work.resolve("State_to_Datamart/source/DropCaptureCDRegis_CLAIMOM.MCT_CLAIM_CAP_CLAIM.asncli"));
        assertTrue(script.contains("SET SERVER CAPTURE TO DB STATEDB;"), script);
        assertTrue(script.contains("DROP REGISTRATION (CLAIMOM.MCT_CLAIM);"), script);
        assertTrue(Files.readString(work.resolve("State_to_Datamart/source/DropApplyCtrlTbls.asncli")).contains("CAP_CLAIM"));

        try (Connection c = DriverManager.getConnection("jdbc:derby:" + db); Statement s = c.createStatement()) {
            // RMMETADATA held only ClaimOM's row, so deleting by OM_NAME leaves it empty.
            assertFalse(s.executeQuery("SELECT * FROM WBIRMADM.RMMETADATA").next());
            ResultSet left = s.executeQuery("SELECT TABLE_NAME FROM WBIRMADM.RMPRUNECTRL");
            assertTrue(left.next());
            assertEquals("OTHEROM.MCT_OTHER", left.getString(1));
            assertFalse(left.next());
            // The prune trigger was the only trigger in the database, so the system catalogue must
            // now list none.
            assertFalse(s.executeQuery("SELECT * FROM SYS.SYSTRIGGERS").next());
        }
        // This closes the database that this JVM reopened for the checks.
        shutDown(db);
    }

    /**
     * Derby reports a completed shutdown as an SQLException, which this helper swallows.
     */
    private static void shutDown(Path db) {
        try {
            DriverManager.getConnection("jdbc:derby:" + db + ";shutdown=true");
        } catch (SQLException shutDown) {
            // the tool opens the database in a JVM of its own
        }
    }
}
