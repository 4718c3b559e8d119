package com.ibm.wbimonitor.lifecycle.spi.mbeans;

import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleAlphabloxConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleModelBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleException;

import java.util.Properties;

import javax.management.NotificationBroadcaster;

/**
 * This interface describes operations for management of lifecycle services.
 * Administrative commands as well as administration console actions can be
 * implemented using JMX operations defined on this interface.
 * <p>
 *
 */
public interface LifecycleServicesMBean extends NotificationBroadcaster {
    /**
     * Fields in an interface are implicitly public, static and final. JMX_Query below ends in
     * ",*", a JMX property-list pattern, so it matches every MBean whose type key is
     * LifecycleServices, whatever its other keys are. JMX_ConfigId is the plain name used for the
     * in-process lookup.
     */
    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2009.";

    /**
     * The JMX query string to be used when locating the MBean with AdminClient.
     */
    public static final String JMX_Query = "WebSphere:type=LifecycleServices,*";

    /**
     * The config Id to be used when constructing a WebSphere JMX ObjectName for
     * this MBean.
     */
    public static final String JMX_ConfigId = "LifecycleServices";

    /**
     * Determines whether rules should have console, email, and log alerts.
     * 
     * @return true if this is a development system, false if this is a production system
     */
    public boolean isDevelopmentMode();

    /**
     * Checks the key resources to determine whether deploying models should be
     * allowed. These resources include the existence and correct creation of
     * critical resources such as DataSources, eventing resources, the monitoring
     * database, etc.
     * <p>
     * This operation may return an incorrect result if a prior state change is
     * pending. For example, if a model has just been installed, but the related
     * DataSource configuration has not yet been applied on the server, this
     * operation will return false. This method may be called again later, after
     * the deployment agent has done its job asynchronously.
     * 
     * @param modelName
     *            Optional. Identifies the model to check. Some checks only
     *            apply to particular models.
     * @param versionDate
     *            Optional.
     * 
     * @return <code>true</code> if the model is installed and ready to start.
     *         <code>false</code> if the model cannot be deployed.
     * 
     */
    public boolean isStartable (String modelName, long versionDate);

    /**
     * Checks the CEI Server to see whether a reboot is needed for changes to take effect.
     * This will be true if the set of distributions has changed.
     * 
     * @return <code>true</code> if a CEI server reboot is pending.
     * 
     */
    public boolean isCEIServerRebootRequired ();

    /**
     * Checks a model version to see whether users are allowed to bypass deployment of
     * events or populating the events with data when creating a monitor context.
     * 
     * @param modelName
     *            Identifies the model to check.
     * @param versionDate
     *            Identifies the model version to check.
     *
     * @return <code>true</code> if the model (and version) allow the bypass events option.
     *         <code>false</code> if the model (and version) do not support the bypass
     *         event option.
     */
    public boolean isBypassCapable (String modelName, long versionDate);

    /**
     * Gets current release as 'bb', where 'bb' = biuild level or 'rrbb', where 'rr' = release and 'bb' = build level.
     * (Note: The build level portion cannot exceed 3 characters.
     * 
     * @return <code>String</code> monitor release version.
     * 
     */
    public String getMonitorVersion ();

