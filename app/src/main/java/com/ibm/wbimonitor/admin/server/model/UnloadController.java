package com.ibm.wbimonitor.admin.server.model;

import com.ibm.wbimonitor.admin.MBeanAdminClient;
import com.ibm.wbimonitor.util.AdminServicesException;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.BaseController;
import com.ibm.ws.console.core.error.IBMErrorMessage;
import com.ibm.ws.console.core.error.IBMErrorMessages;
import com.ibm.ws.console.core.form.AbstractCollectionForm;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.util.MessageResources;

/**
 * Console panel controller that lists the observation models available to unload. Each model
 * becomes one UnloadDetailForm row in the session-scoped UnloadCollectionForm.
 */
public class UnloadController extends BaseController {

    // ----------------------------------------
    // Class specific attributes
    // ----------------------------------------

    /** Resource bundle for the logger */
    private static final String LOGGER_PATH = "com.ibm.ws.console.core.resources.ConsoleAppResources";

    /** Logger instance for debugging */
    private static Logger cLogger = Logger.getLogger(UnloadController.class
            .getName(), LOGGER_PATH);

    /** Panel Id */
    private static final String PANEL_ID = "unload.main";

    /** Unload Form session key */
    private static final String UNLOAD_FORM = UnloadForm.class.getName();

    /** Unload Collection Form session key */
    private static final String UNLOAD_COLLECTION_FORM = UnloadCollectionForm.class
            .getName();

    /** Variable for table composition */
    protected String PREFERENCES_RETAIN = "";

    /** Variable for table composition */
    protected String COLUMN = "versionId";

    /** Variable for table composition */
    protected String SEARCH_FILTER = "versionId";

    /** Message type: information */
    private static final int MESSAGE_INFO = 1;

    /** Message type: warning */
    private static final int MESSAGE_WARNING = 2;

    /** Message type: error */
    private static final int MESSAGE_ERROR = 3;
    
    /** The string that separates the name and the id in the strings
     *  returned by getOMIds. */
    private static final String SEPERATOR = "$$%%$$";
    
    /**
     * Define the wildcard filter pattern
     */
    private static final String SEARCH_PATTERN = "*";
    
    /* Constants for User Preference Bean */
    private static final String RETAIN_CRITERIA_PREF = "retainSearchCriteria";
    private static final String FILTER_PATTERN_PREF = "searchPattern";
    private static final String FILTER_FIELD_PREF = "searchFilter";
    private static final String SORT_COLUMN_PREF = "column";
    private static final String SORT_ORDER_PREF = "order";
    private static final String MAX_ROWS_PREF = "maximumRows";
    /**
     * Holds the same key that setupCollectionForm writes as a literal string, so both must be
     * changed together.
     */
    private static final String PAGING_VISIBLE_ROWS = "paging.visibleRows";

    private static final String FILTER_VIEW_PATTERN_STR = "searchPattern";

    /**
     * Constructor
     */
    public UnloadController() {
        // no need to call super(); its done automagically by the compiler
    }

    // ----------------------------------------
    // Public methods
    // ----------------------------------------

    /**
     * @return PANEL_ID
     */
    protected String getPanelId() {
        if (cLogger.isLoggable(Level.FINER)) {
            cLogger.logp(Level.FINER, "UnloadController", "getPanelId()", "Method Started");
        }

        if (cLogger.isLoggable(Level.FINER)) {
            cLogger.logp(Level.FINER, "UnloadController", "getPanelId()", 
                    "Method Ended - return value = " + PANEL_ID);
        }
        return PANEL_ID;
    }

    /**
     * @return a new UnloadCollectionForm
     *         <p>
     *         Implementation of
     *         {@link com.ibm.ws.console.core.action.BaseController#createCollectionForm()}
     */
    public AbstractCollectionForm createCollectionForm() {
        if (cLogger.isLoggable(Level.FINER)) {
            cLogger.logp(Level.FINER, "UnloadController", "createCollectionForm()", "Method Started");
        }
        AbstractCollectionForm collectionForm = new UnloadCollectionForm();
        if (cLogger.isLoggable(Level.FINER)) {
            cLogger.logp(Level.FINER, "UnloadController", "createCollectionForm()", 
                    "Method Ended - return value = " + collectionForm);
        }
        return collectionForm;
    }

