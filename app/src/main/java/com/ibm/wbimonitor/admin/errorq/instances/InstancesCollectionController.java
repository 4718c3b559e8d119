/*
 * Builds the list page of failed error-queue instances for one model version and keeps it in the
 * HTTP session between requests. perform records the request, session and context, refreshes
 * paging, then calls getObjectList, which reads a "model^version" reference from the request or
 * session and asks the error-queue MBean for that version's failed instances. setupCollectionForm
 * turns each InstanceBean into an InstancesDetailForm row and stores the filled form in the
 * session. Three session attributes link the calls: getObjectList writes "modelName" and
 * "versionName" for setupCollectionForm, which writes "RefId" for the next getObjectList.
 */
package com.ibm.wbimonitor.admin.errorq.instances;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.admin.errorq.ErrorQGenericCollectionController;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.InstanceBean;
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
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;

/**
 * Controller for the collection of failed error queue instances of a model version.
 */
public class InstancesCollectionController extends ErrorQGenericCollectionController {
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";

    /**
     * <code>wslogger</code> - Logger instance
     */
    private static Logger wslogger = Logger.getLogger(InstancesCollectionController.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");
      
    /**
     * The session key for placing/retrieving the collection form from the session
     */
    public static final String INSTANCES_COLLECTION_FORM_SESSION_KEY = "eventInstancesCollectionForm";
    
    /**
     * Holds the reference last read by getObjectList. setupCollectionForm declares a local refId
     * that hides this field, so that method never reads it.
     */
    private String refId = "";
    /**
     * perform()
     *  Sets up the collection form and its paging for the request.
     */
    public synchronized void perform(ComponentContext ctx,
        HttpServletRequest request,
        HttpServletResponse response,
        ServletContext servletContext)
        throws ServletException, IOException {

        if(wslogger.isLoggable(WsLevel.FINER)){
            wslogger.entering(getClass().getName(), "perform()");
        }
         
        // These form name, preference key, quick-search filter, column and action values are set
        // on every call, before paging or the form is touched. COLUMN and SEARCH_FILTER name the
        // instanceDescription property that setupCollectionForm fills.
        fFormName = INSTANCES_COLLECTION_FORM_SESSION_KEY;
       
        PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/" + getCollectionFormSessionKey() + "/Preferences#maximumRows";
        PREFERENCES_RETAIN = "UI/Collections/" + getCollectionFormSessionKey() + "/Preferences";
        SEARCH_FILTER = "instanceDescription";
        COLUMN = "instanceDescription"; 
        QUICKSEARCH_FORMACTION = "eventinstance.do";

        // getObjectList and setupCollectionForm read the request and session through getRequest
        // and getSession, so these setters must run before either is called.
        HttpSession session = request.getSession();
        setSession(session);
        setRequest(request);
        setContext(ctx);
        
        prefsBean = (UserPreferenceBean)session.getAttribute("prefsBean");
        if(wslogger.isLoggable(WsLevel.FINEST)){
            wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "prefsBean: " + prefsBean);
        }
          
        maintainPaging();
        
        InstancesCollectionForm form = (InstancesCollectionForm)getCollectionForm(request);
        
        if (wslogger.isLoggable(WsLevel.FINEST)) {
        	if (form != null) {
        		wslogger.logp(WsLevel.FINEST, getClass().getName(),"perform()", " Form Contents size: "  + form.getContents().size());
	        	wslogger.logp(WsLevel.FINEST, getClass().getName(),"perform()", " Form PageNumber: "  + form.getPageNumber());
	            wslogger.logp(WsLevel.FINEST, getClass().getName(),"perform()", " Form UpperBound: "  + form.getUpperBound());
	            wslogger.logp(WsLevel.FINEST, getClass().getName(),"perform()", " Form LowerBound(): "  + form.getLowerBound());
        	}
        }
        
        // The list is fetched again on every request. Any path in getObjectList that does not
        // reach the MBean call returns a new empty list, not null.
        List<InstanceBean> list = getObjectList();
                
        // The form is rebuilt from the list when it has no rows or a list was returned;
        // maintainCollection then runs either way.
        if (form.getContents().size() == 0 || list != null) {
            setupCollectionForm(form,list);
        }
        maintainCollection(form);
        
        if(wslogger.isLoggable(WsLevel.FINER)){
            wslogger.exiting(getClass().getName(), "perform()");
        }
        
    }

 
    /**
     * getObjectList()
     *  Retrieve the data object the form will use
     * 
     * @return List - the retrieved failed instances list
     */
    @Override
    protected List getObjectList() {
        
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.entering(getClass().getName(), "getObjectList()"); 
        }
        