    /**
     * Update the model table with the specified model. This operation
     * does two things: insert a non-activated version of the specified
     * model in the model table, and add common base event template
     * beans to the dimensional model in support of dashboard drillbacks.
     * This method should be invoked at least once when a model is being
     * installed.
     * <p>
     * A model must be inserted in the model table before it can be
     * activated. The server will attempt to validate the contents of
     * the model document during the insert.
     * <p>
     * When the inserted model is determined to be an updated version
     * of an existing activated model, the tasks of updating the model
     * and related tables is as follows:
     * <ul><li>Add new dimensional model beans, as with an initial
     * installation.
     * <li>Modify existing dimensional model beans whose templates are
     * listed as being needed (across model versions) due to private
     * or protected content. These changes may include a modified
     * <code>private</code> flag, and others due to a modified
     * context path.
     * <li>The API may determine at some point that dimensional
     * model beans may perhaps be removed and recreated, as opposed
     * to modified.
     * </ul>
     * The greatest difficulty here will be in matching beans between
     * the old and new model used for the update. We could possibly
     * try to match on templates and properties, but this leaves
     * open the possibility a future model could introduce a semantic
     * change to the model beans that would require a different
     * matching approach.
     * <p>
     * The matching code may need to think about things such as:
     * <ul><li>The semantic difference (if any) between beans
     * that have the same set of templates, but different properties.
     * <li>The semantic difference (if any) between beans
     * that have the same set of templates and the same properties,
     * but on different levels, with a parentage relationship.
     * </ul>
     * Additional logic will be needed to make decisions as follows:
     * <ul><li>Whether to create new tables or modify existing tables for
     * new or modified beans.
     * </ul>
     * After updating the necessary model beans and tables, the
     * activation code should be invoked to set the current version
     * (globals) appropriately.
     * <p>
     * Updating the model will in some cases necessitate updating
     * database tables and columns (and views). Certain updates to
     * existing tables will be allowed, while others will not.
     * Unsupported changes will be =Identified and prevented during
     * the register/activate cycle/
     * 
     * @param modelName The unique model source name, derived from
     * the name attribute of the model element.
     * @param dimensions Not needed for update
     * @param facts Not needed for update
     * @param kpis Not needed for update
     * @param views Not needed for update
     * @param dashboards Not needed for update
     * @param alerts Not needed for update
     * 
     * @return results bean if insert succeeded, null otherwise.
     * 
     * 
     * The following note refers to a "references table", if there is such a thing.
     * If we end up doing this, then we can alter this description.
     * <p>
     * <b>Note:</b>
     * The current implementation assumes that the dimensional model bean
     * for this event will be the next one created, and therefore
     * numbered with <code>DimensionId=0x07ff</code>. At some point when
     * we have a references table for common base event templates, the
     * code should check for and possibly try to reuse an existing
     * dimensional model bean already referencing this event, and
     * possibly allow graceful restart of the operation.
     */
    @Deprecated
    public LifecycleResultsBean register (
            String modelName, long versionDate, byte [] model, String templates,
            String option1, String option2,
            byte [] dimensions, byte [] facts, byte [] kpis, 
            byte [] views, byte [] dashboards, byte [] alerts, byte [] reports
    );
    /**
     * This is the non-deprecated form of the byte-array register above, with inputProps added at
     * the end. Eight of its arguments are byte arrays in a fixed order: model, then dimensions
     * through reports. Swapping two of them still compiles, so check each position against the
     * declaration.
     */
    public LifecycleResultsBean register (
            String modelName, long versionDate, byte [] model, String templates,
            String option1, String option2,
            byte [] dimensions, byte [] facts, byte [] kpis, 
            byte [] views, byte [] dashboards, byte [] alerts, byte [] reports,
            Properties inputProps
    );
    /**
     * This deprecated form carries the whole dimensional model as one array. It replaces the seven
     * separate dimension, fact, kpi, view, dashboard, alert and report arrays, and it has no
     * option2.
     */
    @Deprecated
    public LifecycleResultsBean register (
            String modelName, long versionDate, byte [] model, String templates,
            byte [] dimensionalModel, String option1
    );
    /**
     * This is the String twin of the byte-array register. Overloads are chosen by argument type,
     * so a call whose artefact arguments are all bare null literals is ambiguous between this form
     * and the byte-array form. Such a call needs a cast to compile.
     */
    @Deprecated
    public LifecycleResultsBean register (
            String modelName, long versionDate, String model, String templates,
            String option1, String option2,
            String dimensions, String facts, String kpis, 
            String views, String dashboards, String alerts, String reports
    );
    /**
     * This is the non-deprecated String form. As with the byte-array form, inputProps is the only
     * argument added to the deprecated signature.
     */
    public LifecycleResultsBean register (
            String modelName, long versionDate, String model, String templates,
            String option1, String option2,
            String dimensions, String facts, String kpis, 
            String views, String dashboards, String alerts, String reports,
            Properties inputProps
    );
    /**
     * This deprecated String form takes the dimensional model as one string and has no option2.
     */
    @Deprecated
    public LifecycleResultsBean register (
            String modelName, long versionDate, String model, String templates,
            String dimensionalModel, String option1
    );

