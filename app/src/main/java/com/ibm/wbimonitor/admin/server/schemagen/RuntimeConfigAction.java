/*
 * Handles a Struts request from the runtime page of the schema generation console. It checks the
 * session, resolves a repository context and resource set, and for an Apply or Edit action copies
 * the log paths and population interval from the session-held RuntimeConfigForm onto the
 * MonitorService's SchemaConfig. The model object comes from a temporary copy when the form
 * carries a temporary resource URI, and from the resource set otherwise. The first case then
 * creates a child object through makeChild, and the second saves the resource. The forward is
 * picked from the action name, with "apply" as the fallback.
 */
package com.ibm.wbimonitor.admin.server.schemagen;

import com.ibm.wbimonitor.lifecycle.MMIntegrationManager;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.models.config.monitor.MonitorService;
import com.ibm.websphere.models.config.monitor.SchemaConfig;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Each request goes through execute, and the state it relies on between requests lives in the
 * session form returned by getRuntimeConfigForm.
 */
public class RuntimeConfigAction extends BAMAdminConsoleAction 
{

  private static final String COPYRIGHT = "(C) Copyright Example Vendor 2005.";
  /**
   * Logger bound to the console resource bundle; most trace calls here are wrapped in isLoggable
   * checks so their message strings are only built when that level is enabled.
   */
  private static Logger wslogger = Logger.getLogger(RuntimeConfigAction.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");

  /**
   * Returns the session-invalid forward, "cancel", "apply" or "ok", or null when the resolved
   * context has no resource set. The order is fixed: session check, action context set-up, cancel
   * check, then form, context and resource URI, so an invalid session or a cancel returns before
   * anything is read or written.
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
          throws Exception 
{
    String methodName = "execute";
    if (wslogger.isLoggable(WsLevel.FINER)) 
{
      wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Entry");
    }
    if (!ConfigFileHelper.isSessionValid(request)) 
{
      if (wslogger.isLoggable(WsLevel.FINEST)) 
{
        wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Session is not valid.  Returning.");
      }
      return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
    }

    // Called only after the session check passes; the action name, the cancel test and the reads
    // of this.session and this.mapping all come after it.
    initActionContext(mapping, form, request, response);

    // Kept in this local variable, so switching the form to Edit further down does not change
    // which forward this request returns.
    String action = getFormAction();
    if (wslogger.isLoggable(WsLevel.FINEST)) 
{
      wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Form action: " + action);
    }    
    // Default resource URI, used only when neither the form nor the request supplies one.
    String resUri = "monitor.xml";
    
    if (isCancelled(request)) 
{
      if (wslogger.isLoggable(WsLevel.FINEST)) 
{
        wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Transaction '" + action + "' was cancelled.  Returning forward cancel.");
      }
      return this.mapping.findForward("cancel");
    }

    // Every request in a session gets the same form object, so the perspective, refId and
    // temporary resource URI carry over between requests.
    RuntimeConfigForm runtimeConfigForm = getRuntimeConfigForm();

    com.ibm.websphere.models.config.monitor.SchemaConfig schemaConfig = null;
    
    WorkSpace workSpace = (WorkSpace) this.session
        .getAttribute("workspace");

    String perspective = request.getParameter("perspective");
    // A perspective parameter only overwrites the form's value when it is present; otherwise the
    // value from an earlier request stays.
    if (perspective != null) 
{
      if (wslogger.isLoggable(WsLevel.FINEST)) 
{
        wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Perspective: " + perspective);
      }
      runtimeConfigForm.setPerspective(perspective);
    }

    // The context is resolved in three steps: from the request, then the one remembered in the
    // form bean, then the session's default.
    RepositoryContext context = getContextFromRequest();
    if(context == null)
    {
      context = getContextFromBean(runtimeConfigForm);
    }
    
    if (context == null) 
{
      context = getDefaultRepositoryContext(this.session);
    }
    ResourceSet resourceSet = context.getResourceSet();
    if(resourceSet == null)
    {
      // Returning null gives Struts no forward for this request, and no update or save happens.
      return null;
    }

    setContext(context, runtimeConfigForm);

    // A resource URI from the request takes precedence; monitor.xml is only the fallback when the
    // form still has none afterwards.
    setResourceUriFromRequest(runtimeConfigForm);

    if (runtimeConfigForm.getResourceUri() == null)
    {
      runtimeConfigForm.setResourceUri(resUri);
    }
    
    // A temporary resource URI means the object is read from the temporary copy.
    String tempResUri = runtimeConfigForm.getTempResourceUri();

    // Any other action name skips the update and save and only validates before falling through to
    // the apply forward.
    if (action.equals("Apply") ||
        action.equals("Edit"))
    {
      // The generation reads the runtime capture and historical apply logs' paths: an empty one is refused.
      if (MMIntegrationManager.isNullOrEmpty(runtimeConfigForm.getRuntimeCaptureLogPath()) || MMIntegrationManager.isNullOrEmpty(runtimeConfigForm.getHistoricalApplyLogPath()))
      {
        // This key has the same value as SchemaGenAdminMsg.RUNTIME_REQUIRED_FIELD_MISSING. The
        // page is shown again without touching the model. Only the two log paths are checked; the
        // setup paths and the interval are copied as they are.
        SchemaGenAdmin.addErrorMessage(request, "monitor.sg.error.runtimeRequiredFieldMissing", null);
        return this.mapping.findForward("apply");
      }
      MonitorService internalModel = null;
      
      if (tempResUri != null)
      {
        // Same fragment form as the non-temporary path below, but built on the temporary copy's
        // URI.
        String refId = tempResUri + "#" + runtimeConfigForm.getRefId(); 
        if (wslogger.isLoggable(WsLevel.FINEST)) 
{
          wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Getting WCCM MonitorService from tempResUri: ", refId);
        }
    
        // Get the object from the temp dir if it exists.
        internalModel = (MonitorService) ConfigFileHelper.getTemporaryObject(refId);
        if (wslogger.isLoggable(WsLevel.FINEST)) 
{
          wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "MonitorService: " + internalModel);
        }
      } 
      else 
{
        String refId = runtimeConfigForm.getResourceUri() + "#" + runtimeConfigForm.getRefId();
        if (wslogger.isLoggable(WsLevel.FINEST)) 
{
          wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Getting WCCM MonitorService from resUri: ", refId);
        }    

        // With the default resource URI and a refId of MonitorService_1, the lookup is
        // monitor.xml#MonitorService_1. The true argument lets getEObject load the resource on
        // demand.
        internalModel = (MonitorService) resourceSet.getEObject(URI.createURI(refId), true);
        if (wslogger.isLoggable(WsLevel.FINEST)) 
{
          wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "MonitorService: " + internalModel);
        }
      }
      
      // The update is made in place on the SchemaConfig held by this MonitorService, so the
      // makeChild or save below carries the new values.
      schemaConfig = internalModel.getSchemaConfig();
      
      updateSchemaConfig(schemaConfig, runtimeConfigForm);

      if (wslogger.isLoggable(WsLevel.FINEST)) 
{
        wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Saving Resource", resUri);
      }
      
      // With a temporary resource, create the child object, then switch
      // the action to Edit and the refId to the new child.
      if (tempResUri != null) 
{
        if (wslogger.isLoggable(WsLevel.FINEST)) 
{
          wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Got TempResourceURI from form.  Setting Action to Edit.  Setting refId.");
        }
        
        String parentRefId = runtimeConfigForm.getParentRefId();

        String feature = "";
        String resourceUri = "monitor.xml";
        
        // Both the form's resource URI and the fixed monitor.xml are passed, and feature is an
        // empty string.
        String childRefId  = makeChild(workSpace, 
                                       runtimeConfigForm.getContextId(), 
                                       runtimeConfigForm.getResourceUri(), 
                                       internalModel, 
                                       parentRefId, 
                                       feature, 
                                       resourceUri);

        // Clearing the temporary URI and pointing refId at the new child means the next Apply or
        // Edit on this session's form reads from the resource set and saves, instead of creating
        // another child.
        runtimeConfigForm.setTempResourceUri(null);
        
        setAction(runtimeConfigForm, "Edit");
        runtimeConfigForm.setRefId(childRefId);
        
      } 
      else 
{
        if (wslogger.isLoggable(WsLevel.FINEST)) 
{
          wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "No TempResourceURI.  Saving  Resource with ResourceURI.");
        }
        // Saves the resource named by the form's resource URI, which includes the SchemaConfig
        // changed above.
        saveResource(resourceSet, runtimeConfigForm.getResourceUri());
      }
    }    
    
    // Runs for every action that reaches this point, including those that skipped the update.
    validateModel();
    
    // Uses the action read at the start, not the Edit set on the form after a child was created.
    if (action.equals("Apply")) 
{
      return this.mapping.findForward("apply");
    }
    if (action.equals("Edit")) 
{
      return this.mapping.findForward("ok");
    }
    if (wslogger.isLoggable(WsLevel.FINEST)) 
{
      wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Could not determine forward, using apply");
    }
    return this.mapping.findForward("apply");
  }

  /**
   * Looks the form up in the session under its fully qualified class name. When it is absent, an
   * empty one is created, stored under that key and registered with ConfigFileHelper, so later
   * calls in the same session get that instance.
   */
  public RuntimeConfigForm getRuntimeConfigForm() 
{
    if (wslogger.isLoggable(WsLevel.FINER)) 
{
      wslogger.logp(WsLevel.FINER, getClass().getName(), "getRuntimeConfigForm()", "Entry");
    }
    RuntimeConfigForm form = (RuntimeConfigForm) this.session.getAttribute("com.ibm.wbimonitor.admin.server.schemagen.RuntimeConfigForm");
        
    if (form == null) 
{
      if (wslogger.isLoggable(WsLevel.FINEST)) 
{
        wslogger.logp(WsLevel.FINEST, getClass().getName(), "getRuntimeConfigForm()", "RuntimeConfigForm not found in session, creating new form.");
      }      
      
      form = new RuntimeConfigForm();
      
      this.session.setAttribute("com.ibm.wbimonitor.admin.server.schemagen.RuntimeConfigForm", form);
      
      ConfigFileHelper.addFormBeanKey(this.session, "com.ibm.wbimonitor.admin.server.schemagen.RuntimeConfigForm");
      
    } 
    else 
{
      if (wslogger.isLoggable(WsLevel.FINEST)) 
{
        wslogger.logp(WsLevel.FINEST, getClass().getName(), "getRuntimeConfigForm()", "RuntimeConfigForm found in session.");
      }      
    }
    if (wslogger.isLoggable(WsLevel.FINER)) 
{
      wslogger.logp(WsLevel.FINER, getClass().getName(), "getRuntimeConfigForm()", "Exit");
    }
    return form;
  }


  /**
   * Copies all five runtime settings from the form onto schemaConfig, passing unset form fields
   * through as null or 0. Both arguments must be non-null, because they are dereferenced after the
   * null-check logging.
   */
  public void updateSchemaConfig(com.ibm.websphere.models.config.monitor.SchemaConfig schemaConfig, RuntimeConfigForm configForm) 
{
    if (wslogger.isLoggable(WsLevel.FINER)) 
{
      wslogger.logp(WsLevel.FINER, getClass().getName(), "updateSchemaConfig()", "Entry");
    }
    
    if (wslogger.isLoggable(WsLevel.FINEST)) 
{
      if (configForm == null) 
{
        wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateSchemaConfig()", "ConfigForm is null.");
      } else 
{
        wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateSchemaConfig()", "ConfigForm is not null.");
      }
    
      if (schemaConfig == null) 
{
        wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateSchemaConfig()", "SchemaConfig is null.");
      } else 
{
        wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateSchemaConfig()", "SchemaConfig is not null.");
      }
    }    

    schemaConfig.setRuntimeCaptureLogPath(configForm.getRuntimeCaptureLogPath());
    schemaConfig.setRuntimeCaptureSetupLogPath(configForm.getRuntimeCaptureSetupLogPath());
    schemaConfig.setHistoricalApplyLogPath(configForm.getHistoricalApplyLogPath());
    schemaConfig.setHistoricalApplySetupLogPath(configForm.getHistoricalApplySetupLogPath());
    // An int field defaults to 0, so a form that never had the interval set passes 0.
    int intval = configForm.getHistoricalPopulationInterval();
    wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateSchemaConfig()", "HistoricalPopulationInterval: " + intval);
    schemaConfig.setHistoricalPopulationInterval(intval);
    
    if (wslogger.isLoggable(WsLevel.FINER)) 
{
      wslogger.logp(WsLevel.FINER, getClass().getName(), "updateSchemaConfig()", "Exit");
    }
  }

}
