package com.ibm.wbimonitor.admin.lifecycle.manage;

import com.ibm.wbimonitor.admin.lifecycle.BAMAdminConsoleAction;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

import org.apache.struts.action.ActionForward;

/**
 * Action for the model view page; forwards to the cancel or default view
 * depending on the pressed button.
 */
public class ModelViewAction extends BAMAdminConsoleAction
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
    
    /**
     * Logger.
     */
    private static Logger wslogger =
        Logger.getLogger(ModelViewAction.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * ConfigForm associated with the Action.
     */
    private ModelViewDetailForm configForm;

     
    /**
     * Stores the action form of this request.
     */
    protected void setActionParameters()
    {
        // The form bound to this action must be a ModelViewDetailForm, or this cast throws
        // ClassCastException.
        configForm = (ModelViewDetailForm) getActionForm();
    }
     
    /**
     * Performs the steps necessary for executing the Action.
     */
    protected void executeAction()
    {
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Entry");
        }
        
        // This step only logs. The choice of page is made in forwardToNextStep.
        switch (button)
        {
            // cancel button
            case 2:
                if (wslogger.isLoggable(WsLevel.FINER))
                {
                    wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "cancel" + " Exit");
                }
                break;
            default:
                if (wslogger.isLoggable(WsLevel.FINER))
                {
                    wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "default" + " Exit");
                }
                break;
        }
    }
    
    /**
     * Forward based on the button.
     */
    protected ActionForward forwardToNextStep()
    {
        // Button 2 is cancel and goes to the "cancel" forward. Every other value, including
        // unknown ones, goes to "default". Keep this switch in step with executeAction.
        switch(button)
        {
            // cancel button
            case 2:
                return forwardToView("cancel");
            default:
                return forwardToView("default");
        }
    }
}
