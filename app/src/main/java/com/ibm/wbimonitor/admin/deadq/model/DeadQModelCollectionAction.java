/*
 * Handles the Struts posts from the list of models that have unrecoverable events. execute checks
 * the session and stores the request context in the base class. It traces the request when FINEST
 * is on and sets the page size. setActionTaken then turns the request parameters into a numeric
 * code, and a switch on that code goes to delete, the event table view, next or previous page,
 * sort or search. actionTaken and collectionForm are instance fields shared by execute and its
 * helpers, and execute is synchronized, so calls on one instance run one at a time. The
 * notification listener methods accept every notification and do nothing with it.
 */
package com.ibm.wbimonitor.admin.deadq.model;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.deadq.mbeans.DeadQMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.GenericCollectionAction;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.Collator;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DeadQModelCollectionAction extends GenericCollectionAction implements NotificationListener, NotificationFilter {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	
	private static final long serialVersionUID = 1L;

	
	
	/**
	 * Code chosen by setActionTaken and read by the switch in execute: 0 none, 4 event table view,
	 * 6 delete, 14 next page, 15 previous page, 16 sort, 17 search.
	 */
	private int actionTaken;
	/** The form containing the form object **/
	private DeadQModelCollectionForm collectionForm;
   
	// Please use the following  line as the logger for all
	//   monitor classes so we have consistent tracing.
    private final static String CLASSNAME =
    	DeadQModelCollectionAction.class.getName();
	/**
	 * Bound to the console resource bundle, so message keys passed to logp, such as
	 * "mon.eq.error.exception", can be localized when the record is formatted.
	 */
	private static Logger  wslogger = Logger.getLogger(DeadQModelCollectionAction.class.getName(),
			                                      "com.ibm.ws.console.core.resources.ConsoleAppResources");		
	
	/**
	 * Starts at 0, the code that has no case in execute and so ends at the "default" forward.
	 */
	public DeadQModelCollectionAction(){
		super();
        actionTaken = 0;

	}
	
	/**
	 * Runs once per post; each request overwrites the shared fields, and deleteAction reads them
	 * later in the same call.
	 */
	public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		if (wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(CLASSNAME,"execute()");
		
		// Ensure that our session is still valid.  
           if (!ConfigFileHelper.isSessionValid(request)) {
	             // An expired session returns here, before any request, form or paging state is
	             // set.
	             return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
        }
		
		// Stores the request context in the base class; deleteAction later reads it through
		// getRequest and getMapping.
		setRequest(request);
		setResponse(response);
		setSession(request.getSession());
		setMapping(mapping);
		setLocale(request.getLocale());
		
		// Parameter and attribute names that contain "password" or "Password" (case-sensitive, so
		// "userPassword" matches) are traced with their value masked.
		if(wslogger.isLoggable(WsLevel.FINEST)){
			Enumeration e = request.getParameterNames(); 
			while(e.hasMoreElements()){
				String name = (String) e.nextElement();
				
				// dont leak passwords in trace
				if (name.indexOf("password")==-1 && name.indexOf("Password")==-1){
			    wslogger.logp(WsLevel.FINEST,this.getClass().getName(), "execute()","parameter name: " + name + " = " + request.getParameter(name));
				}else{
				 wslogger.logp(WsLevel.FINEST,this.getClass().getName(), "execute()","parameter name: " + name + " = " + "*******");
				}
			}
			
			// Log the list of attributes
			Enumeration ea = request.getAttributeNames();
			while (ea.hasMoreElements()) {
				String name = (String)ea.nextElement();
				
				// don't leak passwords in trace
				if (name.indexOf("password")==-1 && name.indexOf("Password")==-1){
              wslogger.logp(WsLevel.FINEST,this.getClass().getName(), "execute()","attribute name: " + name + " = " + request.getAttribute(name));
				}else{
              wslogger.logp(WsLevel.FINEST,this.getClass().getName(), "execute()","attribute name: " + name + " = " + "*******");				
				}
			}
		}
		
		initActionContext(mapping,form,request,response);
		

		// Setup the paging thing in the session.
		String sessionRowVal = (String)getSession().getAttribute("paging.visibleRows");
		// Page size defaults to 10 rows. A non-empty "paging.visibleRows" session value overrides
		// it, parsed as a locale integer: "25" gives 25 and "25.7" gives 25. Text that does not
		// start with a number makes parse throw a ParseException out of execute.
		setMaxRows(10);
		
		if ((sessionRowVal!=null) && (!"".equals(sessionRowVal))){
			setMaxRows(NumberFormat.getIntegerInstance().parse(sessionRowVal).intValue());
		}
		
		// Cleared on every request so that a form from an earlier request is never used.
		collectionForm = null;
		
          if (form != null) {
          	 if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(), "execute()","Form not Null");
              collectionForm = (DeadQModelCollectionForm)form;
          } else {
        	  if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(), "execute()","Form is null");
        	
          }

		
		// Must run before the switch, because it decides actionTaken; the selected ids are read up
		// front for the delete case.
		setActionTaken(request);
		String[] objIds = collectionForm.getSelectedObjectIds();

		String temp;
		// A code with no case here, and a search post without a searchPattern parameter, fall
		// through to the "default" forward below.
		switch (actionTaken) {
		
			case 6: 
				if (wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(CLASSNAME,"execute()","findForward: DELETE_ACTION");
				return deleteAction(objIds);
				
			case 4:
	        	// Sets the breadcrumb key on the request before forwarding, so the event table
	        	// view can read it.
	        	request.setAttribute("mon.eq.breadcrumb.key", "mon.eq.dead.events.collection");
				if (wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(CLASSNAME,"execute()","findForward: unrecoverableeventtableview");
	        	return mapping.findForward("unrecoverableeventtableview");				

				
		 	case 14:
                  scrollView(collectionForm, "Next");
                  // After moving one page, the form's refill flag is cleared.
                  collectionForm.setNeedToRefillList(false);
                  if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,this.getClass().getName(), "execute()","Next page Exit");
                  return mapping.findForward("default");
              
             case 15:
                  scrollView(collectionForm, "Previous");
                  collectionForm.setNeedToRefillList(false);
                  if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,this.getClass().getName(), "execute()","Previous page Exit");
                  return mapping.findForward("default");
             
             case 16:
                   // The sort column and order come from the "col" and "order" parameters; the
                   // list is refilled starting at row 1 with the current page size.
                   temp = request.getParameter("col");
                   String orderparam = request.getParameter("order");
                   
                   collectionForm.setOrder(orderparam);
                   collectionForm.setColumn(temp);
                   fillList(collectionForm, 1, getMaxRows()); 
                   if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,this.getClass().getName(), "execute()","Sort Exit");
                  return mapping.findForward("default");
             
             case 17:
                  // Searches only when a searchPattern parameter is present; otherwise it logs and
                  // leaves the switch.
                  if (request.getParameter("searchPattern") != null) {
                      collectionForm.setSearchPattern(request.getParameter("searchPattern"));
                      searchView(collectionForm);
                      collectionForm.setNeedToRefillList(false);
                      if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,this.getClass().getName(), "execute()",collectionForm.getSearchPattern()+" Search Exit");
                      return mapping.findForward("default");
                  }
                  else{
                	  if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,this.getClass().getName(), "execute()","null Search Exit");
                  }
                
                  
		}
				
		if (wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(CLASSNAME,"execute()","findForward: default");
		return mapping.findForward("default");
	}
	
	/**
	 * Deletes all events of each selected model version. If the dead-queue MBean is missing,
	 * nothing is deleted, but the selection is still cleared. If no ids are selected, an error
	 * message is added and the method returns without clearing the selection.
	 */
	private ActionForward deleteAction(String[] objIds) {
		if(wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(this.getClass().getName(),"deleteAction()");

		DeadQMBean deadQMbean = ErrorQAdmin.getDeadQMBean(getRequest());
		
		if (deadQMbean != null) {
			if(objIds == null){
			    ErrorQAdmin.addErrorMessage(getRequest(), "mon.errorq.no.objects.selected", null);
			    
			    if(wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,this.getClass().getName(), "deleteAction()","start error msg Exit");
			    return this.getMapping().findForward("default");
			} 
			
			// Loop through the list of selected objects 
			
			String modelId = "";
			String modelName = "";
			String modelVer = "";
			// Each id has the form "name^version" that the controller builds: "Orders^42" gives
			// name "Orders" and version 42. The name and version variables live outside the loop,
			// so an id with no '^' reuses the previous id's version, or "" for the first id, in
			// which case parseLong throws into the catch.
			for(int i=0; i<objIds.length; i++){
				if(wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,this.getClass().getName(), "deleteAction()","obj " + i + ": " + objIds[i]);				

				StringTokenizer st = new StringTokenizer(objIds[i],"^");
				if (st.hasMoreTokens()){
				  modelName = st.nextToken();
				}
				
				if (st.hasMoreTokens()){
				  modelVer = st.nextToken();
				}
				
				try{ 
					// Get the versioned model id
					modelId = deadQMbean.getModelVersion(modelName, Long.parseLong(modelVer)).getId();
					
					
					deadQMbean.deleteAllEvents(modelId);
				}catch(Exception e){
					 // A failure is recorded by FFDC, traced, and shown to the user with its
					 // localized message; the loop then goes on with the next id.
					 FFDCFilter.processException(e,this.getClass().getName()+" "+"deleteAction()","107");
					    if(wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE,CLASSNAME,"deleteAction()","Exception: "+e.toString());
			            if(wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,CLASSNAME,"deleteAction()","mon.eq.error.exception", e);
			            ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception", new String[] {e.getLocalizedMessage()});

				}
			}
		}
		
		// Clears the selection so that the deleted rows are not still marked as selected on the
		// next render.
		collectionForm.setSelectedObjectIds(null);
		
		if(wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(this.getClass().getName(),"deleteAction()");
		return this.getMapping().findForward("default");
	}
	
	/**
	 * Empty override; execute does all the work itself.
	 */
	protected void executeAction(){
		
	}
	
    /**
     * Checks the parameters in a fixed priority order and the first match wins: a post that
     * carries both button.delete and nextAction gets 6. A searchPattern that the locale collator
     * finds equal to "*" also selects search, even without searchAction.
     */
    protected void setActionTaken(HttpServletRequest request){
    	if(wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(this.getClass().getName(),"setActionTaken()");
    	Collator collator = Collator.getInstance(getLocale());
       if (request.getParameter("action") != null &&
             "unrecoverableeventtableview".equals(
                 request.getParameter("action"))){
    	   actionTaken = 4;
       }else if (request.getParameter("button.delete") != null){
    	   actionTaken = 6;
    	   
       }else if (request.getParameter("SortAction") != null) {
    	   actionTaken = 16;
    	   if(wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(), "setActionTaken()","Action taken: sort");
       }else if (request.getParameter("nextAction") != null) {
    	   actionTaken = 14;
    	   
    	   if(wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(), "setActionTaken()","Action taken: next page");
       }else if (request.getParameter("previousAction") != null){
    	   actionTaken = 15;
    	   
    	   if(wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(), "setActionTaken()","Action taken: previous page");
       }else if (request.getParameter("searchAction") != null){
    	   actionTaken = 17;
    	   
    	   if(wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(), "setActionTaken()","Action taken: search");
       }else if ((request.getParameter("searchPattern") != null)&&
    		   	 (collator.equals("*", request.getParameter("searchPattern")))){
    	   actionTaken = 17;
    	   
    	   if(wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,this.getClass().getName(), "setActionTaken()","Action taken: search pattern");
       }
       else{
    	   actionTaken = 0;
       }
       
       if(wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(this.getClass().getName(),"setActionTaken()");
    }
    
    /**
     * No-op; since isNotificationEnabled returns true for every notification, each one is accepted
     * and then ignored.
     */
    public void handleNotification(Notification notification, Object handback) {
    	
    }
    public boolean isNotificationEnabled(Notification notification) {
    	return true;
    }
		
}