    /**
     * Update the model table with the specified model. This operation
     * does two things: insert a non-activated version of the specified
     * model in the model table, and add common base event template
     * beans to the dimensional model in support of dashboard drillbacks.
     * This method should be invoked at least once when a model is being
     * installed.
     * <p>
     * A model must be inserted in the model table before it can be
     * activated. The server will attempt to validate the contents of
     * the model document during the insert.
     * <p>
     * When the inserted model is determined to be an updated version
     * of an existing activated model, the tasks of updating the model
     * and related tables is as follows:
     * <ul><li>Add new dimensional model beans, as with an initial
     * installation.
     * <li>Modify existing dimensional model beans whose templates are
     * listed as being needed (across model versions) due to private
     * or protected content. These changes may include a modified
     * <code>private</code> flag, and others due to a modified
     * context path.
     * <li>The API may determine at some point that dimensional
     * model beans may perhaps be removed and recreated, as opposed
     * to modified.
     * </ul>
     * The greatest difficulty here will be in matching beans between
     * the old and new model used for the update. We could possibly
     * try to match on templates and properties, but this leaves
     * open the possibility a future model could introduce a semantic
     * change to the model beans that would require a different
     * matching approach.
     * <p>
     * The matching code may need to think about things such as:
     * <ul><li>The semantic difference (if any) between beans
     * that have the same set of templates, but different properties.
     * <li>The semantic difference (if any) between beans
     * that have the same set of templates and the same properties,
     * but on different levels, with a parentage relationship.
     * </ul>
     * Additional logic will be needed to make decisions as follows:
     * <ul><li>Whether to create new tables or modify existing tables for
     * new or modified beans.
     * </ul>
     * After updating the necessary model beans and tables, the
     * activation code should be invoked to set the current version
     * (globals) appropriately.
     * <p>
     * Updating the model will in some cases necessitate updating
     * database tables and columns (and views). Certain updates to
     * existing tables will be allowed, while others will not.
     * Unsupported changes will be =Identified and prevented during
     * the register/activate cycle/
     * 
     * @param modelName The unique model source name, derived from
     * the name attribute of the model element.
     * @param dimensions Not needed for update
     * @param facts Not needed for update
     * @param kpis Not needed for update
     * @param views Not needed for update
     * @param dashboards Not needed for update
     * @param alerts Not needed for update
     * 
     * @return results bean if insert succeeded, null otherwise.
     * 
     * 
     * The following note refers to a "references table", if there is such a thing.
     * If we end up doing this, then we can alter this description.
     * <p>
     * <b>Note:</b>
     * The current implementation assumes that the dimensional model bean
     * for this event will be the next one created, and therefore
     * numbered with <code>DimensionId=0x07ff</code>. At some point when
     * we have a references table for common base event templates, the
     * code should check for and possibly try to reuse an existing
     * dimensional model bean already referencing this event, and
     * possibly allow graceful restart of the operation.
     */
    public LifecycleResultsBean reregister (
            String modelName, long versionDate, byte [] model, String templates,
            String option1, String option2,
            byte [] dimensions, byte [] facts, byte [] kpis, 
            byte [] views, byte [] dashboards, byte [] alerts
    );
    
    /**
     * Unregister, also known as "uninstall", the specified model.
     * The specified model must NOT be active. Otherwise, the
     * <b>deactivate</b> operation must be performed first.
     * <p>
     * Assuming the input modelName and versionDate do identify an 
     * existing model, there will be a couple of possible outcomes:
     * <ul><li>If monitor context instances exist (NodeId exists in
     * monitor.monitor_context_instance), then this operation should
     * unregister the model by setting status in row in monitor.model
     * to 5 or 6, but not actually delete the row.
     * <li>If no monitor context instances exist, then this operation
     * will actually delete the row in monitor.model.
     * </ul>
     * Of course if the specified row for the the specified modelName
     * and versionDate cannot be found, then this operation results
     * in a successful no-op.
     * 
     * @param modelName
     * @param versionDate
     * 
     * @return results bean, with value 0 if successful, negative
     * return code otherwise.
     * 
     */
    public LifecycleResultsBean unregister (String modelName, long versionDate);
    
