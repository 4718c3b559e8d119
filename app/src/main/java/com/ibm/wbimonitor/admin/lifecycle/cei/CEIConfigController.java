/*
 * Prepares the CEI configuration step of a console page as a Struts Tiles controller and leaves
 * the filled form in the HTTP session. perform stores the request and session in instance fields
 * and reads the model key, then calls performCEIConfig. That method gets the session form or
 * creates one, resolves the configuration scope and loads any stored CEI settings into the form.
 * It then builds the cluster, node and server drop-down data. The instance fields are read by
 * setupCEIConfigForm and createDetailForm, so perform must run before them. The node step writes
 * the "monNodes" session list that the server step reads, so the node step must run first.
 */
package com.ibm.wbimonitor.admin.lifecycle.cei;

import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.admin.lifecycle.steps.StepCEIConfigForm;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.metadata.ManagedObjectMetadataAccessorFactory;
import com.ibm.websphere.management.metadata.ManagedObjectMetadataHelper;
import com.ibm.websphere.models.config.topology.cluster.ClusterMember;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.bean.ClusterBean;
import com.ibm.ws.console.core.bean.NodeBean;
import com.ibm.ws.console.core.bean.ServerBean;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.console.core.form.AbstractDetailForm;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;
import com.ibm.ws.sm.workspace.metadata.RepositoryMetaDataFactory;
import com.ibm.ws.workspace.query.WorkSpaceQueryUtil;
import com.ibm.ws.workspace.query.WorkSpaceQueryUtilFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.ComponentDefinition;
import org.apache.struts.tiles.Controller;
import org.apache.struts.tiles.TilesUtil;
import org.apache.struts.util.MessageResources;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Tiles controller for the CEI step; one instance can serve many requests, so per-request data
 * goes through the synchronized perform into instance fields.
 */
public class CEIConfigController implements Controller {

    /**
     * Model key taken from the session on each perform; setupCEIConfigForm uses it to load the
     * stored config and to publish the "modelName" session attribute.
     */
    private String _modelKey = null;
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

    /**
     * Session attribute name under which getDetailForm, createDetailForm and performCEIConfig keep
     * the one StepCEIConfigForm, so the form and its cached drop-down strings carry over between
     * requests.
     */
    public static final String CONFIG_FORM_SESSION_KEY = "StepCEIConfigForm";

    /**
     * Request and session of the call in progress; they are assigned in perform and read by
     * getRequest and getSession while that call is running.
     */
    private HttpServletRequest request;
    private HttpSession session;
    private static final boolean DEBUG = false;
    // Use this constant to add a dummy node with dummy servers to the
    // server drop-down (for testing ...).
    private static boolean DEBUG_NODES = false;

