package com.ibm.wbimonitor.mc.v1170240826;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.EventFactoryFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.events.emitter.EmitterFactory;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * The MonitorAdapter sample model on the legacy engine. An ENTRY invocation event of a session, sent to the event
 * service, which distributes it to the model's queue through the model's event group in the settings, is delivered by the engine (EventProcessingBootStrapBean, OMEngineBean) to the model's entry logic, which creates
 * the session's monitoring context through its container-managed entity home (row in WBI.CTX_MONITORADAPTERMM_MC with the
 * id the context id factory issued), the model deployed from the server start with its settings in launcher.properties.
 */
class MonitorAdapterModelTest {

    private static ServerLauncher server;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:monitorAdapter");
        System.setProperty("models", "MonitorAdapterMM");
        System.setProperty("model.MonitorAdapterMM.path", "target/classes");
        server = new ServerLauncher();
        server.start();
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void entryEventOfASessionCreatesItsMonitoringContext() throws Exception {
        CommonBaseEvent cbe = EventFactoryFactory.createEventFactory().createCommonBaseEvent();
        cbe.setExtensionName("WBI.SCA.MethodInvocation.ENTRY#gVKjcgUQlqPP+YxQrqOnEA");
        cbe.setCreationTimeAsLong(System.currentTimeMillis());
        cbe.addContextDataElementWithValue("string", "WBISESSION_ID", "S4711");
        ((EmitterFactory) new InitialContext().lookup("com/ibm/monitor/MonitorEmitterFactory")).getEmitter().sendEvent(cbe);
        assertEquals(1, contexts("S4711", 100));
    }

    /**
     * A message that is no event is skipped, and an event whose entry logic fails leaves no context behind: its
     * container-managed transaction, with the engine's receive, is rolled back, and the message is redelivered until the
     * queue gives it up. The next session's event is processed (after the redeliveries, between which the engine's daemon
     * sleeps up to a minute once a pass processed nothing: up to eight minutes under load).
     */
    @Test
    void aMalformedMessageAndAFailingEventLeaveNoContext() throws Exception {
        send("<CommonBaseEvent this is not xml");
        send(entry("S4712", "int", "42"));
        send(entry("S4713", "string", "GOLD-11"));
        assertEquals(1, contexts("S4713", 4800));
        assertEquals(0, contexts("S4712", 1));
    }

    /** An ENTRY invocation event of a session whose customer code has the given type. */
    private static String entry(String session, String type, String code) {
        return "<CommonBaseEvents xmlns=\"http://www.ibm.com/AC/commonbaseevent1_0_1\"><CommonBaseEvent version=\"1.0.1\""
            + " extensionName=\"WBI.SCA.MethodInvocation.ENTRY#gVKjcgUQlqPP+YxQrqOnEA\" creationTime=\"2007-01-31T11:00:00Z\">"
            + "<contextDataElements name=\"WBISESSION_ID\" type=\"string\"><contextValue>" + session + "</contextValue></contextDataElements>"
            + "<extendedDataElements name=\"Argument 0\" type=\"noValue\"><children name=\"Db2adminCustomer\" type=\"noValue\">"
            + "<children name=\"ccode\" type=\"" + type + "\"><values>" + code + "</values></children></children></extendedDataElements>"
            + "</CommonBaseEvent></CommonBaseEvents>";
    }

    private static void send(String text) throws Exception {
        InitialContext ctx = new InitialContext();
        QueueConnection connection = ((QueueConnectionFactory) ctx.lookup("java:comp/env/jms/MonitorQueueFactory")).createQueueConnection();
        QueueSession session = connection.createQueueSession(false, 1);
        session.createSender((Queue) ctx.lookup("java:comp/env/jms/MonitorQueueDestination")).send(session.createTextMessage(text));
        connection.close();
    }

    /** The open contexts of the session, once there is one or after the given tenths of a second. */
    private static int contexts(String session, int tenths) throws Exception {
        DataSource db = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
        int rows = 0;
        for (int i = 0; i < tenths && rows == 0; i++) {
            Thread.sleep(100);
            try (Connection c = db.getConnection(); Statement st = c.createStatement();
                    ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM WBI.CTX_MONITORADAPTERMM_MC WHERE M_MONITORADAPTERMM_KEY = '"
                        + session + "' AND MCI_MCVID = 1170240826 AND MCI_TERMINATION_TIME IS NULL")) {
                rs.next();
                rows = rs.getInt(1);
            }
        }
        return rows;
    }
}
