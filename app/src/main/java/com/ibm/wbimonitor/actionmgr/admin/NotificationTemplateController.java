/*
 * Prepares the notification template detail form for display and keeps it in the session under the
 * same key that NotificationTemplateAction writes after a save. perform takes the form from the
 * session, then runs setupDetailForm, which either fills the form from a stored template or
 * replaces it with a fresh form. It then applies request values for context, resource URI, sfname
 * and perspective. It forces the action to Edit and stores the form back in the session unless the
 * request says nothing changed. setupDetailForm maps stored template types back to the short
 * service type names that the save path maps forward.
 */
package com.ibm.wbimonitor.actionmgr.admin;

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

public class NotificationTemplateController extends GenericDetailController {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

    private static Logger wslogger = Logger.getLogger(NotificationTemplateController.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");
    // The form key in the session.
    public static final String DETAIL_FORM_SESSION_KEY = "notificationTemplateForm";
    protected static final String CLASS_NAME = "NotificationTemplateController";

    public NotificationTemplateController() {
    }
    
    /**
     * @see com.ibm.ws.console.core.ConsoleController#perform(ComponentContext,
     *      HttpServletRequest, HttpServletResponse, ServletContext)
     */
    public void perform(final ComponentContext context, 
                        final HttpServletRequest request,
                        final HttpServletResponse response, 
                        final ServletContext servletContext)
            throws ServletException, IOException {
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Entry");

        String refId = null;
        String action = null;

        // The request and session go into inherited fields before any helper below runs, since
        // setupDetailForm reports errors through getRequest().
        this.request = request;
        session = request.getSession();

        // get the detail form bean
        AbstractDetailForm detailForm = (NotificationTemplateForm) getDetailForm(request);

        // set the contextType
        String contextType = (String) context.getAttribute("contextType");
        // The context type is applied here and again after setupDetailForm, because that method
        // may return a brand-new form that lacks it.
        if (contextType != null) {
            detailForm.setContextType(contextType);
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "contextType found: " + contextType);
        }
        else {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "contextType not found. ");		   
        }

		if (request.getAttribute("scopeChanged") == null) {
			if (request.getParameter("forwardName") == null) {}
		} else {
			// The fixed context id is set again after setupDetailForm for the same reason: a
			// replaced form would lose it.
			detailForm.setContextId("WBIAdaptiveActionManager");
		}

        // Get the refId from the request and set the form in the form bean
        refId = request.getParameter("refId");
        refId = AdminUtils.unescapeRefId(refId);
        detailForm = setupDetailForm(detailForm, refId);
        if (request.getAttribute("scopeChanged") != null) {
            detailForm.setContextId("WBIAdaptiveActionManager");
        }

        // set the contextType 
        String copyContextType = (String) context.getAttribute("contextType");
        if (copyContextType != null) {
            detailForm.setContextType(copyContextType);
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Set form's contextType from request: " + copyContextType);
        }

        // Determine and set resourceUri
        String clnResourceUri = request.getParameter("resourceUri");
        // A resourceUri on the request wins; otherwise the form keeps its own, and a form with
        // none gets "na".
        if (clnResourceUri != null) {
            detailForm.setResourceUri(clnResourceUri);
        } else {
            clnResourceUri = detailForm.getResourceUri();
        }

        if (detailForm.getResourceUri() == null) {
            detailForm.setResourceUri("na");
        }

        // Determine the sfname and set it to the form.
        String clnSfname = request.getParameter("sfname");
        // An sfname on the request wins; the default is applied only when the form has no sfname
        // yet.
        if (clnSfname != null) {
            detailForm.setSfname(clnSfname);
        } else if (detailForm.getSfname() == null) {
        	clnSfname = "NotificationTemplate";
        	detailForm.setSfname(clnSfname);
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Setting form sfname to " + clnSfname);
        }
        
