/*
 * Runs the form step that creates or removes a cube. On create, execute checks the session form,
 * copies its location, host, port, security and user fields into the CubeConfig of the
 * MonitorService configuration object, and then asks StepsHandler to create the cube. On remove,
 * it passes the form straight to StepsHandler. Either way the result bean becomes page messages.
 * The form lives in the HTTP session under the key "StepABXCubeCreateForm" and is fetched through
 * getStepABXCubeCreateForm, which creates it on first use. updateModel writes only when
 * cubeConfigChanged finds a difference, then saves the object either as a new workspace child or
 * through saveResource. The button string that picks the branch in execute is also the Struts
 * forward name it returns.
 */
package com.ibm.wbimonitor.admin.lifecycle.steps;

import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.models.config.monitor.CubeConfig;
import com.ibm.websphere.models.config.monitor.MonitorService;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * StepABXCubeCreateAction is the Struts action for the step containing
 * the Create Alphablox Cube button
 *  
 */
public class StepABXCubeCreateAction extends StepsAction {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006."; //$NON-NLS-1$

    /**
     * Shared by every instance. Each log call below is wrapped in an isLoggable check, so the
     * message strings are only concatenated when that level is enabled.
     */
    private static Logger wslogger = Logger.getLogger(StepABXCubeCreateAction.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources"); //$NON-NLS-1$  

    /**
     * Handles both the create and the remove button of this step. The session is checked before
     * initActionContext runs, and the inherited fields used below, such as messages, locale and
     * session, are read only after that call.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        String methodName = "execute"; //$NON-NLS-1$
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName, "Entry"); //$NON-NLS-1$
        }

        // An invalid session returns before any form is read or created, forwarding to the mapping
        // name ConfigFileHelper gives for that case.
        if (!ConfigFileHelper.isSessionValid(request)) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "Session is not valid.  Returning."); //$NON-NLS-1$
            }
            return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
        }

        // standard initialization
        initActionContext(mapping, form, request, response);

        // The result picks the branch below. "Step5" means the create request and "Default" means
        // the page was entered, which also covers the remove button. Any other value skips both
        // branches and is used directly as the forward name.
        String button = getAction("mon.button.create", "Step5"); //$NON-NLS-1$ //$NON-NLS-2$

        // Fetching the form also resets its locationLocal flag to false; see
        // getStepABXCubeCreateForm.
        StepABXCubeCreateForm stepABXCubeCreateForm = getStepABXCubeCreateForm();
        if (button.equals("Step5")) { //$NON-NLS-1$
            // Check all the required fields, then create the Alphablox cube.
            
            boolean stepValid = true;

            // host required
            if (stepABXCubeCreateForm.getHost() == null || stepABXCubeCreateForm.getHost().equals("")) {
                // Every required field is checked before anything happens, so the user sees all
                // missing-field errors at once; stepValid only records whether any check failed. A
                // null host and an empty host are treated alike.
                stepValid = false;
                String labelValue = messages.getMessage(locale, "mon.lc.label.hostname");  //$NON-NLS-1$
                // The same error key serves every required field; the localized field label is
                // passed as the message argument, so here the hostname label fills the message.
                LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.isRequired", new String[] { labelValue });  //$NON-NLS-1$
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,  "host is null"); //$NON-NLS-1$
                }
            }

            // port required
            // unable to detect uninitialized value vs value initialized to zero since
            // "int" is not an object

            if (stepABXCubeCreateForm.getPort() == 0) {
                // Because of this, a port the user explicitly entered as 0 is rejected as missing.
                stepValid = false;
                String labelValue = messages.getMessage(locale, "mon.lc.label.rmiport");  //$NON-NLS-1$
                LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.isRequired", new String[] { labelValue });  //$NON-NLS-1$
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,  "port is null or 0"); //$NON-NLS-1$
                }
            }

            // if security isn't disabled, userID and password are required
            if (stepABXCubeCreateForm.isSecurityDisabled()) {
                // zero out user and pass
                stepABXCubeCreateForm.setUserID("");
                // With security off, the credentials are cleared instead of checked, so
                // updateCubeConfig later stores an empty user ID.
                stepABXCubeCreateForm.setPassword("");
            }
            else {
                // With security on, user ID and password are each required, and each one that is
                // null or empty adds its own error message.
                if (stepABXCubeCreateForm.getUserID() == null || stepABXCubeCreateForm.getUserID().equals("")) {
                    stepValid = false;
                    String labelValue = messages.getMessage(locale, "mon.lc.label.userid");  //$NON-NLS-1$
                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.isRequired", new String[] { labelValue });  //$NON-NLS-1$
                }

                if (stepABXCubeCreateForm.getPassword() == null || stepABXCubeCreateForm.getPassword().equals("")) {
                    stepValid = false;
                    String labelValue = messages.getMessage(locale, "mon.lc.label.password");  //$NON-NLS-1$
                    LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.isRequired", new String[] { labelValue });  //$NON-NLS-1$
                }
            }

            LifecycleResultsBean resultsBean = null;
            // The configuration is written only when every check passed, and it is written before
            // the cube creation is requested. On any failure nothing is stored, and the same page
            // is shown with the queued errors.
            if (stepValid) {
                // update WCCM object
                updateModel();
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "creating Alphablox Cube");            //$NON-NLS-1$
                }
                // Create the cube using the data from the form.
                resultsBean = StepsHandler.createAlphabloxCube(request, stepABXCubeCreateForm);

                // The step's message key is used for the results of both the create and the remove
                // path, and it is called even when the bean is null.
                setResultsMessages("mon.lc.step.abxcubecreate", resultsBean);   //$NON-NLS-1$
                // Result codes 0 and 1 re-enable user input; a null bean or any other code leaves
                // the form's disabled state as it was.
                if (resultsBean != null
                        && (resultsBean.getResultCode() == 1L || resultsBean.getResultCode() == 0L)) {
                    stepABXCubeCreateForm.setUserInputDisabled(false);
                }
            } // stepValid == true

            // When the form marks the cube as local, the location-local control on the page is
            // locked.
            if (stepABXCubeCreateForm.isLocationLocal()) {
                stepABXCubeCreateForm.setLocationLocalDisabled(true);
            }
            
            // save form
            session.setAttribute("StepABXCubeCreateForm", stepABXCubeCreateForm);

        } // create
        else if (button.equals("Default")) { // entering the page and possibly active //$NON-NLS-1$
            // remove

            // need to differentiate If the button we're on is the remove Alphablox Cube button
            button = getActionForButtonOnly("mon.button.remove", "Step5"); //$NON-NLS-1$ //$NON-NLS-2$

            // if the button is the remove Alphablox Cube button
            if (button.equals("Step5")) { //$NON-NLS-1$
                // The remove path does no field validation and no model update; the form as it
                // stands in the session is passed straight to removeAlphabloxCube.
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "removing Alphablox Cube");            //$NON-NLS-1$
                }
                // Remove the cube using the data from the form.
                LifecycleResultsBean resultsBean = StepsHandler.removeAlphabloxCube(request, stepABXCubeCreateForm);
                setResultsMessages("mon.lc.step.abxcubecreate", resultsBean);   //$NON-NLS-1$
                // Same rule as the create path: only codes 0 and 1 re-enable input.
                if (resultsBean != null
                        && (resultsBean.getResultCode() == 1L || resultsBean.getResultCode() == 0L)) {
                    stepABXCubeCreateForm.setUserInputDisabled(false);
                }

                if (stepABXCubeCreateForm.isLocationLocal()) {
                    stepABXCubeCreateForm.setLocationLocalDisabled(true);
                }

                // save form
                session.setAttribute("StepABXCubeCreateForm", stepABXCubeCreateForm);
            }
            // otherwise just show default page
        }

        // use the current action name (as determined above) to determine where
        // to forward
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            // In the "Default" branch, button was overwritten by getActionForButtonOnly, so the
            // forward follows that second lookup, for example "Step5" after a removal.
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "Using forward of " + button); //$NON-NLS-1$
        }
        return this.mapping.findForward(button);
    }

    /**
     * Update the cube config stored in the WCCM MonitorService from the form
     * and save it if it changed.
     */
    private void updateModel() {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "updateModel()", "Entry"); //$NON-NLS-1$
        }

