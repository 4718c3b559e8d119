package com.ibm.wbimonitor.admin.deadq.eventdetails;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.deadq.mbeans.DeadQMBean;
import com.ibm.wbimonitor.deadq.mbeans.beans.EventBean;
import com.ibm.wbimonitor.deadq.mbeans.beans.EventDetailBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.form.AbstractDetailForm;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;

import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;
import org.apache.struts.util.MessageResources;

/**
 * Unrecoverable event details controller that is called due to the use of Apache Tiles for
 * navigation.
 */
public class UnrecoverableEventDetailsController implements Controller {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

    private final static String CLASSNAME = UnrecoverableEventDetailsController.class.getName();
    private static Logger wslogger = Logger.getLogger(CLASSNAME,
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * These fields are set by perform and read through the getters in setupEventDetailsForm, so
     * perform must set them first.
     */
    private HttpServletRequest request;

    private HttpSession session;

    /** Session key for the Unrecoverable Events form (pointing to where it is
     *  in the session object). */
    public static final String UNRECOVERABLE_EVENTS_DETAIL_FORM_SESSION_KEY = "unrecoverableEventDetailsForm";

    /**
     * Default constructor.
     */
    public UnrecoverableEventDetailsController() {
    }

    /**
     * Main execution method for this Tile.
     * 
     * @param componentContext
     *            Struts/Tiles context object.
     * @param request
     *            HTTP servlet request.
     * @param response
     *            HTTP servlet response.
     * @param context
     *            servlet context.
     * 
     * @throws ServletException
     *             possible exception
     * @throws IOException
     *             another possible exception
     */
    public synchronized void perform(ComponentContext componentContext,
            HttpServletRequest request, HttpServletResponse response,
            ServletContext context) throws ServletException, IOException {
        final String methodName = "perform()";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(CLASSNAME, methodName);

        this.setRequest(request);
        HttpSession session = request.getSession();
        this.setSession(session);

        // Besides returning the form, this records "currentFormType" in the session.
        AbstractDetailForm detailForm = getDetailForm(request);
        // take the context type from the tile context, if present.
        String contextType = (String) componentContext
                .getAttribute("contextType");
        // With no contextType in the tile, the form keeps the value from an earlier request.
        if (contextType != null)
            detailForm.setContextType(contextType);
        else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, CLASSNAME, "perform()", 
                    "No context type is found");
        }

        // check if sfname is in the request parameter. This is used to track
        // the perspective-switching. If perspective-switching occurs, the
        // request parameter cannot be found.
        // the detail form always has the sfname.
        String currentSfname = null;
        String sfname = request.getParameter("sfname"); //$NON-NLS-1$
        if (sfname != null) { // we are now doing this now perspective switching.
            // setupEventDetailsForm later overwrites sfname with "sf2" on the form, so this value
            // only lasts in currentSfname.
            detailForm.setSfname(sfname);
            currentSfname = sfname;
        } else { // we don't know which side-nav item is selected(state is
            // perseved for the form).
            currentSfname = detailForm.getSfname();
        }

        // check if perspective is in the request parameter. This is used to
        // track the perspective-switching. If perspective-switching occurs, the
        // request parameter is used to find out what perspective the page is
        // loaded It does not write to the detailForm. If this request parameter
        // is not available, the detail form always has the perspective..
        String currentPerspective = null;
        String currentPerspective1 = request.getParameter("perspective"); //$NON-NLS-1$
        if (currentPerspective1 != null) {
            // this is for perspective-switching, and this is the only
            // place to track it.
            detailForm.setPerspective(currentPerspective1);
            currentPerspective = currentPerspective1;
        } else {
            // Now the current perspective should be the same as what is
            // in the form.
            currentPerspective = detailForm.getPerspective();
        }

        // Fill in the form.
        setupEventDetailsForm(detailForm);

