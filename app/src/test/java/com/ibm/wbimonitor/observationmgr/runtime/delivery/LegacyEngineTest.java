package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.EventFactoryFactory;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.ibm.wbimonitor.MonitoringModel;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.server.common.MonitoringModelMetadata;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * The legacy engine of a model deployed at the server start, started by EventProcessingBootStrapBean, polls its
 * queue, delivers the event and issues a context id (its id row in WBI.MCI_IDS).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LegacyEngineTest {

    private static final String MODEL = "model.LegacyTestMM.";
    private static final String RUNTIME = "com.ibm.wbimonitor.observationmgr.runtime.";
    private static ServerLauncher server;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:legacyEngine");
        System.setProperty("models", "LegacyTestMM");
        System.setProperty(MODEL + "path", "target/test-classes");
        System.setProperty(MODEL + "packages", "");
        System.setProperty(MODEL + "metadata", LegacyEngineTest.class.getName() + "#metadata");
        System.setProperty(MODEL + "ddl.generators", "");
        System.setProperty(MODEL + "properties", "EH_InDoubtEventsResolutionChecking=false");
        System.setProperty(MODEL + "ejb", "java:comp/env/OMEngineBean=" + RUNTIME + "delivery.OMEngineLocalHomeBase#" + RUNTIME + "delivery.OMEngineBean, "
                + "java:comp/env/ejb/UniqueIdFactory=" + RUNTIME + "MonitorContextIdFactoryLocalHome#" + RUNTIME + "MonitorContextIdFactoryBean, "
                + "java:comp/env/ejb/MciIdBatchGetter=" + RUNTIME + "MciIdBatchGetterLocalHome#" + RUNTIME + "MciIdBatchGetterBean#RequiresNew");
        System.setProperty(MODEL + "cmp", "java:comp/env/ejb/UniqueIdBean=" + RUNTIME + "MonitorContextUniqueIdLocalHome#" + RUNTIME
                + "MonitorContextUniqueIdBean#WBI.MCI_IDS#guid:GUID#nextId:NEXTID");
        System.setProperty(MODEL + "startup", RUNTIME + "delivery.EventProcessingBootStrapBean#ejbCreate+start");
        server = new ServerLauncher();
        server.start();
    }

    @AfterAll
    static void stop() {
        server.stop();
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith(MODEL) || key.equals("models")) {
                System.clearProperty(key);
            }
        }
    }

    /** The test model's metadata, as a model's code generation gives it. */
    public static MonitoringModelMetadata metadata() {
        return new MonitoringModelMetadata() {
            public String getCodegenVersion() {
                return "test";
            }

            public ModelVersionId getModelVersionId() {
                return new ModelVersionId("LegacyTestMM", 20060101000000L);
            }

            public String getBaseTableSchemaName() {
                return "WBI";
            }
        };
    }

    /** The model's event entry got the event with a context id the engine's id factory issued. */
    private static boolean delivered() {
        return MonitoringModel.DELIVERED.stream().anyMatch(e -> e.matches("OrderCreated#\\d+"));
    }

    /** Puts the message on the engine's queue, as the event service's distribution does. */
    private static void send(String message) throws Exception {
        InitialContext ctx = new InitialContext();
        QueueConnection connection = ((QueueConnectionFactory) ctx.lookup("java:comp/env/jms/MonitorQueueFactory")).createQueueConnection();
        QueueSession session = connection.createQueueSession(false, 1);
        session.createSender((Queue) ctx.lookup("java:comp/env/jms/MonitorQueueDestination")).send(session.createTextMessage(message));
        connection.close();
    }

    private static void awaitDelivery() throws InterruptedException {
        for (int i = 0; i < 100 && !delivered(); i++) {
            Thread.sleep(100);
        }
        assertTrue(delivered(), MonitoringModel.DELIVERED.toString());
    }

    /**
     * The model's first event fails after its context id was issued: its rollback leaves the id batch the engine reserved
     * for it in WBI.MCI_IDS (the batch getter's own transaction), so the ids issued from it are not issued again after a
     * restart. The event is redelivered and then succeeds with the next id of the batch.
     */
    @Test
    @Order(1)
    void aFailingEventKeepsTheIdBatchItReserved() throws Exception {
        CommonBaseEvent cbe = EventFactoryFactory.createEventFactory().createCommonBaseEvent();
        cbe.setExtensionName("OrderFailing");
        cbe.setCreationTimeAsLong(System.currentTimeMillis());
        send(EventFormatter.toCanonicalXMLDocString(cbe));
        for (int i = 0; i < 600 && !MonitoringModel.DELIVERED.stream().anyMatch(e -> e.startsWith("OrderFailing#")); i++) {
            Thread.sleep(100);
        }
        assertTrue(MonitoringModel.FAILING.contains("OrderFailing"));
        long redeliveredId = Long.parseLong(MonitoringModel.DELIVERED.stream().filter(e -> e.startsWith("OrderFailing#")).findFirst()
                .orElseThrow().substring("OrderFailing#".length()));
        try (Connection c = ((DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase")).getConnection(); Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("SELECT NEXTID FROM WBI.MCI_IDS WHERE GUID = 'LegacyTestMM'")) {
            assertTrue(rs.next() && rs.getLong(1) > redeliveredId);
        }
    }

    @Test
    void queuedEventIsDeliveredWithAContextId() throws Exception {
        CommonBaseEvent cbe = EventFactoryFactory.createEventFactory().createCommonBaseEvent();
        cbe.setExtensionName("OrderCreated");
        cbe.setCreationTimeAsLong(System.currentTimeMillis());
        send(EventFormatter.toCanonicalXMLDocString(cbe));
        awaitDelivery();
        InitialContext ctx = new InitialContext();
        try (Connection c = ((DataSource) ctx.lookup("jdbc/wbm/MonitorDatabase")).getConnection(); Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("SELECT NEXTID FROM WBI.MCI_IDS WHERE GUID = 'LegacyTestMM'")) {
            assertTrue(rs.next() && rs.getLong(1) > 0);
        }
    }

    /**
     * A malformed message is reported by its deserializer (sev.0020) and skipped: the engine bean hands on no event for it
     * (no failure, fat.0102), no failure escapes the bean to the daemon (sev.0030), and the engine goes on.
     */
    @Test
    void malformedEventTakesTheFailurePathAndTheEngineGoesOn() throws Exception {
        List<String> logged = new CopyOnWriteArrayList<String>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger.getLogger("").addHandler(handler);
        try {
            send("<CommonBaseEvent this is not xml");
            CommonBaseEvent cbe = EventFactoryFactory.createEventFactory().createCommonBaseEvent();
            cbe.setExtensionName("OrderCreated");
            cbe.setCreationTimeAsLong(System.currentTimeMillis());
            MonitoringModel.DELIVERED.clear();
            send(EventFormatter.toCanonicalXMLDocString(cbe));
            awaitDelivery();
        } finally {
            Logger.getLogger("").removeHandler(handler);
        }
        assertTrue(logged.contains("sev.0020"), logged.toString());
        assertFalse(logged.contains("fat.0102"), logged.toString());
        assertFalse(logged.contains("sev.0030"), logged.toString());
    }
}
