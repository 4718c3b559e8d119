/*
 * Shows a user's alerts in a grid and lets them open, delete or mark alerts read or unread, change
 * the display settings in edit and configure modes, and publish a selected monitoring context
 * through the property broker. Each mode works in two phases. An action handler
 * (handleViewActions, handleEditActions, handleConfigActions) does the work and stores the next
 * JSP in the session under a mode-specific key. The matching render method (doView, doEdit,
 * doConfigure) then reads that key, refreshes its session bean and forwards. A stored
 * "/util/error.jsp" skips the bean refresh. The flag alertSessionUpdateConfigBean decides whether
 * an existing config or edit bean is reloaded from stored settings on the next render.
 */
package com.ibm.wbimonitor.dashboard.client.alert;

import com.ibm.wbimonitor.dashboard.client.BasePortlet;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.DashboardUtil;
import com.ibm.wbimonitor.dashboard.jsr168.alert.AlertGridDataBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wps.pb.property.Property;
import com.ibm.wps.pb.property.PropertyFactory;
import com.ibm.wps.pb.property.PropertyValue;
import com.ibm.wps.pb.service.PropertyBrokerService;
import com.ibm.wps.pb.service.PropertyBrokerServiceException;
import com.ibm.wps.portlet.event.EventPhaseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletConfig;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.PortletSettings;
import org.apache.jetspeed.portlet.UnavailableException;
import org.apache.jetspeed.portlet.event.ActionEvent;
import org.apache.jetspeed.portlet.service.PortletServiceNotFoundException;
import org.apache.jetspeed.portlet.service.PortletServiceUnavailableException;

public class AlertPortlet extends BasePortlet implements AlertConstants, EventPhaseListener {

