/*
 * Builds the monitor database in embedded Derby from two DDL scripts and binds it under the
 * monitor data source name in an in-memory naming context, with security on and two users
 * configured. The Importer then moves an XML catalog of the action manager's directory settings
 * into the database. After that, the alert handler's forwarding and the security utility's DN
 * lookup are checked for a known and an unknown user id.
 */
package com.ibm.wbimonitor.rest.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;
import java.util.Scanner;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.derby.jdbc.EmbeddedDataSource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.actionmgr.importer.Importer;
import com.ibm.wbimonitor.security.FineGrainedSecurityUtility;

/**
 * With server security on: the member repository knows the users of the server's sign-in, so an alert is forwarded
 * over REST to such a user (the action manager's user directory set to it) and not to an unknown id, and package security
 * finds a user's DN by its id and none for an unknown id.
 */
class MemberRepositoryUsersTest {

    @Test
    void theServersUsersAreFoundAndNoOneElse(@TempDir Path dir) throws Exception {
        // Set before the first InitialContext is created, since it takes its factory from this
        // system property.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.ws.launcher.MemoryContext");
        System.setProperty("server.security.enabled", "true");
        // Users are listed as id:password pairs separated by commas.
        System.setProperty("server.security.users", "ann:pwA,bob:pwB");
        EmbeddedDataSource ds = new EmbeddedDataSource();
        ds.setDatabaseName("memory:rest-members");
        // "create" makes the in-memory database on its first connection.
        ds.setCreateDatabase("create");
        try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
            for (String script : new String[] { "/ddl/monitor-metadata.sql", "/ddl/actionmanager-catalog.sql" }) {
                try (InputStream in = getClass().getResourceAsStream(script)) {
                    // The \A delimiter reads the whole script as one token, which is split on
                    // semicolons; blank pieces, such as the text after the last one, are skipped
                    // rather than executed.
                    for (String sql : new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().split(";")) {
                        if (!sql.trim().isEmpty()) {
                            st.execute(sql);
                        }
                    }
                }
            }
        }
        // rebind replaces any earlier binding under this name.
        new InitialContext().rebind("jdbc/wbm/MonitorDatabase", ds);
        String ns = "ActionManagerImporter:";
        // Builds the catalog as a propertyList inside an ActionManagerImporter element, both with
        // the ActionManagerImporter: prefix, holding one property per directory setting named
        // ActionManager.VMM. plus the setting.
        StringBuilder catalog = new StringBuilder("<" + ns + "ActionManagerImporter><" + ns + "propertyList>");
        String[][] directory = { { "Provider", "localhost:2809" }, { "Entity.Type", "PersonAccount" }, { "Group.Type", "Group" }, { "UID.Field", "uid" } };
        for (String[] setting : directory) {
            catalog.append("<property name='ActionManager.VMM.").append(setting[0]).append("' value='").append(setting[1]).append("'/>");
        }
        Files.writeString(dir.resolve("catalog.xml"), catalog.append("</" + ns + "propertyList></" + ns + "ActionManagerImporter>"));
        Properties move = new Properties();
        move.setProperty("ActionManager.from.type", "XML");
        move.setProperty("ActionManager.from.XmlFilename", dir.resolve("catalog.xml").toString());
        move.setProperty("ActionManager.from.moveGlobalConfig", "true");
        move.setProperty("ActionManager.to.type", "DB_LAYER");
        // Moves the global configuration from the XML file into the database layer, so the
        // directory settings are in place before the handler forwards.
        new Importer().move(move);

        // A known user gets no error entry, while an unknown id gets the invalid-user message.
        assertEquals(null, forward("bob").get("error"));
        assertEquals("The user ID is not valid.", forward("nobody").get("error"));
        // The DN takes the form uid=<id>,o=defaultWIMFileBasedRealm; an unknown id gives null.
        assertEquals("uid=bob,o=defaultWIMFileBasedRealm", FineGrainedSecurityUtility.getUserDN("bob"));
        assertNull(FineGrainedSecurityUtility.getUserDN("nobody"));
    }

    /** The answer to ann's forwarding of no alert to the user. */
    private static JSONObject forward(String user) throws Exception {
        // Sent as the first configured user with an empty IDS list, so the answer turns on the
        // target user id rather than on any alert.
        JSONObject request = new JSONObject();
        request.put("requestUri", "/rest/bpm/monitor/alerts/dashboardalerts");
        request.put("userID", "ann");
        JSONObject payload = new JSONObject();
        payload.put("User ID", user);
        payload.put("IDS", new JSONArray());
        request.put("payload", payload);
        return new AlertHandler().create(request);
    }
}
