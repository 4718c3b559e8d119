package com.ibm.wbimonitor.ute.pagecode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;

import com.ibm.ws.launcher.ServerLauncher;

/** W6: on the started server, the test-environment page lists the models of the repository through its page code and beans. */
class UTEPageTest {

    @Test
    void pageListsTheModelsOfTheRepository() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:w6-monitordb");
        ServerLauncher server = new ServerLauncher();
        server.start();
        try (Connection c = ((DataSource) new InitialContext().lookup("jdbc/mon/RepositoryDatabase")).getConnection();
                Statement st = c.createStatement()) {
            st.execute("INSERT INTO REPOS.META_OBSERVATION_MODEL (OM_S, OM_NAME, FULLY_QUALIFIED_NAME) VALUES (1, 'ShippingModel', '/ShippingModel')");
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.getPort() + "/ute/UTE.faces").openConnection();
            assertEquals(200, http.getResponseCode());
            String page = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("ShippingModel"), page);
        } finally {
            server.stop();
        }
    }
}
