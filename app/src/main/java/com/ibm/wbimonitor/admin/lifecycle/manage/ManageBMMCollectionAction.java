package com.ibm.wbimonitor.admin.lifecycle.manage;

import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppNotification;
import com.ibm.websphere.management.application.EditionHelper;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandResult;
import com.ibm.websphere.management.cmdframework.TaskCommand;
import com.ibm.websphere.models.config.appdeployment.ClusteredTarget;
import com.ibm.websphere.models.config.appdeployment.Deployment;
import com.ibm.websphere.models.config.appdeployment.DeploymentTarget;
import com.ibm.websphere.models.config.appdeployment.ServerTarget;
import com.ibm.websphere.models.config.topology.cluster.ClusterMember;
import com.ibm.websphere.models.config.topology.cluster.ServerCluster;
import com.ibm.ws.console.appdeployment.ApplicationOperationData;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.error.IBMErrorMessage;
import com.ibm.ws.console.core.error.IBMErrorMessages;
import com.ibm.ws.console.core.mbean.ApplicationMBeanHelper;
import com.ibm.ws.console.core.mbean.DistributedMBeanHelper;
import com.ibm.ws.management.application.AppUtils;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;
import com.ibm.ws.sm.workspace.WorkSpaceFile;
import com.ibm.ws.workspace.query.WorkSpaceQueryUtil;
import com.ibm.ws.workspace.query.WorkSpaceQueryUtilFactory;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.Collator;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Notification;
import javax.management.ObjectName;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Actions:
 * 		start application
 *      stop application
 *      link to Server Applications collection to manage application
 *
 *
 */
