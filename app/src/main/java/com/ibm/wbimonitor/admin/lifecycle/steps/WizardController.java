/*
 * Prepares what the lifecycle wizard pages read from the HTTP session: a schema-generation form
 * filled from the monitor service configuration in the workspace repository, a cube-creation form,
 * a CEI configuration form, placeholder forms for the remaining steps, and the cluster, node and
 * server lists behind the CEI drop-downs. perform handles each request and fixes the call order.
 * performBaseDetailController loads the repository objects and, through setupDetailForm, caches
 * the monitor service that setupABXCubeCreateForm later reads, while the model key read from the
 * session is cached for setupCEIConfigForm. Within performCEIConfig the node list is written to
 * the session before performSelectServer reads it back to build its per-node server string.
 * Instance fields carry this state between the steps of one perform call, and session attributes
 * carry the results, plus any requested jump to a given step, to the pages.
 */
package com.ibm.wbimonitor.admin.lifecycle.steps;

import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.dataservices.schemagenerator.PropConstants;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleAlphabloxConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.metadata.ManagedObjectMetadataAccessorFactory;
import com.ibm.websphere.management.metadata.ManagedObjectMetadataHelper;
import com.ibm.websphere.models.config.monitor.CubeConfig;
import com.ibm.websphere.models.config.monitor.MonitorService;
import com.ibm.websphere.models.config.monitor.SchemaConfig;
import com.ibm.websphere.models.config.topology.cluster.ClusterMember;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.BaseDetailController;
import com.ibm.ws.console.core.bean.ClusterBean;
import com.ibm.ws.console.core.bean.NodeBean;
import com.ibm.ws.console.core.bean.ServerBean;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.console.core.form.AbstractDetailForm;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;
import com.ibm.ws.sm.workspace.metadata.RepositoryMetaDataFactory;
import com.ibm.ws.workspace.query.WorkSpaceQueryUtil;
import com.ibm.ws.workspace.query.WorkSpaceQueryUtilFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.ComponentDefinition;
import org.apache.struts.tiles.TilesUtil;
import org.apache.struts.util.MessageResources;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Handles each wizard request through perform, which receives a Tiles ComponentContext; it uses
 * the workspace, messages, locale and httpReq fields inherited from BaseDetailController. Its own
 * session, request and model key fields are overwritten on every perform call, and the monitor
 * service field whenever setupDetailForm finds one.
 */
public class WizardController extends BaseDetailController {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";
    
    /**
     * Session key of the schema-generation form; getDetailFormSessionKey returns it too, so
     * perform and performBaseDetailController both store the detail form under this key, and
     * createDetailForm clears it before building a replacement.
     */
    public static final String STEP_DSG_FORM_SESSION_KEY = "StepDSGForm";
    /**
     * Session key under which setupABXCubeCreateForm looks up its form and stores it back, so one
     * StepABXCubeCreateForm instance is reused across requests until something removes this
     * attribute.
     */
    public static final String STEP_ABX_CUBE_CREATE_FORM_SESSION_KEY = "StepABXCubeCreateForm";
    /**
     * Session key of the CEI form: getCEIConfigForm reads it and fills it when empty,
     * createCEIConfigForm clears it, and performCEIConfig writes the finished form back under it
     * at the end of each call.
     */
    public static final String STEP_CEI_CONFIG_FORM_SESSION_KEY = "StepCEIConfigForm";

    /**
     * Logger bound to the console resource bundle; the trace calls in this class are wrapped in
     * isLoggable checks, so the string concatenation that builds their messages is skipped when
     * FINER or FINEST output is off.
     */
    private static Logger wslogger = Logger.getLogger(
                                                      WizardController.class.getName(),
                                                      "com.ibm.ws.console.core.resources.ConsoleAppResources");
    
    /**
     * When true, exceptions caught in performSelectServer also print their stack traces; with the
     * default false they only go to FFDCFilter and the FINEST trace. performSelectNode and
     * performSelectCluster print stack traces regardless of this flag.
     */
    private static boolean DEBUG = false;

    /**
     * When true, performSelectServer appends a sample node named Node99 with two servers to the
     * node/server string and to the session node list, so the drop-down layout can be exercised
     * without that node existing in the topology.
     */
    private static boolean DEBUG_NODES = false;

    /**
     * Session of the current request, assigned in perform before any helper runs; getHttpSession
     * returns only this field, so the helpers that use it give null until perform has set it.
     */
    private HttpSession httpSession;
    /**
     * Request of the current perform call, used for error messages and the CEI configuration
     * lookup; the superclass field httpReq receives the same request separately because
     * setupDetailForm reads the monitor home through that field.
     */
    private HttpServletRequest httpRequest;
    /**
     * Monitor service cached by setupDetailForm so that setupABXCubeCreateForm, called later in
     * the same perform, can read the cube configuration without a second repository lookup; it is
     * replaced only when a monitor service is found.
     */
    private MonitorService _monitorService;
    /**
     * Model key copied from the session in perform; setupCEIConfigForm passes it to LifeCycleAdmin
     * to fetch the saved CEI configuration of that model, so it has to be set before
     * performCEIConfig runs.
     */
    private String _modelKey = null;
 
    @Override
    protected String getPanelId() {
        return "Task.LifeCycle.Steps.main";
    }

    /**
     * Factory for the schema-generation form; setupDetailForm casts the detail form to StepDSGForm
     * on nearly every statement, so the returned type must stay StepDSGForm or those casts fail
     * with ClassCastException.
     */
    @Override
    public AbstractDetailForm createDetailForm() {
        getHttpSession().removeAttribute(STEP_DSG_FORM_SESSION_KEY);// remove any old to get a
        // new one
        return new StepDSGForm();
    }

    /**
     * Only getCEIConfigForm calls this, when the session holds no CEI form; the attribute is
     * cleared first and the caller then stores the new instance under the same key.
     */
    private AbstractDetailForm createCEIConfigForm() {
        getHttpSession().removeAttribute(STEP_CEI_CONFIG_FORM_SESSION_KEY);
        return new StepCEIConfigForm();
    }

    @Override
    public String getDetailFormSessionKey() {
        return STEP_DSG_FORM_SESSION_KEY;
    }

    /*
     * Retrieving detailList from resource for rendering on form
     * 
     * @see com.ibm.ws.console.core.action.BaseDetailController#setupDetailForm(com.ibm.ws.console.core.form.AbstractDetailForm,
     * java.util.List)
     */
    @Override
    protected void setupDetailForm(AbstractDetailForm form, List resourceDetailList) {
        // Copies the monitor service's schema configuration onto the StepDSGForm. It is called
        // from performBaseDetailController with the objects read from the repository, and returns
        // early, leaving only the title and possibly the refId set, when no monitor service is
        // found or the monitor home is unresolved.
        final String METHOD_NAME = "setupDetailForm";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Entry");

        // The title is set before any early return, so the page has a heading even when the error
        // paths below skip all field values.
        form.setTitle(getMessage("mon.lc.step.dsg", null));

        MonitorService monSvc = LifeCycleAdmin.getMonitorService(resourceDetailList);
        // No monitor service among the repository objects: an error message is queued for the page
        // and the method returns before setMonitorService, so no new value is cached for the later
        // cube-creation step.
        if (monSvc == null) {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "Error: MonitorService WCCM Object not found");
            LifeCycleAdmin.addErrorMessage(getHttpRequest(),
                                              "mon.lc.error.monitorServiceMissing", null);
            return;
        }

