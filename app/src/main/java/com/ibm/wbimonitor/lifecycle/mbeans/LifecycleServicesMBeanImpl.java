/*
 * Adapts the lifecycle services MBean interface to the object returned by
 * LifecycleServices.getLifecycleServices(), held in one field that every forwarding method uses.
 * Most operations pass their arguments through unchanged. Shorter overloads fill the trailing
 * argument with null, and a few map onto a differently named call. Some answers come instead from
 * LifecycleUtilities or from the monitor database through a LifecycleAccess that each call opens
 * and closes; their exceptions are reported through FFDCFilter and turned into false, null or a
 * failure result. The remaining interface operations throw UnsupportedOperationException.
 */
package com.ibm.wbimonitor.lifecycle.mbeans;

import com.ibm.wbimonitor.lifecycle.LifecycleServices;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleConstants;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleAlphabloxConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleModelBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.wbimonitor.repository.LifecycleAccess;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import javax.management.NotificationBroadcasterSupport;

/**
 * Provides an implementation of the mbean interface for the Lifecycle Services class.
 * 
 */
public class LifecycleServicesMBeanImpl extends NotificationBroadcasterSupport
                                        implements LifecycleServicesMBean {

    public static final String COPYRIGHT =
            "(C) Copyright IBM Corporation 2006.";

    /**
     * Obtained once, when the MBean is constructed, from the static factory; every forwarding
     * method below goes through this one reference, and the MBean adds no locking of its own
     * around those calls.
     */
    private final LifecycleServices ls = LifecycleServices.getLifecycleServices();

    /**
     * Byte-array form of registration: the model and dfx contents arrive in memory, and the result
     * bean is returned to the JMX caller exactly as LifecycleServices builds it.
     */
    @Override
    public LifecycleResultsBean register(String modelName, long version, byte[] modelBytes, String activationName,
            byte[] dfxBytes, String dsgDefaults) {
        return ls.register(modelName, version, modelBytes, activationName, dfxBytes, dsgDefaults);
    }

    /**
     * File-name form of registration: the two names are passed on as strings, so this class
     * neither opens nor checks those files.
     */
    @Override
    public LifecycleResultsBean register(String modelName, long version, String dotwaymFileName, String activationName,
            String dotdfxFileName, String dsgDefaults) {
        return ls.register(modelName, version, dotwaymFileName, activationName, dotdfxFileName, dsgDefaults);
    }

    /**
     * Unregisters one activation of one model version; the two-argument overload further down
     * reaches the same call with a null activation.
     */
    @Override
    public LifecycleResultsBean unregister(String modelName, long version, String activationName) {
        return ls.unregister(modelName, version, activationName);
    }

    /**
     * Purges by model and activation name; the overloads that add a version or a force flag are
     * not offered and throw instead.
     */
    @Override
    public LifecycleResultsBean purge(String modelName, String activationName) {
        return ls.purge(modelName, activationName);
    }

    /**
     * The confirm message is forwarded unchanged; the overload without it further down passes null
     * in its place.
     */
    @Override
    public LifecycleResultsBean confirmInstall(String modelName, long version, String confirmMessage) {
        return ls.confirmInstall(modelName, version, confirmMessage);
    }

    @Override
    public LifecycleResultsBean confirmUninstall(String modelName, long version, String confirmValue) {
        return ls.confirmUninstall(modelName, version, confirmValue);
    }

    /**
     * The list and read calls in this group return the beans from LifecycleServices as they are,
     * with no copying or filtering here.
     */
    @Override
    public LifecycleModelBean[] listModels() {
        return ls.listModels();
    }

    @Override
    public LifecycleModelBean listModel(String model) {
        return ls.listModel(model);
    }

    @Override
    public LifecycleVersionBean[] listVersions() {
        return ls.listVersions();
    }

    @Override
    public LifecycleVersionBean[] listVersions(String model) {
        return ls.listVersions(model);
    }

    @Override
    public LifecycleVersionBean listVersion(String model, long version) {
        return ls.listVersion(model, version);
    }

    /**
     * Short DSG run; the longer overloads add logging, thread interval, encoding or a Properties
     * set of arguments.
     */
    @Override
    public LifecycleResultsBean runDSG(String model, long version, String activation, String overwriteWarehouse, boolean truncate,
            String serviceHost) {
        return ls.runDSG(model, version, activation, overwriteWarehouse, truncate, serviceHost);
    }

    /**
     * The third parameter is named cuisine here but is forwarded in the same position that the
     * shorter overload uses for activation.
     */
    @Override
    public LifecycleResultsBean runDSG(String model, long version, String cuisine, String overwriteWarehouse, boolean truncate,
            String serviceHost, String logPath, String logName, int threadInterval, String encoding) {
        return ls.runDSG(model, version, cuisine, overwriteWarehouse, truncate, serviceHost, logPath, logName, threadInterval,
                encoding);
    }

    /**
     * All DSG options travel in the Properties object, with cuisine after it as the last argument.
     */
    @Override
    public LifecycleResultsBean runDSG(String model, long version, Properties args, String cuisine) {
        return ls.runDSG(model, version, args, cuisine);
    }

    @Override
    public LifecycleResultsBean confirmRunDMSCreateScripts(String model, long version, String checkMsg) {
        return ls.confirmRunDMSCreateScripts(model, version, checkMsg);
    }

    @Override
    public LifecycleResultsBean confirmImportDB2CubeDefinition(String model, long version, String checkMsg) {
        return ls.confirmImportDB2CubeDefinition(model, version, checkMsg);
    }

    /**
     * Read and apply form a pair: the bean returned here is the kind of object
     * applyAlphabloxConfig accepts back.
     */
    @Override
    public LifecycleAlphabloxConfigBean readAlphabloxConfig(String model, long version) {
        return ls.readAlphabloxConfig(model, version);
    }

    @Override
    public LifecycleResultsBean applyAlphabloxConfig(LifecycleAlphabloxConfigBean config) {
        return ls.applyAlphabloxConfig(config);
    }

    @Override
    public LifecycleResultsBean confirmCreateAlphabloxCube(String model, long version, String checkMsg) {
        return ls.confirmCreateAlphabloxCube(model, version, checkMsg);
    }

    @Override
    public LifecycleResultsBean createAlphabloxCube(String model, long version, String activation) {
        return ls.createAlphabloxCube(model, version, activation);
    }

    /**
     * The thread pool size and custom arguments are forwarded without range checks in this class.
     */
    @Override
    public LifecycleResultsBean createAlphabloxCube(String model, long version, String activation, int threadPoolSize, String customArgs) {
        return ls.createAlphabloxCube(model, version, activation, threadPoolSize, customArgs);
    }

    /**
     * Adds cache and log locations to the five-argument form; the remove overloads below follow
     * the same three-step pattern.
     */
    @Override
    public LifecycleResultsBean createAlphabloxCube(String model, long version, String activation, int threadPoolSize, String customArgs,
            String cacheLocation, String logLocation) {
        return ls.createAlphabloxCube(model, version, activation, threadPoolSize, customArgs, cacheLocation, logLocation);
    }

    @Override
    public LifecycleResultsBean removeAlphabloxCube(String model, long version, String activation) {
        return ls.removeAlphabloxCube(model, version, activation);
    }

    @Override
    public LifecycleResultsBean removeAlphabloxCube(String model, long version, String activation, int threadPoolSize, String customArgs) {
        return ls.removeAlphabloxCube(model, version, activation, threadPoolSize, customArgs);
    }

    @Override
    public LifecycleResultsBean removeAlphabloxCube(String model, long version, String activation, int threadPoolSize, String customArgs,
            String cacheLocation, String logLocation) {
        return ls.removeAlphabloxCube(model, version, activation, threadPoolSize, customArgs, cacheLocation, logLocation);
    }

    @Override
    public LifecycleResultsBean enableDashboards(String model, long version, String activation) {
        return ls.enableDashboards(model, version, activation);
    }

    @Override
    public LifecycleResultsBean disableDashboards(String model, long version, String activation) {
        return ls.disableDashboards(model, version, activation);
    }

    /**
     * The CEI configuration is read per model, with no version, unlike most calls here.
     */
    @Override
    public LifecycleCEIConfigBean readCEIConfig(String model) {
        return ls.readCEIConfig(model);
    }

    /**
     * The confirmDelete value goes through unchanged; the one-argument overload further down
     * passes null.
     */
    @Override
    public LifecycleResultsBean applyCEIConfig(LifecycleCEIConfigBean ceiConfigBean, String confirmDelete) {
        return ls.applyCEIConfig(ceiConfigBean, confirmDelete);
    }

    @Override
    public LifecycleResultsBean applyCEICredentials(LifecycleCEIConfigBean ceiConfigBean, String saveCredsAuth) {
        return ls.applyCEICredentials(ceiConfigBean, saveCredsAuth);
    }

    /**
     * Four-argument distribution call; the methods that request create-new-instances mode and take
     * a cellName also end up here.
     */
    @Override
    public LifecycleResultsBean configureCEIDistribution(String model, long version, String activation, String action) {
        return ls.configureCEIDistribution(model, version, activation, action);
    }

    /**
     * Derived from the version listing instead of a dedicated call.
     */
    @Override
    public boolean isModelInCreateNewInstancesState(String model, long version) {
        LifecycleVersionBean listed = ls.listVersion(model, version);
        // True only when a version bean exists and its state equals "active" exactly; a missing
        // version gives null and so false, and a state of "Active" also gives false because equals
        // is case-sensitive.
        return listed != null && "active".equals(listed.getCurrentState());
    }

    @Override
    public void requestCreateNewInstancesConsumptionMode(String model, long version) {
        // Requests the mode by configuring CEI distribution with activation "active" and a null
        // action; the result bean is not passed back, so the void caller sees only exceptions that
        // escape.
        ls.configureCEIDistribution(model, version, "active", null);
    }

    /**
     * Checked per model with a message; the one-argument overload below sends null.
     */
    @Override
    public LifecycleResultsBean confirmCEIServerReboot(String model, String checkMsg) {
        return ls.confirmCEIServerReboot(model, checkMsg);
    }

    /**
     * The dependency check message is forwarded; the two-argument overload further down sends
     * null.
     */
    @Override
    public LifecycleResultsBean confirmUpdate(String model, long version, String dependencyCheckMsg) {
        return ls.confirmUpdate(model, version, dependencyCheckMsg);
    }

    /**
     * General properties exist at two levels, model and model version, each with a read and an
     * apply call.
     */
    @Override
    public Properties readModelGeneralProperties(String model) {
        return ls.readModelGeneralProperties(model);
    }

    @Override
    public LifecycleResultsBean applyModelGeneralProperties(String model, Properties generalProps, String checkMsg) {
        return ls.applyModelGeneralProperties(model, generalProps, checkMsg);
    }

    @Override
    public Properties readVersionGeneralProperties(String model, long version) {
        return ls.readVersionGeneralProperties(model, version);
    }

    @Override
    public LifecycleResultsBean applyVersionGeneralProperties(String model, long version, Properties generalProps, String checkMsg) {
        return ls.applyVersionGeneralProperties(model, version, generalProps, checkMsg);
    }

    /**
     * Start and stop return a result bean; requestStop below is the void variant.
     */
    @Override
    public LifecycleResultsBean start(String model, long version) {
        return ls.start(model, version);
    }

    @Override
    public LifecycleResultsBean stop(String model, long version) {
        return ls.stop(model, version);
    }

    @Override
    public void requestStop(String model, long version) {
        // Void variant: any result LifecycleServices produces is not returned to the caller.
        ls.requestStop(model, version);
    }

    @Override
    public void signalEventQueueDrained(String model, long version) {
        // Signals, by model and version, that the event queue has drained; nothing is returned.
        ls.signalEventQueueDrained(model, version);
    }

    @Override
    public int countActiveMCIs(String model, long version) {
        // Same call as getActiveMCInstances further down; both names give the same count.
        return ls.countActiveMCIs(model, version);
    }

    // ----------------------------------------------------------------------------------------
    // The forms below take no step information: they run the operation above with none.
    // ----------------------------------------------------------------------------------------

    @Override
    public LifecycleResultsBean unregister(String model, long version) {
        // Reaches the same method as the three-argument unregister above.
        return ls.unregister(model, version, null);
    }

    @Override
    public LifecycleResultsBean purge(String model) {
        return ls.purge(model, null);
    }

    @Override
    public LifecycleResultsBean confirmInstall(String model, long version) {
        return ls.confirmInstall(model, version, null);
    }

    @Override
    public LifecycleResultsBean confirmUninstall(String model, long version) {
        return ls.confirmUninstall(model, version, null);
    }

    @Override
    public LifecycleResultsBean confirmUpdate(String model, long version) {
        return ls.confirmUpdate(model, version, null);
    }

    @Override
    public LifecycleResultsBean confirmRunDMSCreateScripts(String model, long version) {
        return ls.confirmRunDMSCreateScripts(model, version, null);
    }

    /**
     * The plural cube operations act on the cubes of the whole model version; their ignore and
     * staleDays arguments are not used.
     */
    @Override
    public LifecycleResultsBean confirmCreateAlphabloxCubes(String model, long version) {
        // Maps the plural name onto the singular cube confirmation with a null check message.
        return ls.confirmCreateAlphabloxCube(model, version, null);
    }

    @Override
    public LifecycleResultsBean createAlphabloxCubes(String model, long version) {
        // The cube is created with a null activation.
        return ls.createAlphabloxCube(model, version, null);
    }

    @Override
    public LifecycleResultsBean createAlphabloxCubes(String model, long version, String ignore, int staleDays) {
        return ls.createAlphabloxCube(model, version, null);
    }

    @Override
    public LifecycleResultsBean createAlphabloxCubes(String model, long version, String ignore, int staleDays, String ignore1,
            String ignore2) {
        return ls.createAlphabloxCube(model, version, null);
    }

    @Override
    public LifecycleResultsBean removeAlphabloxCubes(String model, long version) {
        return ls.removeAlphabloxCube(model, version, null);
    }

    @Override
    public LifecycleResultsBean removeAlphabloxCubes(String model, long version, String ignore, int staleDays) {
        return ls.removeAlphabloxCube(model, version, null);
    }

    @Override
    public LifecycleResultsBean removeAlphabloxCubes(String model, long version, String ignore, int staleDays, String ignore1,
            String ignore2) {
        return ls.removeAlphabloxCube(model, version, null);
    }

    @Override
    public LifecycleResultsBean enableDashboards(String model, long version) {
        return ls.enableDashboards(model, version, null);
    }

    @Override
    public LifecycleResultsBean disableDashboards(String model, long version) {
        return ls.disableDashboards(model, version, null);
    }

    @Override
    public LifecycleResultsBean applyCEIConfig(LifecycleCEIConfigBean ceiConfigBean) {
        return ls.applyCEIConfig(ceiConfigBean, null);
    }

    @Override
    public LifecycleResultsBean applyCEICredentials(LifecycleCEIConfigBean ceiConfigBean) {
        return ls.applyCEICredentials(ceiConfigBean, null);
    }

    /**
     * The interface's third argument, cellName, lands in the activation position of the
     * four-argument distribution call, and the action is null.
     */
    @Override
    public LifecycleResultsBean configureCEIDistribution(String model, long version, String cellName) {
        return ls.configureCEIDistribution(model, version, cellName, null);
    }

    @Override
    public LifecycleResultsBean confirmCEIServerReboot(String model) {
        // Per-model reboot confirmation with no message.
        return ls.confirmCEIServerReboot(model, null);
    }

    @Override
    public LifecycleResultsBean applyModelGeneralProperties(String model, Properties generalProps) {
        return ls.applyModelGeneralProperties(model, generalProps, null);
    }

    @Override
    public LifecycleResultsBean applyVersionGeneralProperties(String model, long version, Properties generalProps) {
        return ls.applyVersionGeneralProperties(model, version, generalProps, null);
    }

    @Override
    public int getActiveMCInstances(String model, long version) {
        // Alias of countActiveMCIs above; both forward to the same LifecycleServices call.
        return ls.countActiveMCIs(model, version);
    }

    // ----------------------------------------------------------------------------------------
    // Answers from the lifecycle utilities and the monitor database.
    // ----------------------------------------------------------------------------------------

    /**
     * The unit test environment is the development system.
     */
    @Override
    public boolean isDevelopmentMode() {
        return LifecycleUtilities.isMonitorUTE();
    }

    /**
     * A version that cannot be checked is not startable.
     */
    @Override
    public boolean isStartable(String model, long version) {
        try {
            // Static utility call; it does not go through the lifecycle services object.
            return LifecycleUtilities.isStartable(model, version);
        } catch (Exception e) {
            // The probe ids "100" to "103" each mark one catch site in this class, so a recorded
            // FFDC entry shows which method failed; this as the last argument lets FFDC capture
            // this object too.
            FFDCFilter.processException(e, LifecycleServicesMBeanImpl.class.getName(), "100", this);
            return false;
        }
    }

    @Override
    public boolean isCEIServerRebootRequired() {
        // Static utility call, not per model; any exception it throws reaches the JMX caller
        // unchanged.
        return LifecycleUtilities.isCEIServerRebootRequired();
    }

    @Override
    public String getMonitorVersion() {
        return LifecycleUtilities.getMonitorVersion();
    }

    /**
     * Returns null if the model cannot be read.
     */
    @Override
    public byte[] getModel(String model, long version) {
        try {
            // Any Exception while reading is reported and yields null, so callers must treat null
            // as unreadable, not as an empty model.
            return LifecycleUtilities.getModel(model, version);
        } catch (Exception e) {
            FFDCFilter.processException(e, LifecycleServicesMBeanImpl.class.getName(), "101", this);
            return null;
        }
    }

    @Override
    public LifecycleResultsBean clearKpiCache(String model, long version) {
        // The true flag selects the per-version clear; model and version are used only on this
        // path.
        return clearKpiCache(model, version, true);
    }

    @Override
    public LifecycleResultsBean clearKpiCache() {
        // Whole-cache form: model null and version 0 are placeholders, never read because the flag
        // is false.
        return clearKpiCache(null, 0, false);
    }

    // Clears the KPI cache of one model version, or all of it; the result code is 1 on success.
    private LifecycleResultsBean clearKpiCache(String model, long version, boolean oneVersion) {
        // Starts as null so the finally block can tell whether a connection was ever opened; if
        // the constructor throws, there is nothing to close.
        LifecycleAccess access = null;
        try {
            // Each call opens its own access object on the monitor data source and closes it
            // before returning.
            access = new LifecycleAccess(LifecycleConstants.JDBC_MONITOR);
            // Chooses the per-version or the global clear; a false answer becomes a failure result
            // with no exception attached.
            boolean cleared = oneVersion ? access.clearKpiCache(model, version) : access.clearKpiCache();
            return new LifecycleResultsBean(cleared ? LifecycleConstants.SUCCESS : LifecycleConstants.FAILURE);
        } catch (Exception e) {
            FFDCFilter.processException(e, LifecycleServicesMBeanImpl.class.getName(), "102", this);
            // Unlike a false answer above, this failure carries the exception so the caller can
            // see its cause.
            return new LifecycleResultsBean(LifecycleConstants.FAILURE, e, null);
        } finally {
            // Runs on success, on a false answer and after an exception, so the connection is
            // released on every path once it exists.
            if (access != null) {
                access.closeConnection();
            }
        }
    }

    /**
     * Runs the version's delete-instances scripts, deleteMCInstances.ddl then deleteMCInstancesComplete.ddl, as the EAR
     * generator wrote them into its installed application, on the monitor database with the monitor schema in the place
     * of $SCHEMA$ and @SCHEMA@; the result code is 1 on success.
     */
    @Override
    public LifecycleResultsBean runDeleteMCInstancesScripts(String model, long version) {
        // Same open-in-try, close-in-finally pattern as the KPI cache clear.
        LifecycleAccess access = null;
        try {
            access = new LifecycleAccess(LifecycleConstants.JDBC_MONITOR);
            // the generator's DB2 scripts, which the Derby monitor database runs as they are
            File scripts = new File(System.getProperty("user.install.root"), "installedApps/"
                    + access.getRepositoryVersion(model, version).getApplication() + "/" + LifecycleConstants.URI_DBSCRIPTS
                    + LifecycleConstants.URI_DBSCRIPTS_DB2);
            // Schema qualifier from the profile; it is used as a regex replacement string below,
            // where a dollar sign or backslash would be read as a group reference or escape, not
            // literally.
            String schema = ProfileUtil.getSchemaQualifier();
            // Both scripts run on the one connection, in array order; nothing here undoes
            // statements already executed when a later statement or the second script fails.
            for (String ddl : new String[] { LifecycleConstants.DDL_DELETE_MCS, LifecycleConstants.DDL_DELETE_MCS_COMPLETE }) {
                // The file is read whole as UTF-8, both schema placeholder patterns are replaced,
                // and lines whose first non-blank characters are -- are blanked by the multiline
                // pattern. A comment after SQL on the same line is kept, since ^ must precede it
                // with only whitespace.
                String script = new String(Files.readAllBytes(new File(scripts, ddl).toPath()), StandardCharsets.UTF_8)
                        .replaceAll(LifecycleConstants.DDL_SCHEMA_VAR_PATTERN, schema)
                        .replaceAll(LifecycleConstants.DDL_SCHEMA_VAR_PATTERN_V7, schema).replaceAll("(?m)^\\s*--.*$", "");
                // split treats the delimiter constant as a regular expression and drops trailing
                // empty pieces; pieces that are only whitespace, such as the lines left by removed
                // comments, are skipped.
                for (String sql : script.split(LifecycleConstants.DELIMITER_DB2)) {
                    if (!sql.trim().isEmpty()) {
                        // Each statement is executed separately as an update; a failure stops the
                        // loop and moves to the catch with the rest unexecuted.
                        access.executeUpdate(sql);
                    }
                }
            }
            // Reached only after every non-blank statement of both scripts has run without an
            // exception.
            return new LifecycleResultsBean(LifecycleConstants.SUCCESS);
        } catch (Exception e) {
            // Also covers a missing script file, which Files.readAllBytes reports as an
            // IOException, and a null repository version, which raises NullPointerException when
            // getApplication is called.
            FFDCFilter.processException(e, LifecycleServicesMBeanImpl.class.getName(), "103", this);
            return new LifecycleResultsBean(LifecycleConstants.FAILURE, e, null);
        } finally {
            if (access != null) {
                access.closeConnection();
            }
        }
    }

    // ----------------------------------------------------------------------------------------
    // Operations that these lifecycle services do not offer.
    // ----------------------------------------------------------------------------------------

    private static UnsupportedOperationException unsupported(String operation) {
        // Returns the exception instead of throwing it, so each caller can write throw
        // unsupported(...) and the compiler accepts the method as ending without a return value.
        return new UnsupportedOperationException(operation + " is not offered by the lifecycle services");
    }

    @Override
    public boolean isBypassCapable(String model, long version) {
        // Throws even though this is a boolean query, so a JMX client sees an exception, not
        // false.
        throw unsupported("isBypassCapable");
    }

    @Override
    public LifecycleResultsBean register(String model, long version, byte[] modelBytes, String templates, String option1, String option2,
            byte[] dimensions, byte[] facts, byte[] kpis, byte[] views, byte[] dashboards, byte[] alerts, byte[] reports) {
        // None of the four register overloads that take templates and per-artifact inputs are
        // offered; only the two six-argument forms near the top reach the lifecycle services.
        throw unsupported("register");
    }

    @Override
    public LifecycleResultsBean register(String model, long version, byte[] modelBytes, String templates, String option1, String option2,
            byte[] dimensions, byte[] facts, byte[] kpis, byte[] views, byte[] dashboards, byte[] alerts, byte[] reports,
            Properties inputProps) {
        throw unsupported("register");
    }

    @Override
    public LifecycleResultsBean register(String model, long version, String modelFile, String templates, String option1, String option2,
            String dimensions, String facts, String kpis, String views, String dashboards, String alerts, String reports) {
        throw unsupported("register");
    }

    @Override
    public LifecycleResultsBean register(String model, long version, String modelFile, String templates, String option1, String option2,
            String dimensions, String facts, String kpis, String views, String dashboards, String alerts, String reports,
            Properties inputProps) {
        throw unsupported("register");
    }

    @Override
    public LifecycleResultsBean reregister(String model, long version, byte[] modelBytes, String templates, String option1,
            String option2, byte[] dimensions, byte[] facts, byte[] kpis, byte[] views, byte[] dashboards, byte[] alerts) {
        // Reregistration is not offered in any form.
        throw unsupported("reregister");
    }

    @Override
    public LifecycleResultsBean purge(String model, long version) {
        // Only purge by model and activation, and purge by model alone, work; these version and
        // force variants throw.
        throw unsupported("purge");
    }

    @Override
    public LifecycleResultsBean purge(String model, long version, boolean force) {
        throw unsupported("purge");
    }

    @Override
    public LifecycleResultsBean purge(String model, boolean force) {
        // The boolean parameter type is what separates this overload from the working
        // purge(String, String), so a call passing a boolean literal lands here and throws.
        throw unsupported("purge");
    }

    @Override
    public String[] listTargetStates(String model, long version) {
        // Target states cannot be listed through this MBean.
        throw unsupported("listTargetStates");
    }

    @Override
    public LifecycleResultsBean confirmRemoveAlphabloxCubes(String model, long version) {
        // Removing cubes works through removeAlphabloxCubes, but its confirmation step throws
        // here.
        throw unsupported("confirmRemoveAlphabloxCubes");
    }

    @Override
    public byte[] getAlphabloxCubes(String model, long version) {
        // Cube definitions cannot be fetched as bytes.
        throw unsupported("getAlphabloxCubes");
    }

    @Override
    public LifecycleResultsBean startAlphabloxCubes(String model, long version) {
        // Every start and stop cube overload throws, whatever the extra arguments.
        throw unsupported("startAlphabloxCubes");
    }

    @Override
    public LifecycleResultsBean startAlphabloxCubes(String model, long version, String ignore, int staleDays) {
        throw unsupported("startAlphabloxCubes");
    }

    @Override
    public LifecycleResultsBean startAlphabloxCubes(String model, long version, String ignore, int staleDays, String ignore1,
            String ignore2) {
        throw unsupported("startAlphabloxCubes");
    }

    @Override
    public LifecycleResultsBean stopAlphabloxCubes(String model, long version) {
        throw unsupported("stopAlphabloxCubes");
    }

    @Override
    public LifecycleResultsBean stopAlphabloxCubes(String model, long version, String ignore, int staleDays) {
        throw unsupported("stopAlphabloxCubes");
    }

    @Override
    public LifecycleResultsBean stopAlphabloxCubes(String model, long version, String ignore, int staleDays, String ignore1,
            String ignore2) {
        throw unsupported("stopAlphabloxCubes");
    }

    @Override
    public LifecycleResultsBean restartConfigureCEIDistribution(String model) {
        // Only the first-time distribution call is forwarded; restart throws.
        throw unsupported("restartConfigureCEIDistribution");
    }

    @Override
    public Properties readDeploymentOptions(String model, long version) {
        // Deployment options can be neither read nor applied.
        throw unsupported("readDeploymentOptions");
    }

    @Override
    public LifecycleResultsBean applyDeploymentOptions(String model, long version, Properties inputProps) {
        throw unsupported("applyDeploymentOptions");
    }

    @Override
    public byte[] getCreateSchemaScript(String model, long version) {
        // The schema create and delete scripts can be neither fetched nor run.
        throw unsupported("getCreateSchemaScript");
    }

    @Override
    public LifecycleResultsBean runCreateSchemaScripts(String model, long version) {
        throw unsupported("runCreateSchemaScripts");
    }

    @Override
    public byte[] getDeleteSchemaScript(String model, long version) {
        throw unsupported("getDeleteSchemaScript");
    }

    @Override
    public LifecycleResultsBean runDeleteSchemaScripts(String model, long version) {
        throw unsupported("runDeleteSchemaScripts");
    }

    @Override
    public byte[] getCreateDMSScript(String model, long version) {
        // DMS create scripts cannot be fetched or run directly; only the confirmation call above
        // is forwarded.
        throw unsupported("getCreateDMSScript");
    }

    @Override
    public LifecycleResultsBean runCreateDMSScripts(String model, long version) {
        throw unsupported("runCreateDMSScripts");
    }

    @Override
    public byte[] getDeleteMCInstancesScript(String model, long version) {
        // The delete-instances script text cannot be fetched, although runDeleteMCInstancesScripts
        // above runs those scripts.
        throw unsupported("getDeleteMCInstancesScript");
    }

    @Override
    public short getKpiCacheRefreshInterval(String model, long version) {
        // The KPI cache refresh interval can be neither read nor set; only clearing the cache is
        // offered.
        throw unsupported("getKpiCacheRefreshInterval");
    }

    @Override
    public LifecycleResultsBean setKpiCacheRefreshInterval(String model, long version, short interval) {
        throw unsupported("setKpiCacheRefreshInterval");
    }

    @Override
    public LifecycleResultsBean moveMCInstances(String model, long sourceVersion, long targetVersion, boolean moveMCHistoryToo) {
        // Moving monitoring context instances between versions, and its confirmation, both throw.
        throw unsupported("moveMCInstances");
    }

    @Override
    public LifecycleResultsBean confirmMoveMCInstances(String model, long sourceVersion, long targetVersion) {
        throw unsupported("confirmMoveMCInstances");
    }

}
