/*
 * Handles the monitor service system properties form. On save or apply, it loads the monitor.xml
 * resource from the repository context, finds the first MonitorService object in it, and copies
 * three numeric settings from the form onto that object. It then either writes the resource back
 * or creates it as a new child document. setActionParameters has to run before executeAction and
 * forwardToNextStep, because it caches the form and the action string that both of them branch on.
 * Errors during the update are reported through FFDC and, when that level is enabled, logged; they
 * are not rethrown.
 */
package com.ibm.wbimonitor.admin.server.configuration;

import com.ibm.wbimonitor.admin.BaseAdminAction;
import com.ibm.websphere.models.config.monitor.MonitorService;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForward;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class is the Struts action class for the monitor service system
 * properties panel
 */
public class SystemPropertiesAction extends BaseAdminAction
{
   public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   /**
    * Resource bundle name given to the logger, so message keys such as
    * server.loading.monitor.service.exception in the warning calls resolve against it.
    */
   private static final String LOGGER_PATH = "com.ibm.ws.console.core.resources.ConsoleAppResources";

   private static Logger cLogger = Logger.getLogger(SystemPropertiesAction.class.getName(), LOGGER_PATH);

   /**
    * Internal action that both the save and the apply buttons map to; every comparison against it
    * ignores case.
    */
   private static final String OK_ACTION = "ok";

   private static final String SAVE_ACTION = "save";

   private static final String APPLY_ACTION = "apply";

   /**
    * Recorded on the form through setAction once makeChild has created a new child resource.
    */
   private static final String EDIT_ACTION = "Edit";

   private static final String CANCEL_ACTION = "cancel";

   private static final String PROPERTIES_VIEW = "properties.main";

   private static final String MONITOR_CANCEL_VIEW = "monitorCancel";

   /**
    * Name of the request parameter submitted by the Struts cancel button; its presence alone,
    * whatever its value, selects the cancel action.
    */
   private static final String CANCEL_PARAMETER = "org.apache.struts.taglib.html.CANCEL";

   /**
    * Result of getAction for the current request: "ok", "cancel", or an empty string when no
    * button parameter was sent.
    */
   private String fActionString = null;

   private SystemPropertiesForm fSystemPropertiesForm = null;

   /**
    * @see com.ibm.wbimonitor.admin.BaseAdminAction#setActionParameters()
    */
   protected void setActionParameters()
   {
      if (cLogger.isLoggable(Level.FINER))
      {
         cLogger.logp(Level.FINER, "SystemPropertiesAction", "setActionParameters()", "Method Started");
      }
      // The cast throws ClassCastException if a different form type is bound to this action.
      fSystemPropertiesForm = (SystemPropertiesForm) getActionForm();

      fActionString = getAction(getRequest());

      if (cLogger.isLoggable(Level.FINER))
      {
         cLogger.logp(Level.FINER, "SystemPropertiesAction", "setActionParameters()", "Method Ended");
      }
   }