    /**
     * Bound to the alert_message resource bundle, so message keys passed to logp such as
     * "exception.occurred" are looked up in that bundle.
     */
    private static Logger logger = Logger.getLogger(
        AlertPortlet.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.alert_message");
    public final static String COPYRIGHT = "Licensed Material - Property of Example Vendor "
        + "5724-M24 (c) Copyright Example Vendor 2005. "
        + "All rights reserved.  US Government "
        + "Users Restricted Rights - Use, duplication "
        + "or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Property broker service looked up in initConcrete; changeProperty checks it for null before
     * use.
     */
    PropertyBrokerService pbService;
    /**
     * Config handed to init, kept alongside the one the base class holds after super.init.
     */
    PortletConfig portletConfig;

    /**
     * Runs base class initialization first and then caches the config; it adds no other setup.
     */
    public void init(PortletConfig config) throws UnavailableException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "init(PortletConfig portletConfig = " + config + ")", "Method Started");
        super.init(config);
        portletConfig = config;
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "init(PortletConfig portletConfig = " + config + ")", "Method Ended");

    }

    /**
     * Initialize concrete portlet This method is called during portlet initialization. This can be used to do
     * additional portlet initialization.
     * 
     * @throws UnavailableException
     */
    public void initConcrete(PortletSettings settings) throws UnavailableException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "initConcrete(PortletSettings settings = " + settings + ")", "Method Started");

        try {
            // The broker is fetched from the portlet context. Both lookup failures are logged and
            // rethrown as UnavailableException carrying the original localized message, so
            // concrete initialization fails instead of leaving pbService unset.
            pbService = (PropertyBrokerService)getPortletConfig().getContext().getService(PropertyBrokerService.class);
        } catch (PortletServiceUnavailableException ex) {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(),
                    "initConcrete(PortletSettings settings = " + settings + ")", "exception.occurred", ex);
            throw new UnavailableException(ex.getLocalizedMessage());
        } catch (PortletServiceNotFoundException ex) {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(),
                    "initConcrete(PortletSettings settings = " + settings + ")", "exception.occurred", ex);
            throw new UnavailableException(ex.getLocalizedMessage());
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "initConcrete(PortletSettings settings = " + settings + ")", "Method Ended");

    }

    /**
     * Invoked to process incoming help mode portlet requests only if destroy has not been called. Help mode requests are
     * intended to render the portlet's help interface.
     * 
     * @param request PortletRequest sent from client
     * @param response PortletResponse to complete
     * @throws PortletException
     * @throws IOException
     */
    public void doHelp(PortletRequest request, PortletResponse response) throws PortletException, IOException {
        // Help mode always renders one fixed page and keeps no state.
        String forwardTo = "/help/alert_help.jsp";
        forward(forwardTo, request, response);
    }

    /**
     * Invoked to process incoming view mode portlet requests only if destroy has not been called. View mode requests are
     * intended to render the portlet's view interface.
     * 
     * @param request Portlet request sent from client
     * @param response Portlet response to complete
     * @throws PortletException
     * @throws IOException
     */
    public void doView(PortletRequest request, PortletResponse response) throws PortletException, IOException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")",
                "Method Started");

        // Destination left in the session by handleViewActions during the action phase; it is null
        // on the first render and after goPreviousMode clears it.
        String forwardTo = (String)request.getSession().getAttribute("alertViewDestinationJsp");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, getClass().getName(), "doView()",
                "String destination = " + forwardTo);

        // If there wasn't an error from the handler, then continue
        // loading the view configuration
        if (!"/util/error.jsp".equals(forwardTo)) {
            // Only a non-error destination reloads the view bean; an error destination is
            // forwarded as is.
            try {
                initAlertsPage(request);
                // Default list page used when no action picked a destination. It is set only after
                // initAlertsPage succeeds, so a load failure goes to the error page instead.
                if (forwardTo == null)
                    forwardTo = "/alert/alert_view.jsp";
            } catch (Exception e) {
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, getClass().getName(),
                        "doView(PortletRequest request = " + request + ", PortletResponse response = " + response
                            + ")", "exception.occurred", e);

                // A DashboardException is passed through unchanged; any other exception is wrapped
                // under the key "alert.exception.load.view", so the error page always receives a
                // DashboardException in the "exception" attribute.
                if (e instanceof DashboardException) {
                    request.setAttribute("exception", e);
                    forwardTo = "/util/error.jsp";
                } else {
                    request.setAttribute("exception", new DashboardException(
                            "alert.exception.load.view", e));
                    forwardTo = "/util/error.jsp";
                }
            }
        }

        // Every path, including the error cases, ends in this single forward.
        forward(forwardTo, request, response);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "doView(PortletRequest request = " + request + ", PortletResponse response = " + response + ")",
                "Method Ended");
    }

    /**
     * Method to query portlet preference values and load appropriate variables into view bean
     */
    private void initAlertsPage(PortletRequest request) throws Exception {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "initAlertsPage(PortletRequest request = " + request + ")", "Method Started");

        PortletSession portletSession = null;
        Boolean configured = null;
        AlertConfigBean viewBean = null;

        portletSession = request.getPortletSession();
        // Null means no stored view preferences. The defaults are then used and the page is
        // flagged as not configured, and the session view bean is neither created nor refreshed.
        // The JSP has to rely on IsAlertViewConfigured in that case.
        HashMap alertsPrefs = getViewConfiguration(request);

        if (alertsPrefs == null) {
            alertsPrefs = getDefaultConfiguration();
            configured = Boolean.FALSE;
        } else
            configured = Boolean.TRUE;

        request.setAttribute("IsAlertViewConfigured", configured);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, getClass().getName(), "initAlertsPage()",
                "Boolean configured = " + configured);
        // Unboxes the Boolean set just above, which is never null here.
        if (configured) {
            // The view bean lives in the session across requests: it is built from the preferences
            // on first use, and later calls only push the current preferences into it.
            viewBean = (AlertConfigBean)portletSession.getAttribute("sessionViewBean");
            if (viewBean == null) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, getClass().getName(), "initAlertsPage()",
                        "AlertConfigBean viewBean = " + viewBean + ", Boolean configured = " + configured);
                viewBean = new AlertConfigBean(alertsPrefs);
                portletSession.setAttribute("sessionViewBean", viewBean);
            } else {
                viewBean.setSettings(alertsPrefs);
                Boolean updateFlag = Boolean.TRUE;
            }
            // A new data bean is attached on every call, bound to the current user's ID, so the
            // grid reflects the alerts as they are now, including deletes and read-state changes
            // made earlier in the same action.
            viewBean.setDataBean(new AlertGridDataBean(getAlertsHandler(request), request.getUser().getUserID()));
            viewBean.setLocale(request.getLocale());
            viewBean.setMode(request.getMode());
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "initAlertsPage(PortletRequest request = " + request + ")", "Method Ended");
    }

    /**
     * Dispatches on the action string. Most branches change alert state through a fresh data bean
     * and then rerun initAlertsPage so the session view bean matches. An unrecognised action
     * leaves destination null, which doView treats like a first render and sends to the list page.
     * Any exception becomes an error destination instead of propagating.
     */
    public void handleViewActions(ActionEvent event) throws PortletException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "handleViewActions(ActionEvent event = " + event + ")", "Method Started");

        String destination = null;
        String actionString = event.getActionString();
        PortletRequest request = event.getRequest();
        PortletSession portletSession = request.getPortletSession();

        try {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, getClass().getName(), "handleViewActions()",
                    "String actionString = " + actionString);

            // Returns from an alert's detail page to the refreshed list.
            if (actionString.equals("AlertViewPortletBack")) {
                destination = "/alert/alert_view.jsp";
                initAlertsPage(request);
            } else if (actionString.equals("showBody")) {
                // A missing or non-numeric alertId makes Long.parseLong throw
                // NumberFormatException, which the catch below turns into the error page.
                String alertId = request.getParameter("alertId");
                AlertGridDataBean dataBean = new AlertGridDataBean(getAlertsHandler(request), request.getUser().getUserID());
                long alertI = Long.parseLong(alertId);
                com.ibm.wbimonitor.dashboard.jsr168.alert.Alert alertDetails = dataBean.getAlertDetails(alertI);
                // Opening an alert marks it read; markReadAlerts takes an array, so the single ID
                // is wrapped in a one-element array.
                long[] idList = new long[1];
                idList[0] = alertI;

                dataBean.markReadAlerts(idList);
                // Details go into the session rather than the request so the body JSP can read
                // them on the render that follows this action.
                portletSession.setAttribute("alertDetails", alertDetails);
                destination = "/alert/alert_body.jsp";
            } else if (actionString.equals("AlertViewPortletDelete")) {
                String ids = request.getParameter("alertshiddeninput");
                // The hidden input carries the selected IDs joined by "#". For example "12#15#20"
                // is split and converted to {12, 15, 20} before the delete.
                String[] idSplit = DashboardUtil.splitString(ids, "#");
                AlertGridDataBean dataBean = new AlertGridDataBean(getAlertsHandler(request), request.getUser().getUserID());

                // Convert the String[] to a long[]
                long[] deletedAlerts = convertToLongArray(idSplit);
                dataBean.deleteAlerts(deletedAlerts);
                destination = "/alert/alert_view.jsp";
                initAlertsPage(request);
            } else if (actionString.equals("AlertViewPortletMarkRead")) {
                // Same ID format as the delete branch; the whole batch is marked read in one call.
                String ids = request.getParameter("alertshiddeninput");
                String[] idSplit = DashboardUtil.splitString(ids, "#");
                AlertGridDataBean dataBean = new AlertGridDataBean(getAlertsHandler(request), request.getUser().getUserID());
                dataBean.markReadAlerts(convertToLongArray(idSplit));
                destination = "/alert/alert_view.jsp";

                // Fetch the alerts from the handler
                initAlertsPage(request);
            } else if (actionString.equals("AlertViewPortletMarkUnRead")) {
                // Same ID format as the delete branch; the whole batch is marked unread in one
                // call.
                String ids = request.getParameter("alertshiddeninput");
                String[] idSplit = DashboardUtil.splitString(ids, "#");
                AlertGridDataBean dataBean = new AlertGridDataBean(getAlertsHandler(request), request.getUser().getUserID());
                dataBean.markUnreadAlerts(convertToLongArray(idSplit));
                destination = "/alert/alert_view.jsp";

                // Fetch the alerts from the handler
                initAlertsPage(request);
            } else if (actionString.equals("c2aAction")) {
                // Click-to-action values posted by the grid. propValue becomes the definition
                // value and mcIdValue the ID value published by changeProperty.
                String propValue = request.getParameter("c2aValueParameter");
                String propName = request.getParameter("c2aPropNameParameter");
                String mcIdValue = request.getParameter("c2aIDValueParameter");
                // changeProperty logs its own failures, so a broker error still ends on the
                // refreshed list page.
                changeProperty(request, propName, propValue, mcIdValue);
                destination = "/alert/alert_view.jsp";
                initAlertsPage(request);
            }

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, getClass().getName(), "handleViewActions()",
                    "String destination = " + destination);

        } catch (Exception e) {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(),
                    "handleViewActions(ActionEvent event = " + event + ")", "exception.occurred", e);
            if (e instanceof DashboardException) {
                request.setAttribute("exception", e);
                destination = "/util/error.jsp";
            } else {
                request.setAttribute("exception", new DashboardException(
                        "alert.exception.actions.view", e));
                destination = "/util/error.jsp";
            }

        }
        // Read back by doView on the next render; with a null destination doView falls back to its
        // default page.
        portletSession.setAttribute("alertViewDestinationJsp", destination);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "handleViewActions(ActionEvent event = " + event + ")", "Method Ended");
    }

    /**
     * Converts element by element. ["12", "15"] becomes {12, 15}. An empty or non-numeric element
     * throws NumberFormatException, which stops the whole batch before the data bean is called.
     */
    private long[] convertToLongArray(String[] stringArray) {
        long[] longArray = new long[stringArray.length];
        for (int i = 0; i < stringArray.length; i++) {
            longArray[i] = Long.parseLong(stringArray[i]);
        }
        return longArray;
    }

    // The portlet settings attribute names
    public String[] getPortletSettingsAttributes() {
        String attribs[] = { "ReadColor",
            "UnReadColor",
            "RefreshRate",
            "RowsToDisplay",
            "Theme",
            "DisplayCBE",
            "DisplayText" };

        return attribs;
    }

    // The portlet data attribute names
    protected String[] getPortletDataAttributes() {
        // Identical to getPortletSettingsAttributes; a key added to one list has to be added to
        // the other for both modes to use it.
        String attribs[] = { "ReadColor",
            "UnReadColor",
            "RefreshRate",
            "RowsToDisplay",
            "Theme",
            "DisplayCBE",
            "DisplayText" };

        return attribs;
    }

    // The dashboard data properties, in the data element.
    protected HashMap getDefaultConfiguration() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getDefaultConfiguration()",
                "Method Started");

        // A new map is built on every call, so a caller can change it without affecting other
        // callers.
        HashMap attributes = new HashMap();

        attributes.put("ReadColor", "#000000");
        attributes.put("UnReadColor", "#FF0000");
        // Stored as strings; "60" and "10" match the fallback values that handleStep0Preview
        // starts from before parsing user input.
        attributes.put("RefreshRate", "60");
        attributes.put("RowsToDisplay", "10");
        attributes.put("DisplayCBE", "true");
        attributes.put("DisplayText", "true");
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getDefaultConfiguration()",
                "Method Ended - return value = " + attributes);

        return attributes;

    }

    /**
     * Configure-mode render. It works like doView, but the session bean here is sessionConfigBean
     * and the stored settings come from getPortletSettings; the destination comes from
     * handleConfigActions.
     */
    public void doConfigure(PortletRequest request, PortletResponse response) throws PortletException, IOException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "doConfigure(PortletRequest request = " + request + ", PortletResponse response = " + response + ")",
                "Method Started");

        PortletSession portletSession = request.getPortletSession();
        HashMap dashboardPrefs = null;

        // The destination jsp is stored in the session by the config action handler,
        // so it is null on the first pass through doConfigure().
        String forwardTo = (String)portletSession.getAttribute("alertConfigDestinationJsp");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, getClass().getName(), "doConfigure()",
                "String destination = " + forwardTo);

        if (!"/util/error.jsp".equals(forwardTo)) {
            try {

                // Null stored settings fall back to the defaults, so the bean always has a full
                // set of values.
                dashboardPrefs = getPortletSettings(request.getPortletSettings());
                if (dashboardPrefs == null)
                    dashboardPrefs = getDefaultConfiguration();
                AlertConfigBean configBean = (AlertConfigBean)portletSession.getAttribute("sessionConfigBean");
                // The first render builds the bean. On later renders the stored settings replace
                // the bean's values only when the update flag is TRUE: goPreviousMode sets it
                // after save or cancel, and handleStep0Preview clears it so values typed before a
                // preview survive the re-render.
                if (configBean == null) {

                    configBean = new AlertConfigBean(dashboardPrefs);

                    portletSession.setAttribute("sessionConfigBean", configBean);
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, getClass().getName(), "doConfigure()",
                            "AlertConfigBean configBean = " + configBean);
                } else {
                    Boolean update = (Boolean)portletSession.getAttribute("alertSessionUpdateConfigBean");
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, getClass().getName(), "doConfigure()",
                            "Boolean updateBean = " + update);
                    // The null check has to come before unboxing; an unset flag would otherwise
                    // throw NullPointerException.
                    if (update != null && update) {
                        configBean.setSettings(dashboardPrefs);
                    }

                }
                // Both color picker buttons use the same image; encodeURL makes the path usable
                // from the rendered page.
                configBean.setReadButtonImage(response.encodeURL("/images/select_color.gif").toString());
                configBean.setUnreadButtonImage(response.encodeURL("/images/select_color.gif").toString());
                // Rebuilt on every render so the data bean reflects the current user's alerts.
                configBean.setDataBean(new AlertGridDataBean(getAlertsHandler(request), request.getUser().getUserID()));
                configBean.setMode(request.getMode());
                configBean.setLocale(request.getLocale());
                // The config page is the default only when no action chose a destination.
                if (forwardTo == null)
                    forwardTo = "/alert/alert_config.jsp";
            } catch (Throwable e) {
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, getClass().getName(),
                        "doConfigure(PortletRequest request = " + request + ", PortletResponse response = "
                            + response + ")", "exception.occurred", e);
                if (e instanceof DashboardException) {
                    request.setAttribute("exception", e);
                    forwardTo = "/util/error.jsp";
                } else {
                    request.setAttribute("exception", new DashboardException(
                            "alert.exception.load.config", e));
                    forwardTo = "/util/error.jsp";
                }
            }
        }
        forward(forwardTo, request, response);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "doConfigure(PortletRequest request = " + request + ", PortletResponse response = " + response + ")",
                "Method Ended");

    }

    /**
     * Edit-mode render, parallel to doConfigure. It uses getEditConfiguration, sessionEditBean and
     * the destination key alertEditDestinatoinJsp, which is written by handleEditActions.
     */
    public void doEdit(PortletRequest request, PortletResponse response) throws PortletException, IOException {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "doEdit(PortletRequest request = " + request + ", PortletResponse response = " + response + ")",
                "Method Started");

        PortletSession portletSession = request.getPortletSession();
        HashMap dashboardPrefs = null;

        // The destination jsp is stored in the session by the edit action handler,
        // so it is null on the first pass through doEdit().
        String forwardTo = (String)portletSession.getAttribute("alertEditDestinatoinJsp");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, getClass().getName(), "doEdit()",
                "String destination = " + forwardTo);

        if (!"/util/error.jsp".equals(forwardTo)) {
            try {
                dashboardPrefs = getEditConfiguration(request);
                if (dashboardPrefs == null)
                    dashboardPrefs = getDefaultConfiguration();
                AlertConfigBean configBean = (AlertConfigBean)portletSession.getAttribute("sessionEditBean");
                if (configBean == null) {
                    configBean = new AlertConfigBean(dashboardPrefs);
                    portletSession.setAttribute("sessionEditBean", configBean);
                } else {
                    // Same update flag as configure mode, so a save or cancel in either mode marks
                    // both beans for reload on their next render.
                    Boolean update = (Boolean)portletSession.getAttribute("alertSessionUpdateConfigBean");
                    if (update != null && update)
                        configBean.setSettings(dashboardPrefs);
                }
                configBean.setReadButtonImage(response.encodeURL("/images/select_color.gif").toString());
                configBean.setUnreadButtonImage(response.encodeURL("/images/select_color.gif").toString());
                configBean.setDataBean(new AlertGridDataBean(getAlertsHandler(request), request.getUser().getUserID()));
                configBean.setMode(request.getMode());
                configBean.setLocale(request.getLocale());
                // The attribute is read again here; it is the same key forwardTo was loaded from
                // above, so the config page is chosen only when no action has set a destination.
                if (portletSession.getAttribute("alertEditDestinatoinJsp") == null) {
                    // No destination chosen yet, so start at the config page.
                    forwardTo = "/alert/alert_config.jsp";
                }
            } catch (Throwable e) {
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, getClass().getName(),
                        "doEdit(PortletRequest request = " + request + ", PortletResponse response = " + response
                            + ")", "exception.occurred", e);
                if (e instanceof DashboardException) {
                    request.setAttribute("exception", e);
                    forwardTo = "/util/error.jsp";
                } else {
                    request.setAttribute("exception", new DashboardException("alert.exception.load.edit",
                            e));
                    forwardTo = "/util/error.jsp";
                }
            }
        }
        forward(forwardTo, request, response);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "doEdit(PortletRequest request = " + request + ", PortletResponse response = " + response + ")",
                "Method Ended");
    }

    /**
     * Edit-mode actions. Preview validates the form, and back returns to the form. Save stores the
     * bean's values through savePortletData, while configure mode uses savePortletSettings. Cancel
     * restores the stored values. Save and cancel both leave destination null and switch mode
     * through goPreviousMode.
     */
    public void handleEditActions(ActionEvent event) throws PortletException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "handleEditActions(ActionEvent event = " + event + ")", "Method Started");

        String destination = null;
        String actionString = event.getActionString();
        PortletRequest request = event.getRequest();
        PortletSession portletSession = request.getPortletSession();
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, getClass().getName(), "handleEditActions()",
                "String actionString = " + actionString);
        try {
            // Read before the dispatch but used only by the save branch.
            AlertConfigBean configBean = (AlertConfigBean)portletSession.getAttribute("sessionEditBean");
            // if preview mode is applied.
            if (actionString.equals("AlertViewPreview")) {
                // Returns the preview page when every field is valid, otherwise the config page
                // with an error message queued on the bean.
                destination = handleStep0Preview(request);
            }
            // if back should be performed. 
            else if (actionString.equals("AlertViewPortletPreviewBack")) {
                destination = "/alert/alert_config.jsp";
            }
            // if the save button is clicked. 
            else if (actionString.equals("AlertViewSave")) {
                savePortletData(request, configBean.getSettingsHashMap());
                // goPreviousMode clears the destination keys; the null destination is still
                // written below, so the next edit render starts at the config page.
                goPreviousMode(request);
            }
            // if the cancel button is clicked. 
            else if (actionString.equals("AlertViewCancel")) {
                // Discards the unsaved changes by reloading the bean from stored values before
                // leaving the mode.
                restoreColorGrid(request);
                goPreviousMode(request);
            }
        } catch (Exception e) {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(),
                    "handleEditActions(ActionEvent event = " + event + ")", "exception.occurred", e);

            if (e instanceof DashboardException) {
                request.setAttribute("exception", e);
                destination = "/util/error.jsp";
            } else {
                request.setAttribute("exception", new DashboardException("alert.exception.actions.edit",
                        e));
                destination = "/util/error.jsp";
            }

        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, getClass().getName(), "handleEditActions()",
                "String destination = " + destination);

        // Written even when it is null, so a stale destination from an earlier action does not
        // survive.
        portletSession.setAttribute("alertEditDestinatoinJsp", destination);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "handleEditActions(ActionEvent event = " + event + ")", "Method Ended");

    }

    /**
     * Configure-mode counterpart of handleEditActions. It uses the same action strings and flow,
     * but reads sessionConfigBean, saves through savePortletSettings and stores its destination
     * under alertConfigDestinationJsp.
     */
    public void handleConfigActions(ActionEvent event) throws PortletException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "handleConfigActions(ActionEvent event = " + event + ")", "Method Started");

        String destination = null;
        String actionString = event.getActionString();
        PortletRequest request = event.getRequest();
        PortletSession portletSession = request.getPortletSession();
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, getClass().getName(), "handleConfigActions()",
                "String actionString = " + actionString);
        try {
            AlertConfigBean configBean = (AlertConfigBean)portletSession.getAttribute("sessionConfigBean");
            // if preview mode is applied.
            if (actionString.equals("AlertViewPreview")) {
                destination = handleStep0Preview(request);
            }
            // if back should be performed. 
            else if (actionString.equals("AlertViewPortletPreviewBack")) {
                destination = "/alert/alert_config.jsp";
            }
            // if the save button is clicked. 
            else if (actionString.equals("AlertViewSave")) {
                savePortletSettings(request, configBean.getSettingsHashMap());
                goPreviousMode(request);
            }
            // if the cancel button is clicked. 
            else if (actionString.equals("AlertViewCancel")) {
                restoreColorGrid(request);
                goPreviousMode(request);
            }
        } catch (Throwable e) {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(),
                    "handleConfigActions(ActionEvent event = " + event + ")", "exception.occurred", e);

            if (e instanceof DashboardException) {
                request.setAttribute("exception", e);
                destination = "/util/error.jsp";
            } else {
                request.setAttribute("exception", new DashboardException("alert.exception.actions.config",
                        e));
                destination = "/util/error.jsp";
            }

        }

        portletSession.setAttribute("alertConfigDestinationJsp", destination);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, getClass().getName(), "handleConfigActions()",
                "String destination = " + destination);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "handleConfigActions(ActionEvent event = " + event + ")", "Method Ended");

    }

    /**
     * Runs at the start of each event phase, before the action handlers. Registration failures are
     * only logged, so a broker problem does not block the user's action.
     */
    public void beginEventPhase(PortletRequest request) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "beginEventPhase(PortletRequest request = " + request + ")", "Method Started");

        try {
            registerPropertiesIfNecessary(request);
        } catch (Throwable e) {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(),
                    "beginEventPhase(PortletRequest request = " + request + ")", "exception.occurred", e);

        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "beginEventPhase(PortletRequest request = " + request + ")", "Method Ended");

    }

    /**
     * Nothing to do after the event phase.
     */
    public void endEventPhase(PortletRequest request) {
    }

    /**
     * This method loads the submitted values into the config/edit bean and checks whether they are valid.
     * 
     * @return the page to show next
     */
    private String handleStep0Preview(PortletRequest request) throws Exception {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "handleStep0Preview(PortletRequest request = " + request + ")", "Method Started");

        AlertConfigBean configBean;
        String destination = "/alert/alert_preview.jsp";
        ResourceBundle msgBundle = null;
        try {
            msgBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.alert_message",
                    request.getLocale());
            PortletSession portletSession = request.getPortletSession();
            // Cleared so that the next doConfigure or doEdit keeps the values loaded here instead
            // of overwriting them with stored settings.
            portletSession.setAttribute("alertSessionUpdateConfigBean", Boolean.FALSE);
            new AlertGridDataBean(getAlertsHandler(request), request.getUser().getUserID());

            //Load the data into the config/edit bean
            if (request.getMode().equals(Portlet.Mode.CONFIGURE)) {
                configBean = (AlertConfigBean)portletSession.getAttribute("sessionConfigBean");
            } else {
                configBean = (AlertConfigBean)portletSession.getAttribute("sessionEditBean");
            }

            //Load CBE property value.
            String showCbe = request.getParameter("AlertCBECheckBox");
            // A checkbox parameter is sent only when the box is ticked, so presence means TRUE and
            // absence means FALSE.
            if (showCbe != null) {
                configBean.setShowCBE(Boolean.TRUE);
            } else {
                configBean.setShowCBE(Boolean.FALSE);
            }

            //Load the instructional text property value.
            String showInstText = request.getParameter("AlertInstructionalTextCheckBox");
            if (showInstText != null) {
                configBean.setShowInstText(Boolean.TRUE);
            } else {
                configBean.setShowInstText(Boolean.FALSE);
            }
        } catch (Exception e) {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(),
                    "handleStep0Preview(PortletRequest request = " + request + ")", "exception.occurred", e);

            // Setup failures propagate to the action handler, which maps them to the error page.
            throw e;
        }

        //Load the refresh rate property value.
        String editRefreshRate = request.getParameter("refreshEdit");
        int intRefresh = 60;
        // Checks run in a fixed order: refresh rate empty, non-numeric, non-positive, then rows
        // the same way. The first failure queues one message and returns the config page, so later
        // fields are not applied. For example refreshEdit="abc" gives the invalid-refresh message
        // and rows stay unchanged, while "0" gives the negative-refresh message.
        if (editRefreshRate == null || editRefreshRate.length() <= 0) {
            configBean.popupConfigErrorMsg(msgBundle.getString("alert.msg.box.config.title"),
                    msgBundle.getString("alert.exception.config.empty.refresh"));
            return "/alert/alert_config.jsp";
        }

        try {
            intRefresh = Integer.parseInt(editRefreshRate);
        } catch (NumberFormatException e) {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(),
                    "handleStep0Preview(PortletRequest request = " + request + ")", "exception.occurred", e);

            configBean.popupConfigErrorMsg(msgBundle.getString("alert.msg.box.config.title"),
                    msgBundle.getString("alert.exception.config.invalid.refresh"));
            return "/alert/alert_config.jsp";
        }

        //The refresh rate property value is zero or a negative value.
        if (intRefresh <= 0) {
            configBean.popupConfigErrorMsg(msgBundle.getString("alert.msg.box.config.title"),
                    msgBundle.getString("alert.exception.config.negative.refresh"));
            return "/alert/alert_config.jsp";
        }

        // Applied only after all three refresh checks pass; "30" sets a refresh rate of 30.
        configBean.setRefreshRate(intRefresh);

        //Load the Number of Rows per Page property value.
        String rowsPerPageEdit = request.getParameter("rowsPerPageEdit");
        // Reached only with a valid refresh rate, which is already stored on the bean even if the
        // rows check fails.
        if (rowsPerPageEdit == null || rowsPerPageEdit.length() <= 0) {
            configBean.popupConfigErrorMsg(msgBundle.getString("alert.msg.box.config.title"),
                    msgBundle.getString("alert.exception.config.empty.rows"));
            return "/alert/alert_config.jsp";
        }

        int noRows = 10;
        try {
            noRows = Integer.parseInt(rowsPerPageEdit);
        } catch (NumberFormatException e) {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(),
                    "handleStep0Preview(PortletRequest request = " + request + ")", "exception.occurred", e);

            configBean.popupConfigErrorMsg(msgBundle.getString("alert.msg.box.config.title"),
                    msgBundle.getString("alert.exception.config.invalid.rows"));
            return "/alert/alert_config.jsp";
        }

        //The Number of Rows per Page property value is zero or a negative value.
        if (noRows <= 0) {
            configBean.popupConfigErrorMsg(msgBundle.getString("alert.msg.box.config.title"),
                    msgBundle.getString("alert.exception.config.negative.rows"));
            return "/alert/alert_config.jsp";
        }

        // Applied only after the empty, numeric and positive checks on rows pass.
        configBean.setNoRows(noRows);

        //Load the read color value.
        try {
            // A color failure does not return early: it switches the destination to the config
            // page and carries on, so the unread color is still tried. Bad read and unread colors
            // each queue their own message.
            configBean.setReadColor(request.getParameter("readColorEdit"));
        } catch (NumberFormatException e) {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(),
                    "handleStep0Preview(PortletRequest request = " + request + ")", "exception.occurred", e);

            configBean.popupConfigErrorMsg(msgBundle.getString("alert.msg.box.config.title"),
                    msgBundle.getString("alert.exception.config.invalid.read"));
            destination = "/alert/alert_config.jsp";
        }

        //Load the unread color value.
        try {
            configBean.setUnreadColor(request.getParameter("unreadColorEdit"));
        } catch (NumberFormatException e) {
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(),
                    "handleStep0Preview(PortletRequest request = " + request + ")", "exception.occurred", e);

            configBean.popupConfigErrorMsg(msgBundle.getString("alert.msg.box.config.title"),
                    msgBundle.getString("alert.exception.config.invalid.unread"));
            destination = "/alert/alert_config.jsp";
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "handleStep0Preview(PortletRequest request = " + request + ")",
                "Method Ended - return value = " + destination);

        return destination;

    }

    /**
     * Method to restore the color information back to what was in the portlet preferences before
     * editing. Called when user presses Cancel on the edit tab. This method not only restore the
     * color grid saved in the edit bean to the portlet preferences value but also restore all other
     * configuration parameters such as refresh rate, number of rows per page and properties to
     * display.
     */
    private void restoreColorGrid(PortletRequest request) throws DashboardException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "restoreColorGrid(PortletRequest request = " + request + ")", "Method Started");

        PortletSession portletSession = request.getPortletSession();
        AlertConfigBean configBean = null;
        HashMap dashboardPrefs = null;
        // The mode decides both which session bean is reset and where the saved values come from:
        // portlet settings for configure, edit configuration otherwise.
        if (request.getMode().equals(Portlet.Mode.CONFIGURE)) {
            configBean = (AlertConfigBean)portletSession.getAttribute("sessionConfigBean");
            dashboardPrefs = getPortletSettings(request.getPortletSettings());

        } else {
            configBean = (AlertConfigBean)portletSession.getAttribute("sessionEditBean");
            dashboardPrefs = getEditConfiguration(request);

        }

        // With nothing stored, cancel resets the bean to the defaults.
        if (dashboardPrefs == null)
            dashboardPrefs = getDefaultConfiguration();

        //Clean up the configuration grid in the dashboard bean.
        configBean.refreshColorsGrid();
        // Runs after the color grid is cleared and before refreshConfigParams, which is the order
        // these three bean calls take here.
        configBean.setSettings(dashboardPrefs);
        configBean.refreshConfigParams();

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "restoreColorGrid(PortletRequest request = " + request + ")", "Method Ended");
    }

   
    /**
     * This method navigates back to the previous mode as well as cleaning up session variables.
     * 
     * @param request the current portlet request
     */
    private void goPreviousMode(PortletRequest request) throws PortletException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "goPreviousMode(PortletRequest request = " + request + ")", "Method Started");

        // All three destination keys are cleared, so the next render in any mode starts at its
        // default page.
        request.getSession().removeAttribute("alertConfigDestinationJsp");
        request.getSession().removeAttribute("alertEditDestinatoinJsp");
        request.getSession().removeAttribute("alertViewDestinationJsp");
        // Tells the next doConfigure or doEdit to reload its existing bean from the stored
        // settings.
        request.getSession().setAttribute("alertSessionUpdateConfigBean", Boolean.TRUE);

        // The switch out of the current mode is requested through the mode modifier; the callers
        // leave their destination null.
        request.setModeModifier(Portlet.ModeModifier.REQUESTED);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "goPreviousMode(PortletRequest request = " + request + ")", "Method Ended");
    }

    private void registerPropertiesIfNecessary(PortletRequest request) throws PropertyBrokerServiceException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "registerPropertiesIfNecessary(PortletRequest request = " + request + ")", "Method Started");

        PortletSettings settings = request.getPortletSettings();
        // Anything already registered for these settings means registration is skipped, so
        // repeated event phases register the property only once.
        Property[] pbProps = pbService.getProperties(request, settings);

        if (pbProps == null || pbProps.length == 0) {
            getPortletConfig().getContext();

            // Exactly one output property is described: its name, type "MCInfo", class name
            // "HashMap" and namespace, all set before the array is handed to registerProperties.
            pbProps = new Property[1];
            Property p = null;

            p = PropertyFactory.createProperty(settings);
            p.setName("Instance Information - OUT");
            p.setDirection(42);
            p.setType("MCInfo");
            p.setClassname("HashMap");
            p.setNamespace("com.ibm.wbimonitor.dashboard.client");
            pbProps[0] = p;
            pbService.registerProperties(request, settings, pbProps);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "registerPropertiesIfNecessary(PortletRequest request = " + request + ")", "Method Ended");
    }

    /**
     * Publishes a map with two entries through the broker for every registered property whose name
     * equals propName. MonitoringContextDefinitionKey holds mcDefValue and MonitoringContextIdKey
     * holds mcIDValue. If no name matches, nothing is sent. Every failure is logged and never
     * thrown to the action handler.
     */
    private void changeProperty(PortletRequest request, String propName, String mcDefValue, String mcIDValue) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "changeProperty(PortletRequest request = " + request + ", String propName = " +
                    propName + ", String mcDefValue = " + mcDefValue + ", String mcID = " +
                    mcIDValue + ")", "Method Started");

        PortletSettings settings = request.getPortletSettings();
        if (pbService != null) {
            try {
                Property[] props = pbService.getProperties(request, settings);
                ArrayList<PropertyValue> pValues = new ArrayList<PropertyValue>();
                for (int i = 0; i < props.length; i++) {
                    // Each property gets its own one-element array, filled only when the names
                    // match.
                    PropertyValue[] pPropValue = new PropertyValue[1];
                    if (props[i].getName().equals(propName)) {
                        HashMap<Object, Object> changedProperties = new HashMap<Object, Object>();
                        changedProperties.put("MonitoringContextDefinitionKey", mcDefValue);
                        changedProperties.put("MonitoringContextIdKey", mcIDValue);

                        pPropValue[0] = PropertyFactory.createPropertyValue(props[i], changedProperties);
                        // Sent once per matching property inside the loop, not batched after it.
                        pbService.changedProperties(request, getPortletConfig(), pPropValue);
                    }
                }
            } catch (Exception e) {
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, getClass().getName(),
                        "changeProperty(PortletRequest request = " + request + ", String propName = " +
                            propName + ", String mcDefValue = " + mcDefValue + ", String mcIDValue = " +
                            mcIDValue + ")", "exception.occurred", e);
            }
        } else {
            // Reached when initConcrete did not set the service; the change is logged and dropped.
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, getClass().getName(),
                    "changeProperty(propName = " + propName + ", " + "mcDefValue = " + mcDefValue +
                        ", mcIDValue = " + mcIDValue + ")", "pbService is null.");
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(),
                "changeProperty(PortletRequest request = " + request + ", String propName = " +
                    propName + ", String mcDefValue = " + mcDefValue + ", String mcIDValue = " +
                    mcIDValue + ")", "Method Ended");
    }

    /**
     * Same bundle name as the logger and the messages used in handleStep0Preview, so all of them
     * resolve keys from one bundle.
     */
    public String getMessageBundleBaseName() {
        return "com.ibm.wbimonitor.dashboard.client.i18n.alert_message";
    }

}
