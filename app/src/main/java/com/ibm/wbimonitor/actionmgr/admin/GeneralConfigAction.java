/*
 * Saves the action manager's general settings from a submitted form into the admin catalog, then
 * picks the next view. setActionParameters caches the form. When the pressed button is 1 or 4,
 * executeAction turns the SMTP host, port, sender and CEI logging fields into catalog properties.
 * forwardToNextStep maps the same button value to a named forward. Catalog and runtime failures
 * are recorded through FFDC, logged and added to the request as error messages rather than thrown,
 * so the forward step still runs afterwards.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.struts.action.ActionForward;

public class GeneralConfigAction extends BAMAdminConsoleAction
{
    // Copyright
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
    private static Logger wslogger = Logger.getLogger(
            GeneralConfigAction.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");
    

    /**
     * Null until setActionParameters runs; executeAction and forwardToNextStep both dereference
     * it, so that call must come first.
     */
    private ConfigForm configForm;
    
    protected void setActionParameters()
    {
        configForm = (ConfigForm) getActionForm();
    }

    protected void executeAction()
    {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "executeAction()", "Entry");
        }

        // Built fresh on every call, so only the four keys set below reach the catalog; buttons
        // other than 1 and 4 leave it empty and unused.
        Properties cp = new Properties();
        try {
             // Buttons 1 and 4 both save, matching the apply and ok forwards in forwardToNextStep;
             // 2 is cancel, and any other value only traces.
             switch(button) {
                case 1:
                case 4:
                    
                    // Properties rejects null values with a NullPointerException, so an unset form
                    // field lands in the RuntimeException handler below and no catalog update is
                    // attempted.
                    cp.setProperty("ActionManager.SMTP.Host", configForm.getSmtpHostname());
                    cp.setProperty("ActionManager.SMTP.Port", configForm.getSmtpPort());
                    cp.setProperty("ActionManager.SMTP.Sender", configForm.getSmtpSenderName());
                    cp.setProperty("ActionManager.CEI_Logging", configForm.getCeiActionLogging());
                    if (wslogger.isLoggable(WsLevel.FINEST)) {
                        wslogger.logp(WsLevel.FINEST, this.getClass()
                                .getName(), "executeAction()", "setting properties: "+cp.toString());
                    }

                    //---------------
                    // Update catalog, help message if failure
                    //---------------
                    try
                    {
                        // A CatalogException here becomes a localized error message on the
                        // request, and the break skips the OK/Apply exit trace; the method still
                        // returns normally.
                        AdminUtils.getCatalog().setProperties(cp);
                    }
                    catch (CatalogException ec)
                    {
                        com.ibm.ws.ffdc.FFDCFilter.processException(ec, "com.ibm.wbimonitor.actionmgr.admin.GeneralConfigAction.executeAction", "59", this);
                        if (wslogger.isLoggable(WsLevel.FINE)) {
                            wslogger.logp(WsLevel.FINE, this.getClass().getName(), "executeAction()", ec.toString(), ec);
                        }    
                        if (wslogger.isLoggable(WsLevel.SEVERE)) {
                            wslogger.logp(Level.SEVERE, this.getClass().getName(), "executeAction()", "monitor.am.error.catalogException", ec);
                        }
                        
                        ActionManagerAdmin.addErrorMessage(getRequest(),
                            "monitor.am.error.catalogException", 
                            new String[] { ec.getLocalizedMessage() });
                        break;
                    }
                                                                                                                                                                                              
                    if (wslogger.isLoggable(WsLevel.FINER)) {                              
                        wslogger.logp(WsLevel.FINER, this.getClass().getName(), "executeAction()", "OK/Apply Exit");
                    }
                    break;
               
                case 2:
                    if (wslogger.isLoggable(WsLevel.FINER)) {
                        wslogger.logp(WsLevel.FINER, this.getClass()
                                .getName(), "executeAction()", "Cancel Exit");
                    }
                    break;
                    
                default:
                    if (wslogger.isLoggable(WsLevel.FINER)) {
                        wslogger.logp(WsLevel.FINER, this.getClass().getName(), "executeAction()", "default Exit");
                    }
                    break;
            }
        } catch (RuntimeException ex) {
            // Any unchecked failure, including one thrown while reading the form, becomes a
            // request error message, so the action never propagates it.
            com.ibm.ws.ffdc.FFDCFilter.processException(ex, "com.ibm.wbimonitor.actionmgr.admin.GeneralConfigAction.executeAction", "77", this);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, this.getClass().getName(), "executeAction()", ex.toString(), ex);
            }
            if (wslogger.isLoggable(WsLevel.SEVERE)) {
                wslogger.logp(Level.SEVERE, this.getClass().getName(), "executeAction()", "monitor.am.error.runtimeException", ex);
            }
            
            ActionManagerAdmin.addErrorMessage(getRequest(),
                "monitor.am.error.runtimeException", 
                new String[] { ex.getLocalizedMessage() });
            
        }
    }

    /**
     * Forward to the next view based on the button pressed.
     */
    protected ActionForward forwardToNextStep()
    {
        // The forward is chosen even when executeAction recorded an error; for example, button 4
        // goes to ok whether or not the catalog accepted the properties.
        switch (button) {
            case 4:
                configForm.setPerspective("Task.ActionManagerGeneralConfig.title");
                return forwardToView("ok");
                
            case 1:
                configForm.setPerspective("Task.ActionManagerGeneralConfig.title");
                return forwardToView("apply");
            
            case 2:
                configForm.setPerspective("Task.ActionManagerGeneralConfig.title");
                return forwardToView("cancel");

            // Unknown button values skip setting the perspective and return to the configuration
            // view.
            default:
                return forwardToView("config");
        }
    }
}
