/*
 * Saves a web-service action template from the admin console form. For buttons 1 and 4 it copies
 * the form's connection fields into a Properties object, encrypting the password, serializes them
 * as the template content with type AAM_6.0_WEBSERVICES, and writes the template to the catalog.
 * setActionParameters caches the form that executeAction later reads, and forwardToNextStep picks
 * the next view from the same button value. A duplicate template name stops the save with an error
 * message. Catalog and runtime failures are logged and reported on the request rather than thrown.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.Crypto;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Properties;
import java.util.logging.Logger;

import org.apache.struts.action.ActionForward;

public class WebServicesTemplateAction extends BAMAdminConsoleAction
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	private static Logger wslogger = Logger.getLogger(WebServicesTemplateAction.class.getName(),	"com.ibm.ws.console.core.resources.ConsoleAppResources");
	/**
	 * Form cached by setActionParameters; executeAction reads every field from it, so it is null
	 * until that method has run.
	 */
	private WebServicesTemplateForm webservicesTemplateForm;

	protected void setActionParameters()
	{
        webservicesTemplateForm = (WebServicesTemplateForm) super.getActionForm();
    }

	protected void executeAction()
	{
		// Checked once, so the entry log and the OK/Apply exit log agree on whether tracing is on.
		boolean trace = wslogger.isLoggable(WsLevel.FINER);
		if(trace)
		{
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "executeAction()", "Entry");
		}
		
		Properties properties = new Properties();
		try
		{
			// Buttons 1 and 4 both save, and forwardToNextStep then sends 1 to the apply view and
			// 4 to the ok view; 2 and any other value return without saving.
			switch(button)
			{
				case 1 : 
				case 4 : 
					// Properties rejects null values with a NullPointerException, so a missing
					// form field lands in the RuntimeException handler below and nothing is saved.
					properties.setProperty("username", webservicesTemplateForm.getUsername());
					properties.setProperty("isSecure", webservicesTemplateForm.getSecure());
					// Only the encrypted password is stored; the detail controller decrypts it
					// when the template is loaded for editing.
					properties.setProperty("password", Crypto.encryptPBE(webservicesTemplateForm.getPassword()));
					properties.setProperty("serviceName", webservicesTemplateForm.getServiceName());
					properties.setProperty("namespace", webservicesTemplateForm.getNamespace());
					properties.setProperty("endPointAddress", webservicesTemplateForm.getEndPointAddress());
					properties.setProperty("portType", webservicesTemplateForm.getPortType());
					properties.setProperty("parameterName", webservicesTemplateForm.getParameterName());
					properties.setProperty("operationName", webservicesTemplateForm.getOperationName());
					
					String templateName = webservicesTemplateForm.getTemplateName();
					String description = webservicesTemplateForm.getDescription();
					// Null name and description become empty strings before the name lookup and
					// before they are stored on the template.
					templateName = templateName == null ? "" : templateName;
					description = description == null ? "" : description;
					
					if(wslogger.isLoggable(WsLevel.FINEST))
					{
						// The password is left out of the logged properties.
						Properties loggedProperties = (Properties) properties.clone();
						loggedProperties.remove("password");
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "executeAction()", new StringBuffer().append("Setting properties: ").append(loggedProperties.toString()).toString());
					}
					VOActionTemplate voTemplate = new VOActionTemplate();
					voTemplate.setContent(AdminUtils.getContentBytes(properties));
					voTemplate.setName(templateName);
					voTemplate.setDescription(description);
					voTemplate.setType("AAM_6.0_WEBSERVICES");

					String id = webservicesTemplateForm.getId();
					
					// An empty or null id leaves the template without an id, which marks the save
					// as a create rather than an update.
					if((id != null) && !id.equals(""))
					{
    					voTemplate.setId(id);
    				}
    				
    				try
    				{
	    				boolean isUpdate = ((voTemplate.getId() != null) && !voTemplate.getId().equals("")) ? true : false;
	    				// The name lookup drives the duplicate rules: creating with a name already
	    				// in the catalog is rejected, and an update is rejected only when that
	    				// name belongs to a template with another id, so saving a template under
	    				// its own name passes.
	    				VOActionTemplate actionTemplateByName = AdminUtils.getCatalog().getActionTemplateByName(voTemplate.getName());
	    				
	    				// Check whether an action template with the same name already exists.
	    				
	    				if(actionTemplateByName != null)
	    				{
	    					if(!isUpdate)
	    					{
	    						// Not an update, and a template with the same name exists.
	    						ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.duplicateTemplateName", new String [] { templateName });
	    						
	    						if(wslogger.isLoggable(WsLevel.SEVERE))
	    						{
	    							wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "executeAction()", "monitor.am.error.duplicateTemplateName");
	    						}
	    						
	    						return;
	    					}
	    					
	    					if(isUpdate)
	    					{
	    						if(!voTemplate.getId().equals(actionTemplateByName.getId()))
	    						{
		    						// Update, and a template with the same name exists with a different id.
		    						ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.duplicateTemplateName", new String[] { templateName });
		    						
		    						if(wslogger.isLoggable(WsLevel.FINEST))
		    						{
		    							wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "executeAction()", "An update with duplicate template name, returning.");
		    						}
		    						
		    						// break leaves the switch, so the save is skipped and the exit
		    						// trace is not logged.
		    						break;
	    						}
	    					}
	    				}
	    				
	    				// The catalog returns the template's id. Storing it on the form and
	    				// putting the form in the session under webservicesTemplateForm, the key
	    				// the detail controller uses, makes a later Apply on the same form an
	    				// update.
	    				String templateId = AdminUtils.getCatalog().setActionTemplate(voTemplate);
	    				// Concatenating with the empty string turns the mapped handler id into the
	    				// String the catalog call takes.
	    				String handlerId = "" + AdminUtils.mapTemplateTypeToHandlerId(voTemplate.getType());
	    				AdminUtils.getCatalog().setActionHandlerIdsByTemplateId(handlerId, templateId);
	    				webservicesTemplateForm.setId(templateId);
	    				getRequest().getSession().setAttribute("webservicesTemplateForm", webservicesTemplateForm);
    				}
    				catch(CatalogException e)
    				{
    					FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.WebServicesTemplateAction.executeAction", "105", this);
    					
    					if(wslogger.isLoggable(WsLevel.FINE))
    					{
    						wslogger.logp(WsLevel.FINE, this.getClass().getName(), "executeAction()", e.toString(), e);
    					}
    					
    					if(wslogger.isLoggable(WsLevel.SEVERE))
    					{
    						wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "executeAction()", "monitor.am.error.catalogException", e);
    					}
    					
    					ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException", new String[] { e.getLocalizedMessage() });
    				}
    				if(trace)
    				{
    					wslogger.logp(WsLevel.FINER, this.getClass().getName(), "executeAction()", "OK/Apply Exit");
    				}
    				
	    			break;
	    		case 2:
	    		default:
	    			return;
			}
		}
		catch(RuntimeException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.WebServicesTemplateAction.executeAction", "119", this);
			
			if(wslogger.isLoggable(WsLevel.FINE))
        	{
        		wslogger.logp(WsLevel.FINE, this.getClass().getName(), "executeAction()", e.toString(), e);
        	}
        	
        	if(wslogger.isLoggable(WsLevel.SEVERE))
        	{
        		wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "executeAction()", "monitor.am.error.runtimeException", e);
        	}
			
			ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.runtimeException", new String[] { e.getLocalizedMessage() });
		}
	}

    /**
     * Maps the button to a Struts forward: 4 to ok, 1 to apply, and 2 or any other value to
     * cancel.
     */
    protected ActionForward forwardToNextStep()
    {
        switch(button)
        {
        	case 4:
        		return forwardToView("ok");
        	case 2:
        		return forwardToView("cancel");
        	case 1:
        		return forwardToView("apply");
        	default:
        		return forwardToView("cancel");
        }
    }
}
