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
 * The StateConfigAction gives access to the user to configure state event population into
 * a database. The user edits the parameters defined in the SchemaConfig object.
 * The new values get saved to the monitor.xml.
 */
public class StateConfigAction extends BAMAdminConsoleAction {
	private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";
	private static Logger wslogger = Logger.getLogger(StateConfigAction.class
			.getName(),
			"com.ibm.ws.console.core.resources.ConsoleAppResources");

	/**
	 * Executes upon submit.
	 * 
	 * @param mapping
	 *            The ActionMapping used to select this instance.
	 * @param form
	 *            The optional StateConfigForm bean for this request
	 * @param request
	 *            The HTTP request we are processing
	 * @param response
	 *            The HTTP response we are creating
	 * 
	 * @exception Exception
	 *                if error occurs
	 * 
	 * @return An <code>ActionForward</code> instance describing where and how
	 *         control should be forwarded, or <code>null</code> if the response
	 *         has already been completed.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		final String methodName = "execute";

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Entry");
		}

		// An expired session is caught before initActionContext, so nothing from the form or
		// workspace is read or written on that path.
		if (!ConfigFileHelper.isSessionValid(request)) {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Session is not valid.  Returning.");
			}

			return (mapping.findForward(com.ibm.ws.console.core.ConfigFileHelper
					.getSessionInvalidMappingName()));
		}

		// This must run before getFormAction and before this.mapping and session are used below.
		this.initActionContext(mapping, form, request, response);

		String action = this.getFormAction();

		if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"Form action: " + action);
		}

		// get the resource URI.
		String parentResourceUri = "monitor.xml";

		// checking for cancel
		if (this.isCancelled(request)) {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Transaction '" + action
								+ "' was cancelled.  Returning forward cancel.");
			}

			return this.mapping.findForward("cancel");
		}
		
		StateConfigForm stateConfigForm = getStateConfigForm();

		WorkSpace workSpace = (WorkSpace) session
				.getAttribute("workspace");

		String sPerspective = request.getParameter("perspective");

		if (sPerspective != null) {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Perspective: " + sPerspective);
			}

			stateConfigForm.setPerspective(sPerspective);
		}

		// The context is taken from the request first, then from the form, and finally from the
		// session default.
		RepositoryContext parent = getContextFromRequest();

        if (parent == null) {
			// fall back to the context held by the form
			parent = getContextFromBean(stateConfigForm);
		}
        
        if (parent == null) {
			parent = getDefaultRepositoryContext(session);
		}

		ResourceSet resourceSet = parent.getResourceSet();

		// Returning null tells Struts the response is already complete, so no forward happens.
		if (resourceSet == null) {
			return null;
		}

		setContext(parent, stateConfigForm);

		setResourceUriFromRequest(stateConfigForm);

		// If the request names no resource, monitor.xml is used.
		if (stateConfigForm.getResourceUri() == null) {
			stateConfigForm.setResourceUri(parentResourceUri);
		}

		// Get the TempResourceUri which is non-null if we're in 'new' mode
		// trying to create a new object.
		String tempResourceUri = stateConfigForm.getTempResourceUri();
    	
		// Only Apply and Edit copy and save values. Any other action goes straight to validation
		// and the "apply" forward.
		if (action.equals("Apply") || action.equals("Edit")) { 

			// The generation reads the state capture and runtime apply logs' paths: an empty one is refused.
			if (MMIntegrationManager.isNullOrEmpty(stateConfigForm.getStateCaptureLogPath()) || MMIntegrationManager.isNullOrEmpty(stateConfigForm.getRuntimeApplyLogPath())) {
				SchemaGenAdmin.addErrorMessage(request, "monitor.sg.error.stateRequiredFieldMissing", null);
				return this.mapping.findForward("apply");
			}

			MonitorService ms = null;
        	if (tempResourceUri != null) {
        		// In new mode the object is looked up in temporary storage. For example,
        		// tempResourceUri T and refId R give T#R.
        		String objUri = tempResourceUri + '#' + stateConfigForm.getRefId();
        		if (wslogger.isLoggable(WsLevel.FINEST)) {
        			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
        					methodName, "Getting WCCM MonitorService from tempResUri: ", objUri); 
        		}
        		ms = (MonitorService)com.ibm.ws.console.core.ConfigFileHelper.getTemporaryObject(objUri);
        		if (wslogger.isLoggable(WsLevel.FINEST)) {
        			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
        					methodName, "MonitorService: " + ms); 
        		}
        	}
        	else {
        		String objUri = stateConfigForm.getResourceUri() + '#' + stateConfigForm.getRefId(); 
        		if (wslogger.isLoggable(WsLevel.FINEST)) {
        			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
        					methodName, "Getting WCCM MonitorService from resUri: ", objUri); 
        		}
        		// With loadOnDemand set to true, EMF loads monitor.xml into the resource set if it
        		// is not loaded yet. The fragment after '#' must name a MonitorService, or the
        		// cast fails.
        		ms = (MonitorService)resourceSet.getEObject(URI.createURI(objUri), true);
        		if (wslogger.isLoggable(WsLevel.FINEST)) {
        			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
        					methodName, "MonitorService: " + ms); 
        		}
        	}

        	// copy the settings from the form to the schema config of the MonitorService
        	updateSchemaConfig(ms.getSchemaConfig(), stateConfigForm);
        	
        	if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Saving Resource", parentResourceUri);
        	
        	if (tempResourceUri != null) {
        		// we have a TempResourceUri indicating this is the new config mode.
        		// so then save that, clear out the TempResourceUri, and flip the action to edit
        		if (wslogger.isLoggable(WsLevel.FINEST))
        			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
        					methodName, "Got TempResourceURI from form.  Setting Action to Edit.  Setting refId.");
        		// makeChild stores the new object under the parent and returns its refId. That
        		// refId replaces the temporary one, so the next submit reads monitor.xml#refId
        		// from the resource set.
        		String newDaemonRequestRefId = makeChild(workSpace, stateConfigForm
        				.getContextId(), stateConfigForm.getResourceUri(), ms, stateConfigForm
        				.getParentRefId(), "", "monitor.xml");

        		// With the temporary URI cleared and the action set to Edit, later submits take
        		// the save branch below instead of creating the object again.
        		stateConfigForm.setTempResourceUri(null);

        		setAction(stateConfigForm, "Edit");

        		stateConfigForm.setRefId(newDaemonRequestRefId);

        	} else {
        		if (wslogger.isLoggable(WsLevel.FINEST))
    				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
    						methodName, "No TempResourceURI.  Saving  Resource with ResourceURI.");
        		
        		// The schema config was changed in place, so saving the whole resource writes the
        		// edits to monitor.xml.
        		saveResource(resourceSet, stateConfigForm
        				.getResourceUri());
        	}
		}

		// This runs for every action that was not cancelled, including ones that saved nothing.
		validateModel();

		// The local action still holds the submitted value, so a new object created on Apply still
		// forwards to "apply" even though the form now says Edit.
		if (action.equals("Apply")) {
			return this.mapping.findForward("apply");
		}

		else if (action.equals("Edit")) {
			return this.mapping.findForward("ok");
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Could not determine forward, using apply");
			return this.mapping.findForward("apply");
		}

	}
	
	  /**
	    * Get the state config form from the session, creating it if needed.
	    *
	    * @return StateConfigForm
	    */
    public StateConfigForm getStateConfigForm()
    {
    		final String mName = "getStateConfigForm()";
    	
        if(wslogger.isLoggable(WsLevel.FINER)) {
        		wslogger.logp(WsLevel.FINER, this.getClass().getName(), mName, "Entry"); 
        }


        // Each session keeps one form under the class-name key, so values persist between requests
        // until the session ends.
        StateConfigForm sForm =  (StateConfigForm)session.getAttribute
                ("com.ibm.wbimonitor.admin.server.schemagen.StateConfigForm");

        if (sForm == null)
        {
            if (wslogger.isLoggable(WsLevel.FINEST))
              wslogger.logp(WsLevel.FINEST, this.getClass().getName(), mName, "ConfigForm not found in session, creating new form.");

    		// A new form starts with null paths and an interval of 0.
    		sForm = new StateConfigForm();

    		session.setAttribute
                    ("com.ibm.wbimonitor.admin.server.schemagen.StateConfigForm", sForm);

          
            // Add the form bean key to the session.
            ConfigFileHelper.addFormBeanKey(session,"com.ibm.wbimonitor.admin.server.schemagen.StateConfigForm"); 

        }
        else 
        {
            if (wslogger.isLoggable(WsLevel.FINEST))
               wslogger.logp(WsLevel.FINEST, this.getClass().getName(), mName, "ConfigForm found in session.");
        }

        
        if(wslogger.isLoggable(WsLevel.FINER)) {
    		wslogger.logp(WsLevel.FINER, this.getClass().getName(), mName, "Exit"); 
        }     



        return sForm;
    }
    
