package com.ibm.wbimonitor.dashboard.client.alert;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.User;
import org.apache.jetspeed.portlet.event.ActionEvent;
import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.dashboard.jsr168.BootstrapServlet;
import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * W4 (older dashboard client): on the started server, the legacy portal's alert portlet opens a
 * user's alert as the portal calls it (actionPerformed in view mode), shows its body and marks it read.
 */
class AlertPortletTest {

    /** A portal object of the legacy API answering from the map (method name to value). */
    private static <T> T portal(Class<T> type, Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
            if (m.getName().equals("setAttribute")) {
                answers.put((String) a[0], a[1]);
                return null;
            }
            if (m.getName().equals("getAttribute") || m.getName().equals("getParameter")) {
                return answers.get((String) a[0]);
            }
            return answers.get(m.getName());
        }));
    }

    @Test
    void viewActionShowsTheAlertBodyAndMarksItRead() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:w4-legacy-alerts");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try {
            DataSource ds = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
            try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
                st.execute("INSERT INTO MONITOR.ACTIONMGR_ALERTS (AMA_ALERT_ID, AMA_USER_ID, AMA_ALERT_SUBJECT, AMA_ALERT_BODY, AMA_ALERT_TIMESTAMP,"
                        + " AMA_CONTEXT_DEF, AMA_CONTEXT_INSTANCE_ID, AMA_BUS_SIT_NAME) VALUES"
                        + " (1, 'ann', 'Late order', 'Order 7 is late', CURRENT_TIMESTAMP, 'Order', 7, 'Late')");
            }
            new BootstrapServlet().init();

            Map<String, Object> session = new HashMap<>();
            Map<String, Object> request = new HashMap<>();
            request.put("getMode", Portlet.Mode.VIEW);
            request.put("getLocale", Locale.ENGLISH);
            request.put("getPortletSession", portal(PortletSession.class, session));
            request.put("getSession", request.get("getPortletSession"));
            request.put("getUser", portal(User.class, Map.of("getUserID", "ann")));
            request.put("alertId", "1");
            Map<String, Object> event = new HashMap<>();
            event.put("getActionString", "showBody");
            event.put("getRequest", portal(PortletRequest.class, request));

            new AlertPortlet().actionPerformed(portal(ActionEvent.class, event));

            assertEquals("Order 7 is late", ((Alert) session.get("alertDetails")).getBody());
            try (Connection c = ds.getConnection(); Statement st = c.createStatement();
                    ResultSet rs = st.executeQuery("SELECT AMA_ALERT_STATUS FROM MONITOR.ACTIONMGR_ALERTS WHERE AMA_ALERT_ID = 1")) {
                rs.next();
                assertEquals(RuntimeHandler.ALERTS_READ, rs.getInt(1));
            }
        } finally {
            server.stop();
        }
    }
}
