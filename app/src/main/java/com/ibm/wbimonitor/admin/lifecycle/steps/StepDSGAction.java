/*
 * Handles the Step1 button of a lifecycle step page, and its work runs in order. execute checks
 * that four required form fields are filled. It then calls updateModel, which finds the
 * MonitorService in the workspace, checks that the tablespace properties file exists, and copies
 * the form into its SchemaConfig through updateSchemaConfig. The model is then saved, or added as
 * a child when a temporary object is being edited. Finally createConfigProperties builds the
 * Properties handed to StepsHandler.runDSG. All methods share one session-scoped StepDSGForm and
 * the inherited session, request, mapping, messages and locale fields, so initActionContext must
 * run before anything reads them.
 */
package com.ibm.wbimonitor.admin.lifecycle.steps;

import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.dataservices.schemagenerator.PropConstants;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.models.config.monitor.MonitorService;
import com.ibm.websphere.models.config.monitor.SchemaConfig;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.io.File;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Struts action for the step; it relies on fields and helpers inherited from StepsAction (session,
 * request, mapping, getAction, setAction, saveResource, makeChild and the context lookups).
 */
public class StepDSGAction extends StepsAction {
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006."; 
    /**
     * The logger is bound to a resource bundle, so the message key passed to logp at SEVERE in
     * updateModel is looked up in that bundle, with the file path filled in as its parameter.
     */
    private static Logger wslogger = Logger.getLogger( StepDSGAction.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources" );
 
    /*
     * Execute method for the Step1 action.
     *
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */

   /**
    * Execute step method.
    * 
    */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
    	
        String methodName = "execute";
        if (wslogger.isLoggable(WsLevel.FINER) ){
        	wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Entry");
        }
        // Checked before initActionContext, so an expired session returns the session-invalid
        // forward without touching the form or the model.
        if (!ConfigFileHelper.isSessionValid(request)) {
            if (wslogger.isLoggable(WsLevel.FINEST) ){
            	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Session is not valid.  Returning.");
            }

            return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
        }
        
        // Called before getStepDSGForm, updateModel and the final forward, all of which read
        // inherited fields (session, request, mapping, messages, locale) rather than this method's
        // parameters.
        initActionContext(mapping, form, request, response);
        
        
        if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "actionform: "+form);
        }
             
        // The returned string does two jobs: it picks the branch below and it names the forward
        // returned at the end. "Step1" is passed as the fallback value.
        String action = getAction("mon.button.run","Step1");
        
        
        // Only "Step1" validates and runs the step; any other action string skips straight to the
        // forward of the same name.
        if (action.equals("Step1")) {           
            StepDSGForm stepDSGForm = getStepDSGForm();
            
            String tablespaceSettingsPropertiesFile = stepDSGForm.getTablespaceSettingsPropertiesFile();
            String outputDirectoryLocation = stepDSGForm.getOutputDirectoryLocation();
            String stateCaptureLogPath = stepDSGForm.getStateCaptureLogPath();
            String datamartApplyLogPath = stepDSGForm.getDatamartApplyLogPath();
            
            // Errors are collected rather than returned at the first one, so the user sees every
            // missing field in one round. For example, an empty output directory and an empty
            // apply log path add two isRequired messages.
            boolean invalidEntries = false;
            
            // Null and "" count as missing, but equals("") lets a value of only blanks through to
            // the later steps.
            if ((tablespaceSettingsPropertiesFile == null) || (tablespaceSettingsPropertiesFile.equals(""))){
                invalidEntries = true;
                // The field's label is localized with the request's locale and placed into the
                // shared isRequired message, so all four checks reuse one message key.
                String label = messages.getMessage(locale, "mon.lc.step.label.dsg.propfile");
                LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.isRequired", new String[]{label});   
            
                if (wslogger.isLoggable(WsLevel.FINEST) ){
                	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "tablespaceSettingsPropertiesFile is null");
                }
            }
            
            if ((outputDirectoryLocation == null) || (outputDirectoryLocation.equals(""))){
                invalidEntries = true;
                String label = messages.getMessage(locale, "mon.lc.step.label.dsg.outdir");
                LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.isRequired", new String[]{label});  
            
                if (wslogger.isLoggable(WsLevel.FINEST) ){
                	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "outputDirectoryLocation is null");
                }
            }
            
            if ((stateCaptureLogPath == null) || (stateCaptureLogPath.equals(""))){
                invalidEntries = true;
                String label = messages.getMessage(locale, "mon.lc.step.label.dsg.cappath");
                LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.isRequired", new String[]{label});  
            
                if (wslogger.isLoggable(WsLevel.FINEST) ){
                	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "stateCaptureLogPath is null");
                }
            }
            
            if ((datamartApplyLogPath == null) || (datamartApplyLogPath.equals(""))){
                invalidEntries = true;
                String label = messages.getMessage(locale, "mon.lc.step.label.dsg.apppath");
                LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.isRequired", new String[]{label});  
            
                if (wslogger.isLoggable(WsLevel.FINEST) ){
                	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "datamartApplyLogPath is null");
                }
            }
            
            // Only these four fields are required here; every other form value is used as it
            // stands.
            if (invalidEntries == false){
            	
            	// Returns null on any failure in updateModel: a missing file, a null resource set
            	// or a null MonitorService. An error message has already been added for the first
            	// two; a null MonitorService is only logged.
            	Properties props = updateModel();
            	
            	if (props != null){
            		
            		// Send the data to the Schema Generator Design Step.
            		setResultsMessages("mon.lc.step.dsg", StepsHandler.runDSG(request, props));
            		
            	} else {
            		// On failure the step data is set up with null results instead of running the
            		// step.
            		StepsHandler.setupStepData("mon.lc.step.dsg",request,null);
            	}
            }               
        }
       
        if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "Using forward of "+action);
        }
        if (wslogger.isLoggable(WsLevel.FINER) ){
        	wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Exit");
        }

		// Uses the inherited mapping field rather than the mapping parameter. Both paths, run or
		// not, end on the forward named by action.
		return this.mapping.findForward(action);
    }

    
    /**
     * Precondition: both arguments are non-null; the checks below only log which of them is null.
     * Every value is copied one to one from the form onto the EMF SchemaConfig, and the copy is
     * kept only when updateModel later saves the resource.
     */
    public void updateSchemaConfig(SchemaConfig schemaConfig, StepDSGForm stepDSGForm){

        String methodName = "updateSchemaConfig";
        if (wslogger.isLoggable(WsLevel.FINER) ){
        	wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Entry");
        }
        if (wslogger.isLoggable(WsLevel.FINEST) ){
        	if (stepDSGForm == null)
        		wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "StepDSGForm is null.");
        	else
        		wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "StepDSGForm is not null.");
        	
        	if (schemaConfig == null)
        		wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "SchemaConfig is null.");
        	else
        		wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "SchemaConfig is not null.");
        }

        // Values are copied even though the required ones were checked in execute; the rest may be
        // null or empty and are stored as they are.
        schemaConfig.setTablespaceSettingsPropertiesFile(stepDSGForm.getTablespaceSettingsPropertiesFile());
        schemaConfig.setOutputDirectoryLocation(stepDSGForm.getOutputDirectoryLocation());
        schemaConfig.setIgnoreOlderDeployments(stepDSGForm.getIgnoreOlderDeployments());
        schemaConfig.setRmInstallationDirectory(stepDSGForm.getRmInstallationDirectory());
        schemaConfig.setDefaultApplyServernamePrefixValue(stepDSGForm.getDefaultApplyServernamePrefixValue());
        schemaConfig.setDefaultSubscriptionsetPrefixValue(stepDSGForm.getDefaultSubscriptionsetPrefixValue());
        schemaConfig.setDefaultApplySchemaNameValue(stepDSGForm.getDefaultApplySchemaNameValue());
        schemaConfig.setDefaultCcdTablenamePrefixValue(stepDSGForm.getDefaultCcdTablenamePrefixValue());
        schemaConfig.setDefaultCaptureServernamePrefixValue(stepDSGForm.getDefaultCaptureServernamePrefixValue());
        schemaConfig.setDefaultCaptureSchemaNameValue(stepDSGForm.getDefaultCaptureSchemaNameValue());
        schemaConfig.setDefaultCdTablenamePrefixValue(stepDSGForm.getDefaultCdTablenamePrefixValue());
        schemaConfig.setDefaultEtlStoredprocedureNamePrefixValue(stepDSGForm.getDefaultEtlStoredprocedureNamePrefixValue());
        schemaConfig.setDefaultEtlStoredprocedureSchemanameValue(stepDSGForm.getDefaultEtlStoredprocedureSchemanameValue());
        schemaConfig.setDefaultEtlWorktableNamePrefixValue(stepDSGForm.getDefaultEtlWorktableNamePrefixValue());
        schemaConfig.setDefaultEtlWorktableSchemanameValue(stepDSGForm.getDefaultEtlWorktableSchemanameValue());
        schemaConfig.setDefaultEtlErrortableNamePrefixValue(stepDSGForm.getDefaultEtlErrortableNamePrefixValue());
        schemaConfig.setDefaultEtlErrortableSchemaNameValue(stepDSGForm.getDefaultEtlErrortableSchemaNameValue());
        schemaConfig.setStateCaptureLogPath(stepDSGForm.getStateCaptureLogPath());
        schemaConfig.setDatamartApplyLogPath(stepDSGForm.getDatamartApplyLogPath());
        
    	// The interval is an int, so an unset value reaches the model as whatever default the form
    	// gives it; the same number goes into the run properties as a string.
    	int interval = stepDSGForm.getDatamartPopulationInterval();
    	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "DatamartPopulationInterval: "+interval);
        schemaConfig.setDatamartPopulationInterval(interval);
        
        if (wslogger.isLoggable(WsLevel.FINER) ){
        	wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Exit");
        }
    }

  
    /**
     * Returns the one form kept in the session under "StepDSGForm", creating it on first use. It
     * is the same instance across requests, so values typed in an earlier submission stay until
     * they are overwritten.
     */
    public StepDSGForm getStepDSGForm() {
        if (wslogger.isLoggable(WsLevel.FINER) ){
        	wslogger.logp(WsLevel.FINER, getClass().getName(), "getStepDSGForm()", "Entry");
        }
        
        // check session
        StepDSGForm form = (StepDSGForm) this.session.getAttribute("StepDSGForm");
        // if not in session, create new instance and save to session
        if (form == null) {
            if (wslogger.isLoggable(WsLevel.FINEST) ){
            	wslogger.logp(WsLevel.FINEST, getClass().getName(), "getStepDSGForm()", "StepDSGForm not found in session, creating new form.");
            }

            // A new form starts with the form's own defaults. It is stored and its key registered
            // in the same branch, so later calls find it.
            form = new StepDSGForm();
            this.session.setAttribute("StepDSGForm",form);
            //add the formBean key to the session
            ConfigFileHelper.addFormBeanKey(this.session, "StepDSGForm");
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST) ){
            	wslogger.logp(WsLevel.FINEST, getClass().getName(), "getStepDSGForm()", "StepDSGForm found in session.");
            }
        }
        if (wslogger.isLoggable(WsLevel.FINER) ){
        	wslogger.logp(WsLevel.FINER, getClass().getName(), "getStepDSGForm()", "Exit");
        }

        return form;
    }

 
    
    /**
     * Applies the form to the stored MonitorService and saves it, then returns the run properties.
     * It returns null when the resource set or MonitorService is missing or the tablespace file
     * does not exist. Nothing is saved when the file check fails.
     */
    private Properties updateModel() {
        if (wslogger.isLoggable(WsLevel.FINER) ){
        	wslogger.logp(WsLevel.FINER, getClass().getName(), "updateModel()", "Entry");
        }

        
        Properties props = null;
        String resourceUri = null;
        
        // the Form bean may or may not have been created yet
        StepDSGForm form = getStepDSGForm();
        
        if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "Before updating form.................");
        
        	
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "tablespaceSettingsPropertiesFile: "+form.getTablespaceSettingsPropertiesFile());
            wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "outputDirectoryLocation: "+form.getOutputDirectoryLocation());
            wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "ignoreOlderDeployments: "+form.getIgnoreOlderDeployments());
            wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "stateCaptureLogPath: "+form.getStateCaptureLogPath());
            wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "datamartApplyLogPath: "+form.getDatamartApplyLogPath());
            wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "datamartPopulationInterval: "+form.getDatamartPopulationInterval());
        }
        
        boolean ignoreOlderDeploys = false;
        
        // HTML forms omit unchecked checkboxes, so presence alone means true. Any value, even
        // "false", sets the flag, and only a missing parameter clears it.
        String ignoreOlderDeploysReq = request.getParameter("ignoreOlderDeployments");
 
        
        if (ignoreOlderDeploysReq != null)
        	ignoreOlderDeploys = true;
        
        
        form.setIgnoreOlderDeployments(ignoreOlderDeploys);

        	

        if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "After updating form.................");
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "ignoreOlderDeployments: "+form.getIgnoreOlderDeployments());

        }
        
        
        MonitorService mdWCC = null;
		WorkSpace workspace = (WorkSpace)session.getAttribute("workspace");        
		
		// The perspective is overwritten only when the request carries one; otherwise the form
		// keeps its earlier value.
		String perspective = request.getParameter("perspective");
        if (perspective != null) {
            if (wslogger.isLoggable(WsLevel.FINEST) ){
            	wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "Perspective from request: "+perspective);
            }
            form.setPerspective(perspective);
        }
        
		// The context is taken from the request first, then from the form bean, then from the
		// session default. From here on ctx is used as non-null.
		RepositoryContext ctx = getContextFromRequest();
		
		if (ctx == null) {
		    ctx = getContextFromBean(form);
		}
		
		if (ctx == null) {
		    ctx = getDefaultRepositoryContext(session);
		}
		
		ResourceSet resSet = ctx.getResourceSet();
		
		if (resSet != null) {
            // "monitor.xml" is only the fallback name, used when neither the form nor the request
            // supplies a resource URI.
            resourceUri = "monitor.xml";
        	setContext(ctx,form);

            // May set the resource URI on the form from the request; the null check below fills in
            // the default only when nothing was set.
            setResourceUriFromRequest(form); 

        	// If we still don't have a resourceURI set to the default now.
			if (form.getResourceUri() == null) {
			    form.setResourceUri(resourceUri);
			}

			// The object address is resource URI, then "#", then refId. For example, resource
			// "monitor.xml" with refId "abc" gives "monitor.xml#abc". When there is no temp URI,
			// the temp string becomes "null#abc" but is never used, because the branch below
			// checks the temp URI itself.
			String uriResourceUri = form.getResourceUri() + "#" + form.getRefId();
			String uriTempResourceUri = form.getTempResourceUri() + "#" + form.getRefId();
			
	        if (wslogger.isLoggable(WsLevel.FINEST) ){
        		wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "Retrieving existing object... resURI: "+uriResourceUri+" tempURI: "+uriTempResourceUri);
	        }
			
			
			// A pending temporary object (one being created) is taken from ConfigFileHelper.
			// Otherwise EMF getEObject with loadOnDemand true loads the resource if needed and
			// resolves the fragment.
			if (form.getTempResourceUri() != null) {
				mdWCC = (MonitorService) ConfigFileHelper.getTemporaryObject(uriTempResourceUri);
			}							
			else {
				mdWCC = (MonitorService)resSet.getEObject(URI.createURI(uriResourceUri), true);
			}				
			
			// A null MonitorService only logs at FINEST; props stays null and no user message is
			// added.
			if (mdWCC != null) {
					
				//Update the step data object
				String tablespaceFile = form.getTablespaceSettingsPropertiesFile();
				
				if (wslogger.isLoggable(WsLevel.FINEST) ){
					wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "getTablespaceSettingsPropertiesFile: "+form.getTablespaceSettingsPropertiesFile());
				}
				
				// Checked after the required-field checks and before any model change, so a bad
				// path leaves the stored configuration untouched.
				if (!validateFilePath(tablespaceFile)){
	
		    		if (wslogger.isLoggable(WsLevel.SEVERE) ){
		            	wslogger.logp(WsLevel.SEVERE, getClass().getName(), "updateModel()", "mon.lc.error.fileDoesNotExist", new Object[]{tablespaceFile});
		        	}
		    		
		    		LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.fileDoesNotExist", new String[]{tablespaceFile});
		    		return null;
				}
				
				// updateSchemaConfig dereferences this SchemaConfig directly, so a MonitorService
				// without one fails here.
				updateSchemaConfig(mdWCC.getSchemaConfig(), form);
	
				
		
				if (wslogger.isLoggable(WsLevel.FINEST) ){
		        	wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "Saving Resource", resourceUri);
		    	}  		
				
		        //If there was a temp resource, the mdWCC is added as a child in monitor.xml;
		        //otherwise the existing resource is saved.
		        if (form.getTempResourceUri() != null) {
		        	
		        	if (wslogger.isLoggable(WsLevel.FINEST) ){
			        	wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "Got TempResourceURI from form.  Setting Action to Edit.  Setting refId.");
			    	}  		
		        	
		        	// The temporary object is saved as a child of monitor.xml and gets a real
		        	// refId. The temp URI is then cleared and the action set to Edit, so the next
		        	// submission takes the getEObject and saveResource path.
		        	String refId = makeChild(workspace, form.getContextId(), form.getResourceUri(), mdWCC, form.getParentRefId(), "" , "monitor.xml");			        				        	
		        	form.setTempResourceUri(null);
		        	setAction(form,"Edit");
		        	form.setRefId(refId);	        			        	
		        	
		        }
		        else {
		        	if (wslogger.isLoggable(WsLevel.FINEST) ){
			        	wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "No TempResourceURI.  Saving  Resource with ResourceURI.");
			    	}  		
		        	// Saves the whole resource named by the form, which writes the SchemaConfig
		        	// changes made above.
		        	saveResource(resSet, form.getResourceUri());
		        	
		        }        	
		        	
		        // Runs after the save in both branches and before the properties are built.
		        validateModel();

		        // Properties are built only on this success path, so a non-null return means the
		        // model was updated and saved.
		        props = createConfigProperties(request, form);		        
			}
			else{
				if (wslogger.isLoggable(WsLevel.FINEST) ){
		        	wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "Error:  WCCM MonitorService is null.");
		        }
			}
		}
		else{
			if (wslogger.isLoggable(WsLevel.FINEST) ){
	        	wslogger.logp(WsLevel.FINEST, getClass().getName(), "updateModel()", "Error:  ResourceSet is null.");
	        }
			
			LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.resourceSetMissing", null);
		}		

		
		if (wslogger.isLoggable(WsLevel.FINER) ){
        	wslogger.logp(WsLevel.FINER, getClass().getName(), "updateModel()", "Exit");
        }


		return props;
    }


	/**
	 * Returns true only for a non-null path that names an existing regular file. A directory, a
	 * missing path or null all give false. A relative path is resolved against the server
	 * process's working directory, as java.io.File does.
	 */
	private boolean validateFilePath(String path) {
		if (wslogger.isLoggable(WsLevel.FINER) ){
        	wslogger.logp(WsLevel.FINER, getClass().getName(), "validateFilePath()", "Entry");
        }

		if (path != null){
			File file = new File (path);
			if (file.exists() && file.isFile()){				
				if (wslogger.isLoggable(WsLevel.FINER) ){
		        	wslogger.logp(WsLevel.FINER, getClass().getName(), "validateFilePath()", "Exit true");
		        }
		        return true;
			}
			if (wslogger.isLoggable(WsLevel.FINER) ){
	        	wslogger.logp(WsLevel.FINER, getClass().getName(), "validateFilePath()", "Exit false");
	        }
			return false;
		}
		else{
			if (wslogger.isLoggable(WsLevel.FINER) ){
	        	wslogger.logp(WsLevel.FINER, getClass().getName(), "validateFilePath()", "Exit false null");
	        }
		return false;
		}		
	}


	/**
	 * Builds the key/value set for the step run in three groups: required values from the form,
	 * recommended values from the form, and fixed defaults. Keys come from PropConstants.
	 */
	private Properties createConfigProperties(HttpServletRequest request,StepDSGForm form) {
		String methodName = "createConfigProperties";
		
        if (wslogger.isLoggable(WsLevel.FINER)){
            wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, "Entry");
        }
		
		Properties configProperties = new Properties();
		
		// The install directory is derived from the monitor home, not taken from the form's
		// rmInstallationDirectory. For example, "/opt/mon" on a system with "/" separators gives
		// "/opt/mon/rm". A null home becomes "null" followed by the separator and "rm" through
		// string concatenation.
		String monitorHome = LifeCycleAdmin.getMonitorHome(request);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "++++++ MONITOR HOME = "+monitorHome);
        }
		
		
		String rmInstallDir = monitorHome + System.getProperty("file.separator") + "rm";
		
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, "++++++ MONITOR HOME = "+rmInstallDir);
        }
		
		
		// mandatory properties
		String tableSpacePropFile = form.getTablespaceSettingsPropertiesFile();
		// Properties.setProperty throws NullPointerException on a null value. The tablespace file,
		// output directory and both log paths are non-empty here only because execute checked them
		// before calling updateModel.
		configProperties.setProperty(PropConstants.TABLESPACE_SETTINGS_PROPERTIES_FILE,tableSpacePropFile);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.TABLESPACE_SETTINGS_PROPERTIES_FILE+" = "+tableSpacePropFile);
        }
		
		configProperties.setProperty(PropConstants.OUTPUT_DIRECTORY_LOCATION,form.getOutputDirectoryLocation());
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.OUTPUT_DIRECTORY_LOCATION+" = "+form.getOutputDirectoryLocation());
        }
		
		String propertyValue = null;
		
		// The boolean is written as uppercase "TRUE" or "FALSE", not as Boolean.toString's
		// lowercase form.
		if (form.getIgnoreOlderDeployments())
			propertyValue = "TRUE";
		else
			propertyValue = "FALSE";
		
		configProperties.setProperty(PropConstants.IGNORE_OLDER_DEPLOYMENTS,propertyValue);
		
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.IGNORE_OLDER_DEPLOYMENTS+" = "+propertyValue);
        }
		
		configProperties.setProperty(PropConstants.RM_INSTALLATION_DIRECTORY,rmInstallDir);
		
		
		if (wslogger.isLoggable(WsLevel.FINER) ){
        	wslogger.logp(WsLevel.FINER, getClass().getName(), methodName, PropConstants.RM_INSTALLATION_DIRECTORY+"  = "+rmInstallDir);
        }
		
		
		//Recommended Properties
		String stateCaptureLogPath = form.getStateCaptureLogPath();
		// The state capture path is stored under STATE_CAPTURE_LOG_PATH, while the datamart apply
		// path below goes under the HISTORICAL_APPLY_LOG_PATH key.
		configProperties.setProperty(PropConstants.STATE_CAPTURE_LOG_PATH,stateCaptureLogPath);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.STATE_CAPTURE_LOG_PATH+" = "+stateCaptureLogPath);
        }
		
		String datamartApplyLogPath = form.getDatamartApplyLogPath();
		configProperties.setProperty(PropConstants.HISTORICAL_APPLY_LOG_PATH,datamartApplyLogPath);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.HISTORICAL_APPLY_LOG_PATH+" = "+datamartApplyLogPath);
        }
		
		// The int is written in decimal. For example, an interval of 15 becomes "15" under the
		// HISTORICAL_POPULATION_INTERVAL key.
		String intervalValue = Integer.toString(form.getDatamartPopulationInterval());
		configProperties.setProperty(PropConstants.HISTORICAL_POPULATION_INTERVAL,intervalValue);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.HISTORICAL_POPULATION_INTERVAL+" = "+intervalValue);
        }
		
		
		//optional properties	
		configProperties.setProperty(PropConstants.DEFAULT_APPLY_SERVERNAME_PREFIX,PropConstants.DEFAULT_APPLY_SERVERNAME_PREFIX_VALUE);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.DEFAULT_APPLY_SERVERNAME_PREFIX+" = "+PropConstants.DEFAULT_APPLY_SERVERNAME_PREFIX_VALUE);
        }
		
		// Like the apply servername prefix above, this and every later optional key takes the
		// fixed PropConstants default value. The form's default* values, which updateSchemaConfig
		// writes to the model, are not read here.
		configProperties.setProperty(PropConstants.DEFAULT_SUBSCRIPTIONSET_PREFIX,PropConstants.DEFAULT_SUBSCRIPTIONSET_PREFIX_VALUE);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.DEFAULT_SUBSCRIPTIONSET_PREFIX+" = "+PropConstants.DEFAULT_SUBSCRIPTIONSET_PREFIX_VALUE);
        }
		
		configProperties.setProperty(PropConstants.DEFAULT_APPLY_SCHEMA_NAME,PropConstants.DEFAULT_APPLY_SCHEMA_NAME_VALUE);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.DEFAULT_APPLY_SCHEMA_NAME+" = "+PropConstants.DEFAULT_APPLY_SCHEMA_NAME_VALUE);
        }
		
		configProperties.setProperty(PropConstants.DEFAULT_CCD_TABLENAME_PREFIX,PropConstants.DEFAULT_CCD_TABLENAME_PREFIX_VALUE);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.DEFAULT_CCD_TABLENAME_PREFIX+" = "+PropConstants.DEFAULT_CCD_TABLENAME_PREFIX_VALUE);
        }
		
		configProperties.setProperty(PropConstants.DEFAULT_CAPTURE_SERVERNAME_PREFIX,PropConstants.DEFAULT_CAPTURE_SERVERNAME_PREFIX_VALUE);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.DEFAULT_CAPTURE_SERVERNAME_PREFIX+" = "+PropConstants.DEFAULT_CAPTURE_SERVERNAME_PREFIX_VALUE);
        }
		
		configProperties.setProperty(PropConstants.DEFAULT_CAPTURE_SCHEMA_NAME,PropConstants.DEFAUL_CAPTURE_SCHEMA_NAME_VALUE);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.DEFAULT_CAPTURE_SCHEMA_NAME+" = "+PropConstants.DEFAUL_CAPTURE_SCHEMA_NAME_VALUE);
        }
		
		configProperties.setProperty(PropConstants.DEFAULT_CD_TABLENAME_PREFIX,PropConstants.DEFAULT_CD_TABLENAME_PREFIX_VALUE);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.DEFAULT_CD_TABLENAME_PREFIX+" = "+PropConstants.DEFAULT_CD_TABLENAME_PREFIX_VALUE);
        }
		
		configProperties.setProperty(PropConstants.DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX,PropConstants.DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX_VALUE);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX+" = "+PropConstants.DEFAULT_ETL_STOREDPROCEDURE_NAME_PREFIX_VALUE);
        }
		
		configProperties.setProperty(PropConstants.DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME,PropConstants.DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME_VALUE);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME+" = "+PropConstants.DEFAULT_ETL_STOREDPROCEDURE_SCHEMANAME_VALUE);
        }
		
		configProperties.setProperty(PropConstants.DEFAULT_ETL_WORKTABLE_NAME_PREFIX,PropConstants.DEFAULT_ETL_WORKTABLE_NAME_PREFIX_VALUE);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.DEFAULT_ETL_WORKTABLE_NAME_PREFIX+" = "+PropConstants.DEFAULT_ETL_WORKTABLE_NAME_PREFIX_VALUE);
        }
		
		configProperties.setProperty(PropConstants.DEFAULT_ETL_WORKTABLE_SCHEMANAME,PropConstants.DEFAULT_ETL_WORKTABLE_SCHEMANAME_VALUE);		
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.DEFAULT_ETL_WORKTABLE_SCHEMANAME+" = "+PropConstants.DEFAULT_ETL_WORKTABLE_SCHEMANAME_VALUE);
        }
		
		configProperties.setProperty(PropConstants.DEFAULT_ETL_ERRORTABLE_NAME_PREFIX,PropConstants.DEFAULT_ETL_ERRORTABLE_NAME_PREFIX_VALUE);
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.DEFAULT_ETL_ERRORTABLE_NAME_PREFIX+" = "+PropConstants.DEFAULT_ETL_ERRORTABLE_NAME_PREFIX_VALUE);
        }
		
		configProperties.setProperty(PropConstants.DEFAULT_ETL_ERRORTABLE_SCHEMA_NAME,PropConstants.DEFAULT_ETL_ERRORTABLE_SCHEMA_NAME_VALUE);
		
		if (wslogger.isLoggable(WsLevel.FINEST) ){
        	wslogger.logp(WsLevel.FINEST, getClass().getName(), methodName, PropConstants.DEFAULT_ETL_ERRORTABLE_SCHEMA_NAME+" = "+PropConstants.DEFAULT_ETL_ERRORTABLE_SCHEMA_NAME_VALUE);
        }
		
		// A new Properties is built on every call and is handed by execute to StepsHandler.runDSG.
		return configProperties;
	}
}
