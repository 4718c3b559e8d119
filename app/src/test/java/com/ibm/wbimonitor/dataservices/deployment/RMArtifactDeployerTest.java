/*
 * Creates an empty Derby database, then writes a folder holding a connect file that names the
 * database and an @-delimited SQL file. The SQL file has a comment line and a CREATE split across
 * two lines. RMArtifactDeployer runs in its own JVM through StartStopScriptGeneratorTest.run, once
 * on that file and once on a file that does not exist. The inserted row is then read back to show
 * that the statements ran.
 */
package com.ibm.wbimonitor.dataservices.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RMArtifactDeployer runs the statements of a replication setup .sql file on the database its folder's .db2connect file names. */
class RMArtifactDeployerTest {

    @TempDir
    Path dir;

    @Test
    void runsTheStatementsOfASqlFileOnItsFoldersDatabase() throws Exception {
        DriverManager.getConnection("jdbc:derby:" + dir.resolve("DMDB") + ";create=true").close();
        try {
            DriverManager.getConnection("jdbc:derby:" + dir.resolve("DMDB") + ";shutdown=true");
        } catch (SQLException shutDown) {
            // the tool opens the database in a JVM of its own
        }
        Files.createDirectories(dir.resolve("dm"));
        // The connect file names dmdb in lower case, while Derby's folder is DMDB.
        Files.writeString(dir.resolve("dm/setup.db2connect"), "connect to dmdb @\n");
        Files.writeString(dir.resolve("dm/meta.sql"), "-- the metadata table\nCREATE TABLE WBIRMADM.RMMETADATA (ID INTEGER,\n OM_NAME VARCHAR(64))@\n"
                + "INSERT INTO WBIRMADM.RMMETADATA VALUES (1, 'ClaimOM')@\n");

        // The count is 2: the comment line is not a statement, and the CREATE that spans two lines
        // ends only at its @.
        assertTrue(StartStopScriptGeneratorTest.run(dir, RMArtifactDeployer.class, 0, "-delimiter", "@", "-wrap", "dm/meta.sql").contains("CWMRM9043I The file dm/meta.sql holds 2 statements."));
        // A missing file must end with exit code 4 and a CWMRM9035E message.
        assertTrue(StartStopScriptGeneratorTest.run(dir, RMArtifactDeployer.class, 4, "-delimiter", "@", "-wrap", "dm/none.sql").contains("CWMRM9035E The file"));

        try (Connection c = DriverManager.getConnection("jdbc:derby:" + dir.resolve("DMDB"));
                ResultSet r = c.createStatement().executeQuery("SELECT OM_NAME FROM WBIRMADM.RMMETADATA WHERE ID = 1")) {
            assertTrue(r.next());
            assertEquals("ClaimOM", r.getString(1));
        }
    }
}
