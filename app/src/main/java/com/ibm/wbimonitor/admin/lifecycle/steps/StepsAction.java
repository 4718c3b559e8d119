/*
 * Shared navigation logic for the numbered lifecycle wizard. Subclasses call getAction to turn the
 * submitted button or step link into a forward name such as Step3, Next, Cancel or Finish, and to
 * prepare the data of the step being entered through StepsHandler.setupStepData. Keys and numbers
 * are tied by two parallel tables, getCurrentStepNumber from key to number and setupForwardToStep
 * from number to key, and the current step comes from the session attribute currentStep_. The
 * methods read the request, session, messages and locale fields inherited from GenericAction.
 * setResultsMessages turns a step's result code into a summary message and sets that step's data
 * up again.
 */
package com.ibm.wbimonitor.admin.lifecycle.steps;

import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.action.GenericAction;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

/**
 * The class represents the base class for all the wbimonitor steps logic.
 * It contains the basic logic of jumping to different steps as well as
 * reporting step results.
 */
public class StepsAction extends GenericAction
{
    public static final String COPYRIGHT = 
        "(C) Copyright IBM Corporation 2004, 2006.";
    
    private static Logger wslogger = 
        Logger.getLogger(StepsAction.class.getName(),
                "com.ibm.ws.console.core.resources.ConsoleAppResources");
        
    //======================================================================
    //
    // Steps functions.
    //
    //======================================================================

    /**
     * Determines the proper action to return
     * based on the request parameter that is passed in
     *
     * @param stringToStrip message key of the button clicked
     * @param beanAction action to return  
     *   
     * @return The action/forward that will be returned to Struts
     *
     */
    protected String getAction( String stringToStrip, String beanAction)
    {
        // The trace name embeds both arguments so log lines show which button key and fallback
        // were tried.
        String methodName = "getAction(" + stringToStrip + "," + beanAction + ")";

        // Add entry tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(
              WsLevel.FINER, 
              this.getClass().getName(), 
              methodName, 
              "Entry");
    
        // The button key is consulted only when installAction and stepSubmit produced nothing,
        // which getAction signals by returning Default.
        String action = getAction();
        if ( action.equals("Default"))
        {
        	action = getActionForButtonOnly( stringToStrip, beanAction);
        }
        
        if (wslogger.isLoggable(WsLevel.FINEST))
        {
            wslogger.logp( 
                WsLevel.FINEST,
                this.getClass().getName(), 
                methodName,
                "action: " + action);
        }

