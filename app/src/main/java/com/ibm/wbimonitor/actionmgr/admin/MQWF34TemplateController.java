/*
 * Prepares the edit form for one MQWF 3.4 action template. perform fetches the form through the
 * inherited getDetailForm and fills it via setupDetailForm from the catalog entry named by the
 * unescaped refId parameter. It then lays the request's contextType, resourceUri, sfname and
 * perspective over the form's own values and forces the action to "Edit". Unless the request
 * carries noChange=true, the title is cleared and the form is stored in the session under
 * DETAIL_FORM_SESSION_KEY. perform assigns the inherited session and request fields before any
 * other step.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.form.AbstractDetailForm;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.tiles.ComponentContext;

/**
 * Class definition for <code>MQWF34TemplateController</code>.
 * 
 */
public class MQWF34TemplateController extends GenericDetailController {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";
	private static Logger wslogger =  
		Logger.getLogger(MQWF34TemplateController.class.getName(),
				"com.ibm.ws.console.core.resources.ConsoleAppResources");		
	
	/**
	 * Session attribute name under which perform stores the form; getDetailFormSessionKey returns
	 * it.
	 */
	public static final String DETAIL_FORM_SESSION_KEY = "mqwf34TemplateForm";
	
	protected static final String CLASS_NAME="MQWF34TemplateController";	
	
