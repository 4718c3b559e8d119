/*
 * Handles the submit of the situation event binding detail form in the admin console as a Struts
 * action. execute records the request's session in a field and hands control to the base action.
 * setActionParameters, executeAction and forwardToNextStep read the form, do the work and choose
 * the forward, all keyed by the same button value. Saving checks the name against the catalog
 * before writing. The new ref id is passed to SEBindingController through the "seRefId" session
 * attribute, and clearing removes that value along with the session forms.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAMatching;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * BAM SE Binding action
 */
public class SEBindingAction extends BAMAdminConsoleAction {

    public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";


    private static transient Logger wslogger = Logger.getLogger(
            SEBindingAction.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");


    /**
     * Detail form for the current request, set in setActionParameters; setSituationEvent reads the
     * name, description and id from it.
     */
    private SEBindingForm seBindingForm;     // the detail form
    /**
     * Session of the latest request, set in execute before the base action runs; the save and
     * clear steps write and remove attributes on it.
     */
    private HttpSession mySession = null;

    /**
     * Remembers the session of the request and delegates to the base action
     * <p>
     * @param mapping ActionMapping The ActionMapping used to select this instance.
     * @param form ActionForm Optional ActionForm bean for this request (if any).
     * @param request HttpServletRequest Servlet request currently executing.
     * @param response HttpServletResponse Servlet response currently executing.
     */  
    public synchronized ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // The save and clear steps use this field, so it is set before delegating; execute is
        // synchronized, so calls on one instance run one at a time.
        mySession = request.getSession();
        return super.execute(mapping, form, request, response);
    }


    /**
     * Takes the action form from the Struts environment as the
     * SE binding detail form
     */
    protected void setActionParameters() {
        seBindingForm = (SEBindingForm) getActionForm();
    }

    /**
     * Button 1 saves, 2 clears the session, and 4 saves and then clears; any other value does
     * nothing. RuntimeExceptions are handed to FFDC and not rethrown.
     */
    protected void executeAction() {
        try {

            switch (button) {
            case 1:
                setSituationEvent();
                break;
            case 2:
                clearForFormRedisplay();
                break;
			// Save first, then clear: the clear also removes the "seRefId" the save just stored,
			// so after OK no ref id is left in the session for the collection page.
			case 4:
			    setSituationEvent();
			    clearForFormRedisplay();				
				break;
            default:
                break;
            }

        } catch (RuntimeException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.SEBindingAction.executeAction", "76", this);
        }
    }

    /**
     * Forward names follow the same button values: 1 gives "apply", 2 gives "cancel", 4 gives
     * "ok", and anything else falls back to "cancel".
     */
    protected ActionForward forwardToNextStep() {
        switch (button) {
        case 1:
            return forwardToView("apply");
        case 2:
            return forwardToView("cancel");
        case 4:
            return forwardToView("ok");
		default:
		    return forwardToView("cancel");		    
        }
    }
    
    /**
     * Creates or updates the SituationEvent based on the values stored in the form
     */
    private void setSituationEvent() {
        if( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER, this.getClass().getName(), "setSituationEvent()", "Entry" );

        VOETAMatching voetaMatching = new VOETAMatching();
        voetaMatching.setExtensionName(seBindingForm.getName());
        voetaMatching.setDescription(seBindingForm.getDescription());
		
        // Only a non-empty id is copied, so a blank id leaves the value object without one and the
        // save is treated as a create.
        String formId = seBindingForm.getId();
        if (formId != null && !formId.equals("")) {
            if( wslogger.isLoggable( WsLevel.FINEST ) )
                wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "setSituationEvent()", "Setting formId from seBindingForm");
            voetaMatching.setId(formId);
        }
        
        try {
            boolean update = false;
            if (voetaMatching.getId() != null && !voetaMatching.getId().equals("")) update = true;
            
            // Name uniqueness check: an existing event with the same extension name blocks a
            // create, and blocks an update unless it is the same record. Example: the catalog
            // holds name X with id 7; a blank form id gives the duplicate error, form id 7 saves,
            // and form id 5 gives the duplicate error.
            VOETAMatching currentMatching = AdminUtils.getCatalog().getSituationEventByExtensionName(voetaMatching.getExtensionName());
            
            if (currentMatching != null) {
                if (!update) {
                    ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.duplicateSitEventName", 
                                                       new String[] {seBindingForm.getName()});
            	    if (wslogger.isLoggable( WsLevel.SEVERE ))
                        wslogger.logp( WsLevel.SEVERE, this.getClass().getName(), "setSituationEvent()", "monitor.am.error.duplicateSitEventName");
                
                    return;
                } else {
                    //Input is an update, check the id with the current
                    if (!voetaMatching.getId().equals(currentMatching.getId())) {
                        if( wslogger.isLoggable( WsLevel.FINEST ) )
                            wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "setSituationEvent()", "An update with duplicate template name, returning.");
                        //user has entered a name that is not unique
                        ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.duplicateSitEventName", 
                                                           new String[] {seBindingForm.getName()});
                        return;
                    }
                }
            }
            
            // Reached only when no other event holds the name; the returned ref id goes into the
            // session so SEBindingController.getId can load the saved event on the next page
            // build, where it is read once and removed.
            String seRefId = AdminUtils.getCatalog().setSituationEvent(voetaMatching);
            mySession.setAttribute("seRefId", seRefId);
            
            if( wslogger.isLoggable( WsLevel.FINEST ) )
                wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "setSituationEvent()", "Set SituationEvent into Catalog and seRefId into session");
            
        } catch (CatalogException ce) {
            // Catalog failure: recorded with FFDC and the logger, and shown to the user as a
            // request error message; nothing is stored in the session.
            FFDCFilter.processException(ce, "com.ibm.wbimonitor.actionmgr.admin.SEBindingAction.setSituationEvent", "126", this);
            
            if( wslogger.isLoggable( WsLevel.FINE ) )
                wslogger.logp( WsLevel.FINE, this.getClass().getName(), "setSituationEvent()", ce.toString(), ce );
            
            if( wslogger.isLoggable( WsLevel.SEVERE ) )
                wslogger.logp( WsLevel.SEVERE, this.getClass().getName(), "setSituationEvent()", "monitor.am.error.catalogException", ce );
            
            ActionManagerAdmin.addErrorMessage(getRequest(),"monitor.am.error.catalogException",new String[] { ce.getLocalizedMessage() });
            
        }
    } 
    
    /**
     * Clears the session
     */
    private void clearForFormRedisplay() {
 
        if( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER, this.getClass().getName(), "clearForFormRedisplay()", "Entry");

        if( wslogger.isLoggable( WsLevel.FINEST ) )
            wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "clearForFormRedisplay()", "Form: " + SEBindingController.DETAIL_FORM_NAME);
     
        // Setting a session attribute to null removes it under the servlet API. This clears both
        // ref ids, the detail form under the controller's key, and the form stored under the
        // controller's fFormName, so getDetailForm builds a new detail form on the next display.
        mySession.setAttribute("refId", null);
        mySession.setAttribute("seRefId", null);
        mySession.setAttribute(SEBindingController.DETAIL_FORM_NAME, null);
        mySession.setAttribute(SEBindingController.fFormName, null);
    }


}
