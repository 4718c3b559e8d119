/*
 * Starts an embedded server on an in-memory monitor database, seeds two alerts for two different
 * users, and then drives one AlertGridDataBean for user ann through listing, detail, read marking,
 * deletion and undeletion. The rows are inserted before BootstrapServlet is initialised. Each
 * later assertion sees the state that the call before it left behind.
 */
package com.ibm.wbimonitor.dashboard.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.dashboard.jsr168.BootstrapServlet;
import com.ibm.wbimonitor.dashboard.jsr168.alert.AlertGridDataBean;
import com.ibm.ws.launcher.ServerLauncher;

/** On the started server, the dashboards' alert view lists a user's alerts from the monitor database, shows one, and marks it read and deleted. */
class AlertsHandlerTest {

    @Test
    void alertViewListsReadsMarksAndDeletesTheUsersAlerts() throws Exception {
        // Both properties are set before start() so that the launcher can see them, and port 0
        // does not tie the test to a fixed port.
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:dashboard-alerts");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try {
            DataSource ds = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
            try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
                st.execute("INSERT INTO MONITOR.ACTIONMGR_ALERTS (AMA_ALERT_ID, AMA_USER_ID, AMA_ALERT_SUBJECT, AMA_ALERT_BODY, AMA_ALERT_TIMESTAMP,"
                        + " AMA_CONTEXT_DEF, AMA_CONTEXT_INSTANCE_ID, AMA_BUS_SIT_NAME) VALUES"
                        + " (1, 'ann', 'Late order', 'Order 7 is late', CURRENT_TIMESTAMP, 'Order', 7, 'Late'),"
                        + " (2, 'bob', 'Late order', 'Order 8 is late', CURRENT_TIMESTAMP, 'Order', 8, 'Late')");
            }
            new BootstrapServlet().init();

            AlertGridDataBean alerts = new AlertGridDataBean(new AlertsHandler(), "ann");
            // Only ann's row counts, so the result is 1 of the 2 inserted rows, and bob's alert 2
            // stays out of the grid.
            assertEquals(1, alerts.getQueryCount());
            assertEquals("Order 7 is late", alerts.getAlertDetails(1).getBody());

            alerts.markReadAlerts(new long[] { 1 });
            ResultSet rs = alerts.getAlertsResultSet();
            rs.next();
            // After markReadAlerts, the status column of ann's only row must hold the read
            // constant.
            assertEquals(RuntimeHandler.ALERTS_READ, rs.getInt("AMA_ALERT_STATUS"));

            alerts.deleteAlerts(new long[] { 1 });
            // The count drops to 0 after deletion, yet clearing the mark brings it back to 1, so
            // deleteAlerts only marks the row and does not remove it.
            assertEquals(0, alerts.getQueryCount());
            alerts.clearDeletionMark(new long[] { 1 });
            assertEquals(1, alerts.getQueryCount());
        } finally {
            // Stopping the server in finally shuts it down even when an assertion has failed.
            server.stop();
        }
    }
}