        // The filled form is stored again under the key getDetailForm read it from, so the page
        // and the action find this instance.
        session.setAttribute(getDetailFormSessionKey(), detailForm);
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, CLASSNAME, methodName, "set attribute '" //$NON-NLS-1$
                    + getDetailFormSessionKey() + "' as " + detailForm); //$NON-NLS-1$

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(CLASSNAME, methodName);
    }

    public HttpServletRequest getRequest() {
        return this.request;
    }

    public void setRequest(HttpServletRequest theRequest) {
        this.request = theRequest;
    }

    /**
     * Key that the detail form is stored under in the user's session.
     * 
     * @return String the session key
     */
    public String getDetailFormSessionKey() {
        // UnrecoverableEventDetailsAction uses this literal string directly, so both must change
        // together.
        return UNRECOVERABLE_EVENTS_DETAIL_FORM_SESSION_KEY;
    }

    /**
     * @return a new, empty detail form
     */
    public AbstractDetailForm createDetailForm() {
        return new UnrecoverableEventDetailsForm();
    }

    /**
     * Uses this controller's detail-form session key and form creation in order to setup
     * an AbstractDetailForm if needed (ie, if there is none in the session).  If there is already one
     * in the session, that one is still returned, but it is also recorded as the "current" form.  If there
     * is none, a new, blank one is returned and recorded as the "current" form.
     * 
     * @param request Servlet request
     * @return the detail form
     */
    public AbstractDetailForm getDetailForm(HttpServletRequest request) {
        final String methodName = "getDetailForm()";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(CLASSNAME, methodName);
        HttpSession session = request.getSession();
        // Get the current form
        AbstractDetailForm detailForm = (AbstractDetailForm) session
                .getAttribute(getDetailFormSessionKey());
        // A form is created once per session and reused afterwards, so its fields carry over
        // between requests unless they are overwritten.
        if (detailForm == null) { // The session did not have a
            // form, create a new one and put
            // it in the session and
            // form bean keys
            detailForm = createDetailForm();
            session.setAttribute(getDetailFormSessionKey(), detailForm);
            ConfigFileHelper
                    .addFormBeanKey(session, getDetailFormSessionKey());
        }
        // Record the form's session key as being the current form *type*.
        session.setAttribute("currentFormType", getDetailFormSessionKey());
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(CLASSNAME, methodName);
        return detailForm;
    }
    

    /**
     * Fill in the given form with the details of the selected event so that it can be used on the details page.
     * 
     * @param form
     *            abstract detail form for this page (actually how it is used)
     */
    protected void setupEventDetailsForm(AbstractDetailForm form) {
        String methodName = "setupEventDetailsForm()";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(CLASSNAME, methodName);
        // If a contextId is provided on the request, use it.

        UnrecoverableEventDetailsForm uForm = null;

        // The contextId comes from the request parameter first, then the encoded URI of the
        // current cell context, and finally the fixed model name.
        String contextId = getRequest().getParameter("contextId"); //$NON-NLS-1$
        if (contextId == null) {
            // Fall back to the current cell context.
            RepositoryContext currentContext = (RepositoryContext) this
                    .getSession().getAttribute("currentCellContext"); //$NON-NLS-1$
            if (currentContext == null) {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
                    	" Error: current cell context is null");
                contextId = "WBMManageBusinessMeasuresModel";
            } else {
                contextId = ConfigFileHelper.encodeContextUri(currentContext
                        .getURI());
            }

        }

        if (wslogger.isLoggable(WsLevel.FINEST)) {
            Enumeration<String> e = null;
            e = this.getSession().getAttributeNames();
            // Log the name and value of each session attribute, masking passwords
            while (e.hasMoreElements()) {
                String name = e.nextElement();
                // Values are masked only for names containing "password" or "Password" exactly as
                // spelled; the match is case-sensitive.
                if (name.indexOf("password") == -1 && name.indexOf("Password") == -1) {
                	wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "parameter name: " + name + " = " + this.getSession().getAttribute(name));
                } else {
                	wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "parameter name: " + name + " = *******");
                }
            }
        }

        // When form is not null, uForm is the same object, so fields set through either one land
        // on the session form.
        uForm = (UnrecoverableEventDetailsForm) form;
        if ( null == uForm)
        {
            uForm = new UnrecoverableEventDetailsForm();
        }
        String appName = "";
        // These fixed values replace whatever the form held, including the sfname stored in
        // perform.
        form.setContextId(contextId);
        form.setResourceUri(appName);
        form.setSfname("sf2");
        form.setTempResourceUri("turi2"); 
        form.setTitle("WBMManageBusinessMeasuresModelTitle");

        // Get the selected events
        List events = (List) this.getSession().getAttribute("UnrecoverableEventSelected");
        
        MessageResources mr = ErrorQAdmin.getMessageResources(this.getRequest());
        //get unrecoverable event details to populate the event details web page
        DeadQMBean mBean = ErrorQAdmin.getDeadQMBean(this.getRequest());
        String refId = getRequest().getParameter("refId");
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
            	"refId (modelID#versionNumber): " + refId );
        
        //Without a reference id the page is left with empty data.
        if(refId != null)
        {
            // Without refId the event fields keep whatever an earlier request left in the session
            // form.
            try
            {
                String proxyId="";                
                if (mBean!= null)
                {
                    String eid = "";
                    // The detail and the summary are both looked up by refId. The id comes from
                    // the detail bean when there is one, otherwise from the summary.
                    EventDetailBean bean = mBean.getEventDetail(refId);
                    EventBean event = mBean.getEvent(refId);
                    if (bean!= null)
                    {
                    	eid = bean.getEventId();
                    } else {
                    	eid = event.getId();
                    }
                    // The resolved id is stored as both refId and event name. exportAction takes
                    // the event name first when choosing what to export.
                    form.setRefId(eid);                 
                    uForm.setEventName(eid);            

                    if (wslogger.isLoggable(WsLevel.FINEST))
                    	wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
                    			"eventDetail.toString(): " + bean );

                    // A missing detail becomes "" through setEventInfo.
                    String eventData = bean != null ? bean.getFailureDetail() : null; 
                    uForm.setEventInfo(eventData);

                    String timeReceivedString = "";
                    Date timeReceived = event.getFailureTime();
                    // The message-resource text is the default and is replaced only when a failure
                    // time exists.
                    timeReceivedString = mr.getMessage(this.getRequest().getLocale(), "mon.errorq.NotAvailable");
                    if (timeReceived == null) {
                    	if (wslogger.isLoggable(WsLevel.FINEST))
                    		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), 
                    				methodName, 
                    				"timeReceived is null" );
                    } else {               	
	                	if (wslogger.isLoggable(WsLevel.FINEST))
	                		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), 
	                				methodName, 
	                				"timeReceived: " + timeReceived );
	                	timeReceivedString = ErrorQAdmin.getFormattedDate(timeReceived.getTime(), this.getRequest());
	                	
                    }
                    uForm.setTimeReceived(timeReceivedString);
                    uForm.setFailedMessage(event.getFailureSummary());          
                    uForm.setRefId(eid);

                    String newRefId = eid; 

                    if (wslogger.isLoggable(WsLevel.FINEST))
                    	wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
                    			"saving newRefId: " + newRefId );
                    // This session "RefId" is exportAction's last fallback when the form and the
                    // request carry no id.
                    this.session.setAttribute("RefId",newRefId); 
                }//if mBean
            }//try
            catch(Exception e)
            {
                //Report the exception to FFDC
                FFDCFilter.processException(e, this.getClass().getName()
                	+ " " + methodName, "107");
                // Failures are only logged and reported to FFDC. No message is added, and the page
                // shows whatever fields were set before the failure.
                if (wslogger.isLoggable(WsLevel.FINE))
        		wslogger.logp(WsLevel.FINE, CLASSNAME, methodName, 
    		    "Exception: " + e.toString());
                if (wslogger.isLoggable(WsLevel.FINEST))
            		wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
            			"mon.eq.error.exception", e);
            }
        }//if refId != null
        
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(CLASSNAME, methodName);
    }

    public HttpSession getSession() {
        return session;
    }

    public void setSession(HttpSession session) {
        this.session = session;
    }

}
