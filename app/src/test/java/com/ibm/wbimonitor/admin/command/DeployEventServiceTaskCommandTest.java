/*
 * Deploys the messaging pieces the event service needs and checks the result in the configuration.
 * The order is fixed: an authentication alias for the monitor bus, then the monitor messaging
 * engine, then the two-step event service task. The task is validated before the data source
 * choice is made and again after it. At the end, each of the two buses must have exactly one
 * messaging engine for this server, and the server's bus service must be enabled.
 */
package com.ibm.wbimonitor.admin.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.Server;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.TaskCommand;

import org.junit.jupiter.api.Test;

/** The messaging engine and the event service, with its bus member, are deployed on this server. */
class DeployEventServiceTaskCommandTest {

    @Test
    void eventServiceIsDeployedWithItsBusMember() throws Exception {
        AdminService as = AdminServiceFactory.getAdminService();
        CommandMgr mgr = CommandMgr.getCommandMgr();
        // the monitor bus's authentication alias, as the administrator makes it
        AdminCommand alias = mgr.createCommand("createAuthDataEntry");
        alias.setParameter("alias", "MonitorBusAuth");
        alias.setParameter("user", "busUser");
        alias.setParameter("password", "pw");
        alias.execute();

        AdminCommand engine = mgr.createCommand("wbmDeployMessagingEngine");
        engine.setParameter("server", as.getProcessName());
        engine.setParameter("node", as.getNodeName());
        engine.execute();
        assertTrue(engine.getCommandResult().isSuccessful(), String.valueOf(engine.getCommandResult().getException()));

        // A task command's steps are addressed by name, and both steps need the same server and
        // node.
        TaskCommand deploy = (TaskCommand) mgr.createCommand("wbmDeployCEIEventService");
        for (String step : new String[] { "eventService", "busMember" }) {
            deploy.getCommandStep(step).setParameter("server", as.getProcessName());
            deploy.getCommandStep(step).setParameter("node", as.getNodeName());
        }
        assertThrows(CommandValidationException.class, deploy::validate); // no data source named for the bus member's store
        // Asking for the default data source is what lets the second validate pass.
        deploy.getCommandStep("busMember").setParameter("createDefaultDatasource", Boolean.TRUE);
        deploy.validate();
        deploy.execute();
        assertTrue(deploy.getCommandResult().isSuccessful(), String.valueOf(deploy.getCommandResult().getException()));

        Cell cell = Cell.getCell(new LocalConfigServiceConnection(), new Session());
        Server server = cell.getNode(as.getNodeName()).getServer(as.getProcessName());
        // The bus names are built from the cell name and differ in case ("Bus" against "BUS"), so
        // each must be matched exactly.
        assertEquals(1, cell.getSIBus("MONITOR." + as.getCellName() + ".Bus").getSIBusMember(server).listAllSIBusMessagingEngines().size());
        assertEquals(1, cell.getSIBus("CEI." + as.getCellName() + ".BUS").getSIBusMember(server).listAllSIBusMessagingEngines().size());
        // getEnable returns a Boolean, so it is compared with Boolean.TRUE.
        assertEquals(Boolean.TRUE, server.getSIBusService().getEnable());
    }
}