   /**
    * @see com.ibm.wbimonitor.admin.BaseAdminAction#executeAction()
    */
   protected void executeAction()
   {
      if (cLogger.isLoggable(Level.FINER))
      {
         cLogger.logp(Level.FINER, "SystemPropertiesAction", "executeAction()", "Method Started");
      }

      // Only save or apply reaches the update; cancel and the empty string go to forwardToNextStep
      // instead.
      if (OK_ACTION.equalsIgnoreCase(fActionString))
      {
         RepositoryContext repositoryContext = getContextFromBean(fSystemPropertiesForm);
         if (repositoryContext == null)
         {
            // Falls back to the session's default context when the form carries none.
            repositoryContext = getDefaultRepositoryContext(session);
         }
         setContext(repositoryContext, fSystemPropertiesForm);

         setResourceUriFromRequest(fSystemPropertiesForm);
         //Handle if the resourceURI is set to null
         if(fSystemPropertiesForm.getResourceUri() == null) {
        	 // Defaults to monitor.xml so the reference strings below and saveResource get a
        	 // concrete file name; for example, refId "MS_1" gives "monitor.xml#MS_1".
        	 fSystemPropertiesForm.setResourceUri("monitor.xml");
         }
         // Reference in the form resourceUri#refId; the line below builds the same shape from the
         // temporary URI, which yields "null#..." when that URI is null.
         StringBuffer detailRefId = new StringBuffer().append(fSystemPropertiesForm.getResourceUri()).append("#")
               .append(fSystemPropertiesForm.getRefId());

         StringBuffer tempDetailRefId = new StringBuffer().append(fSystemPropertiesForm.getTempResourceUri()).append(
               "#").append(fSystemPropertiesForm.getRefId());

         MonitorService monitorService = null;
         try
         {
            // Looks the service up through the context stored on the form, not through the
            // defaulted local context above.
            monitorService = getMonitorService(request);
            
            if(monitorService == null) {
            	if(cLogger.isLoggable(Level.FINEST)) {
                	cLogger.finest("SystemPropertiesAction: NULL monitorService encountered");
                }
                // Leaves without saving anything, which also skips the closing trace log.
                return;
            }
            // Integer.parseInt throws NumberFormatException on null, empty, non-numeric or
            // out-of-range text such as "3.5". The catch below handles it, but setters that
            // already ran stay applied to the in-memory model.
            monitorService.setNumHelperThreads(Integer.parseInt(fSystemPropertiesForm.getNumHelperThreads()));
           
            monitorService.setOntimeSituationCheckInterval(Integer.parseInt(fSystemPropertiesForm
                  .getOnTimeSituationInterval()));
            monitorService
                  .setOptimalEventCount(Integer.parseInt(fSystemPropertiesForm.getOptimalEventCount()));

            // The workspace comes from the session attribute "workspace" and is used only for
            // makeChild.
            WorkSpace workSpace = (WorkSpace) session.getAttribute("workspace");

            // A non-null temporary URI means the object has no document of its own yet. makeChild
            // creates one under the parent reference, and the temporary URI is then cleared and
            // the new ref id stored, so the next submit takes the saveResource branch.
            if (fSystemPropertiesForm.getTempResourceUri() != null)
            {
               String newRefId = makeChild(workSpace, fSystemPropertiesForm.getContextId(), fSystemPropertiesForm
                     .getResourceUri(), monitorService, fSystemPropertiesForm.getParentRefId(), "",
                     "monitor.xml");
               fSystemPropertiesForm.setTempResourceUri(null);
               setAction(fSystemPropertiesForm, EDIT_ACTION);
               fSystemPropertiesForm.setRefId(newRefId);
            }
            else
            {
               // Saves through the resource set of the context chosen above, which may be the
               // session default.
               saveResource(repositoryContext.getResourceSet(), fSystemPropertiesForm.getResourceUri());
            }
            // Runs only after the save or child creation has completed without an exception.
            validateModel();
         }
         catch (Exception exception)
         {
            // Catches failures from parsing, lookup, makeChild, saving and validation; execution
            // then continues to the closing log.
            FFDCFilter.processException(exception,
                  "com.ibm.wbimonitor.admin.server.configuration.SystemPropertiesAction.executeAction", "135", this);
            if (cLogger.isLoggable(Level.SEVERE))
            {
               cLogger.logp(Level.WARNING, "SystemPropertiesAction", "executeAction()",
                     "server.loading.monitor.service.exception", exception);
            }
         }
      }
      else
      {
         forwardToNextStep();
      }
      if (cLogger.isLoggable(Level.FINER))
      {
         cLogger.logp(Level.FINER, "SystemPropertiesAction", "executeAction()", "Method Ended");
      }
   }

   /**
    * @see com.ibm.wbimonitor.admin.BaseAdminAction#forwardToNextStep()
    */
   protected ActionForward forwardToNextStep()
   {
      if (cLogger.isLoggable(Level.FINER))
      {
         cLogger.logp(Level.FINER, "SystemPropertiesAction", "forwardToNextStep()", "Method Started");
      }

      // Stays null for any action other than ok or cancel, including the empty string.
      ActionForward af = null;
      if (OK_ACTION.equalsIgnoreCase(fActionString))
      {
         af = forwardToView(PROPERTIES_VIEW);
      }
      else if (CANCEL_ACTION.equalsIgnoreCase(fActionString))
      {
         af = forwardToView(MONITOR_CANCEL_VIEW);
      }
      if (cLogger.isLoggable(Level.FINER))
      {
         cLogger.logp(Level.FINER, "SystemPropertiesAction", "forwardToNextStep()", "Method Ended - return value = "
               + af);
      }

      return af;
   }

   /**
    * Return the action string for the pressed button: "ok" for save or
    * apply, "cancel" for the Struts cancel button, otherwise an empty string.
    * 
    * @param request
    *           HttpServletRequest containing the button parameters
    * @return String containing name of action
    */
   protected String getAction(HttpServletRequest request)
   {
      if (cLogger.isLoggable(Level.FINER))
      {
         cLogger.logp(Level.FINER, "SystemPropertiesAction", "getAction(HttpServletRequest request = " + request + ")",
               "Method Started");
      }

      // Empty when neither button parameter is present.
      String result = "";

      // Save and apply are checked before cancel, so a request carrying both save and the cancel
      // parameter resolves to "ok".
      if (request.getParameter(SAVE_ACTION) != null || request.getParameter(APPLY_ACTION) != null)
      {
         result = OK_ACTION;
      }
      else if (request.getParameter(CANCEL_PARAMETER) != null)
      {
         result = CANCEL_ACTION;
      }
      if (cLogger.isLoggable(Level.FINER))
      {
         cLogger.logp(Level.FINER, "SystemPropertiesAction", "getAction(HttpServletRequest request = " + request + ")",
               "Method Ended - return value = " + result);
      }

      return result;
   }

