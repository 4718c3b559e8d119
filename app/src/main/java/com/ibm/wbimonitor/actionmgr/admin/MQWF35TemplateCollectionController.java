/*
 * Configures the shared template-collection controller for one template kind and then hands
 * control to it. perform assigns the inherited form name, template type, preference property paths
 * and quick-search action, and only then calls the parent perform, so those values are in place
 * when the inherited logic runs.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;

public class MQWF35TemplateCollectionController extends TemplatesCollectionController implements Controller
{
   public final static String COPYRIGHT   = "(C) Copyright Example Vendor 2004, 2006.";

   private static Logger      wslogger    = Logger.getLogger(MQWF35TemplateCollectionController.class.getName(),
                                                  "com.ibm.ws.console.core.resources.ConsoleAppResources");

   public void perform(ComponentContext context, HttpServletRequest request, HttpServletResponse response,
         ServletContext ctx) throws ServletException, IOException
   {
      if (wslogger.isLoggable(WsLevel.FINER))
         wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Entry");

      fFormName = "mqwf35TemplateCollectionForm";
      fTemplateType = 4;
      // Both preference keys are built from fFormName, so they must be assigned after it; here the
      // row limit key becomes
      // "UI/Collections/mqwf35TemplateCollectionForm/Preferences#maximumRows".
      PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/" + fFormName + "/Preferences#maximumRows";
      PREFERENCES_RETAIN = "UI/Collections/" + fFormName + "/Preferences";
      QUICKSEARCH_FORMACTION = "installedMqwf35Template.do";

      // Delegation comes last so the fields assigned above are already set when the inherited
      // perform runs.
      super.perform(context, request, response, ctx);

      if (wslogger.isLoggable(WsLevel.FINER))
         wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Exit");
   }

}
