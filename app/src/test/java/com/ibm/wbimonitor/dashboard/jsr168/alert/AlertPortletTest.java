/*
 * Drives the alert portlet over HTTP against a server started on a free port with its own
 * in-memory database. Alert rows are seeded through the server's JNDI data source, and the test
 * checks both the returned HTML and the rows' status columns. One session cookie, held in a
 * one-element array, is shared by every request, so the user, mode and saved settings carry from
 * call to call. The steps depend on their order: the view must be opened first to start the
 * session, the edit page is opened before each settings post, and the paging checks rely on alert
 * 2 having been deleted earlier, leaving ann three alerts.
 */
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
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.struts.util.ResponseUtils;
import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * On the started server, the portal shows a user's alerts in the alert portlet, whose actions mark one read and delete one,
 * and whose edit page saves the rows and colors its view shows and whether an opened alert shows its event; the view pages the
 * alerts by its grid's buttons.
 */
class AlertPortletTest {

    /**
     * Fetches url with GET, sending the session cookie once one is known. It stores the name=value
     * part (before the first ';') of any Set-Cookie reply in session[0], so the first call starts
     * the session and later calls reuse it.
     */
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

    /**
     * Posts the form body with the current cookie but, unlike page, never records a new one, so
     * page must have started the session first.
     */
    private static String post(String url, String form, String[] session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Cookie", session[0]);
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Reads one int column of the alert's row, selected by id; the row must exist, since the
     * result of rs.next is not looked at before getInt.
     */
    private static int status(DataSource ds, String column, long alert) throws Exception {
        try (Connection c = ds.getConnection(); Statement st = c.createStatement();
                ResultSet rs = st.executeQuery("SELECT " + column + " FROM MONITOR.ACTIONMGR_ALERTS WHERE AMA_ALERT_ID = " + alert)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    void viewListsTheUsersAlertsAndActionsChangeTheirRows() throws Exception {
        // Port 0 lets the server take a free port, read back through getPort; the database name
        // differs from the other portlet tests' so their rows never mix.
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:portal-alerts");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try {
            // Looked up only after start, once the server has bound the data source the portlet
            // reads.
            DataSource ds = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
            try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
                // Three alerts for ann and one for bob, whose alert must never appear in ann's
                // view.
                st.execute("INSERT INTO MONITOR.ACTIONMGR_ALERTS (AMA_ALERT_ID, AMA_USER_ID, AMA_ALERT_SUBJECT, AMA_ALERT_TIMESTAMP) VALUES"
                        + " (1, 'ann', 'Late order', CURRENT_TIMESTAMP), (2, 'ann', 'Credit limit exceeded', CURRENT_TIMESTAMP),"
                        + " (3, 'bob', 'Someone else''s', CURRENT_TIMESTAMP), (4, 'ann', 'Gate jammed', CURRENT_TIMESTAMP)");
            }
            String portlet = "http://localhost:" + server.getPort() + "/portal/Alert";
            String[] session = new String[1];

            // user=ann opens the session as ann, and the response is the view.
            String view = page(portlet + "?user=ann", session);
            assertTrue(view.contains("Late order") && view.contains("Credit limit exceeded"), view);
            assertFalse(view.contains("Someone else"), view);

            // %23 is '#', so the hidden input carries "1#". The read mark is checked in alert 1's
            // status column rather than in the page.
            page(portlet + "?action=1&ACTION_NAME=AlertViewPortletMarkRead&alertshiddeninput=1%23", session);
            assertEquals(RuntimeHandler.ALERTS_READ, status(ds, "AMA_ALERT_STATUS", 1));
            view = page(portlet + "?action=1&ACTION_NAME=AlertViewPortletDelete&alertshiddeninput=2%23", session);
            assertEquals(RuntimeHandler.ALERTS_DELETED, status(ds, "AMA_ALERT_DELETION_STATUS", 2));
            // The delete response is the refreshed view, which must no longer list alert 2.
            assertFalse(view.contains("Credit limit exceeded"), view);

            // the edit page, opened after the view, is saved as first shown; then a refresh rate of 0, an empty one and rows abc are refused with their messages, Save keeps the rows and colors the view then uses
            String edit = page(portlet + "?mode=edit", session);
            // (?s) lets .* cross line breaks, so the whole page is replaced by the refresh field's
            // value; posting it back unchanged keeps the first save about rows and colors only.
            String shown = "refreshEdit=" + edit.replaceAll("(?s).*name=\"refreshEdit\" value=\"([^\"]*)\".*", "$1");
            view = post(portlet + "?action=1", shown + "&rowsPerPageEdit=10&readColorEdit=%23000000&unreadColorEdit=%230000FF&AlertViewSave=1", session);
            assertTrue(view.contains("Late order") && !view.contains("name=\"refreshEdit\""), view);
            edit = page(portlet + "?mode=edit", session);
            // Reopening the edit page shows the saved 10 rows and read color, so the save was
            // stored and not just echoed.
            assertTrue(edit.contains("name=\"rowsPerPageEdit\" value=\"10\"") && edit.contains("name=\"readColorEdit\" value=\"#000000\""), edit);
            // Ends with refreshEdit= so each post appends its own refresh value: "0", nothing, or
            // "30".
            String settings = "rowsPerPageEdit=1&readColorEdit=%23888888&unreadColorEdit=%23CC0000&AlertViewSave=1&refreshEdit=";
            String refused = post(portlet + "?action=1", settings + "0", session);
            assertTrue(refused.contains("name=\"rowsPerPageEdit\"") && refused.contains("The refresh rate must be greater than 0."), refused);
            // Both refused pages are joined so one assertion checks both messages: an empty
            // refresh rate, and rows per page abc sent with a valid rate of 30.
            refused = post(portlet + "?action=1", settings, session) + post(portlet + "?action=1", settings.replace("rowsPerPageEdit=1", "rowsPerPageEdit=abc") + "30", session);
            assertTrue(refused.contains("Enter a refresh rate in seconds.") && refused.contains("The number of rows per page must be a whole number."), refused);
            view = post(portlet + "?action=1", settings + "30", session);
            assertTrue(view.contains("<meta http-equiv=\"refresh\" content=\"30;url=/portal/Alert\">"), view);
            // Counting "<tr style=" occurrences (split pieces minus one) checks that
            // rowsPerPageEdit=1 leaves exactly one alert row.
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
            // The box is not ticked yet, so the opened alert shows its subject heading but no
            // event attribute.
            assertTrue(opened.contains("<h2>Truck late</h2>") && !opened.contains("globalInstanceId"), opened);
            // As before each save, the edit page is opened first.
            page(portlet + "?mode=edit", session);
            post(portlet + "?action=1", settings + "30&AlertCBECheckBox=on", session);
            opened = page(portlet + "?action=1&ACTION_NAME=showBody&alertId=5", session);
            // The event XML is drawn as nested lists of element names, with their attributes as
            // "name: value" items.
            assertTrue(opened.contains("<li>CommonBaseEvent<ul><li>globalInstanceId: T-5</li><li>situation<ul><li>categoryName: ReportSituation"), opened);

            // with one row a page, the grid's buttons posted to the engine's server move through ann's three alerts: each page's
            // click, the alert then shown, its row and the disabled buttons
            view = page(portlet + "?action=1&ACTION_NAME=AlertViewPortletBack", session);
            // Formatted below with the page number in both of its first two places and 3, the
            // count of ann's alerts left after the delete (1, 4 and 5); ResponseUtils.filter
            // escapes it as the page does.
            String results = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_message").getString("alert.track.results");
            // Each entry holds the grid button clicked (none for the first), the subject then
            // shown, its page number, and the buttons that must be disabled. For example, end from
            // page 2 lands on page 3, Truck late, where next and end are disabled.
            Object[][] pages = {{null, "Late order", 1, "start previous"}, {"next", "Gate jammed", 2, ""}, {"end", "Truck late", 3, "next end"},
                    {"previous", "Gate jammed", 2, ""}, {"start", "Late order", 1, "start previous"}, {"next", "Gate jammed", 2, ""}};
            for (Object[] p : pages) {
                if (p[0] != null) {
                    // the connection follows the server's redirect back to the view without the session's cookie: the view is asked for again
                    post(portlet.replace("portal/Alert", "AlphabloxServer/event"), "blox=pw_Alert_alertGrid&page=%2Fportal%2FAlert&click=" + p[0], session);
                    view = page(portlet, session);
                }
                assertEquals(1, view.split("<tr style=").length - 1, view);
                assertTrue(view.contains(">" + p[1] + "</a>") && view.contains("<span id=\"AlertPageInfo\">"
                        + ResponseUtils.filter(MessageFormat.format(results, p[2], p[2], 3)) + "</span>"), view);
                for (String button : new String[] {"start", "previous", "next", "end"}) {
                    // A button is disabled exactly when the entry's list names it; an empty list
                    // means all four are enabled.
                    assertEquals(((String) p[3]).contains(button), view.contains("value=\"" + button + "\" disabled"), button + view);
                }
            }
            // an alert marked read on page 2 is shown read on that page
            view = page(portlet + "?action=1&ACTION_NAME=AlertViewPortletMarkRead&alertshiddeninput=4%23", session);
            assertTrue(view.contains(">Gate jammed</a>") && view.contains("<td>yes</td>") && !view.contains("Truck late"), view);
        } finally {
            // Stopped in finally so a failed assertion still shuts the server down.
            server.stop();
        }
    }
}