        // The form is looked up again through getStepABXCubeCreateForm, which resets locationLocal
        // to false once more before the values are copied.
        StepABXCubeCreateForm stepABXCubeCreateForm = getStepABXCubeCreateForm();

        if ( wslogger.isLoggable(WsLevel.FINEST) ) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Form retrieved from session................."); //$NON-NLS-1$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Location local: " + stepABXCubeCreateForm.isLocationLocal()); //$NON-NLS-1$ //$NON-NLS-2$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Host: " + stepABXCubeCreateForm.getHost()); //$NON-NLS-1$ //$NON-NLS-2$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Port: " + stepABXCubeCreateForm.getPort()); //$NON-NLS-1$ //$NON-NLS-2$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Security disabled: " + stepABXCubeCreateForm.isSecurityDisabled()); //$NON-NLS-1$ //$NON-NLS-2$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "User ID: " + stepABXCubeCreateForm.getUserID()); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Pull in parameters
        RepositoryContext context = null;
        MonitorService monitorService = null;
        // The workspace is only needed on the temporary path, where makeChild stores the object as
        // a new child.
        WorkSpace workSpace = (WorkSpace) this.session.getAttribute("workspace");

        // If the perspective parameter is null, use the one from the form
        String perspectiveStr = request.getParameter("perspective");
        // A perspective request parameter overrides the value kept on the form; without one, the
        // form's stored perspective stays.
        if (null != perspectiveStr) {
            stepABXCubeCreateForm.setPerspective(perspectiveStr);
        }
        // Figure out the context
        context = getContextFromRequest();
        // The context is resolved in priority order: first from the request, then from the form
        // bean, then the workspace's default repository context from the session.
        if (null == context) {
            context = getContextFromBean(stepABXCubeCreateForm);
        }
        if (null == context) {
            // get the default context of the workspace
            context = getDefaultRepositoryContext(this.session);
        }

        // Now get the properties from the config object
        ResourceSet resourceSet = context.getResourceSet();
        // Without a resource set nothing can be read or saved, so an error is queued for the page
        // and only the exit trace follows.
        if (null != resourceSet) {
            String defaultResourceUri = "monitor.xml"; //$NON-NLS-1$

            // Handle the context
            setContext(context, stepABXCubeCreateForm);

            // Handle resource URI(s)
            setResourceUriFromRequest(stepABXCubeCreateForm);
            // The default is applied only after a request-supplied URI has had its chance, so
            // baseUri is built from a non-null resource URI.
            if (null == stepABXCubeCreateForm.getResourceUri()) {
                stepABXCubeCreateForm.setResourceUri(defaultResourceUri);
            }
            // Both URIs join a resource URI and the form's refId with "#", which is how EMF
            // addresses an object inside a resource. For example, resource "monitor.xml" and refId
            // "R1" give "monitor.xml#R1". The temporary form is only used when a temporary
            // resource URI is set.
            String baseUri = stepABXCubeCreateForm.getResourceUri() + "#" + stepABXCubeCreateForm.getRefId(); //$NON-NLS-1$
            String uri = stepABXCubeCreateForm.getTempResourceUri() + "#" + stepABXCubeCreateForm.getRefId(); //$NON-NLS-1$
            if ( wslogger.isLoggable(WsLevel.FINEST) ) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Retrieving existing object... resURI: " + baseUri + " tempURI: " + uri); //$NON-NLS-1$
            }

            //get Monitor Service
            if (null != stepABXCubeCreateForm.getTempResourceUri()) {
                // A temporary resource URI sends the lookup to ConfigFileHelper's temporary
                // objects. Otherwise the object is resolved from the resource set, with loading
                // allowed by the true argument so that an unloaded resource is read in.
                monitorService = (MonitorService) ConfigFileHelper.getTemporaryObject(uri);
            } else {
                monitorService = (MonitorService) resourceSet.getEObject(URI.createURI(baseUri), true);
            }

            // A null MonitorService is only logged; no page error is added and nothing is saved.
            if ( monitorService != null ) {
                
                // Store the cube config
                CubeConfig cubeConfig = monitorService.getCubeConfig();
                if ( wslogger.isLoggable(WsLevel.FINEST) ) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Config retrieved from WAS WCCM repository..........."); //$NON-NLS-1$
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Location local: " + cubeConfig.isLocationLocal()); //$NON-NLS-1$ //$NON-NLS-2$
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Host: " + cubeConfig.getHost()); //$NON-NLS-1$ //$NON-NLS-2$
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Port: " + cubeConfig.getPort()); //$NON-NLS-1$
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Security enabled: " + cubeConfig.isSecurityEnabled()); //$NON-NLS-1$ //$NON-NLS-2$
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "User ID: " + cubeConfig.getUserID()); //$NON-NLS-1$ //$NON-NLS-2$
                }

                // Writing and saving happen only when a compared field differs, so resubmitting
                // identical values leaves the repository untouched. The password is neither
                // compared nor stored in the config.
                if ( cubeConfigChanged(cubeConfig, stepABXCubeCreateForm) ) {                
                    // For a local cube, updateCubeConfig also changes the form itself, clearing
                    // host, port and credentials, before it copies the values into cubeConfig.
                    updateCubeConfig(cubeConfig, stepABXCubeCreateForm);
                    monitorService.setCubeConfig(cubeConfig);
    
                    if ( wslogger.isLoggable(WsLevel.FINEST) ) {
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Saving Resource", defaultResourceUri); //$NON-NLS-1$
                    }

                    // Save the resource
                    if (null != stepABXCubeCreateForm.getTempResourceUri()) {
                    	// On the temporary path the object is stored as a new workspace child, and
                    	// the refId returned replaces the form's. Clearing the temporary URI and
                    	// switching the action to "Edit" makes the next call resolve the object
                    	// through baseUri and save it through saveResource.
                    	if ( wslogger.isLoggable(WsLevel.FINEST) ) {
                    		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Got TempResourceURI from form.  Setting Action to Edit.  Setting refId."); //$NON-NLS-1$
                    	}
                    	// Saving Cube XMI config in WCCM object model with .xml ext.
                        String refId = makeChild(workSpace, stepABXCubeCreateForm.getContextId(), stepABXCubeCreateForm.getResourceUri(), monitorService, 
                                                 stepABXCubeCreateForm.getParentRefId(), "", "monitor.xml");     //$NON-NLS-1$ //$NON-NLS-2$
                        stepABXCubeCreateForm.setTempResourceUri(null);
                        setAction(stepABXCubeCreateForm, "Edit"); //$NON-NLS-1$
                        stepABXCubeCreateForm.setRefId(refId);
                    } else {
                    	if ( wslogger.isLoggable(WsLevel.FINEST) ) {
                    		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "No TempResourceURI.  Saving  Resource with ResourceURI."); //$NON-NLS-1$
                    	}
                        // For an existing object, the whole resource that holds it is written
                        // back.
                        saveResource(resourceSet, stepABXCubeCreateForm.getResourceUri());
                    }
                    // Validation runs after either save path. saveResource handles its own
                    // failures, so it runs even when the write failed.
                    validateModel();
                } else {
                    if ( wslogger.isLoggable(WsLevel.FINEST) ) {
                        wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "No cube config changes.  WCCM will not be updated."); 
                    }
                }
            } else if ( wslogger.isLoggable(WsLevel.FINEST) ) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Error:  WCCM MonitorService is null.");
            }
        } else {
            if ( wslogger.isLoggable(WsLevel.FINEST) ) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "updateModel()", "Error:  ResourceSet is null.");
            }
            // The error is queued with no message arguments, and the page shows it after the
            // forward.
            LifeCycleAdmin.addErrorMessage(request, "mon.lc.error.resourceSetMissing", null);
        }

        if ( wslogger.isLoggable(WsLevel.FINER) ) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "updateModel()", "Exit"); //$NON-NLS-1$
        }
    }

    /**
     * Update Cube config from the form.
     * 
     * @param cubeConfig
     * @param abxCubeCreateForm
     */
    public void updateCubeConfig(CubeConfig cubeConfig, StepABXCubeCreateForm abxCubeCreateForm) {
        String methodName = "updateCubeConfig"; //$NON-NLS-1$
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName, "Entry"); //$NON-NLS-1$
        }
        
        if ( wslogger.isLoggable(WsLevel.FINEST) ) {
            if ( abxCubeCreateForm == null ) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "StepABXCubeCreateForm is null."); //$NON-NLS-1$
            } else {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "StepABXCubeCreateForm is not null."); //$NON-NLS-1$
            }
            if ( cubeConfig == null ) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "CubeConfig is null."); //$NON-NLS-1$
            } else {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "CubeConfig is not null."); //$NON-NLS-1$
            }
        }

        if ( wslogger.isLoggable(WsLevel.FINEST) ) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "Before updating form................."); //$NON-NLS-1$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "Location local: " + abxCubeCreateForm.isLocationLocal()); //$NON-NLS-1$ //$NON-NLS-2$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "Host: " + abxCubeCreateForm.getHost()); //$NON-NLS-1$ //$NON-NLS-2$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "Port: " + abxCubeCreateForm.getPort()); //$NON-NLS-1$ //$NON-NLS-2$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "Security enabled: " + (!abxCubeCreateForm.isSecurityDisabled())); //$NON-NLS-1$ //$NON-NLS-2$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "User ID: " + abxCubeCreateForm.getUserID()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // A local cube takes no remote settings: host is cleared, port is set to 0, and security
        // is turned off with empty credentials. The form's own values change, not only what is
        // written to cubeConfig.
        if (abxCubeCreateForm.isLocationLocal()) {
            abxCubeCreateForm.setHost("");
            abxCubeCreateForm.setPort(0);
            abxCubeCreateForm.setSecurityDisabled(true);
            abxCubeCreateForm.setUserID("");
            abxCubeCreateForm.setPassword("");
        }
        // The copy happens after the local reset, so a local cube records an empty host and a
        // disabled security flag.
        cubeConfig.setLocationLocal(abxCubeCreateForm.isLocationLocal());
        cubeConfig.setHost(abxCubeCreateForm.getHost());

        Integer portInt = null;
        try {
            portInt = new Integer(abxCubeCreateForm.getPort());
        } catch (NumberFormatException e) {
        }
        // The config keeps the port as text. Port 8080 is stored as "8080", and a local cube's
        // port 0 is stored as "0", matching the text form cubeConfigChanged compares against.
        cubeConfig.setPort(portInt != null ? portInt.toString() : "");

        // The form holds a "disabled" flag while the config holds "enabled", so the value is
        // inverted: a form with security disabled stores false.
        cubeConfig.setSecurityEnabled(!abxCubeCreateForm.isSecurityDisabled());
        // Only the user ID is copied; the password stays on the form and is not written to the
        // config.
        cubeConfig.setUserID(abxCubeCreateForm.getUserID());

        if ( wslogger.isLoggable(WsLevel.FINEST) ) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "After updating form................."); //$NON-NLS-1$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "Location local: " + abxCubeCreateForm.isLocationLocal()); //$NON-NLS-1$ //$NON-NLS-2$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "Host: " + abxCubeCreateForm.getHost()); //$NON-NLS-1$ //$NON-NLS-2$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "Port: " + abxCubeCreateForm.getPort()); //$NON-NLS-1$ //$NON-NLS-2$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "Security enabled: " + (!abxCubeCreateForm.isSecurityDisabled())); //$NON-NLS-1$ //$NON-NLS-2$
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "User ID: " + abxCubeCreateForm.getUserID()); //$NON-NLS-1$ //$NON-NLS-2$
        }

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName, "Exit"); //$NON-NLS-1$
        }
    }

    /**
     * Retrieve and return StepABXCubeCreateForm from session
     * 
     * @return the form stored in the session, created if missing
     */
    public StepABXCubeCreateForm getStepABXCubeCreateForm() {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getStepABXCubeCreateForm()", "Entry"); //$NON-NLS-1$
        }
        StepABXCubeCreateForm stepABXCubeCreateForm = (StepABXCubeCreateForm) session.getAttribute("StepABXCubeCreateForm");

        // On first use a new form is stored in the session, and its key is registered with
        // ConfigFileHelper through addFormBeanKey.
        if (stepABXCubeCreateForm == null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getStepABXCubeCreateForm()", "StepABXCubeCreateForm not found in session, creating new form.");
            }
            stepABXCubeCreateForm = new StepABXCubeCreateForm();
            session.setAttribute("StepABXCubeCreateForm", stepABXCubeCreateForm);
            ConfigFileHelper.addFormBeanKey(session, "StepABXCubeCreateForm");
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getStepABXCubeCreateForm()", "StepABXCubeCreateForm found in session.");
            }
        }

        // Every fetch forces locationLocal back to false, and both execute and updateModel fetch
        // the form through this method.
        if (stepABXCubeCreateForm.isLocationLocal()) {
            stepABXCubeCreateForm.setLocationLocal(false);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getStepABXCubeCreateForm()", "set LocationLocal to false");
            }
        }

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getStepABXCubeCreateForm()", "Exit"); //$NON-NLS-1$
        }
        return stepABXCubeCreateForm;
    }

    /**
     * Compares location flag, host, port, security flag and user ID, in that order, and returns
     * true at the first difference. A null config or form counts as unchanged, so updateModel then
     * skips the write.
     */
    private boolean cubeConfigChanged(CubeConfig cubeConfig, StepABXCubeCreateForm form) {
        if ( (cubeConfig != null) && (form != null) ) {
            if ( cubeConfig.isLocationLocal() != form.isLocationLocal() ) return true;
            if ( areNotEqual(cubeConfig.getHost(), form.getHost()) ) return true;
            Integer portInt = null;
            try {
                portInt = new Integer(form.getPort());
            } catch (NumberFormatException e) {
            }
            // The form's int port is compared as text. A config port of "8080" matches form port
            // 8080, while a config port left null is read as "" and so differs from "0".
            if ( areNotEqual(cubeConfig.getPort(), (portInt != null ? portInt.toString() : "0")) ) return true;
            // The config's enabled flag is compared with the negated form flag, so enabled true
            // against disabled false is equal.
            if ( cubeConfig.isSecurityEnabled() != !form.isSecurityDisabled() ) return true;
            if ( areNotEqual(cubeConfig.getUserID(), form.getUserID()) ) return true;
        }

        return false;
    }


    /**
     * Null and "" count as the same value, so a config host of null against a form host of "" is
     * not a change. Other values are compared exactly, case included.
     */
    private static boolean areNotEqual(String s1, String s2) {
        if ( s1 == null ) s1 = "";
        if ( s2 == null ) s2 = "";
        if ( !s1.equals(s2) ) return true;
        
        return false;
    }

    /**
     * Looks the resource up first without loading, so a resource already in the set is the one
     * saved. Only if none is found is it loaded, through the second getResource call with true.
     */
    protected void saveResource(ResourceSet resourceSet, String resourceUri) {
        String thisMethodName = "saveResource";
        Resource resource = resourceSet.getResource(URI.createURI(resourceUri), false);

        if ( wslogger.isLoggable(WsLevel.FINEST) && (resource != null) ) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), thisMethodName, "Successfully retrieved resource. loadOnDemand: false.");
        }

        if ( resource == null ) {
            resource = resourceSet.getResource(URI.createURI(resourceUri), true);

            if ( wslogger.isLoggable(WsLevel.FINEST) && (resource != null) ) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), thisMethodName, "Successfully retrieved resource. loadOnDemand: true.");
            }
        }

        // The resource is saved with an empty options map, so EMF's default save behaviour
        // applies. Failures are reported through FFDCFilter and logged but not rethrown, so the
        // caller cannot tell that the save failed.
        if ( resource != null ) {
            try {
                Map<String,Object> saveOptions = new HashMap<String,Object>();
                resource.save(saveOptions);
            } catch (Exception e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.admin.lifecycle.steps.StepABXCubeCreateAction.saveResource", "434", this); //$NON-NLS-1$
                if ( wslogger.isLoggable(WsLevel.FINEST) ) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), thisMethodName, "Error in saving resource " + e.toString(), e);
                }
            }
        } else if ( wslogger.isLoggable(WsLevel.FINEST) ) {
            // A resource that cannot be found is only logged; no page error is added, and
            // updateModel goes on to validateModel.
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), thisMethodName, "Error:  Could not save resource, getResource was null. fileUri: "
                + resourceUri + " URI.createURI: " + URI.createURI(resourceUri));
        }
    }

}
