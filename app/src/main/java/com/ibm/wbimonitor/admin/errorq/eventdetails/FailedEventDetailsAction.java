package com.ibm.wbimonitor.admin.errorq.eventdetails;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.EventBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.EventDetailBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.GenericAction;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This is the action class for Events pages
 * 
 */

public class FailedEventDetailsAction extends GenericAction {

    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2007.";
    private static Logger wslogger = Logger.getLogger(
            FailedEventDetailsAction.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");
    /**
     * Struts builds this form for the action; when none is passed, execute falls back to
     * getFailedEventDetailsForm.
     */
    private FailedEventDetailsForm dForm; // detail form of event
    /**
     * Filled by setEventId from the fourth '^' token of the session RefId. When that token is
     * absent it is the event of this session's details form.
     */
    private String eventId = ""; // event ID

    /**
     * This function handles all of the Events pages events
     */
    public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // if finer logging level is turned on...
        if (wslogger.isLoggable(WsLevel.FINER))
            // ...log a 'method entry' message in the log file
            wslogger.entering(this.getClass().getName(), "setActionTaken()");
        // if the session is not valid...
        if (!ConfigFileHelper.isSessionValid(request)) {
            // ...log a 'exiting' message in the log file if finest
            // logging level is turned on
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.exiting(this.getClass().getName(), "setActionTaken()",
                    "Session is not valid.  Returning.");
            // ...stop further processing
            return mapping.findForward(ConfigFileHelper
                    .getSessionInvalidMappingName());
        }
        // The request and response must be stored before setEventId and getFailedEventDetailsForm
        // run, because both read them back through getRequest and getSession.
        setRequest(request); // save servlet request object
        setResponse(response); // save servlet response object
        // Performed before the form cast, so the action context is set up even when the form is
        // null.
        this.initActionContext(mapping, form, request, response);
        dForm = (FailedEventDetailsForm) form;
        // With no form supplied, the copy kept in the session is used or a new one is created.
        if (dForm == null)
            dForm = getFailedEventDetailsForm();
        Enumeration parms = request.getParameterNames();
        String pname = ""; // parameter name
        // Must run before the parameter loop, because the replace and export branches read
        // this.eventId. It also rewrites the session RefId to its first three tokens, so the RefId
        // holds no event ID afterwards.
        this.setEventId(); // get the input EventId from the session

        // Marks the details page as the parent form for the screens reached from here.
        request.getSession().setAttribute("parentForm", "details");
        // for each parameter found
        while (parms.hasMoreElements()) {
            // The first recognised action parameter decides the outcome. If several are present,
            // the container's enumeration order picks the winner.
            pname = (String) parms.nextElement();

            if ("closeAction".equals(pname)) {

                // return "close" handler for this action:
                // send the user to the Events collection page
                request.setAttribute("mon.eq.breadcrumb.key", 
                    "mon.eq.failed.events.collection");
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.exiting(this.getClass().getName(),
                        "setActionTaken()", "closeAction");
                return getMapping().findForward("cancel"); // return
                // action
                // mapping
                // for the
                // Events
                // collection
                // page
            } else if ("replaceAction".equals(pname)) {
                // return "import" handler for this action:
                // send the user to the import->Replace screen
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.exiting(this.getClass().getName(),
                        "setActionTaken()", "importReplaceAction");
                // Puts the event ID back on the three-token RefId left by setEventId, restoring
                // the four-token form for the import screen. For example, "m1^2^r7" becomes
                // "m1^2^r7^e9".
                this.getSession().setAttribute("RefId",
                        this.getSession().getAttribute("RefId") + "^"
                                + this.eventId);
                return getMapping().findForward("importReplaceEventView");

            } else if ("exportAction".equals(pname)) {
                // return "export" handler for this action:
                // send the event to the user as a file
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.exiting(this.getClass().getName(),
                        "setActionTaken()", "exportAction");
                // The result is returned directly: null after a successful download, the default
                // forward otherwise.
                return exportAction(this.eventId);

            } // else if
        } // while

        // No recognised action parameter was sent, so the user goes to the default page with the
        // collection breadcrumb.
        request.setAttribute("mon.eq.breadcrumb.key", 
            "mon.eq.failed.events.collection");
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(this.getClass().getName(), "setActionTaken()",
                "Error: default");
        return getMapping().findForward("default"); // return the default
        // return mapping for the
        // Events collection page
    } // End of execute()

