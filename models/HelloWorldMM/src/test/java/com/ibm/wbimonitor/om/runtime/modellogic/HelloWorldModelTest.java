/*
 * Runs the HelloWorld model's event logic directly, without a server. A Derby in-memory database
 * is built from the shipped metadata and model DDL and bound under the monitor database's JNDI
 * name through MemoryContext. Events are then handed to EventDelivery.handle with a properties
 * config naming the model and its version. One test sends ENTRY and then EXIT for one process
 * instance and checks the state column and the row count. The other pins the default time zone
 * while an event is processed and checks the creation day. Both tests share the static database
 * and config, so rows written by one are visible to the other.
 */
package com.ibm.wbimonitor.om.runtime.modellogic;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;
import java.util.TimeZone;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.derby.jdbc.EmbeddedDataSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.PropertiesConfig;
import com.ibm.ws.launcher.MemoryContext;

/**
 * A process event of the HelloWorld sample model (legacy engine), handed to the model's event delivery bean as the
 * moderator's consumers hand it on, creates the process instance in the model's table (ddl shipped with the model); the
 * next event of the same process updates that instance.
 */
class HelloWorldModelTest {

    private static final String TABLE = "HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000";
    private static EmbeddedDataSource db;
    private static PropertiesConfig config;

    @BeforeAll
    static void deployModel() throws Exception {
        // Derby's memory: database name keeps the data in memory only, and
        // setCreateDatabase("create") makes the database on the first connection. This static
        // source is shared by both tests.
        db = new EmbeddedDataSource();
        db.setDatabaseName("memory:helloworld");
        db.setCreateDatabase("create");
        // the monitor schema with the functions the model's views call, then the model's DDL with that schema for $SCHEMA$
        for (String script : new String[] { "/ddl/monitor-metadata.sql", "/ddl/HelloWorldMM.sql" }) {
            // The stream, connection and statement are closed after each script, so each script
            // runs on its own connection, and the metadata script has finished before the model
            // DDL starts.
            try (InputStream in = HelloWorldModelTest.class.getResourceAsStream(script);
                    Connection c = db.getConnection(); Statement st = c.createStatement()) {
                // $SCHEMA$ becomes MONITOR, each -- comment is cut to the end of its line, and the
                // text is split at semicolons. Example: "CREATE TABLE A (X INT); -- note" yields
                // "CREATE TABLE A (X INT)" and a blank piece, which the check below skips.
                for (String sql : new String(in.readAllBytes(), UTF_8).replace("$SCHEMA$", "MONITOR").replaceAll("--.*", "").split(";")) {
                    if (!sql.isBlank()) {
                        st.execute(sql);
                    }
                }
            }
        }
        // The initial context factory is a system property, so it must be set before the first
        // InitialContext is made. Every InitialContext created afterwards in this JVM uses
        // MemoryContext, which is how the data source bound next becomes visible.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, MemoryContext.class.getName());
        // The data source is bound under the same name the deployment test looks up for the
        // monitor database.
        new InitialContext().rebind("jdbc/wbm/MonitorDatabase", db);
        Properties properties = new Properties();
        properties.setProperty("MODEL_ID", "HelloWorldMM");
        properties.setProperty("MODEL_Version", "20080121000000");
        // The config names only the model id and its version; EventDelivery receives it with each
        // event.
        config = new PropertiesConfig();
        config.set(properties);
    }

    @Test
    void entryEventCreatesTheProcessInstanceAndLaterEventsUpdateIt() throws Exception {
        // The ENTRY event must create the row, since the state column is read straight after it.
        deliver("ENTRY", "21000", "_PI:4711", "STATE_RUNNING");
        assertEquals("STATE_RUNNING", column("M_HELLOWORLDPROCESS_STATE", "_PI:4711"));
        // The EXIT event for the same process instance id changes the state of the row the ENTRY
        // event created.
        deliver("EXIT", "21004", "_PI:4711", "STATE_FINISHED");
        assertEquals("STATE_FINISHED", column("M_HELLOWORLDPROCESS_STATE", "_PI:4711"));
        try (Connection c = db.getConnection(); Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM " + TABLE)) {
            rs.next();
            // The count covers the whole table, not just this instance, which is why the other
            // test deletes its own row: whichever test runs first, exactly one row is left here.
            assertEquals(1, rs.getInt(1));
        }
    }

