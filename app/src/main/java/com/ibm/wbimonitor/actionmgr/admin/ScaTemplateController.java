/*
 * Prepares the SCA action template detail page before it renders. perform keeps the session and
 * request in inherited fields, then has setupDetailForm load or reset the form for the given
 * refId. It fills the context type, resource URI, sub form name and perspective from the tile
 * context, the request or defaults, and stores the form in the session under scaTemplateForm.
 * ScaTemplateAction later reads and updates the form under that key. setupDetailForm fills the
 * form from the catalog when editing an existing template, and swaps in a fresh reset form for New
 * or Unknown.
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

public class ScaTemplateController extends GenericDetailController {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";

    private static Logger wslogger = Logger.getLogger(ScaTemplateController.class.getName(),
                                                      "com.ibm.ws.console.core.resources.ConsoleAppResources");
    
	// DetailForm session key for SCA templates
	public static final String DETAIL_FORM_SESSION_KEY = "scaTemplateForm";

	// class name identifier used for message generation
	protected static final String CLASS_NAME = "ScaTemplateController";
	



    
    /**
     * Order matters: the form is set up from refId first, and the later settings are applied to
     * the form that setup returns, which may be a new instance.
     */
    public void perform(ComponentContext subcontext, HttpServletRequest req,
                        HttpServletResponse rsp, ServletContext scontext)
        throws ServletException, IOException {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Entry");
        
        String contextType = null;
        String forwardName = null;

        // Initialize session
        session = req.getSession();
        
        // Save request for later use
        request = req;

        // Starts from the form found for this request; the cast fails with ClassCastException if
        // it is not an SCA template form.
        AbstractDetailForm detailForm = (ScaTemplateForm) getDetailForm(req);

        // Pick up the contextType from the Context
        contextType = (String) subcontext.getAttribute("contextType");    
        // Context type is applied here and again after setup, because setupDetailForm may replace
        // this form with a fresh one for New or Unknown.
        if(contextType != null){
            detailForm.setContextType(contextType);
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()",
                              "contextType found in Context: "+ contextType);
            
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()",
                              "No contextType found in Context");
        } //if-else
        
        // Set the context id when the scope has changed
        Object csize = req.getAttribute("scopeChanged");
        // With no scopeChanged attribute, the forwardName parameter is only read and logged when
        // missing; the context id stays as it is.
        if (csize == null) {
            forwardName = req.getParameter("forwardName");
            if (forwardName == null) {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()",
                                  "Null forwardName param encountered");
            }
        }
        else {
        	// A scope change sets a fixed context id on the form found for the request, before
        	// setup runs.
        	detailForm.setContextId("WBIAdaptiveActionManager");
        }

        // Populate the form based on the refId
        String val = req.getParameter("refId");
        // refId arrives escaped in the request and is unescaped before it is used as a catalog
        // reference.
        AbstractDetailForm form = setupDetailForm(detailForm, AdminUtils.unescapeRefId(val));

        // Make sure the Context Type gets set on the form
        contextType = (String) subcontext.getAttribute("contextType");
        // Reapplies the context type to the form returned by setup, covering the case where that
        // form is a new instance.
        if (contextType != null) {
            form.setContextType(contextType);
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()",
                              "Setting form's contextType from request: " + contextType);
        } //if
        
        // If not passed as request parameter, get from form
        String resourceUri = null;
        resourceUri = req.getParameter("resourceUri");
        // A request resourceUri wins over the one already on the form; when neither exists, the
        // placeholder "na" is set, so the form never leaves with a null URI.
        if (resourceUri != null) {
            form.setResourceUri(resourceUri);
        }
        else {
        	resourceUri = form.getResourceUri();
        }
        // Resource uri must not be null
        if (form.getResourceUri() == null) {
        	form.setResourceUri("na");
        }

        
        // Set the sub form name
        String sfname = req.getParameter("sfname");
        // The request sfname wins; the default ScaTemplate is set only when the form has none, so
        // an earlier value survives requests without the parameter.
        if (sfname != null) {
            form.setSfname(sfname);
        }
        else if (form.getSfname() == null) {
            sfname = "ScaTemplate";
            form.setSfname(sfname);
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()",
                              "Setting form sfname: " + sfname);
        }
        
        // Set the formPerspective
        String formPerspective = req.getParameter("perspective");
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()",
                          "Request's perspective: " + formPerspective);
        // Without a request perspective the form keeps its own, which may be null, and setting it
        // back leaves it unchanged.
        if (formPerspective == null) {
            formPerspective = form.getPerspective();
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()",
                              "Form's perspective: " + formPerspective);
        }
        form.setPerspective(formPerspective);
        // Whatever setup did, the form leaves this method marked as Edit.
        form.setAction("Edit");
        
        // If The info on the page hasn't changed, just return
        String noChange = req.getParameter("noChange");
        // With noChange=true (in any letter case), the method returns before clearing the title
        // and storing the form, so a fresh form from setup is not written to the session here.
        if ((noChange != null) && (noChange.equalsIgnoreCase("true"))) {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, getClass().getName(), "perform()",
                              "No change in data, returning");
            return;
        }
        
        form.setTitle("");

        // Place the form in the session
        session.setAttribute(getDetailFormSessionKey(), form);

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, getClass().getName(), "perform()", "Exit");
    } // perform





	@Override
	public AbstractDetailForm createDetailForm() {
	    // Returns an empty form; setupDetailForm uses it for New and Unknown and then resets it.
	    return new ScaTemplateForm();
	}






	@Override
	protected AbstractDetailForm setupDetailForm(AbstractDetailForm baseform, String refid) {
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, getClass().getName(), "setupDetailForm()",
                          "Entry:  Form of type: " + baseform.getClass().getName());
        String action = getAction();
        // Loads from the catalog only when editing an existing template, and puts refid into the
        // form id so that ScaTemplateAction updates this template instead of creating one.
        if ((refid != null) && (action.equals("Edit"))) {
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()",
                              "refId not null and Edit");
            // Module or component entries absent from the stored properties default to empty
            // strings instead of null.
            try {
                // Get the existing template
                VOActionTemplate vo = AdminUtils.getCatalog().getActionTemplate(refid);
                
                // Set form properties
                Properties props = AdminUtils.getActionTemplateProperties(vo);
                ((ScaTemplateForm)baseform).setTemplateName(vo.getName());
                ((ScaTemplateForm)baseform).setDescription(vo.getDescription());
                ((ScaTemplateForm)baseform).setModuleName(props.getProperty("moduleName", ""));
                ((ScaTemplateForm)baseform).setComponentName(props.getProperty("componentName", ""));
                ((ScaTemplateForm)baseform).setId(refid);
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()",
                                  "Form refId: " + refid);
                
            } catch (CatalogException exc) {
                // On a catalog failure, the form keeps whatever values it had and the error is
                // shown as a page message.
                FFDCFilter.processException( exc, "com.ibm.wbimonitor.actionmgr.admin.ScaTemplateController.setupDetailForm", "194", this);
                if (wslogger.isLoggable(WsLevel.FINE))
                    wslogger.logp(WsLevel.FINE, getClass().getName(), "setupDetailForm()", exc.toString(), exc);
                if (wslogger.isLoggable(WsLevel.SEVERE))
                    wslogger.logp(WsLevel.SEVERE, getClass().getName(), "setupDetailForm()",
                                  "monitor.am.error.catalogException" , exc);
                ActionManagerAdmin.addErrorMessage(getRequest(),
                                                   "monitor.am.error.catalogException",
                                                   new String[] {exc.getLocalizedMessage()});
            } //catch
        } //if
        else {
            // Reached when refid is null or the action is not Edit; only New and Unknown replace
            // the form, and any other action returns the passed form unchanged.
            if (wslogger.isLoggable(WsLevel.FINEST))
                wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()",
                              "refId is null");
            if (action.equals("New") || action.equals("Unknown")) {
                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()",
                                  "Form reset");
                // Create a new form instance and reset it
                baseform = createDetailForm();
                // reset gets a null mapping and the current request, and the method returns this
                // new instance rather than the form that was passed in.
                baseform.reset(null, getRequest());
            }
        }
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, getClass().getName(), "setupDetailForm()",
                          "Form fields: " +
                          ((ScaTemplateForm)baseform).getTemplateName() + " - " +
                          ((ScaTemplateForm)baseform).getDescription());
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, getClass().getName(), "setupDetailForm()", "Exit");
        return baseform;
    } // setupDetailForm





    /**
     * perform stores the form under this key, and ScaTemplateAction writes to it after a save.
     */
    public String getDetailFormSessionKey() {
        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, getClass().getName(), "getDetailFormSessionKey()",
                          "Key: " + DETAIL_FORM_SESSION_KEY);
        return DETAIL_FORM_SESSION_KEY;
    } // getDetailFormSessionKey
    



	/**
	 * Returns the default panel identifier.
	 *
	 * @return   default panel identifier.
	 */
	protected String getPanelId() {
	    // Fixed panel id for the new SCA template task page.
	    return "Task.NewScaTemplate.main";
	}


} //class ScaTemplateController
