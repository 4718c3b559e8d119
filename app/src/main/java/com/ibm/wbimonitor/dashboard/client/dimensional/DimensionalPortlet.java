/*
 * Drives a portlet through its view, configure, edit and help modes. Each render method reads the
 * forward target from the request attribute dv_destination, which an action handler may have set.
 * It then builds or refreshes a per-mode bean kept in the portlet session and fills it with
 * settings, repository access, the portlet namespace, localized strings and image URLs before
 * forwarding to a JSP. The action handlers persist settings or data through base-class save calls
 * and set dv_destination to the error page on failure, so the following render skips bean setup.
 * Each render also records the current and previous window state and destination in the session.
 */
package com.ibm.wbimonitor.dashboard.client.dimensional;

import com.ibm.wbimonitor.dashboard.client.BasePortlet;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.repository.beans.SubjectAreaId;
import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.PortletWindow;
import org.apache.jetspeed.portlet.event.ActionEvent;

/**
 * Portlet that shows a dimensional view of a subject area and offers
 * view, configure, edit and help modes.
 */
public class DimensionalPortlet extends BasePortlet implements DimensionalConstants {

    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. " +
            "All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
            "GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The logger is bound to the dimensional message bundle, so log message arguments such as
     * "exception.occurred" and "info.forwardJSP" are keys into that bundle, not literal text.
     */
    private static Logger logger = Logger.getLogger(
            DimensionalPortlet.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message" );

    /**
     * Renders the view mode of this portlet.
     *
     * @param req The request object.
     * @param res The response object.
     *
     * @throws PortletException a portlet-specific exception for portlet errors that occurred
     * @throws IOException Signals that an I/O exception of some sort has occurred.
     */
    public void doView(PortletRequest req, PortletResponse res)
            throws PortletException, IOException {

        // Every trace call in this class is guarded by isLoggable, so the request and response
        // strings are only concatenated when that level is enabled.
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, this.getClass().getName(), "doView(PortletRequest request = " +
                    req + ", PortletResponse response = " + res + ")", "Method Started");
        PortletSession portletSession = req.getPortletSession();
        String destination = null;

        // An action handler that failed stores "/util/error.jsp" here, and one that succeeded
        // stores null; a null falls back to the default view page on the next line.
        destination = (String) req.getAttribute( "dv_destination" );

        if (destination == null)
            destination = "/dimensional/dv_view.jsp";

        // When the action phase already failed, its exception attribute is in place, so bean setup
        // is skipped and the error page is forwarded directly.
        if ( !destination.equals( "/util/error.jsp" ) ) {

            try {
                // The view bean lives in the portlet session and is reused across renders of the
                // same session; it is null only on the first view render.
                DimensionalViewBean dimensionalViewBean = (DimensionalViewBean) portletSession.getAttribute( "DimensionalViewBean" );
                // A null result means no view configuration is stored yet; the else branch then
                // supplies defaults and marks the portlet unconfigured.
                HashMap portletSettings = getViewConfiguration( req );
                boolean subjectAreaExist = false;
                RepositoryHandler repositoryHandler = null;

                // IsConfigured takes one of three values: "True" when the stored SubjectAreaKey
                // names a subject area the repository still has, "Reconfigure" when settings exist
                // but the key is absent or no longer resolves, and "False" when there are no
                // settings at all.
                if ( portletSettings != null ) {
                    repositoryHandler = this.getRepositoryHandler( req );

                    String saKey = null;
                    if ( portletSettings != null && portletSettings.containsKey( "SubjectAreaKey" ) ) {
                        saKey = (String) portletSettings.get( "SubjectAreaKey" );
                        // subjectAreaExist can throw DashboardException when the repository lookup
                        // fails; that reaches the catch below and sends the user to the error
                        // page.
                        subjectAreaExist = subjectAreaExist( saKey, repositoryHandler );
                    }

                    if ( subjectAreaExist ) {
                        req.setAttribute( "IsConfigured", "True" );
                    } else {
                        req.setAttribute( "IsConfigured", "Reconfigure" );
                    }

                } else {
                    // The defaults hold empty strings for every key except ShowInfoTextKey, so the
                    // JSP sees a complete map even before configuration.
                    portletSettings = getDefaultConfiguration( req );
                    req.setAttribute( "IsConfigured", "False" );
                }

                // On the first render the bean is created from the settings and stored in the
                // session; later renders replace its settings so it always reflects what is stored
                // now.
                if ( dimensionalViewBean == null ) {
                    dimensionalViewBean = new DimensionalViewBean( portletSettings );
                    portletSession.setAttribute( "DimensionalViewBean", dimensionalViewBean );
                } else {
                    dimensionalViewBean.setSettings( portletSettings );
                }

                // Only a confirmed subject area gets a repository handler. In the "False" branch
                // no handler was fetched, and in "Reconfigure" one was fetched only for the check.
                // The attribute is set on every path above, so equals is never called on null
                // here.
                if ( req.getAttribute( "IsConfigured" ).equals( "True" ) )
                    dimensionalViewBean.setRepositoryHandler( repositoryHandler );

                // encodeNamespace on an empty string yields the portlet's namespace prefix, which
                // the page can use to keep its element names and scripts distinct from other
                // portlets on the same page.
                dimensionalViewBean.setPortletCode( res.encodeNamespace( "" ) );

                // Each resource key the bean asks for is looked up in the resource bundle for the
                // request locale. getString throws MissingResourceException for an absent key,
                // which the catch below wraps and turns into the error page.
                String[] nlsKeys = dimensionalViewBean.getResourceKeys();
                HashMap nlsHashMap = new HashMap();
                String value = null;

                for ( int i = 0; i < nlsKeys.length; i++ ) {
                    value = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_resource",
                            req.getLocale() ).getString( nlsKeys[i] );
                    nlsHashMap.put( nlsKeys[i], value );
                }

                dimensionalViewBean.setResourceMap( nlsHashMap );

                // Message keys come from the same bundle the logger uses, again resolved for the
                // request locale.
                String[] messageKeys = dimensionalViewBean.getMessageKeys();
                HashMap messageHashMap = new HashMap();
                value = null;

                for ( int i = 0; i < messageKeys.length; i++ ) {
                    value = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message",
                            req.getLocale() ).getString( messageKeys[i] );
                    messageHashMap.put( messageKeys[i], value );
                }

                dimensionalViewBean.setMessageMap( messageHashMap );

                // encodeURL turns the image path into a URL the rendered page can reference.
                dimensionalViewBean.setSortableImageUri( res.encodeURL( "/images/clm_sorted.gif" ) );

            } catch ( Throwable t ) {
                if ( logger.isLoggable( WsLevel.SEVERE ) )
                    logger.logp(WsLevel.SEVERE, this.getClass().getName(), "doView(PortletRequest request = " + req +
                            ", PortletResponse response = " + res + ")", "exception.occurred", t);

                if ( t instanceof DashboardException ) {
                    req.setAttribute( "exception", t );
                    destination = "/util/error.jsp";
                } else {
                    DashboardException de = new DashboardException( "exception.view.doView", t );
                    req.setAttribute( "exception", de );
                    destination = "/util/error.jsp";
                }
            }
        }

        // The single-element array carries the destination as the parameter of the
        // "info.forwardJSP" message.
        String[] msgVar = new String[1];
        msgVar[0] = destination;

        if (logger.isLoggable( WsLevel.INFO ))
            logger.logp( WsLevel.INFO, this.getClass().getName(), "doView()", "info.forwardJSP", msgVar );

        // The old dv_state and dv_destination are copied to their "previous" attributes before
        // being overwritten, so this order matters. The session attribute dv_destination is
        // separate from the request attribute of the same name read above.
        portletSession.setAttribute( "dv_previousState", portletSession.getAttribute( "dv_state" ) );
        portletSession.setAttribute( "dv_state", req.getWindow().getWindowState().toString() );
        portletSession.setAttribute( "dv_previousDestination", portletSession.getAttribute( "dv_destination" ) );
        portletSession.setAttribute( "dv_destination", destination );
        // The forward happens after the session bookkeeping, so the page being rendered can
        // already see its own state and destination in the session.
        forward( destination, req, res );

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, this.getClass().getName(), "doView(PortletRequest request = " + req +
                    ", PortletResponse response = " + res + ")", "Method Ended");

    }

    /**
     * Call this method to initiate the configuration mode.
     *
     * @param req the request object
     * @param res the response object
     * @exception PortletException
     * @exception IOException
     */
    public void doConfigure( PortletRequest req, PortletResponse res )
            throws PortletException, IOException {

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, this.getClass().getName(), "doConfigure(PortletRequest request = " + req +
                    ", PortletResponse response = " + res + ")", "Method Started");
        PortletSession portletSession = req.getPortletSession();
        String destination = null;

        // This uses the same convention as doView: an error page set by a failed configure action
        // skips setup, and null falls back to the configuration page.
        destination = (String) req.getAttribute( "dv_destination" );

        if (destination == null)
            destination = "/dimensional/dv_config.jsp";

        if ( !destination.equals( "/util/error.jsp" ) ) {

            try {
                // The configure bean is kept in the session separately from the view and edit
                // beans, so each mode keeps its own settings and state.
                DimensionalConfigBean dimensionalConfigBean = (DimensionalConfigBean) portletSession.getAttribute( "DimensionalConfigBean" );

                if ( dimensionalConfigBean == null ) {

                    // Stored portlet settings are converted to a map; on first creation a null
                    // result falls back to the defaults.
                    HashMap portletSettings = getPortletSettings( req.getPortletSettings() );

                    if (portletSettings == null)
                        portletSettings = getDefaultConfiguration( req );

                    dimensionalConfigBean = new DimensionalConfigBean( portletSettings );
                    portletSession.setAttribute( "DimensionalConfigBean", dimensionalConfigBean );

                } else {

                    // An existing bean is refreshed from the stored portlet settings on every
                    // configure render.
                    dimensionalConfigBean.setSettings( getPortletSettings( req.getPortletSettings() ) );

                }

                // The repository handler is attached on every configure render, and the
                // subject-area check below relies on the bean's handler.
                dimensionalConfigBean.setRepositoryHandler( this.getRepositoryHandler( req ) );

                dimensionalConfigBean.setPortletCode( res.encodeNamespace( "" ) );

                // If the stored SubjectAreaKey is empty, absent or no longer known to the
                // repository, the check returns false and the bean is reset to defaults. For
                // example, a key of "" is rejected before any repository call, so a fresh
                // configuration starts from blank settings.
                if ( !subjectAreaExist( (String) dimensionalConfigBean.getSettings().get( "SubjectAreaKey" ), dimensionalConfigBean.getRepositoryHandler() ) ) {
                    dimensionalConfigBean.setSettings( this.getDefaultConfiguration( req ) );
                }

                // The localized resource and message maps are rebuilt on each render, so a change
                // of request locale shows up immediately.
                String[] nlsKeys = dimensionalConfigBean.getResourceKeys();
                HashMap nlsHashMap = new HashMap();
                String value = null;

                for ( int i = 0; i < nlsKeys.length; i++ ) {
                    value = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_resource",
                            req.getLocale() ).getString( nlsKeys[i] );
                    nlsHashMap.put( nlsKeys[i], value );
                }

                dimensionalConfigBean.setResourceMap( nlsHashMap );

                String[] messageKeys = dimensionalConfigBean.getMessageKeys();
                HashMap messageHashMap = new HashMap();

                for ( int i = 0; i < messageKeys.length; i++ ) {
                    value = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message",
                            req.getLocale() ).getString( messageKeys[i] );
                    messageHashMap.put( messageKeys[i], value );
                }

                dimensionalConfigBean.setMessageMap( messageHashMap );

                // The enabled and disabled variants of the up and down arrow images are all
                // supplied, so the page can pick per row which arrow to show.
                dimensionalConfigBean.setDisabledUpImageUri( res.encodeURL( "/images/up_nav_disabled.gif" ) );
                dimensionalConfigBean.setEnabledUpImageUri( res.encodeURL( "/images/up_nav.gif" ) );
                dimensionalConfigBean.setDisabledDownImageUri( res.encodeURL( "/images/down_nav_disabled.gif" ) );
                dimensionalConfigBean.setEnabledDownImageUri( res.encodeURL( "/images/down_nav.gif" ) );

                dimensionalConfigBean.setSortableImageUri( res.encodeURL( "/images/clm_sorted.gif" ) );

                // The bean's preview flag picks the page: the preview JSP when it is set,
                // otherwise the configuration JSP. This overrides whatever default destination was
                // chosen above.
                if ( dimensionalConfigBean.isPreview() ) {
                    destination = "/dimensional/dv_preview.jsp";
                } else {
                    destination = "/dimensional/dv_config.jsp";
                }

            } catch ( Throwable t ) {
                if ( logger.isLoggable( WsLevel.SEVERE ) )
                    logger.logp(WsLevel.SEVERE, this.getClass().getName(), "doConfigure(PortletRequest request = " + req +
                            ", PortletResponse response = " + res + ")", "exception.occurred", t);

                if ( t instanceof DashboardException ) {
                    req.setAttribute( "exception", t );
                    destination = "/util/error.jsp";
                } else {
                    DashboardException de = new DashboardException( "exception.config.doConfigure", t );
                    req.setAttribute( "exception", de );
                    destination = "/util/error.jsp";
                }
            }
        }

        String[] msgVar = new String[1];
        msgVar[0] = destination;

        if (logger.isLoggable( WsLevel.INFO ))
            logger.logp( WsLevel.INFO, this.getClass().getName(), "doConfigure()", "info.forwardJSP", msgVar );

        // The same session bookkeeping as in doView runs here, in the same read-before-write
        // order.
        portletSession.setAttribute( "dv_previousState", portletSession.getAttribute( "dv_state" ) );
        portletSession.setAttribute( "dv_state", req.getWindow().getWindowState().toString() );
        portletSession.setAttribute( "dv_previousDestination", portletSession.getAttribute( "dv_destination" ) );
        portletSession.setAttribute( "dv_destination", destination );
        forward( destination, req, res );

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, this.getClass().getName(), "doConfigure(PortletRequest request = " + req +
                    ", PortletResponse response = " + res + ")", "Method Ended");

    }

    /**
     * Call this method to initiate the edit mode.
     *
     * @param req the request object
     * @param res the response object
     * @exception PortletException
     * @exception IOException
     */
    public void doEdit( PortletRequest req, PortletResponse res )
            throws PortletException, IOException {

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, this.getClass().getName(), "doEdit(PortletRequest request = " + req +
                    ", PortletResponse response = " + res + ")", "Method Started");
        PortletSession portletSession = req.getPortletSession();
        String destination = null;

        // A failed edit save leaves "/util/error.jsp" here; otherwise the edit page is the
        // default.
        destination = (String) req.getAttribute( "dv_destination" );

        if (destination == null)
            destination = "/dimensional/dv_edit.jsp";

        if ( !destination.equals( "/util/error.jsp" ) ) {
            try {

                // The edit bean is kept in the session; both branches below fetch the edit
                // configuration and fall back to defaults when it is null.
                DimensionalEditBean dimensionalEditBean = (DimensionalEditBean) portletSession.getAttribute( "DimensionalEditBean" );

                if ( dimensionalEditBean == null ) {
                    HashMap portletSettings = getEditConfiguration( req );

                    if (portletSettings == null)
                        portletSettings = getDefaultConfiguration( req );

                    // On the first edit render the bean is created and stored in the session;
                    // later renders only replace its settings.
                    dimensionalEditBean = new DimensionalEditBean( portletSettings );
                    portletSession.setAttribute( "DimensionalEditBean", dimensionalEditBean );

                } else {
                    HashMap portletSettings = getEditConfiguration( req );

                    if (portletSettings == null)
                        portletSettings = getDefaultConfiguration( req );

                    dimensionalEditBean.setSettings( portletSettings );
                }

                // A repository handler is always attached, because the subject-area check below
                // depends on it.
                dimensionalEditBean.setRepositoryHandler( this.getRepositoryHandler( req ) );

                dimensionalEditBean.setPortletCode( res.encodeNamespace( "" ) );

                // With default settings this value is the empty string, which leads to the
                // "noRestore" error below.
                String subjectArea = (String) dimensionalEditBean.getSettings().get( "SubjectAreaKey" );

                // Two distinct error cases are set here: an empty SubjectAreaKey gives
                // "exception.edit.noRestore", and a non-empty key the repository does not know
                // gives "exception.noCnfg". Neither is thrown, so the bean setup below still runs
                // before the error page is forwarded.
                if ( subjectArea.length() < 1 ) {
                    DashboardException de = new DashboardException( "exception.edit.noRestore" );
                    req.setAttribute( "exception", de );
                    destination = "/util/error.jsp";
                } else {
                    boolean subjectAreaExist = this.subjectAreaExist( subjectArea, dimensionalEditBean.getRepositoryHandler() );

                    if ( !subjectAreaExist ) {
                        DashboardException de = new DashboardException( "exception.noCnfg" );
                        req.setAttribute( "exception", de );
                        destination = "/util/error.jsp";
                    }
                }

                // The resource and message maps are filled even when an error destination was
                // chosen just above, so the bean stays complete in the session.
                String[] nlsKeys = dimensionalEditBean.getResourceKeys();
                HashMap nlsHashMap = new HashMap();
                String value = null;

                for ( int i = 0; i < nlsKeys.length; i++ ) {
                    value = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_resource",
                            req.getLocale() ).getString( nlsKeys[i] );
                    nlsHashMap.put( nlsKeys[i], value );
                }

                dimensionalEditBean.setResourceMap( nlsHashMap );

                String[] messageKeys = dimensionalEditBean.getMessageKeys();
                HashMap messageHashMap = new HashMap();

                for ( int i = 0; i < messageKeys.length; i++ ) {
                    value = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message",
                            req.getLocale() ).getString( messageKeys[i] );
                    messageHashMap.put( messageKeys[i], value );
                }

                dimensionalEditBean.setMessageMap( messageHashMap );

                dimensionalEditBean.setSortableImageUri( res.encodeURL( "/images/clm_sorted.gif" ) );

            } catch ( Throwable t ) {
                if ( logger.isLoggable( WsLevel.SEVERE ) )
                    logger.logp(WsLevel.SEVERE, this.getClass().getName(), "doEdit(PortletRequest request = " + req +
                            ", PortletResponse response = " + res + ")", "exception.occurred", t);

                if ( t instanceof DashboardException ) {
                    req.setAttribute( "exception", t );
                    destination = "/util/error.jsp";
                } else {
                    DashboardException de = new DashboardException( "exception.edit.doEdit", t );
                    req.setAttribute( "exception", de );
                    destination = "/util/error.jsp";
                }
            }
        }

        String[] msgVar = new String[1];
        msgVar[0] = destination;

        if (logger.isLoggable( WsLevel.INFO ))
            logger.logp( WsLevel.INFO, this.getClass().getName(), "doEdit()", "info.forwardJSP", msgVar );

        // The same session bookkeeping as in the other render methods runs here before forwarding.
        portletSession.setAttribute( "dv_previousState", portletSession.getAttribute( "dv_state" ) );
        portletSession.setAttribute( "dv_state", req.getWindow().getWindowState().toString() );
        portletSession.setAttribute( "dv_previousDestination", portletSession.getAttribute( "dv_destination" ) );
        portletSession.setAttribute( "dv_destination", destination );
        forward( destination, req, res );

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, this.getClass().getName(), "doEdit(PortletRequest request = " + req +
                    ", PortletResponse response = " + res + ")", "Method Ended");
    }

    /**
     * This method handles the ActionEvent that may occur during the edit
     * mode of this portlet.
     *
     * @param event the action event
     * @exception PortletException
     */
    public void handleEditActions( ActionEvent event )
            throws PortletException {

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, this.getClass().getName(), "handleEditActions(ActionEvent event = " + event + ")", "Method Started");
        String destination = null;
        // The request from the event carries the portlet session where doEdit stored the edit
        // bean.
        PortletRequest req = event.getRequest();
        String event_action = event.getActionString();

        String[] msgVar = new String[1];
        msgVar[0] = event_action;

        if (logger.isLoggable( WsLevel.INFO ))
            logger.logp( WsLevel.INFO, this.getClass().getName(), "handleEditActions()", "info.action", msgVar );

        // The edit bean is expected to have been placed in the session by an earlier doEdit render
        // of the same session.
        DimensionalEditBean dimensionalEditBean = (DimensionalEditBean) req.getPortletSession().getAttribute( "DimensionalEditBean" );

        // Saving returns the window to its normal state and stores only two values:
        // ShowInfoTextKey as "True" or "False", and EditTimestampKey as the decimal string of the
        // bean's current timestamp.
        if ( event_action.equals( "DimensionalEditSaveAction" ) ) {
            req.getWindow().setWindowState( PortletWindow.State.NORMAL );

            HashMap customSettings = new HashMap();

            try {
                if ( dimensionalEditBean.showInfoText() ) {
                    customSettings.put( "ShowInfoTextKey", "True" );
                } else {
                    customSettings.put( "ShowInfoTextKey", "False" );
                }

                customSettings.put( "EditTimestampKey", Long.toString( dimensionalEditBean.getCurrentTimestamp() ) );

                // Edit-mode values are saved with savePortletData, while configure mode uses
                // savePortletSettings.
                savePortletData( req, customSettings );

                if (logger.isLoggable( WsLevel.INFO ))
                    logger.logp( WsLevel.INFO, this.getClass().getName(), "handleEditActions()", "info.edit.portletDataSaved" );
            } catch ( Throwable t ) {
                if ( logger.isLoggable( WsLevel.SEVERE ) )
                    logger.logp(WsLevel.SEVERE, this.getClass().getName(), "handleEditActions(ActionEvent event = " + event + ")", "exception.occurred", t);

                if ( t instanceof DashboardException ) {
                    req.setAttribute( "exception", t );
                    destination = "/util/error.jsp";
                } else {
                    DashboardException de = new DashboardException( "exception.edit.handleEditActions", t );
                    req.setAttribute( "exception", de );
                    destination = "/util/error.jsp";
                }
            }

            // On success destination is still null here, so the render falls back to its default
            // page; on failure it holds the error page.
            req.setAttribute( "dv_destination", destination );

        } else if ( event_action.equals( "DimensionalEditCancelAction" ) ) {
            // Cancel discards nothing explicitly and saves nothing; it only returns the window to
            // its normal state.
            req.getWindow().setWindowState( PortletWindow.State.NORMAL );
        } else {
            // Any other action re-applies the current window state, leaving the window as it is.
            req.getWindow().setWindowState( req.getWindow().getWindowState() );
        }


        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, this.getClass().getName(), "handleEditActions(ActionEvent event = " + event + ")", "Method Ended");
    }

    /**
     * This method handles the ActionEvent that may occur during configuration
     * of this portlet.
     *
     * @param event the action event
     * @exception PortletException
     */
    public void handleConfigActions( ActionEvent event )
            throws PortletException {

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, this.getClass().getName(), "handleConfigActions(ActionEvent event = " + event + ")", "Method Started");
        String destination = null;
        PortletRequest req = event.getRequest();
        String event_action = event.getActionString();

        String[] msgVar = new String[1];
        msgVar[0] = event_action;

        if (logger.isLoggable( WsLevel.INFO ))
            logger.logp( WsLevel.INFO, this.getClass().getName(), "handleConfigActions()", "info.action", msgVar );

        // The configure bean is expected to have been stored in the session by an earlier
        // doConfigure render.
        DimensionalConfigBean dimensionalConfigBean = (DimensionalConfigBean) req.getPortletSession().getAttribute( "DimensionalConfigBean" );

        // Only the preview save action persists anything. It writes nine of the ten keys listed in
        // getPortletSettingsAttributes; EditTimestampKey is left out because it belongs to edit
        // mode.
        if ( event_action.equals( "DimensionalPreviewSaveAction" ) ) {
            req.getWindow().setWindowState( PortletWindow.State.NORMAL );

            HashMap customSettings = new HashMap();

            try {
                // The timestamp is stored as a decimal string, matching the string values used by
                // the default configuration.
                customSettings.put( "ConfigTimestampKey", Long.toString( dimensionalConfigBean.getCurrentTimestamp() ) );
                // Cube name, subject area, query and the page, row and column dimensions are all
                // taken from the bean's data sheet. The query stored is the data sheet's
                // propagated query.
                customSettings.put( "CubeNameKey", dimensionalConfigBean.getDataSheet().getCubeName() );
                customSettings.put( "SubjectAreaKey", dimensionalConfigBean.getDataSheet().getSubjectArea() );
                customSettings.put( "QueryKey", dimensionalConfigBean.getDataSheet().getPropagatedQuery() );
                customSettings.put( "PageDimsKey", dimensionalConfigBean.getDataSheet().getPageDims() );
                customSettings.put( "RowDimsKey", dimensionalConfigBean.getDataSheet().getRowDims() );
                customSettings.put( "ColumnDimsKey", dimensionalConfigBean.getDataSheet().getColumnDims() );
                // The portlet code is the namespace prefix that doConfigure placed on the bean.
                customSettings.put( "PortletCodeKey", dimensionalConfigBean.getPortletCode() );

                // The boolean is stored as "True" or "False", the same strings the default
                // configuration uses.
                if ( dimensionalConfigBean.showInfoText() ) {
                    customSettings.put( "ShowInfoTextKey", "True" );
                } else {
                    customSettings.put( "ShowInfoTextKey", "False" );
                }

                // The collected map is written through the base-class settings save, so the next
                // view render can read it back as its configuration.
                savePortletSettings( req, customSettings );

                if (logger.isLoggable( WsLevel.INFO ))
                    logger.logp( WsLevel.INFO, this.getClass().getName(), "handleConfigActions()", "info.config.portletSettingsSaved" );

            } catch ( Throwable t ) {
                // Failures of the data sheet or the save land here; non-dashboard ones are wrapped
                // under "exception.config.handleConfigActions".
                if ( logger.isLoggable( WsLevel.SEVERE ) )
                    logger.logp(WsLevel.SEVERE, this.getClass().getName(), "handleConfigActions(ActionEvent event = " + event + ")", "exception.occurred", t);

                if ( t instanceof DashboardException ) {
                    req.setAttribute( "exception", t );
                    destination = "/util/error.jsp";
                } else {
                    DashboardException de = new DashboardException( "exception.config.handleConfigActions", t );
                    req.setAttribute( "exception", de );
                    destination = "/util/error.jsp";
                }
            }

            // On success destination is null, so the next configure render shows its default page;
            // on failure the error page is shown with the exception set above.
            req.setAttribute( "dv_destination", destination );

        } else if ( event_action.equals( "DimensionalPreviewCancelAction" ) ) {
            // The two cancel actions return the window to its normal state; the back, next and
            // unknown actions keep the current state.
            req.getWindow().setWindowState( PortletWindow.State.NORMAL );
        } else if ( event_action.equals( "DimensionalPreviewBackAction" ) ) {
            req.getWindow().setWindowState( req.getWindow().getWindowState() );
        } else if ( event_action.equals( "DimensionalConfigCancelAction" ) ) {
            req.getWindow().setWindowState( PortletWindow.State.NORMAL );
        } else if ( event_action.equals( "DimensionalConfigNextAction" ) ) {
            req.getWindow().setWindowState( req.getWindow().getWindowState() );
        } else {
            req.getWindow().setWindowState( req.getWindow().getWindowState() );
        }


        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, this.getClass().getName(), "handleConfigActions(ActionEvent event = " + event + ")", "Method Ended");
    }

    /**
     * This method handles the ActionEvent that may occur during the view
     * mode of this portlet.
     *
     * @param event the action event
     * @exception PortletException
     */
    public void handleViewActions( ActionEvent event )
            throws PortletException {

        // View-mode actions are only logged; no state or settings change here.
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, this.getClass().getName(), "handleViewActions(ActionEvent event = " + event + ")", "Method Started");
        event.getRequest();
        String event_action = event.getActionString();

        String[] msgVar = new String[1];
        msgVar[0] = event_action;

        if (logger.isLoggable( WsLevel.INFO ))
            logger.logp( WsLevel.INFO, this.getClass().getName(), "handleViewActions()", "info.action", msgVar );

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, this.getClass().getName(), "handleViewActions(ActionEvent event = " + event + ")", "Method Ended");
    }

    public void doHelp( PortletRequest req, PortletResponse res )
            throws PortletException, IOException {

        // Help forwards straight to its page without the session bookkeeping, so dv_state and
        // dv_destination keep the values from the last other render.
        String helpString = "/help/dimensional_help.jsp";
        forward( helpString, req, res );
    }

    /**
     * Answers this default configuration of this portlet.
     *
     * @param request the request object
     * @return a map containing the values of the default configuration of this portlet
     */
    public HashMap getDefaultConfiguration(PortletRequest request) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "getDefaultConfiguration(PortletRequest request = " + request + ")", "Method Started");

        // Every key from getPortletSettingsAttributes gets a value here, so lookups on a default
        // map never return null. All values are empty except ShowInfoTextKey, which defaults to
        // "True". The empty SubjectAreaKey makes subjectAreaExist return false without a
        // repository call.
        HashMap defaultConfiguration = new HashMap();

        defaultConfiguration.put( "ConfigTimestampKey", "" );
        defaultConfiguration.put( "EditTimestampKey", "" );
        defaultConfiguration.put( "CubeNameKey", "" );
        defaultConfiguration.put( "SubjectAreaKey", "" );
        defaultConfiguration.put( "QueryKey", "" );
        defaultConfiguration.put( "RowDimsKey", "" );
        defaultConfiguration.put( "ColumnDimsKey", "" );
        defaultConfiguration.put( "PageDimsKey", "" );
        defaultConfiguration.put( "PortletCodeKey", "" );
        defaultConfiguration.put( "ShowInfoTextKey", "True" );

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "getDefaultConfiguration(PortletRequest request = " + request + ")", "Method Ended - return value = " + defaultConfiguration);

        return defaultConfiguration;
    }


    /**
     * Answer the portlet settings that are currently supported.
     *
     * @return the array of defined portlet settings
     */
    public String[] getPortletSettingsAttributes() {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "getPortletSettingsAttributes()", "Method Started");

        // These are the same ten keys that getDefaultConfiguration fills and that the save
        // handlers write.
        String[] portletSettings = { "ConfigTimestampKey", "EditTimestampKey", "CubeNameKey",
                "SubjectAreaKey", "QueryKey", "PageDimsKey", "RowDimsKey",
                "ColumnDimsKey", "PortletCodeKey", "ShowInfoTextKey" };

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "getPortletSettingsAttributes()", "Method Ended - return value = " + portletSettings);

        return portletSettings;

    }


    /**
     * Answer the portlet data attributes that are currently supported.
     *
     * @return the array of defined portlet data attributes
     */
    protected String[] getPortletDataAttributes() {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "getPortletDataAttributes()", "Method Started");

        // The data attributes use the same ten keys as the settings attributes.
        String[] portletSettings = { "ConfigTimestampKey", "EditTimestampKey", "CubeNameKey",
                "SubjectAreaKey", "QueryKey", "PageDimsKey", "RowDimsKey",
                "ColumnDimsKey", "PortletCodeKey", "ShowInfoTextKey" };

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "getPortletDataAttributes()", "Method Ended - return value = " + portletSettings);

        return portletSettings;

    }


    /**
     * Answer the name of the message bundle for translation.
     *
     * @return the name of the message bundle used for translation
     */
    public String getMessageBundleBaseName() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "getMessageBundleBaseName()", "Method Started");

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, this.getClass().getName(), "getMessageBundleBaseName()", "Method Ended - return value = com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message");

        // This returns the same bundle name the logger is bound to, so translated messages and log
        // text share one bundle.
        return "com.ibm.wbimonitor.dashboard.client.i18n.dimensional_message";
    }


    /**
     * Return true if the Subject Area with given subjectAreaKey exist, otherwise return false.
     *
     * @param subjectAreaKey a String key that identifies a Subject Area
     * @param repositoryHandler the handle that provides access to the repositories
     *
     * @return true if the Subject Area with given subject Area Key exist, otherwise return false
     * @exception DashboardException
     */
    public boolean subjectAreaExist( String subjectAreaKey, RepositoryHandler repositoryHandler )
            throws DashboardException {

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, this.getClass().getName(), "subjectAreaExist(String subjectArea = " + subjectAreaKey +
                    ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Method Started");
        // The id starts at -1 and is overwritten as each subject area is scanned; it is only
        // passed to the repository once a name matches.
        long subjectAreaID = -1;
        String subjectAreaName = "";

        boolean subjectAreaExist = false;

        // A null or empty key returns false without touching the repository, so a null handler is
        // never dereferenced in that case.
        if ( subjectAreaKey != null && subjectAreaKey.length() > 0 ) {
            try {
                // All subject areas are fetched and scanned in order, which means the key is
                // matched by name rather than used as an id.
                SubjectAreaId[] subjectAreas = repositoryHandler.getSubjectAreas();

                for ( int i = 0; i < subjectAreas.length; i++ ) {
                    subjectAreaID = subjectAreas[i].getFID();

                    subjectAreaName = subjectAreas[i].getFName();

                    // Names are compared ignoring case; for example, a key of "Orders" matches an
                    // area named "ORDERS".
                    if ( subjectAreaName.equalsIgnoreCase( subjectAreaKey ) ) {
                        if (logger.isLoggable( WsLevel.FINEST ))
                            logger.logp( WsLevel.FINEST, this.getClass().getName(), "subjectAreaExist()",
                                    "Asking repository if subject area exists for subjectArea = " + subjectAreaKey
                                            + " with id = " + subjectAreaID );
                        // The repository is asked about the first matching id only; the break
                        // means a later area with the same name is never checked.
                        subjectAreaExist = repositoryHandler.subjectAreaExist( subjectAreaID );
                        break;
                    }
                }
            } catch ( Throwable t ) {
                if ( logger.isLoggable( WsLevel.SEVERE ) )
                    logger.logp( WsLevel.SEVERE, this.getClass().getName(), "subjectAreaExist()", "exception.occurred", t );

                if ( t instanceof DashboardException ) {
                    throw (DashboardException) t;
                } else {
                    throw new DashboardException( "exception.repositoryHandlerSA", t );
                }
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp( WsLevel.FINER, this.getClass().getName(), "subjectAreaExist(String subjectArea = " + subjectAreaKey +
                    ", RepositoryHandler repositoryHandler = " + repositoryHandler + ")", "Method Ended - return value = " + subjectAreaExist );

        // The result is false when the key is empty, when no name matches, or when the repository
        // reports the matched id as missing.
        return subjectAreaExist;
    }

}
