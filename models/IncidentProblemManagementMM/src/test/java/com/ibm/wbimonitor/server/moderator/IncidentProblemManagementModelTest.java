/*
 * Deploys the model's DDL into an in-memory Derby database, binds it in a memory JNDI context and
 * builds an EventDelivery whose reference holder is a dynamic proxy, then drives it with
 * hand-built event XML. The database and delivery are static and shared, so the PI-1 row written
 * by one test stays for the rest of the class. The retry test builds its own delivery with
 * stricter settings, and the last test needs no delivery at all.
 */
package com.ibm.wbimonitor.server.moderator;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.derby.jdbc.EmbeddedDataSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.base.RoutingPartitionDeterminer;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.PropertiesConfig;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResult;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;
import com.ibm.wbimonitor.server.moderator.util.ModelLogicEventMetadataImpl;
import com.ibm.wbimonitor.server.moderator.util.ModeratorEventMetadataJMSImpl;
import com.ibm.wbimonitor.server.moderator.util.ModeratorEventParserFactory;
import com.ibm.wbimonitor.server.moderator.util.ModeratorReferenceHolder;
import com.ibm.ws.launcher.MemoryContext;

/**
 * The incident and problem management model's process events, handed by the moderator's event delivery to the
 * model's generated logic, create a trouble ticket's instance, update it from its activities and terminate it when the process is terminated.
 */
class IncidentProblemManagementModelTest {

    /**
     * The monitoring context table that column() queries; its schema and name must match what the
     * model's DDL script creates, or every lookup fails with an SQL error.
     */
    private static final String TABLE = "INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710";
    private static EmbeddedDataSource db;
    private static EventDelivery delivery;

    @BeforeAll
    static void deployModel() throws Exception {
        // The memory: prefix keeps the database inside this JVM, and create makes Derby create it
        // on the first connection, so each run starts from an empty schema.
        db = new EmbeddedDataSource();
        db.setDatabaseName("memory:incidents");
        db.setCreateDatabase("create");
        // the monitor schema with the functions the model's views call, then the model's DDL with that schema for $SCHEMA$
        for (String script : new String[] { "/ddl/monitor-metadata.sql", "/ddl/IncidentProblemManagementMM.sql" }) {
            // Each script is loaded from the test classpath; a missing resource gives a null
            // stream, and in.readAllBytes() then throws NullPointerException before any statement
            // runs.
            try (InputStream in = IncidentProblemManagementModelTest.class.getResourceAsStream(script);
                    Connection c = db.getConnection(); Statement st = c.createStatement()) {
                // Scripts are split naively: line comments are removed first, so a ';' inside a
                // comment cannot split a statement; then the text is cut at every ';', so no
                // statement may hold ';' or '--' inside a string literal. For example 'CREATE
                // TABLE T (A INT); -- done' becomes 'CREATE TABLE T (A INT)' and a blank piece.
                for (String sql : new String(in.readAllBytes(), UTF_8).replace("$SCHEMA$", "MONITOR").replaceAll("--.*", "").split(";")) {
                    // Blank pieces, such as the text after the last ';', are skipped rather than
                    // executed as empty statements.
                    if (!sql.isBlank()) {
                        st.execute(sql);
                    }
                }
            }
        }
        // Points every later new InitialContext() at the in-memory context so the name bound next
        // resolves inside this JVM; the setting is process-wide.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, MemoryContext.class.getName());
        new InitialContext().rebind("jdbc/wbm/MonitorDatabase", db);
        Properties properties = new Properties();
        properties.setProperty("MODEL_ID", "IncidentProblemManagementMM");
        properties.setProperty("MODEL_Version", "20091109201710");
        PropertiesConfig config = new PropertiesConfig();
        config.set(properties);
        // The proxy answers only getModeratorDatasource, getConfig and getOperationalRange; every
        // other holder method returns null, so the delivery must need nothing else from the
        // holder.
        delivery = new EventDelivery((ModeratorReferenceHolder) Proxy.newProxyInstance(ModeratorReferenceHolder.class.getClassLoader(),
            new Class<?>[] { ModeratorReferenceHolder.class }, (p, m, a) -> m.getName().equals("getModeratorDatasource") ? db
                : m.getName().equals("getConfig") ? config : m.getName().equals("getOperationalRange") ? RoutingPartitionDeterminer.FULL_RANGE : null));
    }

