/*
 * Handles the admin console's collection page of failed event instances: it works out which button
 * or link the request carries, then resumes or resubmits the selected instances through the error
 * queue MBean, pages, sorts or searches the list, or forwards to the failed event table. execute
 * checks the session, copies the request, mapping and locale into inherited and instance state,
 * loads the paging size and form, and only then calls setActionTaken, whose code drives a switch.
 * Both MBean actions read instance ids out of '^'-separated selection strings and clear the form's
 * selection afterwards. The notification listener and filter methods do no work.
 */
package com.ibm.wbimonitor.admin.errorq.instances;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.GenericCollectionAction;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.Collator;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Per-request values live in instance fields that the private helpers read back, so execute must
 * fill them before any helper runs; the synchronized execute keeps two requests from mixing those
 * fields in the same object.
 */
public class InstancesCollectionAction extends GenericCollectionAction implements NotificationListener,
        NotificationFilter {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";

    // Private static variables.
    private static final String CLASSNAME = InstancesCollectionAction.class.getName();

    /**
     * The logger is bound to the console resource bundle, so message keys passed to logp, such as
     * "mon.eq.error.exception", can be resolved there.
     */
    private static Logger wslogger = Logger.getLogger(InstancesCollectionAction.CLASSNAME,
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    // Serial version.
    private static final long serialVersionUID = 1L;

    // Action Item pressed on collection page.
    private int actionTaken = 0;

    // The collection form bean.
    private InstancesCollectionForm collectionForm;

    // The servlet request wrapper pertaining to this action.
    private transient HttpServletRequest request;

    // A list of the current contents (in this case, Failed Event Instances).
    private transient List contents;

    /**
     * Returns the "default" forward, meaning the collection page, unless the failed event table
     * view is requested; an unreadable "paging.visibleRows" value makes the integer parse throw,
     * and that exception leaves this method.
     */
    public synchronized ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(CLASSNAME, "execute()");
        // An invalid session goes straight to the session-invalid forward, before any state on
        // this object is touched.
        if (!ConfigFileHelper.isSessionValid(request))
            return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());

        this.request = request;
        setResponse(response);
        setSession(request.getSession());
        setMapping(mapping);
        setLocale(request.getLocale());
        this.request = request;

        // Runs after the response, session, mapping and locale setters so the inherited action
        // context is built from this request.
        initActionContext(mapping, form, request, response);
        // get the paging values.
        String temp = (String) getSession().getAttribute("paging.visibleRows");
        // Ten rows is the fallback page size; a session value replaces it, and the integer-only
        // parser reads "25" as 25 and "12.7" as 12, since parsing stops at the decimal point.
        setMaxRows(10);
        if (temp != null && !"".equals(temp))
            setMaxRows(NumberFormat.getIntegerInstance().parse(temp).intValue());

        // Starts as a one-element array holding an empty string, so if no later assignment
        // replaces it the resume and resubmit helpers see one selection instead of none.
        String[] selectedObjectIds = { "" };

        // Get the form bean and any attributes that may be contained within it.
        collectionForm = null;
        // With a Struts form the selection comes from the bean; without one, the session copy of
        // the form is used and the selection is read from the raw request, where a missing
        // parameter gives null.
        if (form != null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, CLASSNAME, "execute()",
                    "Form not Null");
            collectionForm = (InstancesCollectionForm) form;
            selectedObjectIds = collectionForm.getSelectedObjectIds();
        } else {
            collectionForm = getInstancesCollectionForm();
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, CLASSNAME, "execute()",
                    "Form is Null");
            selectedObjectIds = request.getParameterValues("selectedObjectIds");
        }

        // A null contents list is only logged; no branch below reads this field.
        contents = collectionForm.getContents();

        if (contents == null) if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, CLASSNAME,
                "execute()", "contents is Null");

        // Get the requested action.
        setActionTaken(request);
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, CLASSNAME, "execute()", "actionTaken: " + actionTaken);
            wslogger.logp(WsLevel.FINEST, CLASSNAME, "execute()", "refId: " + getRequest().getParameter("refId"));
        }
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(CLASSNAME, "execute()");

        // Assume return to the collection page after any action is completed.
        String forwardLocation = "default";
        // Every path gets the failed instances breadcrumb except case 5, which overwrites it with
        // the failed events breadcrumb.
        request.setAttribute("mon.eq.breadcrumb.key", "mon.eq.failed.instances.collection");
        // Codes come from setActionTaken; 0 and any code without a case fall to the default
        // forward at the end.
        switch (actionTaken) {

        // These instances were failed events, so let the handler take care of
        // the processing.
            case 5:
                request.setAttribute("mon.eq.breadcrumb.key", "mon.eq.failed.events.collection");
                forwardLocation = "failedeventtableview";
                return mapping.findForward(forwardLocation);

            // Resume and resubmit return the forward chosen by their helpers, which is "default"
            // on every path.
            case 7:
                return resumeProcessingAction(selectedObjectIds);

            case 8:
                return resubmitAction(selectedObjectIds);
            case 14:
                // After paging, the refill flag is turned off so the page just scrolled to is
                // shown as is rather than rebuilt.
                scrollView(collectionForm, "Next");
                // prevent the list from being refilled.
                collectionForm.setNeedToRefillList(false);
                if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                        "execute()", "Next page Exit");
                return mapping.findForward(forwardLocation);
            case 15:
                scrollView(collectionForm, "Previous");
                // prevent the list from being refilled.
                collectionForm.setNeedToRefillList(false);

                if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                        "execute()", "Previous page Exit");
                return mapping.findForward(forwardLocation);

            // User has sorted the collection.
            case 16:
                // Sort column and order come from the "col" and "order" parameters, and the list
                // is refilled from its first row with the current page size, so a sort always
                // lands on page one.
                String column = request.getParameter("col");
                String order = request.getParameter("order");
                if (collectionForm != null) {
                    collectionForm.setOrder(order);
                    collectionForm.setColumn(column);
                    fillList(collectionForm, 1, getMaxRows());
                }

                if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                        "execute()", "Sort Exit");
                return mapping.findForward(forwardLocation);

            // Code 17 can be set by a "searchAction" parameter alone; when "searchPattern" is
            // absent, nothing is searched and the switch breaks to the default forward.
            case 17:
                // The filter and pattern are stored on the form before searchView runs, which then
                // filters with them; as with paging, the refill flag is cleared afterwards.
                if (request.getParameter("searchPattern") != null) {
                    collectionForm.setSearchFilter(request.getParameter("searchFilter"));
                    collectionForm.setSearchPattern(request.getParameter("searchPattern"));
                    searchView(collectionForm);
                    // prevent the list from being refilled.
                    collectionForm.setNeedToRefillList(false);
                    if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                            "execute()", collectionForm.getSearchPattern() + " Search Exit");
                    return mapping.findForward(forwardLocation);
                } else {
                    if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                            "execute()", "null Search Exit");
                }
                break;
        }

        return mapping.findForward(forwardLocation);
    }

    /**
     * Does nothing; all processing for this action happens in execute and its helpers.
     */
    protected void executeAction() {
    }

    /**
     * Resumes each selected instance through the MBean and returns to the collection page; a null
     * or empty selection only adds the "no objects selected" error.
     */
    private ActionForward resumeProcessingAction(String[] selectedObjectIds) {
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(CLASSNAME, "resumeProcessingAction()");
        ErrorQMBean eqMbean = ErrorQAdmin.getErrorQMBean(getRequest());
        // This check comes before the MBean test, so an empty selection gets the error message
        // even when no MBean is available.
        if (selectedObjectIds == null || selectedObjectIds.length < 1) {
            ErrorQAdmin.addErrorMessage(request, "mon.errorq.no.objects.selected", null);
            return getMapping().findForward("default");
        }
        // With no MBean, every selection is skipped without any message, but the selection on the
        // form is still cleared below.
        if (eqMbean != null) {
            // The reference id falls back to the session's "RefId" attribute when the request
            // parameter is missing or empty; here it is only written to the trace log.
            String refId = getRequest().getParameter("refId");
            if ((refId == null) || (refId.equals(""))) {
                refId = (String) getSession().getAttribute("RefId");
            }

            for (int i = 0; i < selectedObjectIds.length; i++) {

                if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, CLASSNAME,
                        "resumeProcessingAction()", " refId: " + refId + " selectedObjectId: " + selectedObjectIds[i]);
                // the instance id is the third '^'-separated token
                String eventId = null;
                String fevent_Id = null;
                String instanceId = null;

                // For "E1^F9^I3" the tokens give eventId "E1", fevent_Id "F9" and instanceId "I3";
                // with fewer than three tokens instanceId stays null and is still passed to
                // resumeInstance.
                StringTokenizer stokens = new StringTokenizer(selectedObjectIds[i], "^");
                if (stokens.hasMoreTokens()) eventId = stokens.nextToken();

                if (stokens.hasMoreTokens()) fevent_Id = stokens.nextToken();
                if (stokens.hasMoreTokens()) instanceId = stokens.nextToken();

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, CLASSNAME, "resumeProcessingAction()", "instanceId: " + instanceId);

                // Each failure is sent to FFDC with probe id "107" and logged, and the loop goes
                // on to the next selection, so one bad instance does not stop the rest.
                try {
                    eqMbean.resumeInstance(instanceId);
                } catch (Exception ex) {
                    String ffdcmsg = getClass().getName() + " " + "resumeProcessingAction()"; // method name
                    String ffdcprobeid = "107";
                    FFDCFilter.processException(ex, ffdcmsg, ffdcprobeid);
                    // Unable to run MBean method.
                    if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, CLASSNAME,
                            "resumeProcessingAction()", "Exception: " + ex.toString());
                    if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, CLASSNAME,
                            "resumeProcessingAction()", "mon.eq.error.exception", ex);
                }
            }
        }
        // Clearing the selection keeps the rows just processed from still showing as checked when
        // the page is redrawn.
        if (collectionForm != null) collectionForm.setSelectedObjectIds(null);//required for deselect to work properly

        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(CLASSNAME, "resumeProcessingAction()");
        return getMapping().findForward("default");
    }

    /**
     * Resubmits each selected instance through the MBean and returns to the collection page;
     * unlike the resume helper, it skips the MBean call for a selection that has no instance id.
     */
    private ActionForward resubmitAction(String[] selectedObjectIds) {
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(CLASSNAME, "resubmitAction()");
        ErrorQMBean eqMbean = ErrorQAdmin.getErrorQMBean(getRequest());

        if (selectedObjectIds == null || selectedObjectIds.length < 1) {
            ErrorQAdmin.addErrorMessage(request, "mon.errorq.no.objects.selected", null);
            return getMapping().findForward("default");
        }

        String eventId = "";
        String fevent_Id = "";
        String instanceId = "";

        for (int i = 0; i < selectedObjectIds.length; i++) {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, CLASSNAME, "resubmitAction()",
                    "obj " + i + ": " + selectedObjectIds[i]);

            // the instance id is the third '^'-separated token
            instanceId = "";
            StringTokenizer stokens = new StringTokenizer(selectedObjectIds[i], "^");
            if (stokens.hasMoreTokens()) eventId = stokens.nextToken();
            if (stokens.hasMoreTokens()) fevent_Id = stokens.nextToken();

            if (stokens.hasMoreTokens()) instanceId = stokens.nextToken();
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, CLASSNAME, "resubmitAction()", "instanceId: " + instanceId);
            // The MBean is called only when it exists and the id is non-empty, e.g. "E1^F9" is
            // skipped while "E1^F9^I3" resubmits "I3".
            if (selectedObjectIds.length > 0 && eqMbean != null && !"".equals(instanceId)) {
                // As in the resume helper, a failure goes to FFDC with probe id "107" and the loop
                // carries on.
                try {
                    eqMbean.resubmitInstance(instanceId);
                } catch (Exception ex) {
                    String ffdcmsg = getClass().getName() + " " + "resubmitAction()"; // method name
                    String ffdcprobeid = "107";
                    FFDCFilter.processException(ex, ffdcmsg, ffdcprobeid);
                    // Unable to run MBean method.
                    if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, CLASSNAME,
                            "resubmitAction()", "Exception: " + ex.toString());
                    if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, CLASSNAME,
                            "resubmitAction()", "mon.eq.error.exception", ex);
                }
            }
        }
        // Cleared for the same reason as in the resume helper, so processed rows are not shown as
        // still selected.
        if (collectionForm != null) this.collectionForm.setSelectedObjectIds(null);
        //required for deselect to work properly.

        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(CLASSNAME, "resubmitAction()");
        return getMapping().findForward("default");
    }

    /**
     * Returns the collection form from the session, creating and storing a new one if none exists.
     */
    public InstancesCollectionForm getInstancesCollectionForm() {
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(this.getClass().getName(), "getInstancesCollectionForm()");
        // The form is kept under the session key "eventInstancesCollectionForm", so every request
        // in the same session shares one instance and its paging, sort and search state.
        HttpSession session = getRequest().getSession();
        InstancesCollectionForm ejbeventcollform = (InstancesCollectionForm) session.getAttribute("eventInstancesCollectionForm");
        if (ejbeventcollform == null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "getInstancesCollectionForm()",
                    "InstancesCollectionForm not found in session, creating new form.");
            ejbeventcollform = new InstancesCollectionForm();
            // A new form is stored and its key registered with ConfigFileHelper in the same step,
            // so the next request finds this form rather than creating another.
            session.setAttribute("eventInstancesCollectionForm", ejbeventcollform);
            ConfigFileHelper.addFormBeanKey(session, "eventInstancesCollectionForm");
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "getInstancesCollectionForm()", "UnrecoverableEventDetailsForm found in session.");
        }
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(this.getClass().getName(), "getInstancesCollectionForm()");
        return ejbeventcollform;
    }

    /**
     * stores which button was clicked
     */
    protected void setActionTaken(HttpServletRequest request) {
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(CLASSNAME, "setActionTaken()");
        // The collator uses the request locale set in execute, so setLocale must run before this
        // method.
        Collator c = Collator.getInstance(getLocale());
        // At the finest trace level every request parameter name and value is logged before the
        // action is chosen.
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            String key = "";
            String value = "";
            Enumeration en = request.getParameterNames();
            while (en.hasMoreElements()) {
                key = en.nextElement().toString();
                wslogger.logp(WsLevel.FINEST, CLASSNAME, "setActionTaken()", " param name: " + key);
                value = request.getParameter(key);
                wslogger.logp(WsLevel.FINEST, CLASSNAME, "setActionTaken()", " param value: " + value);
            }
        }

        // The tests run in a fixed order and the first match wins, so a request with both the
        // resume button and "SortAction" resumes; reordering these branches changes which action
        // runs.
        if (request.getParameter("action") != null && "failedeventtableview".equals(request.getParameter("action"))) {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, CLASSNAME, "setActionTaken()", " Action taken: 5");
            actionTaken = 5;
        } else if (request.getParameter("mon.errorq.button.ResumeProcessing") != null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, CLASSNAME, "setActionTaken()",
                    " Action taken: 7");
            actionTaken = 7;
        } else if (request.getParameter("mon.errorq.button.resubmit") != null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, CLASSNAME, "setActionTaken()",
                    " Action taken: 8");
            actionTaken = 8;
        } else if (request.getParameter("SortAction") != null) {
            actionTaken = 16;
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "setActionTaken()", "Action taken: sort");
        } else if (request.getParameter("nextAction") != null) {
            actionTaken = 14;
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "setActionTaken()", "Action taken: next page");
        } else if (request.getParameter("previousAction") != null) {
            actionTaken = 15;
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "setActionTaken()", "Action taken: previous page");
        } else if (request.getParameter("searchAction") != null) {
            actionTaken = 17;
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "setActionTaken()", "Action taken: search");
        } else if (request.getParameter("searchPattern") != null
                && c.equals("*", request.getParameter("searchPattern"))) {
            actionTaken = 17;
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                    "setActionTaken()", "Action taken: search pattern");
        } else {
            // Zero has no case in execute's switch, so an unrecognized request just redisplays the
            // collection page.
            actionTaken = 0;
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, CLASSNAME, "setActionTaken()",
                    " Action taken: unknown");
        }
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(CLASSNAME, "setActionTaken()");
    }

    /* (non-Javadoc)
     * @see javax.management.NotificationListener#handleNotification(javax.management.Notification, java.lang.Object)
     */
    public void handleNotification(Notification notification, Object handback) {
    }

    /* (non-Javadoc)
     * @see javax.management.NotificationFilter#isNotificationEnabled(javax.management.Notification)
     */
    public boolean isNotificationEnabled(Notification notification) {
        // Accepts every notification; handleNotification above does nothing with them.
        return true;
    }
}
