package com.ibm.wbimonitor.admin.errorq.eventdetails;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.EventBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.EventDetailBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.EventHistoryBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.form.AbstractDetailForm;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.Date;
import java.util.StringTokenizer;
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
 * This is the controller class for the failed event details panel.
 * 
 */

public class FailedEventDetailsController implements Controller {

    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2007.";

    /**
     * Class name used by some log calls. Others use getClass().getName(), which differs in
     * subclasses.
     */
    private static final String CLASSNAME = FailedEventDetailsController.class
            .getName();

    private static Logger wslogger = Logger.getLogger(CLASSNAME,
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * Set at the start of each perform and read by setupFailedEventDetailsForm.
     */
    private HttpServletRequest request;

    private HttpSession session;

    /** Form property key constants */
    public static final String FAILED_EVENTS_DETAIL_FORM_SESSION_KEY = "failedEventDetailsForm";

    /**
     * The perform method is used to set up anything required by the failed
     * event details panel
     * 
     * @param context
     *            the context that the tile will be reading from or writing to
     * @param req
     *            the HttpServletRequest
     * @param response
     *            the HttpServletResponse
     * @param ctx
     *            the ServletContext
     * @exception ServletException
     * @exception IOException
     */
    public synchronized void perform(ComponentContext context, HttpServletRequest req,
            HttpServletResponse response, ServletContext ctx)
            throws ServletException, IOException {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(this.getClass().getName(), "perform()");

        // The request and session must be stored before setupFailedEventDetailsForm, which reads
        // them through getRequest, the field and getSession.
        setRequest(req);
        HttpSession session = req.getSession();
        setSession(session);

        // Creates and registers the form in the session if it is absent.
        AbstractDetailForm detailForm = getDetailForm(req);

        String contextType = (String) context.getAttribute("contextType");
        // The context type is overwritten only when the tile supplies one. Otherwise the form
        // keeps its earlier value.
        if (contextType != null)
            detailForm.setContextType(contextType);
        else if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger
                    .logp(WsLevel.FINEST, this.getClass().getName(), "perform()",
                        "No context type is found");

        // save the sfname if one is sent with the request
        String sfname = req.getParameter("sfname");
        // A request value replaces the stored sfname. setupFailedEventDetailsForm later sets
        // sfname and perspective to fixed values when an MBean and refId are present.
        if (sfname != null)
            detailForm.setSfname(sfname);
        else
            sfname = detailForm.getSfname();

        // save the perspective if one is sent with the request
        String perspective = req.getParameter("perspective");
        if (perspective != null)
            detailForm.setPerspective(perspective);
        else
            perspective = detailForm.getPerspective();

        setupFailedEventDetailsForm(detailForm);

        // The form is stored again under the same key after setup.
        session.setAttribute(getDetailFormSessionKey(), detailForm);
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()",
                "set attribute '" + getDetailFormSessionKey() + "' as "
                        + detailForm);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(this.getClass().getName(), "perform()");
    }

    /**
     * getRequest
     */
    public HttpServletRequest getRequest() {
        return this.request;
    }

    /**
     * setRequest
     * 
     * @param req
     */
    public void setRequest(HttpServletRequest req) {
        this.request = req;
    }

    /**
     * getDetailFormSessionKey
     */
    public String getDetailFormSessionKey() {
        return FAILED_EVENTS_DETAIL_FORM_SESSION_KEY;
    }

    /**
     * Creates an instance of the proper details form.
     * 
     */
    public AbstractDetailForm createDetailForm() {
        return new FailedEventDetailsForm();
    }

    /**
     * Gets the proper detail form from the session, creating it if needed.
     * 
     * @param request
     */

    public AbstractDetailForm getDetailForm(HttpServletRequest request) {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger
                    .entering(this.getClass().getName(),
                        "getDetailForm()");

        HttpSession session = request.getSession();
        AbstractDetailForm detailForm = (AbstractDetailForm) session
                .getAttribute(getDetailFormSessionKey());
        // Registered with ConfigFileHelper only when it is first created.
        if (detailForm == null) {
            detailForm = createDetailForm();
            session.setAttribute(getDetailFormSessionKey(), detailForm);
            ConfigFileHelper.addFormBeanKey(session, this
                    .getDetailFormSessionKey());
        }

        // Recorded on every call, whether or not the form already existed.
        session.setAttribute("currentFormType", this.getDetailFormSessionKey());

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger
                    .exiting(this.getClass().getName(),
                        "getDetailForm()");

        return detailForm;
    }

    /**
     * This method is used to switch to the Event detail panel. It is triggered thru clicking on the event collection detail
     * link menu item.
     * 
     * @param form
     *            the detail form
     */
    protected void setupFailedEventDetailsForm(AbstractDetailForm form) {
        String methodName = "setupFailedEventDetailsForm()";
        // if finer logging level is turned on
        if (wslogger.isLoggable(WsLevel.FINER))
            // create a log file entry with the action class name
            wslogger.entering(this.getClass().getName(), methodName);

        // get context ID
        String contextId = getRequest().getParameter("contextId");
        // get error Q MBean
        ErrorQMBean errorQMBean = ErrorQAdmin.getErrorQMBean(getRequest());
        // Read from the request parameter, unlike the action, which reads the session. Expected as
        // model^version^eventRef^failedEventId.
        String refId = request.getParameter("refId");

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
                "refId (modelID#versionNumber): " + refId);

        // if the error Q MBean exists
        if (errorQMBean != null) {
            // write a message in the log file if finest logging level is
            // turned on
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    methodName, "errorQMbean not null");

