/*
 * Runs three independent commands of the OLAP service. A deploy naming both a cluster and a server
 * is refused, with two codes in the result text. The install check returns a fixed message. A
 * deploy on this server installs the platform application with its web module mapped to
 * default_host, and a second application is then reported to exist.
 */
package com.ibm.wbimonitor.admin.command.alphablox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.application.client.AppDeploymentTask;
import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandResult;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

class DeployAlphabloxServiceCommandTest {

    @Test
    void deployToAClusterAndAServerAtOnceIsRefused() throws Exception {
        AdminCommand command = CommandMgr.getCommandMgr().createCommand("wbmDeployAlphabloxService");
        command.setParameter("cluster", "MonitorCluster");
        command.setParameter("node", "node1");
        command.setParameter("server", "server1");

        // execute does not throw for the conflicting target; success, failure and text are all
        // read from the result.
        command.execute();

        CommandResult result = command.getCommandResult();
        assertFalse(result.isSuccessful());
        // The result text must start with one error code and contain a second one elsewhere.
        assertTrue(((String) result.getResult()).startsWith("CWMTC2001E"));
        assertTrue(((String) result.getResult()).contains("CWMTC2003E"));
    }

    @Test
    void checkInstallReportsTheAlphabloxCode() throws Exception {
        AdminCommand command = CommandMgr.getCommandMgr().createCommand("wbmCheckAlphabloxInstall");

        command.execute();

        // The whole message is compared exactly, code and wording together.
        assertEquals("CWMTC2036I: The Alphablox code is installed on this node.", command.getCommandResult().getResult());
    }

    /** The OLAP service is deployed on this server: its settings, then the engine's applications, their web modules on the default host. */
    @Test
    void deployOnThisServerInstallsThePlatformOnTheDefaultHost() throws Exception {
        System.setProperty("was.install.root", "target/install");
        AdminService as = AdminServiceFactory.getAdminService();
        AdminCommand command = CommandMgr.getCommandMgr().createCommand("wbmDeployAlphabloxService");
        command.setParameter("server", as.getProcessName());
        command.setParameter("node", as.getNodeName());
        // The administrator name and password are passed to the deploy as parameters.
        command.setParameter("wasName", "admin");
        command.setParameter("wasPassword", "pw");

        command.execute();

        assertEquals("CWMTC2000I: The Alphablox service was deployed.", command.getCommandResult().getResult());
        for (Object task : AppManagementProxy.getLocalProxy().getApplicationInfo("AlphabloxPlatform", new Hashtable<Object, Object>(), null)) {
            // Only the MapWebModToVH task is examined; the cell at row 1, column 2 of its data
            // must name default_host.
            if (((AppDeploymentTask) task).getName().equals("MapWebModToVH")) {
                assertEquals("default_host", ((AppDeploymentTask) task).getTaskData()[1][2]);
            }
        }
        assertTrue(AppManagementProxy.getLocalProxy().checkIfAppExists("ApplicationStudio", null, null));
    }
}