    /**
     * Unregister a model for Bulk operation. 
     * Exactly the same logic to unregister(), with the exception that before this method could
     * be invoked, the Bulk NodeId (retrieved at synch time) will have to be provided. Make sure
     * the NodeId is provided and is correct.
     * <p>
     * Attempting to unregister a model whose retirement option (DELETED_BY_NODE) indicates that
     * a different bulk node requires it to be purged should fail.
     */
    public LifecycleResultsBean unregister (String modelName, long versionDate, String bulkNodeId);
    
    /**
     * Purge the specified model. The specified model must NOT be
     * active. Otherwise, the <b>deactivate</b> operation (above)
     * must be performed first. The specified model must have been
     * previously uninstalled, so that its status is either 5 or 6.
     * Otherwise, the <b>uninstall</b> operation (above) must be
     * performed first.
     * <p>
     * This operation will also have the effect of removing the
     * model from the monitor.model table, assuming the specified
     * modelName and versionDate identify an existing row in that
     * table. Specified modelName and versionDate combinations that
     * do not identify existing rows in monitor.model result in a
     * successful no-op.
     * <p>
     * Once uninstalled, a model may be permanently deleted,
     * meaning that all the rows for the specified model are
     * removed from the model table. However, in this case,
     * no action will be taken on any of the tables that may refer
     * to the model (such as base event templates referenced by
     * dimension model beans).
     * <p>
     * <b>Hopefully this operation can eventually be implemented
     * as follows:</b><br>
     * Before committing to the database delete, 
     * the model information is utilized to create and submit a
     * periodic task to clean up tables (and views) referencing the
     * specified model. The periodic tasks execute serially, and
     * the retry is NOACY. This gives the en masse deletion of
     * table column and rows the best chance of succeeding, without
     * blocking or being blocked by other operations. Depending on
     * how much cleanup is required, future task executions (if any)
     * may do just the models table operations along with verifying
     * that deletes and updates have in fact completed. If needed,
     * this processing could be split among two or more periodic tasks
     * to help avoid lock contention.
     */
    public LifecycleResultsBean purge (String modelName, long versionDate);
    public LifecycleResultsBean purge (String modelName, long versionDate, boolean force);
    /**
     * The forms without versionDate identify the model by name alone. purge(String, boolean) and
     * purge(String, String) differ only in the type of the second argument, so a literal true or
     * false selects the force form and a string selects the bulk form.
     */
    public LifecycleResultsBean purge (String modelName);
    public LifecycleResultsBean purge (String modelName, boolean force);
    /**
     * As with unregister(String, long, String), bulkNodeId must be the Bulk NodeId obtained at
     * synch time, and it must be provided and correct.
     */
    public LifecycleResultsBean purge (String modelName, String bulkNodeId);
    
    /**
     * Confirm whether installation (insert or update) asynchronous processing: Data source
     * creation and start.
     * 
     *  @param modelName
     *  @param versionDate
     * 
     * @return Lifecyclemodelstatus result
     * 
     */
    public LifecycleResultsBean confirmInstall (String modelName, long versionDate);
    /**
     * This is the bulk form of confirmInstall. bulkNodeId follows the same rule as in the bulk
     * unregister: it must be provided and correct.
     */
    public LifecycleResultsBean confirmInstall (String modelName, long versionDate, String bulkNodeId);

    /**
     * Confirm whether uninstall (delete or remove) asynchronous processing: Data source
     * removal.
     * 
     *  @param modelName
     *  @param versionDate
     * 
     * @return Lifecyclemodelstatus result
     * 
     */
    public LifecycleResultsBean confirmUninstall (String modelName, long versionDate);

    /**
     * Confirm whether purge asynchronous processing: Data source
     * deletion has completed.
     * 
     *  @param modelName
     *  @param versionDate
     * 
     * @return Lifecyclemodelstatus result
     * 
     */
    public LifecycleResultsBean confirmUninstall (String modelName, long versionDate, String bulkNodeId);

    /**
     * Confirm whether cube update (insert cubes into table and modify views 
     * data definition) asynchronous processing has completed.
     * 
     *  @param modelName
     *  @param versionDate
     * 
     * @return Lifecyclemodelstatus result
     * 
     */
    public LifecycleResultsBean confirmUpdate (String modelName, long versionDate);
    /**
     * This is the bulk form of confirmUpdate, with the same bulkNodeId rule as the other bulk
     * operations.
     */
    public LifecycleResultsBean confirmUpdate (String modelName, long versionDate, String bulkNodeId);

