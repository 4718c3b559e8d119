package com.ibm.wbimonitor.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBeanFactory;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * On the started server, a version's settings pages keep what their forms post for a new session, the
 * model's view shows the model and the CEI settings page keeps a remote event service's user.
 */
class ConsoleFormPagesTest {

    private static final long VERSION = 20261201000000L;

    private static String base;

    @Test
    void versionSettingsAreKeptAndTheModelIsShown() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:console-forms");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try {
            base = "http://localhost:" + server.getPort();
            assertEquals(1L, LifecycleServicesMBeanFactory.getMBean().register("Kiln", VERSION,
                    "<monitor id=\"Kiln\"><monitoringContext id=\"Firing\"/></monitor>".getBytes(StandardCharsets.UTF_8), "KilnAppl",
                    null, "admin").getResultCode());
            CookieHandler.setDefault(new CookieManager());
            call("/manageBMM.do?action=versionview&refId=Kiln^" + VERSION, null);
            call("/versionConfig.do", null);
            String applied = call("/versionConfig.do", "batchEventSize=40&onTimeSituationInterval=5&apply=apply");
            // the step's success message is shown as it is, not labelled an error
            assertTrue(applied.contains("value=\"40\"") && applied.contains("<p class=\"message\">LC0111I: Step updateVersionProps"), applied);
            call("/versionEHConfig.do", "stopOnNoCorrelationException=on&apply=apply");

            // a new session reads them back from the version
            CookieHandler.setDefault(new CookieManager());
            call("/manageBMM.do?action=versionview&refId=Kiln^" + VERSION, null);
            assertTrue(call("/versionConfig.do", null).contains("name=\"batchEventSize\" value=\"40\""));
            assertTrue(call("/versionEHConfig.do", null).contains("name=\"stopOnNoCorrelationException\" checked"));

            assertTrue(call("/manageBMM.do?action=modelview&refId=Kiln^" + VERSION, null).contains("name=\"modelName\" value=\"Kiln\""));
            assertTrue(call("/modelViewer.do", "view=view").contains("<b>monitoringContext</b> id=\"Firing\""));
            assertTrue(call("/ceiConfig.do", null).contains("<input type=\"checkbox\" name=\"locationLocal\" checked>"));
            // the CEI page's own form for a remote event service with security: both boxes unticked, so neither is posted
            String cei = call("/ceiConfig.do", "eventGroupProfile=Events&host=ceihost&port=2809&userID=ceiadmin&password=ceipw&apply=apply");
            assertTrue(cei.contains("Info cei creditials succeeded") && cei.contains("name=\"userID\" value=\"ceiadmin\""), cei);
        } finally {
            server.stop();
        }
    }

    private static String call(String path, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(base + path).openConnection();
        if (form != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return http.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
