/*
 * Runs the action manager in-process without the launcher. The DDL scripts build an in-memory
 * Derby database, which is bound in the in-memory JNDI context. The Importer moves an XML catalog
 * into the database, StartupBean starts, and a hand-built JMS text message goes straight to
 * AgentDispatcher.onMessage. A local ServerSocket, answered by receive, takes the e-mail, and the
 * alert is read back through ManageDashboardAlerts and SQL before the catalog is exported. The
 * template, action and receive helpers are also used by SituationEventDispatchTest.
 */
package com.ibm.wbimonitor.actionmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.apache.derby.jdbc.EmbeddedDataSource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.events.notification.NotificationHelperFactory;
import com.ibm.wbimonitor.actionmgr.importer.Importer;
import com.ibm.wbimonitor.actionmgr.service.ManageDashboardAlerts;
import com.ibm.wbimonitor.actionmgr.service.types.DashboardAlertInfoShort;

/**
 * A catalog imported from XML binds a situation to an e-mail and an alert action; after the
 * start, the situation event given to the dispatcher sends the e-mail to a local SMTP listener and
 * stores the alert; the catalog exports back to XML.
 */
class ActionManagerTest {

    /**
     * Prefix written in front of every catalog element name except property.
     */
    private static final String NS = "ActionManagerImporter:";

    @Test
    void situationEventRunsTheBoundActions(@TempDir Path dir) throws Exception {
        // With MemoryContext as the factory, each new InitialContext in this test resolves to the
        // launcher's in-memory context.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.ws.launcher.MemoryContext");
        EmbeddedDataSource ds = new EmbeddedDataSource();
        // A "memory:" name is a Derby in-memory database, and "create" makes it on the first
        // connection.
        ds.setDatabaseName("memory:actionmgr");
        ds.setCreateDatabase("create");
        try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
            for (String script : new String[] {"/ddl/monitor-metadata.sql", "/ddl/actionmanager-catalog.sql", "/ddl/repository.sql",
                    "/ddl/dashboard-alerts.sql"}) {
                try (InputStream in = getClass().getResourceAsStream(script)) {
                    // The "\A" delimiter makes next() return the whole script, and splitting on
                    // ';' gives one statement per piece. The blank piece after the last ';' is
                    // skipped below.
                    for (String sql : new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().split(";")) {
                        if (!sql.trim().isEmpty()) {
                            st.execute(sql);
                        }
                    }
                }
            }
        }
        // rebind replaces an existing binding instead of failing when the name is already bound.
        new InitialContext().rebind("jdbc/wbm/MonitorDatabase", ds);
        new InitialContext().rebind("com/ibm/events/NotificationHelperFactory", new NotificationHelperFactory());

