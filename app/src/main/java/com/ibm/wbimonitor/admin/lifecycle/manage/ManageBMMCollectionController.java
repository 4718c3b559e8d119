/*
 * Builds the two lists shown on a console page for managing business measures models. The first is
 * one row per model version, taken from the lifecycle services MBean. Each row gets its
 * application's repository context, its deployment reference ids and a startable flag. The second
 * is one row per application deployment context found under the current cell. perform drives the
 * work: it sets the inherited preference keys, binds session, request and tile context, refills
 * and rebuilds the model form when needed, clears selection attributes, then calls
 * performApplicationDeployment. Each of the two forms is stored in the HTTP session under its own
 * key, so later requests can reuse it.
 */
package com.ibm.wbimonitor.admin.lifecycle.manage;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.admin.lifecycle.GenericCollectionController;
import com.ibm.wbimonitor.admin.lifecycle.GenericCollectionForm;
import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.models.config.appdeployment.ApplicationDeployment;
import com.ibm.websphere.models.config.appdeployment.ClusteredTarget;
import com.ibm.websphere.models.config.appdeployment.Deployment;
import com.ibm.websphere.models.config.appdeployment.DeploymentTarget;
import com.ibm.ws.console.appdeployment.ApplicationDeploymentCollectionForm;
import com.ibm.ws.console.appdeployment.ApplicationDeploymentController;
import com.ibm.ws.console.appdeployment.ApplicationDeploymentDetailForm;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.console.core.form.AbstractCollectionForm;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.management.application.AppUtils;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;
import com.ibm.ws.sm.workspace.metadata.RepositoryMetaDataFactory;
import com.ibm.ws.util.prefs.BackingStoreException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;
import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.util.MessageResources;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * A Struts Tiles controller whose inherited fields (fFormName, preference keys, prefsBean,
 * objectList, contextType) are reassigned on every call to perform. Helper methods depend on the
 * session and request that perform binds first.
 */
public class ManageBMMCollectionController extends GenericCollectionController {
    public static final String COPYRIGHT =
            "(C) Copyright IBM Corporation 2004, 2006.";

