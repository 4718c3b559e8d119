package com.ibm.wbimonitor.rest.handlers;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.ibm.ws.launcher.ServerLauncher;

/** The REST icon route lists the KPI icons of the served REST module, which the application management knows by the name the handler looks up. */
class IconHandlerTest {

    @Test
    void listsTheKpiIconsOfTheServedRestModule() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:rest-icons");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try (InputStream in = new URL("http://localhost:" + server.getPort() + "/rest/bpm/monitor/icons/kpi").openStream()) {
            String icons = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(icons.contains("\"images/kpi/monitorIcons/IBM_alert_red.gif\"") && icons.contains("\"images/kpi/customIcons/blank.gif\""), icons);
        } finally {
            server.stop();
        }
    }
}