    	// A refId request parameter takes priority. A missing or empty one falls back to the
    	// session value.
    	refId = getRequest().getParameter("refId");
        
        if (refId==null || "".equals(refId)) {
        	// setupCollectionForm stores "RefId" as "model^version^instanceId", so this fallback
        	// may carry a third token, which the tokenizing below ignores.
        	refId = (String) getSession().getAttribute("RefId");
        }
        
        if(wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()", "refId (modelID#versionNumber): " + refId); 
        }
        
        List<InstanceBean> instanceList = new ArrayList<InstanceBean>();
       	       
        ErrorQMBean eqMbean = ErrorQAdmin.getErrorQMBean(getRequest());
        
        // With no MBean the method returns the empty list and adds no error message.
        if (eqMbean != null ) {
            if(wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()", " eqMbean not null");
            }
            if (refId != null) {
            	//separate refId into modelName & versionNumber
            	String modelName = null;
            	String versionNumber = null;
            	
            	// For "orders^3^42" the first two tokens give modelName "orders" and versionNumber
            	// "3". StringTokenizer skips empty tokens, so "^3" gives modelName "3" and no
            	// version, which leads to the modelListNull error below.
            	StringTokenizer st = new StringTokenizer(refId, "^");
            	if (st.hasMoreTokens()) 
            		modelName = st.nextToken();
            	if (st.hasMoreTokens())
            		versionNumber = st.nextToken();
            	
            	if(wslogger.isLoggable(WsLevel.FINEST)) {
	                wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()", "modelKey: " + modelName + " versionNumber: " + versionNumber); 
	            }

	            if (modelName!=null && versionNumber!=null) {
	            	
	            	// This parse runs outside the try block, so a non-numeric version such as "v3"
	            	// throws NumberFormatException out of this method and is not caught below.
	            	long modelVersion = Long.parseLong(versionNumber);
	            			            	
	            	try {
	                	ModelVersionBean failedModel = eqMbean.getModelVersion(modelName, modelVersion);
	                	// If the MBean finds no such model version, the list stays empty and no
	                	// error message is added.
	                	if (failedModel != null) {
	                		if (wslogger.isLoggable(WsLevel.FINEST)) {
	                    		wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()", "failedModel: " + failedModel.toString());
	                    		wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()", "failedModel id: " + failedModel.getId());
	                    	}
	                		instanceList = eqMbean.listFailedInstances(failedModel.getId());
	                	} 
	                } catch (Exception e) {
	                    // Any failure from the MBean is recorded through FFDC, shown to the user as an
	                    // error, and the list stays empty. The model and version are still saved to the
	                    // session below.
	                    FFDCFilter.processException(e, getClass().getName() + " " + "getObjectList()", "107");
	                    ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception", new String[] { e.getMessage() });

	                    if (wslogger.isLoggable(WsLevel.FINE)) {
	                        wslogger.logp(WsLevel.FINE, getClass().getName(), "getObjectList()", "Exception: " + e.toString());
	                    }
	                    if (wslogger.isLoggable(WsLevel.FINEST)) {
	                        wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()", "mon.eq.error.exception", e);
	                    }
	                    if (wslogger.isLoggable(WsLevel.FINEST)) {
	                        wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()", "Error getting failed instances for model: " + modelName + " version: " + modelVersion);
	                    }
	                }
	                // setupCollectionForm reads these two attributes to build each row's
	                // reference. versionName keeps the version as its original string.
	                getSession().setAttribute("modelName", modelName);
	                getSession().setAttribute("versionName", versionNumber);
	            } else {
	                if(wslogger.isLoggable(WsLevel.FINEST)) {
	                    wslogger.logp(WsLevel.FINEST, getClass().getName(), "getObjectList()", "modelKey or versionNumber is null. No error queue failed models were retrieved from repository.");
	                }
	                ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.modelListNull", null); 
	            }
	        }
	        
        }//if (eqMbean!=null)
            
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(getClass().getName(), "getObjectList()", instanceList);
        }
          
