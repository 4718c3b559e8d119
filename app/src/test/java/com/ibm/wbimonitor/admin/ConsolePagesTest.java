package com.ibm.wbimonitor.admin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;

import com.ibm.ws.launcher.ServerLauncher;

/**
 * On the started server, the console's Struts actions, Tiles page controllers and view: a notification
 * template saved on its page shows in the template list; a failed model version shows on the
 * failed events page and the page's search keeps or hides it; the models page and the schema generator's settings
 * open on the session's configuration workspace.
 */
public class ConsolePagesTest {

    @Test
    void templatePageAndFailedEventPagesShowTheirData() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:console-monitordb");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try (Connection c = ((DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase")).getConnection();
                Statement st = c.createStatement()) {
            st.execute("INSERT INTO MONITOR.EQ_MODEL_VERSION_T (DBID, MODEL, VERSION, FAIL_TIME) VALUES ('mv1', 'OrderModel', 20240101000000, 0)");
        }
        CookieHandler.setDefault(new CookieManager());
        try {
            String base = "http://localhost:" + server.getPort();
            String list = call(base + "/notificationTemplate.do", "save=OK&templateName=Late+order+mail&description=Mail+on+late+orders"
                + "&actionServiceType=email&subject=Late&body=Order+late&toLdapQuery=&ldapRoot=");
            assertTrue(list.contains(">Late order mail</a>") && list.contains(">Mail on late orders</a>"), list);

            assertTrue(call(base + "/errorqModels.do", null).contains("OrderModel ("));
            assertTrue(call(base + "/modelCollection.do", "searchAction=Search&searchPattern=Order*").contains("OrderModel ("));
            assertFalse(call(base + "/modelCollection.do", "searchAction=Search&searchPattern=Claim*").contains("OrderModel"));

            // A failed export (the picked unrecoverable event is no longer queued) comes back as a page, not a download.
            HttpURLConnection export = (HttpURLConnection) new URL(base + "/unrecoverableeventtableview.do").openConnection();
            export.setDoOutput(true);
            export.getOutputStream().write("selectedObjectIds=gone&mon.errorq.button.export=Export".getBytes(StandardCharsets.UTF_8));
            String page = new String(export.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertNull(export.getHeaderField("Content-Disposition"), page);

            // The session's configuration workspace: the models page and the schema generator's settings, read from the
            // server's monitor service (monitor.xml), saved there and seen again.
            assertTrue(call(base + "/manageBMM.do", null).startsWith("200 "));
            assertTrue(call(base + "/schemaGenConfigPage.do?forwardName=monitor.sg.config", null).contains("/install/mondb/default_minimum_tablespace.properties"));
            assertTrue(call(base + "/schemaGenConfig.do", "tablespaceSettingsPropertiesFile=missing.properties&apply=apply").contains("does not exist: missing.properties"));
        } finally {
            server.stop();
        }
    }

    public static String call(String url, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return http.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
