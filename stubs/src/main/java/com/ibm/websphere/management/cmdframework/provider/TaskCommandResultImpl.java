/* Stand-in for the application server's admin command framework: the result of a command made of steps. */
package com.ibm.websphere.management.cmdframework.provider;

import com.ibm.websphere.management.cmdframework.CommandResult;

import java.util.LinkedHashMap;
import java.util.Map;

public class TaskCommandResultImpl extends CommandResultImpl {

    private final Map<String, CommandResult> stepResults = new LinkedHashMap<String, CommandResult>();

    /** Keeps the result of the named step, in place of any it held. */
    public void setStepResult(String stepName, CommandResult result) {
        stepResults.put(stepName, result);
    }

    /** Keeps the result of the named step, unless the step recorded one itself. */
    void keepStepResult(String stepName, CommandResult result) {
        stepResults.putIfAbsent(stepName, result);
    }
}
