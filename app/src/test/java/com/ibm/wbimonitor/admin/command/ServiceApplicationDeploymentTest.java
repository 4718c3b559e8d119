/*
 * Deploys each service application on one shared server and inspects the result. @BeforeAll runs
 * once and sets up the monitor bus, the event service and the emitter factory in the same order an
 * administrator would. Each test then runs one deploy command through the target and run helpers.
 * It checks the installed application list, the scheduler configuration or the role mapping of the
 * installed application. The tests share that one-time setup but none reads what another deploys.
 */
package com.ibm.wbimonitor.admin.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.application.client.AppDeploymentTask;
import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandResult;
import com.ibm.websphere.management.cmdframework.TaskCommand;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.ws.launcher.AppManagementNotifier;
import com.ibm.ws.launcher.ConfigRepository;

import java.util.Arrays;
import java.util.Hashtable;

import javax.management.ObjectName;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The action, scheduled, emitter and mobile dashboard services are deployed on this server from the
 * service applications the build puts in the install image (target/install/installableApps.wbm), each
 * installed under its display name.
 */
class ServiceApplicationDeploymentTest {

    /**
     * One admin service supplies the process and node names for every command in this class.
     */
    private static final AdminService AS = AdminServiceFactory.getAdminService();

    /** The monitor bus, the event service and the monitor's emitter factory, which the services use, as the administrator deploys them. */
    @BeforeAll
    static void deployTheEventService() throws Exception {
        // The install root is set before any deploy command runs.
        System.setProperty("was.install.root", "target/install");
        // Started before any install, so the server's AppManagement MBean is there for installs to
        // report to.
        new AppManagementNotifier().start(); // the server's AppManagement MBean, which an install reports to
        CommandMgr mgr = CommandMgr.getCommandMgr();
        AdminCommand alias = mgr.createCommand("createAuthDataEntry");
        alias.setParameter("alias", "MonitorBusAuth");
        alias.setParameter("user", "busUser");
        alias.setParameter("password", "pw");
        alias.execute();
        run(target(mgr.createCommand("wbmDeployMessagingEngine")));
        TaskCommand eventService = (TaskCommand) mgr.createCommand("wbmDeployCEIEventService");
        for (String step : new String[] { "eventService", "busMember" }) {
            eventService.getCommandStep(step).setParameter("server", AS.getProcessName());
            eventService.getCommandStep(step).setParameter("node", AS.getNodeName());
        }
        eventService.getCommandStep("busMember").setParameter("createDefaultDatasource", Boolean.TRUE);
        // Validation is called explicitly because run only executes.
        eventService.validate();
        run(eventService);
        run(target(mgr.createCommand("wbmConfigureEventEmitterFactory")));
    }

    /**
     * Sets server and node on the command and returns the same command, so creation, targeting and
     * running chain in one expression.
     */
    private static AdminCommand target(AdminCommand command) throws Exception {
        command.setParameter("server", AS.getProcessName());
        command.setParameter("node", AS.getNodeName());
        return command;
    }

    /**
     * Fails the test with the command's name and exception unless the result is successful; the
     * result is returned for callers that want it.
     */
    private static CommandResult run(AdminCommand command) throws Exception {
        command.execute();
        CommandResult result = command.getCommandResult();
        assertTrue(result.isSuccessful(), command.getName() + ": " + result.getException());
        return result;
    }

    /**
     * Membership is an exact match on the display name the application is installed under.
     */
    private static boolean installed(String application) throws Exception {
        return AppManagementProxy.getLocalProxy().listApplications(new Hashtable<Object, Object>(), null).contains(application);
    }

    @Test
    void actionServicesInstallTheirDispatcherApplication() throws Exception {
        AdminCommand noNode = CommandMgr.getCommandMgr().createCommand("wbmDeployActionServices");
        noNode.setParameter("server", AS.getProcessName());
        // With the node left out, execute does not throw; the failure is reported through the
        // result's exception, which must contain the expected code.
        noNode.execute();
        assertTrue(String.valueOf(noNode.getCommandResult().getException()).contains("CWMTC0121E"));

        run(target(CommandMgr.getCommandMgr().createCommand("wbmDeployActionServices")));
        assertTrue(installed("IBM_WBM_ACTIONSERVICES"));
    }

    @Test
    void scheduledServicesInstallTheirApplicationAndCreateTheScheduler() throws Exception {
        run(target(CommandMgr.getCommandMgr().createCommand("wbmDeployScheduledServices")));
        assertTrue(installed("IBM_WBM_DATA_SERVICES"));
        ConfigRepository config = ConfigRepository.getServerRepository();
        // Exactly one scheduler configuration must exist, carrying the given table prefix.
        ObjectName[] schedulers = config.queryConfigObjects(null, null, ConfigServiceHelper.createObjectName(null, "SchedulerConfiguration"), null);
        assertEquals(1, schedulers.length);
        assertEquals("MONITOR.MONSCHED_", config.getAttribute(null, schedulers[0], "tablePrefix"));
    }

    @Test
    void emitterServicesGrantTheirRoleToAllAuthenticatedUsers() throws Exception {
        run(target(CommandMgr.getCommandMgr().createCommand("wbmDeployEventEmitterServices")));
        // roles stays null if no MapRolesToUsers task is returned, and the assertion below would
        // then throw.
        String[][] roles = null;
        for (Object task : AppManagementProxy.getLocalProxy().getApplicationInfo("IBM_WBM_EMITTER_SERVICES", new Hashtable<Object, Object>(), null)) {
            if (((AppDeploymentTask) task).getName().equals("MapRolesToUsers")) {
                roles = ((AppDeploymentTask) task).getTaskData();
            }
        }
        // Row 1 of the task data is the role's row. Comparing the whole row fixes the role name
        // and each option flag at its position.
        assertEquals(Arrays.asList("eventemitters", "AppDeploymentOption.No", "AppDeploymentOption.Yes", "", ""), Arrays.asList(roles[1]));
    }

    @Test
    void mobileDashboardIsInstalled() throws Exception {
        run(target(CommandMgr.getCommandMgr().createCommand("wbmDeployDashboardsForMobileDevices")));
        assertTrue(installed("IBM_WBM_MOBILE_DASHBOARD"));
    }
}
