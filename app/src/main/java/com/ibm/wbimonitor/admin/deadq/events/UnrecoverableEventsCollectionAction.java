/*
 * Serves the admin console page that lists unrecoverable events and handles its detail, delete,
 * export, paging and search requests. execute checks the session and stores the request, response,
 * session, mapping and locale in the inherited context. It then resolves the collection form and
 * has setActionTaken turn the request parameters into a numeric code. A switch on that code
 * forwards to the detail page, calls deleteAction or exportAction (both work through the
 * DeadQMBean returned by ErrorQAdmin), or calls the inherited scroll and search helpers. The
 * per-request fields collectionForm and actionTaken live on the action instance, which is why
 * execute is synchronized.
 */
package com.ibm.wbimonitor.admin.deadq.events;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.deadq.mbeans.DeadQMBean;
import com.ibm.wbimonitor.deadq.mbeans.beans.EventDetailBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.GenericCollectionAction;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.text.Collator;
import java.text.NumberFormat;
import java.util.Enumeration;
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

public class UnrecoverableEventsCollectionAction extends GenericCollectionAction   implements NotificationListener, NotificationFilter{

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	private final static String CLASSNAME = UnrecoverableEventsCollectionAction.class.getName();
	/**
	 * The logger carries the console resource bundle, so message keys passed to logp, such as
	 * "mon.eq.error.exception", can be resolved through that bundle.
	 */
	private static Logger wslogger = Logger.getLogger(CLASSNAME,"com.ibm.ws.console.core.resources.ConsoleAppResources");
	private static final long serialVersionUID = 1L;

	// The Unrecoverable Events collection form
	private UnrecoverableEventsCollectionForm collectionForm;

	// type of action taken by the user based on input from the View page
	private int actionTaken = 0;

