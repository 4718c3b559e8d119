/*
 * Saves a notification template from the admin form into the action catalog when the user presses
 * OK or Apply, and then picks the page to forward to from the same button. setActionParameters
 * caches the form, and executeAction and forwardToNextStep both switch on the inherited button
 * code. setForm packs the form's subject, body, query and query root into Properties and maps the
 * short service type to a stored type. It rejects a name already used by another template, stores
 * the template, links a handler id to it, and writes the new id back to the form and the session.
 * Failures become error messages on the request rather than propagating.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Properties;
import java.util.logging.Logger;

import org.apache.struts.action.ActionForward;

public class NotificationTemplateAction extends BAMAdminConsoleAction {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

    private static Logger wslogger = Logger.getLogger(NotificationTemplateAction.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * Set only by setActionParameters; setForm dereferences it, so that method must have run
     * before any save.
     */
    private NotificationTemplateForm notificationTemplateForm;
    
    protected void setActionParameters() {
        notificationTemplateForm = (NotificationTemplateForm) getActionForm();
    }

    protected void executeAction() {
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Entry");

        try {
            // OK and Apply both save through setForm and differ only in the forward chosen later;
            // Cancel and unknown codes save nothing.
            switch(button) {
                //Ok button
                case 4:
                    setForm();
                    if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "OK Exit");
                    break;
                //Apply button
                case 1:
                    setForm();
                    if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Apply Exit");
                    break;
                //Cancel button
                case 2:
                    if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Cancel Exit");
                    break;
                default:
                    if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Default Exit");
            }
        } catch(RuntimeException e) {
            // Catching RuntimeException here turns a failed save into a request error message, so
            // the page still renders and the forward below still happens. CatalogException never
            // reaches this point because setForm handles it itself.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.NotificationTemplateAction.executeAction", "70", this);
            if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "executeAction()", e.toString(), e);
            if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "executeAction()", "monitor.am.error.runtimeException", e);
            ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.runtimeException", new String[] {e.getLocalizedMessage()});
        }
    }
    
    protected ActionForward forwardToNextStep() {
        // Any code other than 4 or 1, including unknown ones, falls back to the cancel forward.
        switch(button) {
            //Ok button
            case 4:
                return forwardToView("ok");
            //Apply button
            case 1:
                return forwardToView("apply");
            //Cancel button
            case 2:
                return forwardToView("cancel");
            default:
                return forwardToView("cancel");
        }
    }
    
    /**
     * Runs only for OK and Apply, and returns early without storing anything when the name
     * clashes.
     */
    private void setForm() {
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "setForm()", "Entry");

        Properties props = new Properties();
        // Properties rejects null values with NullPointerException, so an empty subject, body,
        // query or root must arrive as a non-null string. Otherwise the save aborts into
        // executeAction's RuntimeException handler.
        props.setProperty("subject", notificationTemplateForm.getSubject());
        props.setProperty("body", notificationTemplateForm.getBody());
        props.setProperty("query", notificationTemplateForm.getToLdapQuery());
        props.setProperty("queryRoot", notificationTemplateForm.getLdapRoot());
        
        String templateName = notificationTemplateForm.getTemplateName();
        String description = notificationTemplateForm.getDescription();
        // A null type would throw on the first equals call, and a type outside the four known
        // names is stored unchanged.
        String type = notificationTemplateForm.getActionServiceType();
        
        // Map the form's short service type names to the stored template types.
        if (type.equals("alert")) {
            type = "AAM_6.0_ALERT";
        }
        else if (type.equals("email")) {
            type = "AAM_6.0_EMAIL";
        }
        else if (type.equals("pager")) {
            type = "AAM_6.0_PAGER";
        }
        else if (type.equals("cellphone")) {
            type = "AAM_6.0_CELL";
        }
        // An alert goes to the user ids typed, the e-mail types to the addresses typed.
        props.setProperty("queryType", type.equals("AAM_6.0_ALERT") ? "UID" : "EMAIL");

        // Null name and description are stored as empty strings, and the empty name is also what
        // the duplicate lookup below searches for.
        if (templateName == null) {
            templateName = "";
        }
        if (description == null) {
            description = "";
        }
        
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "setForm()", "Setting properties: " + props.toString());
        
        VOActionTemplate template = new VOActionTemplate();
        template.setContent(AdminUtils.getContentBytes(props));
        template.setName(templateName);
        template.setDescription(description);
        template.setType(type);
        
        // If a template id already exists, set the template object's id.
        String id = notificationTemplateForm.getId();
        if(id != null && !id.equals("")) {
            template.setId(id);
        }

        try {
            // Check to see if this is a new template being added
            boolean update = false;
            // A non-empty id from the form marks an edit of a stored template; an absent or empty
            // id means a new one.
            if(template.getId() != null && !template.getId().equals("")) {
                update = true;
            }
            
            // Check to make sure a template with the same name does not
            // already exist
            VOActionTemplate existingTemplate = AdminUtils.getCatalog().getActionTemplateByName(template.getName());
            // A new template may not reuse any existing name, but an edit may keep its own name.
            // Example: editing id 7 named X passes when the lookup returns id 7, and is rejected
            // when it returns id 9.
            if(existingTemplate != null) {
                if(!update) { // not an update
                    ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.duplicateTemplateName", new String[] {templateName});
                    if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "setForm()", "monitor.am.error.duplicateTemplateName", new String[] {templateName});

                    return;
                }
                else { // an update
                    if(!template.getId().equals(existingTemplate.getId())) {
                        ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.duplicateTemplateName", new String[] {templateName});
                        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "setForm()", "An update with duplicate template name, returning.");
                        return;
                    }
                }
            }
            
            // Set the action template.
            id = AdminUtils.getCatalog().setActionTemplate(template);

            // The handler id is converted to a string by concatenation and linked to the id
            // returned by the store call just above, not to the form's id.
            String handlerId = "" + AdminUtils.mapTemplateTypeToHandlerId(template.getType());
            AdminUtils.getCatalog().setActionHandlerIdsByTemplateId(handlerId, id);

            // Writing the stored id back means a second Apply takes the update path with a
            // matching id. Without it, the repeat would be treated as new and rejected as a
            // duplicate of itself.
            notificationTemplateForm.setId(id);
            // Session state must be refreshed
            getRequest().getSession().setAttribute("notificationTemplateForm", notificationTemplateForm);
        } catch(CatalogException e) {
            // setForm returns normally after this, so executeAction still forwards by button even
            // though nothing was saved.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.NotificationTemplateAction.setForm", "153", this);
            if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "setForm()", e.toString(), e);
            if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "setForm()", "monitor.am.error.catalogException", e);
            ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException", new String[] {e.getLocalizedMessage()});
        }
    }
}
