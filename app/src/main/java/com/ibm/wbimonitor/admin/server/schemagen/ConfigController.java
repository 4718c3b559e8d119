/*
 * Loads the monitor service's schema-generation settings from the admin console workspace and
 * shows them in three session-held forms: the main config form, the state form and the runtime
 * form. perform runs first. It resolves a repository context, first from a URI built from the
 * WBMONITOR_NODE and WBMONITOR_SERVER variables, then from the form's stored context id, and
 * finally from the default context. It also settles the resource URI, sfname and perspective,
 * reads the config objects and passes them to setupDetailForm. setupDetailForm finds the
 * MonitorService and copies its SchemaConfig into the forms. Missing values are filled from
 * PropConstants or from paths under WBMONITOR_HOME. setupDetailForm depends on the session,
 * httpReq, workSpace and messages fields that perform assigns, so perform must set them before
 * calling it.
 */
package com.ibm.wbimonitor.admin.server.schemagen;

import com.ibm.wbimonitor.dataservices.schemagenerator.PropConstants;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.models.config.monitor.MonitorService;
import com.ibm.websphere.models.config.monitor.SchemaConfig;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.BaseDetailController;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.console.core.form.AbstractDetailForm;
import com.ibm.ws.console.pme.common.PMECommonUtil;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.util.MessageResources;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMIResource;

/**
 * Console detail controller for the schema generator settings, with separate factories and session
 * keys for the config, state and runtime forms.
 */
public class ConfigController extends BaseDetailController {

    private static final String COPYRIGHT = "(C) Copyright Example Corp. 2005.";

    /**
     * Each of the three forms lives under its own session attribute, so the forms persist
     * separately across requests; getStateForm and getRuntimeForm look them up by these keys.
     */
    protected static final String DETAIL_CONFIG_FORM_SESSION_KEY = "com.ibm.wbimonitor.admin"
            + ".server.schemagen.ConfigForm";

    protected static final String STATE_CONFIG_FORM_SESSION_KEY = "com.ibm.wbimonitor.admin"
            + ".server.schemagen.StateConfigForm";

    protected static final String RUNTIME_CONFIG_FORM_SESSION_KEY = "com.ibm.wbimonitor.admin"
            + ".server.schemagen.RuntimeConfigForm";

    /**
     * Bound to the console resource bundle; every call below is guarded by isLoggable, so trace
     * strings are only concatenated when that level is enabled.
     */
    private static Logger wslogger = Logger.getLogger(
            ConfigController.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    protected String getPanelId() {

        return "Task.SchemaGenConfig.main";
    }

    /**
     * perform falls back to this name as the resource URI when neither the request nor the form
     * supplies one.
     */
    protected String getFileName() {

        return "monitor.xml";
    }

    /**
     * setupDetailForm casts the form it receives to ConfigForm, so the detail form passed through
     * perform must be a ConfigForm or a subclass.
     */
    public AbstractDetailForm createDetailForm() {

        return new ConfigForm();
    }

    /**
     * Called by getStateForm only when the session holds no state form yet; setupDetailForm casts
     * the result to StateConfigForm.
     */
    public AbstractDetailForm createStateForm() {

    return new StateConfigForm();
}

    /**
     * Called by getRuntimeForm only when the session holds no runtime form; setupDetailForm casts
     * the result to RuntimeConfigForm.
     */
    public AbstractDetailForm createRuntimeForm() {

    return new RuntimeConfigForm();
}

    /**
     * perform stores the filled config form under this key once setupDetailForm has finished.
     */
    public String getDetailFormSessionKey() {

        return DETAIL_CONFIG_FORM_SESSION_KEY;
    }

    public String getStateFormSessionKey() {

        return STATE_CONFIG_FORM_SESSION_KEY;
    }

    public String getRuntimeFormSessionKey() {

        return RUNTIME_CONFIG_FORM_SESSION_KEY;
    }

    /**
     * Picks the first MonitorService from parentList and sets the form's refId from it. It then
     * copies each SchemaConfig value into the ConfigForm, substituting a default wherever the
     * stored value is null, and fills and saves the state and runtime forms. It relies on
     * this.httpReq and this.session, which perform sets before calling it. If the list holds no
     * MonitorService, it returns after setting only the title and perspective.
     */
    protected void setupDetailForm(AbstractDetailForm detailForm, List parentList) {

        String methodName = "setupDetailForm";

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Entry");

        // Dumps every session attribute at FINEST only; servlet session attribute names are
        // Strings, so the cast holds.
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            HttpSession hs = getSession();
            Enumeration<?> enm = hs.getAttributeNames();
            while (enm.hasMoreElements()) {
                String curName = (String) enm.nextElement();
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "Session attribute: " + curName + " = "
                                + hs.getAttribute(curName));
            } // while-loop
        } // if-isLoggable