    @Test
    void processEventsOpenATroubleTicketTrackItsActivitiesAndOnlyTheTerminatedEventEndsIt() throws Exception {
        // A process event with code 21000 and no parent id; the assertions after it show that it
        // creates the row keyed by PI-1, still open with termination year 9999.
        deliver("ENTRY", "<bpc:BPCEventCode>21000</bpc:BPCEventCode>", "PI-1", null);
        assertEquals("PI-1", column("M_NCDNTPRBLMMNGMNTPRCSSNSTNC", "PI-1"));
        assertEquals("9999", column("YEAR(TERMINATION_TIME)", "PI-1"));
        // An activity event whose own id is A-1 and whose parent is PI-1 updates PI-1's row, where
        // its ENTRY nature lands in M_DETECT_TROUBLE_PROCESS.
        deliver("ENTRY", "<bpc:bpelId>-976703315</bpc:bpelId>", "A-1", "PI-1");
        assertEquals("ENTRY", column("M_DETECT_TROUBLE_PROCESS", "PI-1"));
        // An EXIT event with code 21004 must leave the instance open, so the termination year is
        // still 9999 afterwards.
        deliver("EXIT", "<bpc:BPCEventCode>21004</bpc:BPCEventCode>", "PI-1", null);
        assertEquals("9999", column("YEAR(TERMINATION_TIME)", "PI-1"));
        // Only the TERMINATED event with code 21005 sets a real termination time, and COUNT(*)
        // shows it changed the one existing row instead of adding another.
        deliver("TERMINATED", "<bpc:BPCEventCode>21005</bpc:BPCEventCode>", "PI-1", null);
        assertEquals("1", column("COUNT(*)", "PI-1"));
        assertNotEquals("9999", column("YEAR(TERMINATION_TIME)", "PI-1"));
    }

    @Test
    void anAssignmentThatFoundNoTroubleFixAfterItsRetriesFollowsTheRetriesExceededSetting() throws Exception {
        Properties properties = new Properties();
        properties.setProperty("MODEL_ID", "IncidentProblemManagementMM");
        properties.setProperty("MODEL_Version", "20091109201710");
        properties.setProperty("MODEL_ProcessingStrategy", "SerialMT");
        // With FAIL as the retries-exceeded behavior, the assertion below expects the result to
        // carry NoCorrelationMatchRetriesExceededException; EH_SendCBEOnError=false keeps the
        // error path from emitting an event.
        properties.setProperty("EH_NoCorrelationMatchRetriesExceededBehavior", "FAIL");
        properties.setProperty("EH_SendCBEOnError", "false");
        PropertiesConfig config = new PropertiesConfig();
        config.set(properties);
        EventDelivery retrying = new EventDelivery((ModeratorReferenceHolder) Proxy.newProxyInstance(ModeratorReferenceHolder.class.getClassLoader(),
            new Class<?>[] { ModeratorReferenceHolder.class }, (p, m, a) -> m.getName().equals("getModeratorDatasource") ? db
                : m.getName().equals("getConfig") ? config : m.getName().equals("getOperationalRange") ? RoutingPartitionDeterminer.FULL_RANGE : null));
        // An ASSIGNED event of FixTroubleProcess for A-9 under parent PI-9; no test creates an
        // instance PI-9, so it has nothing to correlate with.
        byte[] event = ("<cbe:CommonBaseEvents xmlns:cbe=\"http://www.ibm.com/AC/commonbaseevent1_0_1\""
            + " xmlns:wbi=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1\" xmlns:bpc=\"http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0\">"
            + "<cbe:CommonBaseEvent globalInstanceId=\"E" + System.nanoTime() + "\" creationTime=\"2009-11-10T10:00:00Z\" version=\"1.0.1\">"
            + "<wbi:event><wbi:eventHeaderData><wbi:ECSCurrentID>A-9</wbi:ECSCurrentID><wbi:ECSParentID>PI-9</wbi:ECSParentID></wbi:eventHeaderData>"
            + "<wbi:eventPointData><wbi:eventNature>ASSIGNED</wbi:eventNature><bpc:bpelId>196423020</bpc:bpelId>"
            + "<bpc:processTemplateName>FixTroubleProcess</bpc:processTemplateName>"
            + "<bpc:processTemplateValidFrom>Thu 2009-10-22 16:36:08.000</bpc:processTemplateValidFrom></wbi:eventPointData>"
            + "</wbi:event></cbe:CommonBaseEvent></cbe:CommonBaseEvents>").getBytes(UTF_8);
        // The metadata is loaded with four recorded no-correlation-match retries, so the delivery
        // sees an event that has already been retried four times.
        ModelLogicEventMetadataImpl retried = new ModelLogicEventMetadataImpl();
        for (int retry = 0; retry < 4; retry++) {
            retried.sufferedNoCorrelationMatchRetry();
        }
        EventProcessingResult result = retrying.handle(new AnnotatedEvent(event, ModeratorEventParserFactory.getInstance().createEventParser(event),
            new ModeratorEventMetadataJMSImpl(), retried));
        // result.toString() is the failure message, so a failing run shows the whole processing
        // result.
        assertTrue(result.getException() instanceof NoCorrelationMatchRetriesExceededException, result.toString());
    }