    /**
     * <p>
     * Implementation of
     * {@link com.ibm.ws.console.core.action.BaseController#setupCollectionForm(AbstractCollectionForm, List)}
     */
    protected void setupCollectionForm(AbstractCollectionForm collectionForm,
            List objectList) {
        // Start Tracing
        if (cLogger.isLoggable(Level.FINER)) {
            // Every trace call is guarded because the messages concatenate the forms' and lists'
            // toString output, which would be built even with tracing off.
            cLogger.logp(Level.FINER, "UnloadController",
                    "setupCollectionForm(AbstractCollectionForm collectionForm = "
                            + collectionForm + ", List objectList = "
                            + objectList + ")", "Method Started");
        }

        // Set the page size and the search parameters
        int maxPageSize = 20;
        // The page size goes into the session as a string, for example "20". The same value bounds
        // the first page filled below, rows 1 to 20.
        getSession().setAttribute("paging.visibleRows", "" + maxPageSize);
        // Search defaults must be set before the query list is taken and paged, so the first page
        // is sorted and filtered on versionId.
        initializeSearchParams(collectionForm);

        // Initialize the query list ourself
        collectionForm.setQueryResultList(collectionForm.getContents());
        // The query result list is the form's full contents, so paging runs over every loaded
        // model, not a search subset.
        fillList(collectionForm, 1, maxPageSize);

        // End Tracing
        if (cLogger.isLoggable(Level.FINER)) {
            cLogger.logp(Level.FINER, "UnloadController",
                    "setupCollectionForm(AbstractCollectionForm collectionForm = "
                            + collectionForm + ", List objectList = "
                            + objectList + ")", "Method Ended");
        }
    }

    /**
     * @return the key
     *         <p>
     *         Implementation of
     *         {@link com.ibm.ws.console.core.action.BaseController#getCollectionFormSessionKey()}
     */
    public String getCollectionFormSessionKey() {
        if (cLogger.isLoggable(Level.FINER)) {
            cLogger.logp(Level.FINER, "UnloadController", "getCollectionFormSessionKey()", "Method Started");
        }
        if (cLogger.isLoggable(Level.FINER)) {
            cLogger.logp(Level.FINER, "UnloadController", "getCollectionFormSessionKey()", 
                    "Method Ended - return value = " + UNLOAD_COLLECTION_FORM);
        }
        return UNLOAD_COLLECTION_FORM;
    }

    /**
     * @see com.ibm.ws.console.core.action.BaseController#getFileName()
     */
    protected String getFileName() {
        if (cLogger.isLoggable(Level.FINER)) {
            cLogger.logp(Level.FINER, "UnloadController", "getFileName()","Method Started");
        }

        // this panel has no model of its own; the resources model is used
        String filename = "resources.xml";
        if (cLogger.isLoggable(Level.FINER)) {
            cLogger.logp(Level.FINER, "UnloadController", "getFileName()", 
                    "Method Ended - return value = " + filename);
        }
        return filename;
    }
    
    /**
     * Initializes the search parameters on the collection form.
     * 
     * @param collectionForm
     *            the collection form into which search parameters are being
     *            placed
     */
    protected void initializeSearchParams(AbstractCollectionForm collectionForm){
        if (cLogger.isLoggable(Level.FINER)) {
            cLogger.logp(Level.FINER, "UnloadController",
                    "initializeSearchParams(AbstractCollectionForm collectionForm = "
                            + collectionForm + ")", "Method Started");
        }

        // Only called for its effect; the returned bean is not read here.
        getUserPreferenceBean();
        String searchFilter = SEARCH_FILTER; // this is defined in the class as
                                                // a property
        String searchPattern = SEARCH_PATTERN; // this is defined in the class
                                                // as a property
        String column = COLUMN; // this is defined in the class as a property
        String order = "ASC"; // there isn't a preference we need to get or set.

        // if they haven't set any search info on the form, then we set it here.
        if (collectionForm.getColumn().length() == 0) {
            collectionForm.setColumn(column);
            collectionForm.setOrder(order);
        }

        // The default pattern "*" matches every version id. Filter and pattern are set together.
        if (collectionForm.getSearchFilter().length() == 0){
            collectionForm.setSearchFilter(searchFilter);
            collectionForm.setSearchPattern(searchPattern);
        }

        if (cLogger.isLoggable(Level.FINER)) {
            cLogger.logp(Level.FINER, "UnloadController",
                    "initializeSearchParams(AbstractCollectionForm collectionForm = "
                            + collectionForm + ")", "Method Ended");
        }

    }

