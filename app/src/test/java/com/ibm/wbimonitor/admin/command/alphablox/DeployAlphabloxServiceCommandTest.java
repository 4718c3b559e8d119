package com.ibm.wbimonitor.admin.command.alphablox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandResult;

import org.junit.jupiter.api.Test;

class DeployAlphabloxServiceCommandTest {

    @Test
    void deployToAClusterAndAServerAtOnceIsRefused() throws Exception {
        AdminCommand command = CommandMgr.getCommandMgr().createCommand("wbmDeployAlphabloxService");
        command.setParameter("cluster", "MonitorCluster");
        command.setParameter("node", "node1");
        command.setParameter("server", "server1");

        command.execute();

        CommandResult result = command.getCommandResult();
        assertFalse(result.isSuccessful());
        assertTrue(((String) result.getResult()).startsWith("CWMTC2001E"));
        assertTrue(((String) result.getResult()).contains("CWMTC2003E"));
    }

    @Test
    void checkInstallReportsTheAlphabloxCode() throws Exception {
        AdminCommand command = CommandMgr.getCommandMgr().createCommand("wbmCheckAlphabloxInstall");

        command.execute();

        assertEquals("CWMTC2036I: The Alphablox code is installed on this node.", command.getCommandResult().getResult());
    }
}
