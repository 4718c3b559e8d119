/*
 * Starts a server with an in-memory database and inserts one observation-model row directly into
 * the repository table through the JNDI data source. It then fetches the test-environment page
 * over HTTP and looks for the model's name. Next it posts the page's form back, carrying the view
 * state scraped from the first response, and checks that the first model's radio option is
 * rendered as checked. A default cookie manager carries the session from the first request to the
 * post.
 */
package com.ibm.wbimonitor.ute.pagecode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;

import com.ibm.ws.launcher.ServerLauncher;

/** On the started server, the test-environment page lists the models of the repository through its page code and beans, and a model is chosen on it. */
class UTEPageTest {

    @Test
    void pageListsTheModelsOfTheRepository() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:ute-monitordb");
        ServerLauncher server = new ServerLauncher();
        server.start();
        // The row is inserted after the server starts and before the page is first requested.
        try (Connection c = ((DataSource) new InitialContext().lookup("jdbc/mon/RepositoryDatabase")).getConnection();
                Statement st = c.createStatement()) {
            st.execute("INSERT INTO REPOS.META_OBSERVATION_MODEL (OM_S, OM_NAME, FULLY_QUALIFIED_NAME) VALUES (1, 'ShippingModel', '/ShippingModel')");
        }
        try {
            // The cookie manager keeps the session cookie from the GET, so the POST that follows
            // is sent in the same session.
            CookieHandler.setDefault(new CookieManager());
            URL ute = new URL("http://localhost:" + server.getPort() + "/ute/UTE.faces");
            HttpURLConnection http = (HttpURLConnection) ute.openConnection();
            assertEquals(200, http.getResponseCode());
            String page = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("ShippingModel"), page);

            // Choosing the model posts the page's form, whose KPI radio is left unchosen.
            Matcher state = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"").matcher(page);
            assertTrue(state.find(), page);
            http = (HttpURLConnection) ute.openConnection();
            http.setDoOutput(true);
            // radio2=0 picks the first listed model. The view state is URL-encoded because it goes
            // into a form-encoded body.
            http.getOutputStream().write(("form1=form1&form1%3Aradio2=0&javax.faces.ViewState=" + URLEncoder.encode(state.group(1), "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
            assertEquals(200, http.getResponseCode());
            // The response must mark option form1:radio2:0 as checked.
            assertTrue(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8).matches("(?s).*checked=\"checked\"[^>]*id=\"form1:radio2:0\".*"));
        } finally {
            server.stop();
        }
    }
}
