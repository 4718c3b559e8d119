/*
 * Builds the admin console page that lists the unrecoverable events the dead-queue MBean holds for
 * one model version. perform() fixes the form name and preference keys, binds the request, session
 * and tile context, then calls getObjectList(). That method resolves a model name and version from
 * the refId parameter, or from session attributes saved by an earlier request, and asks the
 * DeadQMBean for the events. setupCollectionForm() turns each EventBean into an
 * UnrecoverableEventsDetailForm row and stores the collection form in the session. Problems are
 * reported as request error messages rather than thrown.
 */
package com.ibm.wbimonitor.admin.deadq.events;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.admin.errorq.ErrorQGenericCollectionController;
import com.ibm.wbimonitor.deadq.mbeans.DeadQMBean;
import com.ibm.wbimonitor.deadq.mbeans.beans.EventBean;
import com.ibm.wbimonitor.deadq.mbeans.beans.ModelVersionBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.console.core.form.AbstractCollectionForm;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.util.MessageResources;

public class UnrecoverableEventsCollectionController extends ErrorQGenericCollectionController {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

    public static final String UNRECOVERABLE_EVENTS_COLLECTION_FORM_SESSION_KEY = "unrecoverableEventsCollectionForm";

    /*
   * Get a Logger handle from the WebSphere WsLogger.
   */
    private static Logger wslogger = Logger.getLogger(UnrecoverableEventsCollectionController.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * Synchronized, so concurrent requests on the same controller instance run one after another.
     * The request, session and context handed to setSession, setRequest and setContext are read
     * back by the helpers through getRequest() and getSession().
     */
    @Override
    public synchronized void perform(ComponentContext componentcontext, HttpServletRequest request, HttpServletResponse response, ServletContext servletcontext) throws ServletException, IOException {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(this.getClass().getName(), "perform()");
        // With a form session key of K, the preference paths become
        // UI/Collections/K/Preferences#maximumRows and UI/Collections/K/Preferences. Quick search
        // filters on the eventName column and posts to unrecoverableeventtableview.do.
        fFormName = UnrecoverableEventsCollectionController.UNRECOVERABLE_EVENTS_COLLECTION_FORM_SESSION_KEY;
        PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/" + getCollectionFormSessionKey() + "/Preferences#maximumRows";
        PREFERENCES_RETAIN = "UI/Collections/" + getCollectionFormSessionKey() + "/Preferences";
        SEARCH_FILTER = "eventName";
        COLUMN = "eventName";
        QUICKSEARCH_FORMACTION = "unrecoverableeventtableview.do";

        HttpSession session = request.getSession();

        // Bound before getObjectList and setupCollectionForm run, because both read the request
        // and session through the controller's getters.
        setSession(session);
        setRequest(request);
        setContext(componentcontext);

        prefsBean = (UserPreferenceBean) session.getAttribute("prefsBean");

        maintainPaging();

        UnrecoverableEventsCollectionForm collectionForm = (UnrecoverableEventsCollectionForm) this.getCollectionForm(request);

        if (wslogger.isLoggable(WsLevel.FINEST) && (collectionForm != null)) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", " Form Contents size: " + collectionForm.getContents().size());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", " Form PageNumber: " + collectionForm.getPageNumber());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", " Form UpperBound: " + collectionForm.getUpperBound());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", " Form LowerBound(): " + collectionForm.getLowerBound());
        }

        // The list is fetched on every request, before deciding whether to rebuild the form. Each
        // call therefore refreshes the model and version session attributes and can queue an error
        // message.
        List objectList = getObjectList();

        //handle external refresh, but internal requests have a collection form
        //with all the information needed to reformat the page
        if (collectionForm.getContents().size() == 0 || objectList != null) {
            setupCollectionForm(collectionForm, objectList);
        }

        maintainCollection(collectionForm);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(this.getClass().getName(), "perform()");
    }

    @Override
    public AbstractCollectionForm createCollectionForm() {
        return new UnrecoverableEventsCollectionForm();
    }

    /*
   * Set up the UnrecoverableEventsCollectionForm based on the list of unrecoverable events
   * obtained from the deadq mbean.
   */
    protected void setupCollectionForm(UnrecoverableEventsCollectionForm collectionForm, List objs) {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(this.getClass().getName(), "setupCollectionForm()");
        // The context id comes from the contextId parameter when present, otherwise from the
        // encoded URI of the session's currentCellContext. It falls back to the fixed value
        // unrecoverableEventsCollection when neither exists, and the same id goes on the
        // collection form and on every row.
        String contextId = this.getRequest().getParameter("contextId");
        if (contextId == null) {
            RepositoryContext context = (RepositoryContext) getSession().getAttribute("currentCellContext");
            if (context == null) {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()", " Error: current cell context is null");
                contextId = "unrecoverableEventsCollection";
            }
            else {
                contextId = ConfigFileHelper.encodeContextUri(context.getURI());
            }
        }
        // Clearing first drops rows from any previous build before the new rows are added.
        collectionForm.clear();
        collectionForm.setSfname("unrecoverableEventsCollection");
        collectionForm.setContextId(contextId);
        collectionForm.setResourceUri("s2");
        collectionForm.setParentUri("p2");
        collectionForm.setParentRefId("p3");

        String fixedTime = "";
        MessageResources resources = ErrorQAdmin.getMessageResources(getRequest());

        // A null list leaves the form empty but still stored in the session. Each list element is
        // cast to EventBean, so an element of any other type raises ClassCastException.
        if (objs != null) {
            for (int i = 0; i < objs.size(); i++) {
                UnrecoverableEventsDetailForm failedModelDetailForm = new UnrecoverableEventsDetailForm();
                failedModelDetailForm.setContextId(contextId);
                failedModelDetailForm.setResourceUri(fixedTime);
                failedModelDetailForm.setSfname("sf2");
                failedModelDetailForm.setTempResourceUri("turi2");
                failedModelDetailForm.setTitle("unrecoverableEventsCollection");

                String eventName = ((EventBean) objs.get(i)).getFailureSummary();
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()", "event " + i + " id: " + eventName);
                }

                failedModelDetailForm.setEventName(eventName);
                Date eventTime = ((EventBean) objs.get(i)).getFailureTime();
                // The row's time defaults to the localized mon.errorq.NotAvailable message and is
                // replaced only when the event has a failure time.
                String formattedDate = resources.getMessage(getRequest().getLocale(), "mon.errorq.NotAvailable");
                if (eventTime == null) {
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()", "timeReceived is null");
                    }
                } else {
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()", "timeReceived: " + eventTime);
                    }
                    // The Date is converted to epoch milliseconds with getTime() before
                    // ErrorQAdmin formats it for this request.
                    formattedDate = ErrorQAdmin.getFormattedDate(eventTime.getTime(), getRequest());
                }

                failedModelDetailForm.setTimeReceived(formattedDate);
                failedModelDetailForm.setRefId(((EventBean) objs.get(i)).getId());
                collectionForm.add(failedModelDetailForm);
            }
        }
        // Stored under getCollectionFormSessionKey(), replacing any earlier value at that key.
        getSession().setAttribute(getCollectionFormSessionKey(), collectionForm);
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(this.getClass().getName(), "setupCollectionForm()");
    }

    /**
     * Resolves the model and version, queries the DeadQMBean and returns the event list. When the
     * model or version is missing or the MBean is null, it adds mon.eq.error.modelListNull and
     * returns an empty list. When an MBean call throws, it adds mon.eq.error.exception instead.
     */
    @Override
    protected List getObjectList() {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.entering(this.getClass().getName(), "getObjectList()");

        String modelName = null;
        Long versionNumber = null;
        String token = getRequest().getParameter("refId");

        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()", "refId (modelID#versionNumber): " + token);
        }

        if (token != null) {
            String versionNumberName = null;
            // The refId is split on ^. For Shipping^3, the first token gives modelName Shipping
            // and the second gives the version text 3, which is parsed to 3L. Tokens after the
            // second are ignored, and a refId with no ^ yields only a model name.
            StringTokenizer stCircle = new StringTokenizer(token, "^");
            if (stCircle.hasMoreTokens()) {
                modelName = stCircle.nextToken();
            }
            if (stCircle.hasMoreTokens()) {
                versionNumberName = stCircle.nextToken();
            }
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()", "modelKey: " + modelName + " versionNumber: " + versionNumberName);
            }

            if (modelName != null) {
                // Both modelKey and modelName receive the model name, but only modelName is read
                // back when a later request has no refId.
                getSession().setAttribute("modelKey", modelName);
                getSession().setAttribute("modelName", modelName);
            }

            if ((versionNumberName != null) && (versionNumberName != "")) {
                // A non-numeric version leaves versionNumber null, so an empty list and a message
                // are returned.
                try {
                    versionNumber = new Long(versionNumberName);
                    // The session version attributes are written only after the text parses, so a
                    // bad version leaves an earlier request's values in place.
                    getSession().setAttribute("versionName", versionNumberName);
                    getSession().setAttribute("versionNumber", versionNumber);
                } catch (NumberFormatException e) {
                    versionNumber = null;
                }
            }
        } else { // if refId is null, get data from session
            // Without a refId, the page reuses the model name and Long version saved by an earlier
            // request. If either was never saved it is null, and the list stays empty.
            modelName = (String) getSession().getAttribute("modelName");
            versionNumber = (Long) getSession().getAttribute("versionNumber");
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()", "refId null, getting from session: modelKey: " + modelName + " versionNumber: " + versionNumber);
            }
        }

        // Starting from an empty list means the paths that never reach the MBean query return an
        // empty list rather than null.
        List objs = new ArrayList();

        if (modelName != null && versionNumber != null) {
            DeadQMBean deadQMbean = ErrorQAdmin.getDeadQMBean(getRequest());

            if (deadQMbean != null) {
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()", "deadQMbean not null");
                }
                try {
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()", "modelVersion: " + modelName + "." + versionNumber);
                    }
                    // The ModelVersionBean's id keys both the event list and the failed-event
                    // count.
                    ModelVersionBean modelVersion = deadQMbean.getModelVersion(modelName, versionNumber);
                    objs = deadQMbean.listUnrecoverableEvents(modelVersion.getId());

                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()", "modelVersion id: " + modelVersion.getId());
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()", "objs size: " + objs.size());
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()", "failed event count: " + deadQMbean.getFailedEventCount(modelVersion.getId()));
                    }

                } catch (Exception e) {
                    // Any exception from the MBean calls, including the count fetched for logging,
                    // is reported to FFDC, logged, and added as a request error carrying its
                    // message. objs keeps whatever it held when the exception was thrown.
                    FFDCFilter.processException(e, this.getClass().getName() + " " + "getObjectList()", "107");
                    if (wslogger.isLoggable(WsLevel.FINE)) {
                        wslogger.logp(WsLevel.FINE, this.getClass().getName(), "getObjectList()", "mon.eq.error.exception", e);
                    }
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()", "Error getting failed models.");
                    }
                    ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception", new String[] { e.getMessage() });
                }
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()", "deadQMbean is null");
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()", "No error queue failed models were retrieved from repository.");
                }
                ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.modelListNull", null);
            }

        } else {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()", "modelKey or versionNumber is null");
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()", "No error queue failed models were retrieved from repository.");
            }
            ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.modelListNull", null);
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.exiting(this.getClass().getName(), "getObjectList()", objs);
        return objs;
    }

}