    /**
     * Logger bound to the console resource bundle, so a message passed to logp that is a key, such
     * as "mon.lc.error.exception", is localized through that bundle when the record is formatted.
     */
    private static Logger wslogger =
            Logger.getLogger(ManageBMMCollectionController.class.getName(),
                    "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * State for working with App Deployment.
     */
    private UserPreferenceBean _prefBean;

    /**
     * Reloaded from the servlet context on each performApplicationDeployment call and passed to
     * the workspace auto-refresh check.
     */
    private MessageResources _messages;

    /**
     * Registered under the ApplicationDeploymentController class name in group "Webui", so Tr
     * output from this class is traced under that name.
     */
    protected static final TraceComponent tc = Tr
        .register(ApplicationDeploymentController.class.getName(), "Webui");

    /**
     * Order matters: the inherited keys and the session, request and context bindings must be in
     * place before paging, form lookup and list building run. The application deployment list is
     * built after the model list on every request, whether or not the model list was refilled.
     */
    public void perform(ComponentContext context, HttpServletRequest request,
            HttpServletResponse response, ServletContext servletContext) throws ServletException, IOException {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "Entry");

        // These inherited settings are reset on every request before anything reads them. Each
        // preference path is built from getCollectionFormSessionKey(), so a key K gives
        // "UI/Collections/K/Preferences#maximumRows".
        fFormName = "manageBMMCollectionForm";
        PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/" + getCollectionFormSessionKey() +
                "/Preferences#maximumRows";
        PREFERENCES_RETAIN = "UI/Collections/" + getCollectionFormSessionKey() +
                "/Preferences";
        DO_NOT_SHOW_UNINSTALLED_MODEL_VERSIONS = "UI/Collections/" + getCollectionFormSessionKey() +
                "/Preferences#doNotShowUninstalledModelVersions";
        SEARCH_FILTER = "modelName";
        COLUMN = "modelName";
        QUICKSEARCH_FORMACTION = "manageBMM.do";

        // Binding these on the controller lets getSession() and getRequest() in the helper methods
        // below return the objects of this request.
        HttpSession session = request.getSession();
        setSession(session);
        setRequest(request);
        setContext(context);
        // Retrieve the bean that keeps the user preferences from the session.
        prefsBean = (UserPreferenceBean) session.getAttribute("prefsBean");
        maintainPaging();

        // The cast relies on the session form having been made by createCollectionForm, which
        // returns a ManageBMMCollectionForm.
        ManageBMMCollectionForm form = (ManageBMMCollectionForm) this.getCollectionForm(request);

        if (wslogger.isLoggable(WsLevel.FINEST) && form != null) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()",
                    "Form Contents size: " + form.getContents().size());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()",
                    "Form PageNumber: " + form.getPageNumber());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()",
                    "Form UpperBound: " + form.getUpperBound());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()",
                    "Form LowerBound(): " + form.getLowerBound());
        }

        // Reset so that a list fetched by an earlier request is never reused. A null value here
        // tells the rebuild check below that no fresh fetch happened.
        objectList = null;

        // Only when the form asks for a refill is the lifecycle MBean queried. Otherwise the rows
        // already held in the session form are kept.
        if (form.needToRefillList()) {
            /* Get application data here */
            objectList = getObjectList();
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()",
                        "Need To Refill List. Getting objectList.");

        }

        // Rebuild the form when it is empty or a fresh list was fetched
        if (form.getContents().size() == 0 || objectList != null) {
            // When the form is empty and getObjectList returned null, this still runs with a null
            // list. The result is a cleared form with its header fields set and no rows.
            this.setupCollectionForm(form,
                    objectList);
        }

        // Runs after any rebuild, so it operates on the current rows of the form.
        this.maintainCollection(form);

        // Clears the attributes that describe a selected model version, an update in progress and
        // an application name. Values left from an earlier selection in this session are then not
        // seen by later requests.
        getSession().removeAttribute("modelKey");
        getSession().removeAttribute("modelName");
        getSession().removeAttribute("versionNumber");
        getSession().removeAttribute("versionName");
        getSession().removeAttribute("uninstalled");
        session.removeAttribute("lastPage");
        session.removeAttribute("updateType");
        session.removeAttribute("appName");

        /**
         * Perform Application deployment setup/initialization
         */
        performApplicationDeployment(context, request, response, servletContext);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "Exit");

    }

    /*
     * @return the version beans, or null if no versions were retrieved
     */
    protected List getObjectList() {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getObjectList()", "Entry");

        // Stays null when listVersions throws. The LifecycleException is reported to FFDC and
        // swallowed, so the caller cannot tell a failed fetch from one that returned nothing.
        LifecycleVersionBean[] versionBeans = null;
        try {
            versionBeans = LifeCycleAdmin.getServicesMBean(getRequest()).listVersions();
        } catch (LifecycleException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionController.getObjectList", "168", this);
        }

        // Null and empty differ here. A null array yields null, while an empty array yields an
        // empty ArrayList, which perform treats as a fresh list and uses to rebuild the form with
        // zero rows.
        List objectList = null;
        if (versionBeans != null) {
            // Copies the beans in array order, which becomes the row order of the form.
            objectList = new ArrayList();
            int length = versionBeans.length;
            for (int i = 0; i < length; i++) {
                LifecycleVersionBean bean = versionBeans[i];
                objectList.add(bean);
            }
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()",
                        "Added " + length + " versions to object array.");
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getObjectList()",
                        "No versions were retrieved from repository.");
        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getObjectList()", "Exit");

        return objectList;
    }

    // Fill the collection form with one detail form per model version
    protected void setupCollectionForm(GenericCollectionForm collectionForm, List objectList) {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "setupCollectionForm()",
                    "Entry");

        // The contextId is chosen in this order: the request parameter, then the encoded URI of
        // the session's current cell context, and otherwise a fixed identifier.
        String contextId = getRequest().getParameter("contextId");        

        if (contextId == null)   {
            // fall back to the current cell context from the session
            RepositoryContext currentContext = (RepositoryContext) getSession().getAttribute("currentCellContext");
            if ( currentContext == null ) {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()",
                            "Error: current cell context is null");
                contextId = "WBMManageBusinessMeasuresModel";        
            }
            else {                
                contextId =  ConfigFileHelper.encodeContextUri(currentContext.getURI());            
            }
        }

        // The session workspace is handed to AppUtils for every row to locate that row's
        // application context.
        WorkSpace workSpace = 
            (WorkSpace) getSession().getAttribute("workspace");     

        // Existing rows are removed first, so a rebuild never duplicates entries from the previous
        // fill.
        collectionForm.clear();
        collectionForm.setName("WBM BMM Manage List");
        collectionForm.setSfname("WBM BMM Manage List");
        collectionForm.setContextId(contextId);
        collectionForm.setResourceUri("s2");
        collectionForm.setParentUri("p2");
        collectionForm.setParentRefId("p3");

        if (objectList != null) {

            boolean doNotShowUninstalledModelVersions = doNotShowUninstalledModelVersions();
            // The localized "uninstalled" label does two jobs. It is the display name of versions
            // with no application, and it is the marker the row loop tests to skip the context
            // lookup.
            MessageResources messages = LifeCycleAdmin.getMessageResources(getRequest());
            String uninstalled = messages.getMessage(getRequest().getLocale(), "monitor.uninstalled.label");
            String fileName = "deployment.xml";
            // The list-level contextId is saved because contextId is overwritten per row once an
            // application context is found, and it is restored at the start of each row.
            String listContextId = contextId;

            boolean okToAdd = true;
            boolean isApplication = true;

            ListIterator li = objectList.listIterator();
            while (li.hasNext()) {
                LifecycleVersionBean bean = (LifecycleVersionBean)li.next();

                String application = bean.getApplication();
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()",
                    "application: " + application);
                // A bean with a null application is a version with no installed application. It is
                // shown under the uninstalled label.
                if (application != null) {
                    isApplication = true;
                } else {
                    isApplication = false;
                    application = uninstalled;
                }

                okToAdd = true;

                // Net effect of these checks: with the preference false every row is added, and
                // with it true only rows whose bean has a non-null application are added. For
                // example, two beans with applications "A" and null give two rows or one row.
                if (doNotShowUninstalledModelVersions && isApplication) {
                    okToAdd = true;
                } else if (doNotShowUninstalledModelVersions) {
                    okToAdd = false;
                }
                if (doNotShowUninstalledModelVersions == false) {
                    okToAdd = true;
                }

                // only add to the list if we determine its ok to add to the collection
                if (okToAdd) {                
                    // appRefId and appCellUri stay empty strings for uninstalled rows and whenever
                    // the lookup, extract or load below fails.
                    ManageBMMDetailForm detailForm = new ManageBMMDetailForm();
                    String appRefId = "";
                    String appCellUri = "";  
                    contextId = listContextId;

                    // The contextId starts from the list-level contextId for each row, so an
                    // uninstalled entry, or one whose context is not found, keeps that value. Any
                    // application whose name equals the localized uninstalled label is also
                    // handled as uninstalled.
                    if (application.equals(uninstalled)) {
                        //the contextId is left unchanged
                    } else {
                        RepositoryContext appContext = null;
                        try {
                            // When this throws, an appContextNotFound error is added and
                            // appContext stays null. The null branch below then also adds an
                            // appContextNull error, so one failure gives two messages.
                            appContext = 
                                AppUtils.findAppContextFromConfig(application, workSpace, new Hashtable()); 
                        } catch (Exception ex) {
                            FFDCFilter.processException(ex, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionController.setupCollectionForm", "1337", this);
                            if (wslogger.isLoggable(WsLevel.FINE))
                                wslogger.logp(WsLevel.FINE, this.getClass().getName(), "setupCollectionForm()", "Exception: " + ex.toString());
                            if (wslogger.isLoggable(WsLevel.FINEST))
                                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()", "mon.lc.error.exception", ex);
                            LifeCycleAdmin.addErrorMessage(getRequest(), "mon.lc.error.appContextNotFound", new String[] {application, ex.toString()});                            
                        }
                        
                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()",
                                    "appContext: " + appContext);
                        
                        if (appContext != null) {
                            // From here the row uses the application's own encoded context URI,
                            // even if reading deployment.xml fails afterwards.
                            contextId = ConfigFileHelper.encodeContextUri(appContext.getURI());
                            ResourceSet resourceSet = appContext.getResourceSet();


                            // The success flag chains the steps. A failed extract skips the load,
                            // and a failed load skips parsing. Both leave the reference ids empty,
                            // and neither stops the row from being added.
                            if (appContext.isAvailable(fileName)) {                    
                                // If the file is not extracted, it must be done
                                boolean success = true;    
                                if (! appContext.isExtracted(fileName)) {
                                    try {
                                        appContext.extract(fileName, false);
                                    } catch (WorkSpaceException e) {
                                        success = false;
                                        FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionController.setupCollectionForm", "1356", this);
                                        if (wslogger.isLoggable(WsLevel.FINEST))
                                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()",
                                                    "Error: Could not extract file: " + fileName);
                                    }
                                }

                                if (success) { 

                                    // Create a resource for the file
                                    URI resourceUri = URI.createURI(fileName);
                                    // The resource is created in the application context's own
                                    // resource set, so the relative name "deployment.xml" resolves
                                    // against that context.
                                    Resource resource = resourceSet.createResource(resourceUri);                    

                                    // load the resource                                
                                    try {
                                        resource.load(new HashMap());                                    
                                    } catch (IOException ex) {                                    
                                        success = false; 
                                        FFDCFilter.processException(ex, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionController.setupCollectionForm", "1365", this);
                                        if (wslogger.isLoggable(WsLevel.FINEST))
                                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()", "Error: Could not load resource");
                                    }

                                    if (success) {
                                        // Need to get the top level object of the resource.  This will be a <deployment> that contains a value we can make a refId from.
                                        Deployment deployment = (Deployment)resource.getContents().iterator().next();                            
                                        EObject eObject = deployment.getDeployedObject();

                                        appRefId = ConfigFileHelper.makeHref((ApplicationDeployment)eObject);

                                        // split the href into its resource uri and ref id
                                        String parsedUri[] = ConfigFileHelper.parseResourceUri(appRefId);
                                        appCellUri = parsedUri[0];
                                        appRefId = parsedUri[1];                                

                                        if (wslogger.isLoggable(WsLevel.FINEST)) {
                                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()",
                                                    "resourceUri: " + appCellUri + " contextId: " + contextId);                                    
                                            int length = parsedUri.length;
                                            for (int j = 0; j < length; j++) {
                                                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()",
                                                        "parsedUri[" + j + "]: " + parsedUri[j]);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            if (wslogger.isLoggable(WsLevel.FINE))
                                wslogger.logp(WsLevel.FINE, this.getClass().getName(), "setupCollectionForm()",
                                        "Error: appContext is null for application: " + application);
                            if (wslogger.isLoggable(WsLevel.FINEST))
                                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()",
                                        "Error: appContext is null for application: " + application);
                            LifeCycleAdmin.addErrorMessage(getRequest(), "mon.lc.error.appContextNull", new String[] {application});
                        }     
                    }

                    // Every added row is filled the same way, whether or not the application
                    // lookup succeeded.
                    detailForm.setContextId(contextId);
                    detailForm.setApplicationRefId(appRefId);
                    detailForm.setResourceUri(appCellUri);
                    detailForm.setSfname("sf2");
                    detailForm.setTempResourceUri("turi2");
                    detailForm.setTitle("WBMManageBusinessMeasuresModelTitle");
                    String modelID = bean.getModelID();
                    detailForm.setModelName(modelID);
                    detailForm.setName(application);
                    // The raw version date is kept for the refId while a formatted copy is shown.
                    // For model "M" with version 1234, the refId is "M^1234", which ties the row
                    // to one model and one version.
                    long version = bean.getVersionDate();
                    // Every row starts with the fixed status "stopped". This method never sets it
                    // to anything else.
                    detailForm.setStatus("stopped");
                    String strVersion = LifeCycleAdmin.convertLongToFormattedDate(getRequest(), version);
                    detailForm.setModelVersion(strVersion);
                    detailForm.setRefId(modelID + "^" + version);
                    // Defaults to false. If isStartable throws, the row stays not startable and an
                    // error naming the model, its formatted version and the exception is added to
                    // the request.
                    boolean startable = false;
                    try {
                        startable = LifecycleUtilities.isStartable(modelID, version);
                    } catch (Exception ex) {
                        FFDCFilter.processException(ex, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionController.setupCollectionForm", "268", this);
                        if (wslogger.isLoggable(WsLevel.FINE))
                            wslogger.logp(WsLevel.FINE, this.getClass().getName(), "setupCollectionForm()", "Exception: " + ex.toString());
                        if (wslogger.isLoggable(WsLevel.FINEST))
                            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()", "mon.lc.error.exception", new Object[] {ex.toString()});
                        LifeCycleAdmin.addErrorMessage(getRequest(), "mon.lc.error.isStartable", new String[] {modelID, strVersion, ex.toString()});
                    }
                    // Stored as the string "true" or "false".
                    detailForm.setStartable((new Boolean(startable)).toString());
                    collectionForm.add(detailForm);

                    if (wslogger.isLoggable(WsLevel.FINEST))
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()",
                                "Added model key '" + modelID + "' version '" + version + "' + as '" + strVersion + "' to collection. contextId: " + detailForm.getContextId());
                }
            } // End While
        } else {
            // With a null list the form stays cleared, and it is still saved to the session below.
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()",
                        "No versions were retrieved from repository.");
        }

        // set it in the session so that it is retained
        getSession().setAttribute(getCollectionFormSessionKey(), collectionForm);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "setupCollectionForm()",
                    "Exit");
    }

    /**
     * Factory for the model form. The cast in perform depends on this type.
     */
    public AbstractCollectionForm createCollectionForm() {
        return new ManageBMMCollectionForm();
    }

    /**
     * Perform application deployment initialization
     * @param context
     * @param request
     * @param response
     * @param servletContext
     * @exception ServletException
     */
    public void performApplicationDeployment(ComponentContext context,
            HttpServletRequest request,
            HttpServletResponse response,
            ServletContext servletContext)
    throws ServletException, IOException {

        // Get message resources
        _messages = (MessageResources) servletContext.getAttribute(Globals.MESSAGES_KEY);

        // Retrieve the bean that keeps the user preferences from the session.
        HttpSession session = request.getSession();
        // Binds the same session again so that getSession() in the helpers below matches the
        // request passed in.
        setSession(session);
        // Kept in the field for the auto-refresh calls. The row setup reads its own preference
        // bean through getUserPreferenceBean.
        _prefBean = (UserPreferenceBean) session.getAttribute("prefsBean");

        WorkSpace workSpace =
                (WorkSpace) session.getAttribute("workspace");
        RepositoryContext currentContext =
                (RepositoryContext) session.getAttribute("currentCellContext");

        // Holds the "/applications" child of the current cell context. It stays null if the
        // lookups throw, and in that case the form's contextId is not overwritten below.
        RepositoryContext currentCotext = null;
        // Starts as an empty list, so a WorkSpaceException from any call in the try leaves the
        // deployment setup with no contexts and the form with no rows.
        Collection deploymentContexts = new ArrayList();
        try {
            ConfigFileHelper.checkForAutoRefreshWorkSpace(_prefBean, workSpace, _messages, request);
            currentCotext = currentContext.findContext("/applications");
            // The context type registered as "deployments" is looked up through the repository
            // metadata. The cast to List further down relies on the returned collection being a
            // List.
            deploymentContexts = currentContext.findContext(RepositoryMetaDataFactory.getRepositoryMetaData().getContextType("deployments"));
        } catch (WorkSpaceException e) {
            FFDCFilter.processException(e,
                "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionController.performApplicationDeployment",
                "344", this);
	    // The error text is built from the cell context URI followed by "/applications".
	    Tr.error(tc, "Could not load context: "+currentContext.getURI()+"/applications");
        }


        // Returns the application deployment form held in the session, or creates and registers a
        // new one.
        AbstractCollectionForm collectionForm = getCollectionFormAppDeploy(request);

        // If the key scopeChanged exists, reset the contextId.
        if (request.getAttribute("scopeChanged") != null) {
            collectionForm.setContextId(null);
        }      

        ConfigFileHelper.checkForAutoRefreshWorkSpace(_prefBean, workSpace, _messages, request);

        // When the /applications context was found, the contextId is overwritten from it, after any
        // reset made above.
        if (currentCotext != null)
            collectionForm.setContextId(ConfigFileHelper.encodeContextUri(currentCotext.getURI()));

        // The form's resource URI comes from getFileNameAppDeploy, so it is "serverindex.xml"
        // here.
        collectionForm.setResourceUri(getFileNameAppDeploy());

        // A perspective request parameter overrides the one stored on the form.
        String perspective = request.getParameter("perspective");
        if (perspective != null)
            collectionForm.setPerspective(perspective);
        else
            perspective = collectionForm.getPerspective();

        // The rows are rebuilt from scratch on every request, after the contextId, resource URI
        // and perspective have been applied.
        collectionForm.clear();
        // The tile's contextType is stored in the inherited field, and each row picks it up when
        // it is not null.
        contextType = (String) context.getAttribute("contextType");

        // Builds the rows from the deployment contexts found above, or from the empty list if that
        // lookup failed.
        setupCollectionFormAppDeploy(collectionForm, (List) deploymentContexts);

        //save the collectionForm to the session so that it is used later on.
        session.setAttribute(getCollectionFormSessionKeyAppDeploy(), collectionForm);

    }

    /*
     * collectionForm - Application Deployment collection form
     * context - context collection
     */
    protected void setupCollectionFormAppDeploy(AbstractCollectionForm collectionForm,
            List context) {
        if (tc.isEntryEnabled())
            Tr.entry(tc,
                    "ApplicationDeploymentController: In setup collection form",
                    new Object[] { context });

        // This local shadows the field of the same name and is read through getUserPreferenceBean.
        UserPreferenceBean _prefBean = getUserPreferenceBean();
        // The page size falls back to 20 in two ways. If the preference read throws, vis stays "",
        // parseInt fails, and visrows keeps 20. A stored value of "50" gives 50.
        int visrows = 20;
        String vis = "";
        try {
            vis = _prefBean.getProperty("UI/Collections/ApplicationDeployment/Preferences#maximumRows", "20");
        } catch (BackingStoreException e1) {
            FFDCFilter.processException(e1,
                "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionController.setupCollectionFormAppDeploy",
                "400", this);
        }
        try {
            visrows=Integer.parseInt(vis);
        } catch (NumberFormatException ignore) {
            FFDCFilter.processException(ignore,
                "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionController.setupCollectionFormAppDeploy",
                "407", this);
        }
        // Published as a string in the session, for example "20", under the key
        // "paging.visibleRows".
        getSession().setAttribute("paging.visibleRows", "" + visrows);

        

        String fileName = "deployment.xml";
        try {
            // The inner catch handles each deployment on its own, so one bad context logs
            // ADMA5030E with its name and the loop goes on. The outer catch only covers failures
            // of the iteration itself.
            for (Iterator it = context.iterator(); it.hasNext(); ) {
                RepositoryContext deploymentContext = (RepositoryContext)it.next();
                String file = deploymentContext.getName();
                try {
                    // Form a unique key containing the context name
    	            String appconfig = deploymentContext.getParentContext().getName() + "/deployments/" + file;

                    ResourceSet resourceSet = deploymentContext.getResourceSet();


                    // Contexts without a deployment.xml are skipped silently and add no row.
                    if (deploymentContext.isAvailable(fileName)) {                    
                        // If the file is not extracted, it must be done
                        if (! deploymentContext.isExtracted(fileName)) {
                            try {
                                // A failed extract only logs a warning and the load is still
                                // attempted. If the load then throws, the Throwable catch drops
                                // this row.
                                deploymentContext.extract(fileName, false);
                            } catch (WorkSpaceException e) {
                                FFDCFilter.processException(e,
                                    "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionController.setupCollectionFormAppDeploy",
                                    "434", this);
                                Tr.warning(tc, "Could not extract file: "+ fileName);
                            }
                        }
    
                        // Create a resource for the file
                        URI resourceUri = URI.createURI(fileName);
                        Resource resource = resourceSet.createResource(resourceUri);                    

                        // load the resource
                        resource.load(new HashMap());                                    
    
                        // Need to get the top level object of the resource.  This will be a <deployment> that contains a value we can make a refId from.
                        Deployment deployment = (Deployment)resource.getContents().iterator().next();                            
                        EObject eObject = deployment.getDeployedObject();

                        String appRefId = ConfigFileHelper.makeHref((ApplicationDeployment)eObject);

                        // split the href into its resource uri and ref id
                        String parsedUri[] = ConfigFileHelper.parseResourceUri(appRefId);
                        String appCellUri = parsedUri[0];
                        appRefId = parsedUri[1];                                
    
                        ApplicationDeploymentDetailForm detail =
                            new ApplicationDeploymentDetailForm();

    
                        //check to see if the application is deployed to a cluster
                        detail.setIsCluster(false); // Initialize to false;

                        if ( deployment.getDeploymentTargets().iterator().hasNext() )
                        {
                            for (Iterator iter = deployment.getDeploymentTargets().iterator(); iter.hasNext();)
                            {
                                DeploymentTarget deployTarget = (DeploymentTarget)iter.next();
                                //if a cluster is among the targets
                                if ( deployTarget instanceof ClusteredTarget)
                                {
                                    detail.setIsCluster(true);
                                }
                            }
                        }

    
                        if (contextType!=null){
                            detail.setContextType(contextType);
                        }
                        // The row name is the deployment context name, while the unique id carries
                        // the parent-qualified key built above.
                        detail.setName(deploymentContext.getName());
                        detail.setUniqueId(appconfig);
                        detail.setContextId(ConfigFileHelper.encodeContextUri(deploymentContext.getURI()));
                        // Every row gets the same fixed status string. No runtime state is queried
                        // here.
                        detail.setStatus("ExecutionState.UNKNOWN");
                        detail.setResourceUri(appCellUri);
                        detail.setRefId(appRefId);
    
    
                        // Sets the same "serverindex.xml" value that performApplicationDeployment
                        // already placed on the form.
                        collectionForm.setResourceUri(getFileNameAppDeploy());
                        collectionForm.add(detail);
                    }
                } catch (Throwable ex) {
                    FFDCFilter.processException(ex,
                        "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionController.setupCollectionFormAppDeploy",
                        "481", this);
	                Tr.error(tc, "ADMA5030E",
	                         file);
                }
            }
        } catch (Exception e) {
            FFDCFilter.processException(e,
                "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionController.setupCollectionFormAppDeploy",
                "487", this);
            Tr.error
                (tc, 
                 "Encountered an exception while building the list of applications: {0}", 
                 e);
        }
        // These steps run once the loop is over. Search settings are applied, the full contents
        // become the query result list, and fillList is given 1 and the page size read above.
        initializeSearchParamsAppDeploy(collectionForm);
        collectionForm.setQueryResultList(collectionForm.getContents());
        fillList(collectionForm, 1, visrows);
        if (tc.isEntryEnabled())
            Tr.exit(tc, "Exiting ApplicationDeploymentController: Setup collection form");
    }

    /**
     * A constant that is used as the resource URI of the application deployment form and of its
     * rows.
     */
    protected String getFileNameAppDeploy() {
        return "serverindex.xml";
    }

    /**
     * Get the CollectionForm from the session.
     *
     * @param request the http request object
     * @return the instance of the collection form
     */
    public AbstractCollectionForm getCollectionFormAppDeploy(HttpServletRequest request) {
        // Looks the form up through the bound session. When none exists it creates one, stores it,
        // and registers its key with ConfigFileHelper.addFormBeanKey.
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getCollectionFormAppDeploy()", "Entry");

        HttpSession session = getSession();
        AbstractCollectionForm collectionForm = null;
        collectionForm = (AbstractCollectionForm)
            session.getAttribute(getCollectionFormSessionKeyAppDeploy());
        if(collectionForm == null){
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getCollectionFormAppDeploy()", "collectionForm is null, creating form");

            collectionForm = createCollectionFormAppDeploy();
            session.setAttribute(getCollectionFormSessionKeyAppDeploy(), collectionForm);

            ConfigFileHelper.addFormBeanKey(session,
                getCollectionFormSessionKeyAppDeploy());
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getCollectionFormAppDeploy()", "collectionForm obtained from session");

        }

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getCollectionFormAppDeploy()", "Exit");

        return collectionForm;
    }

    /**
     * The key is the fully qualified name of ApplicationDeploymentCollectionForm.
     */
    public String getCollectionFormSessionKeyAppDeploy() {
        return "com.ibm.ws.console.appdeployment.ApplicationDeploymentCollectionForm";
    }

    /**
     * Initialize the collection form parameters to search parameter retained
     * by the user previously.
     * 
     * @param colfrm the collection form to initialize
     */
    protected void initializeSearchParamsAppDeploy(AbstractCollectionForm colfrm) {

        // Search settings fall back to filter "name" and pattern "*". They use the saved values
        // only when the saved retainSearchCriteria reads as true, and the filter also becomes the
        // sort column in ascending order.
        UserPreferenceBean prefBean = getUserPreferenceBean();
        try {

            String retainSrch = "UI/Collections/ApplicationDeployment/Preferences";
            String retain = prefBean.getProperty(retainSrch,
                "retainSearchCriteria",
                "false");
            String filter = "name", pattern = "*";
            // Boolean's string constructor yields true only for "true", ignoring case. Any other
            // value, including the default "false", keeps the fallback filter and pattern.
            Boolean retainBool = new Boolean(retain);
            if (retainBool) {
                filter = prefBean.getProperty(retainSrch, "searchFilter","name");                
                pattern = prefBean.getProperty(retainSrch, "searchPattern","*");
            }

            colfrm.setSearchFilter(filter);
            colfrm.setSearchPattern(pattern);
            colfrm.setColumn(filter);
            colfrm.setOrder(SORT_ORDER_ASCENDING); 

        } catch (Exception e) {
            // A failure in any preference read comes before the setters run, so the form's search
            // settings are left as they were.
            FFDCFilter.processException(e,
                "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionController.initializeSearchParamsAppDeploy",
                "558", this);
        }

    } 

    /**
     * Factory for the application deployment form that is stored under
     * getCollectionFormSessionKeyAppDeploy.
     */
    public AbstractCollectionForm createCollectionFormAppDeploy() {

        return new ApplicationDeploymentCollectionForm();
    }
}
