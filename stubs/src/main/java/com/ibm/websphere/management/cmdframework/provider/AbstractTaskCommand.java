/*
 * Stand-in for the application server's admin command framework: the base of a command made of
 * steps. CommandMgr adds the steps the metadata names; validate() checks the command and then each
 * step, execute() runs the steps in order between beforeStepsExecuted() and afterStepsExecuted(); the
 * command's result keeps each step's (the one a step recorded itself, else its command result), and fails with
 * the first step that failed.
 */
package com.ibm.websphere.management.cmdframework.provider;

import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandResult;
import com.ibm.websphere.management.cmdframework.CommandStep;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.TaskCommand;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.TaskCommandMetadata;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTaskCommand extends AbstractAdminCommand implements TaskCommand {

    private final List<AbstractCommandStep> steps = new ArrayList<AbstractCommandStep>();

    public AbstractTaskCommand(TaskCommandMetadata metadata) {
        super(metadata);
    }

    public AbstractTaskCommand(CommandData data) throws CommandNotFoundException {
        super(data);
    }

    public void addCommandStep(AbstractCommandStep step) {
        steps.add(step);
    }

    public CommandStep getCommandStep(String stepName) throws CommandNotFoundException {
        for (AbstractCommandStep step : steps) {
            if (step.getName().equals(stepName)) {
                return step;
            }
        }
        throw new CommandNotFoundException(getName(), stepName);
    }

    public String[] listCommandSteps() {
        String[] names = new String[steps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = steps.get(i).getName();
        }
        return names;
    }

    /** The result of the command's run, which its steps may add to. */
    public CommandResult getResult() {
        return getCommandResult();
    }

    public void validate() throws CommandValidationException {
        super.validate();
        for (AbstractCommandStep step : steps) {
            step.validate();
        }
    }

    public void execute() {
        TaskCommandResultImpl result = new TaskCommandResultImpl();
        setCommandResult(result);
        try {
            beforeStepsExecuted();
            for (AbstractCommandStep step : steps) {
                step.execute();
                result.keepStepResult(step.getName(), step.getCommandResult());
                if (!step.getCommandResult().isSuccessful() && result.isSuccessful()) {
                    result.setException(step.getCommandResult().getException());
                }
            }
            afterStepsExecuted();
        } catch (RuntimeException e) {
            result.setException(e);
        }
    }

    protected void beforeStepsExecuted() {
    }

    protected void afterStepsExecuted() {
    }
}