    /**
     * Logger tied to the console resource bundle; every trace call below is wrapped in isLoggable,
     * so its message is only built when that level is on.
     */
    private static Logger wslogger = Logger.getLogger(CEIConfigController.class.getName(),
	    "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * Because this is synchronized, a second request on the same instance waits until the first
     * has finished with the shared request, session and model-key fields.
     */
    public synchronized void perform(ComponentContext paramComponentContext,
	    HttpServletRequest paramHttpServletRequest, HttpServletResponse paramHttpServletResponse,
	    ServletContext paramServletContext) throws ServletException, IOException {
	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Entry");
	}
	// The fields must be set before performCEIConfig, because createDetailForm reads the session
	// field and setupCEIConfigForm reads the request and model-key fields.
	this.request = paramHttpServletRequest;
	session = paramHttpServletRequest.getSession();
	setModelKey(LifeCycleAdmin.getModelKey(session));
	performCEIConfig(paramComponentContext, paramHttpServletRequest, paramHttpServletResponse, paramServletContext);
	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Exit");
	}

    }

    /**
     * Sets up the CEI configuration form, fills the cluster, node and server
     * drop-downs and stores the form in the session.
     */

    public void performCEIConfig(ComponentContext paramComponentContext,
	    HttpServletRequest paramHttpServletRequest, HttpServletResponse paramHttpServletResponse,
	    ServletContext paramServletContext) throws ServletException, IOException {

	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "performCEIConfig()", "Entry");
	}

	// Same session object as the field, since both come from the same request.
	HttpSession session = paramHttpServletRequest.getSession();

	/**
	 * Get the form. If it is already in the session, it may already be
	 * populated.
	 * */

	StepCEIConfigForm ceiForm = (StepCEIConfigForm) getDetailForm(paramHttpServletRequest);
	// This dump shows what the session form already held from earlier requests, before this
	// request changes it.
	if (wslogger.isLoggable(WsLevel.FINEST)) {
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()",
		    "Form fields from request.......................");
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "EventGroupProfile: " + ceiForm.getEventGroupProfile());
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "IsLocationLocal: " + ceiForm.isLocationLocal());
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Host: " + ceiForm.getHost());
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Port: " + ceiForm.getPort());     
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Cluster: " + ceiForm.getCurrentCluster());
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Cell: " + ceiForm.getCurrentCell());
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Node: " + ceiForm.getCurrentNode());
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Server: " + ceiForm.getCurrentServer());

	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "IsSecurityDisabled: " + ceiForm.isSecurityDisabled());
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "UserID: " + ceiForm.getUserID());
	    // Only whether the password equals the empty string is written to the log, never its
	    // value.
	    String message = "".equals(ceiForm.getPassword()) ? "a null string" : "a not null string";
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Password: " + message);
	}

	// The action is set to "Edit" on every request, whether the form is new or reused.
	ceiForm.setAction("Edit");

	// Support perspective/tab param passed in request
	String perspectiveFromRequest = paramHttpServletRequest.getParameter("perspective");
	if (perspectiveFromRequest != null) {
	    ceiForm.setPerspective(perspectiveFromRequest);
	} else {
	    String perspectivePreference = ceiForm.getPerspective();
	}

	// Scope runs first; it sets the current cell to the workspace cell name, which
	// setupCEIConfigForm then replaces when the stored config holds a non-null cell.
	performContextScope(paramComponentContext, paramHttpServletRequest, paramHttpServletResponse,
		paramServletContext, ceiForm);

	// Loads the stored CEI settings for this model key over the form's values; no invalid-ID list
	// is passed.
	setupCEIConfigForm(ceiForm, null);
	// The order matters: performSelectNode fills "monNodes", and performSelectServer reads that
	// list to build the per-node server lists.
	performSelectCluster(paramComponentContext, paramHttpServletRequest, paramHttpServletResponse,
		paramServletContext, ceiForm);
	performSelectNode(paramComponentContext, paramHttpServletRequest, paramHttpServletResponse,
		paramServletContext, ceiForm);
	performSelectServer(paramComponentContext, paramHttpServletRequest, paramHttpServletResponse,
		paramServletContext, ceiForm);

	// Now put the form back
	if (wslogger.isLoggable(WsLevel.FINEST)) {
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Form fields after setup..........");

	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "EventGroupProfile: " + ceiForm.getEventGroupProfile());
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "IsLocationLocal: " + ceiForm.isLocationLocal());
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Host: " + ceiForm.getHost());
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Port: " + ceiForm.getPort());     
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Cluster: " + ceiForm.getCurrentCluster());
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Cell: " + ceiForm.getCurrentCell());
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Node: " + ceiForm.getCurrentNode());
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Server: " + ceiForm.getCurrentServer());

	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "IsSecurityDisabled: " + ceiForm.isSecurityDisabled());
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "UserID: " + ceiForm.getUserID());
	    String message = "".equals(ceiForm.getPassword()) ? "a null string" : "a not null string";
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "Password: " + message);
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "NodeServerList: " + ceiForm.getNodeServerList());
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performCEIConfig()", "ServerListInit: " + ceiForm.getServerListInit());
	}

	// Puts the form back under the shared key, so the page and the next request both see the
	// updated form.
	session.setAttribute(CONFIG_FORM_SESSION_KEY, ceiForm);
	// Support logging
	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "performCEIConfig()", "Exit");
	}

    }

    /**
     * Returns the request saved by the last perform; setupCEIConfigForm passes it to
     * LifeCycleAdmin when loading the stored config.
     */
    public HttpServletRequest getRequest() {
	return request;
    }

    public void setRequest(HttpServletRequest paramHttpServletRequest) {
	request = paramHttpServletRequest;
    }

    /**
     * Returns the form bean stored in the session. If there is none, a new
     * form bean is created and stored in the session.
     */
    public AbstractDetailForm getDetailForm(HttpServletRequest request) {
	// Uses the given request's session rather than the field, but createDetailForm below uses the
	// field, so perform must already have run.
	HttpSession session = request.getSession();
	AbstractDetailForm ceiForm = (AbstractDetailForm) session.getAttribute(CONFIG_FORM_SESSION_KEY);
	// First visit in this session: a blank form is created and stored, and its key is registered
	// with ConfigFileHelper.
	if (ceiForm == null) {
	    ceiForm = createDetailForm();
	    session.setAttribute(CONFIG_FORM_SESSION_KEY, ceiForm);
	    // Registers this session key as a form-bean key with the console helper.
	    ConfigFileHelper.addFormBeanKey(session, getDetailFormSessionKey());
	}
	return ceiForm;
    }

    /**
     * Drops any form stored under the key and returns a fresh, unstored StepCEIConfigForm;
     * getDetailForm is what stores it.
     */
    public AbstractDetailForm createDetailForm() {
	// Remove the old form bean and replace it with a new one.
	getSession().removeAttribute(CONFIG_FORM_SESSION_KEY);
	return new StepCEIConfigForm();
    }

    public String getDetailFormSessionKey() {
	return CONFIG_FORM_SESSION_KEY;
    }

    /**
     * Returns the session field, which stays null until perform has run on this instance.
     */
    private HttpSession getSession() {
	return this.session;
    }

    /**
     * Setup the select box for the clusters drop-down.
     */
    private void performSelectCluster(ComponentContext paramComponentContext,
	    HttpServletRequest paramHttpServletRequest, HttpServletResponse paramHttpServletResponse,
	    ServletContext paramServletContext, StepCEIConfigForm ceiForm) {

	// Clusters containing a version 5 node are excluded.
	if (wslogger.isLoggable(WsLevel.FINER)) {
	    // Each cluster of the current cell is checked member by member, and it is kept only if no
	    // member sits on a node whose major version is "5".
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "performSelectCluster()", "Entry");
	}
	List clusters = null;
	MessageResources mr = null;
	String majorVersion = null;
	int currClusterNodes = 0;
	// Despite the name, true means the current cluster is listed; it is reset for each cluster.
	boolean include50Cluster = false;
	HttpSession session = paramHttpServletRequest.getSession();
	// Makes sure the "browse" placeholder is added only once, as the first entry, and only if at
	// least one cluster is listed.
	boolean browseClustersMsg = true;

	// Struts message resources from the servlet context, used to look up the localized placeholder
	// text.
	mr = (MessageResources) paramServletContext.getAttribute("org.apache.struts.action.MESSAGE");
	WorkSpace workSpace = (WorkSpace) session.getAttribute("workspace");

	// Lets the workspace refresh itself according to the user's preference bean before cluster
	// contexts are read.
	ConfigFileHelper.checkForAutoRefreshWorkSpace((UserPreferenceBean) session
		.getAttribute("prefsBean"), workSpace, mr, paramHttpServletRequest);

	// The cell context must be in the session; findContext is called on it with no null check.
	RepositoryContext currCell = (RepositoryContext) session.getAttribute("currentCellContext");

	RepositoryContext currentContext = null;
	clusters = new ArrayList();
	try {
	    // Get a list of clusters and traverse through the list
	    Collection clusterContexts = currCell.findContext(RepositoryMetaDataFactory
		    .getRepositoryMetaData().getContextType("clusters"));
	    // Each element is the repository context of one cluster in the cell.
	    Iterator clusterCtxtIt = clusterContexts.iterator();

	    while (clusterCtxtIt.hasNext()) {
		RepositoryContext cluster = (RepositoryContext) clusterCtxtIt.next();
		// The member count and the include flag are reset per cluster, so a decision never carries
		// over to the next cluster.
		currClusterNodes = 0;
		include50Cluster = false;
		// load cluster.xml of this cluster
		ResourceSet resSet = cluster.getResourceSet();
		EObject eo = null;

		String file = "cluster.xml";

		try {
		    // cluster.xml is extracted only when not yet present; an extraction failure is sent to
		    // FFDC and the lookup below still runs.
		    if (!cluster.isExtracted(file)) {
			cluster.extract(file, false);
		    }
		} catch (Exception e) {
		    FFDCFilter
			    .processException(
				    e,
				    "com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performSelectCluster",
				    "1299", this);		 
		}

		// Looks up the cluster object inside cluster.xml by the fragment "cluster.xml#<cluster
		// name>", loading the resource if needed.
		eo = resSet.getEObject(URI.createURI(file + "#" + cluster.getName()), true);
		Iterator clustMemIt = null;
		// If the extracted object is null we cannot call eGet on it.
		// We need to look through the members differently.
		// We can just create the object and load it into our contents.
		if (eo != null) {
		    // When the object is found, its "members" feature gives the member list directly.
		    EStructuralFeature clustMemsEntries = eo.eClass().getEStructuralFeature("members");
		    List clustMems = (List) eo.eGet(clustMemsEntries);
		    clustMemIt = clustMems.iterator();
		} else {
		    // Load the file into its contents.
		    try {
			// Fallback: load the file as a new resource and walk all its contents; the instanceof
			// check below keeps only ClusterMember objects.
			Resource r = resSet.createResource(URI.createURI(file));
			r.load(new HashMap());
			clustMemIt = r.getAllContents();
		    } catch (Exception e) {
			// If loading fails, clustMemIt stays null, the member loop is skipped, the count stays
			// 0 and the cluster is listed.
			FFDCFilter.processException(e,
				"com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performSelectCluster",
				"1311", this);		
		    }
		}

		// Traverse all of the cluster members for the selected cluster
		while (clustMemIt != null && clustMemIt.hasNext()) {
		    Object cm = clustMemIt.next();
		    // Only ClusterMember objects are counted, so other objects from the fallback walk do
		    // not affect the count.
		    if (cm instanceof ClusterMember) {
			currClusterNodes++;
			String nodeName = ((ClusterMember) cm).getNodeName();
			String cellName = currCell.getName();
			// A member with no node name still counts as a member but cannot change the include
			// flag.
			if (nodeName != null && cellName != null) {
			    majorVersion = null;
			    try {
				Properties props = new Properties();
				props.setProperty("local.cell", cellName);
				// A new metadata helper for the cell is built for each member to read that
				// member's node major version.
				ManagedObjectMetadataHelper helper = new ManagedObjectMetadataHelper(
					ManagedObjectMetadataAccessorFactory.createAccessor(props));
				majorVersion = helper.getNodeMajorVersion(nodeName);
			    } catch (Exception e) {
				FFDCFilter.processException(e,
					"com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performSelectCluster",
					"1335", this);		
				e.printStackTrace();
			    }

			    // A node whose version cannot be read is skipped; the flag keeps its previous
			    // value.
			    if (majorVersion == null)
				continue;

			    // Example: nodes at "6" then "5" give true and then false at the break; nodes at
			    // "6" and "6" give true; members whose versions all fail to read leave the flag
			    // false.
			    if (majorVersion.equals("5")) {
				// we have a v50 node in this cluster,
				// therefore exclude the cluster and
				// stop processing its members
				include50Cluster = false;
				break;
			    }
			    include50Cluster = true;
			}
		    }
		}
		// a cluster without members is always included
		if (currClusterNodes == 0) {
		    include50Cluster = true;
		}

		if (include50Cluster) {
		    // The placeholder bean uses the localized "button.browse.clusters" text and an empty
		    // cell name.
		    if (browseClustersMsg) {
			// Set the browse string
			String browseSt = mr.getMessage(paramHttpServletRequest.getLocale(),
				"button.browse.clusters");
			ClusterBean bean = new ClusterBean(browseSt, "");
			clusters.add(bean);
			browseClustersMsg = false;
		    }
		    // Each listed cluster is stored as its name plus the current cell name.
		    ClusterBean bean = new ClusterBean(cluster.getName(), currCell.getName());
		    clusters.add(bean);
		}
	    }
	} catch (WorkSpaceException e) {
	    FFDCFilter
		    .processException(
			    e,
			    "com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performSelectCluster",
			    "1369", this);
	    e.printStackTrace();
	}
	// The list is published as "monClusters" or removed, so a list from an earlier request does
	// not remain when none qualify.
	if (clusters.size() > 0) {
	    session.setAttribute("monClusters", clusters);
	    if (wslogger.isLoggable(WsLevel.FINEST)) {
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performSelectCluster()",
			"found clusters... set attribute monClusters: " + clusters);
	    }
	} else {
	    session.removeAttribute("monClusters");
	    if (wslogger.isLoggable(WsLevel.FINEST)) {
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performSelectCluster()",
			"no clusters found");
	    }
	}

	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "performSelectCluster()", "Exit");
	}
    }

    /**
     * Resolves the scope shown on the page and sets it on the form, together with the
     * single-select flag and the current cell name. The scope comes from the "contextId"
     * parameter, then the stored per-page preference, and finally the current node context.
     */
    protected void performContextScope(ComponentContext paramComponentContext,
	    HttpServletRequest paramHttpServletRequest, HttpServletResponse paramHttpServletResponse,
	    ServletContext paramServletContext, StepCEIConfigForm ceiForm) {
	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "performContextScope()", "Entry");
	}

	HttpSession session = paramHttpServletRequest.getSession();
	// Name of the parent tile, taken from the Tiles context; it also forms part of the preference
	// key used for the stored scope below.
	String scopeParent = (String) paramComponentContext.getAttribute("scopeparent");
	if (wslogger.isLoggable(WsLevel.FINEST)) {
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performContextScope()",
		    "scopeparent from context:  " + scopeParent);
	}
	try {
	    // If the parent tile resolves, its definition name goes into the session as "scopeparent",
	    // otherwise "mon.lc.integrate.main" does; on an exception the attribute is left unchanged.
	    ComponentDefinition definition = TilesUtil.getDefinition(scopeParent,
		    paramHttpServletRequest, paramServletContext);
	    if (definition != null) {
		session.setAttribute("scopeparent", definition.getName());
		if (wslogger.isLoggable(WsLevel.FINEST)) {
		    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performContextScope()",
			    "TileUtil.getDefinition: " + definition.getName());
		}
	    } else {
		session.setAttribute("scopeparent", "mon.lc.integrate.main");
		if (wslogger.isLoggable(WsLevel.FINEST)) {
		    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performContextScope()",
			    "TilesUtil.getDefinition was null. Set scopeparent to 'mon.lc.integrate.main'");
		}
	    }
	} catch (Exception e) {
	    FFDCFilter
		    .processException(
			    e,
			    "com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performContextScope",
			    "855", this);
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performContextScope()",
		    "Exception during TilesUtil.getDefinition");
	    if (wslogger.isLoggable(WsLevel.FINEST)) {
		e.printStackTrace();
	    }
	}
	WorkSpace workSpace = (WorkSpace) session.getAttribute("workspace");

	UserPreferenceBean prefBean = (UserPreferenceBean) session.getAttribute("prefsBean");
	// This local is only logged; the form receives the flag as a string through setIsSingleSelect.
	boolean singleSelectForm = false;
	RepositoryContext currentNode = (RepositoryContext) session
	.getAttribute("currentNodeContext");
	// When a current node context is in the session, its name is published as "monNode".
	if (currentNode != null) {
	    session.setAttribute("monNode", currentNode.getName());
	    if (wslogger.isLoggable(WsLevel.FINEST)) {
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performContextScope()",
			"set monNode in session: " + currentNode.getName());
	    }
	}

	RepositoryContext cell = (RepositoryContext) session.getAttribute("currentCellContext");

	try {
	    WorkSpaceQueryUtil queryHelper = WorkSpaceQueryUtilFactory.getUtil();
	    // Single select is decided only for cells with fewer than two nodes; with two or more
	    // nodes the form keeps whatever value it already had.
	    Collection nodeNames = queryHelper.getNodeNames(cell);
	    if (nodeNames.size() < 2) {
		Collection appServers = queryHelper
			.getServerContexts(cell, "APPLICATION_SERVER");
		int appServersCnt = appServers.size();
		// Example: one node with one application server gives "true"; one node with three gives
		// "false".
		if (appServersCnt < 2) {
		    ceiForm.setIsSingleSelect("true");
		    singleSelectForm = true;
		} else {
		    ceiForm.setIsSingleSelect("false");
		}
	    }
	} catch (WorkSpaceException e) {
	    FFDCFilter
		    .processException(
			    e,
			    "com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performContextScope",
			    "894", this);
	    wslogger.throwing(getClass().getName(), "performContextScope()", e);
	}

	if (wslogger.isLoggable(WsLevel.FINEST)) {
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performContextScope()",
		    "singleSelectForm: " + singleSelectForm);
	}
	RepositoryContext currentContext = null;

	// An explicit contextId request parameter, once decoded, has priority over all stored
	// preferences.
	String currentContextURI = ConfigFileHelper.decodeContextUri(paramHttpServletRequest
		.getParameter("contextId"));
	if (currentContextURI == null) {
	    if (wslogger.isLoggable(WsLevel.FINEST)) {
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performContextScope()",
			"currentContextURI from parameter contextId is null");
	    }
	    try {
		// Reads the "usedefaultscope" preference, defaulting to "false" when it is not set.
		String useDefaultScope = prefBean.getProperty("System/scope", "usedefaultscope",
			"false");
		// a scope change turns off the default scope setting
		String scopeChanged = (String) paramHttpServletRequest.getAttribute("scopeChanged");
		if (scopeChanged != null) {
		    if (scopeChanged.equals("true")) {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, getClass().getName(),
				    "performContextScope()", "scopeChanged = true");
			}
			useDefaultScope = "false";
		    }
		}
		if (useDefaultScope.equals("false")) {
		    if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST, getClass().getName(),
				"performContextScope()", "useDefaultScope is false");
		    }
		    // The stored scope URI is kept per parent tile; "none" means no scope is stored, and
		    // the current node is used instead.
		    currentContextURI = prefBean.getProperty("UI/currentscope/" + scopeParent,
			    "currentscope", "none");

		    if (currentContextURI.equals("none")) {
			currentContext = currentNode;
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger
				    .logp(
					    WsLevel.FINEST,
					    getClass().getName(),
					    "performContextScope()",
					    "currentContextURI is none...  Currentscope preference not found for "
						    + scopeParent + " using current node for scope");
			}
		    } else {
			// Here currentContext stays null, so the URI is resolved through the workspace below.
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger
				    .logp(
					    WsLevel.FINEST,
					    getClass().getName(),
					    "performContextScope()",
					    "currentContextURI is not none...  Using currentscope preference for "
						    + scopeParent + " uri = " + currentContextURI);
			}
		    }
		} else {
		    if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger
				.logp(WsLevel.FINEST, getClass().getName(),
					"performContextScope()",
					"useDefaultScope is true...  Using current node for scope");
		    }
		    currentContext = currentNode;
		}
	    } catch (Exception x) {
		FFDCFilter
			.processException(
				x,
				"com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performContextScope",
				"933", this);

		// Any failure while reading preferences falls back to the current node.
		currentContext = currentNode;
		if (wslogger.isLoggable(WsLevel.FINEST)) {
		    wslogger
			    .logp(
				    WsLevel.FINEST,
				    getClass().getName(),
				    "performContextScope()",
				    "currentContextURI is null... caught exception...  Using current node for scope");
		}
	    }
	}

	// Reached with a URI from the parameter or the preferences, or when the current node itself
	// was null; an unknown URI falls back to the current node.
	if (currentContext == null) {
	    try {
		currentContext = workSpace.findContext(currentContextURI);
		if (currentContext == null) {
		    currentContext = currentNode;
		    if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST, getClass().getName(),
				"performContextScope()",
				"currentContext is null...  Using current node for scope");
		    }
		} else {
		    if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger
				.logp(
					WsLevel.FINEST,
					getClass().getName(),
					"performContextScope()",
					"currentContext is null... Using currentContext from workspace");
		    }
		}
	    } catch (Exception x) {
		FFDCFilter
			.processException(
				x,
				"com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performContextScope",
				"951", this);
		currentContext = currentNode;
		if (wslogger.isLoggable(WsLevel.FINEST)) {
		    wslogger.logp(WsLevel.FINEST, getClass().getName(),
			    "performContextScope()",
			    "workspace.findContext caught exception... Using current node for scope");
		}
	    }
	}
	// Needs a non-null context here, which means either a current node context in the session or a
	// URI the workspace resolves.
	ceiForm.setCurrentScope(currentContext.getURI());

	if (wslogger.isLoggable(WsLevel.FINEST)) {
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "performContextScope()",
		    "Setting current scope to " + currentContext.getURI());
	}
	// A null cell name is stored as the empty string.
	ceiForm.setCurrentCell(cell.getName() != null ? cell.getName() : "");

	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "performContextScope()", "Exit");
	}
    }

    /**
     * Setup the select box for the nodes drop-down.
     */
    private void performSelectNode(ComponentContext paramComponentContext,
	    HttpServletRequest paramHttpServletRequest, HttpServletResponse paramHttpServletResponse,
	    ServletContext paramServletContext, StepCEIConfigForm ceiForm) {

	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "performSelectNode()", "Entry");
	}
	// Filled with a placeholder entry, then one NodeBean per node in the cell, and published as
	// "monNodes".
	java.util.List nodes = null;
	MessageResources mr = null;
	HttpSession session = paramHttpServletRequest.getSession();
	boolean browseNodesMsg = true;

	mr = (MessageResources) paramServletContext.getAttribute("org.apache.struts.action.MESSAGE");
	WorkSpace workSpace = (WorkSpace) session.getAttribute("workspace");
	ConfigFileHelper.checkForAutoRefreshWorkSpace((UserPreferenceBean) session
		.getAttribute("prefsBean"), workSpace, mr, paramHttpServletRequest);
	RepositoryContext currCell = (RepositoryContext) session.getAttribute("currentCellContext");
	RepositoryContext currentContext = null;
	nodes = new ArrayList();
	// Cell name taken from the session context, used to build the metadata helper.
	String cell = ((RepositoryContext) session.getAttribute("currentCellContext")).getName();
	ManagedObjectMetadataHelper helper = null;
	try {
	    Properties props = new Properties();
	    props.setProperty("local.cell", cell);
	    // If creating the helper fails, helper stays null, and each product-version call below
	    // then throws and is caught, leaving the version as "".
	    helper = new ManagedObjectMetadataHelper(ManagedObjectMetadataAccessorFactory.createAccessor(props));
	} catch (Exception e) {
	    // Cannot load metadata.
	    FFDCFilter
		    .processException(
			    e,
			    "com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performSelectNode",
			    "1005", this);
	    e.printStackTrace();
	}
	try {
	    Collection nodeContexts = currCell.findContext(RepositoryMetaDataFactory
		    .getRepositoryMetaData().getContextType("nodes"));
	    Iterator nodeCtxtIt = nodeContexts.iterator();
	    while (nodeCtxtIt.hasNext()) {
		RepositoryContext node = (RepositoryContext) nodeCtxtIt.next();
		// The version defaults to "" so that a failed lookup still produces a node entry.
		String productVersion = "";
		try {
		    productVersion = helper.getNodeBaseProductVersion(node.getName());
		} catch (Exception e) {
		    // Cannot get product version for node
		    FFDCFilter
			    .processException(
				    e,
				    "com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performSelectNode",
				    "1025", this);
		    e.printStackTrace();
		}

		// The placeholder is added, and also stored on the form as browseNodesMsg, only when at
		// least one node exists.
		if (browseNodesMsg) {
		    // Set the browse string
		    String browseSt = mr.getMessage(paramHttpServletRequest.getLocale(),
			    "button.browse.nodes");
		    ceiForm.setBrowseNodesMsg(browseSt);
		    NodeBean bean = new NodeBean(browseSt, "", "");
		    nodes.add(bean);
		    browseNodesMsg = false;
		}
		// Each node is stored as its name, its base product version and the cell name.
		NodeBean bean = new NodeBean(node.getName(), productVersion, currCell.getName());
		nodes.add(bean);
	    }
	} catch (WorkSpaceException e) {
	    FFDCFilter
		    .processException(
			    e,
			    "com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performSelectNode",
			    "1042", this);
	    e.printStackTrace();
	}

	// The list is set only when it is non-empty; in the other case nothing is removed, so a
	// "monNodes" list from an earlier request stays in the session.
	if (nodes.size() > 0) {
	    session.setAttribute("monNodes", nodes);
	    if (wslogger.isLoggable(WsLevel.FINEST)) {
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performSelectNode()",
			"found nodes... set attribute monNodes: " + nodes);
	    }
	} else {
	    if (wslogger.isLoggable(WsLevel.FINEST)) {
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performSelectNode()",
			"no nodes found");
	    }

	}

	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "performSelectNode()", "Exit");
	}
    }

    /**
     * Build a string of the nodes and their respective servers for use in the
     * server dropdown. The format of this string is
     * nodeName:browseMsg:serverName:serverName|nodeName:...| where colons
     * separate the node name and the server entries and a vertical bar ends
     * each node.
     */
    private void performSelectServer(ComponentContext paramComponentContext,
	    HttpServletRequest paramHttpServletRequest, HttpServletResponse paramHttpServletResponse,
	    ServletContext paramServletContext, StepCEIConfigForm ceiForm) {

	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "performSelectServer()", "Entry");
	}

	ArrayList serverList = null;
	MessageResources mr = null;
	HttpSession session = paramHttpServletRequest.getSession();

	// The string is cached on the session form, so it is rebuilt only when it is null or empty;
	// once built, later requests reuse it and the init string is not recomputed.
	String nodeServerList = ceiForm.getNodeServerList();

	if (nodeServerList == null || nodeServerList.equals("")) {
	    if (wslogger.isLoggable(WsLevel.FINEST)) {
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performSelectServer()",
			"getNodeServerList: " + nodeServerList);
	    }
	    // the list is built from scratch
	    nodeServerList = "";

	    // Message resources are only needed on a rebuild, for the localized server placeholder.
	    mr = (MessageResources) paramServletContext.getAttribute("org.apache.struts.action.MESSAGE");

	    String browseSt = mr.getMessage(paramHttpServletRequest.getLocale(),
		    "button.browse.servers");

	    // The placeholder text is also stored on the form, separately from the list string.
	    ceiForm.setBrowseServersMsg(browseSt);

	    // Track the largest per-node entry count and the longest entry text across all nodes;
	    // createInitArrayForDropDown uses both.
	    int maxNumOfServers = 0;
	    int maxStringLengthofServers = 0;
	    int numberOfServers_InNode = 0;
	    int lengthOfServer = 0;

	    // Make sure that we have node info available
	    List nodesList = (ArrayList) paramHttpServletRequest.getSession().getAttribute(
	    "monNodes");

	    // More than one entry is required because the first entry of "monNodes" is the node
	    // placeholder, which is skipped below.
	    if (nodesList != null && nodesList.size() > 1) {
		Iterator it = nodesList.iterator();
		// ignore first node (browse msg)
		it.next();
		while (it.hasNext()) {
		    NodeBean nb = (NodeBean) it.next();
		    String nodeName = nb.getNode();
		    if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST, getClass().getName(), "performSelectServer()",
				"node: " + nodeName);
		    }
		    // Each node starts with a fresh placeholder flag and entry count, so every node's list
		    // begins with its own placeholder.
		    boolean browseSrvMsg = true;
		    numberOfServers_InNode = 0;
		    // get servers info for a node
		    WorkSpace workSpace = (WorkSpace) session.getAttribute("workspace");

		    ConfigFileHelper.checkForAutoRefreshWorkSpace((UserPreferenceBean) session
			    .getAttribute("prefsBean"), workSpace, mr, paramHttpServletRequest);
		    RepositoryContext currCell = (RepositoryContext) session
			    .getAttribute("currentCellContext");
		    // A fresh list per node; it holds this node's placeholder and server beans only.
		    serverList = new ArrayList();
		    String cell = ((RepositoryContext) session.getAttribute("currentCellContext"))
			    .getName();
		    ManagedObjectMetadataHelper helper = null;
		    try {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, getClass().getName(),
				    "performSelectServer()", "Creating metdataHelper");
			}
			Properties props = new Properties();
			props.setProperty("local.cell", cell);
			helper = new ManagedObjectMetadataHelper(ManagedObjectMetadataAccessorFactory.createAccessor(props));
		    } catch (Exception e) {
			// Cannot load metadata.
			FFDCFilter
				.processException(
					e,
					"com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performSelectServer",
					"1114", this);
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, getClass().getName(),
				    "performSelectServer()", "Caught exception during create metadataHelper");
			}
		    }
		    try {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, getClass().getName(),
				    "performSelectServer()", "Creating node and server contexts");
			}
			// The node context is found by the URI "<cell URI>/nodes/<node name>".
			RepositoryContext node = workSpace.findContext(currCell.getURI() + "/nodes/"
				+ nodeName);
			WorkSpaceQueryUtil queryHelper = WorkSpaceQueryUtilFactory.getUtil();
			Collection serverNames = new ArrayList();
			Collection allAppContexts = null;
			Collection applicationAppContexts = null;
			try {
			    // Servers of every type; if this query fails the list stays null, and only the
			    // application-type list below contributes.
			    allAppContexts = queryHelper.getServerContexts(node, "SERVER_TYPE_ALL");
			} catch (Exception e) {
			    FFDCFilter
				    .processException(
					    e,
					    "com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performSelectServer",
					    "1141", this);
			    if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, getClass().getName(),
					"performSelectServer()",
					"Caught exception during query all server contexts");
			    }
			}
			try {
			    // Application servers, plus proxy servers and on-demand routers when the node is
			    // not z/OS; with a null helper the z/OS check throws, and only the application
			    // servers are kept.
			    applicationAppContexts = queryHelper.getServerContexts(node,
				    "APPLICATION_SERVER");
			    if (!helper.isNodeZOS(node.getName())) {
				applicationAppContexts.addAll(queryHelper.getServerContexts(node,
					"PROXY_SERVER"));
				applicationAppContexts.addAll(queryHelper.getServerContexts(node,
					"ONDEMAND_ROUTER"));
			    }
			} catch (Exception e) {
			    FFDCFilter
				    .processException(
					    e,
					    "com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performSelectServer",
					    "1155", this);
			    if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, getClass().getName(),
					"performSelectServer()",
					"Caught exception during query app server contexts");
			    }
			}
			// The placeholder is counted as an entry and its text length counts toward the widest
			// entry.
			if (allAppContexts != null) {
			    if (browseSrvMsg) {
				serverList.add(new ServerBean(browseSt, "", ""));
				browseSrvMsg = false;
				numberOfServers_InNode++;
				lengthOfServer = browseSt.length();
				if (lengthOfServer > maxStringLengthofServers) {
				    maxStringLengthofServers = lengthOfServer;
				}
			    }
			    serverNames.addAll(allAppContexts);
			}
			Iterator appContextIt = applicationAppContexts.iterator();
			// Merges application-type contexts not already in the list using contains, so a server
			// in both queries appears once; for example all {s1} and application {s1, p1} give
			// {s1, p1}.
			while (appContextIt.hasNext()) {
			    Object appcontext = appContextIt.next();
			    if (!serverNames.contains(appcontext)) {
				if (browseSrvMsg) {
				    // Set the browse string
				    serverList.add(new ServerBean(browseSt, "", ""));
				    browseSrvMsg = false;
				    numberOfServers_InNode++;
				    lengthOfServer = browseSt.length();
				    if (lengthOfServer > maxStringLengthofServers) {
					maxStringLengthofServers = lengthOfServer;
				    }
				}
				serverNames.add(appcontext);
			    }
			}
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, getClass().getName(),
				    "performSelectServer()", "SERVER_TYPE_ALL servers: " + allAppContexts);
			    wslogger.logp(WsLevel.FINEST, getClass().getName(),
				    "performSelectServer()", "SERVER_TYPE_APP servers: "
					    + applicationAppContexts);
			    wslogger.logp(WsLevel.FINEST, getClass().getName(),
				    "performSelectServer()", "serverList size: " + serverNames.size());
			}
			// Every server on a node gets that node's base product version, since the lookup uses
			// the node name and not the server name.
			Iterator sit = serverNames.iterator();
			while (sit.hasNext()) {
			    RepositoryContext srv = (RepositoryContext) sit.next();
			    String srvName = srv.getName();
			    String productVersion = "";
			    try {
				productVersion = helper.getNodeBaseProductVersion(node.getName());
			    } catch (Exception e) {
				FFDCFilter
					.processException(
						e,
						"com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performSelectServer",
						"1200", this);
				if (wslogger.isLoggable(WsLevel.FINEST)) {
				    wslogger.logp(WsLevel.FINEST, getClass().getName(),
					    "performSelectServer()",
					    "Caught exception during getNodeBaseProductVersion");
				}
				// Cannot get product version for node
				productVersion = "";
			    }
			    ServerBean sb = new ServerBean(srvName, node.getName(), productVersion);

			    serverList.add(sb);
			    numberOfServers_InNode++;
			    // Only the server name length is compared, because only names go into the string.
			    lengthOfServer = srvName.length();
			    if (lengthOfServer > maxStringLengthofServers) {
				maxStringLengthofServers = lengthOfServer;
			    }
			}
		    } catch (WorkSpaceException e) {
			FFDCFilter
				.processException(
					e,
					"com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performSelectServer",
					"1215", this);
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, getClass().getName(),
				    "performSelectServer()", "Caught workspace exception");
			}
		    } catch (Exception e) {
			FFDCFilter
				.processException(
					e,
					"com.ibm.wbimonitor.admin.lifecycle.cei.CEIConfigController.performSelectServer",
					"1220", this);
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, getClass().getName(),
				    "performSelectServer()",
				    "Caught exception: " + e.toString());
			}
		    }

		    // A node with no entries, for example when its context lookup failed, is left out of
		    // the string entirely.
		    if (serverList.size() > 0) {
			// Example: a node "n1" with servers "s1" and "s2" adds "n1:<placeholder>:s1:s2|".
			nodeServerList += nodeName + ":" + convertArrayToString(serverList) + "|";
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, getClass().getName(),
				    "performSelectServer()",
				    "found servers... nodeServerList : " + nodeServerList);
			}
		    } else {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, getClass().getName(),
				    "performSelectServer()", "no servers found for node: " + nodeName);
			}
		    }
		    // After each node, the running maximum entry count is updated from that node's count.
		    if (numberOfServers_InNode > maxNumOfServers) {
			maxNumOfServers = numberOfServers_InNode;
		    }
		} // end while - iterate through the nodes
	    } // endif nodeList != null
	    if (DEBUG_NODES) {
		// Add a dummy node and a dummy server to support testing of the
		// browse button...
		nodeServerList += "Node99:Browse Servers:server98:server99|";
		List allnodes = (ArrayList) paramHttpServletRequest.getSession().getAttribute(
		"monNodes");
		allnodes.add(new NodeBean("Node99", "", ""));
		session.setAttribute("monNodes", allnodes);
	    }

	    // Stored on the form, which lives in the session, so later requests take the cached
	    // branch.
	    ceiForm.setNodeServerList(nodeServerList);
	    // Builds the filler string whose size matches the largest node list and the widest entry.
	    createInitArrayForDropDown(browseSt, maxNumOfServers, maxStringLengthofServers, ceiForm);
	    if (wslogger.isLoggable(WsLevel.FINEST)) {
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performSelectServer()",
			"setNodeServerList : " + nodeServerList);
	    }

	} else {
	    if (wslogger.isLoggable(WsLevel.FINEST)) {
		wslogger.logp(WsLevel.FINEST, getClass().getName(), "performSelectServer()",
			"using NodeServerList from form");
	    }
	}

	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "performSelectServer()", "Exit");
	}
    }

    /**
     * Joins the server names of the given ServerBeans, separated by colons.
     */
    private String convertArrayToString(ArrayList servers) {
	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "convertArrayToString()", "Entry");
	}
	// The first name is written without a colon in front, because serverInfo is still null before
	// the first bean.
	StringBuffer finalString = new StringBuffer();
	String serverInfo = null;
	Iterator sit = servers.iterator();
	// Example: beans named A, B and C give "A:B:C"; an empty list gives "".
	while (sit.hasNext()) {
	    if (serverInfo != null) {
		finalString.append(":");
	    }
	    ServerBean srv = (ServerBean) sit.next();
	    serverInfo = srv.getServer();
	    finalString.append(serverInfo);
	}
	String info = finalString.toString();
	if (wslogger.isLoggable(WsLevel.FINEST)) {
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), "convertArrayToString()", "string: "
		    + info);
	}
	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), "convertArrayToString()", "Exit");
	}
	return info;

    }

    /**
     * Returns the model key read from the session by the latest perform.
     */
    private String getModelKey() {
	return _modelKey;
    }

    private void setModelKey(String modelKey) {
	_modelKey = modelKey;
    }

    // create a string that is used to initialize the server drop-down list. This
    // gives
    // an indication to the user that a drop-down list effect is present.
    private void createInitArrayForDropDown(String browseSt, int maxNumOfServers,
	    int maxStringLengthofServers, StepCEIConfigForm ceiForm) {

	// One colon-terminated slot is built per entry of the largest node list: the placeholder in
	// the first slot, blanks as wide as the widest entry in the third, and empty slots elsewhere.
	int index = 0;
	String spaces = "";
	String emptySt = "";
	// A run of blanks as long as the longest entry text found by performSelectServer.
	for (index = 0; index < maxStringLengthofServers; index++) {
	    spaces += " ";
	}
	// Example: 4 entries, width 3 and placeholder "B" give "B:" ":" "   :" ":", that is "B::
	// ::"; a count of 0 gives "".
	for (index = 0; index < maxNumOfServers; index++) {
	    if (index == 0) {
		emptySt += browseSt + ":";
	    } else if (index == 2) {
		emptySt += spaces + ":";
	    } else {
		emptySt += ":";
	    }
	}
	ceiForm.setServerListInit(emptySt);
    }

    /**
     * Fills the form with the CEI configuration stored for the current model.
     * If there is none, the form defaults to a local connection with security
     * disabled.
     */
    protected void setupCEIConfigForm(AbstractDetailForm detailForm, List invalidIDs) {

	// Copies the stored CEI config for the current model into the form; a null field keeps the
	// form's existing value, which may come from an earlier request because the form lives in the
	// session.
	String methodName = "setupCEIConfigForm";
	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Entry");
	}

	// initialize the form in this if block
	StepCEIConfigForm ceiConfigForm = (StepCEIConfigForm) detailForm;
	// Publishes the model key as "modelName", clears "versionName" and sets "lineBreakAfter" to
	// true.
	getSession().setAttribute("modelName", getModelKey());

	getSession().removeAttribute("versionName");
	getSession().setAttribute("lineBreakAfter", new Boolean(true));
	LifecycleCEIConfigBean configBean = null;

	// Loads the config with the request and model key saved by perform; a null result takes the
	// default branch below.
	configBean = LifeCycleAdmin.getSetupCEIConfig(getRequest(), getModelKey());

	// Fill the form in with the default values
	if (configBean != null) {
	    ceiConfigForm.setEventGroupProfile(configBean.getEventGroupListProfileName());
	    ceiConfigForm.setLocationLocal(configBean.isLocalConnection());

	    String host = configBean.getHost();
	    if (host != null) {
		ceiConfigForm.setHost(host);
	    }

	    Integer port = null;
	    try {
		// A port that throws NumberFormatException becomes 0, and 0 or any negative value leaves
		// the form's port as it was.
		port = new Integer(configBean.getPort());
	    } catch (NumberFormatException nfe) {
		port = new Integer(0);
	    }

	    if (port.intValue() > 0) {
		ceiConfigForm.setPort(port.toString());
	    } else {
		if (wslogger.isLoggable(WsLevel.FINEST)) {
		    wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
			    "configBean port: " + port + " ...not setting form with this value");
		}
		// Leave the default value in the form
	    }

	    String userID = configBean.getUserID();
	    if (userID != null) {
		ceiConfigForm.setUserID(userID);
	    }

	    String password = configBean.getPassword();
	    if (password != null) {
		ceiConfigForm.setPassword(password);
	    }

	    // The form keeps the opposite flag: a secure connection means security is not disabled.
	    ceiConfigForm.setSecurityDisabled(!configBean.isSecureConnection());

	    // A non-null stored cell replaces the workspace cell name set earlier by
	    // performContextScope.
	    String cell = configBean.getCell();
	    if (cell != null) {
		ceiConfigForm.setCurrentCell(cell);
	    }

	    String node = configBean.getNode();
	    if (node != null) {
		ceiConfigForm.setCurrentNode(node);
	    }

	    String cluster = configBean.getCluster();
	    if (cluster != null) {
		ceiConfigForm.setCurrentCluster(cluster);
	    }

	    String server = configBean.getServer();
	    if (server != null) {
		ceiConfigForm.setCurrentServer(server);
	    }

	    if (wslogger.isLoggable(WsLevel.FINEST)) {
		wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
			"Successfully retrieved CEI Config from Monitor repository.");
	    }
	} else {
	    // With no stored config, only the location and security flags are set; host, port, user
	    // and the rest keep their current form values.
	    ceiConfigForm.setLocationLocal(true);
	    ceiConfigForm.setSecurityDisabled(true); /* security is disabled by default */
	    if (wslogger.isLoggable(WsLevel.FINEST)) {
		wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
			"Error: LifecycleCEIConfigBean is null.");
	    }
	}
	// Support perspective/tab param passed in request
	ceiConfigForm.setPerspective("tab.configuration");
	// The context ID is cleared on every setup.
	ceiConfigForm.setContextId("");

	if (wslogger.isLoggable(WsLevel.FINEST)) {
	    wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName,
		    "Perspective on form: " + ceiConfigForm.getPerspective());
	}

	// A null title becomes the empty string.
	if (detailForm.getTitle() == null) {
	    detailForm.setTitle("");
	}

	if (wslogger.isLoggable(WsLevel.FINER)) {
	    wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Exit");
	}
    }

    private void setSession(HttpSession paramHttpSession) {
	session = paramHttpSession;
    }

}
