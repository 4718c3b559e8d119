/*
 * Starts an embedded server once for the class and looks up the monitor DataSource through JNDI.
 * The test creates a state table and a datamart table, registers copyOrder as a Java stored
 * procedure, and adds the metadata and service rows under which the scheduler runs that procedure.
 * It then polls the datamart row count, adds another state row, waits for the run's message, and
 * polls again for the new row.
 */
package com.ibm.wbimonitor.dmsservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.ws.launcher.ServerLauncher;

/** The data movement scheduler the server starts copies a model context's state rows to its datamart table. */
public class DMSSchedulerTest {

    /**
     * Shared by all tests: set in start and stopped once in stop.
     */
    private static ServerLauncher server;
    private static DataSource monitor;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:dms");
        server = new ServerLauncher();
        server.start();
        // Looked up only after start, since the server binds the data source.
        monitor = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void aScheduledCopyMovesStateRowsToTheDatamart() throws Exception {
        try (Connection c = monitor.getConnection(); Statement st = c.createStatement()) {
            // Both tables have the same columns in the same order, so INSERT ... SELECT * in
            // copyOrder lines up by position.
            st.execute("CREATE TABLE ORDERS.CTR_ORDER (MCIID BIGINT PRIMARY KEY, M_TOTAL DOUBLE)");
            st.execute("CREATE TABLE ORDERS.FCT_ORDER (MCIID BIGINT PRIMARY KEY, M_TOTAL DOUBLE)");
            st.execute("INSERT INTO ORDERS.CTR_ORDER VALUES (1, 10.5), (2, 20.0)");
            // The six OUT parameters map in order to copyOrder's array arguments; with PARAMETER
            // STYLE JAVA, each OUT value is written to element 0 of a one-element array.
            st.execute("CREATE PROCEDURE ORDERS.COPY_ORDER (OUT PRUNED INT, OUT MERGED INT, OUT MSG VARCHAR(1000), OUT FAILED INT, OUT CODE INT, OUT STATE CHAR(5))"
                    + " LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA EXTERNAL NAME '" + DMSSchedulerTest.class.getName() + ".copyOrder'");
            // The copy runs every DMS_INTERVAL minutes (0 here: at once, then again after each run) while the service is not suspended.
            st.execute("INSERT INTO MONITOR.DMS_METADATA_T (MODEL_ID, MCID, VERSION, DMS_COPY_PROC, TARGET_TABLE, DMS_INTERVAL, PROGRESS_FLAG, IS_NEW_FLAG, SUSPENDED_FLAG, IS_DELETED_FLAG, INVOKE_NOW)"
                    + " VALUES ('Orders', 'Order', 20240101, 'ORDERS.COPY_ORDER', 'FCT_ORDER', 0, 0, 1, 0, 0, 0)");
            // The service row names the DMS call service for the same model and version as the
            // metadata row.
            st.execute("INSERT INTO MONITOR.DSS_MODEL_SERVICE_VER_CONFIG_T (MODEL_ID, SERVICE_NAME, VERSION, STATUS, LAST_RUN_STATUS) VALUES ('Orders', 'DSS_DMS_CALL_SP_SERVICE', 20240101, 0, -1)");
        }
        // Waits up to 30 s; returning the last count seen makes a timeout fail with the actual
        // number.
        assertEquals(2, datamartRowsWithin(30000, 2));
        try (Connection c = monitor.getConnection(); Statement st = c.createStatement()) {
            st.execute("INSERT INTO ORDERS.CTR_ORDER VALUES (3, 7.25)");
            // the run's message is written after its copy committed
            String message = null;
            // Up to 50 checks 200 ms apart, about 10 s; the sleep in the update clause runs after
            // each check.
            for (int i = 0; message == null && i < 50; i++, Thread.sleep(200)) {
                ResultSet r = st.executeQuery("SELECT DMS_COPY_PROC_MESG FROM MONITOR.DMS_METADATA_T WHERE MCID = 'Order'");
                // The metadata row must still exist.
                assertTrue(r.next());
                message = r.getString(1);
            }
            assertTrue(message.startsWith("SQLCODE: 0,  SQLSTATE: 00000, copied"), message);
        }
        // A later run must copy only row 3, bringing the total to 3.
        assertEquals(3, datamartRowsWithin(10000, 3));
    }

    /**
     * Polls the datamart count until it reaches expected or the time runs out.
     */
    private static int datamartRowsWithin(long millis, int expected) throws Exception {
        long end = System.currentTimeMillis() + millis;
        int rows = 0;
        while (rows < expected && System.currentTimeMillis() < end) {
            // Sleeping before each query means the first count is taken 200 ms after the call.
            Thread.sleep(200);
            try (Connection c = monitor.getConnection(); ResultSet r = c.createStatement().executeQuery("SELECT COUNT(*) FROM ORDERS.FCT_ORDER")) {
                r.next();
                rows = r.getInt(1);
            }
        }
        return rows;
    }

    /** The model's copy procedure: the state rows not yet in the datamart are copied. */
    public static void copyOrder(int[] pruned, int[] merged, String[] msg, int[] failed, int[] code, String[] state) throws SQLException {
        // jdbc:default:connection is the calling connection inside a Java procedure, so the insert
        // joins the scheduler's transaction.
        try (Connection c = DriverManager.getConnection("jdbc:default:connection"); Statement st = c.createStatement()) {
            // NOT EXISTS copies only MCIIDs missing from the datamart: the first run merges 2, a
            // run after row 3 is added merges 1.
            merged[0] = st.executeUpdate("INSERT INTO ORDERS.FCT_ORDER SELECT * FROM ORDERS.CTR_ORDER S WHERE NOT EXISTS (SELECT 1 FROM ORDERS.FCT_ORDER D WHERE D.MCIID = S.MCIID)");
        }
        pruned[0] = 0;
        failed[0] = 0;
        code[0] = 0;
        state[0] = "00000";
        // Yields "copied 2" or "copied 1"; the stored message the test reads starts with the code
        // and state before this text.
        msg[0] = "copied " + merged[0];
    }
}