    /**
     * Call BaseController's perform method and add code specific to the unload
     * collection panel
     * 
     * @see com.ibm.ws.console.core.action.BaseController#perform(org.apache.struts.tiles.ComponentContext,
     *      javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse, javax.servlet.ServletContext)
     */
    public void perform(ComponentContext tileContext,
                        HttpServletRequest request, 
                        HttpServletResponse response,
                        ServletContext servletContext) {
        if (cLogger.isLoggable(Level.FINER)) {
            cLogger.logp(Level.FINER, "UnloadController",
                    "perform(ComponentContext context = " + tileContext
                            + ", HttpServletRequest request = " + request
                            + ", HttpServletResponse response = " + response
                            + ", ServletContext servletContext = "
                            + servletContext + ")", "Method Started");
        }

        // A failure in the base perform is logged and absorbed so the panel still tries to load
        // the model list. No message is shown to the user for this case.
        try {
            super.perform(tileContext, request, response, servletContext);
        } catch (Exception e) {

            // The last argument only tags this catch site in FFDC output; the second catch uses a
            // different tag.
            com.ibm.ws.ffdc.FFDCFilter.processException(
                    e,
                    "com.ibm.wbimonitor.admin.server.model.UnloadController.perform",
                    "341", this);

            if (cLogger.isLoggable(Level.SEVERE)) {
                cLogger.logp(
                        Level.WARNING,
                        "UnloadController",
                        "perform(ComponentContext context = " + tileContext
                                + ", HttpServletRequest request = " + request
                                + ", HttpServletResponse response = "
                                + response
                                + ", ServletContext servletContext = "
                                + servletContext + ")",
                        "server.super.setting.unload.exception", e);
            }

            // get the cause message id
            int messageID;
            if (e.getCause() != null
                    && e.getCause() instanceof AdminServicesException) {
                AdminServicesException ase = (AdminServicesException) e
                        .getCause();
                messageID = ase.getMessageID();
            } else {
                messageID = 203;
            }

            e.printStackTrace();
        }

        // ========================
        // get user form attributes
        // ========================
        HttpSession session = request.getSession();
        // Get the existing form if applicable. ----
        UnloadForm unloadForm = ((UnloadForm) session
                .getAttribute(UNLOAD_FORM));

        // A form already in the session is reset and reused rather than replaced. Either way it is
        // stored back under the same key after the models load.
        if (unloadForm == null) {
            unloadForm = new UnloadForm();
        } else {
            // reset the form
            unloadForm.reset(null, request);
        }

        UnloadCollectionForm unloadCollectionForm = (UnloadCollectionForm) session
                .getAttribute(UNLOAD_COLLECTION_FORM);

        // Cancel pressed, don't keep selected check boxes
        if (request.getParameter("monitor.srvr.confirmation.button.cancel") != null
                || request.getParameter("button.cancel") != null) {
            // On cancel, previously ticked check boxes are dropped so they are not preselected on
            // redisplay.
            unloadCollectionForm.setSelectedObjectIds(null);
        }

        // outside a search, reload the observation models
        if (request.getParameter("searchAction") == null) {

            MBeanAdminClient client = new MBeanAdminClient();

            try {

                // Cleared first so rows from an earlier visit are not listed twice.
                unloadCollectionForm.clear();

                // Execute MBean call to go get the list of observation models
                Object preImportOmsResult = MBeanAdminClient
                        .invokeMBean("MonitorServerMBeanUI",
                                "MonitorServerMBeanUI_Id", "getOMIds", null,
                                null);

                // A null result leaves the collection empty with no message. The list that is
                // iterated comes from a second, identical MBean call.
                if (preImportOmsResult != null) {
                    List preImportOmList = (List) MBeanAdminClient.invokeMBean(
                                    "MonitorServerMBeanUI",
                                    "MonitorServerMBeanUI_Id", "getOMIds",
                                    null, null);

                    if (preImportOmList.size() != 0) {

                        // list the available preloaded Observation Models
                        Iterator iter = preImportOmList.iterator();
                        while (iter.hasNext()) {
                            String name;
                            String id;
                            StringBuffer tempString = new StringBuffer(
                                    (String) iter.next());
                            // Each entry has the form id + SEPERATOR + name. For example,
                            // "12$$%%$$Orders" gives the id "12" and the name "Orders". With two
                            // separators, the name keeps everything after the first one. An entry
                            // without the separator makes indexOf return -1, so substring throws.
                            // The catch below reports that as an error, and the rows added so far
                            // stay in the form.
                            id = tempString.substring(0, tempString
                                    .indexOf(SEPERATOR));
                            name = tempString.substring(tempString
                                    .indexOf(SEPERATOR)
                                    + SEPERATOR.length());
                            
                            // add observation model to list
                            unloadCollectionForm.addObservationModel(
                                    id, name);
                            
                            // Create Details for the Version
                            UnloadDetailForm unloadDetailForm = new UnloadDetailForm(
                                    id);
                            // The collection's context id is stored encoded, so each row gets the
                            // decoded form.
                            unloadDetailForm.setContextId(ConfigFileHelper
                                    .decodeContextUri(unloadCollectionForm
                                            .getContextId()));
                            unloadDetailForm.setResourceUri(
                                    "resourceURI_" + id);
                            unloadDetailForm.setRefId(id);
                            unloadDetailForm.setName(name);
                            
                            // This is overwritten on every pass, so the collection ends up with
                            // the URI built from the last model's id.
                            unloadCollectionForm
                                    .setResourceUri("versionsFormResourceUri_"
                                                    + id);

                            // add to collection list.
                            unloadCollectionForm.add(unloadDetailForm);

                        }

                        // The subset list is only refreshed when at least one model was returned.
                        unloadCollectionForm
                                .setSubsetList(unloadCollectionForm
                                        .getContents());
                    }
                }
            } catch (Exception e) {

                // Unlike a failure in the base perform, a failure while loading models is shown to
                // the user as an error message on the page.
                com.ibm.ws.ffdc.FFDCFilter
                        .processException(
                                e,
                                "com.ibm.wbimonitor.admin.server.model.UnloadController.perform",
                                "406", this);

                if (cLogger.isLoggable(Level.SEVERE)) {
                    cLogger
                            .logp(
                                    Level.WARNING,
                                    "UnloadController",
                                    "perform(ComponentContext context = "
                                            + tileContext
                                            + ", HttpServletRequest request = "
                                            + request
                                            + ", HttpServletResponse response = "
                                            + response
                                            + ", ServletContext servletContext = "
                                            + servletContext + ")",
                                    "server.observation.models.retrieval.exception",
                                    e);
                }

                int messageID;
                // The message id comes from an AdminServicesException cause when there is one;
                // otherwise it falls back to 203.
                if (e.getCause() != null
                        && e.getCause() instanceof AdminServicesException) {
                    messageID = ((AdminServicesException) e.getCause())
                            .getMessageID();

                } else {
                    messageID = 203;

                }

                // get the error message based on messageID
                String errorMessageKey = getErrorMessage(messageID);
                // Add the error to the Action Messages
                addMessage(MESSAGE_ERROR, request, errorMessageKey, null);

                e.printStackTrace();

            }
        }

        // Store the form in the session
        session.setAttribute(UNLOAD_FORM, unloadForm);

        // End Tracing
        if (cLogger.isLoggable(Level.FINER)) {
            cLogger
                    .logp(
                            Level.FINER,
                            "UnloadController",
                            "perform(ComponentContext context = "
                                    + tileContext
                                    + ", HttpServletRequest request = "
                                    + request
                                    + ", HttpServletResponse response = "
                                    + response
                                    + ", ServletContext servletContext = "
                                    + servletContext + ")", "Method Ended");
        }

    }

