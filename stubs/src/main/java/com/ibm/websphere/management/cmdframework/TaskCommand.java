/* Stand-in for the application server's admin command framework: a command made of steps. */
package com.ibm.websphere.management.cmdframework;

public interface TaskCommand extends AdminCommand {

    /** The step of that name. */
    CommandStep getCommandStep(String stepName) throws CommandNotFoundException;

    /** The names of the command's steps, in order. */
    String[] listCommandSteps();
}
