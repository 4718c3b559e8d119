/*
 * Stand-in for the application server's admin command framework: the command manager that the
 * scripting client asks for a command by name. It reads the command metadata of every
 * META-INF/admin-commands.properties on the class path:
 *   <command>.provider=<CommandProvider class>  (left out for a command of the server itself that the program extends with steps)
 *   <command>.parameters=<parameter names>
 *   <command>.steps=<step names>                (a task command)
 *   <command>.<step>.provider=<CommandProvider class>  (default: the command's provider)
 *   <command>.<step>.parameters=<parameter names>
 * It has the command's provider make the command and each step's provider make the step. A command
 * of the server itself runs here with the program's steps only. The manager of an admin client that
 * reaches a server's admin command service (com.ibm.ws.launcher.AdminCommandService, registered by
 * the launcher) hands out commands that take their parameters here and validate and run in that
 * server, as the scripting client's commands do.
 */
package com.ibm.websphere.management.cmdframework;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandStepMetadata;
import com.ibm.websphere.management.cmdframework.commandmetadata.TaskCommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandProvider;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.websphere.management.exception.ConnectorException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.management.ObjectName;

public class CommandMgr {

    public static final String METADATA = "META-INF/admin-commands.properties";

    private static CommandMgr commandMgr;

    private final Properties metadata = new Properties();
    private final Map<String, CommandProvider> providers = new HashMap<String, CommandProvider>();
    private AdminClient client;
    private ObjectName service;