    public LifecycleModelBean [] listModels ();
    public LifecycleModelBean   listModel   (String modelName);

    /**
     * Only this listing operation declares the checked LifecycleException. Callers must catch or
     * propagate it here, but not for the other list operations.
     */
    public LifecycleVersionBean [] listVersions () throws LifecycleException;
    public LifecycleVersionBean []  listVersions (String modelName);
    public LifecycleVersionBean   listVersion   (String modelName, long versionDate);

    public String [] listTargetStates (String modelName, long versionDate);
    
    /**
     * Run the DMS create scripts, using the metadata for the specified model.
     * The model (1) may be in state MODELSTA.SQL_VETTED, MODELSTA.IMPL_VETTED,
     * MODELSTA.ACTIVE, or MODELSTA.NOT_ACTIVE; and (2) must be currently
     * uninstalled as indicated by the table remove date being set to non-zero.
     * As a special case, if do_version (new version) is zero and the specified
     * models exists in state MODELSTA.UNINSTALLED, this operation will attempt
     * to reinstall the model (start).
     * <p>
     * If successful, the model state is set to MODELSTA.INSTALLING and this
     * method will schedule an asynchronous task, which starts the schema
     * creation. If that task succeeds in starting asynchronous schema
     * creation, the model state is changed to MODELSTA.SCRIPTS_RUNNING.
     * Otherwise, the model status reverts to the prior state.
     * 
     * @param modelName
     * @param versionDate
     * 
     * @return results bean, with value 0 if successful, negative
     * return code otherwise.
     *
     */
    public LifecycleResultsBean confirmRunDMSCreateScripts (String modelName, long versionDate);
    /**
     * This is the bulk form of confirmRunDMSCreateScripts, with the same bulkNodeId rule as the
     * other bulk operations.
     */
    public LifecycleResultsBean confirmRunDMSCreateScripts (String modelName, long versionDate, String bulkNodeId);

    /**
     * Run the schema generator (DSG) for the specified model version, writing its
     * scripts to the output directory and running them if runFlag is set. The last
     * argument is the step information (the user) recorded for the step.
     */
    public LifecycleResultsBean runDSG (String modelName, long versionDate, String tableSpaceFileName, String outputDirectory,
            boolean runFlag, String stepInfo);
    public LifecycleResultsBean runDSG (String modelName, long versionDate, String tableSpaceFileName, String outputDirectory,
            boolean runFlag, String rmInstallDirectory, String stateCapturePath, String datamartApplyPath, int option, String stepInfo);
    public LifecycleResultsBean runDSG (String modelName, long versionDate, Properties config, String stepInfo);

    /**
     * Confirm that the DB2 cube definition of the specified model version was imported.
     */
    public LifecycleResultsBean confirmImportDB2CubeDefinition (String modelName, long versionDate, String stepInfo);

    /**
     * APPNAME and VERSION_TIME sit in the same positions that modelName and versionDate take in
     * the other operations.
     */
    public LifecycleAlphabloxConfigBean  readAlphabloxConfig  (String APPNAME, long VERSION_TIME);
    /**
     * This accepts the same bean type that readAlphabloxConfig returns. No model name or version
     * is passed alongside the bean.
     */
    public LifecycleResultsBean    applyAlphabloxConfig (LifecycleAlphabloxConfigBean config);
    