	public void perform(ComponentContext tileContext,
						HttpServletRequest request, 
						HttpServletResponse response, 
						ServletContext context) throws ServletException,IOException 
	{
		// entry point log message
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Entry");
		
		// declarations
		String action = null;
		
		// get the HttpSession object for the user from the HttpServletRequest object
		session = request.getSession();
		
		// set the ServletRequest attribute that we can access in the createDetailForm
		this.request = request;
		this.request = request;
		
		// getDetailForm must yield an MQWF34TemplateForm, since this cast and the later casts in
		// setupDetailForm depend on it.
		AbstractDetailForm detailForm = (MQWF34TemplateForm) getDetailForm(request);
		// find out the context type
		
		String contextType = (String) tileContext.getAttribute("contextType");
		if (contextType != null){
			detailForm.setContextType(contextType);
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "contextType found: " + contextType);
		}else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "contextType not found. ");
		}
		
		// reset the context id when the scope has changed
		if (request.getAttribute("scopeChanged") != null){
			// Any non-null scopeChanged request attribute resets the context id to this fixed
			// value.
			detailForm.setContextId("WBIAdaptiveActionManager");
		}
		
		//You'll have to do the DetailForm init
		String refId = AdminUtils.unescapeRefId(request.getParameter("refId"));
		// The result must be reassigned, because for a "New" or "Unknown" action setupDetailForm
		// returns a different, freshly created form.
		detailForm = setupDetailForm(detailForm, refId);
		
		//Get the contextType
		String detailContextType = (String) tileContext.getAttribute("contextType");
		
		// find out the context type
		if (detailContextType != null){
			// Re-applied because setupDetailForm may have returned a newly created, reset form
			// that lacks the contextType set before that call.
			detailForm.setContextType(detailContextType);
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Set form's contextType from request: " + detailContextType);
		}
		
		// The request value wins; otherwise the form keeps its stored URI, and if that is also
		// null the placeholder "na" is stored, so the form's URI is non-null from here on.
		String resourceUri = request.getParameter("resourceUri");
		if( resourceUri != null) detailForm.setResourceUri(resourceUri);
		else resourceUri = detailForm.getResourceUri();
		if(detailForm.getResourceUri() == null) detailForm.setResourceUri("na");
		
		String sfName = request.getParameter("sfname");
		if (sfName != null) {
			detailForm.setSfname(sfName);
		} else {
			sfName = detailForm.getSfname();
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Form sfname: " + sfName);			
			
			// With neither a request sfname nor one on the form, "MQWF34Template" becomes the
			// default and is stored on the form.
			if (sfName == null){
				sfName = "MQWF34Template";
				detailForm.setSfname(sfName);
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Setting form sfname to " + sfName);
			}
		}
		
		String perspective = request.getParameter("perspective");
		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Request's perspective: " + perspective);
		
		// A missing perspective parameter falls back to the form's own value, which is then
		// written back unchanged, so null stays null.
		if (perspective == null){
			perspective = detailForm.getPerspective();
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Form's perspective: " + perspective);
		}
		
		detailForm.setPerspective(perspective);
		
		// Set the action 
		action = "Edit";
		// The form is marked "Edit" here, after setupDetailForm has already run with the
		// controller's getAction() value.
		detailForm.setAction(action);
		
		String noChangeString = request.getParameter("noChange");
		// Matched case-insensitively, so "TRUE" also qualifies. The early return skips clearing
		// the title, storing the form in the session and the exit log entry, although the setters
		// above have already changed the form object.
		if (noChangeString != null && noChangeString.equalsIgnoreCase("true")){
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "No change in data, returning");
			return;
		}
		
		detailForm.setTitle("");
		
		// save the form in the session
		session.setAttribute(getDetailFormSessionKey(), detailForm);

		// exit point log message
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Exit");
	}  //  End perform()
	
	// This is the main panel id.
	protected String getPanelId() {
		return "Task.NewMQWFTemplate34.main";
	}

	/**
	 * Copies an existing template into the form or supplies a fresh one, choosing by refId and the
	 * controller's getAction() result. With a refId and "Edit", the catalog entry is copied into
	 * the passed-in form. With "New" or "Unknown", a newly created form is reset and returned.
	 * With any other action, the passed-in form comes back untouched.
	 */
	protected AbstractDetailForm setupDetailForm(AbstractDetailForm detailForm, String refId) {

		// entry point log message
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, getClass().getName(), "setupDetailForm()", "Entry");
		
		MQWF34TemplateForm mqwfForm = null;
		
		String action = getAction();
		//If the refId is not empty then the user is editing an
		// already existing template
		if ((refId != null) && action.equals("Edit")) {
			
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "refId not null and Edit");
			
			try {				
				// Both lookups run before any setter below, so a CatalogException thrown by either
				// leaves the form's fields as they were.
				VOActionTemplate template = AdminUtils.getCatalog().getActionTemplate(refId);
				
				Properties templateProperties = AdminUtils.getActionTemplateProperties(template);
				
				mqwfForm = (MQWF34TemplateForm) detailForm;
				mqwfForm.setTemplateName(template.getName());
				mqwfForm.setDescription(template.getDescription());
				// A missing key yields "" rather than null, matching the form's field defaults.
				mqwfForm.setProcessTemplateName(templateProperties.getProperty("procTemplateName", ""));
				mqwfForm.setProcessId(templateProperties.getProperty("procInstanceId", ""));
				mqwfForm.setMqQueueManager(templateProperties.getProperty("queueManager", ""));
				mqwfForm.setMqQueueName(templateProperties.getProperty("queue", ""));
				mqwfForm.setInputDataType(templateProperties.getProperty("inputDataType", ""));
				//set the id on the form
				mqwfForm.setId(refId);
				
			} catch (CatalogException e) {
				FFDCFilter.processException(
						e,
						"com.ibm.wbimonitor.actionmgr.admin.MQWF34TemplateController.setupDetailForm",
						"178",
						this);
				
				if (wslogger.isLoggable(WsLevel.FINE))
					wslogger.logp(WsLevel.FINE, getClass().getName(), "setupDetailForm()", e.toString(), e);
				if (wslogger.isLoggable(WsLevel.SEVERE))
					wslogger.logp(WsLevel.SEVERE, getClass().getName(), "setupDetailForm()", "monitor.am.error.catalogException", e);				
				// The failure reaches the user as an error message on the request, and the form is
				// still returned to perform.
				ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException", 
						new String[] {e.getLocalizedMessage()});
			}		
			// for a new or unknown action start from a fresh form
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "refId is null");
			
			if (action.equals("New") || action.equals("Unknown")) {
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "Form reset");
				detailForm = createDetailForm();
				detailForm.reset(null, getRequest());
				
			}
		}
		
		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "Form fields:  " 
					+ ((MQWF34TemplateForm) detailForm).getTemplateName() + " - " + ((MQWF34TemplateForm) detailForm).getDescription());
		
		// exit point log message
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, getClass().getName(), "setupDetailForm()", "Exit");

		return detailForm;
	}  // End setupDetailForm()

	/**
	 * Creates the empty form used for new templates; all of its fields start as "".
	 */
	public AbstractDetailForm createDetailForm() {
		return new MQWF34TemplateForm();
	}  // End createDetailForm()

	public String getDetailFormSessionKey() {
		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, getClass().getName(), "getDetailFormSessionKey()", "Key: " + DETAIL_FORM_SESSION_KEY);
		return DETAIL_FORM_SESSION_KEY;
	}  // End getDetailFormSessionKey()
}