        // The list can be empty, but the paths shown here never return null unless
        // listFailedInstances itself returns null.
        return instanceList;
    
    }
    
  
    /**
     * createCollectionForm()
     *
     * Solely responsible for creating a form of its specialized type.
     *
     * @return AbstractCollectionForm - The collection form just created
     */
    @Override
    public AbstractCollectionForm createCollectionForm() {
        // perform casts the form it gets to InstancesCollectionForm, so the type created here must
        // match that cast.
        return new InstancesCollectionForm();
    }
    
    /**
     * setupCollectionForm()
     * 
     * Set up the collection that is going to be displayed
     * 
     */
    protected void setupCollectionForm(InstancesCollectionForm eventInstancesCollectionForm, List list) {
        
        if(wslogger.isLoggable(WsLevel.FINER)){
            wslogger.entering(getClass().getName(), "setupCollectionForm()");
        }
        
        // set the initial state of the collection
        String contextId = getRequest().getParameter("contextId");
        
        // If the request has no contextId, it is taken from the encoded URI of the session's
        // current cell context. If there is no cell context either, the fixed value
        // "ErrorQAdminInstance" is used.
        if (contextId == null) {
            RepositoryContext boundContext = (RepositoryContext) getSession().getAttribute("currentCellContext");
            
            if (boundContext == null) {
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, getClass().getName(),
                                      "setupCollectionForm()", " Error: current cell context is null");
                }
                contextId = "ErrorQAdminInstance";
            } else {
                contextId = ConfigFileHelper.encodeContextUri(boundContext.getURI());
            }
        }
        
        // Clearing first removes the rows built on a previous request, so the form shows only the
        // list passed in.
        eventInstancesCollectionForm.clear();
        
        eventInstancesCollectionForm.setSfname("errorqInstanceCollection");
        eventInstancesCollectionForm.setContextId(contextId);
        eventInstancesCollectionForm.setResourceUri("s2");
        eventInstancesCollectionForm.setParentUri("p2");
        eventInstancesCollectionForm.setParentRefId("p3");
        
        // An empty list adds no rows. The cleared form is still stored in the session, and "RefId"
        // keeps its earlier value.
        for (int i=0; i<list.size(); i++){
                     
            InstanceBean instanceBean = (InstanceBean)list.get(i);
            
            //create the instance detail form
            InstancesDetailForm instancesDetailForm = new InstancesDetailForm();
            instancesDetailForm.setContextId(contextId);
            String appContextId = "";
            instancesDetailForm.setApplicationRefId(appContextId);
            
            String resourceUri = "";
            instancesDetailForm.setResourceUri(resourceUri);
            instancesDetailForm.setSfname("errorqInstanceCollection");
            instancesDetailForm.setTempResourceUri("turi2");
           
            // If getObjectList has not stored these attributes, string concatenation turns each
            // null into the text "null" in the reference.
            String modelName = (String)getSession().getAttribute("modelName");
            String versionName = (String)getSession().getAttribute("versionName");
                        
            // construct data string
            String refId = modelName + "^" + versionName + "^" + instanceBean.getId();
                   
            // The row reference joins model, version and instance id, for example "orders^3^42".
            instancesDetailForm.setRefId(refId);
            
            // The root instance id fills the instanceDescription column, which is also the
            // quick-search filter set in perform.
            instancesDetailForm.setInstanceDescription(instanceBean.getRootInstanceId());
            // the failed event count is stored as a string
            instancesDetailForm.setFailedInstances(Integer.toString(instanceBean.getFailedEventCount()));
            
            // Figure out last submission info
            Date lastSubmission = instanceBean.getLastSubmissionTime();
            String lastSubmissionStatus = ErrorQAdmin.mapStatusToLocalizedString(instanceBean.getLastSubmissionStatus(), getRequest());
            // With no submission time the column shows only the localized status. Otherwise the
            // formatted date follows after a space, for example "<status> <date>".
            if (lastSubmission == null) {
                instancesDetailForm.setLastSubmission(lastSubmissionStatus);
            } else {
                String lastSubmissionDate = ErrorQAdmin.getFormattedDate(lastSubmission.getTime(), getRequest());
                instancesDetailForm.setLastSubmission(lastSubmissionStatus + " " + lastSubmissionDate);
            }
            
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, getClass().getName(),
                              "setupCollectionForm()",
                              " saving new RefId: " + refId );
            }
                
            // This attribute is overwritten for each row, so the last instance's reference
            // remains. A later getObjectList call without a refId parameter takes the model and
            // version from it.
            getSession().setAttribute("RefId", refId);
            
             eventInstancesCollectionForm.add(instancesDetailForm);
            
        } // for
    
        // The filled form is stored under the collection form session key for later requests.
        getSession().setAttribute(getCollectionFormSessionKey(), eventInstancesCollectionForm);
        
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.exiting(getClass().getName(), "setupCollectionForm()" );
        }
        
    }
   
}
