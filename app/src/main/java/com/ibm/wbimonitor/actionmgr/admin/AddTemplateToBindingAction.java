/*
 * Handles the OK, Apply and Cancel submissions of the page that attaches an action template to a
 * situation event binding. execute records the request's session and then delegates to the
 * superclass, setActionParameters casts the submitted form into the form field, executeAction does
 * the catalog work, and forwardToNextStep picks the next view from the same button value. On OK or
 * Apply the selected template is looked up, an action for its handler and template is reused or
 * created, that action is bound to its handler if not yet bound, and a new binding links it to the
 * parent situation event id. Catalog and runtime failures are turned into request error messages
 * rather than thrown.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOAction;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAACtrl;
import com.ibm.wbimonitor.actionmgr.exception.ActionManagerException;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.wbimonitor.actionmgr.exception.InvalidValueException;
import com.ibm.wbimonitor.actionmgr.exception.ValueNotFoundException;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AddTemplateToBindingAction extends BAMAdminConsoleAction {

  public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2004, 2006.";
  /**
   * Set by setActionParameters and read by executeAction, so setActionParameters has to run on
   * this instance first or form is null there.
   */
  private AddTemplateToBindingForm form;
  /**
   * Bound to the console resource bundle, so keys such as monitor.am.error.catalogException passed
   * to logp are logged as localized messages.
   */
  private static Logger wslogger = Logger.getLogger(AddTemplateToBindingAction.class.getName(),
		                                    "com.ibm.ws.console.core.resources.ConsoleAppResources");
  /**
   * Holds the session of the request that last entered execute; executeAction writes seRefId into
   * it.
   */
  private HttpSession mySession=null;
    
  /**
   * Synchronized, so on one instance only one request at a time runs through execute and the
   * superclass processing it calls, while mySession points at that request's session.
   */
  public synchronized ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
    mySession = request.getSession();
    return( super.execute(mapping, form, request, response));
  }

  protected void setActionParameters(){
	  form = (AddTemplateToBindingForm)this.getActionForm();
  }    

  protected void executeAction() {
	  final String method="executeAction()";
	  if( wslogger.isLoggable(WsLevel.FINER) )
		  wslogger.logp(WsLevel.FINER, getClass().getName(), method, "Entry");
	  String parentSEId = null;

	  try{
		  // A missing parent id stops here with a warning and an error message before seRefId is
		  // written, so the session keeps its previous seRefId and the catalog is not touched.
		  parentSEId = form.getParentSEId();
		  if(parentSEId == null) {
			  if (wslogger.isLoggable(WsLevel.WARNING))
				  wslogger.logp (WsLevel.WARNING, getClass().getName(), method,
						  "monitor.am.error.addSeToNullTemplate" );
			  ActionManagerAdmin.addErrorMessage (this.getRequest(), "monitor.am.error.addSeToNullTemplate", null);
			  return;
		  }
		  
		  // set the seRefId attribute into the session scope
		  mySession.setAttribute( "seRefId", parentSEId );
		  
	      // 1 = Apply, 4 = OK, 2 = Cancel
	      switch( button ){
	      // Apply and OK share the same catalog work; only the forward chosen later differs, e.g.
	      // button 1 ends at view apply and 4 at ok.
	      case 1:
	      case 4:
	        //store form data
	    	  // grab the selected template name from the drop down menu
	    	  String templateName = form.getTemplateName();
	    	  // Each catalog failure below is recorded through FFDC, logged and added as a
	    	  // localized error carrying its message, then the method returns so no action or
	    	  // binding is created.
	    	  VOActionTemplate template = null;
	    	  try {
	    		  // gather the template Object based on the given template name
	    		  template = AdminUtils.getCatalog().getActionTemplate(templateName);
	    	  } catch( ValueNotFoundException e ) {
	    		  FFDCFilter.processException( e, "com.ibm.wbimonitor.actionmgr.admin.AddTemplateToBindingAction.executeAction", "86", this);
	    		  if( wslogger.isLoggable(WsLevel.FINE) )
	    			  wslogger.logp( WsLevel.FINE, getClass().getName(), method, e.toString(), e );
	    		  if( wslogger.isLoggable(WsLevel.SEVERE) )
	    			  wslogger.logp( Level.SEVERE, getClass().getName(), method, 
	    					  "monitor.am.error.valueNotFoundException", e );
	    		  ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.valueNotFoundException", 
	    				  new String[] {e.getLocalizedMessage()} );
	    		  return;
	    	  } catch( InvalidValueException e ) {
	    		  FFDCFilter.processException( e, "com.ibm.wbimonitor.actionmgr.admin.AddTemplateToBindingAction.executeAction", "94",this);
	    		  if( wslogger.isLoggable(WsLevel.FINE) )
	    			  wslogger.logp( WsLevel.FINE, getClass().getName(), method, e.toString(), e );
	    		  if( wslogger.isLoggable(WsLevel.SEVERE) )
	    			  wslogger.logp( Level.SEVERE, getClass().getName(), method, 
	    					  "monitor.am.error.invalidValueException", e );
	    		  ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.invalidValueException", 
	    				  new String[] {e.getLocalizedMessage()} );
	    		  return;
	    	  } catch( CatalogException e ) {
	    		  FFDCFilter.processException( e, "com.ibm.wbimonitor.actionmgr.admin.AddTemplateToBindingAction.executeAction", "102", this);
	    		  if( wslogger.isLoggable(WsLevel.FINE) )
	    			  wslogger.logp( WsLevel.FINE, getClass().getName(), method, e.toString(), e );
	    		  if( wslogger.isLoggable(WsLevel.SEVERE) )
	    			  wslogger.logp( Level.SEVERE, getClass().getName(), method, 
	    					  "monitor.am.error.catalogException", e );
	    		  ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException", 
	    				  new String[] {e.getLocalizedMessage()} );
	    		  return;
	    	  }
	    	  // The template's type is mapped to the handler id used for the new action, the
	    	  // lookup of an existing one and the handler binding.
	    	  String templateType = template.getType();
	    	  // String representation of integer of Handler ID
	    	  String handlerId = "" + AdminUtils.mapTemplateTypeToHandlerId(templateType);
	    	  
	    	  // ----- CREATE ACTION OBJECT -----
	    	  // Create a new VOAction object
	    	  VOAction myAction = new VOAction();
	    	  // These fixed values reach the catalog only when no action exists yet for this
	    	  // handler and template, because myAction is saved only in the else branch below.
	    	  myAction.setName("AAM_NAME");
	    	  myAction.setType("com.ibm.wbimonitor.actionmgr.ExecutableAction");
	    	  String tbd_parameter_set = new String("PARAMETER SET");
	    	  myAction.setParameterSet(tbd_parameter_set.getBytes());
	    	  myAction.setState("ACTIVE");
	    	  myAction.setAlias_name("ActionService");
	    	  // handlerId is obtained from the template we got from the catalog using the selected templateName
	    	  myAction.setHandlerId(handlerId);
	    	  // templateName serves both as the key for the template lookup above and as the
	    	  // action's template id, so the existing-action lookup below matches on the same
	    	  // value.
	    	  myAction.setTemplateId(templateName);
	    	  myAction.setDescription("Description");
	    	  try {
	    			// Check if the action already exists in the catalog for the handler and template
		    		VOAction existingAction = AdminUtils.getCatalog().getActionByHandlerAndTemplateIds(handlerId, templateName);
		    		String actionId = null;
		    		// Grab the action Id if an action exists, otherwise create a new action and grab
		    		// the action Id after the action is created.
		    		if (existingAction != null) {
		    			// Reusing the action the catalog finds keeps one action per handler and
		    			// template pair; repeated submissions then add bindings but no further
		    			// actions.
		    			actionId = existingAction.getId();
		    		}
		    		else {
		    			actionId = AdminUtils.getCatalog().setAction(myAction);
		    		}
		    		// The action runs through its handler's binding, which the situation event's
		    		// dispatch reads.
		    		if (AdminUtils.getCatalog().getActionHandlerBindingByActionIdAndHandlerId(actionId, handlerId) == null) {
		    			AdminUtils.getCatalog().setActionToHandlerBinding(actionId, handlerId);
		    		}
	    		// Bind the event to the action into the catalog
	    		VOETAACtrl binding = new VOETAACtrl();
	    		// A new binding is built on each OK or Apply; it takes the parent id as the etam
	    		// id, the template's name rather than its id as binding name, and the current UTC
	    		// time as creation date.
	    		binding.setActionId(actionId);
	    		binding.setEtamId(parentSEId);
	    		binding.setBindingName(template.getName());
	    		binding.setBindingCreationDate(new UTCDate());
	    		AdminUtils.getCatalog().setActionToSituationEventBinding(binding, false);
	    	  } catch( ActionManagerException e ) {
	    		  // Covers failures in any of the catalog writes above; an action already created
	    		  // before the failure stays in the catalog, since nothing here removes it.
	    		  FFDCFilter.processException( e, "com.ibm.wbimonitor.actionmgr.admin.AddTemplateToBindingAction.executeAction", "133", this);
	    		  if( wslogger.isLoggable(WsLevel.FINE) )
	    			  wslogger.logp( WsLevel.FINE, getClass().getName(), method, e.toString(), e );
	    		  if( wslogger.isLoggable(WsLevel.SEVERE) )
	    			  wslogger.logp( Level.SEVERE, getClass().getName(), method, 
	    					  "monitor.am.error.catalogException", e );
	    		  ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException", 
	    				  new String[] {e.getLocalizedMessage()} );
	    		  return;
	    	  }
	    	  if( wslogger.isLoggable(WsLevel.FINER) )
	    		  wslogger.logp( WsLevel.FINER, getClass().getName(), method, "OK/Apply Exit");	
	        break;
	        
	      // Cancel changes nothing in the catalog; only seRefId was written to the session above.
	      case 2:
	        if( wslogger.isLoggable(WsLevel.FINER) )
	            wslogger.logp( WsLevel.FINER, getClass().getName(), method, "Cancel Exit");
	        break;
	          
	      // Any other button value, e.g. 3, also leaves the catalog untouched, and
	      // forwardToNextStep sends it to the cancel view.
	      default:
	        if( wslogger.isLoggable(WsLevel.FINER) )
	            wslogger.logp( WsLevel.FINER, getClass().getName(), method, "Default Exit");
	      }      
	  } catch (RuntimeException e) {
		  // Unchecked exceptions from any step above, including the OK/Apply branch, end here and
		  // become a runtime error message instead of propagating to the caller.
		  FFDCFilter.processException( e, "com.ibm.wbimonitor.actionmgr.admin.AddTemplateToBindingAction.executeAction", "151", this);
		  if( wslogger.isLoggable(WsLevel.FINE) )
			  wslogger.logp (WsLevel.FINE, getClass().getName(), method, e.toString(), e );
		  if (wslogger.isLoggable (WsLevel.SEVERE))
			  wslogger.logp ( Level.SEVERE, getClass().getName(), method,
					  "monitor.am.error.runtimeException", e );
		  ActionManagerAdmin.addErrorMessage (this.getRequest(), "monitor.am.error.runtimeException", new String[] {e.getLocalizedMessage()});
		  return;
	  }
  }	  

  /**
   * Uses the same button value executeAction switched on, so an unknown value falls back to the
   * cancel view just as it fell to the default case there.
   */
  protected ActionForward forwardToNextStep(){
    switch( button ){
    case 1:
    	return( forwardToView("apply") );
    
    case 2:
      return( forwardToView("cancel") );
    
    case 4:
    	return( forwardToView("ok") );

    default:
      return( forwardToView("cancel"));
    }
  }
}
