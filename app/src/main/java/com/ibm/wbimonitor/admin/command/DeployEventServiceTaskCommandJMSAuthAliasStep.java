/*
 * Sets the JMS authentication alias of the event service on a server or cluster, as one step of
 * the deploy-event-service task command. Both constructors look up the sibling event service step,
 * because this step reuses that step's target scope. validate reads and checks the user and
 * password only when this step was specified. Otherwise executeStep takes them from the monitor
 * bus's inter-engine alias or, failing that, from a default alias, and skips the step if neither
 * exists. It then persists the cell and runs an admin command with the target's names and the
 * credentials, recording configuration errors in the command result instead of throwing them.
 */
package com.ibm.wbimonitor.admin.command;

import com.ibm.wbimonitor.server.configutil.AuthenticationAlias;
import com.ibm.wbimonitor.server.configutil.Cluster;
import com.ibm.wbimonitor.server.configutil.SIBus;
import com.ibm.wbimonitor.server.configutil.Server;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep;
import com.ibm.websphere.management.cmdframework.provider.AbstractTaskCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * This is the step for setting the JMS authentication alias of the event service.
 *
 */
public class DeployEventServiceTaskCommandJMSAuthAliasStep
    extends AbstractCommandStep {

    /**
     * Alias name looked up in the cell's security configuration when no monitor bus is found, so
     * it is used only when the step was not specified.
     */
    private static final String DEFAULT_MONITOR_BUS_AUTH_ALIAS = "MonitorBusAuth";

    /** Copyright statement. */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$

    /** This class's name, used by the logger. */
    private static final String CLASS_NAME = DeployEventServiceTaskCommandJMSAuthAliasStep.class.getName();

    /** Logger for this class. */
    private static final Logger logger = Logger.getLogger(
        CLASS_NAME, "com.ibm.wbimonitor.admin.command.nls.Messages"); //$NON-NLS-1$

    /**
     * Standard message used by the logger for printing parameters.
     */
    private static final String MSG_PARAMETER_VALUE = "Parameter {0} = {1}"; //$NON-NLS-1$

    /** Command parameter {@value}. */
    public static final String PARAMETER_NAME_USER_NAME = "user"; //$NON-NLS-1$

    /** Command parameter {@value}. */
    public static final String PARAMETER_NAME_PASSWORD = "password"; //$NON-NLS-1$

    /** Command to execute to set the event service JMS authentication alias. {@value} */
    public static final String COMMAND_SET_EVENT_SERVICE_JMS_AUTH_ALIAS = "setEventServiceJmsAuthAlias"; //$NON-NLS-1$

    /** Parameter to command {@link #COMMAND_SET_EVENT_SERVICE_JMS_AUTH_ALIAS}. {@value} */
    public static final String COMMAND_ARG_CLUSTER_NAME = "clusterName"; //$NON-NLS-1$

    /** Parameter to command {@link #COMMAND_SET_EVENT_SERVICE_JMS_AUTH_ALIAS}. {@value} */
    public static final String COMMAND_ARG_SERVER_NAME = "serverName"; //$NON-NLS-1$

    /** Parameter to command {@link #COMMAND_SET_EVENT_SERVICE_JMS_AUTH_ALIAS}. {@value} */
    public static final String COMMAND_ARG_NODE_NAME = "nodeName"; //$NON-NLS-1$

    /** Parameter to command {@link #COMMAND_SET_EVENT_SERVICE_JMS_AUTH_ALIAS}. {@value} */
    public static final String COMMAND_ARG_USER_NAME = "userName"; //$NON-NLS-1$

    /** Parameter to command {@link #COMMAND_SET_EVENT_SERVICE_JMS_AUTH_ALIAS}. {@value} */
    public static final String COMMAND_ARG_PASSWORD = "password"; //$NON-NLS-1$

    /** The deployEventServiceTaskCommand that this object is linked with. */
    final DeployEventServiceTaskCommand deployEventServiceTaskCommand;

    /**
     * Constructor.
     *
     * @param command
     * @param commandMetadata
     */
    public DeployEventServiceTaskCommandJMSAuthAliasStep(
        AbstractTaskCommand command, CommandMetadata commandMetadata) {
        super(command, commandMetadata);
        // The owning command must be a DeployEventServiceTaskCommand, otherwise this cast throws
        // ClassCastException; executeStep later uses its configServiceConnection.
        this.deployEventServiceTaskCommand = (DeployEventServiceTaskCommand) command;
        try {
            // If the event service step cannot be found, the exception is only recorded through
            // FFDC and eventServiceStep keeps its null value; executeStep reads its target without
            // a null check.
            this.eventServiceStep = (DeployEventServiceTaskCommandEventServiceStep)
                command.getCommandStep(BusinessMonitorTaskCommandStep.STEP_DEPLOY_EVENT_SERVICE_EVENT_SERVICE.getName());
        } catch (CommandNotFoundException e) {
            FFDCFilter.processException(e, CLASS_NAME, "088"); //$NON-NLS-1$
        }
    }

    /**
     * Constructor, used during re-hydration.
     *
     * @param command
     * @param commandData
     * @throws CommandNotFoundException
     */
    public DeployEventServiceTaskCommandJMSAuthAliasStep(
        AbstractTaskCommand command, CommandData commandData) throws CommandNotFoundException {
        // Unlike the metadata constructor, this re-hydration constructor lets
        // CommandNotFoundException propagate to the caller.
        super(command, commandData);
        this.deployEventServiceTaskCommand = (DeployEventServiceTaskCommand) command;
        this.eventServiceStep = (DeployEventServiceTaskCommandEventServiceStep)
            command.getCommandStep(BusinessMonitorTaskCommandStep.STEP_DEPLOY_EVENT_SERVICE_EVENT_SERVICE.getName());
    }

    /**
     * The null initializer runs right after the super call and before the rest of the constructor
     * body, so it does not overwrite the step assigned in either constructor.
     */
    private DeployEventServiceTaskCommandEventServiceStep eventServiceStep = null;

    /**
     * Filled by validate from parameters when the step is specified, or by executeStep from an
     * existing alias when it is not.
     */
    private String user = null;
    private String password = null;

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep#validate()
     */
    @Override
    public void validate() throws CommandValidationException {

        final String METHOD_NAME = "validate"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, METHOD_NAME);

        // Framework checks of the step's parameters run before the custom checks below.
        super.validate();

        // When the step was not specified, nothing is read or checked here; executeStep derives
        // the credentials from the bus or default alias instead.
        if (BusinessMonitorCommandHelper.isStepSpecified(this)) {

            this.user = (String) getParameter(PARAMETER_NAME_USER_NAME);
            logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, MSG_PARAMETER_VALUE, new Object[] {
                PARAMETER_NAME_USER_NAME, this.user });

            this.password = (String) getParameter(PARAMETER_NAME_PASSWORD);
            // Only a masked form is logged: each character becomes an asterisk, so "secret" is
            // logged as "******".
            logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, MSG_PARAMETER_VALUE, new Object[] {
                PARAMETER_NAME_PASSWORD, this.password == null ? null : this.password.replaceAll(".", "*") });

            // A whitespace-only value counts as missing; for example "  " trims to length 0 and
            // raises CWMTC0107E naming the user parameter.
            if (this.user == null || this.user.trim().length() == 0) {
                logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0107E", PARAMETER_NAME_USER_NAME);
                throw new CommandValidationException(Messages.getString(
                    "CWMTC0107E", PARAMETER_NAME_USER_NAME));
            }
            if (this.password == null || this.password.trim().length() == 0) {
                logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "CWMTC0107E", PARAMETER_NAME_PASSWORD);
                throw new CommandValidationException(Messages.getString(
                    "CWMTC0107E", PARAMETER_NAME_PASSWORD));
            }

        }

        logger.exiting(CLASS_NAME, METHOD_NAME);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.websphere.management.cmdframework.provider.AbstractCommandStep#executeStep()
     */
    @Override
    protected void executeStep() {

        final String METHOD_NAME = "executeStep"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, METHOD_NAME);

        CommandResultImpl result = new CommandResultImpl();

        try {
            // The target Server or Cluster scope comes from the event service step, which is
            // expected to have set it.
            Scope target = this.eventServiceStep.target;

            if (!BusinessMonitorCommandHelper.isStepSpecified(this)) {

                // Steps were not specified, so we will use the defaults and
                // normal error handling.

                final SIBus defaultBus = target.getCell().getSIBus(
                    BusinessMonitorCommandHelper.getMonitorBusName(getConfigSession()));
                final AuthenticationAlias jaasAlias;
                // If the monitor bus exists, its inter-engine alias supplies the credentials;
                // otherwise the alias named by DEFAULT_MONITOR_BUS_AUTH_ALIAS is looked up.
                if (defaultBus != null) {
                    jaasAlias = defaultBus.getInterEngineAuthAlias();
                } else {
                    jaasAlias =
                        target.getCell().getSecurity().getAuthenticationAlias(DEFAULT_MONITOR_BUS_AUTH_ALIAS);
                }

                // With no alias to copy, the step ends early with an empty, successful result
                // instead of an error.
                if (jaasAlias == null) {
                    logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Skipping step " + getCommandMetadata().getName());
                    setCommandResult(result);
                    logger.exiting(CLASS_NAME, METHOD_NAME, result);
                    return;
                }

                this.user = jaasAlias.getUserID();
                // The alias password is held in encoded form, so it is decoded before being passed
                // to the admin command.
                this.password = BusinessMonitorCommandHelper.decodeString(jaasAlias.getPassword());

            }

            final Map<String, Object> commandArgs = new HashMap();
            // A Server target is identified by server name plus the name of its parent node; every
            // other target is cast to Cluster and identified by cluster name alone.
            if (target instanceof Server) {
                final Server server = (Server) target;
                commandArgs.put(COMMAND_ARG_SERVER_NAME, server.getName());
                commandArgs.put(COMMAND_ARG_NODE_NAME, server.getParent().getName());
            } else {
                commandArgs.put(COMMAND_ARG_CLUSTER_NAME, ((Cluster) target).getName());
            }
            commandArgs.put(COMMAND_ARG_USER_NAME, this.user);
            commandArgs.put(COMMAND_ARG_PASSWORD, this.password);

            // Log a copy of the arguments with the password masked.
            final Map<String, Object> loggedArgs = new HashMap<String, Object>(commandArgs);
            // Masking a copy leaves commandArgs holding the real password for the admin command.
            loggedArgs.put(COMMAND_ARG_PASSWORD, this.password == null ? null : this.password.replaceAll(".", "*"));
            logger.logp(Level.FINEST, CLASS_NAME, METHOD_NAME, "Command parameter {0} = {1}", new Object[] {
                COMMAND_SET_EVENT_SERVICE_JMS_AUTH_ALIAS, loggedArgs });

            // The cell is persisted before the admin command runs in the same configuration
            // session.
            target.getCell().persist();
            this.deployEventServiceTaskCommand.configServiceConnection.executeAdminCommand(getConfigSession(),
                COMMAND_SET_EVENT_SERVICE_JMS_AUTH_ALIAS, ObjectName.class, commandArgs, null);

        } catch (WBMManagementException e) {
            // Only WBMManagementException is caught: it is recorded through FFDC and stored in the
            // result as a CommandException, so the caller sees the failure through the result;
            // other runtime exceptions propagate.
            FFDCFilter.processException(e, CLASS_NAME, "180", this); //$NON-NLS-1$
            logger.logp(Level.FINE, CLASS_NAME, METHOD_NAME, e.getMessage(), e);
            result.setException(new CommandException(e.getMessage()));
        }

        // Reached on both success and caught failure; the skip path sets its own result and
        // returns earlier.
        setCommandResult(result);

        logger.exiting(CLASS_NAME, METHOD_NAME, result);
    }

}
