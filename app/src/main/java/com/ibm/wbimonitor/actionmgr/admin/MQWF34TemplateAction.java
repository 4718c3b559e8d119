/*
 * Creates or updates an action template of type AAM_6.0_MQWF34 from a console form and routes to
 * the next view by button. For buttons 1 and 4, executeAction packs the form's five queue and
 * process fields into Properties and stores them as template content. It saves the template to the
 * catalog unless a different template already holds the same name. The saved template is then
 * linked to the handler id derived from its type, and the returned id is written back to the form,
 * which is placed in the session. setActionParameters must run first, since both other methods
 * read the cached form.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Properties;
import java.util.logging.Logger;

import org.apache.struts.action.ActionForward;

public class MQWF34TemplateAction extends BAMAdminConsoleAction {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	
	private static Logger wslogger = Logger
		.getLogger(
			MQWF34TemplateAction.class
			.getName(),
			"com.ibm.ws.console.core.resources.ConsoleAppResources");
	
	private MQWF34TemplateForm mqwfTemplateForm;
	
	protected void setActionParameters() {
		mqwfTemplateForm = (MQWF34TemplateForm) getActionForm();
	}
	
	protected void executeAction() {
        if(wslogger.isLoggable(WsLevel.FINER)) {
            wslogger
            .logp(WsLevel.FINER, this.getClass().getName(), 
                "executeAction()", "Entry");        
        }
        
        Properties props = new Properties();
        
        try {
			switch (button) {	  					//PROCESS THE CLICK BASED ON BUTTON CLICKED..

			case 1:							//APPLY/ 4-OK...
			case 4:

				// Properties rejects null values, so a null from any of these five getters raises
				// NullPointerException, which the outer RuntimeException catch handles with
				// nothing saved.
				props.setProperty("inputDataType", mqwfTemplateForm.getInputDataType());
				props.setProperty("procInstanceId", mqwfTemplateForm.getProcessId());
				props.setProperty("procTemplateName", mqwfTemplateForm.getProcessTemplateName());
				props.setProperty("queue", mqwfTemplateForm.getMqQueueName());
				props.setProperty("queueManager", mqwfTemplateForm.getMqQueueManager());

				String name = mqwfTemplateForm.getTemplateName();
				String desc = mqwfTemplateForm.getDescription();

                // Unlike the properties, the name and description default to empty strings when
                // null.
                if(name == null) name = "";
                if(desc == null) desc = "";
                
               
				VOActionTemplate template = new VOActionTemplate();
				//put the props into the template
				template.setContent(AdminUtils.getContentBytes(props));
				template.setName(name);
				template.setDescription(desc);
                // The type is fixed here and later decides the handler id through
                // mapTemplateTypeToHandlerId.
                template.setType("AAM_6.0_MQWF34");
                //template id is only set for update scenario
                String id = mqwfTemplateForm.getId();
                // A blank id leaves the template without one, which marks a create; a non-blank id
                // marks an update of that template.
                if (id != null && !id.equals("")) {
                    template.setId(id);
                }
                try {
                    boolean editMode = false;
                    if (template.getId() != null && !template.getId().equals("")) {
                        editMode = true;
                    }
                    // The name lookup guards uniqueness: a create fails if any template already
                    // has this name, and an update fails only if the name belongs to a different
                    // id. Example: renaming id 7 to X passes when X is held by id 7 and fails when
                    // X is held by id 9.
                    VOActionTemplate existingTemplate = AdminUtils.getCatalog().getActionTemplateByName(template.getName());
                    if (existingTemplate != null) {
                        if (!editMode) {
                                //template already exists
                                ActionManagerAdmin.addErrorMessage(
                                                this.getRequest(),
                                                "monitor.am.error.duplicateTemplateName",
                                                new String[] { name });
                                if (wslogger.isLoggable(WsLevel.SEVERE)) {
                                        wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "executeAction()", "monitor.am.error.duplicateTemplateName");
                                }
                                // Returning here skips the save, the handler link and the exit
                                // log, so the error message is the only result.
                                return;
                        }
                        else {
                            //validate this is a naming collision with this existing action templates original name
                            //it is valid to update the template and re-use the original name/description.
                            if (!(template.getId().equals(existingTemplate.getId()))) {
                                    ActionManagerAdmin.addErrorMessage(
                                                        this.getRequest(),
                                                        "monitor.am.error.duplicateTemplateName",
                                                        new String[] { name });

                                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                                            wslogger.logp(
                                                            WsLevel.FINEST,
                                                            this.getClass().getName(),
                                                            "executeAction()",
                                                            "An update with duplicate template name, returning.");
                                    }
                                    return;
                            }
                        }
                    }
                    // setActionTemplate returns the stored template's id, which is used both to
                    // link the handler and to update the form.
                    String actionTemplateId = AdminUtils.getCatalog().setActionTemplate(template);
                    // Concatenating with an empty string turns the mapped handler id into the
                    // String the catalog call takes.
                    String handlerId = "" + AdminUtils.mapTemplateTypeToHandlerId(template.getType());
                    AdminUtils.getCatalog().setActionHandlerIdsByTemplateId(handlerId, actionTemplateId);
                    // Writing the id back means a later apply with this session form takes the
                    // update path rather than creating a second template.
                    mqwfTemplateForm.setId(actionTemplateId);
                    getRequest().getSession().setAttribute("mqwf34TemplateForm", mqwfTemplateForm);
		        } catch (CatalogException e) {
		        	// Catalog failures from the lookup, save or link are reported and logged, then
		        	// control falls through to the normal exit log and break.
		        	FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.actionmgr.admin.MQWF34TemplateAction.executeAction",
							"98", this);

	            if (wslogger.isLoggable(WsLevel.FINE)) {
	              wslogger
	                .logp(WsLevel.FINE, this.getClass().getName(), 				
	                  "executeAction()", e.toString(), e);
	            }
	            if (wslogger.isLoggable(WsLevel.SEVERE)) {
	                wslogger.logp(WsLevel.SEVERE,
	                      this.getClass().getName(), "executeAction()",
	                      "monitor.am.error.catalogException", e);
	            }
	            
	            ActionManagerAdmin.addErrorMessage(
	                this.getRequest(), 
	                "monitor.am.error.catalogException",
	                new String[] { e.getLocalizedMessage() });	            
				
			}
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger
							.logp(WsLevel.FINER, this.getClass().getName(),
									"executeAction()", "OK/Apply Exit");
				}
				break;
				case 2:							//2-CANCEL...
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger
							.logp(WsLevel.FINER, this.getClass().getName(),
									"executeAction()", "Cancel Exit");
				}
				break;
				
				default:
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger
							.logp(WsLevel.FINER, this.getClass().getName(),
									"executeAction()", "Default Exit");
				}
				break;
			}
        } catch (RuntimeException rt) {
	        // Runtime failures, such as a null form field, become a runtimeException error message
	        // instead of propagating.
	        FFDCFilter.processException(rt, 
	            "com.ibm.wbimonitor.actionmgr.admin.MQWF34TemplateAction.executeAction",
	              "114", this);        
                    
            if(wslogger.isLoggable(WsLevel.FINE)) {
                wslogger
                    .logp(WsLevel.FINE, this.getClass().getName(), 
                      "executeAction()", rt.toString(), rt);
            }
            if (wslogger.isLoggable(WsLevel.SEVERE)) {
                wslogger.logp(WsLevel.SEVERE, 
                    this.getClass().getName(), 
                    "executeAction()", 
                    "monitor.am.error.runtimeException", rt);
            }
            
            ActionManagerAdmin.addErrorMessage(
                this.getRequest(), 
                "monitor.am.error.runtimeException",
                new String[] { rt.getLocalizedMessage() });	        
        }
	}
	
    protected ActionForward forwardToNextStep() {
        // Buttons 1, 2 and 4 go to apply, cancel and ok, and any other value also goes to cancel.
        switch(this.button){
        case 1:
            return forwardToView("apply");
        case 2:
            return forwardToView("cancel");
        case 4:
            return forwardToView("ok");
        default:
            return forwardToView("cancel");
        }
    }

}