    /**
     * Get the message resources
     * 
     * @param request
     * @return MessageResources
     */
    public MessageResources getMessageResources(HttpServletRequest request) {

        // Struts registers its default message resources in the servlet context under this key.
        MessageResources messages = (MessageResources) request.getSession()
                .getServletContext().getAttribute(
                        "org.apache.struts.action.MESSAGE");
        return messages;
    }

    /**
     * @param messageType
     * @param request
     * @param messageId
     * @param params
     */
    public void addMessage(int messageType, HttpServletRequest request,
            String messageId, String[] params) {
        Vector messageVector = new Vector();
        MessageResources messageResources;
        messageResources = getMessageResources(request);

        // Messages already queued on the request are kept, and the new one is appended after them.
        IBMErrorMessage[] pendingMessages = (IBMErrorMessage[]) request
                .getAttribute("org.apache.struts.action.ERROR");
        if (pendingMessages != null) {
            messageVector.addAll(Arrays.asList(pendingMessages));
        }
        // Any type other than error or warning is shown as information.
        if (messageType == MESSAGE_ERROR) {
            messageVector.add(IBMErrorMessages.createErrorMessage(request
                    .getLocale(), messageResources, messageId, params));

        } else if (messageType == MESSAGE_WARNING) {
            messageVector.add(IBMErrorMessages.createWarningMessage(request
                    .getLocale(), messageResources, messageId, params));
        } else {
            messageVector.add(IBMErrorMessages.createInfoMessage(request
                    .getLocale(), messageResources, messageId, params));

        }
        // The whole array is replaced under the Struts error key, which also carries warnings and
        // information messages.
        request.setAttribute("org.apache.struts.action.ERROR", (IBMErrorMessage[]) messageVector
                        .toArray(new IBMErrorMessage[messageVector.size()]));
    }

    /**
     * Get error message ResourceId based on errorCode
     * 
     * @param errorCode
     * @return String
     */
    public String getErrorMessage(int errorCode) {
        String resourceId;
        // Every code, including the 203 fallback, currently maps to the same unload-failure key. A
        // new case only adds a more specific text.
        switch (errorCode) {
        case 203:
            resourceId = "monitor.srvr.import.errorMessage.unloadFailure";
            break;
        default:
            resourceId = "monitor.srvr.import.errorMessage.unloadFailure";
        }
        return resourceId;
    }

}