    /**
     * The plural forms act on a whole model version. The singular forms add cubeName to name one
     * cube.
     */
    public LifecycleResultsBean confirmCreateAlphabloxCubes   (String modelName, long versionDate);
    public LifecycleResultsBean confirmCreateAlphabloxCube   (String modelName, long versionDate, String cubeName);
    public LifecycleResultsBean confirmRemoveAlphabloxCubes   (String modelName, long versionDate);
    public byte []              getAlphabloxCubes             (String modelName, long versionDate);
    public LifecycleResultsBean createAlphabloxCubes          (String modelName, long versionDate);
    public LifecycleResultsBean createAlphabloxCube          (String modelName, long versionDate, String cubeName);
    /**
     * In this plural form the String comes before staleDays. The singular five-argument form below
     * puts cubeName and staleDays first and its extra String last, so argument lists that look
     * alike bind differently.
     */
    public LifecycleResultsBean createAlphabloxCubes          (String modelName, long versionDate, String ignore, int staleDays);
    public LifecycleResultsBean createAlphabloxCube          (String modelName, long versionDate, String cubeName, int staleDays, String ignore);
    public LifecycleResultsBean createAlphabloxCubes   (
            String modelName, long versionDate, 
            String ignore, int staleDays, String ignore1, String ignore2
    );
    /**
     * This seven-argument singular form matches the six-argument plural form, with cubeName
     * inserted after versionDate.
     */
    public LifecycleResultsBean createAlphabloxCube   (
            String modelName, long versionDate,  String cubeName,
            int staleDays, String ignore1, String ignore2, String ignore3
    );
    /**
     * start and stop have only plural forms. Unlike create and remove, no overload here takes a
     * cubeName.
     */
    public LifecycleResultsBean startAlphabloxCubes   (
            String modelName, long versionDate
    );
    public LifecycleResultsBean startAlphabloxCubes   (
            String modelName, long versionDate,
            String ignore, int staleDays
    );
    public LifecycleResultsBean startAlphabloxCubes   (
            String modelName, long versionDate,
            String ignore, int staleDays, String ignore1, String ignore2
    );
    public LifecycleResultsBean stopAlphabloxCubes   (
            String modelName, long versionDate
    );
    public LifecycleResultsBean stopAlphabloxCubes   (
            String modelName, long versionDate,
            String ignore, int staleDays
    );
    public LifecycleResultsBean stopAlphabloxCubes   (
            String modelName, long versionDate,
            String ignore, int staleDays, String ignore1, String ignore2
    );
    public LifecycleResultsBean removeAlphabloxCubes   (
            String modelName, long versionDate
    );
    public LifecycleResultsBean removeAlphabloxCube   (
            String modelName, long versionDate,  String cubeName
    );
    public LifecycleResultsBean removeAlphabloxCubes   (
            String modelName, long versionDate,
            String ignore, int staleDays
    );
    public LifecycleResultsBean removeAlphabloxCube   (
            String modelName, long versionDate,  String cubeName,
            int staleDays, String ignore1
    );
    public LifecycleResultsBean removeAlphabloxCubes   (
            String modelName, long versionDate,
            String ignore, int staleDays, String ignore1, String ignore2
    );
    /**
     * This has the same shape as the seven-argument createAlphabloxCube.
     */
    public LifecycleResultsBean removeAlphabloxCube   (
            String modelName, long versionDate,  String cubeName,
            int staleDays, String ignore1, String ignore2, String ignore3
    );

    /**
     * Dashboards are switched per model version. The three-argument forms are the bulk variants
     * that take bulkNodeId.
     */
    public LifecycleResultsBean enableDashboards    (String modelName, long versionDate);
    public LifecycleResultsBean enableDashboards    (String modelName, long versionDate, String bulkNodeId);
    public LifecycleResultsBean disableDashboards    (String modelName, long versionDate);
    public LifecycleResultsBean disableDashboards    (String modelName, long versionDate, String bulkNodeId);

    /**
     * CEI configuration is read by APPNAME alone, with no version, unlike readAlphabloxConfig.
     */
    public LifecycleCEIConfigBean  readCEIConfig (String APPNAME);
    public LifecycleResultsBean    applyCEIConfig (LifecycleCEIConfigBean config);
    public LifecycleResultsBean    applyCEIConfig (LifecycleCEIConfigBean config, String bulkNodeId);
    /**
     * Credentials are applied by a separate operation from applyCEIConfig, although both take the
     * same bean type.
     */
    public LifecycleResultsBean    applyCEICredentials (LifecycleCEIConfigBean config);
    public LifecycleResultsBean    applyCEICredentials (LifecycleCEIConfigBean config, String bulkNodeId);
    /**
     * isCEIServerRebootRequired reports true when the set of distributions has changed, so check
     * it after this operation.
     */
    public LifecycleResultsBean    configureCEIDistribution (String APPNAME, long VERSION_TIME, String cellName);
    public LifecycleResultsBean    configureCEIDistribution (String APPNAME, long VERSION_TIME, String cellName, String bulkNodeId);
    /**
     * This takes only APPNAME and has no bulk variant, unlike configureCEIDistribution.
     */
    public LifecycleResultsBean    restartConfigureCEIDistribution (String APPNAME);
    public LifecycleResultsBean    confirmCEIServerReboot (String APPNAME);
    public LifecycleResultsBean    confirmCEIServerReboot (String APPNAME, String bulkNodeId);

