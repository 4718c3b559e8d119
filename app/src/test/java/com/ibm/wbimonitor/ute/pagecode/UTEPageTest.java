package com.ibm.wbimonitor.ute.pagecode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/**
 * W6: the test-environment page, served as the server start serves the program's web.xml, runs
 * its page code and beans; with no repository data source bound it shows the repository error.
 */
class UTEPageTest {

    @Test
    void pageRunsThroughThePageCodeAndReportsAMissingRepository() throws Exception {
        Server jetty = new Server(0);
        WebAppContext web = new WebAppContext();
        web.setContextPath("/");
        URL descriptor = getClass().getClassLoader().getResource("webapp/WEB-INF/web.xml");
        web.setDescriptor(descriptor.toExternalForm());
        web.setResourceBase(new URL(descriptor, "..").toExternalForm());
        web.setParentLoaderPriority(true);
        web.setClassLoader(Thread.currentThread().getContextClassLoader());
        jetty.setHandler(web);
        jetty.start();
        try {
            int port = ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
            HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + port + "/ute/UTE.faces").openConnection();
            assertEquals(200, http.getResponseCode());
            String page = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("id=\"form1:radio2\""), page);
            assertTrue(page.contains("Repository JNDI name not configured"), page);
        } finally {
            jetty.stop();
        }
    }
}
