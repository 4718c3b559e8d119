/*
 * Builds the console page that lists monitor model versions with failed entries in the error
 * queue. perform stores the request, session and tiles context in inherited state, asks the
 * error-queue MBean for failed model versions through getObjectList, and, when needed, turns each
 * ModelVersionBean into a ModelDetailForm row through setupErrorQCollectionForm before the
 * inherited collection handling runs. Failures never propagate to the caller; they become
 * localized error messages added to the request. A rebuilt form is cached in the session under the
 * collection form session key, so a later request that gets no fresh data can show the cached rows
 * again.
 */
package com.ibm.wbimonitor.admin.errorq.model;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.admin.errorq.ErrorQGenericCollectionController;
import com.ibm.wbimonitor.errorq.exceptions.ErrorQException;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.ModelVersionBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.console.core.form.AbstractCollectionForm;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.util.MessageResources;

/**
 * Inherited instance state (request, session, context, form name and preference keys) is rewritten
 * by each perform call and read back by the other methods here, so they depend on perform having
 * bound the current request first.
 */
public class ModelCollectionController extends ErrorQGenericCollectionController {

    public static final String COPYRIGHT = "(C) Copyright Example Works 2007.";

    /**
     * The logger is bound to the console resource bundle, so message keys passed to logp, such as
     * mon.eq.error.exception, can be looked up in that bundle.
     */
    private static Logger wslogger = Logger.getLogger(ModelCollectionController.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * Constructor the Controller.
     */
    public ModelCollectionController() {
        super();
    }

    /**
     * 
     * @return a new, empty collection form for this page.
     * 
     */
    public AbstractCollectionForm createCollectionForm() {
        return new ModelCollectionForm();
    }

    /**
     * Synchronized because it writes the shared request, session and context fields that
     * getObjectList and setupErrorQCollectionForm read back; without it, two requests on one
     * controller instance could mix each other's data.
     */
    @SuppressWarnings("unchecked")
    public synchronized void perform(ComponentContext context, HttpServletRequest request, HttpServletResponse response,
            ServletContext servletContext) throws ServletException, IOException {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(getClass().getName(), "perform()");
        }

        // These inherited settings are assigned on every call, and the two preference keys embed
        // getCollectionFormSessionKey(), so they follow whatever key the superclass reports for
        // this form.
        fFormName = "modelCollectionForm"; 
        PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/" + getCollectionFormSessionKey() + "/Preferences#maximumRows"; 
        PREFERENCES_RETAIN = "UI/Collections/" + getCollectionFormSessionKey() + "/Preferences"; 
        SEARCH_FILTER = "modelName"; 
        COLUMN = "modelName"; 
        QUICKSEARCH_FORMACTION = "modelCollection.do"; 

        // These setters must run before getObjectList, which uses getRequest() both to find the
        // MBean and to attach error messages.
        HttpSession session = request.getSession();
        setSession(session);
        setRequest(request);
        setContext(context);

        prefsBean = (UserPreferenceBean) session.getAttribute("prefsBean");
        maintainPaging();

        ModelCollectionForm collectionForm = (ModelCollectionForm) getCollectionForm(request);
        // The MBean is queried on every request. A null result means no fresh data (missing MBean,
        // null list or ErrorQException), while an empty list is fresh data with zero rows.
        List objs = getObjectList();

        // Only refresh the page if the cached form is empty or was refreshed
        if ((collectionForm.getContents().size() == 0) || (objs != null)) {
            // When objs is null and the cached form already has rows, those rows are shown
            // unchanged. When objs is null and the form is empty, setup still runs: it clears the
            // form and sets its context, but does not store it in the session.
            setupErrorQCollectionForm(collectionForm, objs);
        }

        // Runs the inherited collection handling on the form, whether or not it was rebuilt above.
        maintainCollection(collectionForm);

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(getClass().getName(), "perform()");
        }
    }

    /**
     * Retrieves the failed models from the error queue
     * 
     * @return a List of type ModelVersionBean that contains information on the failed models.
     */
    @SuppressWarnings("unchecked")
    protected List getObjectList() {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(getClass().getName(), "getObjectList()");
        }

        // Get the Error Queue MBean
        ErrorQMBean eqMbean = ErrorQAdmin.getErrorQMBean(getRequest());

        // Stays null unless the MBean call returns a list, which perform reads as no fresh data.
        List objs = null;

        if (eqMbean != null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()", " eqMbean not null");
            }
            try {
                // Get list of failed models
                List<ModelVersionBean> failedModels = eqMbean.listFailedModelVersions();

                // A null list from the MBean is passed on as null without adding an error message,
                // unlike the missing-MBean branch below.
                if (failedModels == null) {
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()",
                                "eqMbean.listFailedModelVersions() is null");
                    }
                    return null;
                }

                // Setup objects array list with failed model values to return and add to EQCollectionForm
                objs = new ArrayList();

                // If no failed models, nothing will be added and an empty form will be sent
                int modelCount = failedModels.size();
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()", "failedModelVersions size: "
                            + modelCount);
                }
                // Add each failed model to objs array list
                Iterator it = failedModels.iterator();
                // Copies each bean, in order, into the new list, so the caller gets a list
                // separate from the one the MBean returned.
                while (it.hasNext()) {
                    ModelVersionBean modVerBean = (ModelVersionBean) it.next();

                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()", "adding to objs list");
                    }
                    objs.add(modVerBean);
                }
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()", "Added " + modelCount
                            + " error queue failed models to object array.");
                }
            }
            catch (ErrorQException ex) {
                FFDCFilter.processException(ex, getClass().getName() + " " + "getObjectList()", "107");
                if (wslogger.isLoggable(java.util.logging.Level.FINE)) {
                    wslogger.logp(java.util.logging.Level.FINE, getClass().getName(), "getObjectList()",
                            "mon.eq.error.exception", ex);
                }
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()", "Error getting failed models.");
                }
                // The exception text becomes the argument of the localized error shown on the
                // page, and objs is returned as it stands after this.
                ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception", new String[] { ex.getMessage() });
            }
        }
        else {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()",
                        "errorQModels is null. No error queue failed models were retrieved from repository.");
            }
            // Display error message
            ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.modelListNull", null);
        }

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(getClass().getName(), "getObjectList()", objs);
        }

        return objs;
    }

    /**
     * Fills the ModelCollectionForm with model data from the Error Queue
     */
    @SuppressWarnings("unchecked")
    protected void setupErrorQCollectionForm(ModelCollectionForm amcf, List objs) {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(getClass().getName(), "setupErrorQCollectionForm()");
        }

        // Used only to supply the localized placeholder text for a missing failure time.
        MessageResources messages = ErrorQAdmin.getMessageResources(getRequest());

        String contextId = getRequest().getParameter("contextId");

        // The context id comes from the request parameter first, then from the session's current
        // cell context, and otherwise from a fixed string. Every row gets the same value.
        if (contextId == null) {
            // look into the session ...
            RepositoryContext ctx = (RepositoryContext) getSession().getAttribute("currentCellContext");

            if (ctx == null) {
                // No context was found...
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupErrorQCollectionForm()",
                            "Error: current cell context is null");
                }
                // set contextId to static string ErrorQAdminModels
                contextId = "ErrorQAdminModels"; 

            }
            else {
                // modify the raw uri so it looks like we want it to...
                contextId = ConfigFileHelper.encodeContextUri(ctx.getURI());
            }
        }

        // Clear this collection form so no left-over data from previous calls is
        // returned.
        amcf.clear();

        amcf.setSfname("errorqModelCollection");
        amcf.setContextId(contextId);

        amcf.setResourceUri("s2"); 
        amcf.setParentUri("p2"); 
        amcf.setParentRefId("p3"); 

        // Only a non-null list adds rows and stores the form in the session. With null, the form
        // is left cleared in memory only.
        if (objs != null) {
            // Setup table with all failed models
            Iterator it = objs.iterator();
            ModelVersionBean failedModel;

            // One try covers the whole loop, so an exception on one bean ends the loop. Rows
            // already added stay in the form, which is still stored in the session below.
            try {
                while (it.hasNext()) {
                    failedModel = (ModelVersionBean) it.next();
                    String model = failedModel.getModel();
                    long modelVersion = failedModel.getVersion();
                    // The version is a long. It is displayed through the date formatter and used
                    // unformatted in the reference id.
                    String formattedModelVersion = ErrorQAdmin.convertLongToFormattedDate(getRequest(), modelVersion);
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupErrorQCollectionForm()",
                                "modelVersion: " + model + " (" + formattedModelVersion + ")");
                    }
                    int failedInstances = failedModel.getFailedInstanceCount();

                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupErrorQCollectionForm()",
                                "failedInstances: " + failedInstances);
                    }

                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupErrorQCollectionForm()",
                                "failedModel: " + failedModel.toString());
                    }

                    // Format failure time
                    Date failedTime = failedModel.getFailureTime();
                    // Defaults to the localized not-available text and is replaced only when the
                    // bean has a failure time.
                    String strfailedTime = messages.getMessage(getRequest().getLocale(), "mon.errorq.NotAvailable");
                    if (failedTime == null) {
                        if (wslogger.isLoggable(WsLevel.FINEST)) {
                            wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupErrorQCollectionForm()",
                                    "failedTime is null");
                        }
                    }
                    else {
                        if (wslogger.isLoggable(WsLevel.FINEST)) {
                            wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupErrorQCollectionForm()",
                                    "failedTime: " + failedTime);
                        }
                        strfailedTime = ErrorQAdmin.getFormattedDate(failedTime.getTime(), getRequest());
                    }

                    // Get last event status
                    String lastSubmissionStatus = failedModel.getLastSubmissionStatus();
                    String mappedLastSubStatus = ErrorQAdmin.mapStatusToLocalizedString(lastSubmissionStatus,
                            getRequest());
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupErrorQCollectionForm()",
                                "lastEventStatus: " + mappedLastSubStatus);
                    }

                    // applicationRefId and resourceUri are left empty
                    String applicationRefId = "";
                    String resourceUri = "";

                    // Each failed model version becomes one ModelDetailForm, which is one table
                    // row.
                    ModelDetailForm cell = new ModelDetailForm();
                    cell.setContextId(contextId);
                    cell.setApplicationRefId(applicationRefId);
                    cell.setResourceUri(resourceUri);
                    cell.setSfname("errorqModelCollection"); 
                    cell.setTempResourceUri("turi2");
                    cell.setTitle("errorqModelCollectionTitle");

                    // Reference id combines the model name and model version
                    cell.setRefId(model + "^" + modelVersion);

                    cell.setFailedTime(strfailedTime); 
                    // For model Orders at version 1200, the row shows Orders followed by the
                    // formatted version in parentheses, while the refId set above is Orders^1200
                    // and keeps the raw number.
                    cell.setModelName(model + " (" + formattedModelVersion + ")"); 
                    // The count is stored as text, so 3 becomes "3".
                    cell.setFailedInstances(Integer.toString(failedInstances)); 
                    cell.setLastEventStatus(mappedLastSubStatus); 

                    amcf.add(cell);
                }
            }
            catch (Exception ex) {
                FFDCFilter.processException(ex, getClass().getName() + " " + "setupErrorQCollectionForm()", "107");
                if (wslogger.isLoggable(java.util.logging.Level.FINE)) {
                    wslogger.logp(java.util.logging.Level.FINE, getClass().getName(), "setupErrorQCollectionForm()",
                            "mon.eq.error.exception", ex);
                }
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupErrorQCollectionForm()",
                            "Error getting failed models.");
                }
                ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception", new String[] { ex.getMessage() });
            }

            // Stored under the collection form session key so that a later perform with no fresh
            // data can show these rows again.
            getSession().setAttribute(getCollectionFormSessionKey(), amcf);
        }

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(getClass().getName(), "setupErrorQCollectionForm()");
        }
    }
}
