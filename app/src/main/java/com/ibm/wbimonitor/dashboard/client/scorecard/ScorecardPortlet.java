/*
 * Drives a scorecard portlet through its portlet modes. View mode renders KPI grids from the view
 * configuration. Configure mode runs a multi-step wizard: add perspectives, pick an observation
 * model and KPIs, set display options, then preview. Edit mode reuses only the display-options
 * step and the preview. Action handlers run first, update a ScorecardConfigBean kept in the
 * session under "configBean", and store the next JSP path under "destination". The following
 * render call reads that path, builds the request beans for it through initPage and forwards.
 * Finishing clears and rewrites either the portlet settings (configure) or the portlet data
 * (edit).
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.ibm.wbimonitor.dashboard.client.BasePortlet;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.DashboardUtil;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.client.util.InformationBean;
import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;
import com.ibm.wbimonitor.dashboard.client.util.MessageBean;
import com.ibm.wbimonitor.dashboard.client.util.MonitoredEntitiesTree;
import com.ibm.wbimonitor.dashboard.client.util.MonitoredEntitiesTreeDataBean;
import com.ibm.wbimonitor.dashboard.client.util.OMsTree;
import com.ibm.wbimonitor.dashboard.client.util.OMsTreeDataBean;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.AccessDeniedException;
import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.event.ActionEvent;

/**
 * Uses the inherited BasePortlet helpers forward, getConfiguration, getEditConfiguration,
 * getViewConfiguration, getRepositoryHandler, getRuntimeHandler, getFormatter, savePortletSettings
 * and savePortletData. Every wizard page path is compared as a literal string, so renaming a JSP
 * means changing each place that literal appears.
 */
