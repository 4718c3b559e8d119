/*
 * Carries the template name and action service of one action binding for its detail page. Each
 * getter logs the value it returns at FINEST, and the setters store values as given.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.form.AbstractDetailForm;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ActionBindingDetailForm extends AbstractDetailForm {
    
    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2004, 2006.";
    
    /**
     * Static, so one logger serves every form and it is never part of a serialized form, whatever
     * its transient mark.
     */
    private static transient Logger wslogger = Logger.getLogger(
        ActionBindingDetailForm.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");
    
    /*
     * Name of the template of this binding.
     */
    private String templateName;
    
    /**
     * The action service of this binding.
     */
    private String actionService;
    
    public String getTemplateName() {
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(Level.FINEST, this.getClass().getName(),
                "getTemplateName()", this.templateName);
        }        
        return this.templateName;
    }
    
    public void setTemplateName(String name) {
        this.templateName = name;
    }
    
    public String getActionService() {
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(Level.FINEST, this.getClass().getName(),
                "getActionService()", this.actionService);
        }        
        return this.actionService;
    }
    
    public void setActionService(String svc) {
        this.actionService = svc;
    }    
}
