/*
 * Starts an in-process server with only the HelloWorldMM model deployed against an in-memory
 * database. It sends two process status events through the monitor emitter and polls the model's
 * table until the process instance reaches the finished state. The first event uses unprefixed
 * event elements and the second the cbe: prefix, so both document forms must reach the same
 * instance row. The system properties set before the start choose the port, the database and the
 * model, and the finally block stops the server whatever the outcome.
 */
package com.ibm.wbimonitor.om.runtime.modellogic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;
import java.util.List;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;
import org.junit.jupiter.api.Test;

import com.ibm.events.emitter.Emitter;
import com.ibm.events.emitter.EmitterFactory;

import com.ibm.ws.launcher.ServerLauncher;

/**
 * The server start deploys the HelloWorld model with its moderator; process events sent to the event service, which
 * distributes them to the monitor queue through the model's event group, create the process instance and then update it;
 * an event read from a document that writes the event namespace with a prefix (cbe:) reaches it as well.
 */
class HelloWorldDeploymentTest {

    @Test
    void eventsOnTheMonitorQueueCreateAndUpdateTheProcessInstance() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:helloworlddeployment");
        System.setProperty("models", "HelloWorldMM");
        System.setProperty("model.HelloWorldMM.path", "target/classes");
        ServerLauncher server = new ServerLauncher();
        try {
            // The start returns the launcher's startup messages. The deployment line names the
            // model and its HELLOWORLDMM schema, and the whole list is printed if that line is
            // missing.
            List<String> started = server.start();
            assertTrue(started.contains("model application HelloWorldMM deployed, schema HELLOWORLDMM"), started.toString());
            InitialContext context = new InitialContext();
            // Events go in through the emitter found under the monitor's emitter-factory name, not
            // straight to the model. The path through the event service and the monitor queue is
            // therefore part of what is tested.
            Emitter emitter = ((EmitterFactory) context.lookup("com/ibm/monitor/MonitorEmitterFactory")).getEmitter();
            // eventsFromCanonicalXMLDoc parses a document into an event array; each document here
            // holds one event, so index 0 is that event. ENTRY is sent before EXIT, and the two
            // documents differ only in whether the event elements carry the cbe: prefix.
            emitter.sendEvent(EventFormatter.eventsFromCanonicalXMLDoc(event("", "ENTRY", "21000", "STATE_RUNNING"))[0]);
            emitter.sendEvent(EventFormatter.eventsFromCanonicalXMLDoc(event("cbe:", "EXIT", "21004", "STATE_FINISHED"))[0]);
            DataSource db = (DataSource) context.lookup("jdbc/wbm/MonitorDatabase");
            String state = null;
            // Delivery runs apart from this thread, so the query repeats every 200 ms for at most
            // 30 s, until the state column reads STATE_FINISHED. After a timeout, the last value
            // read fails the assertion below.
            for (long end = System.currentTimeMillis() + 30000; !"STATE_FINISHED".equals(state) && System.currentTimeMillis() < end; Thread.sleep(200)) {
                try (java.sql.Connection c = db.getConnection(); ResultSet rs = c.createStatement().executeQuery(
                        "SELECT COUNT(*), MAX(M_HELLOWORLDPROCESS_STATE) FROM HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 WHERE M_HELLOWORLDPROCESS_INSTANCD = '_PI:90A'")) {
                    rs.next();
                    // Before any row exists, MAX returns SQL NULL, so state stays null and the
                    // loop goes on.
                    state = rs.getString(2);
                    // At most one row on every pass shows that the EXIT event updated the instance
                    // the ENTRY event created, rather than adding a second row.
                    assertTrue(rs.getInt(1) <= 1);
                }
            }
            assertEquals("STATE_FINISHED", state);
        } finally {
            server.stop();
            System.clearProperty("models");
        }
    }

    /** A process status event in a document whose event elements have the prefix given (or none). */
    private static String event(String prefix, String nature, String code, String state) {
        // With prefix "cbe:", the declaration becomes xmlns:cbe (the prefix without its colon) and
        // the root is written cbe:CommonBaseEvents. With "", it is a plain default xmlns
        // declaration on unprefixed elements, so both forms put the elements in the same
        // namespace. nanoTime gives each event a globalInstanceId of its own.
        return "<" + prefix + "CommonBaseEvents xmlns" + (prefix.isEmpty() ? "" : ":" + prefix.substring(0, prefix.length() - 1))
            + "=\"http://www.ibm.com/AC/commonbaseevent1_0_1\""
            + " xmlns:wbi=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1\""
            + " xmlns:bpc=\"http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0\">"
            + "<" + prefix + "CommonBaseEvent globalInstanceId=\"E" + System.nanoTime() + "\" creationTime=\"2008-01-21T10:00:00Z\""
            + " extensionName=\"BPC.BFM.PROCESS.STATUS\" version=\"1.0.1\"><wbi:event>"
            + "<wbi:eventHeaderData><wbi:ECSCurrentID>_PI:90A</wbi:ECSCurrentID></wbi:eventHeaderData>"
            + "<wbi:eventPointData><wbi:eventNature>" + nature + "</wbi:eventNature><bpc:BPCEventCode>" + code + "</bpc:BPCEventCode>"
            + "<bpc:processTemplateName>HelloWorldProcess</bpc:processTemplateName>"
            + "<bpc:processTemplateValidFrom>Tue 2007-11-06 15:16:03.000</bpc:processTemplateValidFrom>"
            + "<bpc:processInstanceExecutionState>" + state + "</bpc:processInstanceExecutionState></wbi:eventPointData>"
            + "</wbi:event></" + prefix + "CommonBaseEvent></" + prefix + "CommonBaseEvents>";
    }
}
