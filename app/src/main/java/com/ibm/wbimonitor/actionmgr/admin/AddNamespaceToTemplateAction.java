/*
 * Handles the submit of the wizard that adds a namespace prefix and value to an action template.
 * execute stores the request's session in a field and hands off to the base action.
 * setActionParameters casts the bound form, executeAction reads the template id and namespace from
 * that form, and forwardToNextStep picks the next view from the pressed button. The template id is
 * also written to the session under "templateId", which AddNamespaceToTemplateController reads
 * back when it rebuilds the form. Apply (1) and OK (4) both save the namespace into the template's
 * stored properties in the catalog, while Cancel (2) and unknown buttons change nothing in the
 * catalog.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.wbimonitor.actionmgr.exception.InvalidValueException;
import com.ibm.wbimonitor.actionmgr.exception.ValueNotFoundException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action class for the add namespace to template wizard.
 */
public class AddNamespaceToTemplateAction extends BAMAdminConsoleAction {

    /** Copyright notice. */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008.";

    /** WS Logger */
    private static Logger wslogger = Logger.getLogger(
            AddNamespaceToTemplateAction.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /** The form for this action. */
    private AddNamespaceToTemplateForm form;

    /** The HttpSession object that will be used throughout the add namespace to template wizard **/
    private HttpSession mySession = null;

    /**
     * Overridden from base.
     * 
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
     *      org.apache.struts.action.ActionForm,
     *      javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public synchronized ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        // set the mySession attribute to the HttpSession object passed,
        // which will be used throughout the wizard processing.
        mySession = request.getSession();

        // The session is stored before delegating because executeAction dereferences mySession and
        // would throw NullPointerException if the field were unset. Both mySession and form are
        // instance state shared by every request to this object, and execute holds the instance
        // lock while the base action runs.
        return super.execute(mapping, form, request, response);
    }

    /**
     * Set parameters.
     * 
     * @see com.ibm.wbimonitor.actionmgr.admin.BAMAdminConsoleAction#setActionParameters()
     */
    protected void setActionParameters() {

        // The cast throws ClassCastException if the mapping binds any other form type;
        // executeAction reads the namespace data from this field.
        form = (AddNamespaceToTemplateForm) this.getActionForm();
    }

    /**
     * Execute the command specified by the form.
     * 
     * @see com.ibm.wbimonitor.actionmgr.admin.BAMAdminConsoleAction#executeAction()
     */
    protected void executeAction() {

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "executeAction()", "Entry");
        }