        // Add exit tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( 
                WsLevel.FINER, 
                this.getClass().getName(), 
                methodName,
                "Exit");
        
        return action;
    }

    /**
     * Determines the proper action to return
     * based on the button string that is passed in
     *
     * @param stringToStrip message key of the button
     * @param beanAction action to return  
     *   
     * @return The action/forward that will be returned to Struts
     *
     */
    protected String getActionForButtonOnly( String stringToStrip, String beanAction)
    {
        String methodName = "getActionForButtonOnly(" + stringToStrip + "," + beanAction + ")";

        // Add entry tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(
              WsLevel.FINER, 
              this.getClass().getName(), 
              methodName, 
              "Entry");

        // Stays Default unless the submitted label matches, so a missing parameter or any other
        // button leaves the caller's own fallback logic in charge.
        String action = "Default";
        String resAction = request.getParameter("submitAction");
        
        if (wslogger.isLoggable(WsLevel.FINEST))
        {
            wslogger.logp( 
                WsLevel.FINEST, 
                this.getClass().getName(), 
                methodName, 
                "submitAction: " + resAction);
        }
        if (resAction != null)
        {
            // The parameter carries the button's visible label, so it is compared with the
            // localized text of the key rather than the key itself, ignoring case. Example: if the
            // key resolves to Refresh, a submitAction of REFRESH returns beanAction.
            String compareString = messages.getMessage(locale, stringToStrip);
            if ( resAction.equalsIgnoreCase(compareString))
                action = beanAction;
        }
        
        if (wslogger.isLoggable(WsLevel.FINEST))
        {
            wslogger.logp( 
                WsLevel.FINEST,
                this.getClass().getName(), 
                methodName,
                "action: " + action);
        }

        // Add exit tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( 
                WsLevel.FINER, 
                this.getClass().getName(), 
                methodName,
                "Exit");
        
        return action;
    }


    /**
     * Determines the proper action to return
     * based on the request parameter that is passed in
     *
     * @return The action/forward that will be returned to Struts
     *
     */
    protected String getAction()
    {
        String methodName = "getAction";

        // Add entry tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(
              WsLevel.FINER, 
              this.getClass().getName(), 
              methodName, 
              "Entry");

        // Default is the no-match result that callers test for.
        String action = "Default";
        String stepNum = null;
        String cancelLabel = null;
        String previousLabel = null;
        String nextLabel = null;
        String finishLabel = null;
                
        // find and strip Step Number from request paramameters
        String submitAction = request.getParameter("installAction");
        
        if (submitAction != null)
        {
            // Key of the step now shown, such as mon.lc.step.dsg; null when the session holds no
            // current step.
            String currentStep = (String)
                session.getAttribute("currentStep_");

            // Labels are resolved in the current locale to match the text the buttons displayed; a
            // value matching none of the four leaves action at Default.
            cancelLabel = messages.getMessage(locale, "button.cancel");
            previousLabel = messages.getMessage(locale, "button.previous");
            nextLabel = messages.getMessage(locale, "button.next");
            finishLabel = messages.getMessage(locale, "button.finish");
            
            if (submitAction.equalsIgnoreCase(cancelLabel))
            {
                action="Cancel";
            }
            else if (submitAction.equalsIgnoreCase(nextLabel))
            {                
                // Example: with currentStep mon.lc.step.dsg, which is step 1, Next becomes Step2
                // and step 2 data is prepared.
                if (currentStep != null)
                {
                    action = setupAction(currentStep,"Next");
                }
                else
                {
                    // With no current step the forward is the literal Next; setupAction still runs
                    // from step 0, preparing step 1 data, and its returned value is discarded.
                    action = "Next";
                    setupAction(currentStep,"Next");
                }
            }
            else if (submitAction.equalsIgnoreCase(previousLabel))
            {
                if (currentStep != null)
                {
                    action = setupAction(currentStep,"Previous");
                }
                else
                {
                    // Here setupAction computes 0 minus 1, which is out of range, so it prepares
                    // nothing and its Cancel result is discarded; the forward stays Previous.
                    action = "Previous";
                    setupAction(currentStep,"Previous");
                }
            }
            else if (submitAction.equalsIgnoreCase(finishLabel))
            {
                action="Finish";
            }
        }
        else
        {            
            // stepSubmit carries a step link label; the step number is taken as the first
            // character after the last space.
            submitAction = request.getParameter("stepSubmit");
            if (submitAction != null)
            {
                // Example: Step 3 gives index 4, suffix 3 and action Step3. A label with no space
                // uses the whole text, and a suffix of 12 keeps only 1.
                int index = submitAction.lastIndexOf(" ");
                submitAction = submitAction.substring(index + 1);
                submitAction = submitAction.substring(0,1);
                action="Step" + submitAction;
                
                if (wslogger.isLoggable(WsLevel.FINEST))
                {
                    wslogger.logp( 
                        WsLevel.FINEST,
                        this.getClass().getName(), 
                        methodName,
                        "Step number: " + submitAction);
                }

                try
                {
                    // Prepares the target step's data; a digit outside 1 to 7 parses but matches
                    // no case, so nothing is set up while action keeps StepN.
                    setupForwardToStep(Integer.parseInt(submitAction));                            
                }
                catch (NumberFormatException ne)
                {
                    // A non-digit character, as in Step X, lands here; the exception is recorded
                    // through FFDC and the result falls back to Default, so the caller's button
                    // check still runs.
                    FFDCFilter.processException(ne, 
                        "com.ibm.wbimonitor.admin.lifecycle.steps.StepsAction.getAction", "161", this);
                    
                    if (wslogger.isLoggable(WsLevel.FINEST))
                    {
                        wslogger.logp( 
                            WsLevel.FINEST, 
                            this.getClass().getName(), 
                            methodName,
                            "NumberFormatException thrown - unable run setupForwardToStep");
                    }
                    
                    action = "Default";
                }
        	
                // A bare Step with no number is turned into Default as well.
                if (action.equals("Step"))
                {       		
                    action = "Default";
                }
            }
        }

        // Removed on every call, whichever branch ran, including when nothing matched.
        session.removeAttribute("jumpToActionHandler_");

        if (wslogger.isLoggable(WsLevel.FINEST))
        {
            wslogger.logp( 
                WsLevel.FINEST,
                this.getClass().getName(), 
                methodName,
                "action: " + action);
        }

        // Add exit tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( 
                WsLevel.FINER, 
                this.getClass().getName(), 
                methodName,
                "Exit");
        
        return action;
    }
    
    /**
     * Turns a relative move into an absolute step: the current key becomes a number, moves by one,
     * and if it lies in 1 to getMaxSteps that step's data is prepared and StepN returned;
     * otherwise Cancel is returned with nothing prepared. An unknown key counts as 0, so Next from
     * it leads to Step1.
     */
    private String setupAction(String currentStep, String nextOrPrevious)
    {
        String methodName = "setupAction";

        // Add entry tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, 
                this.getClass().getName(), 
                methodName, 
                "Entry");
        
        // Null is mapped to 0 here so it never reaches getCurrentStepNumber, which calls equals on
        // its argument.
        int stepNum = (currentStep == null) ? 0 : getCurrentStepNumber(currentStep);
        
        if (nextOrPrevious.equals("Next"))
        {
            stepNum++;
        }
        else if (nextOrPrevious.equals("Previous"))
        {
            stepNum--;
        }
        
        String action="Cancel";

        // Example: Previous from dsg gives 0 and Cancel; Next from ceireboot gives 8, which passes
        // this bound, reaches the default branch of setupForwardToStep and returns Step8.
        if (stepNum <= getMaxSteps() && stepNum >= 1)
        {
            setupForwardToStep(stepNum);                            
            action="Step" + stepNum;
        }

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp( 
                WsLevel.FINEST,
                this.getClass().getName(), 
                methodName,
                "action: " + action);

        // Add exit tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( 
                WsLevel.FINER, 
                this.getClass().getName(), 
                methodName,
                "Exit");
        
        return action;
    }
    
    /**
     * Keys are matched exactly and case-sensitively, mapping the seven step keys to 1 through 7
     * and anything else to 0; a null argument throws NullPointerException from equals.
     */
    public static int getCurrentStepNumber(String currentStep)
    {
        String methodName = "getCurrentStepNumber";
        // A fixed string, since a static method has no instance to call getClass on.
        String className = "StepsAction";

        // Add entry tracing
        if (wslogger.isLoggable(WsLevel.FINER))
        {
            wslogger.logp(
                WsLevel.FINER, 
                className,  
                methodName, 
                "Entry");
        }
        
        // Remains 0 for any key not listed below.
        int stepNum = 0;

        if (currentStep.equals(
            "mon.lc.step.dsg"))
        {
            stepNum = 1;
        }
        else if (currentStep.equals(
            "mon.lc.step.schemacreate"))
        {
            stepNum = 2;
        }        
        else if (currentStep.equals(
            "mon.lc.step.dmscreate"))
        {
            stepNum = 3;
        }        
        else if (currentStep.equals(
            "mon.lc.step.db2cubecreate"))
        {
            stepNum = 4;
        }        
        else if (currentStep.equals(
            "mon.lc.step.abxcubecreate"))
        {
            stepNum = 5;
        }        
        else if (currentStep.equals(
            "mon.lc.step.ceiconfig"))
        {
            stepNum = 6;
        }        
        else if (currentStep.equals(
            "mon.lc.step.ceireboot"))
        {
            stepNum = 7;
        }        

        if (wslogger.isLoggable(WsLevel.FINEST))
        {
            wslogger.logp(
                WsLevel.FINEST, 
                className, 
                methodName, 
                "step: " + stepNum);
        }

        // Add exit tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( 
                WsLevel.FINER, 
                className, 
                methodName,
                "Exit");
        
        return stepNum;
    }
    
    /**
     * Inverse of getCurrentStepNumber: it passes the key for the given number to
     * StepsHandler.setupStepData, and the default branch does nothing for other numbers, including
     * 0 and 8.
     */
    private void setupForwardToStep(int forwardPageNumber)
    {
        String methodName = "setupForwardToStep";

        // Add entry tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(
                WsLevel.FINER, 
                this.getClass().getName(), 
                methodName, 
                "Entry");

        switch (forwardPageNumber)
        {
            case 1:
                StepsHandler.setupStepData(
                    "mon.lc.step.dsg",request, null);
                break;

            case 2:
                StepsHandler.setupStepData(
                    "mon.lc.step.schemacreate",request, null);
                break;

            case 3:
                StepsHandler.setupStepData(
                    "mon.lc.step.dmscreate",request, null);
                break;

            case 4:
                StepsHandler.setupStepData(
                    "mon.lc.step.db2cubecreate",request, null);
                break;

            case 5:
                StepsHandler.setupStepData(
                    "mon.lc.step.abxcubecreate",request, null);
                break;

            case 6:
                StepsHandler.setupStepData(
                    "mon.lc.step.ceiconfig",request, null);
                break;

             case 7:
                 StepsHandler.setupStepData(
                     "mon.lc.step.ceireboot",request, null);
                 break;

            default:
                break;                
        }
        
        // Add exit tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( 
                WsLevel.FINER, 
                this.getClass().getName(), 
                methodName,
                "Exit");

    }
    
    /**
     * Returns 8, the upper bound setupAction checks; the key tables above cover steps 1 to 7.
     */
    private int getMaxSteps()
    {
        int maxSteps = 8;
        return maxSteps;
    }

    /**
     * Resolves the display name of stepNameKey, adds a summary message chosen by result code, adds
     * the detailed messages from the results bean, and then sets up that step's data again.
     */
    protected void setResultsMessages(String stepNameKey, LifecycleResultsBean results)
    {
        String methodName = "setResultsMessages";

        // Add entry tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( 
                WsLevel.FINER, 
                this.getClass().getName(), 
                methodName,
                "Entry");
        
        // Look up the display name of the step
        String stepName = LifeCycleAdmin.getMessageResources(request).getMessage(request.getLocale(), stepNameKey);
        String resultsMessage = null;
        // 99 stands for a missing results bean and is reported like a failure below.
        long resultCode = 99;
        
        if (results != null)
        {
            resultCode = results.getResultCode();  
        }
        
        if (wslogger.isLoggable(WsLevel.FINEST))
        {
            if (resultCode == 1)
            {
                wslogger.logp( 
                    WsLevel.FINEST,
                    this.getClass().getName(), 
                    methodName,
                    "Result code: " + resultCode + " = SUCCESS Step name: " + stepName);
            } 
            else if (resultCode == 0)
            {
                wslogger.logp( 
                    WsLevel.FINEST,
                    this.getClass().getName(), 
                    methodName,
                    "Result code: " + resultCode + " = WARNING Step name: " + stepName);
            } 
            else if (resultCode == -1)
            {
                wslogger.logp( 
                    WsLevel.FINEST,
                    this.getClass().getName(), 
                    methodName,
                    "Result code: " + resultCode + " = FAILURE Step name: " + stepName);
            } 
            else
            {
                wslogger.logp( 
                    WsLevel.FINEST,
                    this.getClass().getName(), 
                    methodName,
                    "Result code: " + resultCode + " = UNKNOWN Step name: " + stepName);
            } 
        }

        // Codes map as 1 success, 0 success with warning and -1 failure; 99 also gets the failure
        // message, and any other code gets no summary. Example: code 2 adds nothing here but still
        // reaches addResultsMessages.
        if (resultCode == 1)
        {
            String[] messageArgs = {stepName};
            LifeCycleAdmin.addInfoMessage(request,"mon.lc.info.step.succeeded",messageArgs);
        }

        if (resultCode == -1 || resultCode == 99)
        {
            String[] messageArgs = {stepName};
            LifeCycleAdmin.addErrorMessage(request,"mon.lc.error.step.failed",messageArgs);
        }

        if (resultCode == 0)
        {
            String[] messageArgs = {stepName};
            LifeCycleAdmin.addInfoMessage(request,"mon.lc.info.step.succeededWarning",messageArgs);
        }
        
        // Called even when results is null.
        LifeCycleAdmin.addResultsMessages(request,results);

        // Runs last, after the messages are added, using the same key that named the step in the
        // summary.
        StepsHandler.setupStepData(
            stepNameKey,request,null);

        // Add exit tracing
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp( 
                WsLevel.FINER, 
                this.getClass().getName(), 
                methodName,
                "Exit");

    }
}
