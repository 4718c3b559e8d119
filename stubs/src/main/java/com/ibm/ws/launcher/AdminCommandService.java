/*
 * Stand-in for the application server's admin command service: it runs in this server the commands
 * that a client's command manager (CommandMgr.getCommandMgr(AdminClient)) sends, with the
 * parameters, target and configuration session the client set, and hands back their result. The
 * launcher registers it as an MBean (mbeans= in the server settings).
 */
package com.ibm.ws.launcher;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandResult;
import com.ibm.websphere.management.exception.ConnectorException;

import java.util.Map;

public class AdminCommandService implements AdminCommandServiceMBean {

    public CommandResult run(String name, Map<String, Map<String, Object>> parameters, Object target, Session session, boolean validateOnly)
            throws CommandException, ConnectorException {
        return CommandMgr.getCommandMgr().run(name, parameters, target, session, validateOnly);
    }
}