	/**
	 * Synchronized so that only one request at a time runs through this instance; otherwise
	 * concurrent requests would overwrite the shared collectionForm and actionTaken fields while
	 * another request is still using them.
	 */
	public synchronized ActionForward execute(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest inRequest,
            HttpServletResponse inResponse)
      throws Exception
	{
		if(wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(CLASSNAME, "execute()");
		
		// An expired session is forwarded to the session-invalid mapping before any request
		// context is stored.
		if (!ConfigFileHelper.isSessionValid(inRequest)) {
			return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
	    }
		
		// These must be set before setActionTaken and the action helpers run, because they read
		// the request, mapping and locale back through the inherited getters (the collator in
		// setActionTaken uses getLocale).
		setRequest(inRequest);
		setResponse(inResponse);
		setSession(inRequest.getSession());
		setMapping(mapping);
		setLocale(inRequest.getLocale());
		
		// At FINEST every parameter and attribute is logged, except that any key containing
		// "password" or "Password" has its value replaced with asterisks.
		if(wslogger.isLoggable(WsLevel.FINEST)) {
			String key = null;
			Enumeration paramNames =  inRequest.getParameterNames();
			while (paramNames.hasMoreElements()){
				key = (String)paramNames.nextElement();
				if (key.indexOf("password") == -1 && key.indexOf("Password") == -1){
					wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"execute()","parameter name: " + key + " = "
						+ inRequest.getParameter(key));
				} else {
					wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"execute()","parameter name: " + key + " = "
						+ "*******");
				}
			}
			paramNames = inRequest.getAttributeNames();
			while (paramNames.hasMoreElements()){
				key = (String)paramNames.nextElement();
				if (key.indexOf("password") == -1 && key.indexOf("Password") == -1){
					wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"execute()","attribute name: " + key + " = "
						+ inRequest.getAttribute(key));
				} else {
					wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"execute()","attribute name: " + key + " = "
						+ "*******");
				}
			}	
		}
		
		initActionContext(mapping, form, inRequest, inResponse);

		// Page size defaults to 10 and is overridden by the session's "paging.visibleRows" value,
		// for example "25" becomes 25; a value that NumberFormat cannot parse throws
		// ParseException out of execute.
		String rows1 = (String)getSession().getAttribute("paging.visibleRows");
		setMaxRows(10);
		if((rows1 != null) && (!"".equals(rows1))) {
			Number temp = NumberFormat.getIntegerInstance().parse(rows1);
			setMaxRows(temp.intValue());
		}

		// Reset on every request so that a form left over from an earlier request is never reused.
		collectionForm = null;
		
		if(form != null) {
			if(wslogger.isLoggable(WsLevel.FINER))	wslogger.logp(WsLevel.FINEST,getClass().getName(),"execute()", "Form not Null" );
			collectionForm = (UnrecoverableEventsCollectionForm) form;
		} else {
			if(wslogger.isLoggable(WsLevel.FINER))	wslogger.logp(WsLevel.FINEST,getClass().getName(),"execute()", "Form is null" );
			collectionForm = getUnrecoverableEventsCollectionForm();
		}

		// Must run before the switch below, which reads the actionTaken field that this call sets.
		setActionTaken(inRequest);
		String[] selectedObjects = null;
		if (collectionForm != null){
			selectedObjects = collectionForm.getSelectedObjectIds();
			if(wslogger.isLoggable(WsLevel.FINER))	wslogger.logp(WsLevel.FINEST,getClass().getName(),"execute()", "selectedObjectIds from Form: " + selectedObjects);
		} else {
			selectedObjects = inRequest.getParameterValues("selectedObjectIds");
			if(wslogger.isLoggable(WsLevel.FINER))	wslogger.logp(WsLevel.FINEST,getClass().getName(),"execute()", "selectedObjectIds from request parameter: " + selectedObjects);
		}
		
		// The breadcrumb key is set for every outcome, including the forwards that return from the
		// switch.
		inRequest.setAttribute("mon.eq.breadcrumb.key", "mon.eq.dead.events.collection");

		if(wslogger.isLoggable(WsLevel.FINER))	wslogger.logp(WsLevel.FINEST,getClass().getName(),"execute()", "actionTaken: " + actionTaken);
		switch(actionTaken) {
		// The detail page reads the selected id from the session; only the first value of the raw
		// request parameter is stored, not the form's selected array.
		case 1: //detail -- Get the detail attributes of the selected event and display
			getSession().setAttribute("UnrecoverableEventSelected", inRequest.getParameter("selectedObjectIds"));
			if(wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(CLASSNAME, "execute()", "unrecoverableEventDetails link");
			return mapping.findForward("unrecoverableEventDetails");
		case 6: //delete -- Delete the selected event from queue and refresh the view page
			if(wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(CLASSNAME, "execute()", "Delete action");
			return deleteAction(selectedObjects);
		case 12: //Export -- Export the selected event into a file (download prompt) in xml format
			if(wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(CLASSNAME, "execute()", "export action");
			return exportAction(selectedObjects);
		// Paging and search turn off the form's refill flag after the inherited helper has updated
		// the form, then forward to the default view.
		case 14:
			// Next page -- Get the next page of events
			scrollView(collectionForm,"Next");
			collectionForm.setNeedToRefillList(false);
			if(wslogger.isLoggable(WsLevel.FINER))	wslogger.logp(WsLevel.FINER,getClass().getName(),"execute()", "Next page Exit" );
			return mapping.findForward("default");	
			
		case 15:
			// Previous page -- Get the previous page of events
			scrollView(collectionForm,"Previous");				
			collectionForm.setNeedToRefillList(false);
			if(wslogger.isLoggable(WsLevel.FINER))	wslogger.logp(WsLevel.FINER,getClass().getName(),"execute()","Previous page Exit" );
			return mapping.findForward("default");

		// The search runs only when a searchPattern parameter is present; a searchAction request
		// without one breaks out of the switch and reaches the default forward unchanged. The
		// filter and pattern are copied into the form before searchView is called, and the form is
		// then stored back in the session under the key that getUnrecoverableEventsCollectionForm
		// reads.
		case 17:
			// Search -- Get the view page according to the filters set by user
			if (inRequest.getParameter("searchPattern")!=null) {
	            String searchPattern = inRequest.getParameter("searchPattern");
	            collectionForm.setSearchFilter(inRequest.getParameter("searchFilter"));
	            collectionForm.setSearchPattern(searchPattern);
				searchView(collectionForm);				
				collectionForm.setNeedToRefillList(false);
				if(wslogger.isLoggable(WsLevel.FINER))	wslogger.logp(WsLevel.FINER,getClass().getName(),"execute()", collectionForm.getSearchPattern() + " Search Exit" );
				getSession().setAttribute("unrecoverableEventsCollectionForm", collectionForm);
				return mapping.findForward("default");	
			} else {
				if(wslogger.isLoggable(WsLevel.FINER))	wslogger.logp(WsLevel.FINER,getClass().getName(),"execute()", "null Search Exit" );
			}			
			break;
		}

		// Reached for actionTaken 0 and for a search without a pattern.
		if(wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(CLASSNAME, "execute()", "default action");
		return mapping.findForward("default");
	}

	protected void executeAction () {
	}

	/**
	 * Returns the form kept in the session under "unrecoverableEventsCollectionForm", creating and
	 * registering a new one when none exists yet, so the result is never null and repeated calls
	 * within one session return the same form.
	 */
	public UnrecoverableEventsCollectionForm getUnrecoverableEventsCollectionForm()
	{
		if(wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(getClass().getName(), "getUnrecoverableEventsCollectionForm()");
		HttpSession session = this.getRequest().getSession();
		UnrecoverableEventsCollectionForm collectionForm = null;

		collectionForm = (UnrecoverableEventsCollectionForm)session.getAttribute("unrecoverableEventsCollectionForm");
			
		if(collectionForm==null) {
			if(wslogger.isLoggable(WsLevel.FINEST))	wslogger.logp(WsLevel.FINEST,getClass().getName(), "getUnrecoverableEventsCollectionForm()", "UnrecoverableEventsCollectionForm not found in session, creating new form.");
			collectionForm = new UnrecoverableEventsCollectionForm();	
			session.setAttribute("unrecoverableEventsCollectionForm",collectionForm);
			ConfigFileHelper.addFormBeanKey(session,"unrecoverableEventsCollectionForm");

		} else if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST,getClass().getName(), "getUnrecoverableEventsCollectionForm()", "UnrecoverableEventsCollectionController found in session.");
		}
		if(wslogger.isLoggable(WsLevel.FINER))	wslogger.exiting(getClass().getName(), "getUnrecoverableEventsCollectionForm()");
		return collectionForm;
	}
	
	/**
	 * Decides the type of action taken by the user
	 * @param incomingRequest
	 */
	protected void setActionTaken(HttpServletRequest incomingRequest)
	{
		if(wslogger.isLoggable(WsLevel.FINER))	wslogger.entering(this.getClass().getName(), "setActionTaken()");
		
		// Uses the locale stored by execute, so the "*" comparison below follows that locale's
		// collation rules.
		Collator localizedCollator = Collator.getInstance(this.getLocale());
		//detail
		if (incomingRequest.getParameter("action") != null && "unrecoverableEventDetails".equals(incomingRequest.getParameter("action"))){				
			actionTaken = 1;
		} 
		//Delete button
		else if (incomingRequest.getParameter("mon.errorq.button.delete") != null) { 
			actionTaken = 6;
		} 
		//Export button
		else if (incomingRequest.getParameter("mon.errorq.button.export") != null) { 
			actionTaken = 12;
			if(wslogger.isLoggable(WsLevel.FINEST))	wslogger.logp(WsLevel.FINEST,getClass().getName(), "setActionTaken()", "Action taken: export" );
		} 
		//next page
		else if (incomingRequest.getParameter("nextAction") != null){ 
			actionTaken = 14;
			if(wslogger.isLoggable(WsLevel.FINEST))	wslogger.logp(WsLevel.FINEST,getClass().getName(), "setActionTaken()", "Action taken: next page" );
		} 
		//previous page
		else if (incomingRequest.getParameter("previousAction") != null){ 
			actionTaken = 15;
			if(wslogger.isLoggable(WsLevel.FINEST))	wslogger.logp(WsLevel.FINEST,getClass().getName(), "setActionTaken()", "Action taken: previous page" );
		} 
		//Search button on search panel
		else if (incomingRequest.getParameter("searchAction") != null){ 
			actionTaken = 17;
			if(wslogger.isLoggable(WsLevel.FINEST))	wslogger.logp(WsLevel.FINEST,getClass().getName(), "setActionTaken()", "Action taken: search" );
		} 
		//Search button on view page
		else if (incomingRequest.getParameter("searchPattern") != null && localizedCollator.equals("*", incomingRequest.getParameter("searchPattern"))) { 
			actionTaken = 17;
			if(wslogger.isLoggable(WsLevel.FINEST))	wslogger.logp(WsLevel.FINEST,getClass().getName(), "setActionTaken()", "Action taken: search pattern" );
		} else {
			// Code 0 matches no case in execute's switch, so the request ends at the default
			// forward.
			actionTaken = 0;
			if(wslogger.isLoggable(WsLevel.FINEST))	wslogger.logp(WsLevel.FINEST,getClass().getName(), "setActionTaken()", " Action taken: unknown" );
		}

		if(wslogger.isLoggable(WsLevel.FINER))	wslogger.exiting(this.getClass().getName(), "setActionTaken()");
	}
	

	/**
	 * Private method to perform delete action
	 * @param objectIds
	 * @return ActionForward to the page from which the execute method is called
	 */
	private ActionForward deleteAction(String[] objectIds) {
		if(wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(getClass().getName(), "deleteAction()"); 

		// When no MBean is available, the whole delete block is skipped without any message, and
		// the method only clears the selection and forwards.
		DeadQMBean mbean = ErrorQAdmin.getDeadQMBean(getRequest());
		if( mbean != null){

			// Check the error msg
			if (objectIds == null){ 
				ErrorQAdmin.addErrorMessage(getRequest(), "mon.errorq.no.objects.selected", null);
				if(wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "deleteAction()", "start error msg Exit"); 
				return getMapping().findForward("default");
			}
			for (int i=0; i < objectIds.length; i++){
				if(wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(CLASSNAME, "deleteAction()", "obj " + i + ": " + objectIds[i] );	
			}
			// All selected ids go to the MBean in one call. On failure the exception is reported
			// to FFDC, logged, and shown on the page through its localized message, and the page
			// is still redisplayed.
			try{
				mbean.deleteEvents(objectIds);
			} catch (Exception e) {     
				FFDCFilter.processException(
						e, getClass().getName() + " " + "deleteAction()", "107");
				if (wslogger.isLoggable(WsLevel.FINE)) {
					wslogger.logp(WsLevel.FINE, CLASSNAME, "deleteAction()",
							"Exception: " + e.toString());
				}
				if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger.logp(WsLevel.FINEST, CLASSNAME, "deleteAction()", "mon.eq.error.exception", e);
				}
				ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception", new String[] { e.getLocalizedMessage() });
			}

		}                   
		// Clears the selection after the attempt, whether it succeeded or failed, so the
		// redisplayed list starts with nothing checked.
		if (collectionForm != null)
			collectionForm.setSelectedObjectIds(null);

		if(wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(getClass().getName(), "deleteAction()"); 
		return getMapping().findForward("default");

	}   

	/**
	 * Private method to export the event into xml file
	 * @param objectIds
	 * @return null once the file is written, otherwise ActionForward to the page from which the execute method is called
	 */
	private ActionForward exportAction(String[] objectIds) {
		if(wslogger.isLoggable(WsLevel.FINER)) wslogger.entering(getClass().getName(), "exportAction()",objectIds);
		// Writes the failure detail of exactly one selected event straight into the response as a
		// downloadable XML file, bypassing the usual view forward.
		DeadQMBean mbean = ErrorQAdmin.getDeadQMBean(getRequest());
		EventDetailBean eventBean;

		if( mbean != null){			
			// check error msg
			if (objectIds == null || objectIds.length < 1){ 
				ErrorQAdmin.addErrorMessage(getRequest(), "mon.errorq.no.objects.selected", null);
				if(wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "exportAction()", "start error msg Exit"); 		
				return getMapping().findForward("default");
			}		
			else if (objectIds.length > 1){
				ErrorQAdmin.addErrorMessage(getRequest(), "mon.errorq.select.one.object", null);
				if(wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(getClass().getName(), "exportAction()", "export error msg Exit"); 		
				return getMapping().findForward("default");	
			}

			// Because of the checks above, this loop runs only once: either the return inside it
			// ends the method or the catch lets it finish.
			for ( int  i=0; i < objectIds.length; i++){
				try { 					
					// create the file name
					String filename = "UnrecoverableEvent_" + objectIds[i] + ".xml"; 
					if(wslogger.isLoggable(WsLevel.FINEST))	wslogger.logp(WsLevel.FINEST,getClass().getName(), "exportAction()", "filename: " + filename );

					// encode filename
					String encodedFilename= null;
					// URL encoding turns characters unsafe in a header into percent escapes (a
					// space becomes "+"), and the same encoded value goes into both header forms
					// below.
					encodedFilename = URLEncoder.encode(filename,"UTF-8");
					if(wslogger.isLoggable(WsLevel.FINEST))	wslogger.logp(WsLevel.FINEST,getClass().getName(), "exportAction()", "encoded filename: " + encodedFilename );


					// set headers 			
					getResponse().reset();
					getResponse().setContentType( "application/octet-stream;charset=UTF-8");
					if(wslogger.isLoggable(WsLevel.FINEST))	wslogger.logp(WsLevel.FINEST,getClass().getName(), "exportAction()", "request.getLocale(): " + getRequest().getLocale()); 
					getResponse().setLocale(getRequest().getLocale());

					// Firefox gets the extended filename* parameter marked UTF-8; all other
					// browsers get the plain filename parameter holding the same encoded string.
					if("FireFox".equals(ErrorQAdmin.getBrowser(getRequest()))){
						//Firefox gets filename* in utf-8 encoding 
						if(wslogger.isLoggable(WsLevel.FINEST))	wslogger.logp(WsLevel.FINEST,getClass().getName(), "exportAction()", "browser is Firefox" );
						getResponse().setHeader( "Content-Disposition", "attachment; filename*=UTF-8''" + encodedFilename );
					}
					else {
						//other browsers get the plain filename 
						if(wslogger.isLoggable(WsLevel.FINEST))	wslogger.logp(WsLevel.FINEST,getClass().getName(), "exportAction()", "browser is not firefox" );
						getResponse().setHeader( "Content-Disposition", "attachment; filename=" + encodedFilename );
					}

					// fetch the event detail through the mbean
					if(wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,CLASSNAME,"exportAction()", "selectedObjectIds[" + i + "]: " + objectIds[i] );	

					// A null event data only leads to a trace entry; the exported content comes
					// from getFailureDetail, not from the event data.
					eventBean = mbean.getEventDetail(objectIds[i]);

					if ( eventBean.getEventData() == null){ 
						if(wslogger.isLoggable(WsLevel.FINEST)) 
							wslogger.logp(WsLevel.FINEST,CLASSNAME,"exportAction()", "eventBean.getEventData() is null"  );	
					}

					if(wslogger.isLoggable(WsLevel.FINEST)) 
						wslogger.logp(WsLevel.FINEST,CLASSNAME,"exportAction()", "eventDetail.toString(): "  + eventBean.toString());

					String eventXML = eventBean.getFailureDetail();
					if(wslogger.isLoggable(WsLevel.FINEST)) 
						wslogger.logp(WsLevel.FINEST,CLASSNAME,"exportAction()", "eventXML: "  + eventXML);

					// Write file to response object
					PrintWriter out = getResponse().getWriter();
					out.write(eventXML);
					out.flush();
					out.close();	

					ErrorQAdmin.addInfoMessage(getRequest(), "mon.eq.info.export.succeeded", null);
					// Returning null tells Struts not to forward, because the response has already
					// been written.
					return null;

				} catch (Exception e) {     
					// The response is reset only while it is uncommitted, so that the default page
					// can still render the error message; once output has been committed the reset
					// is skipped.
					if (!getResponse().isCommitted())
						getResponse().reset();
					FFDCFilter.processException(
							e, getClass().getName() + " " + "exportAction()", "107");
					if (wslogger.isLoggable(WsLevel.FINE)) {
						wslogger.logp(WsLevel.FINE, CLASSNAME, "exportAction()",
								"Exception: " + e.toString());
					}
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, CLASSNAME, "exportAction()", "mon.eq.error.exception", e);
					}
					ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception", new String[] { e.getLocalizedMessage() });
				}
			}

		}
		// Reached when there is no MBean or after an export exception; the selection is cleared
		// and the list is shown again.
		if (collectionForm != null)
			collectionForm.setSelectedObjectIds(null);
		if(wslogger.isLoggable(WsLevel.FINER)) wslogger.exiting(getClass().getName(), "exportAction()"); 
		return getMapping().findForward("default");				

	}


/**
 * Accepts every notification offered to this listener.
 */
@Override
public boolean isNotificationEnabled(Notification notification) {
	return true;
}

/**
 * The body is empty, so any notification that is received is ignored.
 */
@Override
public void handleNotification(Notification notification, Object handback) {
}
	
}