    /**
     * Model-level properties are keyed by APPNAME only. The version-level set below adds
     * VERSION_TIME.
     */
    public Properties  readModelGeneralProperties     (String APPNAME);
    public LifecycleResultsBean    applyModelGeneralProperties    (String APPNAME, Properties inputProps);
    public LifecycleResultsBean    applyModelGeneralProperties    (String APPNAME, Properties inputProps, String bulkNodeId);

    public Properties  readVersionGeneralProperties     (String APPNAME, long VERSION_TIME);
    public LifecycleResultsBean    applyVersionGeneralProperties    (String APPNAME, long VERSION_TIME, Properties inputProps);
    public LifecycleResultsBean    applyVersionGeneralProperties    (String APPNAME, long VERSION_TIME, Properties inputProps, String bulkNodeId);

    /**
     * Deployment options have no bulk variant, unlike the general property operations above.
     */
    public Properties  readDeploymentOptions     (String APPNAME, long VERSION_TIME);
    public LifecycleResultsBean    applyDeploymentOptions    (String APPNAME, long VERSION_TIME, Properties inputProps);

    /**
     * Start monitoring for the specified model. The specified model must be installed (including dashboard setup) and be in
     * a status reflecting completion of such. If the model is already actively monitoring,
     * then <code>success</code> is returned. Otherwise, this operation will perform the following tasks:
     * <ul><li>Verify that the model is marked as installed.
     * <li>Assuming all verification tasks pass, subscribe and wait for
     * confirmation that the subscription succeeded. The RunnerId is used
     * to query the subscription status, during which time the model status
     * wll be set to NORMLSTA.MONITOR_STARTING.
     * <li>If the subscription confirmation ends in failure, clear the
     * subscription and leave the status as is. Otherwise, if confirmation
     * succeeds cache the runner ID and set the model status to 
     * NORMLSTA.MONITOR_ACTIVATED (930) to indicate that the model is now monitoring.
     * </ul>
     * 
     * @param modelName Identifies the model to deactivate.
     * @param versionDate Identifies the model version to deactivate.
     * @return <code>true</code> if monitoring for the model was successfully started.
     */
    public LifecycleResultsBean start (String modelName, long versionDate);
    
    /**
     * Stop monitoring for the specified model. The specified model must be in
     * an installed state, but it need not be activated. If the model is not
     * currently actively monitoring, then <code>success</code> is returned.
     * Otherwise, this operation will perform the following tasks:
     * <ul><li>Verify whether the model is currently actively monitoring.
     * The event subscription RunnerId is used to determine this from
     * the model status. If the model is not actively monitoring, then
     * <code>success</code> is returned.
     * <li>Clear the model active status (NormalStatus=910).
     * <li>Clear the subscription and leave NormalStatus=930 (MONITOR_ACTIVATED).
     * <li>Set the model status to NORMLSTA.MONITOR_STOPPING (940) to
     * indicate that monitoring for the model is in the process of stopping.
     * <li>Once the queue is empty of subscription events, set the model
     * status to NORMLSTA.IMPL_VETTED (330).
     * </ul>
     * 
     * @param modelName Identifies the model to deactivate.
     * @param versionDate Identifies the model version to deactivate.
     * @return <code>true</code> if the model is not actively monitoring.
     * <code>false</code> if the required model was actively monitoring,
     * but this operation did not clear the subscription.
     */
    public LifecycleResultsBean stop (String modelName, long versionDate);
    
