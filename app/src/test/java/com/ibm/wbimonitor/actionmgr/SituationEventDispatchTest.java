/*
 * Sends a situation event through the launched server's own path to the actions. Before the launch
 * it fills an in-memory Derby database with the catalog tables, binds it in the in-memory JNDI
 * context and imports an XML catalog. It then starts ServerLauncher on the same database name and
 * emits a business situation event with MCEventEmitter.sendEvent. It checks the e-mail at the SMTP
 * listener and then, after the server stops, the stored alert. The catalog helpers and receive
 * come from ActionManagerTest.
 */
package com.ibm.wbimonitor.actionmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import java.net.ServerSocket;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.derby.jdbc.EmbeddedDataSource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.bpm.def.spi.EventPointKey;
import com.ibm.wbimonitor.actionmgr.importer.Importer;
import com.ibm.wbimonitor.actionmgr.service.ManageDashboardAlerts;
import com.ibm.wbimonitor.server.modellogic.DefEvent;
import com.ibm.wbimonitor.server.modellogic.MCEventEmitter;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * From the start: a business situation event that a model emits through the event framework goes to the event
 * service, whose action services' event group hands it to the dispatcher bound to the group's queue; the bound actions
 * send the e-mail and store the alert.
 */
class SituationEventDispatchTest {

    private static final String NS = "ActionManagerImporter:";

    @Test
    void situationEventOfAModelReachesTheDispatcher(@TempDir Path dir) throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.ws.launcher.MemoryContext");
        EmbeddedDataSource ds = new EmbeddedDataSource();
        // The launcher is given this same database name below, so it opens the database that this
        // test fills.
        ds.setDatabaseName("memory:actionmgr-start");
        ds.setCreateDatabase("create");
        try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
            // Only the metadata and catalog scripts are run here.
            for (String script : new String[] {"/ddl/monitor-metadata.sql", "/ddl/actionmanager-catalog.sql"}) {
                try (InputStream in = getClass().getResourceAsStream(script)) {
                    for (String sql : new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().split(";")) {
                        if (!sql.trim().isEmpty()) {
                            st.execute(sql);
                        }
                    }
                }
            }
        }
        // Bound before the launcher starts, so a lookup under this name finds the filled database.
        new InitialContext().rebind("jdbc/wbm/MonitorDatabase", ds);
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:actionmgr-start");
        try (ServerSocket smtp = new ServerSocket(0)) {
            Files.writeString(dir.resolve("catalog.xml"), "<" + NS + "ActionManagerImporter><" + NS + "propertyList>"
                + "<property name='ActionManager.SMTP.Host' value='localhost'/>"
                + "<property name='ActionManager.SMTP.Port' value='" + smtp.getLocalPort() + "'/></" + NS + "propertyList>"
                + "<" + NS + "templateList>" + ActionManagerTest.template("t1", "1001", "ops@example.com", "EMAIL")
                + ActionManagerTest.template("t2", "1002", "alice", "UID") + "</" + NS + "templateList><" + NS + "actionList>"
                + ActionManagerTest.action("a1", "1001", "t1") + ActionManagerTest.action("a2", "1002", "t2") + "</" + NS + "actionList><"
                + NS + "situationEventBindingList><" + NS + "situationEventBinding id='s1' eventName='LateOrder'>"
                + "<" + NS + "actionReference id='b1' actionid='a1' etamid='s1' name='mail'/>"
                + "<" + NS + "actionReference id='b2' actionid='a2' etamid='s1' name='alert'/>"
                + "</" + NS + "situationEventBinding></" + NS + "situationEventBindingList></" + NS + "ActionManagerImporter>");
            Properties move = new Properties();
            move.setProperty("ActionManager.from.type", "XML");
            move.setProperty("ActionManager.from.XmlFilename", dir.resolve("catalog.xml").toString());
            move.setProperty("ActionManager.from.moveGlobalConfig", "true");
            move.setProperty("ActionManager.to.type", "DB_LAYER");
            // The import runs before the server starts, so the bindings and SMTP settings are
            // already in the database when it comes up.
            new Importer().move(move);

            ServerLauncher server = new ServerLauncher();
            try {
                server.start();
                // Accepting starts before the event is emitted, because the mail client waits for
                // the greeting.
                CompletableFuture<String> mail = CompletableFuture.supplyAsync(() -> ActionManagerTest.receive(smtp));
                // The event point key names model OrderModel, its version, a monitoring context
                // and the LateOrder situation. The event carries the CBE namespace and OrderId
                // order-7, which fills the template subject.
                MCEventEmitter.sendEvent(new DefEvent(new EventPointKey("OrderModel", "20240502", "BusinessMonitorContext", "ctx1",
                    "BusinessSituation", "LateOrder", "MonitorErrorOutboundEvent"),
                    "<CommonBaseEvent xmlns='http://www.ibm.com/AC/commonbaseevent1_0_1' creationTime='2024-05-02T12:00:00.000Z' version='1.0.1'>"
                    + "<extendedDataElements name='BusinessSituationName' type='string'><values>LateOrder</values></extendedDataElements>"
                    + "<extendedDataElements name='OrderId' type='string'><values>order-7</values></extendedDataElements>"
                    + "<sourceComponentId component='c' componentIdType='Application' location='h' locationType='Hostname'"
                    + " subComponent='s' componentType='t'/><situation categoryName='ReportSituation'><situationType/></situation>"
                    + "</CommonBaseEvent>"), Logger.getLogger("test"), "test");

                // Waits at most 30 seconds. A timeout fails the test.
                String received = mail.get(30, TimeUnit.SECONDS);
                assertTrue(received.contains("RCPT TO:<ops@example.com>") && received.contains("Order order-7 is late"), received);
                // the alert handler may store the dashboard alert after the mail went out: wait for it before the stop
                for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                        && ManageDashboardAlerts.INSTANCE.list("alice", 1, 10, null, true, new Integer[1]).isEmpty(); ) {
                    Thread.sleep(200);
                }
            } finally {
                // Stops the server in finally, even when an assertion above fails.
                server.stop();
            }
        }
        // Read after the stop: the alert must have been stored for alice with the subject filled
        // from the event.
        assertEquals("Order order-7 is late",
            ManageDashboardAlerts.INSTANCE.list("alice", 1, 10, null, true, new Integer[1]).get(0).getAlertSubject());
    }
}
