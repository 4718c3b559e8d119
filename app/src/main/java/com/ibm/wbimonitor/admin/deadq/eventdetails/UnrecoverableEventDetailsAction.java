package com.ibm.wbimonitor.admin.deadq.eventdetails;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.deadq.mbeans.DeadQMBean;
import com.ibm.wbimonitor.deadq.mbeans.beans.EventDetailBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.GenericAction;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action handling the close and export commands of the unrecoverable event
 * details page.
 */
public class UnrecoverableEventDetailsAction extends GenericAction {
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

    /**
     * Class name for logging.
     */
    private static final String CLASSNAME = UnrecoverableEventDetailsAction.class.getName();

    /**
     * Logger for logging
     */
    private static Logger wslogger = Logger.getLogger(CLASSNAME, "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * Set by execute on every request before exportAction runs, and exportAction takes the event
     * name from it.
     */
    private UnrecoverableEventDetailsForm dForm;

    /**
     * The Constructor.
     */
    public UnrecoverableEventDetailsAction() {
        super();
    }
    
    /**
     * Execute method to handle the control navigation of the event details web
     * page.
     * 
     * @param mapping the ActionMapping used to select this instance
     * @param form the ActionForm for event details page
     * @param request the servlet request we are processing
     * @param response the servlet response we are creating
     * 
     * @return the forward required after processing
     * @exception Exception if an exception occurs
     * 
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     * org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
    HttpServletRequest request, HttpServletResponse response)
    throws Exception {
        final String methodName = "execute()";
        
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(CLASSNAME, methodName);
        
        // The session check comes first. An invalid session returns the session-invalid forward
        // without touching the form or the response.
        if (!ConfigFileHelper.isSessionValid(request)) {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Session is not valid.  Returning.");

            return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
        }
        
        // The request, response, session and mapping must be stored before
        // getUnrecoverableEventDetailsForm and exportAction run, because both read them back
        // through the getters.
        this.setRequest(request);
        this.setResponse(response);
        this.setSession(request.getSession());
        this.setMapping(mapping);
        this.setLocale(request.getLocale());
        this.initActionContext(mapping, form, request,response);
        
        // Struts may pass no form. In that case the form in the session is used, created there if
        // absent.
        dForm = (UnrecoverableEventDetailsForm) form;
        if ( null == dForm)
        {
            dForm = this.getUnrecoverableEventDetailsForm();
        }
        Enumeration<String> e = request.getParameterNames();
        String refIdseleted = "";
        
        // Determine which action was performed
        while (e.hasMoreElements())
        {
           // Only the parameter name matters, not its value. If both closeAction and exportAction
           // are present, whichever the enumeration yields first decides.
           String parameter = e.nextElement();
            if( "closeAction".equals(parameter))
            {
                //The cancel button  will bring the user back to the previous page
                request.setAttribute("mon.eq.breadcrumb.key", "mon.eq.dead.events.collection");
                if (wslogger.isLoggable(WsLevel.FINER))
                    wslogger.exiting(CLASSNAME, methodName, "Cancel");
                return this.getMapping().findForward("cancel");
            }
            else if( "exportAction".equals(parameter))
            {
                if (wslogger.isLoggable(WsLevel.FINER))
                    wslogger.exiting(CLASSNAME, methodName, "Export");                
                return exportAction(response);                    
            }
        }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(CLASSNAME, methodName, "Error: default Exit");
        // Reached when neither parameter is present, including a request with no parameters at
        // all.
        return this.getMapping().findForward("default");
    }
    /**
     * Action command method for the export action: writes the failure detail
     * of the event to the response as a file download.
     * 
     *
     * @return - null when the export was written, otherwise the 'default' forward
     */
    private ActionForward exportAction(HttpServletResponse response)
    {
        final String methodName = "exportAction()";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(CLASSNAME, methodName );

        //get the MBean
        DeadQMBean mBean = ErrorQAdmin.getDeadQMBean(this.getRequest());
        // Without an MBean nothing is written and no message is added; the default forward is
        // returned.
        if (mBean != null)
        {            
            //This is the real event Id 
            String eventId = dForm.getEventName();
            String refId = getRequest().getParameter("refId");
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
                		"refId: " + refId );
            // The id is resolved in this order: the form's event name, then the refId parameter,
            // then the session "RefId" that the controller stores. A blank or whitespace-only name
            // counts as missing, but a refId parameter that is present and empty is used as it is.
            if (eventId == null || "".equals(eventId.trim())) {
            	if (refId != null) {
            		eventId = refId;
            	} else {
                    // Fall back to the id saved in the session
            		eventId = getSession().getAttribute("RefId").toString();
            	}
            }
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
                		"eventId: " + eventId );
            try
            {    
                // For example, eventId "a b" gives "UnrecoverableEvent_a b.xml", which URLEncoder
                // turns into "UnrecoverableEvent_a+b.xml".
                String suggestedFilename = "UnrecoverableEvent_"
                	+ eventId + ".xml";
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), 
                    		methodName, 
                    		"filename: " + suggestedFilename );
            	String encodedFilename = URLEncoder.encode(suggestedFilename, "UTF-8");
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), 
                    		methodName, 
                    		"encoded filename: " + encodedFilename );
                
                // Reset drops any buffered body and headers before the download headers are set.
                // On a response that is already committed it throws IllegalStateException, which
                // ends in the catch below.
                getResponse().reset();
                getResponse().setContentType("application/octet-stream;charset=UTF-8");
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), 
                    		methodName, 
                    		"request.getLocale(): " + getRequest().getLocale() );
                getResponse().setLocale(getRequest().getLocale());
            	// Firefox gets the extended filename* form with an explicit UTF-8 charset. Other
            	// browsers get the plain filename with the same encoded value.
            	if ("FireFox".equals(ErrorQAdmin.getBrowser(getRequest()))) {
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), 
                        		methodName, 
                        		"browser is Firefox");
            		getResponse().setHeader("Content-Disposition",
                            "attachment; filename*=UTF-8''" + encodedFilename);
            	} else {
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), 
                        		methodName, 
                        		"browser is not firefox");
            		getResponse().setHeader("Content-Disposition",
            				"attachment; filename=" + encodedFilename);
            	}
                
                //MBean API
            	EventDetailBean eventBean = mBean.getEventDetail(eventId);
            	// Missing event data is only logged. The export goes on, because it writes the
            	// failure detail, not the event data.
            	if (eventBean.getEventData() == null) {
            	    if (wslogger.isLoggable(WsLevel.FINEST))
            		wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
            		    "eventBean.getEventData() is null");
           	}
            	String eventInfo = eventBean.getFailureDetail();
                if (wslogger.isLoggable(WsLevel.FINEST))
            			    wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
            	    "saving eventInfo: " + eventInfo);
            	
                // This is the same response object that execute stored, so it carries the headers
                // set above through getResponse().
                PrintWriter w = response.getWriter();
                // A null failure detail makes write throw, and control goes to the catch below.
                w.write(eventInfo);
                w.flush();
                w.close();
                
                ErrorQAdmin.addInfoMessage(this.getRequest(), 
                		"mon.eq.info.export.succeeded", null);
                
                // Returning null tells Struts not to forward, since the body has already been
                // written.
                return null;
            }
            catch(Exception ex)
            {
                //Report the exception to FFDC and show an error message
                FFDCFilter.processException(ex, this.getClass().getName()
                	+ " " + methodName, "107");
                if (wslogger.isLoggable(WsLevel.FINE))
        		wslogger.logp(WsLevel.FINE, CLASSNAME, methodName, 
    		    "Exception: " + ex.toString());
                if (wslogger.isLoggable(WsLevel.FINEST))
            		wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
            			"mon.eq.error.exception", ex);
                
                // Drop the download headers so the default page is shown as a page.
                if (!getResponse().isCommitted()) {
                    getResponse().reset();
                }
                // After a failure the method falls through to the default forward, carrying this
                // error message.
                ErrorQAdmin.addErrorMessage( this.getRequest(), 
            		"mon.eq.error.exception", 
            		new String[]{ex.getLocalizedMessage()});
            }
        }
        
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(CLASSNAME, methodName);
        
        return this.getMapping().findForward("default");
    }
    /**
     * Get the UnrecoverableEventDetailsForm from the session.  If the form does not exist in the user's
     * session yet, a new form is created and placed into the session.
     * 
     * @return UnrecoverableEventDetailsForm- the details form
     */
    public UnrecoverableEventDetailsForm getUnrecoverableEventDetailsForm() {
        final String methodName = "getUnrecoverableEventDetailsForm()";
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(CLASSNAME, methodName);
        // The key must match
        // UnrecoverableEventDetailsController.UNRECOVERABLE_EVENTS_DETAIL_FORM_SESSION_KEY so the
        // action and the tile share one form per session.
        HttpSession session = this.getRequest().getSession();
        UnrecoverableEventDetailsForm uForm = 
                (UnrecoverableEventDetailsForm) session.getAttribute("unrecoverableEventDetailsForm");
        if (uForm == null) {            
            // The session did not have a form, create a new one and put it in the session and form bean
            // keys
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
                        "UnrecoverableEventDetailsForm not found in session, creating new form.");
            uForm = new UnrecoverableEventDetailsForm();
            session.setAttribute("unrecoverableEventDetailsForm", uForm);
            ConfigFileHelper.addFormBeanKey(session, "unrecoverableEventDetailsForm");
        } else {            
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
                        "UnrecoverableEventDetailsForm found in session.");
        }
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(CLASSNAME, methodName);
        return uForm;
    }
    

}
