/*
 * Sets the reporting dispatcher with one command, then asks the status command twice: once for
 * whether the service runs and once for its endpoint, which must be exactly the URI that was set.
 */
package com.ibm.wbimonitor.admin.command.cognos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandMgr;

import org.junit.jupiter.api.Test;

/**
 * The reporting service's dispatcher is set with wbmSetCognosDispatcher; the cube command then
 * finds it in the cell's configuration, logs on to it and reports the service running.
 */
class CognosCubeCommandTest {

    @Test
    void dispatcherSetIsTheOneTheCubeCommandsConnectTo() throws Exception {
        String dispatcher = "http://localhost:9300/p2pd/servlet/dispatch/ext";
        AdminCommand set = CommandMgr.getCommandMgr().createCommand("wbmSetCognosDispatcher");
        set.setParameter("dispURI", dispatcher);
        set.execute();
        // On failure the assertion message is the result text, not an exception.
        assertTrue(set.getCommandResult().isSuccessful(), String.valueOf(set.getCommandResult().getResult()));

        AdminCommand running = CommandMgr.getCommandMgr().createCommand("wbmGetCognosStatus");
        running.setParameter("option", "running");
        running.execute();
        assertEquals("CWMTC2224I: The Cognos service is running.", running.getCommandResult().getResult());

        AdminCommand endPoint = CommandMgr.getCommandMgr().createCommand("wbmGetCognosStatus");
        endPoint.setParameter("option", "endPoint");
        endPoint.execute();
        // The endpoint must be returned unchanged, character for character.
        assertEquals(dispatcher, endPoint.getCommandResult().getResult());
    }
}
