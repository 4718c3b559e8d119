package com.ibm.wbimonitor.rest.security.accesscontrol;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Scanner;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.derby.jdbc.EmbeddedDataSource;
import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.rest.security.admin.api.IRESTAdminDAO;
import com.ibm.wbimonitor.rest.security.admin.api.RESTDAOFactory;
import com.ibm.wbimonitor.rest.security.admin.api.RESTSecurityAdminImpl;

/**
 * With server security on, REST actions on a model are allowed or denied from the roles in the RAT tables; a role
 * revoked through the security admin API is refused once the service next checks for changes, and roles granted in bulk
 * through it are allowed.
 */
class AuthorizationServiceTest {

    @Test
    void answersFromPartyRolesAndSuperUsers() throws Exception {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.ws.launcher.MemoryContext");
        System.setProperty("server.security.enabled", "true");
        EmbeddedDataSource ds = new EmbeddedDataSource();
        ds.setDatabaseName("memory:authorization");
        ds.setCreateDatabase("create");
        try (Connection c = ds.getConnection(); Statement st = c.createStatement();
                InputStream in = getClass().getResourceAsStream("/ddl/security.sql")) {
            for (String sql : new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().split(";")) {
                if (!sql.trim().isEmpty()) {
                    st.execute(sql);
                }
            }
        }
        new InitialContext().rebind("jdbc/wbm/MonitorDatabase", ds);
        IRESTAdminDAO admin = RESTDAOFactory.getRESTAdminDAO();
        assertTrue(admin.notifyRESTofModelInstall("OrderModel", 20240101000000L));
        // a model installed again keeps its row, and only its version changes
        assertTrue(admin.notifyRESTofModelInstall("OrderModel", 20240201000000L));
        assertTrue(admin.assignRoleToUserOnResourceGroup("uid=alice,o=acme", "root", "Viewer", "user"));
        assertTrue(admin.assignSuperUserRole("uid=root,o=acme"));
        // the roles of the model's group, one line per user: name, then Business-Manager, KPI-Administrator,
        // Personal-KPI-Administrator and Public-KPI-Administrator flags
        assertTrue(admin.assignRoleToUserOnResourceGroup("uid=gus,o=acme", "root", "KPI-Administrator", "user"));
        assertTrue(admin.getRolesOnModel("OrderModel").contains("gus# #X# # "), admin.getRolesOnModel("OrderModel").toString());
        // the bulk grants take users, role and the model or group, as the MBean documents them
        RESTSecurityAdminImpl bulk = new RESTSecurityAdminImpl();
        assertTrue(bulk.assignRoleToUsers(Arrays.asList("uid=carl,o=acme", "uid=dora,o=acme"), "Viewer", "OrderModel"));
        assertTrue(bulk.assignRoles(Arrays.asList("uid=erin,o=acme"), "Viewer", "OrderModel"));
        assertTrue(bulk.assignRoleToUsersOnResourceGroup(Arrays.asList("uid=fay,o=acme"), "Viewer", "root"));
        for (String user : new String[] {"carl", "dora", "erin", "fay"}) {
            assertTrue(AuthorizationService.isActionAllowed("/models/OrderModel/kpis", "GET", "uid=" + user + ",o=acme"), user);
        }

        assertTrue(AuthorizationService.isActionAllowed("/models/OrderModel/kpis", "GET", "uid=alice,o=acme"));
        assertFalse(AuthorizationService.isActionAllowed("/models/OrderModel/kpis", "PUT", "uid=alice,o=acme"));
        assertFalse(AuthorizationService.isActionAllowed("/models/OrderModel/kpis", "GET", "uid=bob,o=acme"));
        assertTrue(AuthorizationService.isActionAllowed("/models/OrderModel/kpis", "DELETE", "uid=root,o=acme"));

        assertTrue(new RESTSecurityAdminImpl().removeRole("uid=alice,o=acme", "Viewer", "root"));
        AuthorizationService.lastRefreshTime = 0;
        assertFalse(AuthorizationService.isActionAllowed("/models/OrderModel/kpis", "GET", "uid=alice,o=acme"));
    }
}