            // does the request contain the resourceRefId?
            if (refId != null) {
                String modelId = null;
                String versionNumber = null;
                String eventRefId = null;
                String failedEventId = null;
                // Empty tokens are skipped and any token not found stays null. The rebuilt refId
                // then holds the text "null" in that place.
                StringTokenizer tok = new StringTokenizer(refId, "^");

                // input string tokenized

                if (tok.hasMoreTokens())
                    modelId = tok.nextToken();

                if (tok.hasMoreTokens())
                    versionNumber = tok.nextToken();

                if (tok.hasMoreTokens())
                    eventRefId = tok.nextToken();

                if (tok.hasMoreTokens())
                    failedEventId = tok.nextToken();

                // write a log file entry that contains the model ID and
                // version
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        methodName, "modelKey: " + modelId + " versionNumber: "
                                + versionNumber);

                // put our mod key in the session..
                refId = modelId + "^" + versionNumber + "^" + eventRefId + "^"
                        + failedEventId; // append the variables to refId

                // The cast sits outside the try, so a form of another type throws out of perform.
                FailedEventDetailsForm detailForm = (FailedEventDetailsForm) form;

                // a missing form is not replaced; the new instance is discarded
                if (detailForm == null)
                    new FailedEventDetailsForm();

                // write a message to the log file if finest logging level is
                // turned on
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        methodName, "Retrieving default data from WAS WCCM.");

                String resourceUri = ""; // resource uniform resource identifier

                // set up the properties on the panel
                detailForm.setPerspective("tab.configuration");
                detailForm.setContextId(contextId);
                detailForm.setResourceUri(resourceUri);
                detailForm.setSfname("sf2");
                detailForm.setTempResourceUri("turi2");
                detailForm.setAction("");
                // This title is later replaced by the event's global unique instance ID once the
                // event loads.
                detailForm.setTitle(ErrorQAdmin.getMessageResources(
                    getRequest()).getMessage(getRequest().getLocale(),
                    "failedEventDetails.displayName"));
                MessageResources messageResources = ErrorQAdmin
                        .getMessageResources(getRequest()); // get the message
                // resources

                try {
                    // get information about the specified event
                    EventBean event = errorQMBean.getEvent(failedEventId);

                    // The form gets the new refId only after every lookup below succeeds,
                    // together with the session RefId.
                    EventDetailBean details = errorQMBean
                            .getEventDetail(failedEventId);

                    String lastSubmission = ErrorQAdmin
                            .mapStatusToLocalizedString(event
                                    .getLastSubmissionStatus(), getRequest());

                    Date time = event.getFailureTime();
                    // Shown as the localized "not available" message unless the event has a
                    // failure time.
                    String failureTime = messageResources.getMessage(
                        getRequest().getLocale(), "mon.errorq.NotAvailable");

                    if (time == null) {
                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, this.getClass()
                                    .getName(), methodName,
                                "timeReceived is null");
                    } else {
                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, this.getClass()
                                    .getName(), methodName, "timeReceived: "
                                    + time);
                        failureTime = ErrorQAdmin.getFormattedDate(time
                                .getTime(), getRequest());
                    }
                    detailForm.setEventName(event
                            .getGlobalUniqueInstanceId());
                    detailForm
                            .setTimeReceived(failureTime);
                    detailForm
                            .setLastSubmission(lastSubmission);
                    detailForm.setFailedMessage(details
                            .getFailureDetail());
                    detailForm.setEventInfo(details
                            .getEventData());
                    detailForm.setName(failedEventId);
                    detailForm.setEventDetails(details.getEventData());

                    detailForm.setTitle(event.getGlobalUniqueInstanceId());

                    EventHistoryBean[] eventHistoryBeans = details
                            .getEventHistory();
                    // A null history leaves the form's previous eventHistory in place.
                    if (eventHistoryBeans != null) {
                        String localTime;
                        String historyData = "";
                        // for each ErrorQ bean
                        for (int i = 0; i < eventHistoryBeans.length; i++) {
                            // get the date and time of data from the history
                            localTime = ErrorQAdmin
                                    .getFormattedDate(eventHistoryBeans[i]
                                            .getTime(), getRequest());
                            // get a summary of the Error Q data bean
                            String historySummary = eventHistoryBeans[i]
                                    .getSummary();
                            // Each entry becomes date + two spaces + summary + newline. For
                            // example, two entries give two lines.
                            historyData += localTime + "  " + historySummary
                                    + "\n"; // contatinate this to the existing
                            // string
                        } // for
                        detailForm
                                .setEventHistory(historyData);
                    }

                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                            methodName, "saving newRefId: " + refId);
                    // Saved last, so the session RefId changes only when every lookup above
                    // succeeded. The action's setEventId later splits it again.
                    detailForm.setRefId(refId);
                    getSession().setAttribute("RefId", refId); // save the refId
                    // in the
                    // session

                } catch (Exception e) {
                    // log the error
                    java.lang.String ffdcClassName = this.getClass().getName();
                    java.lang.String ffdcMethod = methodName;
                    FFDCFilter.processException(e, ffdcClassName + " "
                            + ffdcMethod, "107");
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                            methodName, "Could not retrieve event information "
                                    + "for event: " + failedEventId);

                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp(WsLevel.FINE, CLASSNAME, methodName,
                            "Exception: " + e.toString());
                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName,
                            "mon.eq.error.exception", e);
                    ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception",
                        new String[] { e.toString() });
                }
            } else {// case where event reference id not available
                // With no refId, the form keeps the values set by perform and earlier requests.
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        methodName, "event reference id not available");
            }
            // case where MBean does not exist
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    methodName, "Could get ErrorQ Mbean");
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(this.getClass().getName(), methodName);
    }

    /**
     * getSession
     */
    public HttpSession getSession() {
        return this.session;
    }

    /**
     * setSession
     * 
     * @param session
     */
    public void setSession(HttpSession session) {
        this.session = session;
    }
}
