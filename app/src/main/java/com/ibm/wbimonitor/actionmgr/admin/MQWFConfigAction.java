/*
 * Saves three connection settings from a config form into the catalog and chooses the next view
 * from the pressed button. setActionParameters caches the typed form; executeAction and
 * forwardToNextStep both read the inherited button field and that cached form. configForm must
 * therefore be set before the apply, ok or cancel paths run, or they reach a null form. Catalog
 * errors and runtime errors during saving are reported as request error messages instead of being
 * thrown.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Properties;
import java.util.logging.Logger;

import org.apache.struts.action.ActionForward;

/**
 * MQWFConfigAction
 *
 * Stores the MQWF channel, host name and listener port settings in the catalog.
 * 
 */
public class MQWFConfigAction extends BAMAdminConsoleAction
{
   public final static String COPYRIGHT  = "(C) Copyright Example Vendor 2004, 2006.";

   private static Logger      wslogger   = Logger.getLogger(MQWFConfigAction.class.getName(),
                                               "com.ibm.ws.console.core.resources.ConsoleAppResources");

   /** the local form */
   private ConfigForm         configForm;

   /**
    * Sets the parameters required for the action.
    */
   protected void setActionParameters()
   {
      // keep a typed reference to the action form
      this.configForm = (ConfigForm) getActionForm();
   }

   /**
    * Stores the settings on OK or Apply. Catalog and runtime errors are
    * reported as error messages on the request.
    */
   protected void executeAction()
   {
      if (wslogger.isLoggable(WsLevel.FINER))
         wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Entry");

      // A new Properties object is built on each call, so only the three settings below are sent
      // to the catalog.
      Properties props = new Properties();

      try
      {
         switch (button)
         {
            // Apply falls through to the OK case, so both buttons save the same settings.
            case 1: // apply
            case 4: // ok
            {
               // Properties.setProperty rejects a null value with NullPointerException, so an
               // empty form field lands in the RuntimeException handler below and nothing is
               // saved.
               props.setProperty("ActionManager.Mqwf.Channel", configForm.getMqwfChannel());
               props.setProperty("ActionManager.Mqwf.Hostname", configForm.getMqwfHostname());
               props.setProperty("ActionManager.Mqwf.Port", configForm.getMqwfListenerPort());

               if (wslogger.isLoggable(WsLevel.FINEST))
                  wslogger.logp(WsLevel.FINEST, getClass().getName(), "executeAction()",
                      "Setting properties: " + props.toString());

               try
               {
                  // The inner catch keeps a catalog failure from reaching the outer handler, so it
                  // is reported under the catalog message key and the OK/Apply exit trace still
                  // logs.
                  AdminUtils.getCatalog().setProperties(props);
               }
               catch (CatalogException ce)
               {
                  FFDCFilter.processException(ce,
                        "com.ibm.wbimonitor.actionmgr.admin.MQWFConfigAction.executeAction", "58", this);

                  if (wslogger.isLoggable(WsLevel.FINE))
                     wslogger.logp(WsLevel.FINE, getClass().getName(), "executeAction()", ce.toString(), ce);
                  if (wslogger.isLoggable(WsLevel.SEVERE))
                     wslogger.logp(WsLevel.SEVERE, getClass().getName(), "executeAction()",
                           "monitor.am.error.catalogException", ce);

                  ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException",
                        new String[] { ce.getLocalizedMessage() });
               }
               if (wslogger.isLoggable(WsLevel.FINER))
                  wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "OK/Apply Exit");
               break;
            }
            // Cancel stores nothing; it only logs its exit.
            case 2: // cancel
            {
               if (wslogger.isLoggable(WsLevel.FINER))
                  wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Cancel Exit");
               break;
            }
            default:
            {
               if (wslogger.isLoggable(WsLevel.FINER))
                  wslogger.logp(WsLevel.FINER, getClass().getName(), "executeAction()", "Default Exit");
               break;
            }
         }// switch button
      }
      catch (RuntimeException re)
      {
         FFDCFilter.processException(re, "com.ibm.wbimonitor.actionmgr.admin.MQWFConfigAction.executeAction", "74",
               this);

         if (wslogger.isLoggable(WsLevel.FINE))
            wslogger.logp(WsLevel.FINE, getClass().getName(), "executeAction()", re.toString(), re);
         if (wslogger.isLoggable(WsLevel.SEVERE))
            wslogger.logp(WsLevel.SEVERE, getClass().getName(), "executeAction()", "monitor.am.error.runtimeException",
                  re);

         ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.runtimeException",
               new String[] { re.getLocalizedMessage() });
      }
   }

   /**
    * Forwards to the view that matches the pressed button.
    */
   protected ActionForward forwardToNextStep()
   {

      // The button codes match those in executeAction: 1 apply, 2 cancel, 4 ok.
      switch (button)
      {
         case 1:
         {
            // Apply, cancel and ok each set the same perspective title key before forwarding to
            // the view named after the button.
            configForm.setPerspective("Task.ActionManagerMQWFConfig.title");
            return forwardToView("apply");
         }
         case 2:
         {
            configForm.setPerspective("Task.ActionManagerMQWFConfig.title");
            return forwardToView("cancel");
         }
         case 4:
         {
            configForm.setPerspective("Task.ActionManagerMQWFConfig.title");
            return forwardToView("ok");
         }
         default:
         {
            // Any other button value forwards to "config" without touching the form, so this path
            // works even when configForm is null.
            return forwardToView("config");
         }
      }// switch button
   }

}