        // Both values are set before the MonitorService lookup, so they are present even on the
        // early return. setupFormGenericData later copies them to the state and runtime forms.
        // This also replaces any perspective that perform took from the request.
        detailForm.setTitle(getMessage("Config.displayName", null));
        detailForm.setPerspective("Task.SchemaGenGeneralConfig.title");

        // Each call resolves the WAS variable through the workspace again; here the result is only
        // used for trace output.
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                    "WBMONITOR_SERVER: " + this.getMonitorServer(this.httpReq));

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                    "WBMONITOR_NODE: " + this.getMonitorNode(this.httpReq));

        // Look for the MonitorService config object in the given list
        EObject parentObject = null;
        MonitorService monitorService = null;

        // The scan stops at the first MonitorService, so later ones are ignored. An empty list
        // leaves monitorService null. Every element is cast to EObject.
        for (Iterator iter = parentList.iterator(); iter.hasNext();) {
            EObject element = (EObject) iter.next();
            if (element instanceof MonitorService) {
                monitorService = (MonitorService) element;
                break;
            }
            else if(element instanceof MonitorService) {
                monitorService = (MonitorService) element;
                break;
            }
        }

        // No MonitorService means no ConfigForm fields are filled and the state and runtime forms
        // in the session are left as they were.
        if (monitorService == null) {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "WCCM Object not found");
            return;
        }

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                    "Adding Object to detail form "
                            + ConfigFileHelper.getXmiId(monitorService));
        // Get the object of interest
        String id = null;
        // An object with an XMI id uses that id directly. Otherwise the id is taken as the second
        // element of the array that parseResourceUri returns for the object's href.
        if (ConfigFileHelper.getXmiId((EObject) monitorService) == null)
            id = ConfigFileHelper.parseResourceUri(ConfigFileHelper
                    .makeHref((EObject) monitorService))[1];
        else
            id = ConfigFileHelper.getXmiId((EObject) monitorService);

        // setupFormGenericData later copies this refId to the state and runtime forms, so all
        // three forms point at the same config object.
        detailForm.setRefId(id);

        // Get the values for WCCM properties

        String wbiMonitorHome = getMonitorHome(this.httpReq);
        // The separator comes from the server JVM, so it is "/" on Unix and "\" on Windows. For
        // example, a monitor home of /opt/mon gives
        // /opt/mon/install/mondb/default_minimum_tablespace.properties as the default tablespace
        // file.
        String separator = System.getProperty("file.separator");
        
        // The MonitorService is expected to carry a SchemaConfig; every setting below is read from
        // this one object.
        SchemaConfig schemaConfig = monitorService.getSchemaConfig();

        String tablespaceSettingsPropertiesFile = schemaConfig.getTablespaceSettingsPropertiesFile();
        // Only null triggers the default path; an empty string from the config is copied to the
        // form unchanged.
        if (tablespaceSettingsPropertiesFile == null){
        	((ConfigForm) detailForm).setTablespaceSettingsPropertiesFile(wbiMonitorHome
        	+ separator
        	+ "install" + separator 
        	+ "mondb" + separator
        	+ "default_minimum_tablespace.properties");
        }
        else {
        	((ConfigForm) detailForm).setTablespaceSettingsPropertiesFile(tablespaceSettingsPropertiesFile);
        }

        ((ConfigForm) detailForm).setXmiDataFileLoc(schemaConfig.getXmiDataFileLoc());

        // Unlike the settings around it, a null output directory gets no default; the form keeps
        // whatever it already held. The XMI data file location and RM installation directory are
        // copied as-is, null included.
        String outputDirLoc = schemaConfig.getOutputDirectoryLocation();
        if (outputDirLoc != null) {
            ((ConfigForm) detailForm).setOutputDirectoryLocation(outputDirLoc);
        }

        ((ConfigForm) detailForm).setIgnoreOlderDeployments(schemaConfig.isIgnoreOlderDeployments());

        ((ConfigForm) detailForm).setRmInstallationDirectory(schemaConfig.getRmInstallationDirectory());

        // This and each following name setting use the same rule: a null stored value is replaced
        // by its PropConstants default and logged at FINEST, and any other value, including an
        // empty string, is copied as stored.
        String daservn = schemaConfig.getDefaultApplyServernamePrefixValue();
        if (daservn == null) {

            ((ConfigForm) detailForm).setDefaultApplyServernamePrefixValue(PropConstants.DEFAULT_APPLY_SERVERNAME_PREFIX_VALUE);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultApplyServernamePrefix not found in WCCM, using default: "
                                + PropConstants.DEFAULT_APPLY_SERVERNAME_PREFIX_VALUE);
            }
        }
        else {
            ((ConfigForm) detailForm).setDefaultApplyServernamePrefixValue(daservn);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultApplyServernamePrefix found in WCCM: "
                                + daservn);
            }
        }

        // Same null-to-default rule as the apply server name prefix, with the subscription set
        // default.
        String dssetp = schemaConfig.getDefaultSubscriptionsetPrefixValue();
        if (dssetp == null) {

            ((ConfigForm) detailForm).setDefaultSubscriptionsetPrefixValue(PropConstants.DEFAULT_SUBSCRIPTIONSET_PREFIX_VALUE);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultSubscriptionsetPrefx not found in WCCM, using default: "
                                + PropConstants.DEFAULT_SUBSCRIPTIONSET_PREFIX_VALUE);
            }
        }
        else {
            ((ConfigForm) detailForm).setDefaultSubscriptionsetPrefixValue(dssetp);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultSubscriptionsetPrefx found in WCCM: " + dssetp);
            }
        }

        // Apply schema name: null takes PropConstants.DEFAULT_APPLY_SCHEMA_NAME_VALUE, otherwise
        // the stored name is kept.
        String daserna = schemaConfig.getDefaultApplySchemaNameValue();
        if (daserna == null) {

            ((ConfigForm) detailForm).setDefaultApplySchemaNameValue(PropConstants.DEFAULT_APPLY_SCHEMA_NAME_VALUE);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultApplySchemaName not found in WCCM, using default: "
                                + PropConstants.DEFAULT_APPLY_SCHEMA_NAME_VALUE);
            }
        }
        else {
            ((ConfigForm) detailForm).setDefaultApplySchemaNameValue(daserna);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultApplySchemaName found in WCCM: " + daserna);
            }
        }

        // The CCD table prefix here and the CD table prefix further down have separate settings
        // and separate defaults.
        String ccdtp = schemaConfig.getDefaultCcdTablenamePrefixValue();
        if (ccdtp == null) {

            ((ConfigForm) detailForm).setDefaultCcdTablenamePrefixValue(PropConstants.DEFAULT_CCD_TABLENAME_PREFIX_VALUE);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultCcdTablenamePrefix not found in WCCM, using default: "
                                + PropConstants.DEFAULT_CCD_TABLENAME_PREFIX_VALUE);
            }
        }
        else {
            ((ConfigForm) detailForm).setDefaultCcdTablenamePrefixValue(ccdtp);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultCcdTablenamePrefix found in WCCM: " + ccdtp);
            }
        }

        // Capture server name prefix, same rule; capture and apply prefixes are held in separate
        // form fields.
        String dcapservn = schemaConfig.getDefaultCaptureServernamePrefixValue();
        if (dcapservn == null) {

            ((ConfigForm) detailForm).setDefaultCaptureServernamePrefixValue(PropConstants.DEFAULT_CAPTURE_SERVERNAME_PREFIX_VALUE);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultCaptureServernamePrefix not found in WCCM, using default: "
                                + PropConstants.DEFAULT_CAPTURE_SERVERNAME_PREFIX_VALUE);
            }
        }
        else {
            ((ConfigForm) detailForm).setDefaultCaptureServernamePrefixValue(dcapservn);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultCaptureServernamePrefix found in WCCM: "
                                + dcapservn);
            }
        }

        // The default for this one comes from DEFAULT_CAPTURE_SCHEMA_NAME, the only constant here
        // without the _VALUE suffix.
        String dcapserna = schemaConfig.getDefaultCaptureSchemaNameValue();
        if (dcapserna == null) {

            ((ConfigForm) detailForm).setDefaultCaptureSchemaNameValue(PropConstants.DEFAULT_CAPTURE_SCHEMA_NAME);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultCaptureSchemaName not found in WCCM, using default: "
                                + PropConstants.DEFAULT_CAPTURE_SCHEMA_NAME);
            }
        }
        else {
            ((ConfigForm) detailForm).setDefaultCaptureSchemaNameValue(dcapserna);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultCaptureSchemaName found in WCCM: " + dcapserna);
            }
        }

        // CD table prefix, same null-to-default rule as the CCD prefix above.
        String cdtp = schemaConfig.getDefaultCdTablenamePrefixValue();
        if (cdtp == null) {

            ((ConfigForm) detailForm).setDefaultCdTablenamePrefixValue(PropConstants.DEFAULT_CD_TABLENAME_PREFIX_VALUE);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultCdTablenamePrefix not found in WCCM, using default: "
                                + PropConstants.DEFAULT_CD_TABLENAME_PREFIX_VALUE);
            }
        }
        else {
            ((ConfigForm) detailForm).setDefaultCdTablenamePrefixValue(cdtp);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultCdTablenamePrefix found in WCCM: " + cdtp);
            }
        }

        // This and the five ETL settings after it (stored procedure schema, worktable prefix and
        // schema, error table prefix and schema) each follow the same null-to-default rule.
        String detlserop = schemaConfig.getDefaultEtlStoredprocedureNamePrefixValue();
        if (detlserop == null) {

            ((ConfigForm) detailForm).setDefaultEtlStoredprocedureNamePrefixValue(PropConstants.DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX_VALUE);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultEtlStoredprocedureNamePrefix not found in WCCM, using default: "
                                + PropConstants.DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX_VALUE);
            }
        }
        else {
            ((ConfigForm) detailForm).setDefaultEtlStoredprocedureNamePrefixValue(detlserop);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultEtlStoredprocedureNamePrefix found in WCCM: "
                                + detlserop);
            }
        }

        // ETL stored procedure schema name, with its own default constant.
        String dssen = schemaConfig.getDefaultEtlStoredprocedureSchemanameValue();
        if (dssen == null) {

            ((ConfigForm) detailForm).setDefaultEtlStoredprocedureSchemanameValue(PropConstants.DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME_VALUE);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultEtlStoredprocedureSchemaname not found in WCCM, using default: "
                                + PropConstants.DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME_VALUE);
            }
        }
        else {
            ((ConfigForm) detailForm).setDefaultEtlStoredprocedureSchemanameValue(dssen);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultEtlStoredprocedureSchemaname found in WCCM: "
                                + dssen);
            }
        }

        // ETL worktable name prefix; the worktable schema name follows as a separate setting.
        String detletn = schemaConfig.getDefaultEtlWorktableNamePrefixValue();
        if (detletn == null) {

            ((ConfigForm) detailForm).setDefaultEtlWorktableNamePrefixValue(PropConstants.DEFAULT_ETL_WORKTABLE_NAME_PREFIX_VALUE);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultEtlWorktableNamePrefix not found in WCCM, using default: "
                                + PropConstants.DEFAULT_ETL_WORKTABLE_NAME_PREFIX_VALUE);
            }
        }
        else {
            ((ConfigForm) detailForm).setDefaultEtlWorktableNamePrefixValue(detletn);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultEtlWorktableNamePrefix found in WCCM: "
                                + detletn);
            }
        }

        // ETL worktable schema name, defaulted from DEFAULT_ETL_WORKTABLE_SCHEMANAME_VALUE when
        // null.
        String dewsn = schemaConfig.getDefaultEtlWorktableSchemanameValue();
        if (dewsn == null) {

            ((ConfigForm) detailForm).setDefaultEtlWorktableSchemanameValue(PropConstants.DEFAULT_ETL_WORKTABLE_SCHEMANAME_VALUE);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultEtlWorktableSchemaname not found in WCCM, using default: "
                                + PropConstants.DEFAULT_ETL_WORKTABLE_SCHEMANAME_VALUE);
            }
        }
        else {
            ((ConfigForm) detailForm).setDefaultEtlWorktableSchemanameValue(dewsn);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultEtlWorktableSchemaname found in WCCM: " + dewsn);
            }
        }

        // ETL error table name prefix, followed by its schema name; these are the last of the name
        // settings.
        String deetn = schemaConfig.getDefaultEtlErrortableNamePrefixValue();
        if (deetn == null) {

            ((ConfigForm) detailForm).setDefaultEtlErrortableNamePrefixValue(PropConstants.DEFAULT_ETL_ERRORTABLE_NAME_PREFIX_VALUE);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultEtlErrortableNamePrefix not found in WCCM, using default: "
                                + PropConstants.DEFAULT_ETL_ERRORTABLE_NAME_PREFIX_VALUE);
            }
        }
        else {
            ((ConfigForm) detailForm).setDefaultEtlErrortableNamePrefixValue(deetn);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultEtlErrortableNamePrefix found in WCCM: "
                                + deetn);
            }
        }

        // ETL error table schema name; this completes the ConfigForm fields before the state form
        // is filled.
        String deesn = schemaConfig.getDefaultEtlErrortableSchemaNameValue();
        if (deesn == null) {

            ((ConfigForm) detailForm).setDefaultEtlErrortableSchemaNameValue(PropConstants.DEFAULT_ETL_ERRORTABLE_SCHEMA_NAME_VALUE);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultEtlErrortableSchemaName not found in WCCM, using default: "
                                + PropConstants.DEFAULT_ETL_ERRORTABLE_SCHEMA_NAME_VALUE);
            }
        }
        else {
            ((ConfigForm) detailForm).setDefaultEtlErrortableSchemaNameValue(deesn);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "DefaultEtlErrortableSchemaName found in WCCM: "
                                + deesn);
            }
        }

        // Get the form for the State Warehouse generator
        StateConfigForm stateForm = (StateConfigForm) this.getStateForm(httpReq);
        // This runs after the refId and title are set above, and perform has already set the
        // context id, resource URI and sfname on the config form, so the state form receives the
        // current values.
        setupFormGenericData(detailForm, stateForm);

        String statecapLogPath = schemaConfig.getStateCaptureLogPath();
        // The directory string ends with a separator, so concat only appends a file name. With a
        // home of /opt/mon on Unix, the default capture log is /opt/mon/rm/logs/s2r/capture.
        String stLogDirPath = wbiMonitorHome
        + separator
        + "rm" + separator
        + "logs" + separator
        + "s2r" + separator;
        // A null path takes the default under the s2r directory; any stored path, empty included,
        // is kept.
        if (statecapLogPath == null) {

            stateForm.setStateCaptureLogPath(stLogDirPath.concat("capture"));
        }
        else {
            stateForm.setStateCaptureLogPath(statecapLogPath);
        }

        // Capture setup log, defaulting to the s2r directory plus capture_setup.
        String scsLogPath = schemaConfig.getStateCaptureSetupLogPath();
        if (scsLogPath == null) {

            stateForm.setStateCaptureSetupLogPath(stLogDirPath.concat("capture_setup"));
        }
        else {
            stateForm.setStateCaptureSetupLogPath(scsLogPath);
        }

        // The runtime apply log path is held on the state form and defaults into the s2r
        // directory.
        String sap = schemaConfig.getRuntimeApplyLogPath();
        if (sap == null) {

            stateForm.setRuntimeApplyLogPath(stLogDirPath.concat("apply"));
        }
        else {
            stateForm.setRuntimeApplyLogPath(sap);
        }

        // Apply setup log, defaulting to s2r/apply_setup.
        String  sas = schemaConfig.getRuntimeApplySetupLogPath();
        if (sas == null) {

            stateForm.setRuntimeApplySetupLogPath(stLogDirPath.concat("apply_setup"));
        }
        else {
            stateForm.setRuntimeApplySetupLogPath(sas);
        }

        // The interval is a primitive int, so 0 stands for "not set" and is replaced by the
        // default. A stored 0 therefore can never be shown, while any other value, negatives
        // included, is kept.
        int piv = schemaConfig.getRuntimePopulationInterval();
        if (piv == 0) {

            stateForm.setRuntimePopulationInterval(new Integer(
                    PropConstants.DEFAULT_RUNTIME_POPULATION_INTERVAL_VALUE));
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "RuntimePopulationInterval is " + piv + " in WCCM, using default: "
                                + PropConstants.DEFAULT_RUNTIME_POPULATION_INTERVAL_VALUE);
            }
        }
        else {
            stateForm.setRuntimePopulationInterval(schemaConfig.getRuntimePopulationInterval());
        }

        // Save StateConfigForm to session
        this.session.setAttribute(this.getStateFormSessionKey(), stateForm);

        // Get the form for the Runtime generator
        RuntimeConfigForm runtimeForm = (RuntimeConfigForm) this.getRuntimeForm(httpReq);
        // The runtime form gets the same identity values as the state form, taken from the config
        // form.
        setupFormGenericData(detailForm, runtimeForm);
        String rtcapLogPath = schemaConfig.getRuntimeCaptureLogPath();
        // Runtime log defaults go under rm/logs/r2h instead of s2r. For example, /opt/mon gives
        // /opt/mon/rm/logs/r2h/capture.
        String rtLogDirPath = wbiMonitorHome
        + separator + "rm" + separator
        + "logs" + separator + "r2h" + separator;
        // This path and the three that follow use the same rule as the state paths: null takes the
        // r2h default, anything else is kept.
        if (rtcapLogPath == null)
            runtimeForm.setRuntimeCaptureLogPath(rtLogDirPath
                    .concat("capture"));
        else
            runtimeForm.setRuntimeCaptureLogPath(rtcapLogPath);

        String rcsLogPath = schemaConfig.getRuntimeCaptureSetupLogPath();
        if (rcsLogPath == null)
            runtimeForm.setRuntimeCaptureSetupLogPath(rtLogDirPath
                    .concat("capture_setup"));
        else
            runtimeForm.setRuntimeCaptureSetupLogPath(rcsLogPath);

        // The historical apply log paths belong to the runtime form and default to r2h/apply and
        // r2h/apply_setup.
        String hap = schemaConfig.getHistoricalApplyLogPath();
        if (hap == null)
            runtimeForm.setHistoricalApplyLogPath(rtLogDirPath.concat("apply"));
        else
            runtimeForm.setHistoricalApplyLogPath(hap);

        String has = schemaConfig.getHistoricalApplySetupLogPath();
        if (has == null)
            runtimeForm.setHistoricalApplySetupLogPath(rtLogDirPath
                    .concat("apply_setup"));
        else
            runtimeForm.setHistoricalApplySetupLogPath(has);

        // As with the runtime interval, 0 means unset and is replaced by the historical default;
        // other values pass through.
        int hiv = schemaConfig.getHistoricalPopulationInterval();
        if (hiv == 0) {

            runtimeForm.setHistoricalPopulationInterval(new Integer(
                    PropConstants.DEFAULT_HISTORICAL_POPULATION_INTERVAL_VALUE));
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "HistoricalPopulationInterval is " + hiv + " in WCCM,"
                                + " using default: "
                                + PropConstants.DEFAULT_HISTORICAL_POPULATION_INTERVAL_VALUE);
            }
        }
        else {
            runtimeForm.setHistoricalPopulationInterval(schemaConfig.getHistoricalPopulationInterval());
        }
        // Save RuntimeConfigForm to session
        this.session.setAttribute(this.getRuntimeFormSessionKey(), runtimeForm);

        // Reached only when a MonitorService was found; the early return skips this trace.
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Exit");
    }

    /**
     * Utility for getting the StateForm (StateConfig) from the session. If the
     * session holds none, a new one is created and stored in the session.
     */
    public AbstractDetailForm getStateForm(HttpServletRequest request) {

        // request.getSession() creates a session if none exists, so the lookup always has a
        // session to read.
        HttpSession session = request.getSession();
        AbstractDetailForm stateForm = (AbstractDetailForm) session
                .getAttribute(this.getStateFormSessionKey());
        // Only a newly created form is stored and registered through addFormBeanKey. Later calls
        // in the same session return that same instance, which setupDetailForm then modifies in
        // place.
        if (stateForm == null) {
            stateForm = createStateForm();
            session.setAttribute(this.getStateFormSessionKey(), stateForm);
            ConfigFileHelper.addFormBeanKey(session, this
                    .getStateFormSessionKey());
        }
        return stateForm;
    }

    /**
     * Utility for getting the RuntimeForm (RuntimeConfig) from the session. If
     * the session holds none, a new one is created and stored in the session.
     */
    public AbstractDetailForm getRuntimeForm(HttpServletRequest request) {

        // Same pattern as getStateForm, under the runtime key.
        HttpSession session = request.getSession();
        AbstractDetailForm runtimeForm =
            (AbstractDetailForm) session.getAttribute(getRuntimeFormSessionKey());
        // A form is created, stored and registered only on first use in the session; afterwards
        // the stored instance is returned.
        if (runtimeForm == null) {
            runtimeForm = createRuntimeForm();
            session.setAttribute(getRuntimeFormSessionKey(), runtimeForm);
            ConfigFileHelper.addFormBeanKey(session, getRuntimeFormSessionKey());
        }
        return runtimeForm;
    }

    /**
     * Takes the configured generic properties from one form (usually the
     * config form) and configures the same common generic properties for the
     * state warehouse and runtime detail forms.
     */
    private void setupFormGenericData(AbstractDetailForm refForm, 
            AbstractDetailForm formToSet) {

        // Copies seven identity values. The Edit action that perform sets on the config form is
        // not among them.
        formToSet.setContextType(refForm.getContextType());
        formToSet.setContextId(refForm.getContextId());
        formToSet.setResourceUri(refForm.getResourceUri());
        formToSet.setSfname(refForm.getSfname());
        formToSet.setPerspective(refForm.getPerspective());
        formToSet.setTitle(refForm.getTitle());
        formToSet.setRefId(refForm.getRefId());
    }

    /**
     * Resolves the given WAS variable through the default repository context.
     */
    private String getWASVariable(String varName, HttpServletRequest request) {

        // Passes the name wrapped as "${NAME}" to PMECommonUtil together with the session
        // workspace and the encoded default context. For example, WBMONITOR_HOME is looked up as
        // "${WBMONITOR_HOME}". Nothing is cached, so each call resolves the variable again.
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, getClass().getName(),
                    "getWASVariable()", "Entry");

        HttpSession session = request.getSession();
        // Variables are always resolved in the default repository context, never in the context
        // perform resolves, so the node and server variables do not depend on what they are used
        // to build.
        RepositoryContext cellRepoContext = getDefaultRepositoryContext(session);
        String contextId = ConfigFileHelper.encodeContextUri(cellRepoContext
                .getURI());

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, getClass().getName(),
                    "getWASVariable()", "ContextId: " + contextId);

        // The workspace comes from the "workspace" session attribute, the same one perform reads
        // into its field.
        WorkSpace workSpace = (WorkSpace) session.getAttribute("workspace");
        PMECommonUtil pmeUtil = new PMECommonUtil();
        String retVal = pmeUtil.getWASVariable(workSpace, contextId, "${"
                + varName + "}");

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, getClass().getName(),
                    "getWASVariable()", "Returning " + retVal);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, getClass().getName(),
                    "getWASVariable()", "Exit");

        return retVal;
    }

    /**
     * @param request
     * @return The value of ${WBMONITOR_HOME} WAS variable
     */
    private String getMonitorHome(HttpServletRequest request) {

        // The result is the base of every default file and log path in setupDetailForm.
        return getWASVariable("WBMONITOR_HOME", request);
    }

    /**
     * @param request
     * @return The value of ${WBMONITOR_SERVER} WAS variable
     */
    private String getMonitorServer(HttpServletRequest request) {

        // Used with the node variable to build the server context URI in perform.
        return getWASVariable("WBMONITOR_SERVER", request);
    }

    /**
     * @param request
     * @return The value of ${WBMONITOR_NODE} WAS variable
     */
    private String getMonitorNode(HttpServletRequest request) {

        return getWASVariable("WBMONITOR_NODE", request);
    }

    /**
     * Per-request entry point; trace and early returns below show where it can stop. It sets the
     * request fields, resolves the repository context and settles the resource URI, sfname and
     * perspective on the config form. It then reads the config objects and hands them to
     * setupDetailForm. The fields must be assigned before setupDetailForm and getMonitorHome run,
     * because both read them.
     */
    @SuppressWarnings("unchecked")
    public void perform(
            ComponentContext componentcontext,
            HttpServletRequest httpServletrequest,
            HttpServletResponse httpServletresponse,
            ServletContext servletcontext)
            throws ServletException, IOException {

        String methodName = "perform";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Entry");

        // When requiresReload reports false, the method returns before any field, workspace or
        // form is touched.
        if (!requiresReload(httpServletrequest)) {
            return;
        }

        // The Struts message resources sit under this servlet context key. getMessage in
        // setupDetailForm and the workspace auto-refresh below use them.
        this.messages = (MessageResources) servletcontext.getAttribute("org.apache.struts.action.MESSAGE");
        this.locale = httpServletrequest.getLocale();
        this.session = httpServletrequest.getSession();
        this.httpReq = httpServletrequest;
        RepositoryContext context = null;

        // Refresh the workspace if needed before doing anything else
        workSpace = (WorkSpace) session.getAttribute("workspace");
        UserPreferenceBean beanPref = (UserPreferenceBean) session
                .getAttribute("prefsBean");
        // Runs before any config is read, so later lookups work on the refreshed workspace
        // according to the user's preferences.
        ConfigFileHelper.checkForAutoRefreshWorkSpace(beanPref, workSpace,
                messages, httpServletrequest);

        RepositoryContext parentContext = null;
        List resourceUris = null;
        EObject refObjectForUri = null;

        String contextType = null;
        String contextUri = null;
        // The same form instance collects the context, resource and perspective values below and
        // is then filled by setupDetailForm.
        AbstractDetailForm detailForm = this.getDetailForm(httpServletrequest);
        contextType = (String) componentcontext.getAttribute("contextType");

        // The context type comes from the Tiles component attributes; when it is missing, this is
        // only logged and processing continues.
        if (contextType != null) {
            detailForm.setContextType(contextType);
        } else {
            logger
                    .finest("BaseDetailController.perform - No context type is found");
        }

        // a scope change resets the context id
        if (httpServletrequest.getAttribute("scopeChanged") != null) {
            // A scope change clears the context id. Without one, the request must carry a
            // forwardName parameter or nothing further happens.
            detailForm.setContextId(null);
        } else {
            if (httpServletrequest.getParameter("forwardName") == null) {
                logger
                        .finest("BaseController: Null 'forwardName' param encountered.");
                return;
            }
        }

        // Set the context Uri from the WBM WAS variables
        String uriStr = session.getAttribute("currentCellContext")
                + ":nodes:" + getMonitorNode(httpServletrequest)
                + ":servers:" + getMonitorServer(httpServletrequest);
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
            "Setting contextId from WAS env vars: " + uriStr);

        // The URI has the shape cell-context:nodes:NODE:servers:SERVER, built from the
        // "currentCellContext" session attribute and the two WAS variables.
        contextUri = ConfigFileHelper.decodeContextUri(uriStr);

        // The form's stored context id is tried only when this URI fails to decode. If it decodes
        // but findContext finds nothing, the code skips the form id and goes straight to the
        // default context.
        if (contextUri != null) {

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                "env vars, contextUri not null after decode: " + contextUri);

            // A WorkSpaceException is passed to FFDCFilter and swallowed, and context is left null
            // so the default fallback below applies.
            try {
                context = this.workSpace.findContext(contextUri);
            }
            catch (WorkSpaceException e) {
                FFDCFilter
                .processException(
                        e,
                        "com.ibm.wbimonitor.admin.server.schemagen."
                        + "ConfigController.perform",
                "611", this);

                context = null;

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                    "env vars, findContext caught WorkSpaceException: " +
                    e.getLocalizedMessage());
            }
            // A missing context is only logged here; the fallback to the default context comes
            // after both branches.
            if (context == null) {
                context = null;

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                    "env vars, could not find repositoryContext  using contextUri");
            }
        }
        else {
            // Get the ContextId encoded in the form
            uriStr = detailForm.getContextId();

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                "detailForm, contextUri null after decode, getting contextId from detailForm: " +
                uriStr);

            // After a scope change the form's context id was cleared earlier in this method, so
            // this branch then has no stored id to decode.
            contextUri = ConfigFileHelper.decodeContextUri(uriStr);

            if (contextUri != null) {

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                    "detailForm, contextUri not null after decode: " + contextUri);

                try {
                    context = this.workSpace.findContext(contextUri);
                }
                catch (WorkSpaceException e) {
                    FFDCFilter
                    .processException(
                            e,
                            "com.ibm.wbimonitor.admin.server.schemagen."
                            + "ConfigController.perform",
                    "636", this);

                    context = null;

                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                        "detailForm, findContext caught WorkSpaceException: " +
                        e.getLocalizedMessage());
                }
            }
        }

        // The default repository context is the last resort for both branches.
        if (context == null) {
            context = this.getDefaultRepositoryContext(session);

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
                "getDefaultRepositoryContext: " + context);
        }

        // The form now records the context actually used, and setupFormGenericData later copies it
        // to the state and runtime forms.
        detailForm.setContextId(ConfigFileHelper.encodeContextUri(context
                .getURI()));

        ResourceSet resourceSet = context.getResourceSet();
        // Without a resource set no config objects can be read, so the method returns before
        // loading anything.
        if ((resourceSet == null) || (context == null)) {
            logger
                    .finest("BaseController: Could not locate resource set for current context");
            return;
        }

        // A resourceUri request parameter overrides the form's stored value; otherwise the value
        // from an earlier request is reused.
        String resourceUri = httpServletrequest.getParameter("resourceUri");
        if (resourceUri != null) {
            detailForm.setResourceUri(resourceUri);
        } else {
            resourceUri = detailForm.getResourceUri();
        }

        // If resourceUri is still null then set it by calling getFileName
        if (detailForm.getResourceUri() == null) {
            // For example, with no resourceUri in either the request or the form, the form ends up
            // with "monitor.xml".
            detailForm.setResourceUri(this.getFileName());
        }

        // Same override rule for sfname, which selects what getDetailFromParent reads from a
        // parent object.
        String sfname = httpServletrequest.getParameter("sfname");
        if (sfname != null) {
            detailForm.setSfname(sfname);
        } else {
            sfname = detailForm.getSfname();
        }

        // A perspective from the request is stored here but is replaced when setupDetailForm runs;
        // it only survives the noChange return below.
        String perspective = httpServletrequest.getParameter("perspective");
        if (perspective != null) {
            detailForm.setPerspective(perspective);
        } else {
            // recover any lingering perspective
            perspective = detailForm.getPerspective();
        }

        // Always default to edit mode
        detailForm.setAction("Edit");

        // noChange=true (any letter case) stops after the context and request values are recorded
        // but before any config is re-read, so the form's setting fields keep their earlier
        // values.
        String noChange = httpServletrequest.getParameter("noChange");
        if (noChange != null) {
            if (noChange.equalsIgnoreCase("true")) {
                return;
            }
        }

        List detailListings = new ArrayList();

        // refObjectForUri is still null at this point, so getParentObject is always consulted.
        if (refObjectForUri == null) {
            refObjectForUri = getParentObject(httpServletrequest, detailForm,
                    resourceSet);
        }
        // Without a parent object the list comes from the context's resource; with one, it comes
        // from the parent using sfname. Either list then goes to setupDetailForm to find the
        // MonitorService.
        if (refObjectForUri == null) {
            logger.finest("Getting list from collection.");
            detailListings = getDetailFromResource(context);
        } else {
            logger.finest("Getting detail from parent object, "
                    + ((XMIResource) refObjectForUri.eResource())
                    .getID(refObjectForUri));
            detailListings = getDetailFromParent(refObjectForUri, sfname);
        }

        // setupDetailForm saves the state and runtime forms itself; the config form is saved here
        // afterwards under its own key.
        setupDetailForm(detailForm, detailListings);
        session.setAttribute(getDetailFormSessionKey(), detailForm);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Exit");

        return;
    }

}