    /**
     * This method is used to get the event ID from the session
     */
    private void setEventId() {
        // entry point in the logger if finer logging level is turned on
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(this.getClass().getName(), "setEventId()");

        String refId = null;
        String modelId = null;
        String versionNumber = null;
        String eventRefId = null;
        StringTokenizer tok = null;
        this.eventId = dForm.getName();

        refId = getRequest().getParameter("refId");
        // The session RefId is the value used below. It is expected as
        // model^version^eventRef^eventId.
        refId = (String) getSession().getAttribute("RefId");

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                "setEventId()", "refId: " + refId);

        // does the session contain the RefId?
        if (refId != null) {
            // StringTokenizer drops empty tokens, so "m1^^r7" gives only two tokens. Any token not
            // found leaves its variable null. For example, "m1^2^r7^e9" gives model m1, version 2,
            // event ref r7 and event ID e9.
            tok = new StringTokenizer(refId, "^");

            if (tok.hasMoreTokens())
                modelId = tok.nextToken();

            if (tok.hasMoreTokens())
                versionNumber = tok.nextToken();

            if (tok.hasMoreTokens())
                eventRefId = tok.nextToken();

            // Only a fourth token sets eventId. The session RefId is then rewritten from the first
            // three tokens, where a missing one appears as the text "null". A second call
            // therefore finds no event ID.
            if (tok.hasMoreTokens())
                this.eventId = tok.nextToken(); // initialize the EventID
                                                // variable with the event ID
                                                // from the stored RefId

            // write a log file entry that contains the model ID and version
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "setEventId()", "modelKey: " + modelId + " versionNumber: "
                            + versionNumber);

