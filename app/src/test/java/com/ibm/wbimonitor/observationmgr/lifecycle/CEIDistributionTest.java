/*
 * Covers two things the version lifecycle relies on: parsing a version's monitor resources
 * document into its model, and the database link that carries a lifecycle version's integration
 * status into the monitor metadata. The first test parses a document held in memory. The second
 * builds an in-memory Derby database from the schema scripts on the classpath and follows a status
 * change from one schema to the other.
 */
package com.ibm.wbimonitor.observationmgr.lifecycle;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.derby.jdbc.EmbeddedDataSource;
import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.monresources.EventGroupProfile;
import com.ibm.wbimonitor.monresources.MonitorWasResources;

/**
 * What the lifecycle's change of a version's state through the event service rests on: the version's
 * monitor resources are read from its application, and the integration status the lifecycle sets is the one the
 * version's moderator reads when it restarts to drain its queue.
 */
class CEIDistributionTest {

    @Test
    void readsTheEventGroupsOfAVersionsMonitorResources() throws Exception {
        String document = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><monresources:monitorWasResources"
                + " xmlns:monresources=\"http://www.ibm.com/wbimonitor/monresources\" modelGuid=\"Kiln\" modelVersion=\"20261201000000\">"
                + "<eventGroupProfiles><eventGroupProfile name=\"wbm_Kiln_20261201000000_Group\" selector=\"CommonBaseEvent[true()]\" state=\"active\"/>"
                + "</eventGroupProfiles></monresources:monitorWasResources>";
        // The stream holds a monitorWasResources root with one event group profile, whose name the
        // test reads back through the model's nested lists.
        MonitorWasResources resources = OmLifecycleUtils.getMonitorWasResources(new ByteArrayInputStream(document.getBytes(UTF_8)));
        assertEquals("wbm_Kiln_20261201000000_Group", ((EventGroupProfile) resources.getEventGroupProfiles().getEventGroupProfile().get(0)).getName());
    }

    @Test
    void theVersionsIntegrationStatusReachesItsMetadata() throws Exception {
        EmbeddedDataSource db = new EmbeddedDataSource();
        // The memory: prefix keeps the database in memory, and create makes Derby create it on the
        // first connection.
        db.setDatabaseName("memory:ceiDistribution");
        db.setCreateDatabase("create");
        try (Connection c = db.getConnection(); Statement st = c.createStatement()) {
            for (String script : new String[] { "/ddl/monitor-metadata.sql", "/ddl/Lifecycle.ddl" }) {
                try (InputStream ddl = getClass().getResourceAsStream(script)) {
                    // Each script is split on semicolons and run one statement at a time, skipping
                    // blank pieces such as the text after the last semicolon.
                    for (String sql : new String(ddl.readAllBytes(), UTF_8).split(";")) {
                        if (!sql.isBlank()) {
                            st.execute(sql);
                        }
                    }
                }
            }
            // The metadata table keys the model as /Kiln, while the lifecycle tables use Kiln
            // without the slash; both version rows start as Consistent for the same version.
            st.execute("INSERT INTO MONITOR.META_MODEL_T (MODEL_ID, VERSION, INTEGRATION_STATUS) VALUES ('/Kiln', 20261201000000, 'Consistent')");
            st.execute("INSERT INTO REPOS.LC_MODEL (MODELID) VALUES ('Kiln')");
            st.execute("INSERT INTO REPOS.LC_VERSION (MODELID, VERSIONDATE, INTEGRATIONSTATUS) VALUES ('Kiln', 20261201000000, 'Consistent')");
            // Only the lifecycle version row is updated, so reading DrainQueue from the metadata
            // table shows that the scripts themselves carry the status across.
            st.execute("UPDATE REPOS.LC_VERSION SET INTEGRATIONSTATUS = 'DrainQueue' WHERE MODELID = 'Kiln'");
            try (ResultSet rs = st.executeQuery("SELECT INTEGRATION_STATUS FROM MONITOR.META_MODEL_T WHERE MODEL_ID = '/Kiln'")) {
                rs.next();
                assertEquals("DrainQueue", rs.getString(1));
            }
        }
    }
}