public class ManageBMMCollectionAction extends com.ibm.ws.console.core.action.GenericCollectionAction 
    implements javax.management.NotificationListener,  javax.management.NotificationFilter
{
    ///////////////////////////////////////////////////////////////////////
    //
    // Constant
    //
    ///////////////////////////////////////////////////////////////////////
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	private static final long serialVersionUID = 1L;
	// Logger to handle log/trace statements
    private static Logger wslogger = Logger.getLogger(ManageBMMCollectionAction.class.getName(),
                                                      "com.ibm.ws.console.core.resources.ConsoleAppResources");

	// Constants used to identify the action taken on the collection page
	protected static final int UNKNOWN_ACTION		= 0;
	protected static final int NEXT_PAGE	        = 14;
	/**
	 * Each constant is the previous one plus one, from NEXT_PAGE 14 through APP_LINK_ACTION 25.
	 * Inserting a constant shifts every value after it.
	 */
	protected static final int PREVIOUS_PAGE        = NEXT_PAGE + 1;
	protected static final int SORT 			    = PREVIOUS_PAGE + 1;
	protected static final int SEARCH 		        = SORT + 1;
	protected static final int VERSIONVIEW_ACTION   = SEARCH + 1;
	protected static final int MODELVIEW_ACTION     = VERSIONVIEW_ACTION + 1;
 	protected static final int START_ACTION    	    = MODELVIEW_ACTION + 1;
	protected static final int STOP_ACTION  		= START_ACTION + 1;
	protected static final int INSTALL_ACTION		= STOP_ACTION + 1;
	protected static final int UNINSTALL_ACTION		= INSTALL_ACTION + 1;
	protected static final int UPDATE_ACTION		= UNINSTALL_ACTION + 1;
	protected static final int APP_LINK_ACTION		= UPDATE_ACTION + 1;

	// Request parameter and session attribute names used on the collection page
	private static final String FILTER_VIEW_STR			= "searchAction";
	private static final String FILTER_VIEW_PATTERN_STR	= "searchPattern";

	private static final String PAGING_VISIBLE_ROWS       = "paging.visibleRows";
	private static final String SORT_VIEW_STR			 = "SortAction";
	private static final String PREVIOUS_PAGE_STR 		= "previousAction";
	private static final String NEXT_PAGE_STR 	  		= "nextAction";

	///////////////////////////////////////////////////////////////////////
    // Members (Object)
	///////////////////////////////////////////////////////////////////////
	private int actionTaken 	= UNKNOWN_ACTION;

	// Instance variables assigned in execute() and/or init methods
	private WorkSpace       workspace;
	private ApplicationMBeanHelper helper;
	private ManageBMMCollectionForm	collectionForm;
	private ManageBMMDetailForm dForm;
	private List contents;
	private HttpServletRequest request;

    // Object used to store list of error messages
	private IBMErrorMessages _messages;
	
    // Fields for handling method notifications
	private boolean _operationFinished;
	/**
	 * Written by handleNotification and read by the wait loops through isFinished and isSuccess.
	 * beginOperation must reset both before each start or stop.
	 */
	private boolean _operationSuccess;

	// timeout value (in secs) for management operations
	int startAppTimeout = 180;
	/**
	 * Each unit is one one-second poll in the wait methods, so 180 means about three minutes per
	 * target.
	 */
	int stopAppTimeout = 180;

	/**
     * Constructor.
     */
    public ManageBMMCollectionAction()
    {
        super();
    }

    /**
     * <p>Perform the requested resource operation.</p>
     *
     * @param mapping ActionMapping used to select this instance.
     * @param form The optional ActionForm bean for this reqwest.
     * @param request The HTTP Request we are processing.
     * @param response The HTTP Response we are creating.
     *
     * @return An ActionForward instance describing where control 
     *         should be delegated.
     *
     * @exception Exception
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws Exception
    {
        if (wslogger.isLoggable(Level.FINER))
		{
			wslogger.logp(Level.FINER,getClass().getName(),  "execute()",  "Entry");
		}

        // if session is invalid, sessionTimeout forward is returned
        if (ConfigFileHelper.isSessionValid(request) != true) {
        	if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "execute()",  "isSessionValid(request) == false");
			}
        	return (mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName()));
        }

        // Display the current parm list
        if (wslogger.isLoggable(Level.FINEST))
        {
        	String parm;
        	Enumeration qs;
        	qs = request.getParameterNames();
	        boolean hasMoreParms = qs.hasMoreElements();
            while (hasMoreParms) {
            	parm = (String)qs.nextElement();
                // Values of parameters whose names contain "password" or "Password" are masked in
                // the trace.
                if (parm.indexOf("password") != -1 || parm.indexOf("Password") != -1) {
                	wslogger.logp(Level.FINEST,getClass().getName(),  "execute()",  "parameter name: " + parm + " = *******");
                } else {
                  wslogger.logp(Level.FINEST,getClass().getName(),  "execute()",  "parameter name: " + parm + " = " + request.getParameter(parm));
                }
                hasMoreParms = qs.hasMoreElements();
            }
     	}

    	// setErrorMessage and setInfoMessage read this field for locale, resources and the error
    	// attribute. It must be set before any message is added.
    	this.request = request;

    	// Update the intance variables for this execute pass
    	initActionContext(mapping, form, request, response);
    	
    	// Get the maxRows value from the session
    	maxRows = NumberFormat.getIntegerInstance().parse((String)session.getAttribute(PAGING_VISIBLE_ROWS)).intValue();

    	// Cast the form object to this Action's collection
		collectionForm  = null;
		// Everything after setActionTaken calls methods on collectionForm, so the mapping must
		// supply a ManageBMMCollectionForm for this action.
		if (form != null)
		{
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "execute()",  "Form not Null");
			}
			collectionForm  = (ManageBMMCollectionForm)form;
		}
		else
		{
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "execute()",  "Form is null");
			}
		}

    	// Register the action taken
		setActionTaken( request );

        // Selection and contents come from the form posted with this request. Start, stop and
        // update match the selected ids against the refIds in contents.
        String[] selectedObjectIds = collectionForm.getSelectedObjectIds();
        workspace = (WorkSpace)session.getAttribute("workspace");
        helper =
                           ApplicationMBeanHelper.getApplicationHelper();

        // get method timeout value
        Integer timeoutVal = Integer.getInteger("com.ibm.websphere.management.timeout.startApp");
        // Integer.getInteger returns null when the system property is missing or not an integer;
        // the previous value is then kept. The property is read again on every execute.
        if (timeoutVal != null) {
            startAppTimeout = timeoutVal.intValue();
        }


        timeoutVal = Integer.getInteger("com.ibm.websphere.management.timeout.stopApp");
        if (timeoutVal != null) {
            stopAppTimeout = timeoutVal.intValue();
        }


        // Get the list of applications shown on the page
		contents = collectionForm.getContents();
		dForm = null;

    	// Do one of the following actions
		switch (actionTaken)
		{
	    	case NEXT_PAGE:
	    		// Process the next page request
	    		scrollView(collectionForm, "Next");
	        	// Paging only moves the view, so the list is not rebuilt on the next display.
	        	collectionForm.setNeedToRefillList(false);
	    		if (wslogger.isLoggable(Level.FINER))
	    		{
	    			wslogger.logp(Level.FINER,getClass().getName(),  "execute()",  "Next page Exit");
	    		}
	    		return mapping.findForward("default");

	    	case PREVIOUS_PAGE:
	    		// Process the previous page request
	    		scrollView(collectionForm, "Previous");
	        	collectionForm.setNeedToRefillList(false);
	    		if (wslogger.isLoggable(Level.FINER))
	    		{
	    			wslogger.logp(Level.FINER,getClass().getName(),  "execute()",  "Previous page Exit");
	    		}
	    		return mapping.findForward("default");

	    	case SORT:
	    		// Process the sort request
	    		String sortColumn = request.getParameter("col");
	    		String sortOrder = request.getParameter("order");
	    		collectionForm.setOrder(sortOrder);
	    		collectionForm.setColumn(sortColumn);
	    		// A new sort order restarts the list at row 1, showing maxRows rows.
	    		fillList(collectionForm, 1, maxRows);
	    		if (wslogger.isLoggable(Level.FINER))
	    		{
	    			wslogger.logp(Level.FINER,getClass().getName(),  "execute()",  "Sort Exit");
	    		}
	    		return mapping.findForward("default");

	    	case SEARCH:
	    		// Process the search request
	    		if (request.getParameter(FILTER_VIEW_PATTERN_STR) != null)
	    		{
	    			collectionForm.setSearchPattern(request.getParameter(FILTER_VIEW_PATTERN_STR));
					searchView(collectionForm);
		        	collectionForm.setNeedToRefillList(false);
		    		if (wslogger.isLoggable(Level.FINER))
		    		{
		    			wslogger.logp(Level.FINER,getClass().getName(),  "execute()",  collectionForm.getSearchPattern() + " Search Exit");
		    		}
		    		return mapping.findForward("default");
	    		}
	    		// A search request without a pattern parameter falls through to the plain
	    		// "default" forward. The stored pattern and list are left as they were.
	    		if (wslogger.isLoggable(Level.FINER))
	    		{
	    			wslogger.logp(Level.FINER,getClass().getName(),  "execute()",  "null Search Exit");
	    		}

				// Continue with the default exit
				break;

	    	case VERSIONVIEW_ACTION:
	    		if (wslogger.isLoggable(Level.FINER))
	    		{
	    			wslogger.logp(Level.FINER,getClass().getName(),  "execute()",  "versionview Exit");
	    		}
	    		return mapping.findForward("versionview");

	    	case MODELVIEW_ACTION:
	    	   	if (wslogger.isLoggable(Level.FINER))
	    	   	{
	    		   	wslogger.logp(Level.FINER,getClass().getName(),  "execute()",  "modelview Exit");
	    	   	}
	    	   	return mapping.findForward("modelview");

	    	case START_ACTION:
	    		// Process the start application request
	    		return startAction(selectedObjectIds);

	    	case STOP_ACTION:
                // Process the stop application request
	    		return stopAction(selectedObjectIds);

	    	case INSTALL_ACTION:
	    		// The selection is cleared so the upload page starts without an application
	    		// chosen; "installType" tells it this is a new install.
	    		collectionForm.setSelectedObjectIds(null);
	    		session.setAttribute("installType", "installApplication");
	    		if (wslogger.isLoggable(Level.FINER))
	    		{
	    			wslogger.logp(Level.FINER,getClass().getName(),  "execute()",  "install Exit");
	    		}
	    		return mapping.findForward("appmanagement.upload");

	    	case UPDATE_ACTION:
                // Process the update application request
	    		return updateAction(selectedObjectIds);

	    	case APP_LINK_ACTION:
	    		return appLinkAction();

			case UNKNOWN_ACTION:
			default:
				// Treat all of this as a "RELOAD" and display the view as is
				break;
		}


		if (wslogger.isLoggable(Level.FINER))
		{
			wslogger.logp(Level.FINER,getClass().getName(),  "execute()",  "Error: default Exit");
		}
		return mapping.findForward("default");
    }

    // Not used by this action
	protected void executeAction()
	{
	}

	// Figure out what action was taken on this page.  This will be used when the user
	// navigates around this page.
	protected void setActionTaken(HttpServletRequest request)
	{
    	if (wslogger.isLoggable(Level.FINER))
    	{
    		wslogger.logp(Level.FINER,getClass().getName(),  "setActionTaken()",  "Entry");
    	}
    	// The "*" search test below compares through a Collator for the page locale, not
    	// String.equals.
    	Collator englishCollator = Collator.getInstance(locale);

    	// Checks run in this order and the first match wins. An "action" of versionview or
    	// modelview beats any button, and buttons beat paging, sort and search parameters.
    	if (request.getParameter("action") != null &&
	        request.getParameter("action").equals("versionview"))
	    {
	    	actionTaken = VERSIONVIEW_ACTION;
	    	if (wslogger.isLoggable(Level.FINEST))
	    	{
	    		wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: versionview");
	    	}
	    }
	    else
	    if (request.getParameter("action") != null &&
	        request.getParameter("action").equals("modelview"))
	    {
	    	actionTaken = MODELVIEW_ACTION;
	    	if (wslogger.isLoggable(Level.FINEST))
	    	{
	    		wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: modelview");
	    	}
	    }
	    else
		if (request.getParameter("button.start") != null )
		{
			actionTaken = START_ACTION;
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: start");
			}
		}
		else
		if (request.getParameter("button.stop") != null )
		{
			actionTaken = STOP_ACTION;
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: stop");
			}
		}
		else
		if (request.getParameter("button.install") != null )
		{
			actionTaken = INSTALL_ACTION;
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: install");
			}
		}
		else
		if (request.getParameter("button.uninstall") != null )
		{
			actionTaken = UNINSTALL_ACTION;
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: uninstall");
			}
		}
		else
		if (request.getParameter("button.update") != null )
		{
			actionTaken = UPDATE_ACTION;
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: update");
			}
		}
		else
		if (request.getParameter("ApplicationLink") != null )
		{
			actionTaken = APP_LINK_ACTION;
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: application link");
			}
		}
		else
		if (request.getParameter(NEXT_PAGE_STR) != null)
		{
			actionTaken = NEXT_PAGE;
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: next page");
			}
		}
		else
		if (request.getParameter(PREVIOUS_PAGE_STR) != null)
		{
			actionTaken = PREVIOUS_PAGE;
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: previous page");
			}
		}
		else
		if (request.getParameter(SORT_VIEW_STR) != null)
		{
			actionTaken = SORT;
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: sort");
			}
		}
		else
		if (request.getParameter(FILTER_VIEW_STR) != null)
		{
			actionTaken = SEARCH;
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: search");
			}
		}
		else
		if (request.getParameter(FILTER_VIEW_PATTERN_STR) != null  &&
			englishCollator.equals("*", request.getParameter(FILTER_VIEW_PATTERN_STR)) )
		{
			// If all the search box is "*", then display everything
			actionTaken = SEARCH;
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: search pattern");
			}
		}
		else
		{
			actionTaken = UNKNOWN_ACTION;
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "setActionTaken()",  "Action taken: unknown");
			}
		}

		if (wslogger.isLoggable(Level.FINER))
		{
			wslogger.logp(Level.FINER,getClass().getName(),  "setActionTaken()",  "Exit");
		}

	}


    /**
     * utility method for clearing list of error messages.
     */
    private void clearMessages() {
        // _messages lives on this instance across calls. Each start, stop and update begins by
        // clearing it, so earlier results are not shown again.
        getMessages().clear();
    }
	
	/**
     * Get the list of error messages.
     *
     * @return - IBMErrorMessages
     */
    public IBMErrorMessages getMessages() {
        if (_messages == null)
            _messages = new IBMErrorMessages();
        return (_messages);
    }
	
	/**
	 * Add application specific error message.
	 *
	 * @param key - key for the error message in the properties file
	 */
	public void setErrorMessage(String key) {
	    setErrorMessage(key, new String[0]);
	}
	
	    /**
     * Add application specific error message.
     *
     * @param key - key for the error message in the properties file
     * @param args - array of substitution parameters
     */
	public void setErrorMessage(String key, String[] args) {
        IBMErrorMessages msgs = getMessages();
        // Error and info messages share one list. The whole list is set on the request again after
        // each addition, so the page shows every message added in this request.
        MessageResources resources = getResources(request);

        msgs.addErrorMessage(request.getLocale(), resources, key, args);

        IBMErrorMessage[] err = msgs.getValidationErrors();
        request.setAttribute("org.apache.struts.action.ERROR", err);
	}

	/**
     * extract the application name from the unique id.
     * @param uniqueId
     * @return the part after the last "/"
     */
    private String getAppNameFromUniqueId(String uniqueId)
    {
        // lastIndexOf returns -1 when there is no "/", so the whole string is returned. Example:
        // "P/deployments/A" gives "A".
        return uniqueId.substring(uniqueId.lastIndexOf("/") + 1 );
    }

    /**
     * utility for getting the string representation of application status.
     *
     * @param appName
     * @return status
     */
    private String getApplicationStatus(String appName)
    {
        if (wslogger.isLoggable(Level.FINER))
        {
            wslogger.logp(Level.FINER,getClass().getName(),  "execute()",  "Entry");
        }

        String status = "ExecutionState.UNKNOWN";
        String depFile = "deployment.xml";
        ApplicationMBeanHelper helper =
                                              ApplicationMBeanHelper.getApplicationHelper();
        DistributedMBeanHelper dmh = DistributedMBeanHelper.getDistributedMBeanHelper();
        RepositoryContext context = (RepositoryContext)
                session.getAttribute("currentCellContext");

        try {
            // For appName "A" this reads "applications/A.ear", then "deployments/A" beneath it.
            RepositoryContext appContext =
                context.findContext("applications/" + appName + ".ear");
            RepositoryContext appDepContext =
                 appContext.findContext("deployments/" + appName);

            ResourceSet resourceSet =  appDepContext.getResourceSet();

            // Without deployment.xml, status stays "ExecutionState.UNKNOWN".
            if (appDepContext.isAvailable(depFile) != true) {
            // application may not have been installed :-(
            // status stays UNKNOWN :-(

            } else { // deployment.xml is avaialble

                // Extraction is attempted first. A failure is only logged; if the load that
                // follows then fails, the outer catch leaves the status UNKNOWN.
                if(appDepContext.isExtracted(depFile) != true) {
                    try{
                        appDepContext.extract(depFile,false);
                    }
                    catch (WorkSpaceException e) {
                        com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.getApplicationStatus", "433", this);
                        if (wslogger.isLoggable(Level.FINEST))
                        {
                            wslogger.logp(Level.FINEST,getClass().getName(),"execute()", "Could not extract file: " + depFile);
                        }
                    }
                }

                Resource res = resourceSet.createResource(URI.createURI(depFile));
                HashMap options = new HashMap();
                res.load(options);

                // Only the first root object is read. Empty contents throw NoSuchElementException,
                // which the outer catch turns into UNKNOWN.
                Deployment deploymentDesc =
                      (Deployment)(res.getContents().iterator().next());
                Iterator itr =
                      deploymentDesc.getDeploymentTargets().iterator();
                if(itr.hasNext() != true){
                    status = "ExecutionState.NA"; // application has no target server :-(
                } else {
                    // Each cluster member and each single-server target adds one to total. A
                    // target whose server is not running counts only in total, not in numStarted
                    // or numStopped.
                    int total = 0;      //total number of targets (servers)
                    int numStarted = 0; //total number of targets (servers) on which the app is started
                    int numStopped = 0; //total number of targets (servers) on which the app is installed, but stopped

                    while (itr.hasNext()) {
                          DeploymentTarget target =
                               (DeploymentTarget)itr.next();
                          if (target instanceof ClusteredTarget) {
                              if (wslogger.isLoggable(Level.FINEST))
                              {
                                  wslogger.logp(Level.FINEST,getClass().getName(),  "execute()",  "Deployment Target " + target.getName() + " is a cluster");
                              }
                              // An exception while loading or walking this cluster is caught here.
                              // Counts already added for earlier members and targets are kept, and
                              // the loop continues with the next target.
                              try {
                                  RepositoryContext clusterContext =
                                        context.findContext("clusters/"+target.getName());
                                  ResourceSet clusterResourceSet =
                                        clusterContext.getResourceSet();
                                  Resource clusterRes = clusterResourceSet.createResource(URI.createURI("cluster.xml"));
                                  HashMap opt = new HashMap();
                                  clusterRes.load(opt);
                                  ServerCluster serverCluster =
                                      (ServerCluster)(clusterRes.getContents().get(0));
                                  Iterator memberItr = serverCluster.getMembers().iterator();
                                  //Get the number of servers in the cluster
                                  while(memberItr.hasNext()) {
                                      total = total + 1;
                                      ClusterMember clusterMember = (ClusterMember) memberItr.next();
                                      //test if the appManagementMBean exists on the server
                                      if (helper.isApplicationMBeanRegistered(appName, clusterMember.getNodeName(), clusterMember.getMemberName())) {
                                          // With edition support, the sixth "/" segment (index 5)
                                          // of the mbeanIdentifier is URL-decoded and compared to
                                          // appName ignoring case. A registered MBean with a
                                          // different decoded name counts as stopped. Fewer than
                                          // six segments throws, and the exception is caught by
                                          // the cluster catch.
                                          if ( EditionHelper.isEditionSupportEnabled() ) {
                                              // get the application url from the MBean Id
                                              String installedAppName = helper.getApplicationMBean(appName, clusterMember.getNodeName(), clusterMember.getMemberName()).getKeyProperty("mbeanIdentifier").split("/")[5];
                                              //decode URL
                                              try  {
                                                  // If decoding fails, the still-encoded segment is
                                                  // compared to appName.
                                                  installedAppName = URLDecoder.decode(installedAppName, "UTF-8");
                                              }
                                              catch (Exception ede) {
                                                  com.ibm.ws.ffdc.FFDCFilter.processException(ede, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.getApplicationStatus", "487", this);
                                                  if (wslogger.isLoggable(Level.FINEST)) {
                                                      wslogger.logp(Level.FINEST,getClass().getName(),  "execute()",  "Error URLDecoding mbean identifier appName: " + installedAppName);
                                                  }
                                              }
                                              //find the application MBean for the right application name/uniqueIW
                                              if (installedAppName.equalsIgnoreCase(appName) ) {
                                                  numStarted = numStarted + 1;
                                              } else {
                                                  numStopped = numStopped + 1;
                                              }
                                          } else {
                                              numStarted = numStarted + 1;
                                          }

                                      } else { //app doesnt have a MBean, can't tell if its started or stopped
                                          //Check if the server is running or not
                                          if(dmh.isServerMbeanRegistered(clusterMember.getNodeName(), clusterMember.getMemberName())) {
                                              numStopped = numStopped + 1; //server is running but, app doesnt have AppManagement MBean? so its stopped?
                                          }
                                      } //end else

                                   } //end while

                               } catch (Exception e1) {
                                   com.ibm.ws.ffdc.FFDCFilter.processException(e1, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.getApplicationStatus", "507", this);
                                   if (wslogger.isLoggable(Level.FINEST))
                                   {
                                       wslogger.logp(Level.FINEST,getClass().getName(),  "execute()",
                                               "Failed to load cluster context while determining application status: {0}", e1);
                                   }
                               }

                          } else { //target is a server, not a cluster
                              if (wslogger.isLoggable(Level.FINEST))
                              {
                                  wslogger.logp(Level.FINEST,getClass().getName(),  "execute()",  "Deployment Target " + target.getName() + " is a server");
                              }
                              ServerTarget sTarget = (ServerTarget) target;

                              total = total + 1;
                              // icheck if the application is extended or base
                              if (helper.isApplicationMBeanRegistered(appName, sTarget.getNodeName(), target.getName())) {
                                  // Same edition rule as for cluster members. Here an identifier
                                  // with fewer than six segments throws into the outer catch,
                                  // leaving the status at "ExecutionState.UNKNOWN".
                                  if ( EditionHelper.isEditionSupportEnabled() ) {
                                      // get the application url from the MBean Id 
                                      String installedAppName = helper.getApplicationMBean(appName, sTarget.getNodeName(), target.getName()).getKeyProperty("mbeanIdentifier").split("/")[5];
                                      if (wslogger.isLoggable(Level.FINEST)) {
                                          wslogger.logp(Level.FINEST,getClass().getName(),  "execute()",  "MBEAN ID = " + installedAppName);
                                      }
                                      //decode URL
                                      try  { 
                                          installedAppName = URLDecoder.decode(installedAppName, "UTF-8");
                                      }
                                      catch (Exception ede) {
                                          com.ibm.ws.ffdc.FFDCFilter.processException(ede, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.getApplicationStatus", "531", this);
                                          if (wslogger.isLoggable(Level.FINEST)) {
                                              wslogger.logp(Level.FINEST,getClass().getName(),  "execute()",  "Error URLDecoding mbean identifier appName: " + installedAppName);
                                          }
                                      }
                                      //find the application MBean for the right application name/uniqueIW
                                      if (installedAppName.equalsIgnoreCase(appName) ) {
                                          numStarted = numStarted + 1;
                                      } else {
                                          numStopped = numStopped + 1;
                                      }
                                  } else {
                                      numStarted = numStarted + 1;
                                  }

                              } else {
                                  //Check if the server is running or not
                                  if(dmh.isServerMbeanRegistered(sTarget.getNodeName(), target.getName())) {
                                      numStopped = numStopped + 1; //server is running but, app doesnt have AppManagement MBean? so its stopped?
                                  }
                              }

                          } //end else
                    } //end while

                    // Status from the counts. All targets started gives STARTED. None started but
                    // at least one running server without the application gives STOPPED. None
                    // started and no server running gives UNAVAILABLE. Otherwise PARTIAL_START;
                    // for example, total 4 with numStarted 2 is partial.
                    if(total == 0){
                        status = "ExecutionState.NA"; // application has no target server :-(
                    }
                    else if ( total == numStarted){
                        status = "ExecutionState.STARTED";
                    }
                    else if ( numStarted == 0) {

                        if(numStopped == 0) status = "ExecutionState.UNAVAILABLE";
                        else status = "ExecutionState.STOPPED";

                    }else {
                        //otherwise, the application is in partial start state
                        status = "ExecutionState.PARTIAL_START";
                    }

                } //end else

            } //end else

        } catch (Exception e) {
            // Any exception outside the cluster catch ends up here. status keeps the value it had,
            // which is "ExecutionState.UNKNOWN" unless the early "ExecutionState.NA" branch
            // already ran.
            com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.getApplicationStatus", "570", this);
            if (wslogger.isLoggable(Level.FINEST))
            {
                wslogger.logp(Level.FINEST,getClass().getName(),  "execute()",
                    "Encountered an exception while building the list of applications: {0}", e);
            }
        }
        if (wslogger.isLoggable(Level.FINEST)) {
            wslogger.logp(Level.FINEST, getClass().getName(), "execute()",
            "Exiting AppManagementStatusServlet.getApplicationStatus() with status " + status);
        }
        return status;
    }

    /**
     * utility which does the workspace calls to get a cluster by name.
     *
     * @param clusterName
     * @return ServerCluster
     * @throws Exception
     */
    private ServerCluster getCluster(String clusterName) throws Exception {

          // Reads cluster.xml under "clusters/<clusterName>" in the session cell context. Empty
          // contents throw, and each caller catches that as a cluster load failure.
          RepositoryContext context =
             (RepositoryContext) session.getAttribute("currentCellContext");
          RepositoryContext clusterContext =
             context.findContext("clusters/"+clusterName);
          ResourceSet clusterResourceSet =
             clusterContext.getResourceSet();
          Resource clusterRes =
             clusterResourceSet.createResource(URI.createURI("cluster.xml"));
          HashMap opt = new HashMap();
          clusterRes.load(opt);

          ServerCluster serverCluster =
            (ServerCluster)(clusterRes.getContents().get(0));
          return serverCluster;
    }

    /**
     * Determine whether or not the application bits have
     * been updated, indicating a need for synchronization.
     * @param application
     * @return - true if app needs to be synchronized and false if not
     */
    public boolean isUpdated(String application) {
    	RepositoryContext context = (RepositoryContext) session.getAttribute("currentCellContext");
        try {
            RepositoryContext appContext = context.findContext("applications/"+application + ".ear");
            if ( appContext != null ) {
                List modList = appContext.getModifiedList(false);
                Iterator elist = modList.iterator();
                while ( elist.hasNext()) {
                    WorkSpaceFile ws = (WorkSpaceFile) elist.next();
                    // Only a pending change to deployment.xml counts; other modified files under
                    // the application return false.
                    if ( ws.getFileName().equals("deployment.xml")) {
                            return true;
                    }
                }
            } else {
    			if (wslogger.isLoggable(Level.FINEST))
    			{
    				wslogger.logp(Level.FINEST,getClass().getName(),  "isUpdated()","context.findContext(applications/" + application + ") is null");
    			}
            }
        }  catch (Exception e ) {
            // Any exception counts as "not updated", so the start goes ahead without the synch
            // message.
            com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.isUpdated", "619", this);
            e.printStackTrace();
            
        }
        return false;
    }

	/**
	 * Resets the operation state before an asynchronous operation is invoked.
	 */
    private void beginOperation() {
        _operationFinished = false;
        _operationSuccess = false;
    }

	/**
	 * Waits for a start application confirmation from the server in response
	 * to an invoke operation.
	 * @param appName
	 */
    private void waitForStartResponse(String appName) {
        // Polls once per second, up to startAppTimeout times, so the default 180 waits about three
        // minutes. A timeout of zero or less skips the loop and adds the timeout message at once.
        // An interrupt cuts one sleep short but still counts as an iteration.
        for (int i=0; i < startAppTimeout; ++i) {
            if (isFinished())
                return;
            try {
                // wait 1 second
                Thread.sleep(1000);
            } catch (java.lang.InterruptedException e) {
                com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.waitForStartResponse", "637", this);
            }
        }
        // if operation has not finished by now, we need to set some kind
        // of timeout message and then continue processing items.
        setErrorMessage("operation.timed.out", new String[] {appName});
    }

    /**
     * Waits for a stop application confirmation from the server in response to
     * an invoke operation.
     * @param appName
     */
    private void waitForStopResponse(String appName) {
        // Same polling rule as waitForStartResponse, bounded by stopAppTimeout. On timeout the
        // message is added and the caller moves on to the next target.
        for (int i=0; i < stopAppTimeout; ++i) {
            if (isFinished())
                return;
            try {
                // wait 1 second
                Thread.sleep(1000);
            } catch (java.lang.InterruptedException e) {
                com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.waitForStopResponse", "652", this);
            }
        }

        // if operation has not finished by now, we need to set some kind
        // of timeout message and then continue processing items.
        setErrorMessage("operation.timed.out", new String[] {appName});
    }

    /**
     * This method is invoked to determine if the asynch method that
     * was invoked for the application was successful or not
     * @return true | false
     */
    private boolean isSuccess() {
        return _operationSuccess;
    }

    /**
     * This method is invoked from the wait methods ( periodically)
     * to determine whether the asynch operation has completed
     * or not.
     * @return true | false
     */
    private boolean isFinished() {
        return _operationFinished;
    }

    /**
     * Add application specific info message.
     *
     * @param key - key for the error message in the properties file
     * @param args - array of substitution parameters
     */
    public void setInfoMessage(String key, String[] args)
    {
        // Same list and request attribute as setErrorMessage, so info and error messages appear
        // together, in the order added.
        IBMErrorMessages msgs = getMessages();
        MessageResources resources = getResources(request);

        msgs.addInfoMessage(request.getLocale(), resources, key, args);

        IBMErrorMessage[] err = msgs.getValidationErrors();
        request.setAttribute("org.apache.struts.action.ERROR", err);
    }

    /**
     * Handles the notifications sent for start/stop, uninstall and
     * update operations on an application.
     * @param notification
     * @param handback
     */
    public void handleNotification(Notification notification, Object handback){
        // A "j2ee.state.stopped" event counts as success only when the handback operation is STOP.
        // Arriving during a START it adds "app.failed.to.start" and ends the wait with success
        // still false, as beginOperation left it.
        if (notification.getType().equals("j2ee.state.stopped")){
        	// An application MBean has been stopped.
            ApplicationOperationData em = (ApplicationOperationData)handback;
            if (em.getOperation().equals(ApplicationOperationData.STOP)) {

                setInfoMessage("app.stopped.successfully", 
                        new String[]{em.getName(), em.getServerName(), em.getNodeName()});
                _operationSuccess = true;
            } else {

                setErrorMessage("app.failed.to.start", 
                        new String[]{em.getName(), em.getServerName(), em.getNodeName()});
            }
            _operationFinished = true;

        } else if (notification.getType().equals("j2ee.state.running")){
        	// An application MBean has been started
            ApplicationOperationData em = (ApplicationOperationData)handback;
            setInfoMessage("app.started.successfully", 
                    new String[]{em.getName(), em.getServerName(), em.getNodeName()});
            _operationSuccess = true;
            _operationFinished = true;
        }

        // This branch may run for the same notification as the state branches above. Here the
        // handback must be a String (the application name), not ApplicationOperationData. Task
        // statuses other than "Completed" and "Failed" leave _operationFinished unchanged, so any
        // waiter keeps polling.
        if (notification.getUserData() instanceof AppNotification) {
            
            // Handle different application related notifications like uninstall/update.
            AppNotification appNotification = (AppNotification) notification.getUserData();
            if (appNotification.taskName.equals("UninstallApplication")){
                if (appNotification.taskStatus.equals("Completed")) {
                    setInfoMessage("app.uninstalled.successfully", 
                            new String[]{(String)handback});
                    _operationFinished = true;
                } else if (appNotification.taskStatus.equals("Failed")) {
                    setErrorMessage("app.uninstall.failed", 
                            new String[]{(String)handback});
                    _operationFinished = true;
                }
            }
            if (appNotification.taskName.equals("UpdateApplication")){
                if (appNotification.taskStatus.equals("Completed")) {
                    setInfoMessage("file.uninstalled.successfully", 
                            new String[]{(String)handback});
                    _operationFinished = true;
                } else if (appNotification.taskStatus.equals("Failed")) {
                    setErrorMessage("file.uninstall.failed", 
                            new String[]{(String)handback});
                    _operationFinished = true;
                }
            }
        } 
    } 

    /**
     * This method is used to provide processing capability prior to listener 
     * method invocation.
     * @param notification
     * @return always true
     */
    public boolean isNotificationEnabled(Notification notification){
        // Every notification reaches handleNotification; filtering by type and task name happens
        // there.
        return true;
    }



	/**
	 * Process the start application request.
	 *
	 * @param selectedObjectIds
	 * @return
	 */
	private ActionForward startAction(String[] selectedObjectIds) {

    	if (wslogger.isLoggable(Level.FINER))
		{
			wslogger.logp(Level.FINER,getClass().getName(),  "startAction()",  "Entry");
		}

		clearMessages();

		// check to see if application is selected

		if (selectedObjectIds == null)
		{
    		// With nothing selected, no messages are added through setErrorMessage and the "start"
    		// forward is used. Note that clearMessages has already run.
    		LifeCycleAdmin.addErrorMessage(request, "application.must.be.selected",null);

    		if (wslogger.isLoggable(Level.FINER))
    		{
    			wslogger.logp(Level.FINER,getClass().getName(),  "startAction()",  "start error msg Exit");
    		}
    		return mapping.findForward("start");
		}

		//for each app selected, start the app
		for (int i = 0; selectedObjectIds != null && i < selectedObjectIds.length; i++)
		{
		    // Both names are reset for each selected application, so MBeans from the previous
		    // application are never reused.
		    ObjectName appManagerMBean = null;
		    ObjectName appMBean = null;

			// Select the form object of the selected application
			Iterator itr = contents.iterator();
			// The scan stops at the first entry whose refId equals the selected id. dForm is a
			// field, so the match stays visible to the rest of this iteration.
			while(itr.hasNext() ){
				dForm = (ManageBMMDetailForm)itr.next();
				if (wslogger.isLoggable(Level.FINEST))
				{
					wslogger.logp(Level.FINEST,getClass().getName(),  "startAction()",
							  "application: " + dForm.getName() + " refId: " + dForm.getRefId() + " selectedObjectId: " + selectedObjectIds[i]);
				}
				if ( dForm.getRefId().equals(selectedObjectIds[i])){
					break;
				}
			 }

			// Skip a selected id that matches no row in the current contents.
			if (dForm == null || !dForm.getRefId().equals(selectedObjectIds[i])) {
				continue;
			}

			// is this app startable?
			if (dForm.getStartable().equals("true") ) {

				RepositoryContext appContext;
				// A lookup exception returns at once to "default". Any remaining selected
				// applications are not processed, and the selection is not cleared. Messages added
				// for earlier applications remain.
				try {
					// Get the application context from the config model
					appContext = AppUtils.findAppContextFromConfig(dForm.getName(), workspace, new Hashtable());
				}
				catch (Exception e) {
					com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.startAction", "776", this);
	            	if (wslogger.isLoggable(Level.FINE))
	            	{
	            		wslogger.logp(Level.FINE,getClass().getName(), "startAction()", "Exception: " + e.toString());
	            	}

	            	if (wslogger.isLoggable(Level.FINEST))
	            	{
	            		wslogger.logp(Level.FINEST,getClass().getName(), "startAction()", "mon.lc.error.exception", e);
	            	}

	            	LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.appContextNotFound", new String[] {dForm.getName(), e.toString()});
		    		return mapping.findForward("default");
	            }

				if (wslogger.isLoggable(Level.FINEST))
				{
					wslogger.logp(Level.FINEST,getClass().getName(),  "startAction()",  "appContext: " + appContext);
				}

				// check the status
				if (appContext != null){
					// For parent context name "P" and form name "A" this builds "P/deployments/A";
					// getAppNameFromUniqueId then yields "A". Status is therefore looked up by the
					// last "/" segment of the form name.
					String uniqueId = appContext.getParent().getName() + "/deployments/" + dForm.getName();
					if (wslogger.isLoggable(Level.FINEST))
					{
						wslogger.logp(Level.FINEST,getClass().getName(),  "startAction()",  "uniqueId: " + uniqueId);
					}

					String status = this.getApplicationStatus(getAppNameFromUniqueId(uniqueId));

					if (wslogger.isLoggable(Level.FINEST))
					{
						wslogger.logp(Level.FINEST,getClass().getName(),  "startAction()",  "status: " + status);
					}

					// Refresh the form status
					dForm.setStatus(status);

					// An application with no deployment target gets only this message; none of its
					// targets is tried.
					if (dForm.getStatus().equals("ExecutionState.NA"))
					{
						setErrorMessage("app.not.startable", 
								    new String[] {dForm.getName()});
					}
					else {
						try {
							ResourceSet resourceSet =  appContext.getResourceSet();
							Resource res =  resourceSet.createResource(URI.createURI("deployment.xml"));
							HashMap options = new HashMap();
							res.load(options);

							Deployment deploymentDesc =
							(Deployment)(res.getContents().get(0));

							Iterator itr2 =
							deploymentDesc.getDeploymentTargets().iterator();

							while (itr2.hasNext()) {
								DeploymentTarget target =
								(DeploymentTarget)itr2.next();

								if (target instanceof ClusteredTarget) {
									try {
										// Start the application on each cluster member through the app mgmt mbean

										ServerCluster serverCluster =
										getCluster(target.getName());

										Iterator memberItr = serverCluster.getMembers().iterator();
										int clusterSize = serverCluster.getMembers().size();
										int numStarted = 0;
										boolean started = false;

										while(memberItr.hasNext()) {

											ClusterMember clusterMember = (ClusterMember)memberItr.next();
											String serverName = clusterMember.getMemberName();
											String nodeName = clusterMember.getNodeName();


											// Only Application_Server, Deployment_Manager, and Node_Agent types have Application Management MBeans
											TaskCommand command = (TaskCommand)CommandMgr.getCommandMgr().createCommand("getServerType");
											// Only APPLICATION_SERVER, DEPLOYMENT_MANAGER and
											// NODE_AGENT servers proceed. Other types, and a
											// failed getServerType result, are skipped with no
											// message to the user.
											command.setConfigSession(new Session(workspace.getUserName(), true));
											command.setParameter("serverName", serverName);
											command.setParameter("nodeName", nodeName);
											command.execute();
											CommandResult result = command.getCommandResult();

											if (result.isSuccessful()){
												String serverType = (String)result.getResult();
												if ( (serverType.equals("APPLICATION_SERVER") || (serverType.equals("DEPLOYMENT_MANAGER")) || (serverType.equals("NODE_AGENT")))) {
													   appManagerMBean = helper.getApplicationManagerMBean(nodeName, serverName);

													   // dForm status belongs to the whole application and
													   // was computed once, before the target loop. Each
													   // qualifying member therefore adds the same
													   // unavailable, already-started or synch message
													   // again.
													   if (dForm.getStatus().equals("ExecutionState.UNAVAILABLE"))
													   {
														   // the message depends on whether the cell is stand-alone
														   WorkSpaceQueryUtil queryUtil = WorkSpaceQueryUtilFactory.getUtil();
														   // Defaults to true, so if the stand-alone query
														   // throws, the "base.server.is.unavailable" message
														   // is used.
														   boolean standAlone = true;
														   try {
															   standAlone = queryUtil.isStandAloneCell((RepositoryContext) session.getAttribute("currentCellContext"));
														   }
														   catch(Exception e) {
															   com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.startAction", "857", this);
															   if (wslogger.isLoggable(Level.FINEST)) {
																   wslogger.logp(Level.FINEST,getClass().getName(),  "startAction()",  "isStandAloneCell(): " , e);
															   }
														   }
														   if (standAlone)  {
													          setErrorMessage("base.server.is.unavailable", 
															          new String[] {dForm.getName() });
														   } else {
															  setErrorMessage("server.is.unavailable", 
																	  new String[] {dForm.getName()});
														   }

													   }
													   else if (dForm.getStatus().equals("ExecutionState.STARTED"))
													   {
														   setErrorMessage("application.already.started", 
																   new String[]{dForm.getName()});
													   }
													   //if isUpdated = true, synch needs to happen first
													   else if (isUpdated(dForm.getName())){
														   // application bits have changes, need to synchronize
														   setErrorMessage("synch.app.before.start", 
																     new String[] {dForm.getName()});
													   }
													   else if(appManagerMBean == null)
													   {
														  setErrorMessage("no.appmanager.mbean.for.server", 
																 new String[] {serverName});
													   }
													   else {

														   // The startApplication argument and the MBean
														   // lookups use the last "/" segment of the form name.
														   String appName = getAppNameFromUniqueId(dForm.getName());
														   
														   // started is set before the registration check. A
														   // member where the application MBean is already
														   // registered counts as attempted but never reaches
														   // numStarted, so the cluster summary below reports
														   // the partial-start message.
														   started = true;
														   if ( !helper.isApplicationMBeanRegistered( appName, nodeName, serverName )) {
															
															// Reset the flags before the listener is added and
															// startApplication is invoked. A notification that
															// arrives during invoke is then kept. Resetting
															// after invoke would wipe it, and the wait below
															// would run to its full timeout.
															beginOperation();
															Object [] params = new Object[] {appName};
														    String[] sig = new String[] {"java.lang.String"};
														    ApplicationOperationData em = new ApplicationOperationData(dForm.getName(), 
														            ApplicationOperationData.START, serverName, nodeName);
								                            appMBean = helper.getPartialApplicationMBean(appName, nodeName, serverName);

								                            // register for state notifications
								                            helper.addNotificationListenerExtended( appMBean, this, null, em );
															// The listener on the partial application MBean is
															// registered before startApplication is called, so
															// the "j2ee.state.running" event cannot fire unseen.
															// Its handback em is the object handleNotification
															// casts to ApplicationOperationData.
															try {
																helper.invoke(appManagerMBean, "startApplication", params, sig);	
															} catch (javax.management.MBeanException mbe)
															{
																com.ibm.ws.ffdc.FFDCFilter.processException(mbe, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.startAction", "895", this);
																setErrorMessage("could.not.start.application", 
																			new String[] {dForm.getName(), serverName, nodeName});

															}
															
															catch (Exception ex) {
																helper.removeNotificationListenerExtended(this);
																throw ex;
															}
															// wait until status refects a running app.
															waitForStartResponse(appName);
															// isSuccess is true only if a notification set it
															// during the wait. An MBeanException from invoke or
															// a timed-out wait leaves it false, so this member
															// is not added to numStarted.
															if ( isSuccess()) {
																numStarted = numStarted +1;															
															}
															//remove the listener
		                                                    helper.removeNotificationListenerExtended(this);
														   }
													   }//ennd else
												} //end if correct server type
											} //end if result successful
											else {
												if (wslogger.isLoggable(Level.FINEST))
												{
													wslogger.logp(Level.FINEST,getClass().getName(),  "startAction()",
															"getServerType return false");
												}
											} //end else

										}//end while

										if (started)  {
											// The success message needs every member counted. For
											// example, 3 members with 2 confirmed starts gives
											// numStarted 2, not equal to clusterSize 3, so
											// "app.started.unsuccessfully.cluster" is shown.
											// Members skipped by server type also lower the count.
											if ( clusterSize  == numStarted ) {
												setInfoMessage("app.started.successfully.cluster", 
														    new String[] {dForm.getName(), serverCluster.getName()});
											}
											else {
												setInfoMessage("app.started.unsuccessfully.cluster", 
														new String[] {dForm.getName(), serverCluster.getName()});
											}
										}

									} //end try
									catch (Exception ee) {
										com.ibm.ws.ffdc.FFDCFilter.processException(ee, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.startAction", "930", this);
										if (wslogger.isLoggable(Level.FINEST))
										{
											wslogger.logp(Level.FINEST,getClass().getName(),  "startAction()",
													"Failed to load cluster information: ", ee);
										}
									} //end catch
								} //end if clustered target
								else {
									String target_name = target.getName();
									ServerTarget target_data = (ServerTarget) target;
									String nodeName = target_data.getNodeName();

									// Only Application_Server, Deployment_Manager, and Node_Agent types have Application Management MBeans
									TaskCommand command = (TaskCommand)CommandMgr.getCommandMgr().createCommand("getServerType");
									command.setConfigSession(new Session(workspace.getUserName(), true));
									command.setParameter("serverName", target_name);
									command.setParameter("nodeName", nodeName);
									command.execute();
									CommandResult result = command.getCommandResult();

									if (result.isSuccessful()){
										String serverType = (String)result.getResult();
										// Only Application_Server, Deployment_Manager, and Node_Agent types have Application Management MBeans
										if ( (serverType.equals("APPLICATION_SERVER") || (serverType.equals("DEPLOYMENT_MANAGER")) || (serverType.equals("NODE_AGENT")))) {

											appManagerMBean = helper.getApplicationManagerMBean(nodeName, target_name);

											if (dForm.getStatus().equals("ExecutionState.UNAVAILABLE"))
											{
											    // unavailable, not running
											    WorkSpaceQueryUtil queryUtil = WorkSpaceQueryUtilFactory.getUtil();
											    boolean standAlone = true;
											    try {
												   standAlone = queryUtil.isStandAloneCell((RepositoryContext) session.getAttribute("currentCellContext"));
											    }
											    catch(Exception e) {
											        com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.startAction", "965", this);
											       if (wslogger.isLoggable(Level.FINEST)) {
													  wslogger.logp(Level.FINEST,getClass().getName(),  "startAction()",  "isStandAloneCell(): " , e);
											       }
										        }
											    if (standAlone)  {
												   setErrorMessage("base.server.is.unavailable", 
														   new String[] {dForm.getName() });
											    } else {
												   setErrorMessage("server.is.unavailable", 
														            new String[] {dForm.getName()});
											    }

											}
											else if (dForm.getStatus().equals("ExecutionState.STARTED"))
											{
										            setErrorMessage("application.already.started", 
												              new String[]{dForm.getName()});
											}
											//if isUpdated = true, synch needs to happen first
											else if (isUpdated(dForm.getName())){
												// application bits have changes, need to synchronize
												setErrorMessage("synch.app.before.start", 
											              new String[] {dForm.getName()});
											}
											else if(appManagerMBean == null)
											{
														// Error message
											           setErrorMessage("no.appmanager.mbean.for.server", 
												                        new String[] {target_name});
											}
											else {

												    String appName = getAppNameFromUniqueId(dForm.getName());

												    // A single-server start is not counted. Its outcome
												    // is reported only through the notification message
												    // or the timeout message.
												    if ( !helper.isApplicationMBeanRegistered( appName, nodeName, target_name ) ) {
												    	beginOperation();
											        	Object [] params = new Object[] {appName};
											            String[] sig = new String[] {"java.lang.String"};
											            ApplicationOperationData em = new ApplicationOperationData(dForm.getName(), 
												    		                     ApplicationOperationData.START, target_name, nodeName);
												    
				                                        appMBean = helper.getPartialApplicationMBean(appName, nodeName, target_name);

				                                        // register for state notifications
				                                        helper.addNotificationListenerExtended( appMBean, this, null, em );
  
				                                        try {
				                                        	helper.invoke(appManagerMBean, "startApplication", params, sig);
				                                        } catch ( javax.management.MBeanException mbe) 
				                                        {
				                                        	com.ibm.ws.ffdc.FFDCFilter.processException(mbe, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.startAction", "1000", this);
				                                            setErrorMessage("could.not.start.application", 
				                                            		new String[] {dForm.getName(), target_name, nodeName});
					                                    
				                                        }       
				                                        catch (Exception ex) {
				                                        	helper.removeNotificationListenerExtended(this);
				                                        	throw ex;
				                                        }
				                                        // wait until status refects a running app.
				                                        waitForStartResponse(appName);
				                                        //remove the listener.
				                                        helper.removeNotificationListenerExtended(this);
												    }
												    
											} //end else
										} //end if correct target type
									} //end if result successful
									else {
										if (wslogger.isLoggable(Level.FINEST))
										{
											wslogger.logp(Level.FINEST,getClass().getName(),  "startAction()",
													"getServerType return false");
										}
									} //end else getServerType
								} //end else target type (AppServer, NodeAgent or DMgr)
							} //end while server target (current application)
						}
						catch(Exception e) {
							com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.startAction", "1029", this);
							LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.appContextNotFound", new String[] {dForm.getName(), e.toString()});
							if (wslogger.isLoggable(Level.FINEST))
							{
								wslogger.logp(Level.FINEST,getClass().getName(),  "startAction()",  "Could not find application context: ", e);
							}
						} //catch
					} //else 'not startable'
				} //if appcontext not null
				else { // Error message, could not retrieve the appContext path for the current app
					if (wslogger.isLoggable(Level.FINE))
					{
						wslogger.logp(Level.FINE,getClass().getName(),  "startAction()",  "Error: appContext is null for application: " + dForm.getName());
					}
					if (wslogger.isLoggable(Level.FINEST))
					{
						wslogger.logp(Level.FINEST,getClass().getName(),  "startAction()",  "Error: appContext is null for application: " + dForm.getName());
					}

	    		    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.appContextNull",new String[] {dForm.getName()});

				}
			  } //if startable
			else {
				//error message
				setErrorMessage("mon.lc.error.appNotStartable", new String[] {dForm.getName()});
				if (wslogger.isLoggable(Level.FINEST))
				{
					wslogger.logp(Level.FINEST,getClass().getName(),  "startAction()",  "app '"+ dForm.getName()+"' is not startable");
				}
			}


		}  // for each application selected loop
		// Clearing the selection keeps the next request on this form from acting on the same
		// applications again.
		collectionForm.setSelectedObjectIds(null);
		if (wslogger.isLoggable(Level.FINER))
		{
			wslogger.logp(Level.FINER,getClass().getName(),  "startAction()",  "start Exit");
		}
		return mapping.findForward("start");
	}

	/**
	 * Process the stop applications request.
	 *
	 * @param selectedObjectIds
	 * @return
	 */
	private ActionForward stopAction(String[] selectedObjectIds) {

    	if (wslogger.isLoggable(Level.FINER))
		{
			wslogger.logp(Level.FINER,getClass().getName(),  "stopAction()",  "Entry");
		}

		clearMessages();

		// check to see if application is selected
		if (selectedObjectIds == null)
		{
    		setErrorMessage("application.must.be.selected");
    		return mapping.findForward("stop");
		}

		//for each app selected, stop the app
		for (int i = 0; selectedObjectIds != null && i < selectedObjectIds.length; i++)
		{
		    ObjectName appManagerMBean = null;
            ObjectName appMBean = null;

			// Select the form object of the selected application
			Iterator itr = contents.iterator();
			while(itr.hasNext() ){
				dForm = (ManageBMMDetailForm)itr.next();
				if (wslogger.isLoggable(Level.FINEST))
				{
					wslogger.logp(Level.FINEST,getClass().getName(),  "stopAction()",
										  "application: " + dForm.getName() + " refId: " + dForm.getRefId() + " selectedObjectId: " + selectedObjectIds[i]);
				}
				if ( dForm.getRefId().equals(selectedObjectIds[i])){
					break;
				}
			 }

			// Skip a selected id that matches no row in the current contents.
			if (dForm != null && !dForm.getRefId().equals(selectedObjectIds[i])) {
				continue;
			}

			String appName;
			// dForm is null only if contents was empty. A null appName then goes to the context
			// lookup.
			if (dForm == null){
				appName = null;
			}
			else {
			    appName = dForm.getName();
			}

			RepositoryContext appContext;
			try {
				if (wslogger.isLoggable(Level.FINEST))
				{
					wslogger.logp(Level.FINEST,getClass().getName(),  "stopAction()",
							"dForm.getName: " + appName + " workspace: " + workspace);
				}
				// Get the application context from the config model
				appContext = AppUtils.findAppContextFromConfig(appName, workspace, new Hashtable());
			}
			catch (Exception e) {
				com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.stopAction", "1081", this);
            	if (wslogger.isLoggable(Level.FINE))
            	{
            		wslogger.logp(Level.FINE,getClass().getName(), "stopAction()", "Exception: " + e.toString());
            	}

            	if (wslogger.isLoggable(Level.FINEST))
            	{
            		wslogger.logp(Level.FINEST,getClass().getName(), "stopAction()", "mon.lc.error.exception", e);
            	}

    			// Error message, could not retrieve the appContext path for the current app
            	LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.appContextNotFound", new String[] {appName, e.toString()});
	    		// Returning here skips the remaining selected applications and the selection reset
	    		// below. Messages already added for earlier applications stay on the request.
	    		return mapping.findForward("default");
            }


			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "stopAction()",  "appContext: " + appContext);
			}

			// Unlike startAction, a null context ends the whole stop request rather than moving on
			// to the next selected application.
			if (appContext == null) {
				// Error message, could not retrieve the appContext path for the current app
				if (wslogger.isLoggable(Level.FINEST))
				{
					wslogger.logp(Level.FINEST,getClass().getName(),  "stopAction()",
							"Error:  Application context is null for application: " + appName);
				}

    		    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.appContextNull",new String[] {appName});
	    		return mapping.findForward("default");

			}

			String uniqueId = appContext.getParent().getName() + "/deployments/" + dForm.getName();

			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "stopAction()",  "uniqueId: " + uniqueId);
			}

			String status = this.getApplicationStatus(getAppNameFromUniqueId(uniqueId));
			// Refresh the form status
			dForm.setStatus(status);

			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "stopAction()",  "status: " + status);
			}

			if (dForm.getStatus().equals("ExecutionState.NA"))
			{
				setErrorMessage("app.not.stoppable", 
						         new String[] {dForm.getName()});
			}
			else {
				try {

					ResourceSet resourceSet =  appContext.getResourceSet();
					Resource res =  resourceSet.createResource(URI.createURI("deployment.xml"));
					HashMap options = new HashMap();
					res.load(options);

					Deployment deploymentDesc =
					(Deployment)(res.getContents().get(0));

					Iterator itr2 =
					deploymentDesc.getDeploymentTargets().iterator();

					while (itr2.hasNext()) {
						DeploymentTarget target =
						(DeploymentTarget)itr2.next();

						if (target instanceof ClusteredTarget) {
							// Stop the application on each cluster member through the app mgmt mbean
							try {
								ServerCluster serverCluster =
								getCluster(target.getName());

								Iterator memberItr = serverCluster.getMembers().iterator();
								int clusterSize = serverCluster.getMembers().size();
								int numStopped = 0;
								boolean stopped = false;

								while(memberItr.hasNext()) {

									ClusterMember clusterMember = (ClusterMember)memberItr.next();
									String serverName = clusterMember.getMemberName();
									String nodeName = clusterMember.getNodeName();

									appManagerMBean = helper.getApplicationManagerMBean(nodeName, serverName);

									// As in startAction, the status applies to the whole
									// application. The same message is added once per cluster
									// member.
									if (dForm.getStatus().equals("ExecutionState.UNAVAILABLE"))
									{
										setErrorMessage("server.is.unavailable", 
												        new String[] {dForm.getName()});
									}
									else if (dForm.getStatus().equals("ExecutionState.STOPPED"))
									{
										setErrorMessage("application.already.stopped", 
												        new String[] {dForm.getName()});
									}
									else {
										 // stopped is set even when no application MBean is
										 // registered on this member. Such a member does not add
										 // to numStopped, so the summary below reports the
										 // partial-stop message.
										 stopped = true;
										 String deploymentName = dForm.getName();

										 // The registration check and the partial MBean use the
										 // full form name. The stopApplication argument and the
										 // handback use its last "/" segment.
										 if (helper.isApplicationMBeanRegistered(deploymentName, nodeName, serverName)) {
											String appIdentifier = getAppNameFromUniqueId(dForm.getName());

											beginOperation();											
											Object [] params = new Object[] {appIdentifier};
											String[] sig = new String[] {"java.lang.String"};
											appMBean = helper.getPartialApplicationMBean(deploymentName, nodeName, serverName);
											ApplicationOperationData em = new ApplicationOperationData(appIdentifier, 
													                                                   ApplicationOperationData.STOP, 
													                                                   serverName, nodeName);

											// register for stop notification
		                                    helper.addNotificationListenerExtended( appMBean, this, null, em );
										    try {
                                                helper.invoke(appManagerMBean, "stopApplication", 
										        		         params, sig);                                                
										    } catch ( javax.management.MBeanException mbe) 
                                            {
										    	com.ibm.ws.ffdc.FFDCFilter.processException(mbe, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.stopAction", "1163", this);
										    	setErrorMessage("could.not.stop.application", 
										    			new String[] {dForm.getName(), serverName, nodeName});
                                            }	
										    catch (Exception ex) {
										    	helper.removeNotificationListenerExtended(this);
										    	throw ex;
										    }
										    // wait until status refects a stopped app.
		                                    waitForStopResponse(appIdentifier);											
										    if ( isSuccess()) {
										    	numStopped = numStopped +1;
										    }
										    // remove notification listener.
		                                    helper.removeNotificationListenerExtended(this);
										 }


									}

								}//end while serverCluster members

								if (stopped){

									// Example: 2 members with 1 confirmed stop gives numStopped 1
									// against clusterSize 2, so
									// "app.stopped.unsuccessfully.cluster" is shown.
									if ( clusterSize  == numStopped ) {
										setInfoMessage("app.stopped.successfully.cluster", 
												new String[] {dForm.getName(), serverCluster.getName()});
									}
									else {
										setInfoMessage("app.stopped.unsuccessfully.cluster", 
										        new String[] {dForm.getName(), serverCluster.getName()});
									}
								}

							} //end try
							catch (Exception ee) {
								com.ibm.ws.ffdc.FFDCFilter.processException(ee, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.stopAction", "1186", this);
								if (wslogger.isLoggable(Level.FINEST))
								{
									wslogger.logp(Level.FINEST,getClass().getName(),  "stopAction()",
													"Failed to load cluster information: ", ee);
								}
							} //end catch
						} //end if clustered target
						else {
									String target_name = target.getName();
									ServerTarget target_data = (ServerTarget) target;
									String nodeName = target_data.getNodeName();

									appManagerMBean = helper.getApplicationManagerMBean(nodeName, target_name);
									if (dForm.getStatus().equals("ExecutionState.UNAVAILABLE"))
									{
										setErrorMessage("server.is.unavailable", 
												          new String[] {dForm.getName()});
									}
									else if (dForm.getStatus().equals("ExecutionState.STOPPED"))
									{
										setErrorMessage("application.already.stopped", 
												          new String[] {dForm.getName()});
									}
									else {
										    String deploymentName = dForm.getName();
										    if (helper.isApplicationMBeanRegistered(deploymentName, nodeName, target_name)) {

										    	beginOperation();
											    String appIdentifier = getAppNameFromUniqueId(dForm.getName());
											    appMBean = helper.getPartialApplicationMBean(deploymentName, nodeName, target_name);
									            Object [] params = new Object[] {appIdentifier};
											    String[] sig = new String[] {"java.lang.String"};
										    
										        ApplicationOperationData em = new ApplicationOperationData(appIdentifier, 
											                ApplicationOperationData.STOP, target_name, nodeName);
										        // register for stop notification
											    helper.addNotificationListenerExtended( appMBean, this, null, em );
                                                try {
                                                    helper.invoke(appManagerMBean, "stopApplication", 
                                                    		          params, sig);
                                                } catch (javax.management.MBeanException mbe)
                                                {
                                                	com.ibm.ws.ffdc.FFDCFilter.processException(mbe, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.stopAction", "1223", this);
                                                	setErrorMessage("could.not.stop.application", 
                                                		new String[] {dForm.getName(), target_name, nodeName});
                                                }
                                                catch (Exception ex) {
                                                	helper.removeNotificationListenerExtended(this);
                                                	throw ex;
                                                }
                                                // wait until status refects a stopped app.
                                                waitForStopResponse(appIdentifier);
	   
                                                // remove the listener.
                                                helper.removeNotificationListenerExtended(this);
                                                 
										    	
										    }									
									} //end else

						  } //end else target type (AppServer, NodeAgent or DMgr)
						} //end while server target (current application)
					 }
				catch(Exception e) {
					com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.manage.ManageBMMCollectionAction.stopAction", "1239", this);
					LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.appContextNotFound", new String[] {appName, e.toString()});
					if (wslogger.isLoggable(Level.FINEST))
					{
						wslogger.logp(Level.FINEST,getClass().getName(),  "stopAction()",  "Could not find application context: ", e);
					}
				} //catch
			} //else 'not stoppable'
		} // for each application selected loop

		collectionForm.setSelectedObjectIds(null);
		if (wslogger.isLoggable(Level.FINER))
		{
			wslogger.logp(Level.FINER,getClass().getName(),  "stopAction()",  "stop Exit");
		}
		return mapping.findForward("stop");
	}

	private ActionForward updateAction(String[] selectedObjectIds) {
		if (wslogger.isLoggable(Level.FINER))
		{
			wslogger.logp(Level.FINER,getClass().getName(),  "updateAction()",  "Entry");
		}
		clearMessages();

		// check to see if application is selected
		if (selectedObjectIds == null)
		{
    		setErrorMessage("application.must.be.selected");
    		if (wslogger.isLoggable(Level.FINER))
    		{
    			wslogger.logp(Level.FINER,getClass().getName(),  "updateAction()",  "update error msg Exit");
    		}
    		return mapping.findForward("default");
		} // Check for multiple selections
		else if (selectedObjectIds.length != 1)
		{
    		// Update works on exactly one application; zero or several selections return to
    		// "default" with an error.
    		setErrorMessage("application.onlyone.must.be.selected");
    		if (wslogger.isLoggable(Level.FINER))
    		{
    			wslogger.logp(Level.FINER,getClass().getName(),  "updateAction()",  "update error msg Exit");
    		}
    		return mapping.findForward("default");
		}

		// Locate the correct application name from the list
		String appName = null;
		// If no refId matches, appName stays null and is still stored in the session.
		Iterator itr = contents.iterator();
		while(itr.hasNext() ){
			dForm = (ManageBMMDetailForm)itr.next();
			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "updateAction()",
								  "uniqueId: " + dForm.getName() + " refId: " + dForm.getRefId() + " selectedObjectId: " + selectedObjectIds[0] + " getAppNameFromUniqueId(dForm.getName()): " + getAppNameFromUniqueId(dForm.getName()));
			}
			if ( dForm.getRefId().equals(selectedObjectIds[0]))
			{
				appName = getAppNameFromUniqueId(dForm.getName());
				break;
			}
		 }

		// These session attributes are set before forwarding to "appmanagement.upload".
		session.setAttribute("lastPage", "appUpdate");
		session.setAttribute("updateType", "updateApplication");
		session.setAttribute("appName", appName);
		collectionForm.setSelectedObjectIds(null);
		if (wslogger.isLoggable(Level.FINER))
		{
			wslogger.logp(Level.FINER,getClass().getName(),  "updateAction()",  "update Exit");
		}
		return mapping.findForward("appmanagement.upload");
	}


	private ActionForward appLinkAction() {

   		if (wslogger.isLoggable(Level.FINER))
		{
			wslogger.logp(Level.FINER,getClass().getName(),  "appLinkAction()",  "Entry");
		}

   		String refId = request.getParameter("refId");

   		// Return if the uninstalled application is selected. Why: contextId and resourceUri are not valid.

		if (refId != null)
		{
            boolean found = false;

           // Find the form object of the selected application
           Iterator itr = contents.iterator();
           while(itr.hasNext() ){
               dForm = (ManageBMMDetailForm)itr.next();
              if (wslogger.isLoggable(Level.FINEST))
              {
                  wslogger.logp(Level.FINEST,getClass().getName(),  "appLinkAction()",
				  "parameter refId: " + refId + " application: " + dForm.getName() + " dForm.getRefId: " +
					dForm.getRefId() + " dForm.getApplicationRefId: " + dForm.getApplicationRefId());
              }
              // A link may name either the row refId or its application refId; the first row
              // matching either is used.
              if ( dForm.getRefId().equals(refId) || dForm.getApplicationRefId().equals(refId))
			  {
                  found = true;
                  break;
			  }
			}
            if (found)
			{
   		String valueName = dForm.getName();

			String uninstalledAppName = LifeCycleAdmin.getMessageResources(request).getMessage(request.getLocale(), "monitor.uninstalled.label");

			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "appLinkAction()",
					"    application name: " + valueName + " uninstalled app name: " + uninstalledAppName);
			}

				// A row whose name equals the localized "monitor.uninstalled.label" text gets no
				// link, and the request returns to "default".
				if (valueName.equals(uninstalledAppName))
				{
					return mapping.findForward("default");
				}

			StringBuffer actionForward = new StringBuffer();

			Locale adminconsoleLocale = request.getLocale();
			String charSet = com.ibm.ws.console.core.utils.EncodingMapper.getEncodingFromLocale(adminconsoleLocale);

			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "appLinkAction()",
							"Locale encoding: " + adminconsoleLocale + " " + charSet);
			}

			try
			{
				actionForward.append("applicationDeploymentCollection.do?EditAction=true");
				actionForward.append("&refId=");
				// Values are encoded in the locale charset. For example, with UTF-8, "a b/c"
				// becomes "a+b%2Fc".
				actionForward.append(URLEncoder.encode(dForm.getApplicationRefId(), charSet));
				actionForward.append("&contextId=");
				actionForward.append(URLEncoder.encode(dForm.getContextId(), charSet));
				actionForward.append("&resourceUri=");
				actionForward.append(URLEncoder.encode(dForm.getResourceUri(), charSet));
				actionForward.append("&perspective=tab.configuration");
			}
			catch (Exception e)
			{
   				// On an encoding failure only the log records it. The partly built URL is still
   				// used for the forward.
   				if (wslogger.isLoggable(Level.FINEST))
   				{
   					wslogger.logp(Level.FINEST,getClass().getName(),  "appLinkAction()",
    						"exception: " + e.toString());
   				}
			}

			if (wslogger.isLoggable(Level.FINEST))
			{
				wslogger.logp(Level.FINEST,getClass().getName(),  "appLinkAction()",
						"actionForward: " + actionForward.toString());
			}

    		if (wslogger.isLoggable(Level.FINER))
			{
				wslogger.logp(Level.FINER,getClass().getName(),  "appLinkAction()",  "Application link Exit");
			}

			// The forward path is relative, so the browser resolves it against the current console
			// action path.
			return new ActionForward(actionForward.toString());
		}
	    else
		{
    		if (wslogger.isLoggable(Level.FINER))
			{
				wslogger.logp(Level.FINER,getClass().getName(),  "appLinkAction()",  "Error1: Application link Exit");
			}
			return mapping.findForward("default");
        }
       }
	    else
		{
    		if (wslogger.isLoggable(Level.FINER))
			{
				wslogger.logp(Level.FINER,getClass().getName(),  "appLinkAction()",  "Error2: Application link Exit");
			}
			return mapping.findForward("default");
		}
	}

}