public class ScorecardPortlet extends BasePortlet 
        implements ScorecardConstants {

    public static final String COPYRIGHT = 
        "Licensed Material - Property of Example "
            + "5724-M24 "
            + "(c) Copyright Example Corp. 2005. "
            + "All rights reserved.  US Government Users Restricted "
            + "Rights - Use, duplication or disclosure restricted by "
            + "GSA ADP Schedule Contract with Example Corp.";

    /**
     * Created with the scorecard_message bundle, so the SEVERE calls below can pass message keys
     * such as "scorecard.database.error.omExist" and let java.util.logging localize them, with the
     * args array filling the placeholders.
     */
    private static Logger logger =
            Logger.getLogger(
                    ScorecardPortlet.class.getName(),
                    "com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");

    /* (non-Javadoc)
     * @see org.apache.jetspeed.portlet.Portlet#doHelp(
          org.apache.jetspeed.portlet.PortletRequest, 
          org.apache.jetspeed.portlet.PortletResponse)
     */
    public void doHelp(
            PortletRequest req, 
            PortletResponse resp)
                throws PortletException, 
                    IOException {
        // Help mode keeps no state: it always forwards to this fixed page and neither reads nor
        // writes the session.
        String topage = "/help/scorecard_help.jsp";
        forward(topage, req, resp);
    }

    /**
     * This is the main method of the scorecard config mode.
     */
    public void doConfigure(
            PortletRequest req, 
            PortletResponse resp) 
                throws  PortletException, 
                    IOException {
        // The isLoggable guard keeps the string concatenation of req and resp from running when
        // FINER tracing is off; every trace call in this class is wrapped the same way.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "doConfigure(PortletRequest request = " + req 
                        + ", PortletResponse response = " + resp + ")",
                    "Method Started");
        }

        Locale locale;
        // Both the wizard state and the destination live in the portlet session, because they are
        // written during the action phase by handleConfigActions and read here in the later render
        // call.
        PortletSession session = req.getPortletSession();
        ScorecardConfigBean state = (ScorecardConfigBean) 
            session.getAttribute("configBean");
        HashMap cfg;

        String topage = (String) 
            session.getAttribute("destination");
        // An error destination skips bean creation and page initialisation and goes straight to
        // forward, so no wizard bean is built for the error page.
        if (!isErrorPage(topage)) {
            try {
                // On first entry into the mode in this session, an empty state bean is created;
                // the later steps and the action handlers all read this same object.
                if (state == null) {
                    state = new ScorecardConfigBean();
                    session.setAttribute("configBean", 
                        state);
                }

                // A null destination means no wizard action is pending: first entry, after finish,
                // after cancel_all, or after doView removed it. In that case the bean is rebuilt
                // from the saved settings.
                if (topage == null) {
                    locale = req.getLocale();
                    ResourceBundle bundle = ResourceBundle.getBundle(
                        "com.ibm.wbimonitor.dashboard.client.i18n." 
                        + "scorecard_resource", 
                        locale);

                    // Obtain what has been saved in the portlet settings.
                    cfg = getConfiguration(req.getPortletSettings());
                    // And load into state bean for manipulation.
                    load(cfg, state, req);
                    
                    // Validate the perspectives to see if they still exist
                    validateConfiguration(req, resp);
                    // validateConfiguration reads the same session bean that load has just filled,
                    // so it has to run after load. It may drop KPIs and add a warning. The wizard
                    // then always opens at step zero, however far an earlier run got.
                    topage = "/scorecard/config_addperspectives.jsp";
                }

                // Init the bean for the current page. 
                initPage(topage, req, resp);

            } catch (DashboardException ex) {
                // Any DashboardException from loading, validation or page setup is stored on the
                // request for the error JSP. The session destination itself is left unchanged, so
                // the next render attempts the same page again.
                req.setAttribute("exception", ex);
                topage = "/util/error.jsp";
            }
        }
        forward(topage, req, resp);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "doConfigure(PortletRequest request = " + req 
                        + ", PortletResponse response = " + resp + ")",
                    "Method Ended");
        }
    }

    public void doEdit(
            PortletRequest req, 
            PortletResponse resp) 
                throws PortletException, 
                    IOException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "doEdit(PortletRequest request = " + req 
                        + ", PortletResponse response = " + resp + ")",
                    "Method Started");
        }

        Locale locale;
        PortletSession session = req.getPortletSession();
        ScorecardConfigBean state = (ScorecardConfigBean) 
            session.getAttribute("configBean");

        // Edit mode shares the "destination" key with configure mode; handleEditActions writes it
        // during the action phase.
        String topage = (String) 
            session.getAttribute("destination");
        if (!isErrorPage(topage)) {
            try {
                // The bean is stored under the same "configBean" key that doConfigure and doView
                // use, so all three modes work on one session object.
                if (state == null) {
                    state = new ScorecardConfigBean();
                    session.setAttribute("configBean", 
                        state);
                }

                // With no pending action, edit mode reloads the state and opens directly on the
                // display-options page, skipping the perspective and model steps of configure
                // mode.
                if (topage == null) {
                    locale = req.getLocale();
                    ResourceBundle bundle = ResourceBundle.getBundle(
                        "com.ibm.wbimonitor.dashboard.client.i18n." 
                            + "scorecard_resource", 
                        locale);

                    // When getEditConfiguration returns null, the bean is not reloaded at all and
                    // keeps whatever the session already holds, which may be a freshly created
                    // empty bean.
                    HashMap configProps = getEditConfiguration(req);
                    if (configProps != null) {
                        // In case some property does not exist in 
                        // the edit configuration, use config data 
                        // instead.
                        HashMap propertiesMap = 
                            getConfiguration(req.getPortletSettings());
                        String key;
                        // The merge only fills gaps. For edit data {isScoreShown=false} and
                        // settings {isScoreShown=true, perspectivesNames=A@B}, the merged map
                        // keeps isScoreShown=false and takes perspectivesNames=A@B. Per-user
                        // values therefore always win over the shared settings.
                        for (final Iterator ite = propertiesMap.keySet().iterator();
                                    ite.hasNext();) {
                            key = (String) ite.next();
                            if (!configProps.containsKey(key)) {
                                configProps.put(key, 
                                    propertiesMap.get(key));
                            }
                        }
                        load(configProps, state, req);
                    }

                    topage = "/scorecard/edit_kpis.jsp";
                }

                initPage(topage, req, resp);
            } catch (DashboardException ex) {
                req.setAttribute("exception", ex);
                topage = "/util/error.jsp";
            }
        }
        forward(topage, req, resp);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "doEdit(PortletRequest request = " + req 
                        + ", PortletResponse response = " + resp + ")",
                    "Method Ended");
        }
    }

    /**
     * This is the main method of the scorecard view mode.
     * The scorecard view mode render step passes the request to a jsp
     * that includes the grids as pure HTML.
     */
    public void doView(
            PortletRequest req, 
            PortletResponse resp) 
                throws PortletException, 
                    IOException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "doView(PortletRequest request = " + req 
                        +", PortletResponse response = " + resp + ")",
                    "Method Started");
        }

        ScorecardConfigBean state;
        // View mode ignores any session destination and always renders this page unless the catch
        // below replaces it.
        String page = "/scorecard/view.jsp";

        if (!isErrorPage(page)) {
            try {
                PortletSession session = req.getPortletSession();
                Locale locale = req.getLocale();
                ResourceBundle bundle = ResourceBundle.getBundle("com" 
                    + ".ibm.wbimonitor.dashboard.client.i18n.scorecard_" 
                    + "resource", 
                    locale);

                // A new bean is built on every render, so view output never shows state left in
                // the session by an unfinished configure or edit wizard.
                state = new ScorecardConfigBean();
                HashMap configProps = getViewConfiguration(req);
                if (configProps != null) {
                    load(configProps, state, req);
                }

                // Replacing configBean and removing destination means a later switch to configure
                // or edit mode starts a new wizard from stored data rather than resuming the
                // earlier one.
                session.setAttribute("configBean", state);
                session.removeAttribute("destination");
                // Grids and legend are built only when at least one perspective is configured;
                // with none, view.jsp receives neither the "grids" nor the "legendBean" attribute.
                if (state.getPerspectivesCount() > 0) {
                    // Obtain the default locale formatter.
                    Formatter formatter = getFormatter(req);

                    // GridsDataBean is given both handlers, the bundle and the formatter, and
                    // ScorecardGrids wraps it for the JSP. initStep3 builds the preview the same
                    // way, so view mode and the wizard preview share one construction path.
                    GridsDataBean gridBean = new GridsDataBean(
                        state, getRepositoryHandler(req), 
                        getRuntimeHandler(req), 
                        bundle, formatter);

                    ScorecardGrids grids = new ScorecardGrids(state, 
                        gridBean, bundle, formatter);
                    req.setAttribute("grids", grids);

                    LegendBean legendBean = new LegendBean(state, bundle);
                    req.setAttribute("legendBean", legendBean);
                }
            } catch (DashboardException ex) {
                req.setAttribute("exception", ex);
                page = "/util/error.jsp";
            }
        }
        forward(page, req, resp);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "doView(PortletRequest request = " + req 
                        + ", PortletResponse response = " + resp + ")",
                    "Method Ended");
        }
    }

    private void handleEditFinish(PortletRequest req) 
            throws DashboardException, 
                PortletException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "handleEditFinish(PortletRequest req = " + req + ")",
                    "Method Started");
        }

        PortletSession session = req.getPortletSession();
        ScorecardConfigBean state = (ScorecardConfigBean) 
            session.getAttribute("configBean");

        // Clear all existing portlet data.
        Enumeration enumeration = 
            req.getData().getAttributeNames();
        // Every existing data attribute is removed before saving, so options that getEditData no
        // longer contains do not linger from earlier saves. If a removal is denied, the method
        // throws before savePortletData runs, so nothing new is written.
        for (; enumeration.hasMoreElements(); ) {
            String key = (String) enumeration.nextElement();
            try {
                req.getData().removeAttribute(key);
            } catch (AccessDeniedException e) {
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, 
                        ScorecardPortlet.class.getName(),
                        "handleEditFinish(" 
                            + "PortletRequest req = " + req + ")",
                        "scorecard.data.error.removeDataAccessDenied", 
                        e);
                }

                // The message key is kept for the wrapped exception; handleEditActions catches it
                // and switches the destination to the error page.
                throw new DashboardException(
                    "scorecard.data.error.removeDataAccessDenied", e);
            }
        }

        // Writes the edit data held in the session bean. The mode switch below runs only if saving
        // does not throw.
        savePortletData(req, state.getEditData());

        // Switch back to the requested mode.
        req.setModeModifier(Portlet.ModeModifier.REQUESTED);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "handleEditFinish(PortletRequest req = " + req + ")",
                    "Method Ended");
        }
    }

    private void handleFinish(PortletRequest req) 
            throws DashboardException, 
                PortletException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "handleFinish(PortletRequest req = " + req + ")",
                    "Method Started");
        }

        PortletSession session = req.getPortletSession();
        ScorecardConfigBean state = (ScorecardConfigBean) 
            session.getAttribute("configBean");

        // Clear all existing portlet settings.
        Enumeration enumeration = 
            req.getPortletSettings().getAttributeNames();
        // Same clear-then-save order as handleEditFinish, but applied to the shared portlet
        // settings that doConfigure and doEdit read through getConfiguration.
        for (; enumeration.hasMoreElements(); ) {
            String key = (String) enumeration.nextElement();
            try {
                req.getPortletSettings().removeAttribute(key);
            } catch (AccessDeniedException e) {
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, 
                        ScorecardPortlet.class.getName(),
                        "handleFinish(" 
                            + "PortletRequest req = " + req + ")",
                        "scorecard.settings.error.removeSettingAccessDenied", 
                        e);
                }

                throw new DashboardException(
                    "scorecard.settings.error.removeSettingAccessDenied", e);
            }
        }

        // The configuration map from the bean is written as the new settings; on the next fresh
        // entry, doConfigure loads from these settings.
        savePortletSettings(req, state.getConfigData());

        // Switch back to the requested mode.
        req.setModeModifier(Portlet.ModeModifier.REQUESTED);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "handleFinish(PortletRequest req = " + req + ")",
                    "Method Ended");
        }
    }

    /**
     * Validates the second step of the Scorecard configuration,
     * before advancing to the third step,
     * which is the grid preview. Returns true if validation is
     * successful, and false otherwise.
     * 
     * @param req PortletRequest object
     * @return boolean containing the result of the validation.
     */
    private boolean validateStep2_Next(PortletRequest req) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "validateStep2_Next(PortletRequest req = " 
                    + req + ")",
                    "Method Started");
        }

        // No check is made on the display-options page. The result is always true, so next_kpis
        // always calls updateStep2 and moves on to the preview.
        boolean valid = true;

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                        ScorecardPortlet.class.getName(),
                        "validateStep2_Next(PortletRequest req = " 
                            + req + ")",
                        "Method Ended - return value = " + valid);
        }
        return valid;
    }

    /**
     * Update the state bean with user entered data in previous step.
     * The update method is called when the user presses Next or Back
     * in the KPIs step.
     * 
     * @param req PortletRequest object
     */
    private void updateStep2(PortletRequest req) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "updateStep2(PortletRequest request = " + req + ")",
                    "Method Started");
        }

        PortletSession session = req.getPortletSession();
        Locale locale;

        ScorecardConfigBean state = (ScorecardConfigBean) 
            session.getAttribute("configBean");
        locale = req.getLocale();
        ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.wbimonitor" 
            + ".dashboard.client.i18n.scorecard_resource", 
            locale);

        // Checkboxes send a parameter only when ticked, so the presence of the parameter, not its
        // value, decides each flag; an unticked box yields false.
        state.setTargetShown((req.getParameter("targetCheck") != null));
        state.setScoreShown((req.getParameter("scoreCheck") != null));
        state.setValueShown((req.getParameter("valueCheck") != null));

        // The layout is stored exactly as sent; a missing parameter stores null.
        String layout = req.getParameter("gridLayout");
        state.setLayout(layout);

        // Check if the show legend option is checked.
        String showLegend = req.getParameter("showLegend");
        state.setShowLegend(showLegend != null);

        // Check if the instructions option is checked.
        String showInstruction = req.getParameter("showInstruction");
        state.setShowInstruction(showInstruction != null);

        // Promotes the bean's temporary image URLs to the active ones. This happens only through
        // updateStep2, which runs on next_kpis and back_kpis in configure mode and on next_kpis in
        // edit mode.
        state.setLowerImgURL(state.getTempLowerImgURL());
        state.setWithinImgURL(state.getTempWithinImgURL());
        state.setUpperImgURL(state.getTempUpperImgURL());

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "updateStep2(PortletRequest request = " + req + ")",
                    "Method Ended");
        }
    }

    /**
     * Validates the first step of the Scorecard configuration,
     * before advancing to the second step.
     * Returns true if validation is successful, and false otherwise.
     * 
     * @param req PortletRequest object
     * @return boolean containing the result of the validation.
     */
    private boolean validateStep1_Next(PortletRequest req) 
            throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "validateStep1_Next(PortletRequest req = " + req + ")",
                    "Method Started");
        }

        boolean valid = true;
        String temp = "";
        int severity = 0;

        String parSelectedKpis;
        ArrayList perspectivesWithNoKPIs = new ArrayList();

        PortletSession session = req.getPortletSession();
        Locale locale = req.getLocale();
        ResourceBundle resource = ResourceBundle.getBundle("com." 
            + "ibm.wbimonitor.dashboard.client.i18n.scorecard_resource", 
            locale);

        ResourceBundle msgResource = ResourceBundle.getBundle("com." 
            + "ibm.wbimonitor.dashboard.client.i18n.scorecard_message", 
            locale);

        ScorecardConfigBean state;
        state = (ScorecardConfigBean) session.getAttribute(
            "configBean");

        // Each perspective's selected KPIs arrive in a hidden field named by the perspective id
        // plus "HiddenInput", as an "@"-separated list. A list that splits into no items marks the
        // perspective as having no KPIs.
        for (int i = 0; i < state.getPerspectivesCount(); i++) {
            parSelectedKpis = req.getParameter(state.getPerspectiveId(i) 
                + "HiddenInput");
            if (DashboardUtil.splitString(parSelectedKpis, 
                    "@").length == 0) {
                perspectivesWithNoKPIs.add(state.getPerspectiveName(i));
            }
        }

        // With empty perspectives Financial and Customer, the message is the alert text, a blank
        // line, then "Financial" and "Customer" each on its own line. The bean itself is not
        // updated here; next_perspectives calls updateStep1 for that.
        if (perspectivesWithNoKPIs.size() != 0) {
            valid = false;
            temp = temp + msgResource.getString(
                "scorecard.config.alert.noKpisSeveralPer");
            temp = temp + '\n';

            for (int i = 0; i < perspectivesWithNoKPIs.size(); i++) {
                temp = temp + '\n' + perspectivesWithNoKPIs.get(i);
            }

            addMessage(temp, req);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "validateStep1_Next(PortletRequest req = " + req + ")",
                    "Method Ended - return value = " + valid);
        }
        return valid;
    }

    /**
     * Update the state bean with user entered data in 
     * previous step. The update method is called when the
     * user presses Next or Back in the perspectives step.
     * 
     * @param req PortletRequest object
     */
    private void updateStep1(PortletRequest req) throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "updateStep1(PortletRequest req = " + req + ")",
                    "Method Started");
        }

        PortletSession session = req.getPortletSession();
        Locale locale;
        ScorecardConfigBean state;
        state = (ScorecardConfigBean) session.getAttribute(
            "configBean");
        locale = req.getLocale();

        // Clears the bean's validation parameters before the new KPI selections are taken in.
        state.resetValidationParameters();

        // Every perspective's KPI list is overwritten with the raw hidden-field string. When the
        // field is missing, null is stored as the serialized value.
        for (int i = 0; i < state.getPerspectivesCount(); i++) {
            state.setPerspectiveSerializedKpis(i, req.getParameter(
                state.getPerspectiveId(i) + "HiddenInput"));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "updateStep1(PortletRequest req = " + req + ")",
                    "Method Ended");
        }
    }

    /**
     * Validates the zeroth step of the 
     * Scorecard configuration, before advancing to the 
     * first step, where the user selects the model, 
     * observation model and perspectives. Returns true 
     * if validation is successful, and false otherwise.
     * 
     * @param req PortletRequest object
     * @return boolean containing the result of the validation.
     */
    private boolean validateStep0_Next(PortletRequest req) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, ScorecardPortlet.class.getName(), 
                "validateStep0_Next(PortletRequest req = " + req + ")", 
                "Method Started");
        }

        boolean valid = true;
        int severity = 0;

        ScorecardConfigBean state;
        PortletSession session = req.getPortletSession();
        Locale locale = req.getLocale();
        ResourceBundle resource = ResourceBundle.getBundle("com." 
            + "ibm.wbimonitor.dashboard.client.i18n.scorecard_resource", 
            locale);

        ResourceBundle msgResource = ResourceBundle.getBundle("com." 
            + "ibm.wbimonitor.dashboard.client.i18n.scorecard_message", 
            locale);

        state = (ScorecardConfigBean) session.getAttribute(
            "configBean");

        // Step zero only requires at least one perspective in the bean. The localized alert is
        // shown on the same page, because the caller keeps the destination there.
        if (state.getPerspectivesCount() == 0) {
            addMessage(
                msgResource.getString("scorecard.config.alert.addPer"), 
                req);
            valid = false;
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, ScorecardPortlet.class.getName(), 
                "validateStep0_Next(PortletRequest req = " + req + ")", 
                "Method Ended - return value = " + valid);
        }
        return valid;
    }

    private void initStep0(PortletRequest req) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, ScorecardPortlet.class.getName(), 
                "initStep0(PortletRequest request = " + req + ")", 
                "Method Started");
        }

        PortletSession session = req.getPortletSession();
        Locale locale;
        ScorecardConfigBean state;

        locale = req.getLocale();
        ResourceBundle bundle = ResourceBundle.getBundle("com" 
            + ".ibm.wbimonitor.dashboard.client.i18n.scorecard_resource", 
            locale);

        ResourceBundle msgResource = ResourceBundle.getBundle("com" 
            + ".ibm.wbimonitor.dashboard.client.i18n.scorecard_message", 
            locale);

        state = (ScorecardConfigBean) session.getAttribute(
            "configBean");
        // PerspectivesBean receives both the UI bundle and the message bundle and is published as
        // "addPerspectivesBean" for the step-zero JSP.
        PerspectivesBean bean = new PerspectivesBean(
            state, bundle, msgResource);
        req.setAttribute("addPerspectivesBean", bean);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "initStep0(PortletRequest request = " + req + ")",
                    "Method Ended");
        }
    }

    private void initStep1(PortletRequest req, PortletResponse resp) 
            throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "initStep1(PortletRequest request = " + req + ")",
                    "Method Started");
        }
        PortletSession session = req.getPortletSession();
        Locale locale;
        ScorecardConfigBean state;

        state = (ScorecardConfigBean) session.getAttribute(
            "configBean");
        locale = req.getLocale();

        ResourceBundle bundle = ResourceBundle.getBundle("com" 
            + ".ibm.wbimonitor.dashboard.client.i18n.scorecard_resource", 
            locale);

        ResourceBundle msgResource = ResourceBundle.getBundle("com" 
            + ".ibm.wbimonitor.dashboard.client.i18n.scorecard_message", 
            locale);

        // Both tree beans are built from the bean's current observation model id and a repository
        // handler; only the monitored-entities tree is expanded and given init(req, resp) here.
        MonitoredEntitiesTreeDataBean moBean = 
            new MonitoredEntitiesTreeDataBean(state.getOmId(), 
                getRepositoryHandler(req));
        MonitoredEntitiesTree moTree = new MonitoredEntitiesTree(moBean);
        moTree.setExpandTree(true);
        moTree.init(req, resp);

        OMsTreeDataBean omBean = new OMsTreeDataBean(
            state.getOmId(), 
            getRepositoryHandler(req));

        OMsTree omTree = new OMsTree(omBean);
        ConfigPerspectives config = new ConfigPerspectives(state, bundle);
        ConfigPerspectivesBean configperspectivesBean = 
            new ConfigPerspectivesBean(
                state.getPerspectives(), 
                getRepositoryHandler(req));
        // These four request attribute names are what the perspectives page reads. They are
        // rebuilt from the session bean on every render of that page.
        req.setAttribute("modelBean", moTree);
        req.setAttribute("observationModelBean", omTree);
        req.setAttribute("perspectivesBean", config);
        req.setAttribute("configPerspectivesBean", configperspectivesBean);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "initStep1(PortletRequest request = " + req + ")",
                    "Method Ended");
        }
    }

    private void initStep2(PortletRequest req) 
            throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "initStep2(PortletRequest request = " 
                    + req + ")",
                    "Method Started");
        }

        PortletSession session = req.getPortletSession();
        Locale locale;
        ScorecardConfigBean state;

        locale = req.getLocale();
        ResourceBundle bundle = ResourceBundle.getBundle("com" 
            + ".ibm.wbimonitor.dashboard.client.i18n." 
            + "scorecard_resource", 
            locale);

        state = (ScorecardConfigBean) session.getAttribute(
            "configBean");

        // Shared by config_kpis.jsp and edit_kpis.jsp, so the display-options page is built the
        // same way in configure and edit mode; each bean reads the session state.
        IconsGridBean iconBean = new IconsGridBean(state, bundle);
        req.setAttribute("icons", iconBean);

        LayoutBean layoutBean = new LayoutBean(state, bundle);
        req.setAttribute("layoutBean", layoutBean);

        ColumnSelectBean columnSelectBean = 
            new ColumnSelectBean(state, bundle);
        req.setAttribute("columnSelectBean", columnSelectBean);

        // Mirrors the legend and instruction flags that updateStep2 later reads back from the
        // showLegend and showInstruction parameters.
        InformationBean infoBean = new InformationBean(req.getLocale());
        infoBean.setShowInstruction(state.isShowInstruction());
        infoBean.setShowLegend(state.isShowLegend());
        req.setAttribute("infoBean", infoBean);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "initStep2(PortletRequest request = " + req + ")",
                    "Method Ended");
        }
    }

    private void initStep3(PortletRequest req) 
            throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "initStep3(PortletRequest request = " 
                    + req + ")",
                    "Method Started");
        }

        PortletSession session = req.getPortletSession();
        Locale locale;
        ScorecardConfigBean configBean;

        locale = req.getLocale();
        ResourceBundle bundle = ResourceBundle.getBundle("com" 
            + ".ibm.wbimonitor.dashboard.client.i18n." 
            + "scorecard_resource", 
            locale);

        configBean = (ScorecardConfigBean) session.getAttribute(
            "configBean");

        // Obtain the default locale formatter.
        Formatter formatter = getFormatter(req);

        // Built the same way as in doView but from the in-progress session bean, so unsaved wizard
        // choices appear in the preview before finish writes them.
        GridsDataBean gridBean = new GridsDataBean(
            configBean, 
            getRepositoryHandler(req), 
            getRuntimeHandler(req), 
            bundle, 
            formatter);
        ScorecardGrids grids = new ScorecardGrids(configBean, 
            gridBean, bundle, formatter);
        req.setAttribute("grids", grids);

        LegendBean legendBean = new LegendBean(configBean, bundle);
        req.setAttribute("legendBean", legendBean);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "initStep3(PortletRequest request = " + req + ")",
                    "Method Ended");
        }
    }

    /**
     * Processes action events from the view mode.
     * No view mode action is handled.
     * 
     * @param event ActionEvent
     * 
     * @throws PortletException
     */
    public void handleViewActions(ActionEvent event) 
            throws PortletException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "handleViewActions(ActionEvent event = " + event 
                    + ")",
                    "Method Started");
        }

        // View mode accepts no actions; this handler only traces entry and exit.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "handleViewActions(ActionEvent event = " + event 
                    + ")",
                    "Method Ended");
        }
    }

    /**
     * Handles events sent from the steps of the config mode.
     * @param event
     * @throws PortletException
     */
    public void handleConfigActions(ActionEvent event) 
            throws PortletException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "handleConfigActions(ActionEvent event = " + event 
                            + ")",
                    "Method Started");
        }

        PortletRequest req = event.getRequest();
        PortletSession session = req.getPortletSession();

        // topage stays null for finish and for any action string not matched below. A null
        // destination makes the next doConfigure restart from the saved settings.
        String topage = null;

        try {
            String action = event.getActionString();
            // This action is matched case-sensitively, while all the others below ignore case.
            if (action.equals("action_update_contexts_tree")) {
                ScorecardConfigBean state = 
                    (ScorecardConfigBean) session.getAttribute(
                    "configBean");
                // parseLong throws NumberFormatException for a missing or non-numeric id. That is
                // not a DashboardException, so it propagates out of this handler instead of
                // reaching the catch block.
                long guid = Long.parseLong(req.getParameter(
                    "request_oms_tree_om_id"));
                String omName = req.getParameter(
                    "request_oms_tree_om_name");

                // Save the selected OM to the state bean.
                // If we switch OM, clear the KPIs of all perspectives.
                state.setOmId(guid);
                state.setOmName(omName);
                for (int i = 0; i < state.getPerspectivesCount(); i++) {
                    state.setPerspectiveSerializedKpis(i, null);
                }
                topage = "/scorecard/config_perspectives.jsp";

            } else if (action.equalsIgnoreCase("next_addperspective")) {
                // Step zero pressed next.
                if (validateStep0_Next(req) != true) {
                    topage = "/scorecard/config_addperspectives.jsp";
                } else {
                    topage = "/scorecard/config_perspectives.jsp";
                }
            } else if (action.equalsIgnoreCase("next_perspectives")) {
                // updateStep1 runs on both branches, so the user's KPI picks are kept even when
                // the perspectives page is shown again with the validation message.
                if (validateStep1_Next(req) != true) {
                    updateStep1(req);
                    topage = "/scorecard/config_perspectives.jsp";
                } else {
                    updateStep1(req); // in case validation succeeded
                    topage = "/scorecard/config_kpis.jsp";
                }
            } else if (action.equalsIgnoreCase("next_kpis")) {
                // validateStep2_Next always returns true, so only the else branch runs.
                if (validateStep2_Next(req) != true) {
                    topage = "/scorecard/config_kpis.jsp";
                } else {
                    updateStep2(req);
                    topage = "/scorecard/config_preview.jsp";
                }
            } else if (action.equalsIgnoreCase("finish")) {
                // After the settings are saved, topage stays null, so the next configure render
                // starts over from what was just written.
                handleFinish(req);
            } else if (action.equalsIgnoreCase("view")) {
                // initPage has no case for view.jsp, so doConfigure forwards to it without
                // building grids or a legend.
                topage = "/scorecard/view.jsp";
            } else if (action.equalsIgnoreCase("back_preview")) {
                topage = "/scorecard/config_kpis.jsp";
            } else if (action.equalsIgnoreCase("back_perspectives")) {
                // Going back also runs updateStep1, so KPI picks made on the perspectives page
                // survive the return to step zero.
                updateStep1(req);
                topage = "/scorecard/config_addperspectives.jsp";
            } else if (action.equalsIgnoreCase("back_kpis")) {
                // Display options are saved with updateStep2 before returning to the perspectives
                // page, including the promotion of temporary image URLs.
                updateStep2(req);
                topage = "/scorecard/config_perspectives.jsp";
            } else if (action.equalsIgnoreCase("cancel_all")) {
                // Cancel leaves the session bean as it is; only the null destination makes the
                // next entry reload it from stored settings.
                handleCancelAll(req);
                topage = null;
            }

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, 
                        ScorecardPortlet.class.getName(),
                        "handleConfigActions(ActionEvent event = " + event 
                                + ")",
                        "destination = " + topage);
            }

            // The destination is written on every path, null included, so a path from an earlier
            // action never carries over.
            session.setAttribute("destination", topage);

        } catch (DashboardException ex) {
            // Pointing the session destination at the error page makes doConfigure skip page setup
            // and forward straight to it.
            req.setAttribute("exception", ex);
            topage = "/util/error.jsp";
            session.setAttribute("destination", topage);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "handleConfigActions(ActionEvent event = " 
                    + event + ")",
                    "Method Ended");
        }
    }

    /**
     * Presets the bean to use, given the page.
     * 
     * @param page String
     * @param req PortletRequest
     * @param resp PortletResponse
     */
    private void initPage(String page, PortletRequest req, 
            PortletResponse resp)
                throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "initPage(String destination" 
                        + " = " + page 
                        + ", PortletRequest request = "
                        + req + ")",
                    "Method Started");
        }

        PortletSession session = req.getPortletSession();

        if ((page == null) || (page.trim().length() == 0)) {
            session.removeAttribute(page);
        } else if (page.equals("/scorecard/config_addperspectives.jsp")) {
            initStep0(req);
        } else if (page.equals("/scorecard/config_perspectives.jsp")) {
            initStep1(req, resp);
        } else if (page.equals("/scorecard/config_kpis.jsp")) {
            initStep2(req);
        } else if (page.equals("/scorecard/config_preview.jsp")) {
            initStep3(req);
        } else if (page.equals("/scorecard/edit_kpis.jsp")) {
            // The edit page reuses step two's beans, so it shows the same display options as
            // config_kpis.jsp.
            initStep2(req);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "initPage(String destination" 
                        + " = " + page 
                        + ", PortletRequest request = " 
                        + req + ")",
                    "Method Ended");
        }
    }

    /* (non-Javadoc)
     * @see org.apache.jetspeed.portlet.PortletAdapter#handleEditActions(
          org.apache.jetspeed.portlet.event.ActionEvent)
     */
    public void handleEditActions(ActionEvent event) 
            throws PortletException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "handleEditActions(ActionEvent event" 
                        + " = " + event + ")",
                    "Method Started");
        }

        PortletRequest req = event.getRequest();
        PortletSession session = req.getPortletSession();

        // Edit mode knows only the display-options and preview actions. Perspective and model
        // actions are not recognised here and leave dest null.
        String dest = null;

        try {
            String action = event.getActionString();

            // Same validate-then-update flow as next_kpis in configure mode, except that a failure
            // returns to the edit page.
            if (action.equalsIgnoreCase("next_kpis")) {
                if (validateStep2_Next(req) != true) {
                    dest = "/scorecard/edit_kpis.jsp";
                } else {
                    updateStep2(req);
                    dest = "/scorecard/config_preview.jsp";
                }
            } else if (action.equalsIgnoreCase(
                "finish")) {
                // dest stays null after finishing, so the next doEdit reloads through
                // getEditConfiguration.
                handleEditFinish(req);
            } else if (action.equalsIgnoreCase("view")) {
                dest = "/scorecard/view.jsp";
            } else if (action.equalsIgnoreCase("back_preview")) {
                // Back from the preview returns to edit_kpis.jsp rather than config_kpis.jsp,
                // keeping the user inside edit mode's single step.
                dest = "/scorecard/edit_kpis.jsp";
            } else if (action.equalsIgnoreCase("cancel_all")) {
                handleCancelAll(req);
                dest = null;
            }

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, 
                        ScorecardPortlet.class.getName(),
                        "handleEditActions(ActionEvent event" 
                        + " = " + event + ")",
                        "destination = " + dest);
            }

            session.setAttribute("destination", dest);
        } catch (DashboardException ex) {
            req.setAttribute("exception", ex);
            dest = "/util/error.jsp";
            session.setAttribute("destination", dest);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "handleEditActions(ActionEvent event" 
                    + " = " + event + ")",
                    "Method Ended");
        }
    }

    /**
     * Cancels the edits and return to the default mode.
     * @param req PortletRequest
     * @throws PortletException 
     */
    private void handleCancelAll(PortletRequest req) 
            throws PortletException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "handleCancelAll(PortletRequest request" 
                        + " = " + req + ")",
                    "Method Started");
        }

        // Nothing in the session is discarded here. Both callers set the destination to null, so
        // the state is reloaded on the next entry into the mode.
        req.setModeModifier(Portlet.ModeModifier.REQUESTED);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "handleCancelAll(PortletRequest request" 
                    + " = " + req + ")",
                    "Method Ended");
        }
    }

    protected String[] getPortletDataAttributes() {
        // Lists the nine data keys for the display options. They parallel the column flags, the
        // three image URLs, the layout, and the legend and instruction settings that updateStep2
        // stores in the bean.
        return new String[] {
            "isValueShown", 
            "isScoreShown", 
            "isTargetShown", 
            "lowerImage", 
            "withinImage", 
            "upperImage", 
            "layout", 
            "showLegend", 
            "showInstruction"
        };
    }

    protected HashMap getDefaultConfiguration() {
        // Four perspective names are joined by "@", the same separator used for KPI lists, and all
        // three columns are shown. Layout, images, legend and instructions get no default here.
        HashMap map = new HashMap();
        map.put("perspectivesNames", 
            "Financial@Internal Business Process" 
            + "@Learning & Growth@Customer");
        map.put("isScoreShown", "true");
        map.put("isValueShown", "true");
        map.put("isTargetShown", "true");
        return map;
    }

    /**
     * Load the configurations from the HashMap to the
     * ScorecardConfigBean. A map is needed because the edit mode
     * uses data different from the config mode.
     * 
     * @param map HashMap of the preferences to load.
     * @param state ScorecardConfigBean use to save the configurations
     * @param req PortletRequest
     */
    private void load(
            HashMap map, 
            ScorecardConfigBean state, 
            PortletRequest req) 
                throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "load(HashMap map = " + map 
                        + ", ScorecardConfigBean bean = "
                        + state + ", PortletRequest req = " + req + ")",
                    "Method Started");
        }

        // The state bean does the parsing. This wrapper only supplies the resource bundle for the
        // request locale and adds tracing.
        state.load(map, ResourceBundle.getBundle("com." 
            + "ibm.wbimonitor.dashboard.client.i18n.scorecard_resource", 
            req.getLocale()));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "load(HashMap map = " + map 
                        + ", ScorecardConfigBean bean = "
                        + state + ", PortletRequest req = " + req + ")",
                    "Method Ended");
        }
    }

    /**
     * Returns true is the destination is 
     * the error page, false otherwise.
     * A null page is not considered an error.
     * 
     * @param dest String to compare to error.
     * @return boolean if dest equals error.
     */
    private boolean isErrorPage(String dest) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "isErrorPage(String destination = " 
                    + dest + ")",
                    "Method Started");
        }

        boolean val = false;

        if (dest == null) {
            val = false;
        } else {
            // The comparison is exact and case-sensitive.
            val = dest.equals("/util/error.jsp");
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "isErrorPage(String destination = " 
                        + dest + ")",
                    "Method Ended - return value = " + val);
        }
        return val;
    }

    /**
     * Returns the base name of the message resource bundle.
     * 
     * @return String
     */
    public String getMessageBundleBaseName() {
      // Same base name as the logger's bundle and the msgResource bundles looked up in the
      // validation methods, so the message keys used here resolve from one bundle.
      return "com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message";
    }

    private void validateConfiguration(
            PortletRequest req, 
            PortletResponse resp)  
                throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "validateConfiguration" 
                    + "(PortletRequest request = " 
                    + req + 
                    ", PortletResponse response = "
                    + resp + ")",
                    "Method Started");
        }

        PortletSession session  = req.getPortletSession();
        // Reads the bean that doConfigure has just loaded. KPIs are removed from the lists
        // returned by getPerspective(i).getKpis().
        ScorecardConfigBean config = 
            (ScorecardConfigBean) session.getAttribute(
                "configBean");
        ResourceBundle msgResource = ResourceBundle.getBundle("com" 
            + ".ibm.wbimonitor.dashboard." 
            + "client.i18n.scorecard_message", 
            req.getLocale());

        long omId = config.getOmId();
        long[] ctxtIdsArray = null;
        long ctxtId = 0;
        long metricId = 0;
        Long[] invalidContexts = null;
        TreeSet invalidContextNames = new TreeSet();
        Long[] metricsNotExist = null;
        TreeSet uniqueCtxts = null;

        // Map of all invalid metric names, per context.
        HashMap metricNamesAndRespectiveContexts = new HashMap(); 

        ArrayList kpis = null;
        KpiInfo kpiInfo = null;

        RepositoryHandler handler = getRepositoryHandler(req);

        // Observation model still not configured.
        if (omId == -1) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, 
                        ScorecardPortlet.class.getName(),
                        "validateConfiguration" 
                            + "(PortletRequest request = " 
                            + req + 
                            ", PortletResponse response = "
                            + resp + ")",
                        "Method Ended - View Not configured");
            }
            // Returns before any repository call, so an unconfigured portlet shows no warning.
            return;
        }

        // Check that the observation model still exists.
        if (observationModelExists(
            handler, 
            config, 
            omId)) {

            // All warnings are gathered into errorMsg and published with a single addMessage call
            // at the end.
            StringBuffer errorMsg = new StringBuffer();
            String uniqueErrorMsg = "";

            // Loop through all the perspectives
            for (int i = 0; i < config.getPerspectivesCount(); i++) {
                // Get the Kpi list.
                kpis = (ArrayList) config.getPerspective(i).getKpis();
                // Yields the distinct parent context ids of this perspective's KPIs in ascending
                // order; for example, KPIs under contexts 7, 5 and 7 give {5, 7}.
                uniqueCtxts = getUniqueCtxts(kpis);

                // Get all contexts that is invalid, if any.
                invalidContexts = monitorContextExist(
                    handler, 
                    config, 
                    toLongArray(
                        (Long[]) uniqueCtxts.toArray(new Long[0])));

                // Exist some invalid context, check which ones.
                if (invalidContexts != null
                    && invalidContexts.length > 0) {
                    // If the repository reports context 7 as missing, every KPI whose parent is 7
                    // is dropped. The context name is recorded once across all perspectives, and 7
                    // is removed from uniqueCtxts so its metrics are not checked below. Indices
                    // run backwards so a removal does not shift the items still to be visited.
                    for (int j = 0; j < invalidContexts.length; j++) {
                        // Remove all KPIs related to that parent context.
                        for (int k = kpis.size() - 1; k >= 0; k--) {
                            kpiInfo = (KpiInfo) kpis.get(k);
                            if (kpiInfo.getParentContextId() == 
                                invalidContexts[j].longValue()) {
                                kpis.remove(k);
                            }
                        }
                        invalidContextNames.add(
                            config.getCtxtName(invalidContexts[j]));
                        uniqueCtxts.remove(invalidContexts[j]);
                    }
                }

                // Now check for all the rest if the metrics still exists.
                // Get the context iterator. 
                Iterator iter = uniqueCtxts.iterator();
                // Only contexts that still exist reach this check. Each gets one repository call
                // with the sorted, distinct metric ids of its remaining KPIs.
                while (iter.hasNext()) {
                    ctxtId = ((Long) iter.next()).longValue();
                    ctxtIdsArray = getContextMetrics(ctxtId, kpis);

                    // Check if the metrics exist in that context.
                    metricsNotExist = metricExist(
                        handler, 
                        config, 
                        ctxtId, 
                        ctxtIdsArray);

                    // The list of invalid metrics id not null. 
                    if (metricsNotExist != null
                        && metricsNotExist.length > 0) {
                        // Loop through invalid metrics ids.
                        for (int y = 0; y < metricsNotExist.length; y++) {
                            metricId = metricsNotExist[y].longValue();

                            // Get the invalid kpi iterator.
                            for (int x = kpis.size() - 1; x >= 0; x--) {
                                kpiInfo = 
                                    (KpiInfo) kpis.get(x);

                                // The kpi metric id and parent context id 
                                // matches the ones we are looking for. 
                                if (kpiInfo.getId() == metricId
                                    && kpiInfo.getParentContextId() == ctxtId) {

                                    // Check if there is already a list created
                                    // for that context.
                                    Long keyCtxtId = new Long(ctxtId);
                                    // One TreeSet per context id keeps each missing metric name
                                    // once and in sorted order. The map is shared by all
                                    // perspectives, so a metric referenced by several of them is
                                    // reported once.
                                    if (!metricNamesAndRespectiveContexts.containsKey(
                                        keyCtxtId)) {

                                        TreeSet invalidKpiList = new TreeSet();
                                        metricNamesAndRespectiveContexts.put(
                                            keyCtxtId, 
                                            invalidKpiList);
                                    }

                                    // Get the list of invalid metric names for
                                    // that context.
                                    TreeSet invalidKPIs = 
                                        (TreeSet) metricNamesAndRespectiveContexts.get(
                                        keyCtxtId);

                                    // Add the name of the invalid metric to a 
                                    // list. This will be used to show an 
                                    // error message of all invalid metrics.
                                    invalidKPIs.add(
                                        config.getKpiName(
                                        kpiInfo.getId()));
                                    kpis.remove(x);
                                }
                            }
                        }
                    }
                }
            }

            // Build up the first half of the error message.
            if (invalidContextNames.size() > 0) {
                // Unique error for invalid context.
                uniqueErrorMsg = 
                    msgResource.getString(
                        "scorecard.config.warning.invalidCtxtMsg");
                StringBuffer strb = new StringBuffer();
                Iterator ite = invalidContextNames.iterator();
                // Places ", " only between items: for {Cost, Sales} the argument becomes "Cost,
                // Sales", with no trailing separator.
                int leng = invalidContextNames.size();

                // Generate a string with all context names in the list.
                for (int x = 0; ite.hasNext(); x++) {
                    strb.append(ite.next());
                    if (x < leng - 1) {
                        strb.append(", ");
                    }
                }
                // The joined context names fill the message's single placeholder, and each warning
                // block ends with a newline.
                uniqueErrorMsg = getFormatter(req).formatMessage(
                    uniqueErrorMsg, 
                    strb.toString());
                errorMsg.append(uniqueErrorMsg + "\n");
            }

            if (metricNamesAndRespectiveContexts.size() > 0) {
                // Error template for invalid metrics.
                String metricsMsg = 
                    msgResource.getString(
                        "scorecard.config.warning.invalidmetrics");
                Long cxtId;
                StringBuffer strb;
                TreeSet kpiNames;
                // louis counts the names written so far, serving the same purpose as x in the loop
                // above.
                int louis;
                int leng;

                // Loop through all the entries in the map. One entry per 
                // invalid context, and the value of that entry is the list
                // of all invalid metrics in that context.
                for (final Iterator ite = 
                        metricNamesAndRespectiveContexts.keySet().iterator();
                            ite.hasNext();) {
                    // Keys come from a HashMap, so the order of the per-context lines is not
                    // fixed, while the names within each line are sorted.
                    strb = new StringBuffer();
                    louis = 0;
                    cxtId = (Long) ite.next();
                    kpiNames = 
                        (TreeSet) metricNamesAndRespectiveContexts.get(cxtId);

                    // Generate a string with all metrics names in the list.
                    leng = kpiNames.size();
                    for (final Iterator its = kpiNames.iterator(); its.hasNext();
                            louis++) {
                        strb.append(its.next());
                        if (louis < leng - 1) {
                            strb.append(", ");
                        }
                    }

                    // Generate the msg to display.
                    uniqueErrorMsg = getFormatter(req).formatMessage(
                        metricsMsg, 
                        new Object[] {
                            strb.toString(), 
                            config.getCtxtName(cxtId.longValue())
                        });
                    // Append the error.
                    errorMsg.append(uniqueErrorMsg + "\n");
                }
            }

            // No message is added when every model, context and metric still exists.
            if (errorMsg.length() > 0) {
                addMessage(
                    errorMsg.toString(), 
                    req);
            }
        }
        // Unique Error if the om can't be found.
        else {
            // Clear out ALL
            for (int i = 0; i < config.getPerspectivesCount(); i++) {
                // A missing observation model invalidates every KPI. Each perspective's serialized
                // KPI list is therefore set to null, and one warning replaces the detailed ones.
                config.setPerspectiveSerializedKpis(i, null);
            }

            // the error message. 
            String msg = msgResource.getString(
                "scorecard.config.warning.invalidOMMsg");
            addMessage(msg, req);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, 
                    ScorecardPortlet.class.getName(),
                    "validateConfiguration" 
                        + "(PortletRequest request = " 
                        + req + 
                        ", PortletResponse response = "
                        + resp + ")",
                    "Method Ended");
        }
    }

    private boolean observationModelExists(
            RepositoryHandler mdb, 
            ScorecardConfigBean config, 
            long omId)
                throws DashboardException {
        try {
            // A repository failure becomes a DashboardException whose argument is the bean's model
            // name. It is logged first as the localized key and then as the stack trace, in two
            // separate SEVERE records.
            return mdb.observationModelExist(omId);
        } catch (ServicesDatabaseException e) {
            String[] args = new String[] {
                config.getOmName()
            };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, 
                        ScorecardPortlet.class.getName(),
                        "observationModelExists" 
                            + "(long omId = " + String.valueOf(omId) + ")",
                        "scorecard.database.error.omExist", 
                        args);
            }
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, 
                        ScorecardPortlet.class.getName(),
                        "observationModelExists" 
                            + "(long omId = " + String.valueOf(omId) + ")",
                        "", 
                        e);
            }

            throw new DashboardException("scorecard.database.error.omExist", 
                args, e);
        }
    }

    private Long[] monitorContextExist(
            RepositoryHandler mdb, 
            ScorecardConfigBean config, 
            long[] contexts)
                throws DashboardException {
        try {
            return mdb.monitorContextExist(contexts);
        } catch (ServicesDatabaseException e) {
            // Builds comma-joined context names for the message and ids for the log; for contexts
            // {5, 7} the ids read "5, 7".
            String ctxtNames = config.getCtxtName(contexts[0]);
            String ctxIds = String.valueOf(contexts[0]);
            for (int i = 1; i < contexts.length; i++) {
                ctxtNames += ", " + config.getCtxtName(contexts[i]);
                ctxIds += ", " + contexts[i];
            }

            String[] args = new String[] {
                ctxtNames
            };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, 
                    ScorecardPortlet.class.getName(),
                    "monitorContextsExist" 
                        + "(long [] contextIds = " + ctxIds + ")",
                    "scorecard.database.error.monitorCxtExist", args);
            }
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, 
                        ScorecardPortlet.class.getName(),
                        "monitorContextsExist" 
                            + "(long [] contextIds = " + ctxIds + ")",
                        "", 
                        e);
            }
            throw new DashboardException(
                "scorecard.database.error.monitorCxtExist", 
                args, e);
        }
    }

    private Long[] metricExist(
            RepositoryHandler mdb, 
            ScorecardConfigBean config, 
            long cxtId, 
            long[] metricIds)
                throws DashboardException {
        try {
            return mdb.metricExist(cxtId, metricIds);
        } catch (ServicesDatabaseException e) {
            // The same joining as monitorContextExist, but over metric ids. The message arguments
            // are the context name first, then the joined metric names.
            String metricName = config.getKpiName(metricIds[0]);
            String metricIdString = String.valueOf(metricIds[0]);
            for (int i = 1; i < metricIds.length; i++) {
                metricName = metricName + ", " + config.getKpiName(
                    metricIds[i]);
                metricIdString = metricIdString + ", " 
                    + String.valueOf(metricIds[i]);
            }

            String[] args = new String[] {
                config.getCtxtName(cxtId), 
                metricName
            };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, 
                    ScorecardPortlet.class.getName(),
                    "metricsExist(long cxtId = " 
                        + String.valueOf(cxtId)
                        + " , long [] metricIds = " 
                        + metricIdString + ")",
                    "scorecard.database.error.metricExist", 
                    args);
            }
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE,
                        ScorecardPortlet.class.getName(),
                        "metricsExist(long cxtId = " 
                            + String.valueOf(cxtId)
                            + " , long [] metricIds = " 
                            + metricIdString + ")",
                        "", 
                        e);
            }

            throw new DashboardException(
                "scorecard.database.error.metricExist", args, e);
        }
    }

    long[] toLongArray(Long[] temp) {
        // Unboxes each element in order. A null element throws NullPointerException, and an empty
        // input gives an empty array.
        long[] val = new long[temp.length];
        for (int i = 0; i < temp.length; i++) {
            val[i] = temp[i].longValue();
        }
        return val;
    }

    TreeSet getUniqueCtxts(ArrayList kpis) {
        // Get the list of all parent ctxt Ids that need to be checked.
        TreeSet contexts = new TreeSet();
        for (int i = 0; i < kpis.size(); i++) {
            contexts.add(new Long(((KpiInfo) kpis.get(i))
                .getParentContextId()));
        }
        return contexts;
    }

    long[] getContextMetrics(long parentId, ArrayList kpis) {
        KpiInfo kpi;
        // For KPIs (id 3, parent 5), (id 4, parent 7) and (id 3, parent 5) with parentId 5, the
        // result is [3]; the TreeSet removes duplicates and sorts the ids.
        TreeSet list = new TreeSet();
        for (int i = 0; i < kpis.size(); i++) {
            kpi = (KpiInfo) kpis.get(i);
            if (kpi.getParentContextId() == parentId) {
                list.add(new Long(kpi.getId()));
            }
        }
        return toLongArray((Long[]) list.toArray(new Long[0]));
    }

    /**
     * Sets the message bean in the request.
     * @param message String message to display
     * @param req PortletRequest
     */
    private void addMessage(String message, PortletRequest req) {
        // Stored under "errorBean". A second call during the same request replaces the first
        // message.
        MessageBean bean = new MessageBean(message.toString());
        req.setAttribute("errorBean", bean);
    }
}
