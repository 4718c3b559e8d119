/*
 * Handles the submit of the SCA action template page. setActionParameters takes the
 * ScaTemplateForm from the framework, and executeAction relies on the form field it sets. For
 * apply or OK, executeAction packs the module and component names into the template's content and
 * rejects a name already used by another template. It then stores the template, links it to the
 * handler for its type, and writes the returned id back into the form held in the session under
 * the controller's key. forwardToNextStep picks the next view from the same button code, and
 * failures become request messages instead of propagating.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Properties;
import java.util.logging.Logger;

import org.apache.struts.action.ActionForward;

public class ScaTemplateAction extends BAMAdminConsoleAction {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";
    
    private static Logger wslogger = Logger.getLogger(ScaTemplateAction.class.getName(),
                                                      "com.ibm.ws.console.core.resources.ConsoleAppResources");
    
    // Form instance
    private ScaTemplateForm scaTemplateForm = null;





    /**
     * Performs action parameter setup.
     */
    protected void setActionParameters() {
        // Keeps the request's form for executeAction; a form of another type fails this cast with
        // ClassCastException.
        scaTemplateForm = (ScaTemplateForm) getActionForm();
    } // setActionParameters



    /**
     * Completes execution for the current operation
     */
    protected void executeAction() {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Entry");
        try {
            Properties props = null;
            // Button codes match forwardToNextStep: 1 (apply) and 4 (OK) both save, 2 (cancel)
            // saves nothing, and any other code leaves the switch with no action.
            switch(button) {
            case 1:
            case 4:
                // Properties rejects null values, so a form with no module or component name
                // throws NullPointerException here, which the outer RuntimeException handler
                // reports as a page message.
                props = new Properties();
                props.setProperty("moduleName", scaTemplateForm.getModuleName());
                props.setProperty("componentName", scaTemplateForm.getComponentName());
                String templateName = scaTemplateForm.getTemplateName();
                String descr = scaTemplateForm.getDescription();
                // Null name and description become empty strings, so neither the value object nor
                // the name lookup sees null.
                if (templateName == null)
                    templateName="";
                if (descr == null)
                    descr="";
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), "executeAction()",
                                  "Setting properties: " + props.toString());
                
                // Create the valueobject
                VOActionTemplate vo = new VOActionTemplate();
                // The properties become the template's byte content; the controller reads them
                // back through AdminUtils.getActionTemplateProperties when the template is edited.
                vo.setContent(AdminUtils.getContentBytes(props));
                vo.setName(templateName);
                vo.setDescription(descr);
                vo.setType("AAM_6.0_SCA");
                
                // Extract the id again and set it in the valueobject
                // - an empty string means no id has been set
                String id = scaTemplateForm.getId();
                // Only a non-empty form id marks an update; an id of "" leaves the value object id
                // unset, so isNewVO below treats it as a new template.
                if ((id != null) && (!id.equals("")))
                    vo.setId(id);
                
                try {
                    boolean isNewVO = ((vo.getId() == null) || (vo.getId().equals("")));
                    VOActionTemplate dbVO =
                        AdminUtils.getCatalog().getActionTemplateByName(vo.getName());
                    // Name clash rule, for example: a new template named A is rejected when A is
                    // already stored; an update of id T1 named A passes when the stored A is T1
                    // itself and is rejected when the stored A is T2.
                    if (dbVO != null) {
                        if (isNewVO) {
                            ActionManagerAdmin.addErrorMessage(getRequest(),
                                                               "monitor.am.error.duplicateTemplateName",
                                                               new String[] {templateName});
                            if (wslogger.isLoggable(WsLevel.SEVERE))
                                wslogger.logp(WsLevel.SEVERE, getClass().getName(), "executeAction()",
                                              "monitor.am.error.duplicateTemplateName");
                            return;
                        }
                        else {
                            if (!vo.getId().equals(dbVO.getId())) {
                                ActionManagerAdmin.addErrorMessage(getRequest(),
                                                                   "monitor.am.error.duplicateTemplateName",
                                                                   new String[] {templateName});
                                if (wslogger.isLoggable(WsLevel.FINEST))
                                    wslogger.logp(WsLevel.FINEST, getClass().getName(), "executeAction()",
                                                  "An update with duplicate template name, returning.");
                                // break leaves the switch without saving and skips the exit trace,
                                // while the new-template case returns directly.
                                break;
                            }
                        }
                    }
                    
                    // The reference returned by the store is used both to link the handler and as
                    // the form's id.
                    String newOVRef = AdminUtils.getCatalog().setActionTemplate(vo);

                    // Set the handler info for the template type
                    String handlerId = AdminUtils.mapTemplateTypeToHandlerId(vo.getType()) + "";
                    AdminUtils.getCatalog().setActionHandlerIdsByTemplateId(handlerId, newOVRef);

                    // Writing the id back makes a later apply on the same form take the update
                    // path instead of creating a second template with the same name.
                    scaTemplateForm.setId(newOVRef);
                    getRequest().getSession().setAttribute("scaTemplateForm", scaTemplateForm);
                } catch (CatalogException exc) {
                    FFDCFilter.processException( exc, "com.ibm.wbimonitor.actionmgr.admin.ScaTemplateAction.executeAction", "105", this);
                    if (wslogger.isLoggable(WsLevel.FINE))
                        wslogger.logp(WsLevel.FINE, getClass().getName(), "executeAction()", exc.toString(), exc);
                    if (wslogger.isLoggable(WsLevel.SEVERE))
                        wslogger.logp(WsLevel.SEVERE, getClass().getName(), "executeAction()",
                                      "monitor.am.error.catalogException" , exc);
                    ActionManagerAdmin.addErrorMessage(getRequest(),
                                                       "monitor.am.error.catalogException",
                                                       new String[] {exc.getLocalizedMessage()});
                } // catch
                if (wslogger.isLoggable(WsLevel.FINER))
                    wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "OK/Apply Exit");
                return;
            case 2: // nothing to do
                break;
            }
        } catch (RuntimeException exc) {
            FFDCFilter.processException( exc, "com.ibm.wbimonitor.actionmgr.admin.ScaTemplateAction.executeAction", "119", this);
            if (wslogger.isLoggable(WsLevel.FINE))
                wslogger.logp(WsLevel.FINE, getClass().getName(), "executeAction()", exc.toString(), exc);
            if (wslogger.isLoggable(WsLevel.SEVERE))
                wslogger.logp(WsLevel.SEVERE, getClass().getName(), "executeAction()",
                              "monitor.am.error.runtimeException", exc);
            ActionManagerAdmin.addErrorMessage(getRequest(),
                                               "monitor.am.error.runtimeException",
                                               new String[] {exc.getLocalizedMessage()});
        } // catch
    } // executeAction



    /**
     * Forwards processing to the appropriate control flow.
     */
    protected ActionForward forwardToNextStep() {
        // Maps the button code to a forward name; any code other than 1, 2 or 4 gets the cancel
        // forward.
        switch(button) {
        case 1:
                return forwardToView("apply");
        case 2:
                return forwardToView("cancel");
        case 4:
                return forwardToView("ok");
        default:
                return forwardToView("cancel");
        }
    } //forwardToNextStep

} //class ScaTemplateAction
