/* Stand-in for the application server's admin command framework: a command as its callers see it. */
package com.ibm.websphere.management.cmdframework;

import com.ibm.websphere.management.Session;

import java.util.List;

public interface AdminCommand {

    String getName();

    void setParameter(String name, Object value) throws InvalidParameterNameException, InvalidParameterValueException;

    Object getParameter(String name) throws InvalidParameterNameException;

    /** The names of the parameters set on the command. */
    List<String> listSetParams();

    void validate() throws CommandValidationException;

    void execute();

    /** Runs the command; the stand-in keeps no history. */
    default void execute(CommandHistory history) {
        execute();
    }

    CommandResult getCommandResult();

    void setConfigSession(Session session);

    Session getConfigSession();

    /** The configuration object the command works on. */
    void setTargetObject(Object target);

    /** Releases what the command holds; the stand-in's commands hold nothing beyond their fields. */
    default void dispose() {
    }
}
