/*
 * Stand-in for the application server's getServerType admin command: the type of a server of the
 * cell, by its node and name. The launcher runs one application server, so the command answers
 * APPLICATION_SERVER for it and fails for any other. Declared in META-INF/admin-commands.properties
 * of the stand-ins.
 */
package com.ibm.ws.launcher;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.CommandProvider;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.cmdframework.commandmetadata.TaskCommandMetadata;

public class ServerTypeCommand extends CommandProvider {

    public AbstractAdminCommand createCommand(CommandMetadata metadata) {
        return new AbstractTaskCommand((TaskCommandMetadata) metadata) {
            protected void afterStepsExecuted() {
                AdminService admin = AdminServiceFactory.getAdminService();
                CommandResultImpl result = (CommandResultImpl) getCommandResult();
                try {
                    if (admin.getProcessName().equals(getParameter("serverName")) && admin.getNodeName().equals(getParameter("nodeName"))) {
                        result.setResult("APPLICATION_SERVER");
                    } else {
                        result.setException(new IllegalArgumentException("No server " + getParameter("serverName") + " on node " + getParameter("nodeName")));
                    }
                } catch (Exception e) {
                    result.setException(e);
                }
            }
        };
    }

    public AbstractAdminCommand loadCommand(CommandData data) throws CommandNotFoundException {
        return createCommand(CommandMgr.getCommandMgr().getCommandMetadata(data.getName()));
    }
}
