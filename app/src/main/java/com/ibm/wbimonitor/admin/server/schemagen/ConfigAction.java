/*
 * Handles a form submission that edits the schema-generation settings held in a monitor
 * configuration document. execute checks the session and resolves a repository context and its
 * resource set. For Apply or Edit it then loads the MonitorService object and checks that two
 * configured files exist. It copies the form fields into the object's SchemaConfig through
 * updateSchemaConfig, then either attaches a new object to its parent or saves the resource. The
 * form bean lives in the HTTP session through getConfigForm, so its resource URI, reference id,
 * temporary URI and perspective carry over between requests.
 */
package com.ibm.wbimonitor.admin.server.schemagen;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.models.config.monitor.MonitorService;
import com.ibm.websphere.models.config.monitor.SchemaConfig;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.pme.common.PMECommonUtil;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.io.File;
import java.util.Enumeration;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.DiskFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class ConfigAction extends BAMAdminConsoleAction {
	private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";

	/**
	 * Created with a resource bundle name, so message strings passed to logp, such as the error
	 * key used below, can be looked up in that bundle when the record is formatted.
	 */
	private static Logger wslogger = Logger.getLogger(ConfigAction.class
			.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");

	/**
	 * Perform the necessary operations to prepare the data model for the
	 * requested display operation.
	 * 
	 * @param mapping
	 *            ActionMapping used to select this instance.
	 * @param form
	 *            ActionForm (optional) bean for this request.
	 * @param request
	 *            HTTP request we are processing.
	 * @param response
	 *            HTTP response we are creating.
	 * @exception Exception
	 *                if a system error occurs
	 * 
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String methodName = "execute";
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Entry @@@");
		// Check if our session has timed out.

		// if this is the original invocation, just forward to the
		// invalid session display.
		if (!ConfigFileHelper.isSessionValid(request)) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger
						.logp(WsLevel.FINEST, this.getClass().getName(),
								methodName,
								"Session is not valid.  Returning.");
			// Returns before initActionContext and before the form is fetched, so an expired
			// session touches neither the form nor the model.
			return mapping
					.findForward(ConfigFileHelper.getSessionInvalidMappingName());
		}
		// Called before the inherited session, mapping and request fields are read below;
		// getConfigForm and updateSchemaConfig read those same fields.
		initActionContext(mapping, form, request, response);

		// The dump of every request parameter and attribute runs only at FINEST, so the loops and
		// string building cost nothing at normal log levels.
		if (wslogger.isLoggable(WsLevel.FINEST)) {

			Enumeration reqParmEnum = request.getParameterNames();
			while (reqParmEnum.hasMoreElements()) {
				String reqParmName = (String) reqParmEnum.nextElement();
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Parameter name: " + reqParmName
								+ " value: " + request.getParameter(reqParmName));
			}

			Enumeration reqAttrEnum = request.getAttributeNames();
			while (reqAttrEnum.hasMoreElements()) {
				String reqAttrName = (String) reqAttrEnum.nextElement();
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Attribute name: " + reqAttrName
								+ " value: " + request.getAttribute(reqAttrName));
			}

		}

		String formAction = getFormAction();
		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"Form action: " + formAction);

		// Default document name, used when neither the request nor the form supplies a resource
		// URI.
		String newResourceURI = "monitor.xml";

		// If the user pressed cancel we will just forward to the
		// cancel forward, which should return to the previous
		// list or view.
		if (this.isCancelled(request)) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Transaction '" + formAction
								+ "' was cancelled.  Returning forward cancel.");
			// Cancel is checked before the form bean is fetched, so a cancelled request leaves the
			// session form as it was.
			return this.mapping.findForward("cancel");
		}

		ConfigForm theForm = getConfigForm();

		RepositoryContext context = null;
		Object tempObject = null;

		String tempObjectId = null;
		String parentId = null;
		String currentResourceUri = null;
		// Read from the session here and passed to makeChild when a new object is attached to its
		// parent.
		WorkSpace workSpace = (WorkSpace) session.getAttribute("workspace");

		///////////////////////////////////////////////////////////////////
		// Set the perspective on the form from the request.
		// This is done so that we have a handle on which
		// Section the user is on in the notebook.
		///////////////////////////////////////////////////////////////////
		String perspective = request.getParameter("perspective");
		// Only a non-null perspective replaces the form's value; otherwise the tab recorded on an
		// earlier request stays, and updateSchemaConfig decides on that stored value.
		if (perspective != null) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Perspective from request: " + perspective);
			theForm.setPerspective(perspective);
		}

		//////////////////////////////////////////////////////////////////////////
		// get the context from the current request first
		// and if not the form itself, or the session.
		//////////////////////////////////////////////////////////////////////////
		context = getContextFromRequest();
		// Lookup order is request, then form bean, then the session default, so a context named in
		// the request wins over the one stored on the form.
		if (context == null) {
			context = getContextFromBean(theForm);

		}
		if (context == null) {
			context = getDefaultRepositoryContext(session);

		}

		//////////////////////////////////////////////////////////////////////////
		// Get the ResourceSet for our context, which might be several
		// different
		// ResourceSets. Null ResourceSet means no further processing.
		//////////////////////////////////////////////////////////////////////////
		ResourceSet resourceSet = context.getResourceSet();
		if (resourceSet == null) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "ResourceSet is null.  Returning null");
			// Returning a null forward tells Struts not to forward anywhere; no error message is
			// added for this case.
			return null;
		}

		///////////////////////////////////////////////////////////////////
		// Store the context into the form bean.
		///////////////////////////////////////////////////////////////////
		setContext(context, theForm);

		///////////////////////////////////////////////////////////////////
		// Set the resource from the request if present.
		///////////////////////////////////////////////////////////////////
		setResourceUriFromRequest(theForm);

		if (theForm.getResourceUri() == null) {

			// Example: with no URI from the request or the form, resourceUri becomes monitor.xml.
			theForm.setResourceUri(newResourceURI);
		}
		// Builds a URI with a fragment for EMF lookup, e.g. resourceUri monitor.xml and refId X
		// give monitor.xml#X, naming object X inside that document.
		currentResourceUri = theForm.getResourceUri() + "#"
				+ theForm.getRefId();
		// Concatenation turns a null temporary URI into the text null#..., but this value is only
		// read in branches where getTempResourceUri() is non-null.
		String tempResourceUri = theForm.getTempResourceUri() + "#"
				+ theForm.getRefId();
		Object parentResource = null;
		MonitorService ms = null;
		// Only Apply and Edit change the model; any other action goes straight to validateModel
		// and the forward choice.
		if (formAction.equals("Apply") || formAction.equals("Edit")) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Retrieving existing object",
						currentResourceUri);
			// A temporary URI means the object is held in the helper's temporary store rather than
			// in the resource set; the true flag on getEObject loads the resource on demand.
			if (theForm.getTempResourceUri() != null) {
				ms = (MonitorService) ConfigFileHelper
						.getTemporaryObject(tempResourceUri);
			} else {
				ms = (MonitorService) resourceSet.getEObject(URI
						.createURI(currentResourceUri), true);
			}

			////////////////////////////////////////////////////////////
			// Validate File Paths.
			////////////////////////////////////////////////////////////
			String propsFileLoc = theForm
					.getTablespaceSettingsPropertiesFile();
			// Both paths are checked before updateSchemaConfig runs, so a missing file returns to
			// the apply page with an error and the model is left unchanged.
			if (!this.validateFilePath(propsFileLoc)) {
				if (wslogger.isLoggable(WsLevel.SEVERE)) {
					wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
							methodName, "monitor.sg.error.fileDoesNotExist",
							new Object[] { propsFileLoc });
				}
				SchemaGenAdmin.addErrorMessage(request,
						"monitor.sg.error.fileDoesNotExist",
						new String[] { propsFileLoc });
				return this.mapping.findForward("apply");
			}

			// Same check for the second file; because each check returns at once, only the first
			// failing path is reported.
			String xmlDataLoc = theForm.getXmiDataFileLoc();
			if (!validateFilePath(xmlDataLoc)) {
				if (wslogger.isLoggable(WsLevel.SEVERE)) {
					wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
							methodName, "monitor.sg.error.fileDoesNotExist",
							new Object[] { xmlDataLoc });
				}
				SchemaGenAdmin.addErrorMessage(request,
						"monitor.sg.error.fileDoesNotExist",
						new String[] { xmlDataLoc });
				return this.mapping.findForward("apply");
			}

			////////////////////////////////////////////////////////////
			// Update project object with input data
			////////////////////////////////////////////////////////////
			updateSchemaConfig(ms.getSchemaConfig(), theForm);

			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Saving Resource", newResourceURI);

			///////////////////////////////////////////////////
			// If we still have a temp resourceId, add the
			// object to the resource as a child.
			///////////////////////////////////////////////////
			if (theForm.getTempResourceUri() != null) {
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger
							.logp(
									WsLevel.FINEST,
									this.getClass().getName(),
									methodName,
									"Got TempResourceURI from form.  Setting Action to Edit.  Setting refId.");

				// makeChild places ms under the parent reference in monitor.xml and returns its
				// new reference id. Clearing the temporary URI and storing that id make the next
				// request load the object from the resource set.
				String newRefId = makeChild(workSpace, theForm.getContextId(),
						theForm.getResourceUri(), ms, theForm.getParentRefId(),
						"", "monitor.xml");
				theForm.setTempResourceUri(null);
				// Only the form's action changes; the forward below still uses the local
				// formAction read at the start, so an Apply request still returns to the apply
				// page.
				this.setAction(theForm, "Edit");
				theForm.setRefId(newRefId);
			} else {
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							methodName,
							"No TempResourceURI.  Saving  Resource with ResourceURI.");
				// The object was loaded from the resource set and edited in place, so saving the
				// resource under its URI writes the changes.
				saveResource(resourceSet, theForm.getResourceUri());
			}

		}
		this.validateModel();
		// Apply stays on the page, Edit returns ok, and any other action falls back to the apply
		// page.
		if (formAction.equals("Apply")) {
			return this.mapping.findForward("apply");
		} else if (formAction.equals("Edit")) {
			return this.mapping.findForward("ok");
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Could not determine forward, using apply");

			return this.mapping.findForward("apply");
		}
	}

	/**
	 * Returns the session-scoped form stored under the class's fully qualified name, creating it
	 * on first use. It also records that key with ConfigFileHelper, so later calls in the same
	 * session get the same instance and its state.
	 */
	public ConfigForm getConfigForm() {
		final String methodName = "getConfigForm()";
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Entry");
		ConfigForm theForm = (ConfigForm) session
				.getAttribute("com.ibm.wbimonitor.admin.server.schemagen.ConfigForm");
		if (theForm == null) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger
						.logp(
								WsLevel.FINEST,
								this.getClass().getName(),
								methodName,
								"ConfigForm not found in session, creating new form.");
			theForm = new ConfigForm();
			session
					.setAttribute(
							"com.ibm.wbimonitor.admin.server.schemagen.ConfigForm",
							theForm);
			ConfigFileHelper.addFormBeanKey(session,
					"com.ibm.wbimonitor.admin.server.schemagen.ConfigForm");
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "ConfigForm found in session.");

		}
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Exit");
		return theForm;
	}

	/**
	 * Copies the form's fields onto config one to one. The null checks only log, and the setter
	 * calls below dereference both arguments, so both must be non-null.
	 */
	public void updateSchemaConfig(SchemaConfig config, ConfigForm theForm) {
		final String methodName = "updateSchemaConfig()";
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Entry");
		if (wslogger.isLoggable(WsLevel.FINEST)) {
			if (theForm == null)
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "ConfigForm is null.");
			else
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "ConfigForm is not null.");

			if (config == null)
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "SchemaConfig is null.");
			else
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "SchemaConfig is not null.");
		}
		////////////////////////////////////////////////////////////
		// Update project object with input data
		////////////////////////////////////////////////////////////
		config.setTablespaceSettingsPropertiesFile(theForm
				.getTablespaceSettingsPropertiesFile());
		config.setXmiDataFileLoc(theForm.getXmiDataFileLoc());
		config.setOutputDirectoryLocation(theForm.getOutputDirectoryLocation());

		String perspective = theForm.getPerspective();
		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"Perspective from form: " + perspective);

		// The ignore flag is applied only when the perspective is null or is the general
		// configuration tab; on other tabs the stored value is left as it is.
		if (perspective == null
				|| (perspective != null && perspective
						.equals("Task.SchemaGenGeneralConfig.title"))) {
			// Read from the inherited request field rather than the form. A missing parameter sets
			// false on both config and form, and "on" sets true. Any other value changes neither.
			String ignoreFlag = request.getParameter("ignoreOlderDeployments");
			if (ignoreFlag == null) {
				config.setIgnoreOlderDeployments(false);
				theForm.setIgnoreOlderDeployments(false);
			} else {
				if ("on".equals(ignoreFlag)) {
					config.setIgnoreOlderDeployments(true);
					theForm.setIgnoreOlderDeployments(true);
				}
			}
		}

		config.setRmInstallationDirectory(theForm
				.getRmInstallationDirectory());

		// Applies Defaults
		config.setDefaultApplyServernamePrefixValue(theForm
				.getDefaultApplyServernamePrefixValue());
		config.setDefaultSubscriptionsetPrefixValue(theForm
				.getDefaultSubscriptionsetPrefixValue());
		config.setDefaultApplySchemaNameValue(theForm
				.getDefaultApplySchemaNameValue());
		config.setDefaultCcdTablenamePrefixValue(theForm
				.getDefaultCcdTablenamePrefixValue());

		// Capture Defaults
		config.setDefaultCaptureServernamePrefixValue(theForm
				.getDefaultCaptureServernamePrefixValue());
		config.setDefaultCaptureSchemaNameValue(theForm
				.getDefaultCaptureSchemaNameValue());
		config.setDefaultCdTablenamePrefixValue(theForm
				.getDefaultCdTablenamePrefixValue());

		// ETL Defaults
		config.setDefaultEtlStoredprocedureNamePrefixValue(theForm
				.getDefaultEtlStoredprocedureNamePrefixValue());
		config.setDefaultEtlStoredprocedureSchemanameValue(theForm
				.getDefaultEtlStoredprocedureSchemanameValue());
		config.setDefaultEtlWorktableNamePrefixValue(theForm
				.getDefaultEtlWorktableNamePrefixValue());
		config.setDefaultEtlWorktableSchemanameValue(theForm
				.getDefaultEtlWorktableSchemanameValue());
		config.setDefaultEtlErrortableNamePrefixValue(theForm
				.getDefaultEtlErrortableNamePrefixValue());
		config.setDefaultEtlErrortableSchemaNameValue(theForm
				.getDefaultEtlErrortableSchemaNameValue());

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Exit");

	}

	private String getPerspectiveForward(String perspective) {
		final String methodName = "getPerspectiveForward()";
		String perspectiveForward = "cancel";
		if (perspective == null) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Perspective is null.");
		} else if (perspective.equals("Task.SchemaGenGeneralConfig.title")) {
			perspectiveForward = "generalconfig";
		} else if (perspective.equals("Task.SchemaGenStateConfig.title")) {
			perspectiveForward = "stateconfig";
		} else if (perspective.equals("Task.SchemaGenRuntimeConfig.title")) {
			perspectiveForward = "runtimeconfig";
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "Unable to determine forward.");
		}

		if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"Returning " + perspectiveForward);
		}
		return perspectiveForward;

	}

	/**
	 * Obtain the WAS install root for the given context.
	 */
	private String getWasHome(HttpServletRequest request, String contextId) {
		final String methodName = "getWasHome()";
		String wasHome = "";
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Entry");

		HttpSession session = request.getSession();
		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"ContextId: " + contextId);

		WorkSpace workSpace = (WorkSpace) session.getAttribute("workspace");
		PMECommonUtil commonUtil = new PMECommonUtil();
		wasHome = commonUtil.getWASVariable(workSpace, contextId,
				"${WAS_INSTALL_ROOT}");
		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"Returning " + wasHome);
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Exit");

		return wasHome;

	}

	/**
	 * True only for an existing regular file, so a directory or a missing path fails. A relative
	 * path resolves against the server process's working directory, and a null path makes the File
	 * constructor throw NullPointerException.
	 */
	private boolean validateFilePath(String path) {
		File file = new File(path);
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"validateFilePath()", "Entry");

		if (file.exists() && file.isFile()) {
			return true;
		}
		return false;

	}

	private boolean validateFilePath(HttpServletRequest nodeRequest,
			String command) {

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"validateFilePath()", "Entry");
		String filePath = null;
		boolean returnBoolean = false;
		filePath = command;
		DiskFile testFile = null;
		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
					"validateFilePath()", "Creating new DiskFile: " + filePath);
		testFile = new DiskFile(filePath);

		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
					"validateFilePath()", "new DiskFile created: " + filePath);
		if (testFile.getFileSize() == 0) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						"validateFilePath()",
						"File size is zero.  File path:  " + filePath);

			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						"validateFilePath()", "After FILE_SIZE_ZERO msg");
			returnBoolean = true;
		} else {
			returnBoolean = true;
		}

		return returnBoolean;

	}

}
