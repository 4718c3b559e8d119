/*
 * Prepares the detail panel for one action template and keeps its form in the HTTP session.
 * perform sets the inherited session and request fields, looks up the form, and applies the
 * context type, scope, resource URI, sfname and perspective from the tiles context and request. It
 * then calls setupDetailForm, which fills the form from the catalog template when editing an
 * existing refId, or builds a reset form for the New and Unknown actions. Unless the request
 * carries noChange=true, the form is stored in the session under DETAIL_FORM_SESSION_KEY.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.Crypto;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.form.AbstractDetailForm;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.tiles.ComponentContext;

public class MQWF35TemplateController extends GenericDetailController
{
   public final static String COPYRIGHT               = "(C) Copyright Example Vendor 2004, 2006.";

   private static Logger      wslogger                = Logger.getLogger(MQWF35TemplateController.class.getName(),
                                                            "com.ibm.ws.console.core.resources.ConsoleAppResources");

   /** the session key for the form behind this controller */
   public static final String DETAIL_FORM_SESSION_KEY = "mqwf35TemplateForm";

   /** the class name */
   protected static final String CLASS_NAME           = "MQWF35TemplateController";

   public void perform(
      ComponentContext context,
      HttpServletRequest request,
      HttpServletResponse response,
      ServletContext ctx)
      throws ServletException, IOException 
   {
      if (wslogger.isLoggable(WsLevel.FINER))
         wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Entry");
     
     // The inherited session and request fields are assigned before any form work, so the helper
     // calls below run with this request's values.
     session = request.getSession();
     this.request = request;

     AbstractDetailForm myForm;
      
     // The cast fails with ClassCastException if the form looked up for this request is not an
     // MQWF35TemplateForm.
     myForm = (MQWF35TemplateForm)getDetailForm(request);
     
     String contextType =
       (String) context.getAttribute("contextType");   

     if ( contextType != null ) 
     {
       myForm.setContextType(contextType);
       if (wslogger.isLoggable(WsLevel.FINEST))
         wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", 
           "contextType found: " + contextType);
     }
     else
     {
       if (wslogger.isLoggable(WsLevel.FINEST))
         wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", 
           "contextType not found. ");
     }
     
     // Any non-null scopeChanged attribute, whatever its value, resets the form's context id to
     // the fixed action manager id.
     if ( request.getAttribute("scopeChanged") != null ){
       myForm.setContextId("WBIAdaptiveActionManager");
     }
     
     // setupDetailForm may return a different instance (a fresh form for New or Unknown), so the
     // result replaces myForm and later settings go onto the returned form.
     myForm = setupDetailForm(myForm, AdminUtils.unescapeRefId(request
           .getParameter("refId")));
     
     // apply the context type again to the form returned by setupDetailForm
     String contextTypeFromRequest =
       (String) context.getAttribute("contextType");   

     // A fresh form from setupDetailForm would lack the context type set earlier, so it is applied
     // again here.
     if ( contextTypeFromRequest != null ) 
     {
       myForm.setContextType(contextTypeFromRequest);
       if (wslogger.isLoggable(WsLevel.FINEST))
         wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", 
           "Set form's contextType from request: " + contextTypeFromRequest );
     }
     
     
     String resourceUri = request.getParameter("resourceUri");
      
     // A resourceUri on the request overrides the form's value; otherwise the form keeps what it
     // already holds.
     if (resourceUri != null) 
     {
       myForm.setResourceUri(resourceUri);
     } 
     else 
     {
       myForm.getResourceUri();
     } 

     // Guarantees a non-null resource URI: when neither the request nor the form supplies one, the
     // literal "na" is stored.
     if (myForm.getResourceUri() == null)
     {
        myForm.setResourceUri("na");
     }

     String sfname = request.getParameter("sfname");
     String defaultSfname = "MQWF35Template";
     
     // The request's sfname wins; without one, the default "MQWF35Template" is used only when the
     // form has no sfname, so an existing value is kept.
     if (sfname != null)
     {
        myForm.setSfname(sfname);
     } 
     else 
     {
       if ( myForm.getSfname() == null ) 
       {
         myForm.setSfname(defaultSfname);
         if (wslogger.isLoggable(WsLevel.FINEST))
           wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", 
             "Setting form sfname to " + defaultSfname );
       }
     }
     
    String perspective = request.getParameter("perspective");
    
    if (wslogger.isLoggable(WsLevel.FINEST))
      wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", 
        "Request's perspective: " + perspective );
    
    // Falls back to the form's own perspective; if that is also null, null is written back at the
    // next step.
    if ( perspective == null )
    {
      perspective = myForm.getPerspective();
      if (wslogger.isLoggable(WsLevel.FINEST))
        wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", 
          "Form's perspective: " + perspective );
    }

    myForm.setPerspective(perspective);
    // The action is always forced to "Edit" here, whatever setupDetailForm was given.
    myForm.setAction("Edit");

    String noChange = request.getParameter("noChange");

    // The comparison ignores case, so "TRUE" also matches; the early return skips the title reset
    // and the session store, and the exit trace is not logged.
    if (noChange != null && noChange.equalsIgnoreCase("true"))
    {
      if (wslogger.isLoggable(WsLevel.FINEST))
        wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", 
          "No change in data, returning");
       return;
    }

    myForm.setTitle("");
    // The form, possibly the fresh one built in setupDetailForm, is stored under this controller's
    // session key.
    session.setAttribute(getDetailFormSessionKey(), myForm);

    if (wslogger.isLoggable(WsLevel.FINER))
      wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Exit");
      
   }
   
   /**
    * Fills the form from the catalog template when editing, or creates a fresh
    * form for the "New" and "Unknown" actions; otherwise the given form is kept.
    * 
    * @param aForm
    * @param refId
    */
   protected AbstractDetailForm setupDetailForm(AbstractDetailForm aForm, String refId)
   {
      if (wslogger.isLoggable(WsLevel.FINER))
         wslogger.logp(WsLevel.FINER, getClass().getName(), "setupDetailForm()", "Entry");

      AbstractDetailForm aNewForm = aForm;
      // The catalog is read only when a refId is present and the action is exactly "Edit"; every
      // other combination takes the else branch.
      String action = getAction();
      if (refId != null && action.equals("Edit"))
      {
         if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "refId not null and Edit");

         VOActionTemplate aTemplate;
         try
         {
            // Any missing template property except the password falls back to an empty string
            // through getProperty's default.
            aTemplate = AdminUtils.getCatalog().getActionTemplate(refId);
            Properties aProps = AdminUtils.getActionTemplateProperties(aTemplate);
            ((MQWF35TemplateForm) aNewForm).setTemplateName(aTemplate.getName());
            ((MQWF35TemplateForm) aNewForm).setDescription(aTemplate.getDescription());
            ((MQWF35TemplateForm) aNewForm).setProcessTemplateName(aProps.getProperty("procTemplateName", ""));
            ((MQWF35TemplateForm) aNewForm).setProcessId(aProps.getProperty("procInstanceId", ""));
            ((MQWF35TemplateForm) aNewForm).setUserId(aProps.getProperty("username", ""));
            ((MQWF35TemplateForm) aNewForm).setSystem(aProps.getProperty("system", ""));
            ((MQWF35TemplateForm) aNewForm).setSystemGroup(aProps.getProperty("systemGroup", ""));
            ((MQWF35TemplateForm) aNewForm).setId(refId);
            // The password is read without a default and passed through Crypto.decryptPBE before
            // it is set on the form.
            String password = aProps.getProperty("password");
            password = Crypto.decryptPBE(password);
            ((MQWF35TemplateForm) aNewForm).setUserPassword(password);
         }
         catch (CatalogException ce)
         {
            // On a catalog failure the form is still returned: any fields set before the exception
            // stay on it, and the error goes to FFDC, the logs and a request error message.
            FFDCFilter.processException(ce,
                  "com.ibm.wbimonitor.actionmgr.admin.MQWF35TemplateController.setupDetailForm", "177", this);

            if (wslogger.isLoggable(WsLevel.FINE))
               wslogger.logp(WsLevel.FINE, getClass().getName(), "setupDetailForm()", ce.toString(), ce);
            if (wslogger.isLoggable(WsLevel.SEVERE))
               wslogger.logp(WsLevel.SEVERE, getClass().getName(), "setupDetailForm()",
                     "monitor.am.error.catalogException", ce);

            ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException",
                  new String[] { ce.getLocalizedMessage() });
         }
      } // refId not null
      else
      {
         if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "refId is null");
         // Create a fresh form.
         if (action.equals("New") || action.equals("Unknown"))
         {
            if (wslogger.isLoggable(WsLevel.FINEST))
               wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "Form reset");

            aNewForm = createDetailForm();
            // reset receives a null mapping and the current request to clear the new form's
            // fields.
            aNewForm.reset(null, getRequest());
         }
      }

      if (wslogger.isLoggable(WsLevel.FINEST))
         wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "Form fields:  "
               + ((MQWF35TemplateForm) aNewForm).getTemplateName() + " - "
               + ((MQWF35TemplateForm) aNewForm).getDescription());

      if (wslogger.isLoggable(WsLevel.FINER))
         wslogger.logp(WsLevel.FINER, getClass().getName(), "setupDetailForm()", "Exit");

      return aNewForm;
   }

   /**
    * Returns a detail form
    * 
    * @return a new form
    */
   public AbstractDetailForm createDetailForm()
   {
      // Supplies the form type that setupDetailForm casts to when filling and logging fields.
      return new MQWF35TemplateForm();
   }

   /**
    * Returns the session key under which the detail form is stored
    * 
    * @return String
    */
   public String getDetailFormSessionKey()
   {
      if (wslogger.isLoggable(WsLevel.FINEST))
         wslogger.logp(WsLevel.FINEST, getClass().getName(), "getDetailFormSessionKey()", "Key: "
               + DETAIL_FORM_SESSION_KEY);

      // perform stores the detail form under this key.
      return DETAIL_FORM_SESSION_KEY;
   }

   /**
    * Returns the panel id for this controller
    */
   protected String getPanelId()
   {
      // Panel id string for this template's detail page.
      return "Task.NewMQWFTemplate35.main";
   }

}