        try {
            String templateRefId = form.getParentTemplateId();
            // This is stored before the button check and the empty-id test, so the session value
            // is replaced on every submit, Cancel included. Under the servlet API, a null id
            // removes the attribute instead.
            this.mySession.setAttribute("templateId", templateRefId);

            // button is inherited. Cases 1 and 4 share the save path and differ only in the view
            // chosen by forwardToNextStep.
            switch (button) {
            case 1:
            case 4:

                // A missing or empty template id records a user error and returns at once,
                // skipping the catalog call and the exit trace.
                if ((form.getParentTemplateId() == null)
                        || ("".equals(form.getParentTemplateId()))) {
                    if (wslogger.isLoggable(WsLevel.WARNING)) {
                        wslogger.logp(WsLevel.WARNING, this.getClass().getName(), "executeAction()",
                                "monitor.am.error.addNsToNullTemplate");
                    }
                    ActionManagerAdmin.addErrorMessage(getRequest(),
                            "monitor.am.error.addNsToNullTemplate", new String[] {});
                    return;
                } // indicate that it is null and return.
                try {
                    /*
                     * Get the template from VoActiontemplate.
                     */
                    VOActionTemplate parentTemplate = AdminUtils.getCatalog().getActionTemplate(
                            form.getParentTemplateId());
                    // A null template from the catalog is passed over silently: nothing is saved,
                    // no error is added, and the flow still reaches the OK/Apply exit trace.
                    // Inside this block the key is "namespaces" followed by the prefix, so prefix
                    // xs gives key namespacesxs, and a null prefix gives namespacesnull. A prefix
                    // already present overwrites its old value. A null namespace value makes trim
                    // throw NullPointerException, which the outer RuntimeException handler
                    // reports. The properties are then turned back into bytes, and the whole
                    // template is written to the catalog.
                    if (parentTemplate != null) {

                        /*
                         * get actionTemplate properties
                         */
                        Properties parentTemplateProperties = AdminUtils
                                .getActionTemplateProperties(parentTemplate);

                        /*
                         * Add key value pairs to Properties with nameSpace prefix and value
                         */
                        parentTemplateProperties.put("namespaces"
                                + form.getNamespacePrefix(), form.getNamespaceValue().trim());

                        /*
                         * Add the updated Properties to the templateContent byte array.
                         */
                        parentTemplate.setContent(AdminUtils
                                .getContentBytes(parentTemplateProperties));

                        /*
                         * Update parentTemplate in the catalog
                         */
                        AdminUtils.getCatalog().setActionTemplate(parentTemplate);
                    } // parentTemplate is not null
                } // Try for getActionTemplate
                catch (ValueNotFoundException e) {
                    // Each catalog failure is recorded in FFDC, traced at FINE with its stack,
                    // logged as SEVERE, and turned into a localized error message that carries the
                    // exception text as its argument.
                    FFDCFilter
                            .processException(
                                    e,
                                    "com.ibm.wbimonitor.actionmgr.admin.AddTemplateToBindingAction.executeAction",
                                    "118", this);
                    if (wslogger.isLoggable(WsLevel.FINE)) {
                        wslogger.logp(WsLevel.FINE, this.getClass().getName(), "executeAction()",
                                e.toString(), e);
                    }
                    if (wslogger.isLoggable(Level.SEVERE)) {
                        wslogger.logp(Level.SEVERE, this.getClass().getName(), "executeAction()",
                                "monitor.am.error.valueNotFoundException", e);
                    }
                    ActionManagerAdmin.addErrorMessage(this.getRequest(),
                            "monitor.am.error.valueNotFoundException",
                            new String[] { e.getLocalizedMessage() });
                    // Leaving the switch here skips the OK/Apply exit trace. forwardToNextStep
                    // looks only at button, not at whether this save succeeded.
                    break;
                } // catch ValueNotFoundException
                catch (InvalidValueException e) {
                    FFDCFilter
                            .processException(
                                    e,
                                    "com.ibm.wbimonitor.actionmgr.admin.AddTemplateToBindingAction.executeAction",
                                    "131", this);
                    if (wslogger.isLoggable(WsLevel.FINE)) {
                        wslogger.logp(WsLevel.FINE, this.getClass().getName(), "executeAction()",
                                e.toString(), e);
                    }
                    if (wslogger.isLoggable(Level.SEVERE)) {
                        wslogger.logp(Level.SEVERE, this.getClass().getName(), "executeAction()",
                                "monitor.am.error.invalidValueException", e);
                    }
                    ActionManagerAdmin.addErrorMessage(this.getRequest(),
                            "monitor.am.error.invalidValueException",
                            new String[] { e.getLocalizedMessage() });
                    break;
                } // Catch for InvalidValueexception e
                catch (CatalogException e) {
                    FFDCFilter
                            .processException(
                                    e,
                                    "com.ibm.wbimonitor.actionmgr.admin.AddTemplateToBindingAction.executeAction",
                                    "144", this);
                    if (wslogger.isLoggable(WsLevel.FINE)) {
                        wslogger.logp(WsLevel.FINE, this.getClass().getName(), "executeAction()",
                                e.toString(), e);
                    }
                    if (wslogger.isLoggable(Level.SEVERE)) {
                        wslogger.logp(Level.SEVERE, this.getClass().getName(), "executeAction()",
                                "monitor.am.error.catalogException", e);
                    }
                    ActionManagerAdmin.addErrorMessage(this.getRequest(),
                            "monitor.am.error.catalogException",
                            new String[] { e.getLocalizedMessage() });
                    break;
                } // catch CatalogException e

                if (wslogger.isLoggable(WsLevel.FINER)) {

                    wslogger.logp(WsLevel.FINER, this.getClass().getName(), "executeAction()",
                            "OK/Apply Exit");
                }
                break;
            // Cancel saves nothing; the only change left behind is the session template id set
            // above.
            case 2:
                if (wslogger.isLoggable(WsLevel.FINER)) {
                    wslogger.logp(WsLevel.FINER, this.getClass().getName(), "executeAction()",
                            "Cancel Exit");
                }
                break;

            // An unrecognised button saves nothing, and forwardToNextStep sends it to the cancel
            // view.
            default:
                if (wslogger.isLoggable(WsLevel.FINER)) {
                    wslogger.logp(WsLevel.FINER, this.getClass().getName(), "executeAction()",
                            "Default Exit");
                }
                break;
            }
        } catch (RuntimeException e) {
            // Runtime failures anywhere in the body, such as a null namespace value, are reported
            // the same way as catalog errors instead of propagating out of executeAction.
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.actionmgr.admin.AddNamespaceToTemplateAction.executeAction",
                    "151", this);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, this.getClass().getName(), "executeAction()",
                        e.toString(), e);
            }
            if (wslogger.isLoggable(Level.SEVERE)) {
                wslogger.logp(Level.SEVERE, this.getClass().getName(), "executeAction()",
                        "monitor.am.error.runtimeException", e);
            }
            ActionManagerAdmin.addErrorMessage(this.getRequest(),
                    "monitor.am.error.runtimeException", new String[] { e.getLocalizedMessage() });
        }

    }

    /**
     * Return an action forward to take you to the next screen, chosen by the pressed button.
     * 
     * @see com.ibm.wbimonitor.actionmgr.admin.BAMAdminConsoleAction#forwardToNextStep()
     */
    protected ActionForward forwardToNextStep() {

        ActionForward forward;

        // Button codes map to forward names: 1 is apply, 2 is cancel and 4 is ok; 3 and any other
        // value fall through to cancel.
        switch (button) {
        case 1:
            forward = forwardToView("apply");
            break;
        case 2:
            forward = forwardToView("cancel");
            break;
        case 4:
            forward = forwardToView("ok");
            break;
        default:
            /*
             * If we cant tell which button was pressed, cancel
             */
            forward = forwardToView("cancel");
        }
        return forward;
    }
}
