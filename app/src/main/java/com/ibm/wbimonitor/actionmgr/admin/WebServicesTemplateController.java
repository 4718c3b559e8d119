/*
 * Prepares the detail form for editing or creating a web-service action template. perform gathers
 * the context type, resource URI, panel name and perspective from the component context, the
 * request and the existing form. It then calls setupDetailForm to load the template named by refId
 * from the catalog. It stores the result in the session under webservicesTemplateForm, the same
 * key the save action writes. setupDetailForm turns the stored template properties back into form
 * fields, decrypting the password, or builds a fresh, reset form for a new template. Catalog
 * failures are logged and shown as an error message instead of propagating.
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

public class WebServicesTemplateController extends GenericDetailController
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	private static Logger wslogger = Logger.getLogger(WebServicesTemplateController.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");
	/**
	 * Same literal that getDetailFormSessionKey returns and that the save action uses for its
	 * session attribute.
	 */
	public static final String DETAIL_FORM_SESSION_KEY = "webservicesTemplateForm";
	protected static final String CLASS_NAME = "WebServicesTemplateController";

	public void perform(ComponentContext componentContext, HttpServletRequest request, HttpServletResponse response, ServletContext context) throws ServletException, IOException
    {
		if(wslogger.isLoggable(WsLevel.FINER))
		{
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "Entry");
		}

		String refId = null;
		String forwardName = null;
		
		// The inherited session and request fields are set before the form is fetched and set up.
		this.session = request.getSession();

		this.request = request;
		// The cast makes a form of another type fail here with a ClassCastException, before any
		// field is touched.
		AbstractDetailForm detailForm = (WebServicesTemplateForm) getDetailForm(request);
		String contextType = (String) componentContext.getAttribute("contextType");
		
		if (contextType != null)
        {
			detailForm.setContextType(contextType);

			if (wslogger.isLoggable(WsLevel.FINEST))
			{
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", new StringBuffer().append("contextType found in Context: ").append(contextType).toString());
			}
		}
		else if (wslogger.isLoggable(WsLevel.FINEST))
        {
           wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", "No contextType found in Context");
        }
		
		// When the scope changed, the context id is forced to WBIAdaptiveActionManager and
		// forwardName is not read.
		if (request.getAttribute("scopeChanged") != null)
        {
            detailForm.setContextId("WBIAdaptiveActionManager");
        }
        else
        {
			// forwardName is read here only to log its absence.
			forwardName = request.getParameter("forwardName");
			if (forwardName == null && wslogger.isLoggable(WsLevel.FINEST))
			{
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", "Null forwardName param encountered");
			}
		}
		
		String encodedRefId = request.getParameter("refId");
		// refId arrives escaped in the request; the unescaped value selects the template to load.
		refId = AdminUtils.unescapeRefId(encodedRefId);
		
		AbstractDetailForm abstractForm = setupDetailForm(detailForm, refId);
		// setupDetailForm may return a newly created form for New or Unknown, which lacks the
		// context type set on the old form, so the attribute is applied again to the returned one.
		contextType = (String) componentContext.getAttribute("contextType");
		
		if(contextType != null)
		{
			abstractForm.setContextType(contextType);
			if(wslogger.isLoggable(WsLevel.FINEST))
			{
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", new StringBuffer().append("Setting form's contextType from request: ").append(contextType).toString());
			}
		}
		
		// A resourceUri parameter overrides the form's value, and a form that ends up with none
		// gets na.
		String resourceUri = request.getParameter("resourceUri");
		if(resourceUri != null)
		{
    		abstractForm.setResourceUri(resourceUri);
		}
		else
		{
			resourceUri = abstractForm.getResourceUri();
		}
		
		if(abstractForm.getResourceUri() == null)
		{
			abstractForm.setResourceUri("na");
		}
		
		// sfname from the request wins; otherwise an existing value is kept, and only a form
		// without one gets WebServicesTemplate.
		String sfname = request.getParameter("sfname");
		if(sfname != null)
		{
			abstractForm.setSfname(sfname);
		}
		else if(abstractForm.getSfname() == null)
		{
			sfname = "WebServicesTemplate";
			abstractForm.setSfname(sfname);
			if(wslogger.isLoggable(WsLevel.FINEST))
			{
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", new StringBuffer().append("Setting form sfname: ").append(sfname).toString());
			}
		}
		
		String perspective = request.getParameter("perspective");
		if(wslogger.isLoggable(WsLevel.FINEST))
		{
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", new StringBuffer().append("Request's perspective: ").append(perspective).toString());
		}
		// Without a perspective parameter, the form's own perspective is written back, which may
		// be null.
		if(perspective == null)
		{
			perspective = abstractForm.getPerspective();
			if(wslogger.isLoggable(WsLevel.FINEST))
			{
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", new StringBuffer().append("Form's perspective: ").append(perspective).toString());
			}
		}
		abstractForm.setPerspective(perspective);
		
		abstractForm.setAction("Edit");
		String noChange = request.getParameter("noChange");
		// noChange=true, in any letter case, returns before the title is cleared and before the
		// form set up above is put in the session, so a newly created form is not stored.
		if(noChange != null && noChange.equalsIgnoreCase("true"))
		{
			if (wslogger.isLoggable(WsLevel.FINEST))
			{
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", "No change in data, returning");
			}
			return;
		}

		// The cast holds because setupDetailForm returns either the WebServicesTemplateForm passed
		// in or one from createDetailForm.
		WebServicesTemplateForm detailForm2 = (WebServicesTemplateForm) abstractForm;
		
		String title = "";
		detailForm2.setTitle(title);

		session.setAttribute(getDetailFormSessionKey(), detailForm2);
		
		if(wslogger.isLoggable(WsLevel.FINER))
		{
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "Exit");
		}
	}

	/**
	 * Fills the form for the current action. For Edit with a refId, it loads the template and
	 * copies its properties into the form. For New or Unknown, it replaces the form with a new
	 * reset one, and otherwise it returns the form untouched. On a CatalogException the form keeps
	 * only the fields set before the failure, and an error message is added to the request.
	 */
	protected AbstractDetailForm setupDetailForm(AbstractDetailForm detailForm, String refId)
	{
		if(wslogger.isLoggable(WsLevel.FINER))
		{
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "()", "Entry");
		}

		String action = getAction();

		if(refId != null && action.equals("Edit"))
		{
			if(wslogger.isLoggable(WsLevel.FINEST))
			{
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "()", "refId not null and Edit");
			}
			
			try
			{
				VOActionTemplate voActionTemplate = AdminUtils.getCatalog().getActionTemplate(refId);
                Properties properties = AdminUtils.getActionTemplateProperties(voActionTemplate);
                ((WebServicesTemplateForm) detailForm).setTemplateName(voActionTemplate.getName());
                ((WebServicesTemplateForm) detailForm).setDescription(voActionTemplate.getDescription());
                
                // Templates stored without an isSecure property show as no; the other fields fall
                // back to empty strings.
                if(properties.getProperty("isSecure") != null)
                {
                	((WebServicesTemplateForm) detailForm).setSecure(properties.getProperty("isSecure", ""));
                }
                else
                {
                	((WebServicesTemplateForm) detailForm).setSecure("no");
                }
                
                ((WebServicesTemplateForm) detailForm).setUsername(properties.getProperty("username", ""));
                ((WebServicesTemplateForm) detailForm).setServiceName(properties.getProperty("serviceName", ""));
                ((WebServicesTemplateForm) detailForm).setNamespace(properties.getProperty("namespace", ""));
                ((WebServicesTemplateForm) detailForm).setEndPointAddress(properties.getProperty("endPointAddress", ""));
                ((WebServicesTemplateForm) detailForm).setPortType(properties.getProperty("portType", ""));
                ((WebServicesTemplateForm) detailForm).setParameterName(properties.getProperty("parameterName", ""));
                ((WebServicesTemplateForm) detailForm).setOperationName(properties.getProperty("operationName", ""));
                
				((WebServicesTemplateForm) detailForm).setId(refId);
				
				if(wslogger.isLoggable(WsLevel.FINEST))
				{
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "()", new StringBuffer().append("Form refId: ").append(refId).toString());
				}
				
				// The save action stores the password encrypted; it is decrypted last, after the
				// id has been set.
				String password = Crypto.decryptPBE(properties.getProperty("password"));
				((WebServicesTemplateForm) detailForm).setPassword(password);
				
			}
			catch(CatalogException ce)
			{
				FFDCFilter.processException(ce, "com.ibm.wbimonitor.actionmgr.admin.WebServicesTemplateController.setupDetailForm", "194", this);
				
				if(wslogger.isLoggable(WsLevel.FINE))
				{
					wslogger.logp(WsLevel.FINE, this.getClass().getName(), "()", ce.toString(), ce);
				}
				
				if(wslogger.isLoggable(WsLevel.SEVERE))
				{
					wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "()", "monitor.am.error.catalogException", ce);
				}
				ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException", new String[] { ce.getLocalizedMessage() });
			}
		}
		else
		{
			if(wslogger.isLoggable(WsLevel.FINEST))
			{
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "()", "refId is null");
			}
			
			if(action.equals("New") || action.equals("Unknown"))
			{
				if(wslogger.isLoggable(WsLevel.FINEST))
				{
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "()", "Form reset");
				}
				// The new form replaces the one passed in, so callers must use the returned form.
				detailForm = createDetailForm();
				detailForm.reset(null, getRequest());
			}
		}

		if(wslogger.isLoggable(WsLevel.FINEST))
		{
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "()", new StringBuffer().append("Form fields: ").append(((WebServicesTemplateForm) detailForm).getTemplateName()).append(" - ").append(((WebServicesTemplateForm) detailForm).getDescription()).toString());
		}
		if(wslogger.isLoggable(WsLevel.FINER))
		{
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "()", "Exit");
		}

		return detailForm;
	}

	/**
	 * Used by setupDetailForm for New and Unknown, so a fresh form has the type that perform casts
	 * to.
	 */
	public AbstractDetailForm createDetailForm()
	{
		return new WebServicesTemplateForm();
	}

	/**
	 * Returns the same key the save action stores the form under, so both sides share one session
	 * attribute.
	 */
	public String getDetailFormSessionKey()
	{
		if(wslogger.isLoggable(WsLevel.FINEST))
		{
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getDetailFormSessionKey()", "Key: webservicesTemplateForm");
		}
		return "webservicesTemplateForm";
	}

	protected String getPanelId()
	{
		return "Task.NewWebServicesTemplate.main";
	}
}
