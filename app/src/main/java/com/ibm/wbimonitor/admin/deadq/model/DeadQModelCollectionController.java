/*
 * Tiles controller that builds the list of models with unrecoverable events. perform sets the
 * base-class settings for this collection and stores the session, request and context. It then
 * gets or creates the form and fetches the model versions from the dead-queue MBean through
 * getObjectList. It rebuilds the form with setupDeadQCollectionForm when the form is empty or a
 * list came back, and finally passes the form to maintainCollection. Each row's refId,
 * "name^version", is the id that the collection action splits when it deletes.
 */
package com.ibm.wbimonitor.admin.deadq.model;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.admin.errorq.ErrorQGenericCollectionController;
import com.ibm.wbimonitor.deadq.exceptions.DeadQException;
import com.ibm.wbimonitor.deadq.mbeans.DeadQMBean;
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

public class DeadQModelCollectionController extends
		ErrorQGenericCollectionController {
	
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	
	private static Logger  wslogger = Logger.getLogger(DeadQModelCollectionController.class.getName(),
    "com.ibm.ws.console.core.resources.ConsoleAppResources");


	
	/**
	 * The base-class settings are assigned at the start of each call, before getCollectionForm and
	 * maintainPaging run later in this method.
	 */
	public synchronized void perform(ComponentContext context, HttpServletRequest request, HttpServletResponse response, ServletContext servletContext) throws ServletException, IOException {
		if (wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(this.getClass().getName(), "perform()");
		
		fFormName="deadQModelCollectionForm";
		
		// Preference paths are built from the form's session key: a key "K" gives
		// "UI/Collections/K/Preferences#maximumRows".
		PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/" + getCollectionFormSessionKey() + 
        "/Preferences#maximumRows";
		
		PREFERENCES_RETAIN = "UI/Collections/" + getCollectionFormSessionKey() + "/Preferences";
		// Quick search filters on modelName, the default column is also modelName, and the search
		// form posts to the collection action's deadQModelCollection.do.
		SEARCH_FILTER="modelName";
		COLUMN = "modelName";
    	QUICKSEARCH_FORMACTION = "deadQModelCollection.do";
        
		HttpSession session = request.getSession();
		setSession(session);
		setRequest(request);
		
		setContext(context);
		
		// setup preferences object
		prefsBean = (UserPreferenceBean) getSession().getAttribute("prefsBean");
		// If maximum rows has changed (from pref page), reset lastrow in form
        maintainPaging();

		
		/*
		 * Creates the form (and stores it in the session) if needed.
		 */
		DeadQModelCollectionForm unrecoverableListForm = (DeadQModelCollectionForm) getCollectionForm(request);
		// getObjectList returns null only when the MBean is missing, so the form is rebuilt on
		// every request while the MBean exists. When the MBean is missing, a form that already has
		// rows keeps them.
		List objects = getObjectList();
		
		/*
		 * If the form is empty, or the list has been refreshed, the lists will be re-setup.
		 * This is will ensure that the control tasks will always display the latest contents
		 * from the mbean.
		 */
		if ((unrecoverableListForm.getContents().size() == 0) || (objects != null)) {
			setupDeadQCollectionForm(unrecoverableListForm, objects);
		}

		maintainCollection(unrecoverableListForm);
		if (wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(this.getClass().getName(), "perform()");
	}
	
	/**
	 * 
	 * This method returns the list of objects used to fill the search table
	 */
	@Override
	protected List getObjectList() {
		// ret stays null unless the MBean is found; perform takes that null to mean it should keep
		// the current form contents.
		if (wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(this.getClass().getName(), "getObjectList()");
		
               List ret = null;
            	DeadQMBean deadQMBean = ErrorQAdmin.getDeadQMBean(getRequest());
			// Failed Models
    			if (deadQMBean != null) {
    				if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"getObjectList()","deadQMbean not null");
    				//set the array list to list
    				ret = new ArrayList();
    				// get the list of failed models
    				try {
    					// Copies every bean into a new list. If a DeadQException is caught, ret is
    					// still a non-null list, so perform rebuilds the form, possibly empty, and
    					// an error message is shown.
    					List deadQModels = deadQMBean.listUnrecoverableModelVersions();
    					int size = deadQModels.size();
    					if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"getObjectList()","deadQModelVersions size: " + size);
    					Iterator iter = deadQModels.iterator();
    					ModelVersionBean modelVersion = null;
    					while (iter.hasNext()) {
    						modelVersion = (ModelVersionBean) iter.next();
    						if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"getObjectList()","adding to objs list");   
    						ret.add(modelVersion);

    					}
    					if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"getObjectList()","Added " + size + " error queue failed models to object array.");
    				} catch (DeadQException e) {
    					FFDCFilter.processException(e,this.getClass().getName()+" "+"getObjectList()","107");
    					if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE,this.getClass().getName(),"getObjectList()","mon.eq.error.exception", e);
    					if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"getObjectList()","Error getting failed models.");
    					ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception", new String[] {e.getMessage()});
    				}
    			} else {
    				if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"getObjectList()","deadQMbean is null");
    				if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"getObjectList()","No error queue failed models were retrieved from repository.");
    				// Missing MBean: the method returns null and adds the "model list null" error
    				// message for the page.
    				ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.modelListNull", null);
    				
    			}
    			
    			if (wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(this.getClass().getName(), "getObjectList()", ret);
    			return ret;
	}
	
	/**
	 * 
	 * This method populates the collection form
	 */
	protected void setupDeadQCollectionForm(DeadQModelCollectionForm listForm, List objectList) {
		if (wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(this.getClass().getName(), "setupDeadQCollectionForm()");
  
 
        String resourceUri = "";
        String applicationRefId = "";
        String contextId = getRequest().getParameter("contextId");
        if (contextId == null) {
            RepositoryContext cellContext = (RepositoryContext) getSession().getAttribute("currentCellContext");
            if (cellContext == null) {
                contextId = "WBMManageBusinessMeasuresModel";
            } else {
                contextId = ConfigFileHelper.encodeContextUri(cellContext.getURI());
            }
        }
        
        // Clears the form first so that a rebuild does not append duplicate rows.
        listForm.clear();
        listForm.setSfname("WBM BMM Manage List");
        listForm.setContextId(contextId);
        
            listForm.setResourceUri("s2");
            listForm.setParentUri("p2");
            listForm.setParentRefId("p3");
        
        String failedTimeStr = null;
        MessageResources messageResources = ErrorQAdmin.getMessageResources(getRequest());
        if (objectList != null) {
		if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"setupDeadQCollectionForm()","setupCollectionForm(): objectList not null");
           Iterator models = objectList.iterator();
           try {
		while (models.hasNext()) {
			if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"setupDeadQCollectionForm()","setupCollectionForm(): in while loop");
			 ModelVersionBean modelVBean = (ModelVersionBean) models.next();
			 String modelName = modelVBean.getModel();
			 long versionNumber = modelVBean.getVersion();
			 
			 // convert the version number to a consistently formatted string
			 String versionName = ErrorQAdmin.convertLongToFormattedDate(getRequest(),versionNumber);
			 if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"setupDeadQCollectionForm()","modelVersion: " + modelName + " (" + versionName + ")");   


			 int unrecoverableEventCount = modelVBean.getFailedEventCount();
			 if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"setupDeadQCollectionForm()","unrecoverableEventCount: " + unrecoverableEventCount);  
			 if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"setupDeadQCollectionForm()",modelVBean.toString());  

			 Date failedTime = modelVBean.getFailureTime();
			// Reset to the "not available" message on each pass, so a model with no failure time
			// never shows the previous model's time.
			failedTimeStr = messageResources.getMessage(getRequest().getLocale(),"mon.errorq.NotAvailable");
			 if(failedTime == null){
				 if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"setupDeadQCollectionForm()","failedTime is null");
			 }else{
				 if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"setupDeadQCollectionForm()","failedTime: " + failedTime);  
				 failedTimeStr = ErrorQAdmin.getFormattedDate(failedTime.getTime(), getRequest());
			 }
			 
	            // Create the details form and set its properties
	            DeadQModelDetailForm model = new DeadQModelDetailForm();
	            // This row id is what the action's delete splits on '^' and then parses with
	            // Long.parseLong.
	            String refId = modelName + "^" + versionNumber;
	            
	            
	            		
				model.setContextId(contextId);
				model.setApplicationRefId(applicationRefId);
				model.setResourceUri(resourceUri);            
				
				model.setSfname("sf2");
				model.setTempResourceUri("turi2");
				model.setTitle("WBMManageBusinessMeasuresModelTitle");
				// unique identifier 
				model.setRefId(refId);
				// Display name: the model name with its formatted version in parentheses.
				model.setModelName(modelName + " (" + versionName + ")");
				model.setUnrecoverableEvents(Integer.toString(unrecoverableEventCount));
				model.setFailedTime(failedTimeStr);
				
				listForm.add(model);
				// These session attributes are overwritten on each pass, so after the loop they
				// hold the last model's values.
				getSession().setAttribute("modelName",modelName);
				getSession().setAttribute("versionNumber", versionNumber);
				getSession().setAttribute("modelKey", modelName);
				getSession().setAttribute("versionName", versionName);
	        }
        } catch (Exception e) {
            		FFDCFilter.processException(e,this.getClass().getName()+" "+"setupDeadQCollectionForm()","107");
                	if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE,this.getClass().getName(),"setupDeadQCollectionForm()","mon.eq.error.exception", e);
                	if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"setupDeadQCollectionForm()","Error getting failed models.");
                	ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception", new String[] {e.getMessage()});
        }
            // Place the form into the session
            getSession().setAttribute(getCollectionFormSessionKey(), listForm);
        }
        
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(this.getClass().getName(), "setupDeadQCollectionForm()");

           
    }

	/**
	 * Returns the concrete form type, so the cast in perform holds for forms that this controller
	 * creates.
	 */
	@Override
	public AbstractCollectionForm createCollectionForm() {
		// create the object where the properties are that correspond to the to-be-listed objects
		
		DeadQModelCollectionForm collForm = new DeadQModelCollectionForm();
		return collForm;
	}

}
