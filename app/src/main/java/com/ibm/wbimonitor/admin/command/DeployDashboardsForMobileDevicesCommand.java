package com.ibm.wbimonitor.admin.command;

import com.ibm.wbimonitor.server.configutil.Application;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.EJBModule;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.configutil.interfaces.ApplicationMappingTarget;
import com.ibm.wbimonitor.server.configutil.interfaces.Scope;
import com.ibm.websphere.management.cmdframework.CommandException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.CommandValidationException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Installs the Business Monitor mobile dashboard.
 *
 */
public class DeployDashboardsForMobileDevicesCommand extends AbstractAdminCommand
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$

    private static final String CLASS_NAME = DeployDashboardsForMobileDevicesCommand.class.getName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.admin.command.nls.Messages");


    /** The parameter flag for a server */
    protected static final String PARAMETER_NAME_TARGET_SERVER = "server"; // $NON-NLS-1$

    /** The parameter flag for a node */
    protected static final String PARAMETER_NAME_TARGET_NODE = "node"; // $NON-NLS-1$

    /** The parameter flag for a cluster */
    protected static final String PARAMETER_NAME_TARGET_CLUSTER = "cluster"; // $NON-NLS-1$

    /**
     * The location of the Dashboards for Mobile Devices EAR file, relative to the installation root.
     */
    private static final String EAR_FILE_NAME = "installableApps.wbm/MobileDashboard.ear";
    private static final String EAR_APPLICATION_NAME = "IBM_WBM_MOBILE_DASHBOARD";


    /** The scope of the deployment, set by {@link #validate()}. */
    private Scope target = null;


    /**
     * Constructor, invoked by the command framework
     *
     * @param metadata the metadata describing this command.
     */
    public DeployDashboardsForMobileDevicesCommand(CommandMetadata metadata) {
        super(metadata);
    }

    /**
     * Constructor invoked by the command framework to execute the client side of this command.
     *
     * @param commandData The command's client data.
     * @throws CommandNotFoundException If the command is not found.
     */
    public DeployDashboardsForMobileDevicesCommand(CommandData commandData) throws CommandNotFoundException {
        super(commandData);
    }

    /**
     * @see AbstractAdminCommand#validate()
     */
    @Override
    public void validate() throws CommandValidationException {
        logger.entering(CLASS_NAME, "validate");
        super.validate();

        try {
            // This sets the deployment scope used by the install and by the target comparison in
            // execute().
            target = BusinessMonitorCommandHelper.validateTargetParameters(this);
        }
        catch (WBMManagementException e) {
            // The probe string only identifies this catch site in FFDC reports.
            FFDCFilter.processException(e, CLASS_NAME, "074", this);
            throw new CommandValidationException(e, e.getMessage());
        }

        logger.exiting(CLASS_NAME, "validate");
    } // End of validate(...)


    /**
     * @see AbstractAdminCommand#execute()
     */
    @SuppressWarnings("unchecked")
    public void execute()
    {
        logger.entering(CLASS_NAME, "execute");

        CommandResultImpl result = new CommandResultImpl();

        // validate() is called again here, so the scope is set even when the framework has not
        // validated first.
        try {
            // First, validate the target parameters.
            validate();

            // Second, check to see if the app is already deployed.
            Cell cell = Cell.getCell(new LocalConfigServiceConnection(), getConfigSession());

            Application application = null;
            // The application is matched by exact name, and the first match wins.
            for (Application app : cell.listAllApplications()) {
                if (EAR_APPLICATION_NAME.equals(app.getName())) {
                    application = app;
                    break;
                }
            }

            // If the application is absent, the pending configuration is saved first, then the EAR
            // is installed, then the cell is closed and read again over the same connection, so
            // the newly installed application can be found by name.
            if (application == null) {
                // Third, install the .ear on the target.
                cell.persist();
                installDashboardsForMobileDevicesApplication();
                cell.closeAndLeaveWASResources();

                // Fourth, verify that it's installed.
                cell = Cell.getCell(cell.getCfgConn(), getConfigSession());
                for (Application app : cell.listAllApplications()) {
                    if (EAR_APPLICATION_NAME.equals(app.getName())) {
                        application = app;
                        break;
                    }
                }
            }

            List<ApplicationMappingTarget> extraTargets = new ArrayList<ApplicationMappingTarget>();
            for (EJBModule module : application.listAllEjbModules()) {
                for (ApplicationMappingTarget target : module.listTargets()) {
                    // Inside this loop the local "target" shadows the field; "this.target" is the
                    // scope chosen in validate(). Each other module target is collected once,
                    // however many modules map to it.
                    if (!this.target.equals(target) && !extraTargets.contains(target)) {
                        extraTargets.add(target);
                    }
                }
            }

            // Extra targets are only reported with a warning; the application stays mapped to
            // them.
            for (ApplicationMappingTarget target : extraTargets) {
                logger.logp(Level.WARNING,
                            CLASS_NAME,
                            "execute",
                            "CWMTC0146W", //$NON-NLS-1$
                            new Object [] { EAR_APPLICATION_NAME, target.getScope().getWASScope() });
            }

            // This saves the configuration after the check, whether or not an install happened.
            cell.persist();
        }
        catch (CommandValidationException e) {
            // Failures are recorded on the result instead of being thrown, so the caller reads
            // them from the command result.
            FFDCFilter.processException(e, CLASS_NAME, "0147", this);
            result.setException(e);
        }
        catch (WBMManagementException e) {
            // Only the message is carried into the new CommandException; the original exception is
            // not its cause.
            FFDCFilter.processException(e, CLASS_NAME, "0151", this);
            result.setException(new CommandException(e.getMessage()));
        }
        catch (BusinessMonitorCommandException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0155", this);
            result.setException(new CommandException(e.getMessage()));
        }
        catch (IOException e) {
            FFDCFilter.processException(e, CLASS_NAME, "0159", this);
            result.setException(e);
        }

        // A result is always set, even when the work failed.
        setCommandResult(result);

        logger.exiting(CLASS_NAME, "execute", result);
    } // End of execute()


    /**
     * Deploys the Dashboards for Mobile Devices EAR to the target scope.
     *
     * @throws BusinessMonitorCommandException If the application fails to be deployed.
     * @throws IOException If the path of the application .ear file can't be resolved.
     */
    private void installDashboardsForMobileDevicesApplication() throws BusinessMonitorCommandException, IOException {
        logger.entering(CLASS_NAME, "installDashboardsForMobileDevicesApplication");

        // The EAR is looked up under the directory named by the was.install.root system property.
        File earFile = new File(new File(System.getProperty("was.install.root")), EAR_FILE_NAME); //$NON-NLS-1$
        logger.logp(Level.FINER,
                    CLASS_NAME,
                    "installDashboardsForMobileDevicesApplication",
                    "{0} at {1}",
                    new Object[] { EAR_APPLICATION_NAME, earFile.getCanonicalPath() });

        // The canonical path resolves relative parts of the path; resolving it can throw
        // IOException.
        BusinessMonitorCommandHelper.installApplication(earFile.getCanonicalPath(), target);
        logger.exiting(CLASS_NAME, "installDashboardsForMobileDevicesApplication");
    } // End of installDashboardsForMobileDevicesApplication()

} // End of class DeployDashboardsForMobileDevicesCommand
