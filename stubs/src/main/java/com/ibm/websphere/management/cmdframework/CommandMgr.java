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
 * of the server itself runs here with the program's steps only.
 */
package com.ibm.websphere.management.cmdframework;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandStepMetadata;
import com.ibm.websphere.management.cmdframework.commandmetadata.TaskCommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandProvider;
import com.ibm.websphere.management.exception.ConnectorException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class CommandMgr {

    public static final String METADATA = "META-INF/admin-commands.properties";

    private static CommandMgr commandMgr;

    private final Properties metadata = new Properties();
    private final Map<String, CommandProvider> providers = new HashMap<String, CommandProvider>();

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

    /** The manager of the server the client reaches; the stand-in's clients reach this JVM. */
    public static CommandMgr getCommandMgr(AdminClient client) throws CommandMgrInitException {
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
