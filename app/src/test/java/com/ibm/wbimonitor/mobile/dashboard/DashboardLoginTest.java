package com.ibm.wbimonitor.mobile.dashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Collections;

import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.mobile.dashboard.model.instances.Instance;
import com.ibm.wbimonitor.mobile.dashboard.model.instances.InstanceData;
import com.ibm.wbimonitor.persistence.MonitorRepository;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStep;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.ws.launcher.ServerLauncher;

/** W3: on the started server, a user logs in to the mobile dashboard, whose REST client then reads a monitoring context's instances from the REST services. */
class DashboardLoginTest {

    @Test
    void loginLetsTheClientReadInstancesOverRest() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:w3-monitordb");
        ServerLauncher server = new ServerLauncher();
        server.start();
        DataSource ds = (DataSource) new InitialContext().lookup("jdbc/wbm/MonitorDatabase");
        try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
            st.execute("CREATE TABLE SHIPPING.ORDER_T (MCIID BIGINT, CREATION_TIME TIMESTAMP, TERMINATION_TIME TIMESTAMP, COMPLETED SMALLINT, TOTAL DECIMAL(10,2))");
            st.execute("CREATE VIEW SHIPPING.ORDER_V AS SELECT * FROM SHIPPING.ORDER_T");
            st.execute("INSERT INTO SHIPPING.ORDER_T VALUES (7, CURRENT_TIMESTAMP, NULL, 0, 12.5)");
        }
        long v = 20240101000000L;
        ModelVersionId id = new ModelVersionId("ShippingModel", v);
        MetaModelPersistenceManager models = MetaModelPersistenceManager.getDEFAULT();
        models.persist(models.createMetaModel("ShippingModel"));
        ModelVersion version = models.createMetaModelVersion(id);
        version.setDisplayName("Shipping model");
        version.setSchemaName("SHIPPING");
        models.persist(version);
        for (StepId deployed : new StepId[] { StepId.REGISTER, StepId.CREATE_SCHEMA, StepId.ENABLE_DASHBOARDS }) {
            ModelVersionStep step = models.createMetaModelVersionStep(new ModelVersionStepId(id, deployed));
            step.setComplete(true);
            models.persist(step);
        }
        try (Connection c = ds.getConnection()) {
            MonitorRepository repository = new MonitorRepository(c, "MONITOR");
            repository.addMetaMonitorContextToModel("/ShippingModel", "/ShippingModel/Order", "Order", null, "ORDER_T", null, "ORDER_V", "ORDER_DMS_T", "ORDER_DMS_LOG_T", null, v, null, false);
            repository.addMetaMetricToMonitorContext("/ShippingModel", v, "/ShippingModel/Order", "/ShippingModel/Order/Total", "TOTAL", "decimal", (short) 1, "Total", false);
        }

        try {
            int port = server.getPort();
            HttpURLConnection login = (HttpURLConnection) new URL("http://localhost:" + port + "/DashboardLogin").openConnection();
            login.setRequestMethod("POST");
            login.setDoOutput(true);
            try (OutputStream out = login.getOutputStream()) {
                out.write("username=Ann&device=iPhone".getBytes(StandardCharsets.UTF_8));
            }
            login.getResponseCode();
            String cookie = login.getHeaderField("Set-Cookie");
            assertTrue(cookie.startsWith("com.ibm.wbimonitor.UserName=Ann"), cookie);
            assertFalse(RestHttpClient.IS_SECURED);

            // The dashboard's pages build the client on the user's request, which carries the login cookie.
            HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> "getCookies".equals(method.getName())
                            ? new Cookie[] { new Cookie("com.ibm.wbimonitor.UserName", "Ann") }
                            : "getHeaders".equals(method.getName()) ? Collections.emptyEnumeration() : null);
            InstanceData data = new MonitorRestClient("localhost", port, "en", "0", request)
                    .getInstanceData("ShippingModel", Long.toString(v), "Order", null, 1, 10, null, null);
            assertEquals(1, data.getRecordCount(), String.valueOf(data));
            Instance instance = (Instance) data.getInstances().get(0);
            assertEquals("12.5", data.getValueByName(instance, "Total"));
        } finally {
            server.stop();
        }
    }
}