    /**
     * Request server-side processing to stop monitoring for the
     * specified model. The actual stopping of monitoring may require
     * multiple invocations of this operation, so clients should
     * periodically invoke the <code>isRunning</code> and/or
     * <code>isActive</code> operations to verify completion of
     * this operation.
     * 
     * @param modelName
     * @param versionDate
     * 
     */
    public void requestStop (String modelName, long versionDate);
    
    /**
     * Indicate that the event queue is drained for the specified
     * model. When running in an SCA environment, it is possible
     * to receive an indication that an event queue has been drained,
     * but that the SCA processing is not yet complete. In that case,
     * the run update operation would not receive an indication that
     * the MCI update has been committed to the database, and so
     * will not remove the RunnerId from the model table.
     * 
     * @param modelName Identifies the model.
     * @param versionDate Identifies the model version.
     */
    public void signalEventQueueDrained (String modelName, long versionDate);
    
    /**
     * Determine the number of active monitor contexts for the specified
     * model version. An active monitor context is one that has received
     * but not finished processing at least one event.
     * 
     * @param modelName
     *            The name of the model to query.
     * @param versionDate
     *            The version date of the model to query.
     * 
     * @return The number of active monitor context instances. A return value of
     *         zero indicates this model is not is active mode.
     */
    public int getActiveMCInstances (String modelName, long versionDate);
    public int countActiveMCIs      (String modelName, long versionDate);

    /**
     * Whether the version consumes its events in the create-new-instances mode, its current
     * state "active". An unknown version is not.
     */
    public boolean isModelInCreateNewInstancesState (String modelName, long versionDate);

    /**
     * Request the create-new-instances mode for the version: its CEI distribution is configured
     * for the target state "active".
     */
    public void requestCreateNewInstancesConsumptionMode (String modelName, long versionDate);

    /**
     * Retrieve the specified model.
     * 
     * @param modelName
     * @param versionDate
     * 
     * @return byte representation of model.
     * 
     */
    public byte [] getModel (String modelName, long versionDate);
    
    /**
     * Each get...Script operation returns its script as bytes. Each is paired with a run...
     * operation that reports through a results bean.
     */
    public byte [] getCreateSchemaScript (String modelName, long versionDate);
    public LifecycleResultsBean runCreateSchemaScripts (String modelName, long versionDate);

    public byte [] getDeleteSchemaScript (String modelName, long versionDate);
    public LifecycleResultsBean runDeleteSchemaScripts (String modelName, long versionDate);

    public byte [] getCreateDMSScript (String modelName, long versionDate);
    public LifecycleResultsBean runCreateDMSScripts (String modelName, long versionDate);
    
    public byte [] getDeleteMCInstancesScript (String modelName, long versionDate);
    public LifecycleResultsBean runDeleteMCInstancesScripts (String modelName, long versionDate);

    /**
     * The interval is a short, so the largest value that can be passed is 32767. Negative values
     * also fit the type.
     */
    public short getKpiCacheRefreshInterval (String modelName, long versionDate);
    public LifecycleResultsBean  setKpiCacheRefreshInterval (String modelName, long versionDate, short interval);

    /**
     * The no-argument form names no model or version.
     */
    public LifecycleResultsBean  clearKpiCache (String modelName, long versionDate);
    public LifecycleResultsBean  clearKpiCache ();

    /**
     * Move a model instance from one model version to another.
     * Necessary validations are performed, and an error may be
     * return if a move is not currently allowed.
     * 
     * @param modelName
     * @param sourceVersionDate
     * @param targetVersionDate
     * @param moveMCInstancesMCHistoryToo
     * 
     * @return Results of the operation; possibly including error string
     * and message arguments.
     * 
     */
    public LifecycleResultsBean moveMCInstances (String modelName,
            long sourceVersionDate,
            long targetVersionDate,
            boolean moveMCInstancesMCHistoryToo);

    /**
     * Indicate to the monitoring infrastructure that the necessary
     * database changes have been made to move from one models's
     * version to another.
     * 
     * @param modelName
     * @param sourceVersionDate
     * @param targetVersionDate
     * @return results of the operation
     */
    public LifecycleResultsBean confirmMoveMCInstances (String modelName,
            long sourceVersionDate,
            long targetVersionDate);

    /**
     * Get a string summarizing the content of this MBean.
     * @return a string representation of this object.
     */
    public String toString ();
}
