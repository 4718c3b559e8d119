package com.ibm.wbimonitor.admin.command;

import com.ibm.wbimonitor.server.configutil.ConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandStep;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.TaskCommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Deploy the Business Monitor Event Service components to a target environment. This is the task command.
 * 
 * @see DeployEventServiceTaskCommandBusMemberStep
 */
public class DeployEventServiceTaskCommand extends AbstractTaskCommand {
    /** Copyright notice */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$

    /** The class name of this class, used for trace */
    private static final String CLASS_NAME = DeployEventServiceTaskCommand.class.getName();

    /** Trace logger for this class */
    private static final Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.admin.command.nls.Messages");

    /** Configuration service session */
    protected final ConfigServiceConnection configServiceConnection = new LocalConfigServiceConnection();

    /**
     * Constructor.
     * 
     * @param theMetadata Task command metadata
     * @throws CommandNotFoundException Exception
     */
    public DeployEventServiceTaskCommand(TaskCommandMetadata theMetadata) throws CommandNotFoundException {
        super(theMetadata);
    }

    /**
     * Constructor. This constructor will be used by the framework, when a saved command task is loaded from a file on input.
     * 
     * @param theMetadata Task command data
     * @throws CommandNotFoundException Exception
     * @throws CommandLoadException Exception
     */
    public DeployEventServiceTaskCommand(CommandData theMetadata) throws CommandNotFoundException, CommandLoadException {
        super(theMetadata);
    }

    /**
     * Validate input arguments. The framework calls this method just before invoking the task. Arguments and their values are set
     * in the task command, including all sub steps
     * <p>
     * Checks that parameters have been specified for the event service step.
     * </p>
     * 
     * @throws CommandValidationException Validation exception
     */
    @Override
    public void validate() throws CommandValidationException {
        logger.entering(CLASS_NAME, "validate");

        try {
            // The server name parameter of the first step will have the scope/name of the target object. Hence,
            // we only need to verify that a value has been specified for the first step.
            CommandStep deployStep = getCommandStep(BusinessMonitorTaskCommandStep.STEP_DEPLOY_EVENT_SERVICE_EVENT_SERVICE.getName());
            // Only the event-service step is checked, because its server parameter carries the
            // scope and name of the target for the whole task. If no parameter was set on it,
            // validation fails with CWMTC0107E naming that step.
            if (deployStep.listSetParams().isEmpty()) {
                logger.logp(Level.SEVERE, CLASS_NAME, "validate", "CWMTC0107E", deployStep.getName());
                throw new CommandValidationException(Messages.getString("CWMTC0107E", deployStep.getName()));
            }
        } catch (CommandNotFoundException e) {
            // A missing step is sent to FFDC under probe "104" and rethrown as a validation error,
            // so callers only ever see CommandValidationException.
            FFDCFilter.processException(e, CLASS_NAME, "104");
            throw new CommandValidationException(e.getMessage());
        }
        // Framework validation of the task and all its steps runs only after the step check
        // passes, so a missing target is reported first.
        super.validate();
        logger.exiting(CLASS_NAME, "validate");
    }

    @Override
    protected void beforeStepsExecuted() {
        logger.entering(CLASS_NAME, "beforeStepsExecuted");
        // This hook adds only entry and exit trace. The framework's default behaviour is kept by
        // delegating to super.
        super.beforeStepsExecuted();
        logger.exiting(CLASS_NAME, "beforeStepsExecuted");
    }

    @Override
    protected void afterStepsExecuted() {
        logger.entering(CLASS_NAME, "afterStepsExecuted");
        // This hook adds only trace around the framework's default behaviour.
        super.afterStepsExecuted();
        logger.exiting(CLASS_NAME, "afterStepsExecuted");
    }
}
