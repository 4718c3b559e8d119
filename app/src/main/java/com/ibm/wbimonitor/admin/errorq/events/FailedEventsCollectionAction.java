/*
 * Handles each submit from the failed-events table in the administrative console, where events a
 * monitor model could not process wait in an error queue. execute checks the session, stores
 * per-request state in instance fields, reads the page size and the session-held table form,
 * resolves a reference id, and turns the submitted button or parameter into an action code through
 * setActionTaken. A switch on that code calls one handler. Each handler splits the selected ids of
 * the form model^version^instance^event and calls the error queue MBean to delete, reorder, look
 * up or export events. Handlers store a RefId in the session, report problems as console messages,
 * and forward to the table view, a detail, import or resubmit page, or stream a download.
 */
package com.ibm.wbimonitor.admin.errorq.events;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.errorq.exceptions.ErrorQException;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.EventDetailBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.GenericCollectionAction;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.text.Collator;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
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
 * Custom action for view of failed monitor events stored in the error queue.
 *
 */
public class FailedEventsCollectionAction extends GenericCollectionAction implements
        NotificationListener, NotificationFilter {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

    private static final long serialVersionUID = 1L;

    /**
     * Action code set by setActionTaken and read by the switch in execute: 2 details, 6 delete, 8
     * resubmit, 9 move up, 10 move down, 11 import/replace, 12 export, 13 import new, 14 next
     * page, 15 previous page, 17 search, 0 none. It is held on the instance, so it only has
     * meaning during the execute call that set it.
     */
    private int actionTaken = 0;

    /**
     * Table form taken from the session by execute. After an action the handlers clear its
     * selection, and they check it for null before doing so.
     */
    private transient FailedEventsCollectionForm collectionForm;

    /**
     * Request of the current execute call. Several handlers pass this field, not getRequest(), to
     * addErrorMessage, so they depend on execute having set it first. It is transient, so it is
     * left out when the action is serialized.
     */
    private transient HttpServletRequest request;

    /** Classname. */
    private static final String CLASSNAME = FailedEventsCollectionAction.class.getName();

    /** Reference to Logger */
    private static Logger wslogger = Logger.getLogger(CLASSNAME,
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * Reference id that saveRefId resolves from the request parameter, the first selected row, the
     * detail form or the session RefId, in that order.
     */
    private String refId = null;

    /**
     * Synchronized because per-request data (request, collectionForm, actionTaken, refId) is kept
     * in instance fields. Without the lock, a second request on the same action instance could
     * overwrite them partway through a call. An expired session returns the session-invalid
     * forward before any of these fields are touched.
     */
    @Override
    public synchronized ActionForward execute(final ActionMapping mapping, final ActionForm form,
            final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        String methodName = "execute()";

        /* Log entry of method */
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(this.getClass().getName(), methodName);
        }

        if (!ConfigFileHelper.isSessionValid(request)) {

            /* Session is no longer valid: forward to the session-invalid mapping. */

            return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
        }

        // Stored before setActionTaken and the handlers run, because they read this field when
        // adding error messages.
        this.request = request;

        /* Once this call is completed, the response object is not null. */
        setResponse(response);

        /* Once this call is completed, the session object is not null. */
        setSession(request.getSession());

        /* Once this call is completed, the mapping object is not null. */
        setMapping(mapping);

        /* Once this call is completed, the locale object is not null. */
        setLocale(request.getLocale());

        /* Init the action context that stores the form/panel info. */
        initActionContext(mapping, form, request, response);

        // Page size comes from the session attribute paging.visibleRows. The value 10 is used when
        // that attribute is absent or empty.
        String pageSizeAttr = (String) getSession().getAttribute("paging.visibleRows");
        setMaxRows(10);

        if ((pageSizeAttr != null) && (!"".equals(pageSizeAttr))) {
            // Parsed with the default locale's integer format, so "25" gives 25 and "2.5" stops at
            // the decimal separator and gives 2. Text that does not start with a digit throws
            // ParseException, which leaves execute.
            setMaxRows(NumberFormat.getIntegerInstance().parse(pageSizeAttr).intValue());
        }

        // Called after initActionContext because it reads the session through getRequest(). It
        // creates the form on first use, so collectionForm is non-null from here on.
        collectionForm = getFailedEventsCollectionForm();

        // Each entry is a caret-separated id, model^version^instance^event. The result is null
        // when no row is checked.
        String[] selObjId = request.getParameterValues("selectedObjectIds");

        // Runs before dispatch. Through getFailedEventsDetailForm it also puts an empty detail
        // form in the session if there is none yet.
        saveRefId(selObjId);

        // Records under the session attribute parentForm that this request came from the table
        // view.
        request.getSession().setAttribute("parentForm", "table");

        // Must run before the switch below, because it sets the actionTaken value the switch
        // reads.
        setActionTaken(request);

        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, " execute(): actionTaken: "
                    + actionTaken);
        }

        /* Log exit of method */
        if (wslogger.isLoggable(WsLevel.FINER)) {
            // The exit trace is written before dispatch, so it does not cover the handler that
            // runs next.
            wslogger.exiting(this.getClass().getName(), methodName);
        }

        // set the breadcrumb trail
        request.setAttribute("mon.eq.breadcrumb.key", "mon.eq.failed.events.collection");

        // Codes without an explicit return fall through to the default table forward at the end.
        // These are 0, any unknown code, and a search without a searchPattern.
        switch (actionTaken) {
        case 2: // new failedEventDetails request
            // Writes a four-part RefId into the session before forwarding to the details view.
            setEventId();
            return mapping.findForward("failedEventDetails");
        case 6: // delete failed event(s)
            return deleteAction(selObjId);
        case 8: // resubmit failed event(s)
            return resubmitAction(selObjId);
        case 9: // move up in error order
            return moveUpAction(selObjId);
        case 10: // move down in error order
            return moveDownAction(selObjId);
        case 11: // import/replace failed event
            return importReplaceAction(selObjId);
        case 12: // export failed event
            return exportAction(selObjId);
        case 13: // import new event
            return mapping.findForward("importNewEventView");
        case 14: // next page
            scrollView(collectionForm, "Next");
            // Clears the refill flag so the form's list is kept as scrollView left it, not
            // rebuilt.
            collectionForm.setNeedToRefillList(false);
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
                        "Next page Exit");
            }
            return mapping.findForward("default");
        case 15: // previous page
            scrollView(collectionForm, "Previous");
            collectionForm.setNeedToRefillList(false);
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
                        "Previous page Exit");
            }
            return mapping.findForward("default");
        case 17: // search
            // A search runs only when searchPattern is present. Without it, the case breaks out
            // and shows the table with the form unchanged.
            if (request.getParameter("searchPattern") != null) {
                String searchPattern = request.getParameter("searchPattern");
                String searchFilter = request.getParameter("searchFilter");
                collectionForm.setSearchFilter(searchFilter);
                collectionForm.setSearchPattern(searchPattern);
                searchView(collectionForm);
                collectionForm.setNeedToRefillList(true); // change search criteria,
                                                          // reset table
                if (wslogger.isLoggable(WsLevel.FINER)) {
                    wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName, collectionForm
                            .getSearchPattern()
                            + " Search Exit");
                }
                // Stored again under the same key that getFailedEventsCollectionForm reads on the
                // next request.
                getSession().setAttribute("failedEventsCollectionForm", collectionForm);
                return mapping.findForward("default");
            }
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName, "null Search Exit");
            }
            break;
        default:
            // do default behavior below
        }

        return mapping.findForward("default");
    }

    /**
     * Returns the table form held under the session key failedEventsCollectionForm. On first
     * access it creates an empty one, stores it, and registers the key through
     * ConfigFileHelper.addFormBeanKey. It never returns null.
     */
    public FailedEventsCollectionForm getFailedEventsCollectionForm() {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(this.getClass().getName(), "getFailedEventsCollectionForm()");
        }

        HttpSession session = getRequest().getSession();
        FailedEventsCollectionForm colForm = ((FailedEventsCollectionForm) session
                .getAttribute("failedEventsCollectionForm"));

        if (colForm == null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        "getFailedEventsCollectionForm()",
                        "FailedEventsCollectionForm not found in session, creating new form.");
            }
            colForm = new FailedEventsCollectionForm();
            session.setAttribute("failedEventsCollectionForm", colForm);
            ConfigFileHelper.addFormBeanKey(session, "failedEventsCollectionForm");
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        "getFailedEventsCollectionForm()",
                        "FailedEventsCollectionForm found in session.");
            }
        }

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(this.getClass().getName(), "getFailedEventsCollectionForm()");
        }
        return colForm;
    }

    /**
     * Determines the current refId from the request, the selection, the detail form
     * or the session.
     *
     * @param selObjId
     *            the selected object ids, may be null
     */
    private void saveRefId(String[] selObjId) {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(this.getClass().getName(), "saveRefId()");
        }
        // A refId request parameter that is present and non-empty wins over everything else. For
        // example, refId=A^1 sent with a row checked stays A^1.
        refId = getRequest().getParameter("refId");
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, CLASSNAME, "saveRefId()",
                    "request refId: " + refId);
        }
        FailedEventsDetailForm detailForm = getFailedEventsDetailForm();

        // if we didn't pass in a refId parameter then check selected object
        if ((refId == null) || ("".equals(refId))) {
            if (selObjId != null) { // something has been selected
                // With several rows checked, only the first id becomes refId.
                refId = selObjId[0];
            } else if (detailForm != null) { // from details page
                // getFailedEventsDetailForm creates a form when none exists, so this branch runs
                // whenever nothing is selected. The stored or new form's refId decides the result,
                // and a null or empty value falls through to the session.
                refId = detailForm.getRefId();
            }
        }

        // if we didn't pass in a refId, pull from session
        if ((refId == null) || ("".equals(refId))) {
            // Last fallback is the RefId saved by an earlier handler or by setEventId.
            refId = (String) getSession().getAttribute("RefId");
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, CLASSNAME, "saveRefId()",
                        "session refId: " + refId);
            }
        }
    }

    /**
     * Same create-on-first-use lookup as getFailedEventsCollectionForm, under the key
     * failedEventsDetailForm. It never returns null.
     */
    public FailedEventsDetailForm getFailedEventsDetailForm() {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(this.getClass().getName(), "getFailedEventsDetailForm()");
        }

        HttpSession session = getRequest().getSession();
        FailedEventsDetailForm detailForm = ((FailedEventsDetailForm) session
                .getAttribute("failedEventsDetailForm"));

        if (detailForm == null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        "getFailedEventsDetailForm()",
                        "FailedEventsDetailForm not found in session, creating new form.");
            }
            detailForm = new FailedEventsDetailForm();
            session.setAttribute("failedEventsDetailForm", detailForm);
            ConfigFileHelper.addFormBeanKey(session, "failedEventsDetailForm");
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
                        "getFailedEventsDetailForm()",
                        "FailedEventsDetailForm found in session.");
            }
        }

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(this.getClass().getName(), "getFailedEventsDetailForm()");
        }
        return detailForm;
    }

    /**
     * Splits refId on carets into model, version, instance and event, then writes these back to
     * the session RefId joined with carets. Missing parts are concatenated as the text null, so
     * M^7 is saved as M^7^null^null. StringTokenizer skips empty fields, so M^^I^E shifts to model
     * M, version I, instance E and a null event.
     */
    private void setEventId() {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(this.getClass().getName(), "setEventId()");
        }
        String refId;
        String modelId = null;
        String versionNum = null;
        String instId = null;
        String eventId = null;

        refId = getRequest().getParameter("refId");

        // Only a missing parameter falls back to the session. An empty one is tokenized as it
        // stands and produces null^null^null^null.
        if (refId == null) {
            refId = (String) getSession().getAttribute("RefId");
        }

        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setEventId()",
                    "refId (modelID#versionNumber): " + refId);
        }

        if (refId != null) {
            StringTokenizer stringTok = new StringTokenizer(refId, "^");

            // Parse model ID
            if (stringTok.hasMoreTokens()) {
                modelId = stringTok.nextToken();
            }

            // Parse versionNumber
            if (stringTok.hasMoreTokens()) {
                versionNum = stringTok.nextToken();
            }

            if (stringTok.hasMoreTokens()) {
                instId = stringTok.nextToken();
            }

            if (stringTok.hasMoreTokens()) {
                eventId = stringTok.nextToken();
            }

            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, CLASSNAME, "setEventId()", "modelKey: " + modelId
                        + " versionNumber: " + versionNum);
            }

            String newRefId = modelId + "^" + versionNum + "^" + instId + "^" + eventId;

            // Overwrites any earlier RefId, including the three-part form that the handlers save.
            getSession().setAttribute("RefId", newRefId);

            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, CLASSNAME, "setEventId()", "saving newRefId: "
                        + newRefId);
            }

        }

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(this.getClass().getName(), "setEventId()");
        }
    }

    /**
     * Left empty, since execute handles every action itself.
     */
    protected void executeAction() {
        // empty
    }

    /**
     * Prepares the resubmit page without resubmitting anything. It looks up the global instance id
     * and event id of each selected event, builds one FailedModel entry per version of the model,
     * and stores these in the session before forwarding to resubmitEventView. The loop overwrites
     * modelId, versionNum and instId, so only the last selected row's values reach the version
     * list and the RefId.
     */
    private ActionForward resubmitAction(String[] selObjId) {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(this.getClass().getName(), "resubmitAction()");
        }
        ActionForward forward;

        List/* <String> */ tempGlobalIds = new ArrayList();
        List/* <String> */ tempEventIds = new ArrayList();
        String modelId = "";
        String versionNum = "";
        String instId = "";

        // Looked up before the selection check. When it is null, the lookups are skipped, but the
        // session attributes below are still written from empty values and the resubmit view is
        // still shown.
        ErrorQMBean queueCleaner = ErrorQAdmin.getErrorQMBean(getRequest());

        // Check if an object was selected
        if ((selObjId == null) || (selObjId.length < 1)) {
            // No ID or empty String found
            ErrorQAdmin.addErrorMessage(request, "mon.errorq.no.objects.selected",
                    null);
            forward = getMapping().findForward("default");

            return forward;
        }

        if (queueCleaner != null) {
            try {
                for (int i = 0; i < selObjId.length; i++) {
                    // Get selected object IDs
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, CLASSNAME, "resubmitAction()", "obj " + i
                                + ": " + selObjId[i]);
                    }
                    StringTokenizer stringTok = new StringTokenizer(selObjId[i], "^");

                    // Parse model ID
                    if (stringTok.hasMoreTokens()) {
                        modelId = stringTok.nextToken();
                    }

                    // Parse versionNumber
                    if (stringTok.hasMoreTokens()) {
                        versionNum = stringTok.nextToken();
                    }

                    // Parse instance ID
                    if (stringTok.hasMoreTokens()) {
                        instId = stringTok.nextToken();
                    }

                    // Parse event ID
                    if (stringTok.hasMoreTokens()) {
                        String tempId = stringTok.nextToken();
                        // getEvent is called twice for the same id, once for each attribute. An
                        // ErrorQException from either call jumps to the catch and leaves both
                        // lists with only the entries gathered so far.
                        tempGlobalIds.add(queueCleaner.getEvent(tempId)
                                .getGlobalUniqueInstanceId());
                        tempEventIds.add(queueCleaner.getEvent(tempId).getId());
                    }

                }

                Vector/* <FailedModel> */ tempModelList = new Vector/* <FailedModel> */();

                // get all versions of the selected model
                LifecycleVersionBean[] versions = ErrorQAdmin
                        .getLifecycleServicesMBean(getRequest()).listVersions(modelId);

                // An empty versions array stores an empty failedModels list.
                for (int i = 0; i < versions.length; i++) {
                    FailedModel tempModel = new FailedModel();

                    long time = versions[i].getVersionDate();

                    // Each entry reads as the model id followed by the formatted version date in
                    // parentheses.
                    String tempString = modelId + " ("
                            + ErrorQAdmin.convertLongToFormattedDate(getRequest(), time) + ")";
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, CLASSNAME, "resubmitAction()", "entry: "
                                + tempString);
                    }
                    tempModel.setValue(tempString);

                    // Add object to temp list
                    tempModelList.add(tempModel);
                }

                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, CLASSNAME, "resubmitAction()",
                            "tempModelList size: " + tempModelList.size());
                }
                getSession().setAttribute("failedModels", tempModelList);
            } catch (ErrorQException e) {
                FFDCFilter.processException(e, getClass().getName() + " " + "resubmitAction()",
                        "107");
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, CLASSNAME, "resubmitAction()", "Exception: "
                            + e.toString());
                }

                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, CLASSNAME, "resubmitAction()",
                            "mon.eq.error.exception", e);
                }

                // After FFDC recording and logging, the localized exception message is shown to
                // the user and processing continues to the forward below.
                ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception",
                        new String[] { e.getLocalizedMessage() });
            }
        }

        // versionNum stays empty when the MBean is missing or no selected id had a second token.
        // Otherwise it must be numeric: this Long.parseLong is outside the try, so a non-numeric
        // token throws NumberFormatException out of the method.
        if (!"".equals(versionNum)) {
            getSession().setAttribute("modelSelected",
                    modelId
                            + " ("
                            + ErrorQAdmin.convertLongToFormattedDate(getRequest(), Long
                                    .parseLong(versionNum)) + ")");
        }
        // Stored as Object arrays from List.toArray(), in selection order.
        getSession().setAttribute("eventsSelected", tempGlobalIds.toArray());
        getSession().setAttribute("eventIdsSelected", tempEventIds.toArray());
        // Three-part RefId without the event id, unlike the one saved by setEventId and
        // importReplaceAction.
        getSession().setAttribute("RefId", modelId + "^" + versionNum + "^" + instId);
        forward = getMapping().findForward("resubmitEventView");

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(CLASSNAME, "resubmitAction()", "forward to resubmitEventView");
        }

        return forward;
    }

    /**
     * Deletes all selected events in one deleteEvents call keyed by a single instance id, which is
     * the instance part of the last selected row. Ids with fewer than four parts contribute no
     * event id. In every path the table selection is cleared and the default view is returned.
     */
    private ActionForward deleteAction(String[] selObjId) {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(this.getClass().getName(), "deleteAction()");
        }
        String modelId = "";
        String versionNum = "";
        String instId = "";

        ErrorQMBean queueCleaner = ErrorQAdmin.getErrorQMBean(getRequest());

        // A missing MBean skips both the selection check and the delete, and goes straight to
        // clearing the selection.
        if (queueCleaner == null) {
            // no error queue MBean available, nothing to delete
        } else if (selObjId == null) {
            // No ID or empty String found
            ErrorQAdmin.addErrorMessage(request, "mon.errorq.no.objects.selected",
                    null);
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(), "deleteAction()",
                        "start error msg Exit");
            }
            return getMapping().findForward("default");

        } else {
            List/* <String> */ tempEventIds = new ArrayList();
            for (int i = 0; i < selObjId.length; i++) {
                // Get selected object IDs
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, CLASSNAME, "deleteAction()", "obj " + i + ": "
                            + selObjId[i]);
                }
                StringTokenizer stringTok = new StringTokenizer(selObjId[i], "^");

                // Parse model ID
                if (stringTok.hasMoreTokens()) {
                    modelId = stringTok.nextToken();
                }

                // Parse versionNumber
                if (stringTok.hasMoreTokens()) {
                    versionNum = stringTok.nextToken();
                }

                // Parse instance ID
                if (stringTok.hasMoreTokens()) {
                    instId = stringTok.nextToken();
                }

                // Parse event ID
                if (stringTok.hasMoreTokens()) {
                    String tempId = stringTok.nextToken();
                    tempEventIds.add(tempId);
                }

            }
            try {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, CLASSNAME, "deleteAction()", "instance id: "
                            + instId);
                    for (int i = 0; i < tempEventIds.size(); i++) {
                        wslogger.logp(WsLevel.FINE, CLASSNAME, "deleteAction()", "eventId " + i
                                + ": " + (String) tempEventIds.get(i));
                    }
                }

                // Any exception here, not only ErrorQException, is caught and turned into an error
                // message, so the forward still happens.
                queueCleaner.deleteEvents(instId, (String[]) tempEventIds
                        .toArray(new String[tempEventIds.size()]));
            } catch (Exception e) {

                FFDCFilter.processException(e, getClass().getName() + " " + "deleteAction()",
                        "107");
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, this.getClass().getName(), "deleteAction()",
                            "Exception: " + e.toString());
                }

                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "deleteAction()",
                            "mon.eq.error.exception", e);
                }
                ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception",
                        new String[] { e.getLocalizedMessage() });
            }
            // Saved even after a failed delete, so saveRefId on the next request can fall back to
            // this model and instance.
            getSession().setAttribute("RefId", modelId + "^" + versionNum + "^" + instId);
        }

        // Clearing the selection keeps the acted-on rows from staying checked when the table is
        // shown again.
        if (collectionForm != null) {
            collectionForm.setSelectedObjectIds(null);
        }

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(this.getClass().getName(), "deleteAction()");
        }
        return getMapping().findForward("default");
    }

    /**
     * Calls moveEventDown for exactly one selected event. It rejects an empty selection or more
     * than one row with an error message and the default forward. At FINE level, extra getEvent
     * calls read the queue sequence number before and after the move, and these calls can also
     * throw into the catch.
     */
    private ActionForward moveDownAction(String[] selObjId) {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(this.getClass().getName(), "moveDownAction()");
        }
        String eventId = "";
        String modelId = "";
        String versionNum = "";
        String instId = "";

        ErrorQMBean queueCleaner = ErrorQAdmin.getErrorQMBean(getRequest());

        // Check if an object was selected
        if (queueCleaner == null) {
            // no error queue MBean available, nothing to move
        } else if ((selObjId == null) || (selObjId.length < 1)) {
            // No ID or empty String found
            ErrorQAdmin.addErrorMessage(request, "mon.errorq.no.objects.selected",
                    null);
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(), "moveDownAction()",
                        "start error msg Exit");
            }
            return getMapping().findForward("default");
        } else if (selObjId.length > 1) {
            // need to check only one (1) was selected
            ErrorQAdmin.addErrorMessage(request, "mon.errorq.select.one.object",
                    null);
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(), "moveDownAction()",
                        "start error msg Exit");
            }
            return getMapping().findForward("default");
        } else {

            // Get selected object ID
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, CLASSNAME, "moveDownAction()", " selectedObjectIds [0]: "
                        + selObjId[0]);
            }
            // Parts that are missing stay as empty strings, so an id without a fourth part passes
            // an empty eventId to the MBean.
            StringTokenizer stringTok = new StringTokenizer(selObjId[0], "^");
            // Parse model ID
            if (stringTok.hasMoreTokens()) {
                modelId = stringTok.nextToken();
            }

            // Parse versionNumber
            if (stringTok.hasMoreTokens()) {
                versionNum = stringTok.nextToken();
            }

            // Parse instance ID
            if (stringTok.hasMoreTokens()) {
                instId = stringTok.nextToken();
            }

            // Parse event ID
            if (stringTok.hasMoreTokens()) {
                eventId = stringTok.nextToken();
            }

            try {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger
                            .logp(WsLevel.FINE, CLASSNAME, "moveDownAction()", " orig sequence number: "
                                    + queueCleaner.getEvent(eventId)
                                            .getErrorQueueSequenceNumber());
                }
                queueCleaner.moveEventDown(eventId);
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger
                            .logp(WsLevel.FINE, CLASSNAME, "moveDownAction()", " new sequence number: "
                                    + queueCleaner.getEvent(eventId)
                                            .getErrorQueueSequenceNumber());
                }
            } catch (Exception e) {
                FFDCFilter.processException(e, getClass().getName() + " " + "moveDownAction()",
                        "107");
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, this.getClass().getName(), "moveDownAction()",
                            "Exception: " + e.toString());
                }
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "moveDownAction()",
                            "mon.eq.error.exception", e);
                }
                ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception",
                        new String[] { e.getLocalizedMessage() });
            }
            // Saved only on the single-selection path, after the move whether or not it succeeded.
            getSession().setAttribute("RefId", modelId + "^" + versionNum + "^" + instId);
        }
        if (collectionForm != null) {
            collectionForm.setSelectedObjectIds(null);
        }
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(this.getClass().getName(), "moveDownAction()");
        }

        return getMapping().findForward("default");

    }

    /**
     * Mirror of moveDownAction using moveEventUp. Its multi-selection branch returns without
     * writing a trace message.
     */
    private ActionForward moveUpAction(String[] selObjId) {

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(this.getClass().getName(), "moveUpAction()");
        }
        String eventId = "";
        String modelId = "";
        String versionNum = "";
        String instId = "";

        ErrorQMBean queueCleaner = ErrorQAdmin.getErrorQMBean(getRequest());

        if (queueCleaner == null) {
            // no error queue MBean available, nothing to move
        } else if (selObjId == null) {
            // No ID or empty String found
            ErrorQAdmin.addErrorMessage(request, "mon.errorq.no.objects.selected",
                    null);
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(), "moveUpAction()",
                        "start error msg Exit");
            }
            return getMapping().findForward("default");
        } else if (selObjId.length > 1) {
            // need to check only one (1) was selected
            ErrorQAdmin.addErrorMessage(request, "mon.errorq.select.one.object",
                    null);
            return getMapping().findForward("default");
        } else {

            // Get selected object ID
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, CLASSNAME, "moveUpAction()", " selectedObjectIds [0]: "
                        + selObjId[0]);
            }
            StringTokenizer stringTok = new StringTokenizer(selObjId[0], "^");
            // Parse model ID
            if (stringTok.hasMoreTokens()) {
                modelId = stringTok.nextToken();
            }

            // Parse versionNumber
            if (stringTok.hasMoreTokens()) {
                versionNum = stringTok.nextToken();
            }

            // Parse instance ID
            if (stringTok.hasMoreTokens()) {
                instId = stringTok.nextToken();
            }

            // Parse event ID
            if (stringTok.hasMoreTokens()) {
                eventId = stringTok.nextToken();
            }

            try {
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, CLASSNAME, "moveUpAction()",
                            " orig sequence number: "
                                    + queueCleaner.getEvent(eventId)
                                            .getErrorQueueSequenceNumber());
                }

                queueCleaner.moveEventUp(eventId);
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, CLASSNAME, "moveUpAction()",
                            " new sequence number: "
                                    + queueCleaner.getEvent(eventId)
                                            .getErrorQueueSequenceNumber());
                }
            } catch (Exception e) {
                FFDCFilter.processException(e, getClass().getName() + " " + "moveUpAction()",
                        "107");
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, this.getClass().getName(), "moveUpAction()",
                            "Exception: " + e.toString());
                }
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "moveUpAction()",
                            "mon.eq.error.exception", e);
                }
                ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception",
                        new String[] { e.getLocalizedMessage() });
            }
            getSession().setAttribute("RefId", modelId + "^" + versionNum + "^" + instId);
        }
        if (collectionForm != null) {
            collectionForm.setSelectedObjectIds(null);
        }
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(this.getClass().getName(), "moveUpAction()");
        }

        return getMapping().findForward("default");

    }

    /**
     * Streams the raw event data of one selected event as an attachment named FailedEventExport_
     * plus the global instance id plus .xml. On success, closing the writer commits the response
     * and the method returns null, which in Struts means the response is already complete. On
     * failure it resets an uncommitted response and returns the default forward with an error
     * message.
     */
    private ActionForward exportAction(String[] selObjId) {

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(this.getClass().getName(), "exportAction()");
        }

        String modelId = "";
        String versionNum = "";
        String instId = "";

        String eventId = "";

        ErrorQMBean queueCleaner = ErrorQAdmin.getErrorQMBean(getRequest());

        if (queueCleaner == null) {
            // no error queue MBean available, nothing to export
        } else if ((selObjId == null) || (selObjId.length < 1)) {
            // No ID or empty String found
            ErrorQAdmin.addErrorMessage(request, "mon.errorq.no.objects.selected",
                    null);
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(), "exportAction()",
                        "start error msg Exit");
            }
            return getMapping().findForward("default");

        } else if (selObjId.length > 1) {
            // need to check only one (1) was selected
            ErrorQAdmin.addErrorMessage(request, "mon.errorq.select.one.object",
                    null);
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(), "exportAction()",
                        "start error msg Exit");
            }
            return getMapping().findForward("default");
        } else {
            // Get selected object ID
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, CLASSNAME, "exportAction()", " selectedObjectIds[0]: "
                        + selObjId[0]);
            }
            StringTokenizer stringTok = new StringTokenizer(selObjId[0], "^");
            // Parse model ID
            if (stringTok.hasMoreTokens()) {
                modelId = stringTok.nextToken();
            }

            // Parse versionNumber
            if (stringTok.hasMoreTokens()) {
                versionNum = stringTok.nextToken();
            }

            // Parse instance ID
            if (stringTok.hasMoreTokens()) {
                instId = stringTok.nextToken();
            }

            // Parse event ID
            if (stringTok.hasMoreTokens()) {
                eventId = stringTok.nextToken();
            }

            // get the event details and write the event data to the response
            // as a file download

            try {
                // Uses two MBean calls: getEventDetail supplies the body, and getEvent supplies
                // the global id used in the file name.
                EventDetailBean detailBean = queueCleaner.getEventDetail(eventId);
                // need to create unique filename

                String globalUniqueInstanceId = queueCleaner.getEvent(eventId)
                        .getGlobalUniqueInstanceId();

                String filename = "FailedEventExport_" + globalUniqueInstanceId + ".xml";
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "exportAction()",
                            "filename: " + filename);
                }
                // Encoded with URLEncoder as UTF-8, so a space becomes + and other unsafe
                // characters become %XX sequences.
                filename = URLEncoder.encode(filename, "UTF-8");
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "exportAction()",
                            "encoded filename: " + filename);
                }
                // reset drops buffered output and headers so that only the attachment is sent. On
                // an already committed response it throws IllegalStateException, which is handled
                // in the catch.
                getResponse().reset();
                getResponse().setContentType("application/octet-stream;charset=UTF-8");

                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "exportAction()",
                            "request.getLocale(): " + getRequest().getLocale());
                }

                getResponse().setLocale(getRequest().getLocale());

                String browserName = ErrorQAdmin.getBrowser(getRequest());

                // The browser name is compared case-sensitively with FireFox. Only a match gets
                // the extended filename* parameter with a UTF-8 prefix; every other browser gets a
                // plain filename= value.
                if ("FireFox".equals(browserName)) {
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "exportAction()",
                                "browser is Firefox");
                    }

                    getResponse().setHeader("Content-Disposition",
                            "attachment; filename*=UTF-8''" + filename);

                } else {
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "exportAction()",
                                "browser is not firefox");
                    }
                    getResponse().setHeader("Content-Disposition", "attachment; filename=" + filename);

                }

                String eventData = detailBean.getEventData();

                // The event data is written as it stands, with no XML wrapping added here.
                PrintWriter writer = getResponse().getWriter();
                writer.write(eventData);
                writer.flush();
                // Closing the writer commits the response, which makes the final isCommitted check
                // return null.
                writer.close();

                // Added to the request after the body is sent. Because the response is committed,
                // no page follows that could show it.
                ErrorQAdmin.addInfoMessage(getRequest(), "mon.eq.info.export.succeeded", null);

            } catch (Exception e) {
                FFDCFilter.processException(e, this.getClass().getName() + "." + "exportAction()",
                        "126");
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, this.getClass().getName(), "exportAction()",
                            "Exception: " + e.toString());
                }
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "exportAction()",
                            "mon.eq.error.exception", e);
                }
                ErrorQAdmin.addErrorMessage(request, "mon.eq.error.exception",
                        new String[] { e.toString() });
                // Drop the download headers so the default page is shown as a page.
                if (!getResponse().isCommitted()) {
                    getResponse().reset();
                }

            }
            // Saved after both success and failure.
            getSession().setAttribute("RefId", modelId + "^" + versionNum + "^" + instId);
        }
        if (collectionForm != null) {
            collectionForm.setSelectedObjectIds(null);
        }
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(this.getClass().getName(), "exportAction()");
        }
        // A null forward means the download itself was the response. Otherwise the table page is
        // rendered with the messages added above.
        return getResponse().isCommitted() ? null : getMapping().findForward("default");

    }

    /**
     * Checks that exactly one row is selected, then forwards to importReplaceEventView with a
     * four-part RefId in the session. No MBean call is made here.
     */
    private ActionForward importReplaceAction(String[] selObjId) {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(this.getClass().getName(), "importReplaceAction()");
        }
        // Check if an object was selected
        if ((selObjId == null) || (selObjId.length < 1)) {
            // No ID or empty String found
            ErrorQAdmin.addErrorMessage(request, "mon.errorq.no.objects.selected",
                    null);
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(), "importReplaceAction()",
                        "start error msg Exit");
            }
            return getMapping().findForward("default");
        } else if (selObjId.length > 1) {
            // need to check only one (1) was selected
            ErrorQAdmin.addErrorMessage(request, "mon.errorq.select.one.object",
                    null);
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(), "importReplaceAction()",
                        "start error msg Exit");
            }
            return getMapping().findForward("default");
        } else {
            String eventId = "";
            String modelId = "";
            String versionNum = "";
            String instId = "";

            // Get selected object ID
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, CLASSNAME, "importReplaceAction()",
                        " selectedObjectIds[0]: " + selObjId[0]);
            }
            StringTokenizer stringTok = new StringTokenizer(selObjId[0], "^");
            // Parse model ID
            if (stringTok.hasMoreTokens()) {
                modelId = stringTok.nextToken();
            }

            // Parse versionNumber
            if (stringTok.hasMoreTokens()) {
                versionNum = stringTok.nextToken();
            }

            // Parse instance ID
            if (stringTok.hasMoreTokens()) {
                instId = stringTok.nextToken();
            }

            // Parse event ID
            if (stringTok.hasMoreTokens()) {
                eventId = stringTok.nextToken();
            }

            // Unlike the delete, move and export handlers, this RefId keeps the event id as its
            // fourth part.
            getSession().setAttribute("RefId",
                    modelId + "^" + versionNum + "^" + instId + "^" + eventId);

            if (collectionForm != null) {
                collectionForm.setSelectedObjectIds(null);
            }
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.exiting(this.getClass().getName(), "importReplaceAction()");
            }
            return getMapping().findForward("importReplaceEventView");
        }

    }

    /**
     * Set actionTaken by checking which of the known request parameters were
     * submitted.
     *
     * @param request
     *            the request parameters sent to the server.
     */
    protected void setActionTaken(HttpServletRequest request) {

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(this.getClass().getName(), "setActionTaken()");
        }

        // Locale-aware collator for the wildcard check below, using the locale that execute stored
        // through setLocale.
        Collator localeCoranking = Collator.getInstance(getLocale());

        // At FINE level every request parameter is logged together with its first value.
        if (wslogger.isLoggable(WsLevel.FINE)) {
            Enumeration paramsEnum = request.getParameterNames();
            String paramName = "";
            String value = "";
            while (paramsEnum.hasMoreElements()) {
                paramName = paramsEnum.nextElement().toString();
                wslogger.logp(WsLevel.FINE, CLASSNAME, "setActionTaken()", "param: " + paramName);

                value = request.getParameter(paramName);
                wslogger.logp(WsLevel.FINE, CLASSNAME, "setActionTaken()", "value: " + value);

            }
        }

        // Checks run in a fixed order and the first match wins: action=failedEventDetails,
        // resubmit, moveUp, moveDown, delete, importReplace, importNew, export, nextAction,
        // previousAction, searchAction, then a searchPattern of *. For example, a request carrying
        // both the delete and export buttons yields 6.
        if ((request.getParameter("action") != null)
                && ("failedEventDetails".equals(request.getParameter("action")))) {
            actionTaken = 2;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
                        "Action taken: failedEventDetails");
            }
        } else if (request.getParameter("mon.errorq.button.resubmit") != null) {
            actionTaken = 8;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
                        "Action taken: resubmit");
            }
        } else if (request.getParameter("mon.errorq.button.moveUp") != null) {
            actionTaken = 9;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
                        "Action taken: moveup");
            }
        } else if (request.getParameter("mon.errorq.button.moveDown") != null) {
            actionTaken = 10;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
                        "Action taken: movedown");
            }
        } else if (request.getParameter("mon.errorq.button.delete") != null) {
            actionTaken = 6;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
                        "Action taken: delete");
            }
        } else if (request.getParameter("mon.errorq.button.importReplace") != null) {
            actionTaken = 11;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
                        "Action taken: import/replace");
            }
        } else if (request.getParameter("mon.errorq.button.importNew") != null) {
            actionTaken = 13;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
                        "Action taken: import new event");
            }
        } else if (request.getParameter("mon.errorq.button.export") != null) {
            actionTaken = 12;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
                        "Action taken: export");
            }
        } else if (request.getParameter("nextAction") != null) {
            actionTaken = 14;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
                        "Action taken: next page");
            }
        } else if (request.getParameter("previousAction") != null) {
            actionTaken = 15;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
                        "Action taken: previous page");
            }
        } else if (request.getParameter("searchAction") != null) {
            actionTaken = 17;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
                        "Action taken: search");
            }
        } else if ((request.getParameter("searchPattern") != null)
                && (localeCoranking.equals("*", request.getParameter("searchPattern")))) {
            actionTaken = 17;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
                        "Action taken: search pattern");
            }
        }

        else {
            // Code 0 reaches the default case in execute, which just shows the table.
            actionTaken = 0;
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setActionTaken()",
                        " Action taken: unknown");
            }
        }
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(this.getClass().getName(), "setActionTaken()");
        }
    }

    // Notifications are accepted but not handled
    public void handleNotification(Notification notification, Object handback) {
    }

    // All notifications are enabled
    public boolean isNotificationEnabled(Notification notification) {
        return true;
    }

}