    private CommandMgr() throws CommandMgrInitException {
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(METADATA))) {
                try (InputStream in = url.openStream()) {
                    metadata.load(in);
                }
            }
        } catch (IOException e) {
            throw new CommandMgrInitException(e.toString());
        }
    }

    public static synchronized CommandMgr getCommandMgr() throws CommandMgrInitException {
        if (commandMgr == null) {
            commandMgr = new CommandMgr();
        }
        return commandMgr;
    }

    /** The manager of the server the client reaches: its commands run there, when that server has an admin command service. */
    public static CommandMgr getCommandMgr(AdminClient client) throws CommandMgrInitException {
        try {
            for (Object service : client.queryNames(new ObjectName("WebSphere:type=AdminCommandService,*"), null)) {
                CommandMgr remote = new CommandMgr();
                remote.client = client;
                remote.service = (ObjectName) service;
                return remote;
            }
        } catch (Exception e) {
            throw new CommandMgrInitException(e.toString());
        }
        return getCommandMgr();
    }

    public CommandMetadata getCommandMetadata(String name) throws CommandNotFoundException {
        String provider = metadata.getProperty(name + ".provider");
        if (provider == null && metadata.getProperty(name + ".steps") == null) {
            throw new CommandNotFoundException(name);
        }
        if (metadata.getProperty(name + ".steps") == null) {
            return new CommandMetadata(name, provider, list(name + ".parameters"));
        }
        List<CommandStepMetadata> steps = new ArrayList<CommandStepMetadata>();
        for (String step : list(name + ".steps")) {
            steps.add(new CommandStepMetadata(step, metadata.getProperty(name + "." + step + ".provider", provider),
                    list(name + "." + step + ".parameters")));
        }
        return new TaskCommandMetadata(name, provider, list(name + ".parameters"), steps);
    }

    /** ConnectorException: the server could not be reached (a client's manager; here the server is this JVM). */
    public AdminCommand createCommand(String name) throws CommandNotFoundException, ConnectorException {
        AdminCommand command = createLocalCommand(name);
        return client == null ? command : remote(command);
    }

    private AdminCommand createLocalCommand(String name) throws CommandNotFoundException {
        CommandMetadata md = getCommandMetadata(name);
        AbstractAdminCommand command = md.getProvider() == null
                ? new AbstractTaskCommand((TaskCommandMetadata) md) {}
                : provider(md.getProvider()).createCommand(md);
        if (command == null) {
            throw new CommandNotFoundException(name);
        }
        if (md instanceof TaskCommandMetadata) {
            for (CommandStepMetadata stepMd : ((TaskCommandMetadata) md).getSteps()) {
                AbstractCommandStep step = provider(stepMd.getProvider()).createCommandStep((AbstractTaskCommand) command, stepMd.getName());
                if (step == null) {
                    throw new CommandNotFoundException(name, stepMd.getName());
                }
                ((AbstractTaskCommand) command).addCommandStep(step);
            }
        }
        return command;
    }

    /**
     * The command as the client sees it: its parameters, steps and target are set here; validate()
     * and execute() send them to the server's admin command service, which makes the command there,
     * and its result is the server's.
     */
    private AdminCommand remote(AdminCommand local) {
        CommandResult[] result = new CommandResult[1];
        Class<?>[] types = { local instanceof TaskCommand ? TaskCommand.class : AdminCommand.class };
        return (AdminCommand) Proxy.newProxyInstance(AdminCommand.class.getClassLoader(), types, (proxy, method, args) -> {
            switch (method.getName()) {
            case "validate":
            case "execute":
                Map<String, Map<String, Object>> parameters = new HashMap<String, Map<String, Object>>();
                parameters.put(null, parameters(local));
                for (String step : local instanceof TaskCommand ? ((TaskCommand) local).listCommandSteps() : new String[0]) {
                    parameters.put(step, parameters(((TaskCommand) local).getCommandStep(step)));
                }
                CommandResult r = (CommandResult) client.invoke(service, "run", new Object[] { local.getName(), parameters,
                        ((AbstractAdminCommand) local).getTargetObject(), local.getConfigSession(), method.getName().equals("validate") },
                        new String[] { String.class.getName(), Map.class.getName(), Object.class.getName(), Session.class.getName(), boolean.class.getName() });
                if (method.getName().equals("execute")) {
                    result[0] = r;
                } else if (r.getException() != null) {
                    throw r.getException();
                }
                return null;
            case "getCommandResult":
                return result[0] != null ? result[0] : local.getCommandResult();
            default:
                try {
                    return method.invoke(local, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        });
    }

    private static Map<String, Object> parameters(AdminCommand command) throws InvalidParameterNameException {
        Map<String, Object> values = new HashMap<String, Object>();
        for (String name : command.listSetParams()) {
            values.put(name, command.getParameter(name));
        }
        return values;
    }

    /** Validates and runs a command in this server with what a client set on it (only validates it, when asked to). */
    public CommandResult run(String name, Map<String, Map<String, Object>> parameters, Object target, Session session, boolean validateOnly)
            throws CommandException, ConnectorException {
        AdminCommand command = createLocalCommand(name);
        command.setConfigSession(session);
        if (target != null) {
            command.setTargetObject(target);
        }
        for (Map.Entry<String, Map<String, Object>> step : parameters.entrySet()) {
            AdminCommand set = step.getKey() == null ? command : ((TaskCommand) command).getCommandStep(step.getKey());
            for (Map.Entry<String, Object> parameter : step.getValue().entrySet()) {
                set.setParameter(parameter.getKey(), parameter.getValue());
            }
        }
        CommandResultImpl validated = new CommandResultImpl();
        try {
            command.validate();
        } catch (CommandValidationException e) {
            validated.setException(e);
            return validated;
        }
        if (validateOnly) {
            return validated;
        }
        command.execute();
        return command.getCommandResult();
    }

    private synchronized CommandProvider provider(String className) throws CommandNotFoundException {
        CommandProvider provider = providers.get(className);
        if (provider == null) {
            try {
                provider = (CommandProvider) Class.forName(className, true, Thread.currentThread().getContextClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw (CommandNotFoundException) new CommandNotFoundException(className).initCause(e);
            }
            providers.put(className, provider);
        }
        return provider;
    }

    private List<String> list(String key) {
        List<String> values = new ArrayList<String>();
        for (String v : metadata.getProperty(key, "").split("[,\\s]+")) {
            if (!v.isEmpty()) {
                values.add(v);
            }
        }
        return values;
    }
}