    /**
     * Both arguments must be non-null. The checks below only log, and the setters then dereference
     * sc and sform.
     */
    public void updateSchemaConfig (SchemaConfig sc, StateConfigForm sform) { 
		
    	final String mName = "updateSchemaConfig()";
    	
    	if(wslogger.isLoggable(WsLevel.FINER)) {
    		wslogger.logp(WsLevel.FINER, this.getClass().getName(), mName, "Entry"); 
    	}
    	
    	if (wslogger.isLoggable(WsLevel.FINEST)) {
    		if (sform == null) {
    			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), mName, "ConfigForm is null."); 
    		} else {
        		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), mName, "ConfigForm is not null."); 
    		} 
    		if (sc == null) {
    			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), mName, "SchemaConfig is null."); 
    		} else {
        		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), mName, "SchemaConfig is not null."); 
    		}   		
    	}

    	// Each form value is copied exactly as entered. Null and empty paths are written
    	// unchanged.
    	sc.setStateCaptureLogPath(sform.getStateCaptureLogPath());
    	sc.setStateCaptureSetupLogPath(sform.getStateCaptureSetupLogPath());
    	sc.setRuntimeApplyLogPath(sform.getRuntimeApplyLogPath());
    	sc.setRuntimeApplySetupLogPath(sform.getRuntimeApplySetupLogPath());

    	int i = sform.getRuntimePopulationInterval();
    	wslogger.logp(WsLevel.FINEST, this.getClass().getName(), mName, "RuntimePopulationInterval: " + i);
    	
    	// No range check is made here, so a form that was never edited writes 0.
    	sc.setRuntimePopulationInterval(i);

		if(wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), mName, "Exit"); 
		}
    }


}
