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

/**
 * W4: on the started server, the portal shows a user's alerts in the alert portlet, whose actions mark one read and delete one,
 * and whose edit page saves the rows and colors its view shows and whether an opened alert shows its event.
 */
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

    private static String post(String url, String form, String[] session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Cookie", session[0]);
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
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
                        + " (3, 'bob', 'Someone else''s', CURRENT_TIMESTAMP), (4, 'ann', 'Gate jammed', CURRENT_TIMESTAMP)");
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

            // the edit page, opened after the view, is saved as first shown; then a refresh rate of 0 is refused with its message, Save keeps the rows and colors the view then uses
            String edit = page(portlet + "?mode=edit", session);
            String shown = "refreshEdit=" + edit.replaceAll("(?s).*name=\"refreshEdit\" value=\"([^\"]*)\".*", "$1");
            view = post(portlet + "?action=1", shown + "&rowsPerPageEdit=10&readColorEdit=%23000000&unreadColorEdit=%230000FF&AlertViewSave=1", session);
            assertTrue(view.contains("Late order") && !view.contains("name=\"refreshEdit\""), view);
            edit = page(portlet + "?mode=edit", session);
            assertTrue(edit.contains("name=\"rowsPerPageEdit\" value=\"10\"") && edit.contains("name=\"readColorEdit\" value=\"#000000\""), edit);
            String settings = "rowsPerPageEdit=1&readColorEdit=%23888888&unreadColorEdit=%23CC0000&AlertViewSave=1&refreshEdit=";
            String refused = post(portlet + "?action=1", settings + "0", session);
            assertTrue(refused.contains("name=\"rowsPerPageEdit\"") && refused.contains("The refresh rate must be greater than 0."), refused);
            view = post(portlet + "?action=1", settings + "30", session);
            assertTrue(view.contains("<meta http-equiv=\"refresh\" content=\"30;url=/portal/Alert\">"), view);
            assertEquals(1, view.split("<tr style=").length - 1, view);
            assertTrue(view.contains("<tr style=\"color:#888888\">") || view.contains("<tr style=\"color:#CC0000\">"), view);

            // an opened alert shows its event only while the settings' "Show the alerts' events" is ticked
            try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
                st.execute("INSERT INTO MONITOR.ACTIONMGR_ALERTS (AMA_ALERT_ID, AMA_USER_ID, AMA_ALERT_SUBJECT, AMA_ALERT_TIMESTAMP, AMA_CBE_XML) VALUES"
                        + " (5, 'ann', 'Truck late', CURRENT_TIMESTAMP, CAST(X'" + String.format("%x", new java.math.BigInteger(1,
                        "<CommonBaseEvent globalInstanceId=\"T-5\"><situation categoryName=\"ReportSituation\"/></CommonBaseEvent>".getBytes(StandardCharsets.UTF_8)))
                        + "' AS BLOB))");
            }
            String opened = page(portlet + "?action=1&ACTION_NAME=showBody&alertId=5", session);
            assertTrue(opened.contains("<h2>Truck late</h2>") && !opened.contains("globalInstanceId"), opened);
            page(portlet + "?mode=edit", session);
            post(portlet + "?action=1", settings + "30&AlertCBECheckBox=on", session);
            opened = page(portlet + "?action=1&ACTION_NAME=showBody&alertId=5", session);
            assertTrue(opened.contains("<li>CommonBaseEvent<ul><li>globalInstanceId: T-5</li><li>situation<ul><li>categoryName: ReportSituation"), opened);
        } finally {
            server.stop();
        }
    }
}
