package com.ibm.wbimonitor.admin.lifecycle.steps;

import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleCEIConfigBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;

import java.util.Enumeration;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

/**
 * Struts action for Step6. It copies the CEI configuration fields from the request into the
 * session form, validates them, and applies the configuration for the chosen target state. On
 * every request it also decides which radio inputs the page disables.
 */
public class StepCEIConfigAction extends StepsAction {

	public static final String COPYRIGHT = 
		"(C) Copyright IBM Corporation 2005, 2006.";

	/**
	 * Logger for logging.
	 */
	private static Logger wslogger =
		Logger.getLogger(StepCEIConfigAction.class.getName(),
			"com.ibm.ws.console.core.resources.ConsoleAppResources");

	/**
	 * If we need to print out the password when logging.
	 */
	private static boolean DEBUG = false; 

	public StepCEIConfigAction() {
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.admin.lifecycle.steps.StepsAction#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		final String methodName = "execute";
		if( wslogger.isLoggable(WsLevel.FINER) ) {
			wslogger.logp(WsLevel. FINER,this.getClass().getName(),methodName,"Entry");
		}

		// The session check runs before initActionContext and before the form is cast, so an
		// invalid session returns without touching the form.
		if( !ConfigFileHelper.isSessionValid(request) ) {
			if( wslogger.isLoggable(WsLevel.FINEST) )
				wslogger.logp(WsLevel. FINEST,this.getClass().getName(),methodName,
				"Session is not valid.  Returning.");
			return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
		}
		initActionContext(mapping,form,request,response);
		HttpSession session = request.getSession();

		if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST,this.getClass().getName(),methodName,
				"actionform: " + form);
			//Print all the parameters by name and value, masking the password
			Enumeration e= request.getParameterNames(); 
			while (e.hasMoreElements()) {
				String name = (String)e.nextElement(); 
				// Only the parameter named exactly "password" has its value replaced by asterisks
				// in this trace.
				String value = "password".equals(name) ? "********" : request.getParameter(name);
				wslogger.logp(WsLevel.FINEST,this.getClass().getName(),methodName,
						"Parameter name: " + name + " value: " + value);
			}
		}	
		// A cancel returns before any field is applied; the controller fills the form again from
		// the stored configuration.
		if( isCancelled(request) ) {
			if( wslogger.isLoggable(WsLevel.FINEST) )
				wslogger.logp(WsLevel.FINEST,this.getClass().getName(),methodName,
					"Transaction was cancelled.  Returning forward cancel.");
			return mapping.findForward("cancel");
		}

		MessageResources messageResources = 
			LifeCycleAdmin.getMessageResources(request);
		Locale locale = request.getLocale();
		
		/**
		 * Get the apply action to process.
		 */
		String action = getAction("button.apply", "Step6");
		
		/**
		 * Check if we had the apply for this step.
		 */
		StepCEIConfigForm detailForm = (StepCEIConfigForm) form;
		if (action.equals("Step6")) {
			String eventGroupProfile = request.getParameter("eventGroupProfile");
            // Initializing eventGroupProfile value to "" if it is null
    		if (eventGroupProfile == null) {
    			eventGroupProfile = "";
    		}
			detailForm.setEventGroupProfile(eventGroupProfile);
			
			String locationLocalString = request.getParameter("locationLocal");
			// Initializing locationLocal value to "true" if it is null
    		if (locationLocalString == null) {
    			// A missing value means local. Boolean parsing ignores case, so any value other
    			// than "true" means remote.
    			locationLocalString = "true";
    		}
			boolean locationLocal = (new Boolean(locationLocalString)).booleanValue();
			detailForm.setLocationLocal(locationLocal);
			
			String host = request.getParameter("host");
			// Initializing host value to "" if it is null
    		if (host == null) {
    			host = "";
    		}
			detailForm.setHost(host);
			
			String port = request.getParameter("port");
			// Initializing port value to "" if it is null
    		if (port == null) {
    			port = "";
    		}
			// The port stays as text here. It is turned into a number only when the config bean is
			// built.
			detailForm.setPort(port);
			
			String currentCluster = request.getParameter("currentCluster");
			// Initializing currentCluster value to "" if it is null
    		if (currentCluster == null) {
    			currentCluster = "";
    		}
			detailForm.setCurrentCluster(currentCluster);
			
			String cell = request.getParameter("currentCell");
			// Initializing cell value to "" if it is null
    		if (cell == null) {
    			cell = "";
    		}
    		
    		// only set the cell to the input field when
    		// LocationLocal is false. 
    		if(locationLocal == true) {
    			// cell is the value hidden from configuration files.
    			// We are going to change it to the value recieved
    			// from local WAS runtime.
    			cell = detailForm.getLocalDefaultCell();
    		}
			// For a local location the request's cell has already been replaced by the form's
			// local default cell. That value is the one stored, validated and applied.
			detailForm.setCurrentCell(cell);
			
			String node = request.getParameter("currentNode");
			// Initializing node value to "" if it is null
    		if (node == null) {
    			node = "";
    		}
			detailForm.setCurrentNode(node);
			
			String server = request.getParameter("currentServer");
			// Initializing server value to "" if it is null
    		if (server == null) {
    			server = "";
    		}
			detailForm.setCurrentServer(server);
			
			String isSecurityDisabled = request.getParameter("securityDisabled");
			// Initializing securityDisabled value to "true" if it is null
    		if (isSecurityDisabled == null) {
    			// A missing value means security is treated as disabled.
    			isSecurityDisabled = "true";
    		}
			detailForm.setSecurityDisabled((new Boolean(isSecurityDisabled)).booleanValue());
			
			String userID = request.getParameter("userID");
			// Initializing userID value to "" if it is null
    		if (userID == null) {
    			userID = "";
    		}
			detailForm.setUserID(userID);
			
			String password = request.getParameter("password");
			// Initializing password value to "" if it is null
    		if (password == null) {
    			password = "";
    		}
			detailForm.setPassword(password);
			   		  			
			// The form is saved before validation, so the entered values are kept in the session
			// even when a check below fails.
			session.setAttribute("StepCEIConfigForm",detailForm);
			if(wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Param EventGroupProfile: " + eventGroupProfile);
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Param IsLocationLocal: " + locationLocalString);
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Param Host: " + host);
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Param Port: " + port);
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Param Cluster: " + currentCluster);
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Cell: " + cell);
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Param Node: " + node);
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Param Server: " + server);
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Param IsSecurityDisabled: " + isSecurityDisabled);
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Param UserID: " + userID);
				// Only whether the password is empty is logged here. The value itself is logged
				// only when DEBUG is true.
				String paramPassword = "a null string";
				if(!password.equals("")) {
					paramPassword = "a not null string";
				}
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
						"Param Password: " + paramPassword);
				if(DEBUG) {
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
							"Param Password: " + password);
				}
			}
			
			/**
			 * Validate the required fields cannot be blank.
			 */
			boolean good = true;
			// The cell is required only for a remote location. For a local one it came from the
			// local default cell.
			if (cell.trim().equals("") && detailForm.isLocationLocal() != true) {
				good = false;
				String fieldName = messageResources.getMessage(locale,"label.cell");
				String label = fieldName;
				LifeCycleAdmin.addErrorMessage(request,
						"mon.lc.error.isRequired",
						new String[]{label});
			} 
            
			if(good) {
				/*
				 * If targetMode is STATE_SELECT do not save.
				 */
				String targetMode = detailForm.getTargetMode();
				// A null or STATE_SELECT target mode means no state was chosen. An error is added
				// and nothing is applied.
				if (targetMode == null
						|| targetMode.equals("mon.lc.STATE_SELECT")) {	
					String fieldName = messageResources.getMessage(locale,
							"mon.lc.ceiconfig.targetMode.label");
					LifeCycleAdmin.addErrorMessage(request,
							"mon.lc.error.isRequired",
							new String[]{fieldName});

				} else {
					//Check to make sure a valid targetState was selected
					/**
					 * Determine which targetState to use.
					 */
					String targetState = null;
					// Maps the four target-mode keys to the state names passed to applyCEIConfig.
					// Any other key leaves targetState null, so nothing is applied and only a
					// trace is written.
					if (targetMode
							.equals("mon.lc.STATE_ACTIVE")) {
						targetState = "active";
					} else if (targetMode
							.equals("mon.lc.STATE_INACTIVE")) {
						targetState = "inactive";
					} else if(targetMode.equals("mon.lc.STATE_ACTIVE_NMC")) {
						targetState = "activeNMC";
					} else if(targetMode.equals("mon.lc.STATE_INACTIVE_RECOVERABLE")) {
						targetState = "inactiveRecoverable";
					} 
					if(wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
								"TargetState: " + targetState);
					}
					/**
					 * Apply CEI Configure MBean with KeyName
					 */
					if( targetState != null) {
						LifecycleCEIConfigBean configBean = 
							new LifecycleCEIConfigBean(LifeCycleAdmin.getModelKey(session));
						// Only the cell is trimmed; the other fields are passed as entered.
						configBean.setCell(cell.trim());
						configBean.setCluster(currentCluster);
						configBean.setEventGroupListProfileName(eventGroupProfile);
						configBean.setHost(host);
						configBean.setNode(node);
						configBean.setPassword(password);
						Integer p = null;
						// A port that does not parse becomes 0. For example "" or "80a" gives 0,
						// "9080" gives 9080, and "99999999999", which is too large for an int,
						// also gives 0.
						try {
							p = new Integer(port);
						} catch (NumberFormatException excp) {
							p = new Integer(0);
						}
						configBean.setPort(p);
						configBean.setServer(server);
						configBean.setUserID(userID);
						LifecycleResultsBean resultsBean = 
							StepsHandler.applyCEIConfig(request,
								configBean, targetState);
						setResultsMessages("mon.lc.step.ceiconfig", resultsBean);
						// Result codes 0 and 1 count as success. The target mode list is then
						// fixed to the applied state and the form is disabled. A null result or
						// any other code leaves the form editable.
						if((resultsBean != null) && 
							(resultsBean.getResultCode() == 1L
							 || resultsBean.getResultCode() == 0L)) {
							detailForm.setTargetModeList(LifeCycleAdmin.getStateKey(targetState));
							detailForm.setDisabled(true);
						} 
					}
					else {
						if(wslogger.isLoggable(WsLevel.FINEST)) {
							wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
									"Error: Could not determine targetState from targetMode: " + targetMode);
						}
					}
				}
			}
		}

		// This runs on every request, not only on apply, so the disable flags always follow the
		// form's current location. Local disables the security radios and forces securityDisabled
		// to true; remote enables those radios.
		if (detailForm.isLocationLocal()){
			detailForm.setLocationLocalDisabled(true);
			detailForm.setSecurityRadiosDisabled(true);
			detailForm.setLocationRemoteDisabled(false);
			detailForm.setSecurityDisabled(true);
		}
	   	else {
	   		detailForm.setLocationLocalDisabled(false);
	   		detailForm.setLocationRemoteDisabled(true);
	   		detailForm.setSecurityRadiosDisabled(false);
	   	}
		// userInputDisabled overrides the location-based flags, so this block must run after them.
		if (detailForm.getUserInputDisabled()) {
			detailForm.setLocationLocalDisabled(true);
			detailForm.setLocationRemoteDisabled(true);
			detailForm.setSecurityRadiosDisabled(true);
		}
		// The form is saved again so the recomputed disable flags reach the page.
		session.setAttribute("StepCEIConfigForm",detailForm);
 
		
		if( wslogger.isLoggable(WsLevel.FINEST) )
			wslogger.logp(WsLevel.FINEST,this.getClass().getName(),methodName,
				"Using forward of " + action);
		// The forward name is the action string itself, so the mapping needs a forward for each
		// value getAction can return.
		return mapping.findForward(action);
	}

}