        // A free port is chosen and written into the catalog's SMTP port property, so the e-mail
        // action connects to this listener.
        try (ServerSocket smtp = new ServerSocket(0)) {
            Files.writeString(dir.resolve("catalog.xml"), "<" + NS + "ActionManagerImporter><" + NS + "propertyList>"
                + "<property name='ActionManager.SMTP.Host' value='localhost'/>"
                + "<property name='ActionManager.SMTP.Port' value='" + smtp.getLocalPort() + "'/></" + NS + "propertyList>"
                + "<" + NS + "templateList>" + template("t1", "1001", "ops@example.com", "EMAIL") + template("t2", "1002", "alice", "UID")
                + "</" + NS + "templateList><" + NS + "actionList>" + action("a1", "1001", "t1") + action("a2", "1002", "t2")
                + "</" + NS + "actionList><" + NS + "situationEventBindingList><" + NS + "situationEventBinding id='s1' eventName='LateOrder'>"
                + "<" + NS + "actionReference id='b1' actionid='a1' etamid='s1' name='mail'/>"
                + "<" + NS + "actionReference id='b2' actionid='a2' etamid='s1' name='alert'/>"
                + "</" + NS + "situationEventBinding></" + NS + "situationEventBindingList></" + NS + "ActionManagerImporter>");
            // Moves from the XML file to the database layer. moveGlobalConfig asks for the
            // property list, which holds the SMTP host and port, to be moved as well.
            Properties move = new Properties();
            move.setProperty("ActionManager.from.type", "XML");
            move.setProperty("ActionManager.from.XmlFilename", dir.resolve("catalog.xml").toString());
            move.setProperty("ActionManager.from.moveGlobalConfig", "true");
            move.setProperty("ActionManager.to.type", "DB_LAYER");
            new Importer().move(move);

            assertTrue(new StartupBean().start());
            // The listener must be accepting before onMessage runs, because the mail client waits
            // for the 220 greeting that receive sends.
            CompletableFuture<String> mail = CompletableFuture.supplyAsync(() -> receive(smtp));
            AgentDispatcher dispatcher = new AgentDispatcher();
            // ejbCreate is called by hand before the first message.
            dispatcher.ejbCreate();
            ActiveMQTextMessage message = new ActiveMQTextMessage();
            // BusinessSituationName LateOrder selects binding s1. OrderId order-42 fills %OrderId%
            // in both templates, giving "Order order-42 is late".
            message.setText("<CommonBaseEvent creationTime='2024-05-02T12:00:00.000Z' version='1.0.1'>"
                + "<extendedDataElements name='BusinessSituationName' type='string'><values>LateOrder</values></extendedDataElements>"
                + "<extendedDataElements name='OrderId' type='string'><values>order-42</values></extendedDataElements>"
                + "<sourceComponentId component='c' componentIdType='Application' location='h' locationType='Hostname'"
                + " subComponent='s' componentType='t'/><situation categoryName='ReportSituation'><situationType/></situation>"
                + "</CommonBaseEvent>");
            dispatcher.onMessage(message);

            // Waits at most 30 seconds. A timeout throws and fails the test.
            String received = mail.get(30, TimeUnit.SECONDS);
            assertTrue(received.contains("RCPT TO:<ops@example.com>") && received.contains("Order order-42 is late"), received);
        }
        // alice is the UID query of template t2, so the alert action has stored the alert under
        // her.
        List<DashboardAlertInfoShort> alerts = ManageDashboardAlerts.INSTANCE.list("alice", 1, 10, null, true, new Integer[1]);
        assertEquals("Order order-42 is late", alerts.get(0).getAlertSubject());
        // a page past the end, one alert on pages of one, falls back to the last page
        assertEquals("Order order-42 is late",
            ManageDashboardAlerts.INSTANCE.list("alice", 2, 1, null, true, new Integer[1]).get(0).getAlertSubject());
        // the dashboards' alert view reads the same alert from its own table
        try (Connection c = ds.getConnection(); ResultSet rs = c.createStatement().executeQuery(
                "SELECT AMA_USER_ID, AMA_ALERT_SUBJECT, AMA_BUS_SIT_NAME FROM MONITOR.ACTIONMGR_ALERTS")) {
            assertTrue(rs.next());
            // The three columns are joined with single spaces, so one comparison checks user,
            // subject and situation name.
            assertEquals("alice Order order-42 is late LateOrder", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
        }

        // Only the XML target is named here. The check expects the binding's eventName attribute,
        // now written with double quotes.
        Properties export = new Properties();
        export.setProperty("ActionManager.to.XmlFilename", dir.resolve("export.xml").toString());
        export.setProperty("ActionManager.to.overwriteXML", "true");
        new Importer().move(export);
        assertTrue(Files.readString(dir.resolve("export.xml")).contains("eventName=\"LateOrder\""));
    }

    static String template(String id, String type, String query, String queryType) {
        return "<" + NS + "template id='" + id + "' name='" + id + "' type='" + type + "'><" + NS + "propertyList>"
            + "<property name='subject' value='Order %OrderId% is late'/><property name='body' value='Order %OrderId% is late'/>"
            + "<property name='query' value='" + query + "'/><property name='queryType' value='" + queryType + "'/>"
            + "</" + NS + "propertyList></" + NS + "template>";
    }

    /**
     * Links the action id to the handler id twice, in the action's attributes and in its
     * actionHandlerReference, and names the template the action uses.
     */
    static String action(String id, String handler, String template) {
        return "<" + NS + "action id='" + id + "' handlerid='" + handler + "' templateid='" + template + "'><" + NS
            + "actionHandlerReference actionid='" + id + "' handlerid='" + handler + "'/></" + NS + "action>";
    }

    /** Answers one SMTP session on the listener and returns what the client sent. */
    static String receive(ServerSocket server) {
        // Holds every line the client sends, one per line, for the caller to search.
        StringBuilder sent = new StringBuilder();
        try (Socket s = server.accept();
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                PrintWriter out = new PrintWriter(s.getOutputStream(), true)) {
            out.print("220 localhost\r\n");
            out.flush();
            boolean data = false;
            // Ends at QUIT or when the stream closes. The QUIT line itself is not recorded.
            for (String line; (line = in.readLine()) != null && !line.startsWith("QUIT");) {
                sent.append(line).append('\n');
                // Outside the message body, DATA gets "354 go on" and any other command gets "250
                // ok". Inside the body, lines get no reply until the lone "." gets "250 queued".
                String reply = data ? (".".equals(line) ? "250 queued" : null) : line.startsWith("DATA") ? "354 go on" : "250 ok";
                // Trace: "DATA" sets data to true, "Subject: x" leaves it true and gets no reply,
                // and "." sets it back to false.
                data = data ? !".".equals(line) : line.startsWith("DATA");
                if (reply != null) {
                    out.print(reply + "\r\n");
                    out.flush();
                }
            }
            // This line is not flushed here. Closing the writer at the end of the try block
            // flushes it.
            out.print("221 bye\r\n");
        } catch (Exception e) {
            // A socket error becomes part of the returned text, so the caller's assertion message
            // shows it.
            sent.append(e);
        }
        return sent.toString();
    }
}