            // put our mod key in the session without the event ID..
            refId = modelId + "^" + versionNumber + "^" + eventRefId; // append
            // the variables to the refId variable
            getSession().setAttribute("RefId", refId); // save the refId in the
            // session

            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "setEventId()", "saving newRefId: " + refId);
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(this.getClass().getName(), "setEventId()");
    } // End of setEventId()

    /**
     * This gets called when a user wants to export the event (to save the
     * event).
     * 
     * @param eventId
     *            The ID of the event.
     */
    private ActionForward exportAction(String eventId) {

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(this.getClass().getName(), "exportAction()");

        // When no MBean is found, nothing is exported and the default forward is returned.
        ErrorQMBean errorQMBean = ErrorQAdmin.getErrorQMBean(getRequest()); // get
        // error
        // Q
        // MBean

        // does an error Q MBean exist?
        if (errorQMBean != null) {
            // Any exception here, including a null bean from the MBean, is sent to FFDC.
            // Processing then falls through to the default forward.
            try {
                // Built as FailedEventExport_ + global unique instance ID + .xml. For example, ID
                // "abc" gives FailedEventExport_abc.xml.
                String filename = "FailedEventExport_"; // filename that the
                // exported event file
                // will get

                EventBean event = null; // event bean
                EventDetailBean eventDetailBean = null; // event detail bean
                PrintWriter writer = null; // print writer
                String incomingEvent; // incoming events

                eventDetailBean = errorQMBean.getEventDetail(eventId); // get
                // event
                // details
                event = errorQMBean.getEvent(eventId); // get the event
                // information
                String globUniqueIDs = event.getGlobalUniqueInstanceId(); // get
                // the
                // globally
                // unique
                // instance
                // ID for
                // this
                // event

                filename += globUniqueIDs + ".xml"; // attach the unique ID to
                // the file name

                // write a message to the log file if finest logging level is
                // turned on
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        "exportAction()", "filename: " + filename);

                // URLEncoder uses form encoding: a space becomes '+' and each non-ASCII character
                // becomes its UTF-8 bytes as %XX.
                filename = URLEncoder.encode(filename, "UTF-8");

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        "exportAction()", "encoded filename: " + filename);

                // reset and initialize the response as a file attachment
                getResponse().reset();
                // The preceding reset clears buffered output and headers, so the body holds only
                // the event data. Reset throws IllegalStateException if the response is already
                // committed, which the catch handles.
                getResponse().setContentType(
                    "application/octet-stream;charset=UTF-8");

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        "exportAction()",
                        "request.getLocale(): " + getRequest().getLocale());

                getResponse().setLocale(getRequest().getLocale());

                // are we currently using FireFox?
                if ("FireFox".equals(ErrorQAdmin.getBrowser(getRequest()))) {

                    // write a message to the log file if finest logging level
                    // is turned on
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                            "exportAction()", "browser is Firefox");

                    // Firefox is sent the charset-tagged filename* form. Other browsers receive
                    // the encoded name in the plain filename parameter.
                    getResponse().setHeader("Content-Disposition",
                        "attachment; filename*=UTF-8''" + filename);
                } else {
                    // write a message to the log file if finest logging level
                    // is turned on
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                            "exportAction()", "browser is not firefox");

                    getResponse().setHeader("Content-Disposition",
                        "attachment; filename=" + filename);
                }

                // The event data is written unchanged as the file body.
                incomingEvent = eventDetailBean.getEventData(); // incoming
                // event
                // data

                writer = getResponse().getWriter(); // get the response
                // writer where the content
                // will be written

                writer.write(incomingEvent); // write content of event into the
                // response
                writer.flush(); // flush and close the stream
                // Closing the writer commits the response, so no forward may follow.
                writer.close();

                // add an info message indicating that the event export
                // finished successfully
                ErrorQAdmin.addInfoMessage(getRequest(),
                    "mon.eq.info.step.succeeded",
                    new String[] { "Finished export" });
                // A null forward tells Struts the response is already complete.
                return null;
            } catch (Exception e) {
                // log the error
                java.lang.String ffdcClassName = this.getClass().getName();
                java.lang.String ffdcMethod = "exportAction()";
                FFDCFilter.processException(e, ffdcClassName + " "
                        + ffdcMethod, "107");

                // write a message in the log file if fine logging level is
                // turned on
                if (wslogger.isLoggable(WsLevel.FINE))
                    wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                        "exportAction()", "Exception: " + e.toString());
                // write a more detailed message in the log file if finest
                // logging level is turned on
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        "exportAction()", "mon.eq.error.exception", e);
                // Drop the download headers so the default page is shown as a page.
                if (!getResponse().isCommitted())
                    getResponse().reset();
            }
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(this.getClass().getName(), "exportAction()");

        // Reached only when the MBean is missing or the export threw.
        return getMapping().findForward("default");
    } // End of exportAction()

    /**
     * The following method is used by the action class to retrieve or create
     * the detail form. Retrieves the FailedEventDetailsForm instance from the
     * session under the name "failedEventDetailsForm" or creates it if it does
     * not exist.
     * 
     * @return A FailedEventDetailsForm containing the form data.
     */
    public FailedEventDetailsForm getFailedEventDetailsForm() {
        // if finer logging level is turned on
        if (wslogger.isLoggable(WsLevel.FINER))
            // create a log file entry with the action class name
            wslogger.entering(this.getClass().getName(),
                "getFailedEventDetailsForm()");

        HttpSession session = getRequest().getSession(); // get user session
        // The form is looked up under "failedEventDetailsForm".
        FailedEventDetailsForm detailForm = (FailedEventDetailsForm) session
                .getAttribute("failedEventDetailsForm");

        // Does the form exist?
        if (detailForm == null) {
            // write a message to the log file if the finest logging level is
            // turned on
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "getFailedEventDetailsForm()",
                    "UnrecoverableEventDetailsForm " + "not found in session"
                            + ", creating new form.");
            // A new form is created only when none was found in the session.
            detailForm = new FailedEventDetailsForm();

            // set the form on the session
            session.setAttribute("failedEventDetailsForm", detailForm);
            ConfigFileHelper.addFormBeanKey(session,
                "failedEventDetailsForm");
        } else
            // write a message to the log file if the finest logging level is
            // turned on
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "getFailedEventDetailsForm()",
                    "UnrecoverableEventDetailsForm " + "found in session.");
        // if finer logging level is turned on
        if (wslogger.isLoggable(WsLevel.FINER))
            // create a log file entry with the name of the action class
            wslogger.exiting(this.getClass().getName(),
                "getFailedEventDetailsForm()");

        return detailForm; // return the event details form
    } // End of getFailedEventDetailsForm()
}