   /**
    * Chains getDetailFromResource with the list scan below. A null list from a failed load makes
    * the scan throw NullPointerException, which propagates to executeAction's catch.
    */
   private MonitorService getMonitorService(HttpServletRequest request) throws Exception
   {
      if (cLogger.isLoggable(Level.FINER))
      {
         cLogger.logp(Level.FINER, "SystemPropertiesAction", "getMonitorService(HttpServletRequest request = "
               + request + ")", "Method Started");
      }

      request.getSession();
      RepositoryContext repositoryContext = getContextFromBean(fSystemPropertiesForm);
      MonitorService monitorService = getMonitorService(getDetailFromResource(repositoryContext));

      if (cLogger.isLoggable(Level.FINER))
      {
         cLogger.logp(Level.FINER, "SystemPropertiesAction", "getMonitorService(HttpServletRequest request = "
               + request + ")", "Method Ended - return value = " + monitorService);
      }

      return monitorService;
   }

   private List getDetailFromResource(RepositoryContext repositoryContext)
   {
      if (cLogger.isLoggable(Level.FINER))
      {
         cLogger.logp(Level.FINER, "SystemPropertiesAction",
               "getDetailFromResource(RepositoryContext repositoryContext = " + repositoryContext + ")",
               "Method Started");
      }

      try
      {
         Resource resource = null;
         // Always reads monitor.xml, whatever resource URI the form holds.
         String resourceUri = "monitor.xml";
         if (repositoryContext.isAvailable(resourceUri))
         {
            // Extracts the file into the context only when it is not already extracted, then
            // creates the resource in the context's resource set and loads it with an empty
            // options map.
            if (!repositoryContext.isExtracted(resourceUri))
            {
               repositoryContext.extract(resourceUri, false);
            }
            resource = repositoryContext.getResourceSet().createResource(URI.createURI(resourceUri));
            resource.load(new HashMap());
         }
         else
         {
            if (cLogger.isLoggable(Level.FINER))
            {
               cLogger.finer("-- ActionClass: File Name not available: " + resourceUri);
            }
            // An empty list makes the scan return null, so executeAction returns early without
            // saving.
            return new ArrayList();
         }

         List detailList = null;

         // Copy the resource contents into a separate list
         List resourceContents = (List) resource.getContents();
         detailList = new ArrayList(resourceContents);

         if (cLogger.isLoggable(Level.FINER))
         {
            cLogger.logp(Level.FINER, "SystemPropertiesAction",
                  "getDetailFromResource(RepositoryContext repositoryContext = " + repositoryContext + ")",
                  "Method Ended - return value = " + detailList);
         }

         return detailList;
      }
      catch (Exception exception)
      {
         FFDCFilter.processException(exception,
               "com.ibm.wbimonitor.admin.server.configuration.SystemPropertiesAction.getDetailFromResource", "233",
               this);
         if (cLogger.isLoggable(Level.SEVERE))
         {
            cLogger.logp(Level.WARNING, "SystemPropertiesAction",
                  "getDetailFromResource(RepositoryContext repositoryContext = " + repositoryContext + ")",
                  "server.repository.context.retrieval.exception", exception);
         }

         if (cLogger.isLoggable(Level.FINER))
         {
            cLogger.logp(Level.FINER, "SystemPropertiesAction",
                  "getDetailFromResource(RepositoryContext repositoryContext = " + repositoryContext + ")",
                  "Method Ended - return value = " + null);
         }

         // Also reached when repositoryContext is null, because the first call on it throws.
         return null;
      }
   }

   /**
    * Returns the first MonitorService in list order, or null when the list is empty or holds none;
    * any element that is not an EObject raises ClassCastException.
    */
   private MonitorService getMonitorService(List objectList)
   {
      if (cLogger.isLoggable(Level.FINER))
      {
         cLogger.logp(Level.FINER, "SystemPropertiesAction", "getMonitorService(List objectList = " + objectList + ")",
               "Method Started");
      }

      MonitorService monitorService = null;

      Iterator iterator = objectList.iterator();
      while (iterator.hasNext())
      {
         EObject eObject = (EObject) iterator.next();
         if (eObject instanceof MonitorService)
         {
            monitorService = (MonitorService) eObject;
            break;
         }
      }

      if (cLogger.isLoggable(Level.FINER))
      {
         cLogger.logp(Level.FINER, "SystemPropertiesAction", "getMonitorService(List objectList = " + objectList + ")",
               "Method Ended - return value = " + monitorService);
      }

      return monitorService;
   }
}
