/*
 * Stand-in for the process server's deployment environment framework: runs an admin command by name with its parameters in a configuration session, through the
 * admin command framework (CommandMgr).
 */
package com.ibm.wbi.utils.configservice;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandResult;

import java.util.Map;

public class WBIAdminCmdUtil {

    /** The command's result; a command that fails or can't be run throws. */
    public static Object invokeAdminCmd(String commandName, Map<String, Object> params, Session session) throws WBIConfigException {
        CommandResult result;
        try {
            AdminCommand command = CommandMgr.getCommandMgr().createCommand(commandName);
            command.setConfigSession(session);
            for (Map.Entry<String, Object> param : params.entrySet()) {
                command.setParameter(param.getKey(), param.getValue());
            }
            command.execute();
            result = command.getCommandResult();
        } catch (Exception e) {
            throw new WBIConfigException(commandName + ": " + e.getMessage(), e);
        }
        if (result == null || !result.isSuccessful()) {
            Throwable cause = result == null ? null : result.getException();
            throw new WBIConfigException(commandName + " failed" + (cause == null ? "" : ": " + cause.getMessage()), cause);
        }
        return result.getResult();
    }
}
