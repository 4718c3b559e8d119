/*
 * Handles a submit from the schema creation page. It first rejects an invalid session, then a
 * cancelled request, and otherwise asks the shared StepsAction logic which forward to take. A
 * refresh click maps to Step2, and any Step2 result, whether from refresh or from navigation, sets
 * up the schema creation step data before Struts follows the forward. Every other result of
 * getAction is returned unchanged as the forward name.
 */
package com.ibm.wbimonitor.admin.lifecycle.steps;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The following class represents the server side logic for the schema
 * creation step.
 */
public class StepSchemaCreateAction extends StepsAction
{
    public static final String COPYRIGHT = 
        "(C) Copyright IBM Corporation 2005, 2006.";
    
    private static Logger wslogger = 
        Logger.getLogger(StepSchemaCreateAction.class.getName(), 
                         "com.ibm.ws.console.core.resources.ConsoleAppResources");


    /**
     * Determines the forward for the schema creation step, jumping to
     * other steps or refreshing this step as requested.
     *
     * @param mapping The ActionMapping used to select this instance.
     * @param form The Form inputs.
     */
    public ActionForward execute(ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        String methodName = "execute";

        // Add entry tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(
                WsLevel.FINER,
                this.getClass().getName(),
                methodName,
                "Entry");

        // Checked before initActionContext, so an expired session goes straight to the
        // session-invalid forward without setting up the action context.
        if (!ConfigFileHelper.isSessionValid(request))
        {
            if (wslogger.isLoggable(WsLevel.FINEST))
            {
                wslogger.logp(
                    WsLevel.FINEST,
                    this.getClass().getName(),
                    methodName,
                    "Session is not valid.  Returning.");
            }
            
            return mapping.findForward(
                ConfigFileHelper.getSessionInvalidMappingName());
        }

        // Runs before getAction and before this.mapping is used, since those later steps read
        // inherited fields rather than the method arguments.
        initActionContext(mapping, form, request, response);

        if (isCancelled(request))
        {
            if (wslogger.isLoggable(WsLevel.FINEST))
            {
                wslogger.logp( 
                    WsLevel.FINEST,
                    this.getClass().getName(),
                    methodName,
                    "Transaction was cancelled.  Returning forward cancel.");
            }
            
            return this.mapping.findForward("cancel");
        }

        // Wizard buttons and step links take priority; only when they yield Default is
        // submitAction compared with the localized refresh label, giving Step2 on a match and
        // Default otherwise. Example: Next while on mon.lc.step.dsg gives Step2 directly.
        String action = getAction("mon.button.refresh", "Step2");
        // Step2 reached by a jump or by Next already had step 2 data prepared inside getAction, so
        // in those cases setupStepData runs a second time here.
        if (action.equals("Step2"))
        {
            StepsHandler.setupStepData(
                "mon.lc.step.schemacreate", request, null);
        }
        
        if (wslogger.isLoggable(WsLevel.FINEST))
        {
            wslogger.logp( 
                WsLevel.FINEST, 
                this.getClass().getName(), 
                methodName, 
                "Using forward of " + action);
        }
        
        // The action string is the forward name; Struts findForward returns null when the mapping
        // has no forward of that name.
        return this.mapping.findForward(action);
    }
}
