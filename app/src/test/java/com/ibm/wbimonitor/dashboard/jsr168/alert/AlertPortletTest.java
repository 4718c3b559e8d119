package com.ibm.wbimonitor.dashboard.jsr168.alert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.ws.launcher.ServerLauncher;

/** W4: on the started server, the portal shows a user's alerts in the alert portlet, whose actions mark one read and delete one. */
class AlertPortletTest {

    private static String page(String url, String[] session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (session[0] != null) {
            c.setRequestProperty("Cookie", session[0]);
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (c.getHeaderField("Set-Cookie") != null) {
            session[0] = c.getHeaderField("Set-Cookie").split(";")[0];
        }
        return body;
    }

    private static int status(DataSource ds, String column, long alert) throws Exception {
        try (Connection c = ds.getConnection(); Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("SELECT " + column + " FROM MONITOR.ACTIONMGR_ALERTS WHERE AMA_ALERT_ID = " + alert)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    void viewListsTheUsersAlertsAndActionsChangeTheirRows() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:w4-portal-alerts");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try {
            DataSource ds = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
            try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
                st.execute("INSERT INTO MONITOR.ACTIONMGR_ALERTS (AMA_ALERT_ID, AMA_USER_ID, AMA_ALERT_SUBJECT, AMA_ALERT_TIMESTAMP) VALUES"
                        + " (1, 'ann', 'Late order', CURRENT_TIMESTAMP), (2, 'ann', 'Credit limit exceeded', CURRENT_TIMESTAMP),"
                        + " (3, 'bob', 'Someone else''s', CURRENT_TIMESTAMP)");
            }
            String portlet = "http://localhost:" + server.getPort() + "/portal/Alert";
            String[] session = new String[1];

            String view = page(portlet + "?user=ann", session);
            assertTrue(view.contains("Late order") && view.contains("Credit limit exceeded"), view);
            assertFalse(view.contains("Someone else"), view);

            page(portlet + "?action=1&ACTION_NAME=AlertViewPortletMarkRead&alertshiddeninput=1%23", session);
            assertEquals(RuntimeHandler.ALERTS_READ, status(ds, "AMA_ALERT_STATUS", 1));
            view = page(portlet + "?action=1&ACTION_NAME=AlertViewPortletDelete&alertshiddeninput=2%23", session);
            assertEquals(RuntimeHandler.ALERTS_DELETED, status(ds, "AMA_ALERT_DELETION_STATUS", 2));
            assertFalse(view.contains("Credit limit exceeded"), view);
        } finally {
            server.stop();
        }
    }
}