    @Test
    void aProcessStartedJustBeforeLocalMidnightIsFiledUnderTheServersLocalDay() throws Exception {
        // The previous default is saved so the finally block can put it back even if delivery
        // fails.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            // 23:30 UTC is 00:30 of the following day in Berlin (UTC+1 in winter). A creation day
            // taken in the server's local zone therefore falls on the next calendar day, which the
            // assertion below expects.
            deliver("ENTRY", "21000", "_PI:4712", "STATE_RUNNING", "2008-01-21T23:30:00Z");
        } finally {
            TimeZone.setDefault(zone);
        }
        // The day is read after the default zone has been restored, so the check is on the value
        // stored during processing.
        assertEquals("2008-01-22", column("AB_CREATION_TIME", "_PI:4712"));
        try (Connection c = db.getConnection(); Statement st = c.createStatement()) {
            // Removing the row keeps the other test's whole-table count at one.
            st.execute("DELETE FROM " + TABLE + " WHERE M_HELLOWORLDPROCESS_INSTANCD = '_PI:4712'");
        }
    }

    /**
     * Default creation time for events whose local day does not matter to the test.
     */
    private static void deliver(String nature, String code, String processInstance, String state) throws Exception {
        deliver(nature, code, processInstance, state, "2008-01-21T10:00:00Z");
    }

    private static void deliver(String nature, String code, String processInstance, String state, String creationTime) throws Exception {
        // Unlike the deployment test, every event here uses the cbe: prefix. nanoTime gives each
        // event its own globalInstanceId.
        String event = "<cbe:CommonBaseEvents xmlns:cbe=\"http://www.ibm.com/AC/commonbaseevent1_0_1\""
            + " xmlns:wbi=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1\""
            + " xmlns:bpc=\"http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0\">"
            + "<cbe:CommonBaseEvent globalInstanceId=\"E" + System.nanoTime() + "\" creationTime=\"" + creationTime + "\""
            + " extensionName=\"BPC.BFM.PROCESS.STATUS\" version=\"1.0.1\"><wbi:event>"
            + "<wbi:eventHeaderData><wbi:ECSCurrentID>" + processInstance + "</wbi:ECSCurrentID></wbi:eventHeaderData>"
            + "<wbi:eventPointData><wbi:eventNature>" + nature + "</wbi:eventNature><bpc:BPCEventCode>" + code + "</bpc:BPCEventCode>"
            + "<bpc:processTemplateName>HelloWorldProcess</bpc:processTemplateName>"
            + "<bpc:processTemplateValidFrom>Tue 2007-11-06 15:16:03.000</bpc:processTemplateValidFrom>"
            + "<bpc:processInstanceExecutionState>" + state + "</bpc:processInstanceExecutionState></wbi:eventPointData>"
            + "</wbi:event></cbe:CommonBaseEvent></cbe:CommonBaseEvents>";
        // Each event gets a new EventDelivery and the shared config. The result's toString becomes
        // the failure message when processing did not succeed.
        EventProcessingResult result = new EventDelivery().handle(event, config);
        assertTrue(result.wasSuccessfullyProcessed(), result.toString());
    }

    private static String column(String name, String processInstance) throws Exception {
        try (Connection c = db.getConnection(); Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("SELECT " + name + " FROM " + TABLE + " WHERE M_HELLOWORLDPROCESS_INSTANCD = '" + processInstance + "'")) {
            // With no matching row, next() returns false and getString then throws SQLException,
            // so the test fails rather than getting null.
            rs.next();
            return rs.getString(1);
        }
    }
}