        // clnSfname is reused for the perspective. The request value wins, otherwise the form's
        // own value is written back unchanged, which may be null.
        clnSfname = request.getParameter("perspective");
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Request's perspective: " + clnSfname);
        if (clnSfname == null) {
            clnSfname = detailForm.getPerspective();
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "Form's perspective: " + clnSfname);
        }
        detailForm.setPerspective(clnSfname);

        // Reset to Edit
        action = "Edit";
        // Leaving the form in Edit makes a later request whose action is "Unknown" reload the
        // template in setupDetailForm instead of resetting the form.
        detailForm.setAction(action);

        String noChange = request.getParameter("noChange");
        // Returning here skips storing the form, so a fresh form created by setupDetailForm is
        // dropped and the session keeps the previous object.
        if (noChange != null && noChange.equalsIgnoreCase("true")) {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()", "No change in data, returning");
            return;
        }

        detailForm.setTitle("");
		// The key matches the attribute NotificationTemplateAction writes after a save, so both
		// sides work on the same session form.
		session.setAttribute(getDetailFormSessionKey(), detailForm);
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Exit");
    }

    protected AbstractDetailForm setupDetailForm(AbstractDetailForm detailForm,
                                                 String refId) {
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "setupDetailForm()", "Entry");

        // An "Unknown" action on a form already in Edit is treated as Edit, so the template is
        // reread from the catalog. An "Unknown" action on a form in any other state falls through
        // to a reset.
        String action = getAction();
        if (action.equals("Unknown") && detailForm.getAction().equals("Edit")) {
            action = "Edit";
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "Form action is Edit");      
        }
        
        // Loading needs both a refId and Edit. Without a refId, or with another action, only New
        // and Unknown reset the form, and any other action returns it untouched.
        if (refId != null && action.equals("Edit")) {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "refId not null and Edit");
            try {
                // Missing content keys become empty strings in the form. Both id and refId are set
                // to refId, so a later save takes the update path with a matching id.
                VOActionTemplate response = AdminUtils.getCatalog().getActionTemplate(refId);
                // Create the Properties object for the VOActionTemplate.content.
                Properties properties = AdminUtils.getActionTemplateProperties(response);
                // Populate the form fields with appropriate values.
                ((NotificationTemplateForm)detailForm).setTemplateName(response.getName());
                ((NotificationTemplateForm)detailForm).setDescription(response.getDescription());
                
                // Map the stored template type to the form's short service type name.
                String type = response.getType();
                // An unrecognised stored type only logs, leaving the form's previous service type
                // in place.
                if (type.equals("AAM_6.0_ALERT")) {
                    ((NotificationTemplateForm)detailForm).setActionServiceType("alert");
                }
                else if (type.equals("AAM_6.0_EMAIL")) {
                    ((NotificationTemplateForm)detailForm).setActionServiceType("email");
                }
                else if (type.equals("AAM_6.0_PAGER")) {
                    ((NotificationTemplateForm)detailForm).setActionServiceType("pager");
                }
                else if (type.equals("AAM_6.0_CELL")) {
                    ((NotificationTemplateForm)detailForm).setActionServiceType("cellphone");
                }
                else if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "Unknown template type.");
                
                ((NotificationTemplateForm)detailForm).setToLdapQuery(properties.getProperty("query", ""));
                ((NotificationTemplateForm)detailForm).setBody(properties.getProperty("body", ""));
                ((NotificationTemplateForm)detailForm).setSubject(properties.getProperty("subject", ""));
                ((NotificationTemplateForm)detailForm).setLdapRoot(properties.getProperty("queryRoot", ""));
                ((NotificationTemplateForm)detailForm).setId(refId);
                ((NotificationTemplateForm)detailForm).setRefId(refId);
            } catch (CatalogException e) {
                // Fields copied before the failure stay in the form; the error message is shown
                // and the partly filled form is still returned.
                FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.NotificationTemplateController.setupDetailForm", "189", this);
                if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, getClass().getName(), "setupDetailForm()", e.toString(), e);
                if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, getClass().getName(), "setupDetailForm()", "monitor.am.error.catalogException", e);
                ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException", new String[] {e.getLocalizedMessage()});
            }
        }else {
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "refId is null");      
            if (action.equals("New") || action.equals("Unknown")) {
            	if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "Form reset");            
            	// A new object replaces the session form, which is why perform reapplies context
            	// and scope settings after this call.
            	detailForm = createDetailForm();
                detailForm.reset(null, getRequest());
                // default the action service type to email
                ( (NotificationTemplateForm) detailForm).setActionServiceType("email");
            	if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "ActionServiceType set to email");            
            }
        }
        
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()", "Form fields:  " + ( (NotificationTemplateForm) detailForm).getTemplateName() + " - "
                + ( (NotificationTemplateForm) detailForm).getDescription());
        
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, getClass().getName(), "setupDetailForm()", "Exit");

        return detailForm;
    }

    /**
     * Supplies the empty form used for New and Unknown in setupDetailForm.
     */
    public AbstractDetailForm createDetailForm() {
        return new NotificationTemplateForm();
    }

    public String getDetailFormSessionKey() {
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, getClass().getName(), "getDetailFormSessionKey()", "Key: " + DETAIL_FORM_SESSION_KEY);        
        return DETAIL_FORM_SESSION_KEY;
    }

    protected String getPanelId() {
        return "Task.NewNotificationTemplate.main";
    }

}
