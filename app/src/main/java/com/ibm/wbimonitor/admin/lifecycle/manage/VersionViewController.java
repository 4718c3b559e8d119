/*
 * Builds the detail form behind a Struts Tiles page that shows one model version. perform stores
 * the request and session in instance fields, fetches or creates the form kept in the session, and
 * copies tile and request values into it. It then calls setupDetailForm, which reads those fields.
 * setupDetailForm takes the model key and version number from the refId parameter or else from the
 * session, and asks the lifecycle services MBean for the version, its active instance count and
 * its state. It fills the form with labels, a startable flag, a state message and a per-step setup
 * status string. perform is synchronized because setupDetailForm reads the shared request and
 * session fields, which another call could otherwise replace mid-run.
 */
package com.ibm.wbimonitor.admin.lifecycle.manage;

import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.form.AbstractDetailForm;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;

public class VersionViewController implements Controller
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

    /**
     * Bound to the console resource bundle, so keys such as mon.lc.error.exception that are passed
     * to logp with parameters can be resolved as messages.
     */
    private static Logger wslogger;

    /**
     * Request of the call in progress, set by perform and read through getRequest in
     * setupDetailForm, so it is meaningful only while perform runs.
     */
    private HttpServletRequest request;

    /**
     * Session of the call in progress; setupDetailForm reads it directly and through getSession,
     * so perform must call setSession before setupDetailForm.
     */
    private HttpSession session;

    //setup the wslogger instance
    static
    {
        wslogger = Logger.getLogger( VersionViewController.class.getName(),
                                     "com.ibm.ws.console.core.resources.ConsoleAppResources" );
    }

    /**
     * @see org.apache.struts.tiles.Controller#perform(org.apache.struts.tiles.ComponentContext,
     *      javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse,
     *      javax.servlet.ServletContext)
     */
    public synchronized void perform( ComponentContext cc,
                         HttpServletRequest request,
                         HttpServletResponse response,
                         ServletContext context ) throws ServletException, IOException
    {
        if ( wslogger.isLoggable( WsLevel.FINER ) )
        {
            wslogger.logp( WsLevel.FINER,
                           this.getClass().getName(),
                           "perform()",
                           "Entry" );
        }

        // Must precede setupDetailForm, which reaches the request only through this field.
        setRequest( request );

        // This local shadows the field; both refer to the same object once setSession runs.
        HttpSession session = request.getSession();
        setSession( session );

        // Returns the form kept in the session, creating and registering it on first use, so
        // values from earlier views persist unless overwritten below.
        AbstractDetailForm detailForm = getDetailForm( request );

        // contextType comes from the tile definition's attributes; when it is absent the form
        // keeps whatever context type it already had.
        String contextType = (String) cc.getAttribute( "contextType" );
        if ( contextType != null )
            detailForm.setContextType( contextType );
        else
        {
            if ( wslogger.isLoggable( WsLevel.FINEST ) )
            {
                wslogger.logp( WsLevel.FINEST,
                               this.getClass().getName(),
                               "perform()",
                               "No context type is found" );
            }
        }

        // A request parameter overrides the stored sfname; without one, the value saved from an
        // earlier request is kept.
        String sfname = request.getParameter( "sfname" );

        if ( sfname != null )
            detailForm.setSfname( sfname );
        else
            sfname = detailForm.getSfname();

        // Same override rule as sfname, though setupDetailForm later sets perspective to
        // tab.configuration regardless of this value.
        String perspective = request.getParameter( "perspective" );

        if ( perspective != null )
            detailForm.setPerspective( perspective );
        else
            perspective = detailForm.getPerspective();

        // Fills the form from the request and session fields set above.
        setupDetailForm( detailForm );

        // Puts the filled form under its session key for the page to read; it is the same object
        // getDetailForm returned.
        session.setAttribute( getDetailFormSessionKey(),
                              detailForm );

        // The message concatenates the form's toString, so the guard keeps that cost away when
        // FINER is off.
        if ( wslogger.isLoggable( WsLevel.FINER ) )
        {
            wslogger.logp( WsLevel.FINER,
                           this.getClass().getName(),
                           "perform()",
                           "set attribute '" + getDetailFormSessionKey() + "' as " + detailForm );
        }

        if ( wslogger.isLoggable( WsLevel.FINER ) )
        {
            wslogger.logp( WsLevel.FINER,
                           this.getClass().getName(),
                           "perform()",
                           "Exit" );
        }
    }

    public HttpServletRequest getRequest()
    {
        return this.request;
    }

    public void setRequest( HttpServletRequest newRequest )
    {
        this.request = newRequest;
    }

    /**
     * Every session lookup of this form goes through this key, which VersionViewDetailForm
     * defines.
     */
    public String getDetailFormSessionKey()
    {
        return VersionViewDetailForm.VERSION_VIEW_DETAIL_FORM_SESSION_KEY;
    }

    /**
     * Used by getDetailForm only when the session holds no form under the key yet.
     */
    public AbstractDetailForm createDetailForm()
    {
        return new VersionViewDetailForm();
    }

    /**
     * Looks up the form under the session key; on a miss it creates one, stores it and registers
     * the key with ConfigFileHelper. It records the key as currentFormType on every call,
     * including when the form already existed.
     */
    public AbstractDetailForm getDetailForm( HttpServletRequest req )
    {
        HttpSession hsession = req.getSession();
        AbstractDetailForm detailForm = (AbstractDetailForm) hsession.getAttribute( getDetailFormSessionKey() );
        if ( detailForm == null )
        {
            detailForm = createDetailForm();
            hsession.setAttribute( getDetailFormSessionKey(),
                                   detailForm );
            ConfigFileHelper.addFormBeanKey( hsession,
                                             getDetailFormSessionKey() );
        }
        hsession.setAttribute( "currentFormType",
                               getDetailFormSessionKey() );

        return detailForm;
    }

    /**
     * Fills the form for one version and depends on the request and session fields that perform
     * sets first.
     */
    protected void setupDetailForm( AbstractDetailForm form )
    {
        String method = "setupDetailForm";
        if ( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER,
                           this.getClass().getName(),
                           method,
                           "Entry" );

        // The title is the BMM.Model.Version message in the request's locale.
        form.setTitle( LifeCycleAdmin.getMessageResources( getRequest() ).getMessage( getRequest().getLocale(),
                                                                                    "BMM.Model.Version" ) );
        form.setPerspective( "tab.configuration" );
        // resourceUri and refId are defaulted to empty only when null, so values from an earlier
        // view remain, while action and contextId are cleared on every call.
        if ( form.getResourceUri() == null )
            form.setResourceUri( "" );
        if ( form.getRefId() == null )
            form.setRefId( "" );
        form.setAction( "" );
        form.setContextId( "" );

        String modelKey = null;
        Long versionNumber = null;
        // refId carries the model key and version number joined by ^: "M1^42" yields modelKey "M1"
        // and versionNumber 42, and a refId without ^ gives only a key.
        String modelAndVersion = request.getParameter( "refId" );
        if ( wslogger.isLoggable( WsLevel.FINEST ) )
            wslogger.logp( WsLevel.FINEST,
                           this.getClass().getName(),
                           method,
                           "refId (modelID#versionNumber): " + modelAndVersion );
        if ( modelAndVersion != null )
        {
            String versionNumberString = null;
            // StringTokenizer skips empty tokens, so "^42" yields modelKey "42" and no version;
            // tokens after the second are ignored.
            StringTokenizer st = new StringTokenizer( modelAndVersion,
                                                      "^" );
            if ( st.hasMoreTokens() )
                modelKey = st.nextToken();
            if ( st.hasMoreTokens() )
                versionNumberString = st.nextToken();

            if ( wslogger.isLoggable( WsLevel.FINEST ) )
                wslogger.logp( WsLevel.FINEST,
                               this.getClass().getName(),
                               method,
                               "modelKey: " + modelKey + " versionNumber: " + versionNumberString );

            // Values parsed from refId are saved in the session under modelKey and versionNumber.
            if ( modelKey != null )
                getSession().setAttribute( "modelKey",
                                           modelKey );
            if ( ( versionNumberString != null )
                 && ( versionNumberString != "" ) )
            {
                // A non-numeric second token makes the Long constructor throw
                // NumberFormatException, which this method does not catch.
                versionNumber = new Long( versionNumberString );
                getSession().setAttribute( "versionNumber",
                                           versionNumber );
            }
        }
        else
        {
            // Without refId the key and version come from the session through LifeCycleAdmin; a
            // refId holding only a key never reaches this branch and leaves versionNumber null.
            modelKey = LifeCycleAdmin.getModelKey( getSession() );
            versionNumber = LifeCycleAdmin.getModelVersion( getSession() );
            if ( wslogger.isLoggable( WsLevel.FINEST ) )
                wslogger.logp( WsLevel.FINEST,
                               this.getClass().getName(),
                               method,
                               "refId null, getting from session: modelKey: " + modelKey + " versionNumber: "
                                                + versionNumber );
        }

        // Both parts are required; if either is missing nothing below runs and the form keeps only
        // the defaults set above.
        if ( ( modelKey != null )
             && ( versionNumber != null ) )
        {
            // The version number is shown as a formatted date; the session gets the raw key as
            // modelName and this date text as versionName.
            String versionDate = LifeCycleAdmin.convertLongToFormattedDate( getRequest(),
                                                                          versionNumber );
            getSession().setAttribute( "modelName",
                                       modelKey );
            getSession().setAttribute( "versionName",
                                       versionDate );

            String modelName = modelKey;

            LifecycleServicesMBean lifecycleServiceMBean = LifeCycleAdmin.getServicesMBean( request );
            // A null result means the version is not in the repository; the form then gets no
            // version details and only a trace is logged.
            LifecycleVersionBean versionBean = lifecycleServiceMBean.listVersion( modelKey,
                                                                                 versionNumber );

            if ( versionBean != null )
            {
                ( (VersionViewDetailForm) form ).setModelName( modelName );
                String modelVersionFormat = LifeCycleAdmin.convertLongToFormattedDate( request,
                                                                                      versionNumber );
                ( (VersionViewDetailForm) form ).setModelVersion( modelVersionFormat );

                // The application name becomes the form's name and also gates the jump-to-step
                // logic below, which sets no jump target when it is null.
                String versionName = versionBean.getApplication();
                ( (VersionViewDetailForm) form ).setName( versionName );

                ( (VersionViewDetailForm) form ).setActiveMCInstances( 0 );

                // count the active Monitor Context instances of this version
                try
                {
                    // The count was reset to 0 just before this, so a failed count shows 0 rather
                    // than a value left in the session-held form from an earlier view.
                    int activeMCIs = lifecycleServiceMBean.countActiveMCIs( modelKey,
                                                                            versionNumber );
                    ( (VersionViewDetailForm) form ).setActiveMCInstances( activeMCIs );
                }
                catch ( Exception e )
                {
                    // On failure the exception goes to FFDC and is traced. An error message
                    // holding the key, the formatted version and the exception text is queued on
                    // the request, and the page still renders.
                    FFDCFilter.processException( e,
                                                 "com.ibm.wbimonitor.admin.lifecycle.manage.VersionViewController.setupDetailForm",
                                                 "229",
                                                 this );

                    if ( wslogger.isLoggable( WsLevel.FINE ) )
                    {
                        wslogger.logp( WsLevel.FINE,
                                       this.getClass().getName(),
                                       method,
                                       "Exception: " + e.toString() );
                    }

                    if ( wslogger.isLoggable( WsLevel.FINEST ) )
                    {
                        wslogger.logp( WsLevel.FINEST,
                                       this.getClass().getName(),
                                       method,
                                       "mon.lc.error.exception",
                                       new Object[]
                                       { e.toString() } );
                    }

                    LifeCycleAdmin.addErrorMessage( getRequest(),
                                                    "mon.lc.error.activeMCInstances",
                                                    new String[]
                                                    { modelKey,
                                                     modelVersionFormat,
                                                     e.toString() } );
                }

                // The boolean from isStartable is stored as the string "true" or "false"; if the
                // check throws, startable keeps its earlier value and an error message is added
                // instead.
                try
                {
                    ( (VersionViewDetailForm) form ).setStartable( (new Boolean( LifecycleUtilities.isStartable( modelKey,
                                                                                                               versionNumber.longValue() ) )).toString() );
                }
                catch ( Exception e )
                {
                    FFDCFilter.processException( e,
                                                 "com.ibm.wbimonitor.admin.lifecycle.manage.VersionViewController.setupDetailForm",
                                                 "237",
                                                 this );

                    if ( wslogger.isLoggable( WsLevel.FINE ) )
                    {
                        wslogger.logp( WsLevel.FINE,
                                       this.getClass().getName(),
                                       method,
                                       "Exception: " + e.toString() );
                    }

                    if ( wslogger.isLoggable( WsLevel.FINEST ) )
                    {
                        wslogger.logp( WsLevel.FINEST,
                                       this.getClass().getName(),
                                       method,
                                       "mon.lc.error.exception",
                                       new Object[]
                                       { e.toString() } );
                    }

                    LifeCycleAdmin.addErrorMessage( getRequest(),
                                                    "mon.lc.error.isStartable",
                                                    new String[]
                                                    { modelKey,
                                                     modelVersionFormat,
                                                     e.toString() } );
                }

                // setup version state info

                LifecycleVersionBean lcVersionBean = lifecycleServiceMBean.listVersion( modelKey,
                                                                                        versionNumber );

                // State is read from a second listVersion call, not from versionBean fetched
                // above.
                String currentState = lcVersionBean.getCurrentState();
                String targetState = lcVersionBean.getTargetState();

                // State names map to message keys; an unrecognised current state falls back to
                // mon.lc.STATE_UNKNOWN so a message can still be looked up.
                String currentKey = LifeCycleAdmin.getStateKey( currentState );
                if ( currentKey == null )
                {
                    if ( wslogger.isLoggable( WsLevel.FINEST ) )
                        wslogger.logp( WsLevel.FINEST,
                                       this.getClass().getName(),
                                       method,
                                       "Unknown current state '" + currentState
                                                        + "' for version '"
                                                        + versionNumber
                                                        + "' as '"
                                                        + versionDate
                                                        + "'. Setting current state to 'Unknown'" );
                    currentKey = "mon.lc.STATE_UNKNOWN";
                }
                String currentMsg = LifeCycleAdmin.getMessageResources( getRequest() ).getMessage( getRequest().getLocale(),
                                                                                                 currentKey );

                // A non-null target state means a transition is under way, so the text is the
                // Transitioning message built from the current and target state messages;
                // otherwise it is the current state's message alone.
                if ( targetState != null )
                {
                    String targetKey = LifeCycleAdmin.getStateKey( targetState );
                    if ( targetKey == null )
                        targetKey = "mon.lc.STATE_UNKNOWN";
                    String targetMsg = LifeCycleAdmin.getMessageResources( getRequest() ).getMessage( getRequest().getLocale(),
                                                                                                     targetKey );
                    String transitioningMsg = LifeCycleAdmin.getMessageResources( getRequest() ).getMessage( getRequest().getLocale(),
                                                                                                             "BMM.Model.Version.CeiDistMode.Transitioning",
                                                                                                             new String[]
                                                                                                             { currentMsg,
                                                                                                              targetMsg } );
                    ( (VersionViewDetailForm) form ).setCeiDistMode( transitioningMsg );
                }
                else
                {
                    ( (VersionViewDetailForm) form ).setCeiDistMode( currentMsg );
                }

                // final loop to build set of completed steps for context and model version
                StepsHandler.setupModelVersionSteps( getRequest(),
                                                     LifeCycleAdmin.getServicesMBean( getRequest() ) );
                // The loop below walks steps 1 to 7, building setupStatus and choosing the first
                // unfinished step as the jump target.
                Boolean stepStatus;
                boolean stepDisabled;
                String setupStatusString = "";
                String pluginKey, stepSetupStatus;
                int stepNum;
                boolean jumpSet = false;
                // Cleared first so a jump target from an earlier version does not survive when
                // every step is done or the application name is null.
                getSession().removeAttribute( "jumpToStepNumber_" );
                for ( stepNum = 1; stepNum < 8; stepNum++ )
                {
                    pluginKey = StepsHandler.getStepPluginKey( stepNum );
                    stepDisabled = StepsHandler.isDisabled( getSession(),
                                                            pluginKey );
                    // Read through the session field; a missing status counts as not completed.
                    stepStatus = (Boolean) session.getAttribute( "stepStatus_" + pluginKey );
                    if ( stepStatus == null )
                        stepStatus = new Boolean( false );
                    // Disabled takes precedence: a disabled step reports "disabled" even when
                    // completed, otherwise "true" or "false".
                    stepSetupStatus = stepDisabled ? "disabled" : stepStatus.booleanValue() ? "true" : "false";
                    // create setupStatusString of form:  pluginKey1:status!pluginKey2:status ... !pluginKeyN:status
                    if ( setupStatusString != "" )
                    {
                        // The separator goes only between entries, since the first pass still
                        // holds the initial empty literal. Steps A done, B not done and C disabled
                        // give "A:true!B:false!C:disabled".
                        setupStatusString = setupStatusString + "!";
                    }
                    setupStatusString = setupStatusString + pluginKey + ":" + stepSetupStatus;

                    // jump to the first step that is not yet completed
                    if ( ( versionName != null )
                         && ( jumpSet == false )
                         && ( stepStatus == false ) )
                    {
                        // The test uses the completion flag, not the disabled flag. With statuses
                        // true, true, false the stored value is "3", and jumpSet stops later steps
                        // from replacing it.
                        getSession().setAttribute( "jumpToStepNumber_",
                                                   (new Integer( stepNum )).toString() );
                        jumpSet = true;
                        if ( wslogger.isLoggable( WsLevel.FINEST ) )
                            wslogger.logp( WsLevel.FINEST,
                                           this.getClass().getName(),
                                           method,
                                           "Set session attribute jumpToStepNumber_ = " + stepNum );
                    }
                }

                ( (VersionViewDetailForm) form ).setSetupStatus( setupStatusString );

                // The string is logged only after it is stored on the form, so the trace shows
                // exactly what the page receives.
                if ( wslogger.isLoggable( WsLevel.FINEST ) )
                    wslogger.logp( WsLevel.FINEST,
                                   this.getClass().getName(),
                                   method,
                                   "setupStatus: " + setupStatusString );
            }
            else
            {
                if ( wslogger.isLoggable( WsLevel.FINEST ) )
                    wslogger.logp( WsLevel.FINEST,
                                   this.getClass().getName(),
                                   method,
                                   "Model key '" + modelKey + "' modelVersion '" + versionNumber
                                                    + " not found in Repository" );
            }
        }
        else
        {
            if ( wslogger.isLoggable( WsLevel.FINEST ) )
                wslogger.logp( WsLevel.FINEST,
                               this.getClass().getName(),
                               method,
                               "Error:  Model key and version number not found in refId or session" );
        }

        if ( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER,
                           this.getClass().getName(),
                           method,
                           "Exit" );
    }

    public HttpSession getSession()
    {
        return this.session;
    }

    public void setSession( HttpSession newSession )
    {
        this.session = newSession;
    }

}
