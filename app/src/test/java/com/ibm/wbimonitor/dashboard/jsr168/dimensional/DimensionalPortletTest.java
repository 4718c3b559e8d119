package com.ibm.wbimonitor.dashboard.jsr168.dimensional;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.ibm.ws.launcher.ServerLauncher;

/** On the started server, the dimensional portlet's edit page saves the window's cube and dimensions, whose query its view then runs. */
public class DimensionalPortletTest {

    /** The page at url (posting the form, if any) in the session whose cookie session[0] holds. */
    public static String page(String url, String form, String[] session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (session[0] != null) {
            c.setRequestProperty("Cookie", session[0]);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (c.getHeaderField("Set-Cookie") != null) {
            session[0] = c.getHeaderField("Set-Cookie").split(";")[0];
        }
        return body;
    }

    @Test
    void editPageSavesTheSettingsTheViewUses() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:portal-dimensional");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try {
            String portlet = "http://localhost:" + server.getPort() + "/portal/Dimensional";
            String[] session = new String[1];
            assertTrue(page(portlet + "?user=ann", null, session).contains("No cube is chosen"));
            String edit = page(portlet + "?mode=edit", null, session);
            assertTrue(edit.contains("name=\"selectedMC\"") && edit.contains("name=\"RowDimensions\""), edit);

            String view = page(portlet + "?action=1", "selectedModelAndVersion=Orders%3A20240101&selectedMC=Order%3A1&RowDimensions=Customer&SAVE=ok", session);
            // the view runs the dimensional utility's MDX query for the saved cube and dimensions
            assertTrue(view.contains("{([Order].[Customer])} ON ROWS") && view.contains("FROM [Order]"), view);
            // with no column dimensions, the rows axis follows SELECT with no comma before it
            assertTrue(view.contains("SELECT {([Order].[Customer])} ON ROWS"), view);
        } finally {
            server.stop();
        }
    }
}