    @Test
    void markingAFailedInstanceWhileTheDatabaseIsUnreachableFailsWithTheDatabaseErrorInEveryContext() throws Exception {
        // No create attribute is set, so Derby refuses every connection to this nonexistent memory
        // database with an SQLException.
        EmbeddedDataSource unreachable = new EmbeddedDataSource();
        unreachable.setDatabaseName("memory:no-such-database");
        // Each entry the model reports interest in is checked; an empty collection would let the
        // test pass without checking anything.
        for (AbstractHierarchyEntry entry : new com.ibm.wbimonitor.MonitoringModel(unreachable).getInterestedEventEntries()) {
            // The SQLException must come back wrapped in OMRuntimeException as its direct cause.
            OMRuntimeException e = assertThrows(OMRuntimeException.class, () -> entry.setErrorStatusForHiid(true, "PI-2"));
            assertTrue(e.getCause() instanceof SQLException, entry + ": " + e);
        }
    }

    /** A BPEL process or activity event of the model's process template, as the process server emits it. */
    private static void deliver(String nature, String pointData, String current, String parent) throws Exception {
        // globalInstanceId gets System.nanoTime() so successive events carry distinct ids; the
        // parent element is left out when parent is null, which is how the process-level events
        // are built.
        byte[] event = ("<cbe:CommonBaseEvents xmlns:cbe=\"http://www.ibm.com/AC/commonbaseevent1_0_1\""
            + " xmlns:wbi=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1\" xmlns:bpc=\"http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0\">"
            + "<cbe:CommonBaseEvent globalInstanceId=\"E" + System.nanoTime() + "\" creationTime=\"2009-11-10T10:00:00Z\" version=\"1.0.1\">"
            + "<wbi:event><wbi:eventHeaderData><wbi:ECSCurrentID>" + current + "</wbi:ECSCurrentID>"
            + (parent == null ? "" : "<wbi:ECSParentID>" + parent + "</wbi:ECSParentID>") + "</wbi:eventHeaderData>"
            + "<wbi:eventPointData><wbi:eventNature>" + nature + "</wbi:eventNature>" + pointData
            + "<bpc:processTemplateName>IncidentProblemManagementProcess</bpc:processTemplateName>"
            + "<bpc:processTemplateValidFrom>Wed 2009-10-21 07:41:43.000</bpc:processTemplateValidFrom></wbi:eventPointData>"
            + "</wbi:event></cbe:CommonBaseEvent></cbe:CommonBaseEvents>").getBytes(UTF_8);
        // A fresh ModelLogicEventMetadataImpl means no retries are recorded for the event.
        EventProcessingResult result = delivery.handle(new AnnotatedEvent(event, ModeratorEventParserFactory.getInstance().createEventParser(event),
            new ModeratorEventMetadataJMSImpl(), new ModelLogicEventMetadataImpl()));
        // Only a forced rollback fails the delivery here; everything else is checked afterwards
        // through the table.
        assertFalse(result.isForceRollback(), result.toString());
    }

    /**
     * name is pasted into the SQL, so it may be any column or expression such as COUNT(*) or
     * YEAR(TERMINATION_TIME); only the process instance is bound as a parameter.
     */
    private static String column(String name, String processInstance) throws Exception {
        try (Connection c = db.getConnection();
                PreparedStatement st = c.prepareStatement("SELECT " + name + " FROM " + TABLE + " WHERE M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?")) {
            st.setString(1, processInstance);
            try (ResultSet rs = st.executeQuery()) {
                // The result of next() is ignored: with no matching row getString throws
                // SQLException, while COUNT(*) always yields one row.
                rs.next();
                return rs.getString(1);
            }
        }
    }
}
