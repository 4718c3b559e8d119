/*
 * Saves an MQWF 3.5 action template from the console form to the catalog. setActionParameters
 * captures the submitted form, and executeAction then acts on the inherited button code. For apply
 * (1) and ok (4) it packs the process, system and user fields with the encrypted password into
 * Properties, refuses duplicate names, stores the template, links its default handler and puts the
 * form in the session, while cancel (2) and other codes do nothing. Catalog and runtime exceptions
 * become error messages on the request, and forwardToNextStep maps the same button code to the
 * next view.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.Crypto;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Properties;
import java.util.logging.Logger;

import org.apache.struts.action.ActionForward;

public class MQWF35TemplateAction extends BAMAdminConsoleAction {
	
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";
	private static Logger wslogger =  
		Logger.getLogger(MQWF35TemplateAction.class.getName(),
				"com.ibm.ws.console.core.resources.ConsoleAppResources");
	
	/**
	 * Set only by setActionParameters; executeAction dereferences it, so that call must come
	 * first.
	 */
	private MQWF35TemplateForm mqwfTemplateForm;

	protected void setActionParameters() {
		mqwfTemplateForm = (MQWF35TemplateForm) getActionForm();		
	}

	protected void executeAction() {
	
		// entry point log message
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Entry");
		
		Properties properties = new Properties(); 
		
		try {
			switch (button) {
				// apply
				case 1:
				// ok
				case 4: {
					
					// Properties.setProperty throws NullPointerException on a null value, so any
					// null form field in these lines ends in the RuntimeException handler below
					// with nothing saved.
					properties.setProperty("procInstanceId", mqwfTemplateForm.getProcessId());
					properties.setProperty("procTemplateName", mqwfTemplateForm.getProcessTemplateName());
					// Logged before the password and user fields are added, so the trace shows
					// only the two process fields.
					if (wslogger.isLoggable(WsLevel.FINEST))
						wslogger.logp(WsLevel.FINEST, getClass().getName(), "executeAction()", "Setting properties: " + properties.toString());
					// The password is stored only in the form returned by Crypto.encryptPBE.
					properties.setProperty("password", Crypto.encryptPBE(mqwfTemplateForm.getUserPassword()));
					properties.setProperty("systemGroup", mqwfTemplateForm.getSystemGroup());
					properties.setProperty("system", mqwfTemplateForm.getSystem());
					properties.setProperty("username", mqwfTemplateForm.getUserId());
					
					//make sure the name and description aren't null
					String templateName = mqwfTemplateForm.getTemplateName();
					String templateDescription = mqwfTemplateForm.getDescription();
					
					if (templateName == null) {
						templateName = "";
					}
					if (templateDescription == null) {
						templateDescription = "";
					}
					
					VOActionTemplate template = new VOActionTemplate();
					template.setContent(AdminUtils.getContentBytes(properties));
					template.setName(templateName);
					template.setDescription(templateDescription);
					
					// This type string also selects the default handler id after the save.
					template.setType("AAM_6.0_MQWF35PLUS");
					
					//If there is an id on the form, that means we got this form by choosing to edit
					String templateId = mqwfTemplateForm.getId();
					// A non-empty id means the form came from an edit, so the save becomes an
					// update of that id; null or "" leaves the template without an id.
					if (templateId != null && !templateId.equals("")){
						//Set the id on the template
						template.setId(templateId);
					}
					
					try {
						//check to see if the template name already exists in the system
						boolean update = (template.getId() != null && !template.getId().equals(""));
						// A new template whose name already exists is refused, and an update is
						// refused only when the template holding that name has a different id. For
						// example, editing id "T1" under name "A" passes if "A" belongs to "T1"
						// and fails if it belongs to "T2". Both refusals add duplicateTemplateName
						// and return before saving.
						VOActionTemplate existingTemplate = AdminUtils.getCatalog().getActionTemplateByName(template.getName());
						//see if we allow duplicate names or not
						if (existingTemplate != null){
							if (!update){
								ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.duplicateTemplateName", new String[] {templateName});
								
								if (wslogger.isLoggable(WsLevel.SEVERE))
									wslogger.logp(WsLevel.SEVERE, getClass().getName(), "executeAction()", "monitor.am.error.duplicateTemplateName");
								return;
							}
							//check to see if it's the same template
							else if (!template.getId().equals(existingTemplate.getId())){
								ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.duplicateTemplateName", new String[] {templateName});
								if (wslogger.isLoggable(WsLevel.FINEST))
									wslogger.logp(WsLevel.FINEST, getClass().getName(), "executeAction()", "An update with duplicate template name, returning.");
								return;
							}
						}
						
						// The returned id is used for the handler link and written to the form, so
						// the form carries the id of the stored template.
						templateId = AdminUtils.getCatalog().setActionTemplate(template);
						
						//set the default handler id
						String handlerId = AdminUtils.mapTemplateTypeToHandlerId(template.getType()) + "";
						AdminUtils.getCatalog().setActionHandlerIdsByTemplateId(handlerId, templateId);
						
						mqwfTemplateForm.setId(templateId);
						getRequest().getSession().setAttribute("mqwf35TemplateForm", mqwfTemplateForm);
						
					} catch (CatalogException e){
						FFDCFilter.processException(
								e,
								"com.ibm.wbimonitor.actionmgr.admin.MQWF35TemplateAction.executeAction",
								"104",
								this);
						
						if (wslogger.isLoggable(WsLevel.FINE))
							wslogger.logp(WsLevel.FINE, getClass().getName(), "executeAction()", e.toString(), e);
						if (wslogger.isLoggable(WsLevel.SEVERE))
							wslogger.logp(WsLevel.SEVERE, getClass().getName(), "executeAction()", "monitor.am.error.catalogException", e);	
						// The steps after the failing catalog call are skipped, so the form id and
						// the session attribute are not updated, and the method still returns
						// normally.
						ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException", 
								new String[] {e.getLocalizedMessage()});
					}
					// exit point log message
					if (wslogger.isLoggable(WsLevel.FINER))
						wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "OK/Apply Exit");
					return;
					
				}
		
				// cancel
				case 2:
					// exit point log message
					if (wslogger.isLoggable(WsLevel.FINER))
						wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Cancel Exit");
					return;
				default:
					// exit point log message
					if (wslogger.isLoggable(WsLevel.FINER))
						wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Default Exit");
					return;
			} 
		}	catch (RuntimeException e) {
			FFDCFilter.processException(
					e,
					"com.ibm.wbimonitor.actionmgr.admin.MQWF35TemplateAction.executeAction",
					"121",
					this);
			if (wslogger.isLoggable(WsLevel.FINE))
				wslogger.logp(WsLevel.FINE, getClass().getName(), "executeAction()", e.toString(), e);
			if (wslogger.isLoggable(WsLevel.SEVERE))
				wslogger.logp(WsLevel.SEVERE, getClass().getName(), "executeAction()", "monitor.am.error.runtimeException", e);
			ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.runtimeException", 
					new String[] {e.getLocalizedMessage()});
		}
	}

	/**
	 * Apply and ok lead to separate views ("apply" and "ok") although executeAction saves the same
	 * way for both, while cancel goes to "cancel".
	 */
	@Override
	protected ActionForward forwardToNextStep() {
// The forwardTo method determines where the processing of the action
// will be directed to.
switch (button) {
   // apply
   case 1:
      return forwardToView("apply");
     
   // cancel
   case 2:
      return forwardToView("cancel");

   // ok
   case 4:
      return forwardToView("ok");
      
   // any other button falls back to cancel
   default:
      return forwardToView("cancel");
}
	}
}
