/*
 * Struts admin-console action that saves the VMM settings held in a ConfigForm into the Action
 * Manager catalog, or discards them. setActionParameters binds the form, and executeAction and
 * forwardToNextStep both depend on it, so it must run before them. Both later methods branch on
 * the inherited button code: Apply (1) and OK (4) save, Cancel (2) clears the session form, and
 * any other code does nothing. Catalog and runtime failures are logged and turned into
 * user-visible error messages instead of being thrown.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Properties;
import java.util.logging.Logger;

import org.apache.struts.action.ActionForward;

/**
 * Retrieves the data from the Action Manager VMM configuration page and stores
 * the values into the Action Manager catalog.
 */

public class VMMConfigAction extends BAMAdminConsoleAction {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2008";

    /**
     * The logger is bound to the console resource bundle, so SEVERE records that pass keys such as
     * monitor.am.error.catalogException can be resolved through that bundle.
     */
    private static Logger wslogger =
        Logger.getLogger(VMMConfigAction.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * Stays null until setActionParameters runs. Both later methods dereference it, except on the
     * default branches.
     */
    private ConfigForm configForm;

    /**
     * sets the action parameters
     */
    @Override
    protected void setActionParameters() {
        // The cast throws ClassCastException if the bound action form is not a ConfigForm.
        this.configForm = (ConfigForm) getActionForm();
    }

    /**
     * Handles the submitted button: on OK or Apply the VMM settings of the
     * {@link ConfigForm} are written to the catalog, on Cancel the form is
     * removed from the session.
     * 
     * @see com.ibm.wbimonitor.actionmgr.admin.ConfigForm
     */
    @Override
    protected void executeAction() {

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "executeAction()", "Entry");
        }

        // A new Properties object is built on each call, so only this submission's values are
        // written.
        Properties properties = new Properties();

        try {

            /*
             * Check the form action... OK, Cancel, Apply.
             */
            switch (button) {
            // Apply and OK run the same save path. They differ only in which view
            // forwardToNextStep chooses.
            case 1: //Apply
            case 4: //OK
                
                /*
                 * Collect all of the properties to set.
                 */
                properties.setProperty("ActionManager.VMM.Provider",
                                       this.configForm.getVmmProvider());
                // Properties rejects null values. A null getter result therefore throws
                // NullPointerException before the catalog is touched, and the outer
                // RuntimeException handler reports it.
                properties.setProperty("ActionManager.VMM.Entity.Type",
                                       this.configForm.getVmmEntityType());
                properties.setProperty("ActionManager.VMM.Group.Type",
                                       this.configForm.getVmmGroupType());
                properties.setProperty("ActionManager.VMM.UID.Field",
                                       this.configForm.getVmmUseridField());
                // The form's cell phone value is stored under the CellEmail key. The pager value
                // is stored under the PagerEmail key.
                properties.setProperty("ActionManager.VMM.CellEmail.Field",
                                       this.configForm.getVmmCellPhoneField());
                properties.setProperty("ActionManager.VMM.Email.Field",
                                       this.configForm.getVmmEmailField());
                properties.setProperty("ActionManager.VMM.PagerEmail.Field",
                                       this.configForm.getVmmPagerField());

                try {

                    /*
                     * The catalog reports failures through a CatalogException.
                     */
                    AdminUtils.getCatalog().setProperties(properties);
                    // The restart warning is added only when setProperties returns normally. A
                    // CatalogException skips this line.
                    ActionManagerAdmin.addWarningMessage(getRequest(),
                        "monitor.am.warning.restart", null);
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, getClass().getName(), "executeAction()",
                            "Properties set to Catalog.");
                    }
                } catch (CatalogException ex) {
                    // Handling CatalogException here lets control continue to the OK/Apply exit
                    // log and the break. The user sees the exception's localized text as the
                    // message argument.
                    FFDCFilter.processException(ex,
                        "com.ibm.wbimonitor.actionmgr.admin.VMMConfigAction.executeAction", "68",
                        this);
                    if (wslogger.isLoggable(WsLevel.FINE)) {
                        wslogger.logp(WsLevel.FINE, getClass().getName(), "executeAction()",
                            ex.toString(), ex);
                    }
                    if (wslogger.isLoggable(WsLevel.SEVERE)) {
                        wslogger.logp(WsLevel.SEVERE, getClass().getName(), "executeAction()",
                            "monitor.am.error.catalogException", ex);
                    }
                    ActionManagerAdmin.addErrorMessage(getRequest(),
                        "monitor.am.error.catalogException",
                        new String[] {ex.getLocalizedMessage()});
                }

                if (wslogger.isLoggable(WsLevel.FINER)) {
                    wslogger.logp(WsLevel.FINER, this.getClass().getName(), "executeAction()",
                        "OK/Apply Exit");
                }
                break;
            case 2: //Cancel
                if (wslogger.isLoggable(WsLevel.FINER)) {
                    wslogger.logp(WsLevel.FINER, this.getClass().getName(), "executeAction()",
                        "Cancel Exit");
                }
                // Setting the configForm session attribute to null discards the edited form.
                // Nothing is written to the catalog on Cancel.
                getRequest().getSession().setAttribute("configForm", null);
                break;
            // Unrecognised button codes change neither the catalog nor the session.
            default:
                // no action is taken
                if(wslogger.isLoggable(WsLevel.FINER)) {
                    wslogger.logp(WsLevel.FINER, this.getClass().getName(), "executeAction()",
                        "Default Exit");
                }
                break;
            }//switch
        }//try
        catch (RuntimeException ex) {
            // Catches runtime failures from anywhere in the switch, such as a null form value or
            // an unset configForm. These are reported as the runtime error message instead of
            // propagating.
            FFDCFilter.processException(ex,
                "com.ibm.wbimonitor.actionmgr.admin.VMMConfigAction.executeAction", "84", this);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, getClass().getName(), "executeAction()", ex.toString(),
                    ex);
            }
            if (wslogger.isLoggable(WsLevel.SEVERE)) {
                wslogger.logp(WsLevel.SEVERE, getClass().getName(), "executeAction()",
                    "monitor.am.error.runtimeException", ex);
            }
            ActionManagerAdmin.addErrorMessage(getRequest(),
                "monitor.am.error.runtimeException",
                new String[] {ex.getLocalizedMessage()});
        }

    }

    /**
     * Forward to another page based on the button that was pressed.
     * 
     * @return the forward for the next view
     */
    @Override
    protected ActionForward forwardToNextStep() {
        // Each known button sets the same perspective title key, then forwards to the view named
        // for that button. For example, button 4 goes to "ok". Unknown codes forward to "config"
        // without touching configForm.
        switch (this.button) {
        case 1: //Apply
            this.configForm.setPerspective("Task.ActionManagerVMMConfig.title");
            return forwardToView("apply");
        case 2: //Cancel
            this.configForm.setPerspective("Task.ActionManagerVMMConfig.title");
            return forwardToView("cancel");
        case 4: //OK
            this.configForm.setPerspective("Task.ActionManagerVMMConfig.title");
            return forwardToView("ok");
        default:
            return forwardToView("config");
        }
    }
}//VMMConfigAction
