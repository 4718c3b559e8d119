/*
 * Stand-in for the application server's admin command framework: the base of every command. It
 * holds the command's metadata, the parameters set on it (only those the metadata declares), its
 * configuration session and its result (an empty, successful one until the command sets its own);
 * execute() is the command's own work.
 */
package com.ibm.websphere.management.cmdframework.provider;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandMgrInitException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandResult;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractAdminCommand implements AdminCommand {

    private final CommandMetadata commandMetadata;
    private final Map<String, Object> parameters = new HashMap<String, Object>();
    private CommandResult commandResult = new CommandResultImpl();
    private Session configSession;
    private Object targetObject;

    public AbstractAdminCommand(CommandMetadata metadata) {
        this.commandMetadata = metadata;
    }

    public AbstractAdminCommand(CommandData data) throws CommandNotFoundException {
        this(metadata(data.getName()));
    }

    private static CommandMetadata metadata(String name) throws CommandNotFoundException {
        try {
            return CommandMgr.getCommandMgr().getCommandMetadata(name);
        } catch (CommandMgrInitException e) {
            throw new CommandNotFoundException(name);
        }
    }

    public String getName() {
        return commandMetadata.getName();
    }

    public CommandMetadata getCommandMetadata() {
        return commandMetadata;
    }

    public void setParameter(String name, Object value) throws InvalidParameterNameException {
        checkParameter(name);
        parameters.put(name, value);
    }

    public Object getParameter(String name) throws InvalidParameterNameException {
        checkParameter(name);
        return parameters.get(name);
    }

    public List<String> listSetParams() {
        return new ArrayList<String>(parameters.keySet());
    }

    /** The configuration service of this server process. */
    public ConfigService getConfigService() {
        return ConfigServiceFactory.getConfigService();
    }

    private void checkParameter(String name) throws InvalidParameterNameException {
        if (!commandMetadata.getParameterNames().contains(name)) {
            throw new InvalidParameterNameException(getName(), name);
        }
    }

    public void validate() throws CommandValidationException {
    }

    public abstract void execute();

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public void setCommandResult(CommandResult commandResult) {
        this.commandResult = commandResult;
    }

    public void setConfigSession(Session session) {
        this.configSession = session;
    }

    public void setTargetObject(Object target) {
        this.targetObject = target;
    }

    public Object getTargetObject() {
        return targetObject;
    }

    public Session getConfigSession() {
        if (configSession == null) {
            configSession = new Session();
        }
        return configSession;
    }
}