        // Save monitorService in class for re-use in other steps
        setMonitorService(monSvc);

        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "Adding Object to detail form " + ConfigFileHelper.getXmiId(monSvc));
        }

        Object ref = null;
        // The refId names the monitor service object on the form: its XMI id when it has one,
        // otherwise the second element that ConfigFileHelper.parseResourceUri produces for the
        // href made from the object. The value is cast to String, so that element has to be a
        // String.
        if (ConfigFileHelper.getXmiId(monSvc) == null) {
            ref = ConfigFileHelper.parseResourceUri(ConfigFileHelper.makeHref(monSvc))[1];
        } else {
            ref = ConfigFileHelper.getXmiId(monSvc);
        }
        form.setRefId((String) ref);

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "refId: "
                                                                                     + form.getRefId());

        // Monitor home location; an unresolved variable reference ("{")
        // means WBMONITOR_HOME is not defined.
        String monHomeLocation = LifeCycleAdmin.getMonitorHome(httpReq);
        if (monHomeLocation.indexOf("{") != -1) {
            LifeCycleAdmin.addErrorMessage(getHttpRequest(),
                                              "mon.lc.error.WBMonitorHomeNotDefined", null);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "Error: WBMONITOR_HOME not defined.");                         

            return; // return without setting form values from repository values since no
            // path value can be calculated without WBMONITOR_HOME
        }
        // Paths are joined with the separator of the JVM's platform, for example '/' on Unix-like
        // systems, so the defaults built below match the host the console runs on.
        String separator = System.getProperty("file.separator");
        SchemaConfig schemaConfig = monSvc.getSchemaConfig();

        // DSG config attributes
        String tablespaceSettingsPropertiesFile = schemaConfig.getTablespaceSettingsPropertiesFile();
        // Only a null value from the configuration selects the default file. With a monitor home
        // of /opt/mon and a '/' separator the default becomes
        // /opt/mon/install/mondb/default_minimum_tablespace.properties.
        if (tablespaceSettingsPropertiesFile != null) {
            ((StepDSGForm) form).setTablespaceSettingsPropertiesFile(tablespaceSettingsPropertiesFile);
        } else {
            ((StepDSGForm) form).setTablespaceSettingsPropertiesFile(monHomeLocation + separator
                                                                        + "install" + separator
                                                                        + "mondb" + separator
                                                                        + "default_minimum_tablespace.properties");
        }

        // The trace prints the raw configuration value rather than the form field, so a null here
        // means the default path was placed on the form.
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "TablespaceSettingsPropertiesFile: " + tablespaceSettingsPropertiesFile);

        String outputDirectoryLocation = schemaConfig.getOutputDirectoryLocation();
        // The output directory has no default: when the configuration holds null, the form field
        // keeps whatever the form already had, and the trace below prints null.
        if (outputDirectoryLocation != null)
            ((StepDSGForm) form).setOutputDirectoryLocation(outputDirectoryLocation);

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "OutputDirectoryLocation: " + outputDirectoryLocation);

        ((StepDSGForm) form).setIgnoreOlderDeployments(schemaConfig.isIgnoreOlderDeployments());

        // The ignore-older-deployments flag has just been copied without a default; the statement
        // after this trace likewise copies the installation directory even when it is null.
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "IgnoreOlderDeployments: "
                                 + ((StepDSGForm) form).getIgnoreOlderDeployments());

        ((StepDSGForm) form).setRmInstallationDirectory(schemaConfig.getRmInstallationDirectory());

        // All values in this section use default if not set in WCCM
        String defaultApplyServerName = schemaConfig.getDefaultApplyServernamePrefixValue();
        // Each of the following name and prefix settings follows one rule: a null value from the
        // configuration is replaced by the matching PropConstants default, while any non-null
        // value, an empty string included, goes onto the form unchanged. The trace in each branch
        // tells which of the two sources was used.
        if (defaultApplyServerName == null) {
            ((StepDSGForm) form).setDefaultApplyServernamePrefixValue(PropConstants.DEFAULT_APPLY_SERVERNAME_PREFIX_VALUE);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultApplyServernamePrefix not found in WCCM, using default: "
                                     + PropConstants.DEFAULT_APPLY_SERVERNAME_PREFIX_VALUE);
        } else {
            ((StepDSGForm) form).setDefaultApplyServernamePrefixValue(defaultApplyServerName);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultApplyServernamePrefix: " + defaultApplyServerName);
        }

        String defaultSubscrSetPrefix = schemaConfig.getDefaultSubscriptionsetPrefixValue();
        if (defaultSubscrSetPrefix == null) {
            ((StepDSGForm) form).setDefaultSubscriptionsetPrefixValue(PropConstants.DEFAULT_SUBSCRIPTIONSET_PREFIX_VALUE);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultSubscriptionsetPrefx not found in WCCM, using default: "
                                     + PropConstants.DEFAULT_SUBSCRIPTIONSET_PREFIX_VALUE);
        } else {
            ((StepDSGForm) form).setDefaultSubscriptionsetPrefixValue(defaultSubscrSetPrefix);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultSubscriptionsetPrefx: " + defaultSubscrSetPrefix);
        }

        // Same null-to-default rule; no format or length check is made on a configured schema name
        // before it is shown.
        String defaultApplySchemaName = schemaConfig.getDefaultApplySchemaNameValue();
        if (defaultApplySchemaName == null) {
            ((StepDSGForm) form).setDefaultApplySchemaNameValue(PropConstants.DEFAULT_APPLY_SCHEMA_NAME_VALUE);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultApplySchemaName not found in WCCM, using default: "
                                     + PropConstants.DEFAULT_APPLY_SCHEMA_NAME_VALUE);
        } else {
            ((StepDSGForm) form).setDefaultApplySchemaNameValue(defaultApplySchemaName);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultApplySchemaName: " + defaultApplySchemaName);
        }

        String defaultCcdTablenamePrefix = schemaConfig.getDefaultCcdTablenamePrefixValue();
        if (defaultCcdTablenamePrefix == null) {
            ((StepDSGForm) form).setDefaultCcdTablenamePrefixValue(PropConstants.DEFAULT_CCD_TABLENAME_PREFIX_VALUE);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultCcdTablenamePrefix not found in WCCM, using default: "
                                     + PropConstants.DEFAULT_CCD_TABLENAME_PREFIX_VALUE);
        } else {
            ((StepDSGForm) form).setDefaultCcdTablenamePrefixValue(defaultCcdTablenamePrefix);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultCcdTablenamePrefix: " + defaultCcdTablenamePrefix);
        }

        String defaultCaptureServername = schemaConfig.getDefaultCaptureServernamePrefixValue();
        if (defaultCaptureServername == null) {
            ((StepDSGForm) form).setDefaultCaptureServernamePrefixValue(PropConstants.DEFAULT_CAPTURE_SERVERNAME_PREFIX_VALUE);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST,
                                 this.getClass().getName(),
                                 METHOD_NAME,
                                 "DefaultCaptureServernamePrefix not found in WCCM, using default: "
                                     + PropConstants.DEFAULT_CAPTURE_SERVERNAME_PREFIX_VALUE);
        } else {
            ((StepDSGForm) form).setDefaultCaptureServernamePrefixValue(defaultCaptureServername);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST,
                                 this.getClass().getName(),
                                 METHOD_NAME,
                                 "DefaultCaptureServernamePrefix: " + defaultCaptureServername);
        }

        String defaultCaptureSchemaName = schemaConfig.getDefaultCaptureSchemaNameValue();
        if (defaultCaptureSchemaName == null) {
            ((StepDSGForm) form).setDefaultCaptureSchemaNameValue(PropConstants.DEFAULT_CAPTURE_SCHEMA_NAME);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultCaptureSchemaName not found in WCCM, using default: "
                                     + PropConstants.DEFAULT_CAPTURE_SCHEMA_NAME);
        } else {
            ((StepDSGForm) form).setDefaultCaptureSchemaNameValue(defaultCaptureSchemaName);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultCaptureSchemaName: " + defaultCaptureSchemaName);
        }

        String defaultCdTablenamePrefix = schemaConfig.getDefaultCdTablenamePrefixValue();
        if (defaultCdTablenamePrefix == null) {
            ((StepDSGForm) form).setDefaultCdTablenamePrefixValue(PropConstants.DEFAULT_CD_TABLENAME_PREFIX_VALUE);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultCdTablenamePrefix not found in WCCM, using default: "
                                     + PropConstants.DEFAULT_CD_TABLENAME_PREFIX_VALUE);
        } else {
            ((StepDSGForm) form).setDefaultCdTablenamePrefixValue(defaultCdTablenamePrefix);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultCdTablenamePrefix: " + defaultCdTablenamePrefix);
        }

        // The stored-procedure, work-table and error-table settings below keep the same rule; each
        // pair of name prefix and schema name is resolved independently, so one can come from the
        // configuration while the other uses its default.
        String defaultEtlStoredProcedureNamePrefix = schemaConfig.getDefaultEtlStoredprocedureNamePrefixValue();
        if (defaultEtlStoredProcedureNamePrefix == null) {
            ((StepDSGForm) form).setDefaultEtlStoredprocedureNamePrefixValue(PropConstants.DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX_VALUE);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST,
                                 this.getClass().getName(),
                                 METHOD_NAME,
                                 "DefaultEtlStoredprocedureNamePrefix not found in WCCM, using default: "
                                     + PropConstants.DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX_VALUE);
        } else {
            ((StepDSGForm) form).setDefaultEtlStoredprocedureNamePrefixValue(defaultEtlStoredProcedureNamePrefix);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultEtlStoredprocedureNamePrefix: "
                                     + defaultEtlStoredProcedureNamePrefix);
        }

        String defaultEtlStoredProcedureSchemaName = schemaConfig.getDefaultEtlStoredprocedureSchemanameValue();
        if (defaultEtlStoredProcedureSchemaName == null) {
            ((StepDSGForm) form).setDefaultEtlStoredprocedureSchemanameValue(PropConstants.DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME_VALUE);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST,
                                 this.getClass().getName(),
                                 METHOD_NAME,
                                 "DefaultEtlStoredprocedureSchemaname not found in WCCM, using default: "
                                     + PropConstants.DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME_VALUE);
        } else {
            ((StepDSGForm) form).setDefaultEtlStoredprocedureSchemanameValue(defaultEtlStoredProcedureSchemaName);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultEtlStoredprocedureSchemaname: "
                                     + defaultEtlStoredProcedureSchemaName);
        }

        String defaultEtlWorktableNamePrefix = schemaConfig.getDefaultEtlWorktableNamePrefixValue();
        if (defaultEtlWorktableNamePrefix == null) {
            ((StepDSGForm) form).setDefaultEtlWorktableNamePrefixValue(PropConstants.DEFAULT_ETL_WORKTABLE_NAME_PREFIX_VALUE);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultEtlWorktableNamePrefix not found in WCCM, using default: "
                                     + PropConstants.DEFAULT_ETL_WORKTABLE_NAME_PREFIX_VALUE);
        } else {
            ((StepDSGForm) form).setDefaultEtlWorktableNamePrefixValue(defaultEtlWorktableNamePrefix);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultEtlWorktableNamePrefix: " + defaultEtlWorktableNamePrefix);
        }

        String defaultEtlWorktableSchemaName = schemaConfig.getDefaultEtlWorktableSchemanameValue();
        if (defaultEtlWorktableSchemaName == null) {
            ((StepDSGForm) form).setDefaultEtlWorktableSchemanameValue(PropConstants.DEFAULT_ETL_WORKTABLE_SCHEMANAME_VALUE);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultEtlWorktableSchemaname not found in WCCM, using default: "
                                     + PropConstants.DEFAULT_ETL_WORKTABLE_SCHEMANAME_VALUE);
        } else {
            ((StepDSGForm) form).setDefaultEtlWorktableSchemanameValue(defaultEtlWorktableSchemaName);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultEtlWorktableSchemaname: " + defaultEtlWorktableSchemaName);
        }

        String defaultEtlErrortableNamePrefix = schemaConfig.getDefaultEtlErrortableNamePrefixValue();
        if (defaultEtlErrortableNamePrefix == null) {
            ((StepDSGForm) form).setDefaultEtlErrortableNamePrefixValue(PropConstants.DEFAULT_ETL_ERRORTABLE_NAME_PREFIX_VALUE);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST,
                                 this.getClass().getName(),
                                 METHOD_NAME,
                                 "DefaultEtlErrortableNamePrefix not found in WCCM, using default: "
                                     + PropConstants.DEFAULT_ETL_ERRORTABLE_NAME_PREFIX_VALUE);
        } else {
            ((StepDSGForm) form).setDefaultEtlErrortableNamePrefixValue(defaultEtlErrortableNamePrefix);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultEtlErrortableNamePrefix: " + defaultEtlErrortableNamePrefix);
        }

        String defaultEtlErrortableSchemaName = schemaConfig.getDefaultEtlErrortableSchemaNameValue();
        if (defaultEtlErrortableSchemaName == null) {
            ((StepDSGForm) form).setDefaultEtlErrortableSchemaNameValue(PropConstants.DEFAULT_ETL_ERRORTABLE_SCHEMA_NAME_VALUE);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST,
                                 this.getClass().getName(),
                                 METHOD_NAME,
                                 "DefaultEtlErrortableSchemaName not found in WCCM, using default: "
                                     + PropConstants.DEFAULT_ETL_ERRORTABLE_SCHEMA_NAME_VALUE);
        } else {
            ((StepDSGForm) form).setDefaultEtlErrortableSchemaNameValue(defaultEtlErrortableSchemaName);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DefaultEtlErrortableSchemaName: " + defaultEtlErrortableSchemaName);
        }

        // Log paths default to the <MonitorHome>/rm/logs directory when not set in WCCM
        String stateCaptureLogPath = schemaConfig.getStateCaptureLogPath();
        // Shared base for the two log path defaults; it already ends with a separator, so
        // 'capture' or 'apply' is appended directly. With a monitor home of /opt/mon it is
        // /opt/mon/rm/logs/, giving /opt/mon/rm/logs/capture and /opt/mon/rm/logs/apply.
        String defaultLogBasePath = monHomeLocation + separator + "rm" + separator + "logs"
                                    + separator;

        // As with the other settings, only null selects the default; an empty string from the
        // configuration is shown as an empty path.
        if (stateCaptureLogPath == null) {
            ((StepDSGForm) form).setStateCaptureLogPath(defaultLogBasePath + "capture");
        } else {
            ((StepDSGForm) form).setStateCaptureLogPath(stateCaptureLogPath);
        }

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "StateCaptureLogPath: " + ((StepDSGForm) form).getStateCaptureLogPath());

        String datamartApplyLogPath = schemaConfig.getDatamartApplyLogPath();
        if (datamartApplyLogPath == null) {
            ((StepDSGForm) form).setDatamartApplyLogPath(defaultLogBasePath + "apply");
        } else {
            ((StepDSGForm) form).setDatamartApplyLogPath(datamartApplyLogPath);
        }

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "DatamartApplyLogPath: " + ((StepDSGForm) form).getDatamartApplyLogPath());

        int datamartPopInterval;
        // An interval of 0 counts as unset, because the configuration getter returns a primitive
        // int and cannot report absence through null. For example 0 shows
        // DEFAULT_HISTORICAL_POPULATION_INTERVAL_VALUE while 15 shows 15; negative values get no
        // special treatment and pass through.
        int datamartPopulationInterval_in_db = schemaConfig.getDatamartPopulationInterval();
        if (datamartPopulationInterval_in_db == 0) {
            ((StepDSGForm) form).setDatamartPopulationInterval(new Integer(
                                                                              PropConstants.DEFAULT_HISTORICAL_POPULATION_INTERVAL_VALUE));

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DatamartPopulationInterval is "
                                     + datamartPopulationInterval_in_db
                                     + " in WCCM, using default: "
                                     + PropConstants.DEFAULT_HISTORICAL_POPULATION_INTERVAL_VALUE);
        } else {
            ((StepDSGForm) form).setDatamartPopulationInterval(schemaConfig.getDatamartPopulationInterval());

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "DatamartPopulationInterval: "
                                     + ((StepDSGForm) form).getDatamartPopulationInterval());
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Exit");

        return;
    }// end of main setupDetailForm() method

    // Main entry point for the lifecycle steps controller
    public void perform(ComponentContext componentContext, HttpServletRequest request,
                        HttpServletResponse response, ServletContext servletContext)
                        throws ServletException, IOException {
        // The order of the calls below matters: session and request fields come first, the
        // repository load caches the monitor service, the model key is cached next, and only then
        // are the cube and CEI forms built, because each reads what the earlier steps cached.
        final String METHOD_NAME = "perform";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Entry");

        // The reload check is only traced; its result does not change anything this method does.
        final boolean requiresReload = requiresReload(request);
        if (requiresReload == false) {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "requiresReload(request) == false");
        }
        // Messages and locale go into base-class fields; performBaseDetailController passes
        // messages to checkForAutoRefreshWorkSpace, so these assignments have to come before that
        // call.
        this.messages = (MessageResources) servletContext.getAttribute("org.apache.struts.action.MESSAGE");
        this.locale = request.getLocale();

        // The session has to be stored before any helper runs, since getHttpSession only returns
        // this field and yields null until it is set.
        setHttpSession(request.getSession());

        setHttpRequest(request);// used in this class
        this.httpReq = request;// used in super class

        // ////////////////////////////////////////////////
        // Retrieve data from repository for
        // rendering on Step 1 - schema generation
        AbstractDetailForm detailForm = performBaseDetailController(componentContext, request,
                                                                    response, servletContext);

        // Used to set contents of static list in wizard nav bar
        httpSession.removeAttribute("mon_lc_STEPARRAY");
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "setting step forms into session");
        // The schema-generation form is stored even when performBaseDetailController returned
        // early on an error, so the page always finds a form under this key, holding whatever
        // values were set before the failure.
        getHttpSession().setAttribute(getDetailFormSessionKey(), detailForm);

        // The forms under StepSchemaCreateForm, StepDMSCreateForm, StepDB2CubeCreateForm and
        // StepCEIRebootForm are replaced with fresh GenericStepForm objects on every request,
        // discarding any left from an earlier pass through the wizard.
        GenericStepForm stepSchemaCreateForm = new GenericStepForm();
        getHttpSession().setAttribute("StepSchemaCreateForm", stepSchemaCreateForm);

        GenericStepForm stepDMSCreateForm = new GenericStepForm();
        getHttpSession().setAttribute("StepDMSCreateForm", stepDMSCreateForm);

        GenericStepForm stepDB2CubeCreateForm = new GenericStepForm();
        getHttpSession().setAttribute("StepDB2CubeCreateForm", stepDB2CubeCreateForm);

        GenericStepForm stepCEIRebootForm = new GenericStepForm();
        getHttpSession().setAttribute("StepCEIRebootForm", stepCEIRebootForm);

        // check that model key and version are both in session
        String modelKey = LifeCycleAdmin.getModelKey(getHttpSession());
        setModelKey(modelKey);// store for later use by another step

        // The version is read as a Long and handed with the request to LifeCycleAdmin, which turns
        // it into the display string stored below as versionName.
        Long version = LifeCycleAdmin.getModelVersion(getHttpSession());
        String convertedVersion = LifeCycleAdmin.convertLongToFormattedDate(getHttpRequest(),
                                                                               version);

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "ModelKey: "
                                                                                     + modelKey
                                                                                     + " Version: "
                                                                                     + version
                                                                                     + " as "
                                                                                     + convertedVersion);

        // The display names are refreshed only when both key and version exist; otherwise
        // modelName and versionName keep their previous session values and only a trace records
        // the gap.
        if ((modelKey != null) && (version != null)) {

            getHttpSession().setAttribute("modelName", modelKey);

            getHttpSession().setAttribute("versionName", convertedVersion);

            getHttpSession().removeAttribute("lineBreakAfter");

        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "Error:  Model key and version number not found in session");

        }

        // This has to follow performBaseDetailController, because the cube defaults come from the
        // monitor service that setupDetailForm cached.
        setupABXCubeCreateForm(request);// retrieve appropriate default data from WCCM config
        
        // Runs after setModelKey, because setupCEIConfigForm looks up the saved CEI configuration
        // by the cached model key.
        performCEIConfig(componentContext, request, response, servletContext);

        // //////////////////////////////////////////////////
        // check if a jump to a specific step was requested
        String jump2stepNumber = (String) httpSession.getAttribute("jumpToStepNumber_");
        // A jump request left in the session is consumed here: setupJumpToStep records the target
        // action and form and removes the step number, so the jump is acted on once.
        if (jump2stepNumber != null) {

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "setupJumpToStep number: " + jump2stepNumber);

            setupJumpToStep(request, jump2stepNumber);
        } else {
            // setup step data - defaults for step1
            StepsHandler.setupStepData("mon.lc.step.dsg", request, null);
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Exit");

        return;

    }// end of main perform() method

    @Override
    protected String getFileName() {
        // Default resource name: performBaseDetailController puts it on the form as the resource
        // URI when neither the request nor the form supplies one.
        return "monitor.xml";
    }

    /**
     * Translates a step number from the session into the Struts action, form name and form class
     * of that step, and prepares that step's data through StepsHandler. For example '5' yields
     * action stepABXCubeCreate with form StepABXCubeCreateForm of class StepABXCubeCreateForm.
     */
    private void setupJumpToStep(HttpServletRequest request, String stepNumber) {
        final String METHOD_NAME = "setupJumpToActionHandler";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Entry");

        // set what action attributes to process - which action we are going to (returning to)
        // and which step data should be set up
        String actionHandler = null; // struts action
        String actionForm = null;// struts actionForm for jump-to-action
        String formType = null;// form class for jump-to-action

        // The string is parsed as a decimal int; numbers outside 1 to 7 reach the default branch,
        // leave all three values null and set up no step data. Text that is not a number makes
        // Integer.parseInt throw NumberFormatException, which propagates to perform.
        switch (Integer.parseInt(stepNumber)) {
            case 1: // Step DSG
                actionHandler = "stepDSG";
                actionForm = "StepDSGForm";
                formType = "com.ibm.wbimonitor.admin.lifecycle.steps.StepDSGForm";

                // setup step data
                StepsHandler.setupStepData("mon.lc.step.dsg", request, null);

                break;
            case 2: // Step Schema create
                actionHandler = "stepSchemaCreate";
                actionForm = "StepSchemaCreateForm";
                formType = "com.ibm.wbimonitor.admin.lifecycle.steps.GenericStepForm";

                // setup step data
                StepsHandler.setupStepData("mon.lc.step.schemacreate", request, null);

                break;
            case 3: // Step DMS create
                actionHandler = "stepDMSCreate";
                actionForm = "StepDMSForm";
                formType = "com.ibm.wbimonitor.admin.lifecycle.steps.GenericStepForm";

                // setup step data
                StepsHandler.setupStepData("mon.lc.step.dmscreate", request, null);

                break;
            case 4: // Step DB2Cube create
                actionHandler = "stepDB2CubeCreate";
                actionForm = "StepDB2CubeCreateForm";
                formType = "com.ibm.wbimonitor.admin.lifecycle.steps.GenericStepForm";

                // setup step data
                StepsHandler.setupStepData("mon.lc.step.db2cubecreate", request, null);

                break;
            case 5: // Step ABXCube create
                actionHandler = "stepABXCubeCreate";
                actionForm = "StepABXCubeCreateForm";
                formType = "com.ibm.wbimonitor.admin.lifecycle.steps.StepABXCubeCreateForm";

                // setup step data
                StepsHandler.setupStepData("mon.lc.step.abxcubecreate", request, null);

                break;
            case 6: // Step CEIConfig
                actionHandler = "stepCEIConfig";
                actionForm = "StepCEIConfigForm";
                formType = "com.ibm.wbimonitor.admin.lifecycle.steps.StepCEIConfigForm";

                // setup CEIConfig step data
                StepsHandler.setupStepData("mon.lc.step.ceiconfig", request, null);

                break;

            case 7: // Step CEIReboot
                actionHandler = "stepCEIReboot";
                actionForm = "StepCEIRebootForm";
                formType = "com.ibm.wbimonitor.admin.lifecycle.steps.GenericStepForm";

                // setup step data
                StepsHandler.setupStepData("mon.lc.step.ceireboot", request, null);

                break;

            default:
                break;

        }// end case

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "actionHandler: " + actionHandler);
        // A recognised step stores all three jump attributes; an unknown number removes them, so
        // values from an earlier jump are not reused. In both cases the step number itself is
        // removed afterwards.
        if (actionHandler != null) {
            getHttpSession().setAttribute("jumpToActionHandler_", actionHandler);
            getHttpSession().setAttribute("jumpToActionForm_", actionForm);
            getHttpSession().setAttribute("jumpToFormType_", formType);
        } else {
            // no action handler found - dont use and remove
            getHttpSession().removeAttribute("jumpToActionHandler_");
            getHttpSession().removeAttribute("jumpToActionForm_");
            getHttpSession().removeAttribute("jumpToFormType_");
        }

        // step number has been processed
        getHttpSession().removeAttribute("jumpToStepNumber_");

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Exit");

    }// end of setupJumpToActionHandler method

    private HttpSession getHttpSession() {
        return httpSession;
    }

    private void setHttpSession(HttpSession httpSession) {
        this.httpSession = httpSession;
    }

    /*
     * set the fields on the form retrieved from various locations depending on values
     * saved by previous steps to populate the values
     */
    protected void setupABXCubeCreateForm(HttpServletRequest request) {
        // Builds the cube-creation form in three layers, each overriding the one before: fixed
        // starting values, then the cube configuration of the cached monitor service, then the
        // configuration bean from StepsHandler when it holds a host. Afterwards the local-location
        // choice is switched off and the form is stored back in the session.
        final String METHOD_NAME = "setupABXCubeCreateForm";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Entry");

        // Retrieve form from session or create a new one
        StepABXCubeCreateForm stepAbxForm = (StepABXCubeCreateForm) getHttpSession().getAttribute(
                                                                                                  STEP_ABX_CUBE_CREATE_FORM_SESSION_KEY);
        // The form held in the session is reused, so any field not overwritten below keeps its
        // value from an earlier request.
        if (stepAbxForm == null) {
            stepAbxForm = new StepABXCubeCreateForm();
        }

        // //////////////////////////////////////////////////
        // Get values from WCCM Repository for placing into fields
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "Retrieving default data from WAS WCCM.");

        // Initialize values
        stepAbxForm.setUserInputDisabled(false);
        // Starting values used when neither source supplies data: remote location and security
        // turned off.
        stepAbxForm.setLocationLocal(false);
        stepAbxForm.setSecurityDisabled(true);
        stepAbxForm.setUserInputDisabled(false);

        MonitorService monSvc = getMonitorService();
        // Without a cached monitor service the cube configuration layer is skipped entirely, and
        // the refId on the form is not updated.
        if (monSvc != null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST,
                                 this.getClass().getName(),
                                 METHOD_NAME,
                                 "Adding Object to detail form " + ConfigFileHelper.getXmiId(monSvc));
            }

            Object ref = null;
            if (ConfigFileHelper.getXmiId(monSvc) == null) {
                ref = ConfigFileHelper.parseResourceUri(ConfigFileHelper.makeHref(monSvc))[1];
            } else {
                ref = ConfigFileHelper.getXmiId(monSvc);
            }
            stepAbxForm.setRefId((String) ref);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST,
                                 this.getClass().getName(),
                                 METHOD_NAME,
                                 "Set form refId: " + stepAbxForm.getRefId());

            // Retrieve data from WCCM if exists for initializing fields
            CubeConfig cubeConfig = monSvc.getCubeConfig();
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "Retrieved config from WAS WCCM repository...........");

                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "Location local: " + cubeConfig.isLocationLocal());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "Host: " + cubeConfig.getHost());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "Port: " + cubeConfig.getPort());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "Security enabled: " + cubeConfig.isSecurityEnabled());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "User ID: " + cubeConfig.getUserID());
            }// end debug message block

            // Cube configuration values replace the starting values; the security flag is inverted
            // because the form stores 'disabled' while the configuration stores 'enabled'.
            stepAbxForm.setLocationLocal(cubeConfig.isLocationLocal());
            stepAbxForm.setHost(cubeConfig.getHost());
            // The port is stored as text in the configuration; null, an empty string or text that
            // is not an integer all give 0. For example '8080' gives 8080 and 'abc' gives 0.
            String cubeConfig_port = cubeConfig.getPort();
            int port = 0;
            if ((cubeConfig_port != null) && !cubeConfig_port.equals("")) {
                try {
                    port = (new Integer(cubeConfig_port)).intValue();
                } catch (NumberFormatException pe) {
                    port = 0;
                }
            }
            stepAbxForm.setPort(port);
            stepAbxForm.setSecurityDisabled(!cubeConfig.isSecurityEnabled());
            stepAbxForm.setUserID(cubeConfig.getUserID());
            // The password field is cleared, so no stored password is sent back to the page.
            stepAbxForm.setPassword("");
        }

        // Get values from existing alphaboxConfig object to place into fields
        LifecycleAlphabloxConfigBean configBean = StepsHandler.getAlphaboxConfig(request);

        // A non-null bean from StepsHandler overrides the cube configuration; a null bean keeps
        // the values already on the form and queues an error naming the cube step.
        if (configBean != null) {

            // if host not set, the persisted values are all not set
            String host = configBean.getHost();
            if (host != null) {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                     "LifecycleAlphabloxConfigBean getHost not null, retrieving config from Monitor repository.");

                stepAbxForm.setLocationLocal(configBean.isLocalConnection());
                stepAbxForm.setHost(host);

                // Only a positive bean port is used; 0 or a negative value keeps the port already
                // on the form, which is the cube configuration's port or 0.
                int port = configBean.getPort();
                if (port > 0)
                    stepAbxForm.setPort(configBean.getPort());
                else {
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                         "configBean port: " + port
                                             + " ...not setting form with this value");
                }
                stepAbxForm.setSecurityDisabled(!configBean.isSecureConnection());
                stepAbxForm.setUserID(configBean.getUserID());
                stepAbxForm.setPassword("");
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                     "configBean.getHost was null, not using values from Monitor Repository DB.");
            }// end null host check - if not, all fields null

        } else {
            // no config found, report error and keep current form values
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "Error: AlphabloxConfigBean is null.");
            // The step name inserted into the error text is resolved from the message resources
            // for the request locale, so it appears in the user's language.
            MessageResources messages = LifeCycleAdmin.getMessageResources(request);
            LifeCycleAdmin.addErrorMessage(
                                              request,
                                              "mon.lc.error.reposConfigNotFound",
                                              new String[] { messages.getMessage(
                                                                                    request.getLocale(),
                                                                                    "mon.lc.step.abxcubecreate") });
        }

        // Location local is always turned off
        if (stepAbxForm.isLocationLocal()) {
            stepAbxForm.setLocationLocal(false);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "LocationLocal was set to false for this release.");

        }

        // If location is local, or if user input is disabled, make sure radio button disabled
        if (stepAbxForm.isLocationLocal() || stepAbxForm.getUserInputDisabled()) {
            stepAbxForm.setLocationLocalDisabled(true);
        }

        // ////////////////////////////////////////////////
        // debug messages for ABX cube fields
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "Values on form...........");

            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "Location local: " + stepAbxForm.isLocationLocal());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "Host: " + stepAbxForm.getHost());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "Port: " + stepAbxForm.getPort());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "Security enabled: " + !stepAbxForm.isSecurityDisabled());// negate
            // boolean
            // setting
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "User ID: " + stepAbxForm.getUserID());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "Password was set to null");
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "UserInputDisabled: " + stepAbxForm.getUserInputDisabled());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "LocationLocalDisabled: " + stepAbxForm.isLocationLocalDisabled());
        }// end debug message block

        // Stored back under the key it was read from, so the next request starts from these
        // values.
        getHttpSession().setAttribute(STEP_ABX_CUBE_CREATE_FORM_SESSION_KEY, stepAbxForm);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Exit");

        return;
    }// end of setupABXCubeCreateForm()

    private MonitorService getMonitorService() {
        return _monitorService;
    }

    private void setMonitorService(MonitorService monSvc) {
        _monitorService = monSvc;
    }

    private HttpServletRequest getHttpRequest() {
        return httpRequest;
    }

    private void setHttpRequest(HttpServletRequest httpRequest) {
        this.httpRequest = httpRequest;
    }


    /* ----- CEIConfig Step ----------------------------------------------------------- */

    /*
     * This method builds the CEI Config form data for rendering and stores the form
     * on the session.
     */
    private void performCEIConfig(ComponentContext componentContext,
                           HttpServletRequest request,
                           HttpServletResponse response,
                           ServletContext servletContext) throws ServletException, IOException {

        // The order below matters: performContextScope sets the cell from the session cell
        // context, setupCEIConfigForm may then replace it with the saved configuration's cell, and
        // the node list has to be in the session before performSelectServer reads it.
        final String METHOD_NAME = "performCEIConfig()";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Entry");

        // request.getSession returns the session already associated with this request, the same
        // one perform stored in httpSession.
        HttpSession session = request.getSession();

        // Get form or create new one and place on session
        StepCEIConfigForm form = (StepCEIConfigForm) getCEIConfigForm(request);

        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "Form fields from request.......................");
            // User Input Section
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "EventGroupProfile: " + form.getEventGroupProfile());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "IsLocationLocal: " + form.isLocationLocal());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Host: "
                                                                                     + form.getHost());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Port: "
                                                                                     + form.getPort());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Cluster: "
                                                                                     + form.getCurrentCluster());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Cell: "
                                                                                     + form.getCurrentCell());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Node: "
                                                                                     + form.getCurrentNode());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Server: "
                                                                                     + form.getCurrentServer());

            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "IsSecurityDisabled: " + form.isSecurityDisabled());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "UserID: "
                                                                                     + form.getUserID());
            // Only whether the password is empty is traced, never its text.
            String passwordMessage = "".equals(form.getPassword()) ? "a null string"
                                                                  : "a not null string";
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Password: "
                                                                                     + passwordMessage);
        } // end debug message block
        

        // The action is set to Edit on every request, regardless of what the session form held.
        form.setAction("Edit");
        
        performContextScope(componentContext, request, response, servletContext, form);// fill arrays
        
        // Saved configuration values are applied after performContextScope, so a saved cell
        // overrides the cell taken from the session's cell context.
        setupCEIConfigForm(form, null);
         
        // setup Cluster/Node/Server for CEI breadcrumb management
        performSelectCluster(componentContext, request, response, servletContext, form);// fill arrays
        // performSelectServer reads the monNodes list that performSelectNode writes to the
        // session, so these two calls must stay in this order.
        performSelectNode(componentContext, request, response, servletContext, form);// fill arrays
        performSelectServer(componentContext, request, response, servletContext, form);// fill arrays

        // ////////////////////////////////////////////////////////////////////
        // Debug messages
        // ////////////////////////////////////////////////////////////////////
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            // User Input Section
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "Form fields after setup..........");
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "EventGroupProfile: " + form.getEventGroupProfile());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "IsLocationLocal: " + form.isLocationLocal());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Host: "
                                                                                     + form.getHost());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Port: "
                                                                                     + form.getPort());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Cluster: "
                                                                                     + form.getCurrentCluster());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Cell: "
                                                                                     + form.getCurrentCell());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Node: "
                                                                                     + form.getCurrentNode());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Server: "
                                                                                     + form.getCurrentServer());

            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "IsSecurityDisabled: " + form.isSecurityDisabled());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "UserID: "
                                                                                     + form.getUserID());
            String passwordMessage = "".equals(form.getPassword()) ? "a null string"
                                                                  : "a not null string";
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "Password: "
                                                                                     + passwordMessage);

            // CEI config new State Fields
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "NodeServerList: " + form.getNodeServerList());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "ServerListInit: " + form.getServerListInit());

        }

        // record CEI config state data on form for later retrieval
        session.setAttribute(STEP_CEI_CONFIG_FORM_SESSION_KEY, form);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Exit");

        return;
    }// end of performCEIConfig() method



    /* ----------------------------------------------------------------------------------------- */
    /* Support methods for Module/Node/Server Config Drop-down boxes */
    /* ----------------------------------------------------------------------------------------- */

    /*
     * This method determines the currently selected working context and sets
     * the scope and cell values on the form.
     */
    protected void performContextScope(ComponentContext componentContext,
                                       HttpServletRequest request,
                                       HttpServletResponse response,
                                       ServletContext servletContext,
                                       StepCEIConfigForm form) {
        // Chooses the working scope in this order: the contextId request parameter, then the
        // user's stored scope for this scope parent unless the default-scope preference is on,
        // then the current node context as the fallback whenever a value is missing or an
        // exception occurs.
        final String METHOD_NAME = "performContextScope()";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Entry");

        HttpSession session = request.getSession();

        // scopeparent names the Tiles definition of the enclosing page; it also forms the suffix
        // of the preference key used below to look up the stored scope.
        String scopeParent = (String) componentContext.getAttribute("scopeparent");

        if (wslogger.isLoggable(WsLevel.FINEST)) {

            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "scopeparent from context:  " + scopeParent);
        }

        try {
            // The resolved definition name is stored in the session; a null definition stores
            // mon.lc.integrate.main instead, and an exception leaves the session attribute as it
            // was.
            ComponentDefinition def = TilesUtil.getDefinition(scopeParent, request, servletContext);

            if (def != null) {
                session.setAttribute("scopeparent", def.getName());

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                     "TileUtil.getDefinition: " + def.getName());
            } else {
                session.setAttribute("scopeparent", "mon.lc.integrate.main");

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST,
                                     this.getClass().getName(),
                                     METHOD_NAME,
                                     "TilesUtil.getDefinition was null. Set scopeparent to 'mon.lc.integrate.main'");
            }
        } catch (Exception ex) {
            FFDCFilter.processException(
                                        ex,
                                        "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performContextScope",
                                        "855", this);

            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "Exception during TilesUtil.getDefinition");

            if (wslogger.isLoggable(WsLevel.FINEST)) {
                ex.printStackTrace();
            }
        }

        // The workspace resolves the scope URI further down, and the preferences bean supplies the
        // default-scope flag and the stored per-page scope.
        WorkSpace workspace = (WorkSpace) session.getAttribute("workspace");

        UserPreferenceBean userPrefs = (UserPreferenceBean) session.getAttribute("prefsBean");
        boolean singleSelectForm = false;

        // The current node context is the fallback scope for every branch below; when present its
        // name is also recorded in the session as monNode.
        RepositoryContext nodeContext = (RepositoryContext) session.getAttribute("currentNodeContext");
        if (nodeContext != null) {
            session.setAttribute("monNode", nodeContext.getName());// set working node in session
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "set monNode in session: " + nodeContext.getName());
        }
        RepositoryContext cellContext = (RepositoryContext) session.getAttribute("currentCellContext");

        try {
            WorkSpaceQueryUtil wsqUtil = WorkSpaceQueryUtilFactory.getUtil();

            // The single-select layout applies only when the cell has fewer than 2 nodes and fewer
            // than 2 application servers. With one node and 3 servers isSingleSelect becomes
            // 'false'; with 2 or more nodes it is not set here and the form keeps its earlier
            // value.
            if (wsqUtil.getNodeNames(cellContext).size() < 2) {
                if(wsqUtil.getServerContexts(cellContext, "APPLICATION_SERVER").size() < 2){
                    form.setIsSingleSelect("true");
                    singleSelectForm = true;
                } else {
                    form.setIsSingleSelect("false");
                }
            }
        } catch (WorkSpaceException e) {
            FFDCFilter.processException(
                                        e,
                                        "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performContextScope",
                                        "894", this);
            // On a workspace query failure the exception is recorded and isSingleSelect is left
            // untouched, so singleSelectForm stays false.
            logger.throwing("BaseDetailController", "performContextScope()", e);
        }

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "singleSelectForm: " + singleSelectForm);

        RepositoryContext currentContext = null;
        // A scope passed as contextId on the request takes priority; when present it skips the
        // preference lookup and is resolved directly by the findContext call further down.
        String currentContextURI = ConfigFileHelper.decodeContextUri(request.getParameter("contextId"));

        if (currentContextURI == null) {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "currentContextURI from parameter contextId is null");
            try {
                // Preference values are strings and usedefaultscope defaults to 'false'. A request
                // attribute scopeChanged of 'true' forces 'false', so the stored per-page scope is
                // used right after the user changes scope.
                String useDefaultScopeStr = userPrefs.getProperty("System/scope",
                                                                  "usedefaultscope", "false");
                String scopeChanged = (String) request.getAttribute("scopeChanged");
                if ((scopeChanged != null) && (scopeChanged.equals("true"))) {
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                         "scopeChanged = true");
                    useDefaultScopeStr = "false";
                }

                if (useDefaultScopeStr.equals("false")) {

                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                         "useDefaultScope is false");
                    // get the current scope preference for this scope parent
                    currentContextURI = userPrefs.getProperty("UI/currentscope/" + scopeParent,
                                                              "currentscope", "none");
                    // 'none' means no scope was stored for this scope parent, so the node context
                    // is used; any other value is kept as a URI and resolved below.
                    if (currentContextURI.equals("none")) {
                        currentContext = nodeContext;

                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                             "currentContextURI is none...  Currentscope preference not found for "
                                                 + scopeParent + " using current node for scope");
                    } else {
                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(
                                             WsLevel.FINEST,
                                             this.getClass().getName(),
                                             METHOD_NAME,
                                             "currentContextURI is not none...  Using currentscope preference for "
                                                 + scopeParent + " uri = " + currentContextURI);
                    }
                } else
                {
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                         "useDefaultScope is true...  Using current node for scope");
                    currentContext = nodeContext;
                }
            }
            catch (Exception e) {
                // Any failure while reading preferences, including a preferences bean absent from
                // the session, falls back to the node context.
                FFDCFilter.processException(
                                            e,
                                            "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performContextScope",
                                            "933", this);
                currentContext = nodeContext;

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                     "currentContextURI is null... caught exception...  Using current node for scope");
            }
        }// end null currentContextURI from param

        // A null context here means a URI came from the request or the preferences but is not
        // resolved yet; an unknown URI or an exception from findContext leaves the node context as
        // the scope.
        if (currentContext == null) {
            try {
                currentContext = workspace.findContext(currentContextURI);

                if (currentContext == null) {
                    currentContext = nodeContext;

                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                         "currentContext is null...  Using current node for scope");

                } else {
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                         "currentContext is null... Using currentContext from workspace");
                }
            }
            catch (Exception e) {
                FFDCFilter.processException(
                                            e,
                                            "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performContextScope",
                                            "951", this);
                currentContext = nodeContext;

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(
                                     WsLevel.FINEST,
                                     this.getClass().getName(),
                                     METHOD_NAME,
                                     "workspace.findContext caught exception... Using current node for scope");
            }
        }

        // The chosen scope's URI goes onto the form; the cell values below come from the session
        // cell context, not from the chosen scope.
        form.setCurrentScope(currentContext.getURI());

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                             "Setting current scope to " + currentContext.getURI());

        // ///////////////////////////////////////////////////////////////////////////
        // used for default for cell rendering
        String cellName = (cellContext.getName() != null) ? cellContext.getName() : "";
        // A cell context without a name yields an empty string in both cell fields rather than
        // null.
        form.setCurrentCell(cellName);
        
        // should be same as currentCell
        form.setLocalDefaultCell((cellContext.getName() != null) ? cellContext.getName() : "");

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Exit");

        return;

    }// end of performContextScope() method


    private void performSelectNode(ComponentContext componentContext,
                            HttpServletRequest request,
                            HttpServletResponse response,
                            ServletContext servletContext,
                            StepCEIConfigForm form) {

        // Builds the node drop-down list for the current cell and stores it in the session as
        // monNodes. Each entry is a NodeBean of node name, base product version and cell name,
        // preceded by a single browse entry.
        final String METHOD_NAME = "performSelectNode()";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Entry");

        HttpSession session = request.getSession();
        boolean browseNodesOption = true;// add "Browse nodes" item before list
        MessageResources messages = (MessageResources) servletContext.getAttribute("org.apache.struts.action.MESSAGE");

        // ///////////////////////////////////////////////////////////////////////////
        // NODE Loading

        WorkSpace workspace = (WorkSpace) session.getAttribute("workspace");
        ConfigFileHelper.checkForAutoRefreshWorkSpace(
                                                         (UserPreferenceBean) session.getAttribute("prefsBean"),
                                                         workspace, messages, request);

        RepositoryContext cellContext = (RepositoryContext) session.getAttribute("currentCellContext");
        List monNodes = new ArrayList();// used to hold nodes retrieved from repository
        String consoleVer = "";
        String cellName = (((RepositoryContext) session.getAttribute("currentCellContext")).getName());

        // create node metadata helper to retrieve was product version
        ManagedObjectMetadataHelper mhelper = null;
        try {
            Properties props = new Properties();
            props.setProperty("local.cell", cellName);
            // One metadata helper for the cell supplies the product version of each node; when
            // creating it fails, mhelper stays null, each version lookup below throws and is
            // caught, and every node gets an empty version.
            mhelper = new ManagedObjectMetadataHelper(
                                                          ManagedObjectMetadataAccessorFactory.createAccessor(props));
        } catch (Exception me) {
            FFDCFilter.processException(
                                        me,
                                        "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performSelectNode",
                                        "1005", this);
            me.printStackTrace();
        }

        try {
            // Lists the node contexts of the cell by the 'nodes' context type from the repository
            // metadata; a WorkSpaceException ends the loop, and nodes added before it stay in the
            // list.
            Collection nodeList = cellContext.findContext(RepositoryMetaDataFactory.getRepositoryMetaData().getContextType(
                                                                                                                              "nodes"));

            for (Iterator k = nodeList.iterator(); k.hasNext();) {
                RepositoryContext nodeContext = (RepositoryContext) k.next();

                // now get node meta data - if get exception default to ""
                try {
                    // The version is looked up per node; on failure that node gets an empty
                    // version but is still listed.
                    consoleVer = mhelper.getNodeBaseProductVersion(nodeContext.getName());
                } catch (Exception me) {
                    FFDCFilter.processException(
                                                me,
                                                "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performSelectNode",
                                                "1025", this);
                    consoleVer = "";// default to blank if exception occurred
                    me.printStackTrace();
                }

                // add the "Browse nodes" entry before the first node
                if (browseNodesOption) {
                    // The browse entry is added once, just before the first real node, so a cell
                    // without nodes gives an empty list; performSelectServer relies on it being
                    // first and skips it.
                    String browseNodesMsg = messages.getMessage(request.getLocale(),
                                                                     "button.browse.nodes");
                    form.setBrowseNodesMsg(browseNodesMsg);
                    monNodes.add(new NodeBean(browseNodesMsg, "", ""));
                    browseNodesOption = false;// flip for only first time in loop
                }

                // make small object to hold node selection data and iterate over it on jsp
                monNodes.add(new NodeBean(nodeContext.getName(), consoleVer, cellContext.getName()));

            }// next node
        } // end try
        catch (WorkSpaceException e) {
            FFDCFilter.processException(
                                        e,
                                        "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performSelectNode",
                                        "1042", this);
            e.printStackTrace();
        }

        // The session list is written only when nodes were found; an empty result leaves any
        // monNodes from an earlier request in place.
        if (monNodes.size() > 0) {
            session.setAttribute("monNodes", monNodes);
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "found nodes... set attribute monNodes: " + monNodes);
        } else {
            // no nodes returned
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "no nodes found");
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Exit");

        return;
    }


    /*
     * performSelectServer
     * Load and setup the nodeServerList for all nodes on the ceiconfig page.
     */
    private void performSelectServer(ComponentContext componentContext,
                              HttpServletRequest request,
                              HttpServletResponse response,
                              ServletContext servletContext,
                              StepCEIConfigForm form) {
        // Builds one string describing the servers of every node, stores it on the form as
        // nodeServerList, and passes the longest per-node list and the widest entry to
        // createInitArrayForDropDown for serverListInit.
        final String METHOD_NAME = "performSelectServer()";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Entry");

        HttpSession session = request.getSession();
        List monNodes = null;// nodes found by performSelectNode

        // Combined list of all servers for all nodes, format
        // nodeName:browseServersMsg:server1:server2|nodeName2:browseServersMsg:server1:server2|
        String nodeServerList = "";

        // node/server list already set on the form
        String serverListInit = form.getNodeServerList();
        // A form that already holds a node/server string keeps it and nothing is queried; as long
        // as the same CEI form stays in the session with that string, later requests reuse it.
        if (serverListInit != null && !serverListInit.equals("")) {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "using NodeServerList from form");
        } else {

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "getNodeServerList: " + serverListInit);

            MessageResources messages = (MessageResources) servletContext.getAttribute("org.apache.struts.action.MESSAGE");
            String browseServersMsg = messages.getMessage(request.getLocale(),
                                                               "button.browse.servers");
            form.setBrowseServersMsg(browseServersMsg);

            int maxServers4anyNode = 0;
            int maxNumChar4Server = 0;

            // Node names come from the list performSelectNode stored in the session; a size of 1
            // or less means no real nodes, since the first entry is the browse entry.
            monNodes = (ArrayList) session.getAttribute("monNodes");

            if (monNodes != null && monNodes.size() > 1) {// loop over nodes
                Iterator i = monNodes.iterator();
                i.next();// skip Browse nodes
                while (i.hasNext()) {
                    String nodeName = ((NodeBean) i.next()).getNode();

                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                         "node: " + nodeName);

                    // Per-node state: whether the browse entry was added and the count of entries,
                    // which includes the browse entry; for example a node with 2 servers counts 3.
                    boolean isExistResp = false;// browse servers entry already added for this node
                    int numServers_currentNode = 0;

                    WorkSpace workspace = (WorkSpace) session.getAttribute("workspace");
                    ConfigFileHelper.checkForAutoRefreshWorkSpace(
                                                                     (UserPreferenceBean) session.getAttribute("prefsBean"),
                                                                     workspace, messages, request);

                    RepositoryContext cellContext = (RepositoryContext) session.getAttribute("currentCellContext");
                    ArrayList nodeServers = new ArrayList();// server entries of the current node

                    String cellName = (((RepositoryContext) session.getAttribute("currentCellContext")).getName());

                    // create node metadata helper to retrieve node type and version data
                    ManagedObjectMetadataHelper mhelper = null;
                    try {
                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                             "Creating metdataHelper");
                        Properties props = new Properties();
                        props.setProperty("local.cell", cellName);
                        mhelper = new ManagedObjectMetadataHelper(
                                                                      ManagedObjectMetadataAccessorFactory.createAccessor(props));
                    } catch (Exception me) {
                        FFDCFilter.processException(
                                                    me,
                                                    "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performSelectServer",
                                                    "1114", this);
                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                             "Caught exception during create metadataHelper");

                        if (DEBUG)
                            me.printStackTrace();
                    }

                    // CREATE CONTEXT FOR CURRENT NODE
                    try {

                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                             "Creating node and server contexts");

                        // The node context is found by URI under the cell, for example
                        // <cellUri>/nodes/node1; both server queries below run against it.
                        RepositoryContext nodeContext = workspace.findContext(cellContext.getURI() + "/nodes/"
                                                                                 + nodeName);

                        WorkSpaceQueryUtil ws = WorkSpaceQueryUtilFactory.getUtil();
                        Collection servers = new ArrayList();
                        Collection allServers = null;
                        Collection appServers = new ArrayList();

                        try {
                            // The first query collects every server type; if it fails allServers
                            // stays null, nothing comes from it, and the node can still list
                            // servers from the second query.
                            allServers = ws.getServerContexts(nodeContext, "SERVER_TYPE_ALL");
                        } catch (Exception e) {
                            FFDCFilter.processException(
                                                        e,
                                                        "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performSelectServer",
                                                        "1141", this);
                            if (wslogger.isLoggable(WsLevel.FINEST))
                                wslogger.logp(
                                                 WsLevel.FINEST,
                                                 this.getClass().getName(),
                                                 METHOD_NAME,
                                                 "Caught exception during query all server contexts");

                            if (DEBUG)
                                e.printStackTrace();
                        }
                        try {
                            // Application servers, plus proxy servers and on-demand routers unless
                            // isNodeZOS returns true for the node. A failure here, including one
                            // from a null helper, leaves appServers holding whatever it had
                            // gathered when the call failed.
                            appServers = ws.getServerContexts(nodeContext, "APPLICATION_SERVER");
                            if (!mhelper.isNodeZOS(nodeContext.getName())) {
                                appServers.addAll(ws.getServerContexts(nodeContext,
                                                                       "PROXY_SERVER"));

                                appServers.addAll(ws.getServerContexts(nodeContext,
                                                                       "ONDEMAND_ROUTER"));
                            }// endif zos

                        } catch (Exception e) {
                            FFDCFilter.processException(
                                                        e,
                                                        "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performSelectServer",
                                                        "1155", this);
                            if (wslogger.isLoggable(WsLevel.FINEST))
                                wslogger.logp(
                                                 WsLevel.FINEST,
                                                 this.getClass().getName(),
                                                 METHOD_NAME,
                                                 "Caught exception during query app server contexts");

                            if (DEBUG)
                                e.printStackTrace();
                        }

                        // The browse entry goes first in the node's list, once, when the first
                        // query returned a collection; its message length also counts toward the
                        // widest entry.
                        if (allServers != null) {
                            if (isExistResp == false) {
                                nodeServers.add(new ServerBean(browseServersMsg, "", ""));
                                isExistResp = true; // only do once
                                numServers_currentNode++;
                                if (browseServersMsg.length() > maxNumChar4Server) {
                                    maxNumChar4Server = browseServersMsg.length();
                                }

                            }
                            servers.addAll(allServers);
                        }

                        // Servers from the second query are merged only when not already present
                        // according to equals, so a server returned by both queries is listed
                        // once; the first new one also triggers the browse entry if it is not
                        // there yet.
                        for (Iterator iter = appServers.iterator(); iter.hasNext();) {
                            Object aro = iter.next();
                            if (!servers.contains(aro)) {
                                if (isExistResp == false) {
                                    nodeServers.add(new ServerBean(browseServersMsg, "", ""));
                                    isExistResp = true; // only do once
                                    numServers_currentNode++;
                                    if (browseServersMsg.length() > maxNumChar4Server) {
                                        maxNumChar4Server = browseServersMsg.length();
                                    }
                                }
                                servers.add(aro);
                            }
                        }

                        if (wslogger.isLoggable(WsLevel.FINEST)) {
                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                             "SERVER_TYPE_ALL servers: " + allServers);
                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                             "SERVER_TYPE_APP servers: " + appServers);
                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                             "serverList size: " + servers.size());
                        }
                        // Each server becomes a ServerBean of server name, node name and the
                        // node's product version; the version is looked up again for every server
                        // of the same node and is empty when the lookup fails.
                        for (Iterator iter = servers.iterator(); iter.hasNext();) {
                            RepositoryContext aro = (RepositoryContext) iter.next();

                            String consoleVer;
                            try {
                                consoleVer = mhelper.getNodeBaseProductVersion(nodeContext.getName());
                            } catch (Exception me) {
                                FFDCFilter.processException(
                                                            me,
                                                            "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performSelectServer",
                                                            "1200", this);
                                if (wslogger.isLoggable(WsLevel.FINEST))
                                    wslogger.logp(
                                                     WsLevel.FINEST,
                                                     this.getClass().getName(),
                                                     METHOD_NAME,
                                                     "Caught exception during getNodeBaseProductVersion");

                                consoleVer = "";// default to blank if exception occurred
                                if (DEBUG)
                                    me.printStackTrace();
                            }

                            String serverName = aro.getName();
                            nodeServers.add(new ServerBean(serverName, nodeContext.getName(), consoleVer));

                            // The running count and the longest name feed
                            // createInitArrayForDropDown once all nodes are processed.
                            numServers_currentNode = numServers_currentNode + 1;// count servers
                            // of current node
                            int nameLength = serverName.length();
                            if (nameLength > maxNumChar4Server) {
                                maxNumChar4Server = nameLength;
                            }

                        }
                    }

                    catch (WorkSpaceException e) {
                        FFDCFilter.processException(
                                                    e,
                                                    "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performSelectServer",
                                                    "1215", this);
                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                             "Caught workspace exception");

                        if (DEBUG)
                            e.printStackTrace();

                    } catch (Exception e) {
                        FFDCFilter.processException(
                                                    e,
                                                    "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performSelectServer",
                                                    "1220", this);
                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                             "Caught exception: " + e.toString());
                        if (DEBUG) {
                            e.printStackTrace();
                        }

                    }

                    // A node with no entries is left out of the string. Otherwise, for a node
                    // node1 whose beans yield a, b and c, it appends node1:a:b:c| so every node
                    // block ends with '|'.
                    if (nodeServers.size() > 0) {

                        nodeServerList += nodeName + ":" + convertArrayToString(nodeServers);
                        nodeServerList += "|";// separate items for each node/server list

                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                             "found servers... nodeServerList : " + nodeServerList);

                    } else {
                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                             "no servers found for node: " + nodeName);
                    }

                    // Tracks the largest per-node count, browse entry included, which sets how
                    // many slots the init string gets.
                    if (numServers_currentNode > maxServers4anyNode) {
                        maxServers4anyNode = numServers_currentNode;
                    }
                }// end loop over each monNode
            } // not single node

            // ////////////////////////////////////////////////////////////////////////
            // Debug servers per node rendering
            // ////////////////////////////////////////////////////////////////////////
            if (DEBUG_NODES) {
                nodeServerList += "Node99:Browse Servers:server98:server99|";
                monNodes.add(new NodeBean("Node99", "", ""));
                session.setAttribute("monNodes", monNodes);

            }// endif DEBUG_NODES = true
            // ////////////////////////////////////////////////////////////////////////

            form.setNodeServerList(nodeServerList);

            // The init string is built even when no nodes were found; with both counts at 0 it is
            // empty.
            createInitArrayForDropDown(browseServersMsg, maxServers4anyNode, maxNumChar4Server,
                                       form);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "setNodeServerList : " + nodeServerList);

        }// endif serverListInit empty

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Exit");

        return;
    }// end of performSelectServer() method


    /*
     * Select Cluster
     */
    private void performSelectCluster(ComponentContext componentContext,
                               HttpServletRequest request,
                               HttpServletResponse response,
                               ServletContext servletContext,
                               StepCEIConfigForm form) {
        // Lists the clusters of the current cell for the CEI drop-down and stores them as
        // monClusters, preceded by a single browse entry. A cluster is left out when a member node
        // reports major version 5, or when it has members but none of them reports a version.
        final String METHOD_NAME = "performSelectCluster()";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Entry");

        RepositoryContext cellContext = null;
        List clusterList = new ArrayList();
        String nodeMajorVersion = null;

        // flag for including a cluster: clusters with a member node at major version 5
        // are excluded, clusters without members are included
        boolean include = false;

        boolean browseClustersOption = true;// add "Browse clusters" item before list

        HttpSession session = request.getSession();
        MessageResources messages = (MessageResources) servletContext.getAttribute("org.apache.struts.action.MESSAGE");

        WorkSpace workspace = (WorkSpace) session.getAttribute("workspace");
        ConfigFileHelper.checkForAutoRefreshWorkSpace(
                                                         (UserPreferenceBean) session.getAttribute("prefsBean"),
                                                         workspace, messages, request);

        cellContext = (RepositoryContext) session.getAttribute("currentCellContext");

        try {
            Collection clustersList = cellContext.findContext(RepositoryMetaDataFactory.getRepositoryMetaData().getContextType(
                                                                                                                                  "clusters"));

            for (Iterator k = clustersList.iterator(); k.hasNext();) {

                int numMembers = 0;
                // The flags are reset for each cluster; nodeMajorVersion is cleared only between
                // clusters, so within one cluster it carries over from member to member.
                include = false;
                nodeMajorVersion = null;
                RepositoryContext clusterContext = (RepositoryContext) k.next();

                // The cluster's resource set finds the cluster object in cluster.xml, which is
                // extracted into the context first when not yet extracted; an extraction failure
                // is only recorded and the lookup still runs.
                ResourceSet resourceSet = clusterContext.getResourceSet();

                String key = "cluster.xml";
                try {
                    if (!clusterContext.isExtracted(key))
                        clusterContext.extract(key, false);

                } catch (Exception e) {
                    FFDCFilter.processException(
                                                e,
                                                "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performSelectCluster",
                                                "1299", this);
                }

                // The object is looked up by the fragment equal to the cluster name, for example
                // cluster.xml#clusterA; passing true lets EMF load the resource on demand.
                final EObject runtimeDesc = resourceSet.getEObject(URI.createURI(key + "#" + clusterContext.getName()), true);
                Iterator members = null;
                // Without that object the resource is created and loaded directly and all of its
                // contents are iterated, which yields more than cluster members, so the instanceof
                // check below filters them. A load failure leaves members null and the cluster
                // counts as having no members.
                if (runtimeDesc == null) {
                    // cluster object not found - load the cluster resource directly
                    try {
                        Resource aResource = resourceSet.createResource(URI.createURI(key));
                        aResource.load(new HashMap());
                        members = aResource.getAllContents();
                    } catch (Exception ex) {
                        FFDCFilter.processException(
                                                    ex,
                                                    "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performSelectCluster",
                                                    "1311", this);
                    }
                } else {
                    // Otherwise the members feature is read reflectively through the object's
                    // EClass and cast to List.
                    members = ((List) runtimeDesc.eGet(runtimeDesc.eClass().getEStructuralFeature("members"))).iterator();
                }

                while (members != null && members.hasNext()) {
                    Object obj = members.next();
                    if (obj instanceof ClusterMember) {
                        numMembers++;
                    } else {
                        continue;// not a cluster member so skip
                    }

                    String memberNode = ((ClusterMember) obj).getNodeName();

                    String cell = cellContext.getName();
                    // A member without a node name, or a cell without a name, is counted but
                    // yields no version lookup, so it cannot include or exclude the cluster by
                    // itself.
                    if (memberNode == null || cell == null) {
                        continue;
                    }
                    ManagedObjectMetadataHelper helper = null;
                    try {
                        Properties props = new Properties();
                        props.setProperty("local.cell", cell);
                        helper = new ManagedObjectMetadataHelper(
                                                                     ManagedObjectMetadataAccessorFactory.createAccessor(props));
                        // A new metadata helper is built for each member; the major version string
                        // it returns decides inclusion.
                        nodeMajorVersion = helper.getNodeMajorVersion(memberNode);
                    } catch (Exception ex) {
                        FFDCFilter.processException(
                                                    ex,
                                                    "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performSelectCluster",
                                                    "1335", this);
                        ex.printStackTrace();
                    }

                    // Traced: versions ['6', '5'] first include and then exclude and stop; ['6',
                    // null] include; [null] excludes because nothing set include; a cluster
                    // without members is included just below.
                    if (nodeMajorVersion == null) {
                        continue;
                    } else if (nodeMajorVersion.equals("5")) {
                        include = false;
                        break;// a version 5 member node excludes the cluster
                    } else {
                        include = true;
                    }
                }
                // A cluster with no ClusterMember objects is included.
                if (numMembers == 0) {
                    include = true;
                }
                // The browse entry is added once, before the first included cluster, so a cell
                // whose clusters are all excluded gets an empty list.
                if (include == true) {
                    // add to object
                    if (browseClustersOption) {
                        String browseClustersMsgArrStr = messages.getMessage(
                                                                                request.getLocale(),
                                                                                "button.browse.clusters");
                        clusterList.add(new ClusterBean(browseClustersMsgArrStr, ""));
                        browseClustersOption = false;// flip for only first time in loop
                    }
                    String clusterName = clusterContext.getName();
                    clusterList.add(new ClusterBean(clusterName, cellContext.getName()));
                }
            }

        } // end try

        catch (WorkSpaceException e) {
            FFDCFilter.processException(
                                        e,
                                        "com.ibm.wbimonitor.admin.lifecycle.steps.WizardController.performSelectCluster",
                                        "1369", this);
            e.printStackTrace();
        }

        // Unlike the node list, an empty cluster list removes monClusters from the session, so no
        // clusters from an earlier request remain.
        if (clusterList.size() > 0) {
            session.setAttribute("monClusters", clusterList);
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "found clusters... set attribute monClusters: " + clusterList);
        } else {
            // no clusters returned
            session.removeAttribute("monClusters");
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "no clusters found");
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Exit");

        return;
    }// end of performSelectCluster() method

    /*
     * Joins the server names of the given ServerBean list into a ':' separated string.
     */
    private String convertArrayToString(ArrayList nodeServerList) {

        // Joins the server names with ':', writing a separator before each element after the
        // first. For beans named a, b and c the result is a:b:c; an empty list gives an empty
        // string.
        final String METHOD_NAME = "convertArrayToString()";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Entry");

        StringBuffer _strBuf = new StringBuffer();

        String newNode = null;
        for (Iterator i = (nodeServerList.iterator()); i.hasNext();) {
            if (newNode != null)
                _strBuf.append(":");// use a colon, not comma to sep value in a single array ele.

            newNode = ((ServerBean) i.next()).getServer();

            _strBuf.append(newNode);

        }

        // Convert to a string and return
        String retVal = _strBuf.toString();
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME, "string: "
                                                                                     + retVal);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Exit");

        return retVal;
    }

    /*
     * Create the init array var for the dropdowns.
     * This array is used to fix the initial states of maxWidth of the widgets and to
     * count the number of elements in the arrays.
     */
    private void createInitArrayForDropDown(String browseServersMsg, int maxServers4anyNode,
                                     int maxNumChar4Server, StepCEIConfigForm form) {

        // Produces one slot per entry of the longest node list, each ending in ':': slot 0 holds
        // the browse message, slot 2 holds spaces as wide as the longest name, the others are
        // empty. For counts 4 and 7 with message Browse the result is 'Browse::       ::'; with
        // fewer than 3 slots no padded slot appears.
        String serverListInit = "";

        String indent = ""; // spaces to set proper initial value of maxWidth
        for (int k = 0; k < maxNumChar4Server; k++) {
            indent += " ";
        }

        for (int j = 0; j < maxServers4anyNode; j++) {

            if (j == 0) {
                serverListInit += browseServersMsg + ":";
            } else if (j == 2) {// widest entry padded with spaces
                serverListInit += indent + ":";
            } else
                serverListInit += ":";
        }

        form.setServerListInit(serverListInit);

    }// end of createInitArrayForDropDown

    // end of module/node/server support methods


    /* ----------------------------------------------------------------------------------------- */
    /* Access and other supporting methods */


    private String getModelKey() {
        return _modelKey;
    }

    private void setModelKey(String key) {
        _modelKey = key;
    }

    /**
     * Get the CEI config form for this request from the session, creating
     * and storing a new one if none exists.
     */   
    public AbstractDetailForm getCEIConfigForm(HttpServletRequest request) {
        // Returns the CEI form held in the session, creating and storing one only when absent, so
        // values set on it persist across requests.
        HttpSession session = request.getSession();
        AbstractDetailForm detailForm = (AbstractDetailForm) session.getAttribute(STEP_CEI_CONFIG_FORM_SESSION_KEY);
        if (detailForm == null) {
            detailForm = createCEIConfigForm();
            session.setAttribute(STEP_CEI_CONFIG_FORM_SESSION_KEY, detailForm);
            ConfigFileHelper.addFormBeanKey(session, getDetailFormSessionKey());

        }
        return detailForm;
    }

    protected void setupCEIConfigForm(AbstractDetailForm form, List objectList2) {

        // Fills the CEI form from the configuration saved for the cached model key, then decides
        // which radio buttons are enabled, and finally lets StepsHandler adjust the cell, node,
        // cluster and server states.
        final String METHOD_NAME = "setupCEIConfigForm";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Entry");

        StepCEIConfigForm stepForm = (StepCEIConfigForm) form;

        // Retrieve CEI config data for the current model
        LifecycleCEIConfigBean cfgBean = LifeCycleAdmin.getSetupCEIConfig(getHttpRequest(),
                                                                            getModelKey());

        // Host and user id are copied only when non-null and the port only when positive, so unset
        // values keep what the session form already held; cell, node, cluster and server are
        // copied even when null, replacing the values performContextScope set.
        if (cfgBean != null) {

            stepForm.setEventGroupProfile(cfgBean.getEventGroupListProfileName());
            stepForm.setLocationLocal(cfgBean.isLocalConnection());

            String host = cfgBean.getHost();
            if (host != null)
                stepForm.setHost(host);

            // The port is held as text on this form, so a positive int such as 9080 becomes
            // '9080'.
            int port = cfgBean.getPort();
            if (port > 0)
                stepForm.setPort((new Integer(port)).toString());
            else {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                     "configBean port: " + port
                                         + " ...not setting form with this value");
            }

            String uid = cfgBean.getUserID();
            if (uid != null)
                stepForm.setUserID(uid);
            stepForm.setSecurityDisabled(!cfgBean.isSecureConnection());

            stepForm.setCurrentCell(cfgBean.getCell());
            stepForm.setCurrentNode(cfgBean.getNode());
            stepForm.setCurrentCluster(cfgBean.getCluster());
            stepForm.setCurrentServer(cfgBean.getServer());

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "Successfully retrieved CEI Config from Monitor repository.");

        } else {
            // no saved config - default to local connection without security
            stepForm.setLocationLocal(true);
            // No saved configuration: local connection without security.
            stepForm.setSecurityDisabled(true);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "Error: LifecycleCEIConfigBean is null.");
        }

        // With local chosen, the local radio is disabled since it is already selected, the
        // security choices are locked with security forced off, and the remote radio stays enabled
        // so the user can switch. With remote chosen, the opposite radio states apply and security
        // can be edited.
        if (stepForm.isLocationLocal()) {
            // if local, disable local and security selection
            stepForm.setLocationLocalDisabled(true);// Disable local to prevent editing
            stepForm.setSecurityRadiosDisabled(true);
            stepForm.setLocationRemoteDisabled(false);// enable
            stepForm.setSecurityDisabled(true);

        } else {// remote selected - allow modification of fields
            stepForm.setLocationLocalDisabled(false);// enable
            stepForm.setLocationRemoteDisabled(true);// disable
            stepForm.setSecurityRadiosDisabled(false);// enabled

        }// end remote

        // A form with user input disabled locks all three controls, whichever branch ran above.
        if (stepForm.getUserInputDisabled()) {
            // disable all w/in section
            stepForm.setLocationLocalDisabled(true);
            stepForm.setLocationRemoteDisabled(true);// disable
            stepForm.setSecurityRadiosDisabled(true);
        }

        // update cell/node/cluster/server states
        StepsHandler.setupCEIStates(getHttpRequest(), stepForm);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Exit");

        return;
    }// end of setupCEIConfigForm


    private AbstractDetailForm performBaseDetailController(ComponentContext componentContext,
                                                           HttpServletRequest request,
                                                           HttpServletResponse response,
                                                           ServletContext servletContext) {

        // Loads the repository objects for the current cell and fills the schema-generation form
        // through setupDetailForm. On a missing resource set or an empty lookup it queues an error
        // and returns the form without storing it; perform stores it anyway.
        final String METHOD_NAME = "performBaseDetailController";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Entry");

        List detailFromResourceList = null;
        // Assigns the superclass workSpace field from the session before the refresh check that
        // receives it.
        workSpace = (WorkSpace) getHttpSession().getAttribute("workspace");
        ConfigFileHelper.checkForAutoRefreshWorkSpace(
                                                         (UserPreferenceBean) getHttpSession().getAttribute("prefsBean"),
                                                         workSpace, messages, request);

        // Get the detailForm for the current session - serves as base object
        AbstractDetailForm detailForm = getDetailForm(getHttpRequest());

        // A contextType from the Tiles context goes onto the form; without one the form keeps its
        // earlier type.
        String contextType = (String) componentContext.getAttribute("contextType");
        if (contextType != null) {
            detailForm.setContextType(contextType);
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "No context type is found");
        }

        // A scopeChanged attribute clears the context id; it is set again from the working context
        // just below.
        String forwardFromScopeSelect = (String) request.getAttribute("scopeChanged");
        if (forwardFromScopeSelect == null) {
            if (request.getParameter("forwardName") == null) {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                     "Null 'forwardName' param encountered.");
            }
        } else {
            detailForm.setContextId(null);
        }

        // The cell context from the session is the working context; without one, the context
        // returned by getDefaultRepositoryContext is used.
        RepositoryContext currentContext = (RepositoryContext) getHttpSession().getAttribute(
                                                                                               "currentCellContext");// initialize
        // to
        // currentCellContext
        // value
        if (currentContext == null)
        {
            currentContext = getDefaultRepositoryContext(getHttpSession());
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "getDefaultRepositoryContext: " + currentContext);
        }

        // The form's context id is always the encoded URI of the working context.
        detailForm.setContextId(ConfigFileHelper.encodeContextUri(currentContext.getURI()));

        if (currentContext.getResourceSet() != null && currentContext != null) {
            // The request parameters resourceUri, sfname and perspective override the form's
            // values only when present; a form still without a resource URI gets monitor.xml from
            // getFileName.
            String temp = request.getParameter("resourceUri");
            if (temp != null)
                detailForm.setResourceUri(temp);
            else
                detailForm.getResourceUri();

            if (detailForm.getResourceUri() == null)
                detailForm.setResourceUri(getFileName());

            temp = request.getParameter("sfname");
            if (temp != null)
                detailForm.setSfname(temp);
            else
                detailForm.getSfname();

            temp = request.getParameter("perspective");
            if (temp != null)
                detailForm.setPerspective(temp);
            else
                detailForm.getPerspective();

            // Default Action
            detailForm.setAction("Edit");

            temp = request.getParameter("noChange");
            if (temp != null
                && temp.equalsIgnoreCase("true")) {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                     "no change in data");
            }

            ArrayList arr = new ArrayList();

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "Getting list from collection...");

            // getDetailFromResource reads the objects of the resource in the working context;
            // setupDetailForm then takes the monitor service from them.
            detailFromResourceList = getDetailFromResource(currentContext);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "List from collection: " + detailFromResourceList);

            if (detailFromResourceList != null) {
                setupDetailForm(detailForm, detailFromResourceList);//call step1 setup method
            } else {
                // detailFromResourceList is null
                LifeCycleAdmin.addErrorMessage(getHttpRequest(),
                                                  "mon.lc.error.monitorServiceMissing", null);

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(
                                     WsLevel.FINEST,
                                     this.getClass().getName(),
                                     METHOD_NAME,
                                     "Error: Could not get detail objectList from from resource using repositoryContext");
                return detailForm; // FATAL Error
            }

        } // end null resource set
        else // no resource set for current context
        {
            LifeCycleAdmin.addErrorMessage(getHttpRequest(),
                                              "mon.lc.error.monitorServiceMissing", null);
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD_NAME,
                                 "Error: Could not locate resource set for current context");
            return detailForm;// FATAL Error
        }

        // Save set form to session, indexed by form type.
        getHttpSession().setAttribute(getDetailFormSessionKey(), detailForm);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), METHOD_NAME, "Exit");

        return detailForm;
    }// end performBaseDetailController()

}// end class WizardController
