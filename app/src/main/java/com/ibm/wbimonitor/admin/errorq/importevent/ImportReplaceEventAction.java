/*
 * Handles a console request that replaces a failed event's XML with the contents of an uploaded
 * file. execute resolves the session user and form and returns early on an invalid session. It
 * then takes the event id out of the "^"-separated refId and scans the request parameter names,
 * where "importReplaceAction" starts the import. importReplaceAction has formUpload copy the
 * upload into the user's workspace, reads that copy as text and hands it to the error-queue
 * MBean's setEventXML, reporting the outcome as request messages. The instance fields carry
 * per-request state between these methods, and execute is synchronized on the action instance.
 */
package com.ibm.wbimonitor.admin.errorq.importevent;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.appmanagement.AppManagementHelper;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.User;
import com.ibm.ws.console.core.action.GenericAction;
import com.ibm.ws.console.core.error.IBMErrorMessages;
import com.ibm.ws.console.core.utils.EncodingMapper;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

public class ImportReplaceEventAction extends GenericAction {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	/**
	 * Assigned in execute and read later by importReplaceAction for the file encoding and by
	 * setErrors.
	 */
	private Locale locale = null;
	private User user;
	/**
	 * Null when the session has no "user" attribute, and passed as is to the workspace copy in
	 * formUpload.
	 */
	private String username;
	private ImportReplaceEventForm uploadForm;
	private MessageResources messages = null;
	private ActionServlet servlet;
	private HttpServletRequest request;
	private HttpSession session;
	/**
	 * Created with the action instance rather than per request, and filled only by setErrors.
	 */
	private IBMErrorMessages errors = new IBMErrorMessages();
	/**
	 * Set by formUpload to the workspace copy's path and then opened by importReplaceAction, so
	 * the read must follow a successful formUpload.
	 */
	private String xmlEventFilePath = "";

	private static final String CLASSNAME = ImportReplaceEventAction.class.getName();
	private static Logger wslogger = Logger.getLogger(CLASSNAME, "com.ibm.ws.console.core.resources.ConsoleAppResources");

	ImportReplaceEventForm dForm = null;
	/**
	 * Set in execute from the "filename" parameter and only logged by importReplaceAction.
	 */
	private String importFilePath = "";

	/**
	 * Read from the session on each execute call, and it chooses which forward execute returns.
	 */
	private String parentForm = "";

	// --------------------------------------------------------- Public Methods
	public synchronized ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Every path that reaches the parameter loop returns "backToDetails" when the session's
		// parentForm is "details", and "backToTable" otherwise, including when parentForm is null.
		ActionForm dform = form;
		String methodname = "execute";
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(this.getClass().getName(), methodname);
		}
		this.servlet = this.getServlet();
		this.request = request;
		locale = getLocale(request);
		messages = getResources(request);
		session = request.getSession();
		user = (User) session.getAttribute("user");
		// A valid session holds a "user" attribute; its name selects the workspace the
		// upload is copied into.
		username = (user != null) ? user.getUsername() : null;

		// When Struts supplies no form, the session form shared with the controller is used, and
		// either form is stored under the mapping's attribute name.
		if (dform == null) {
			dform = getImportReplaceEventForm();
		}
		session.setAttribute(mapping.getAttribute(), dform);
		uploadForm = (ImportReplaceEventForm) dform;

		// The form is already in the session when this check runs, but no import or RefId change
		// happens for an invalid session.
		if (!ConfigFileHelper.isSessionValid(request)) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodname, "Session is not valid.  Returning.");

			return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
		}

		this.initActionContext(mapping, dform, request, response);

		// At FINEST, the name and value of every request parameter, request attribute and session
		// attribute is logged before any processing.
		if (wslogger.isLoggable(WsLevel.FINEST)) {
			@SuppressWarnings("rawtypes")
			Enumeration pe = request.getParameterNames();
			String paramName = "";
			while (pe.hasMoreElements()) {
				paramName = pe.nextElement().toString();
				wslogger.logp(WsLevel.FINEST, CLASSNAME, methodname, "param: " + paramName);
				String pValue = paramName;
				pValue = request.getParameter(paramName);
				wslogger.logp(WsLevel.FINEST, CLASSNAME, methodname, "param value: " + pValue);
			}
			@SuppressWarnings("rawtypes")
			Enumeration pe2 = request.getAttributeNames();
			String attrName = "";
			while (pe2.hasMoreElements()) {
				attrName = pe2.nextElement().toString();
				wslogger.logp(WsLevel.FINEST, CLASSNAME, methodname, "request attr: " + attrName);
				String pValue = request.getAttribute(attrName).toString();
				wslogger.logp(WsLevel.FINEST, CLASSNAME, methodname, "request attr value: " + pValue);
			}
			@SuppressWarnings("rawtypes")
			Enumeration pe3 = request.getSession().getAttributeNames();
			String sessionAttrName = "";
			while (pe3.hasMoreElements()) {
				sessionAttrName = pe3.nextElement().toString();
				wslogger.logp(WsLevel.FINEST, CLASSNAME, methodname, "session attr: " + sessionAttrName);
				String pValue = String.valueOf(request.getSession().getAttribute(sessionAttrName));
				wslogger.logp(WsLevel.FINEST, CLASSNAME, methodname, "session attr value: " + pValue);
			}

		}

		@SuppressWarnings("rawtypes")
		Enumeration enumeration = request.getParameterNames();

		String key = "";
		this.parentForm = (String) request.getSession().getAttribute("parentForm");

		if (uploadForm == null) {
			uploadForm = getImportReplaceEventForm();
		}

		if (dForm == null) {
			dForm = getImportReplaceEventForm();
		}

		// Runs on every valid request, even one without the import parameter, so the session RefId
		// is cut to three fields whenever a refId is found.
		String eventId = getEventId();

		// Enumerated parameter names are distinct, so importReplaceAction runs at most once per
		// request.
		while (enumeration.hasMoreElements()) {

			key = (String) enumeration.nextElement();

			if ("importReplaceAction".equals(key)) {

				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, CLASSNAME, methodname, "importReplaceAction");
				importReplaceAction(eventId);

			}// end if

			else if ("importFilePath".equals(key)) {
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, CLASSNAME, methodname, "importFilePath");
				// The key "importFilePath" only signals the value; the path itself is read from
				// the "filename" parameter.
				importFilePath = request.getParameter("filename");

			}

		}// end while

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.exiting(CLASSNAME, methodname, "Error: default Exit");

		if ("details".equals(this.parentForm)) {
			return getMapping().findForward("backToDetails");
		}

		// The breadcrumb key is set only for the table forward, not when returning to details.
		request.setAttribute("mon.eq.breadcrumb.key", "mon.eq.failed.events.collection");
		return getMapping().findForward("backToTable");
	}// end execute

	// --------------------------------------------------------- Private Methods

	/**
	 * Reads the event id from the refId and stores the refId without it in the session.
	 * 
	 * @return the event id, or null if none is given
	 */
	private String getEventId() {
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(this.getClass().getName(), "importReplaceAction()");

		}
		String modelKey = null, versionNumber = null, resourceType = null, eventId = null;

		// The request parameter takes precedence, and the session "RefId" is the fallback.
		String refId = getRequest().getParameter("refId");

		if (refId == null) {
			refId = (String) getSession().getAttribute("RefId");
		}

		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "importReplaceAction()", "refId: " + refId);

		if (refId != null) {
			// For example, "M1^3^T^E7" gives modelKey M1, versionNumber 3, resourceType T and
			// eventId E7. Tokens after the fourth are ignored, and StringTokenizer skips empty
			// fields, so "M1^^T^E7" shifts the values to versionNumber T, resourceType E7 and a
			// null eventId.
			StringTokenizer st = new StringTokenizer(refId, "^");
			if (st.hasMoreTokens()) {
				modelKey = st.nextToken();
			}
			if (st.hasMoreTokens()) {
				versionNumber = st.nextToken();
			}
			if (st.hasMoreTokens()) {
				resourceType = st.nextToken();
			}
			if (st.hasMoreTokens()) {
				eventId = st.nextToken();
			}
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "importReplaceAction()", "modelKey: " + modelKey + " versionNumber: "
						+ versionNumber);
			}

			// Missing tokens become the text "null", so "M1^3" is stored as "M1^3^null". Until
			// RefId is rewritten elsewhere, a later request with no refId parameter gets only
			// three fields back and so a null event id.
			String newRefId = modelKey + "^" + versionNumber + "^" + resourceType;
			getSession().setAttribute("RefId", newRefId);
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, CLASSNAME, "importReplaceAction()", "saving newRefId: " + newRefId);

		}
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(this.getClass().getName(), "importReplaceAction()");
		}
		return eventId;
	}

	/**
	 * Returns "success" once the form's local file is copied into the workspace of username.
	 * Returns null after recording errors when the copy throws ServletException, while other
	 * runtime exceptions reach importReplaceAction's catch.
	 */
	private String formUpload() throws ServletException {
		String methodname = "formUpload";
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(this.getClass().getName(), methodname);
		}
		try {
			String filename = uploadForm.getFilename();
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, CLASSNAME, methodname, "formUpload() getFilename: " + filename);

			// Stores the client-side file name in the session under "client_install_path" before
			// the copy is tried.
			session.setAttribute("client_install_path", filename);
			xmlEventFilePath = AppManagementHelper.copyToWorkspace2(username, uploadForm.getLocalFilepath());

		} catch (ServletException e) {
			FFDCFilter
					.processException(e, this.getClass().getName() + " " + methodname,
							"107");
			if (wslogger.isLoggable(WsLevel.FINE))
				wslogger.logp(WsLevel.FINE, CLASSNAME, methodname, "Exception: " + e.toString());
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, CLASSNAME, methodname, "mon.eq.error.exception", e);
			// The failure is recorded twice: once on the request through ErrorQAdmin, and once in
			// this action's errors through setErrors.
			ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception",
				new String[] { e.getLocalizedMessage() });
			setErrors("ImportNewEvent.invalidPath", null);
			// On failure xmlEventFilePath keeps its earlier value, because it is assigned only
			// after the copy returns.
			return null;
		}

		if (wslogger.isLoggable(WsLevel.FINE))
			wslogger.logp(WsLevel.FINE, CLASSNAME, methodname, "xmlEventFilePath: " + xmlEventFilePath);

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(this.getClass().getName(), methodname);
		}

		return "success";
	}

	/**
	 * Gives its result only as request messages. Success adds an info message. A missing MBean,
	 * missing event id or failed upload adds "importErrorMsg", and any exception from reading the
	 * file or calling the MBean adds "importFailed".
	 */
	private void importReplaceAction(String eventId) {

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(this.getClass().getName(), "importReplaceAction()");
		}
		if (wslogger.isLoggable(WsLevel.FINE)) {
			wslogger.logp(WsLevel.FINE, CLASSNAME, "importReplaceAction()", "eventId: " + eventId);
			wslogger.logp(WsLevel.FINE, CLASSNAME, "importReplaceAction()", "import path2: " + importFilePath);
		}

		// The MBean is looked up on each call, and a null result leads to the else branch below
		// without touching the upload.
		ErrorQMBean errorQMBean = ErrorQAdmin.getErrorQMBean(getRequest());

		try {

			if (errorQMBean != null && eventId != null) {

				String result = "";
				String errorString = "";

				// The upload is copied only when the MBean and an event id are available. Null means the copy
				// failed and its errors are already recorded, so only a general import error is
				// added here.
				if ((result = formUpload()) == null) {
					ErrorQAdmin.addErrorMessage(getRequest(), "ImportReplaceEvent.importErrorMsg", null);

				} else {
					String eventXML = "";
					// The encoding comes from the locale captured in execute, not from the
					// uploaded file. A name that the JVM does not support makes the reader throw,
					// which the catch below reports as "importFailed".
					String encoding = EncodingMapper.getEncodingFromLocale(locale);
					FileInputStream fis = new FileInputStream(xmlEventFilePath);

					BufferedReader br = new BufferedReader(new InputStreamReader(fis, encoding));

					// readLine drops line terminators, so each line is followed by a newline when
					// joined. For example, "<a>\r\n<b/>" is sent as "<a>\n<b/>\n".
					while ((eventXML = br.readLine()) != null) {
						errorString += eventXML + "\n";
					}

					br.close();
					fis.close();
					if (wslogger.isLoggable(WsLevel.FINE))
						wslogger.logp(WsLevel.FINE, CLASSNAME, "importReplaceAction()", "eventXML: " + errorString);

					// That's it, issue a call to the replace method
					errorQMBean.setEventXML(eventId, errorString);

					// Reached only when setEventXML returns normally, so the success message never
					// appears alongside "importFailed".
					setResultsMessages("mon.errorq.importreplace.finished", getRequest());
				}// end else

			} else {

				ErrorQAdmin.addErrorMessage(getRequest(), "ImportReplaceEvent.importErrorMsg", null);
			}

		} catch (Exception e) {

			// Catches every Exception from the upload, file read and MBean call, so none
			// propagates to execute.
			FFDCFilter.processException(e, this.getClass().getName() + " " + "importReplaceAction()", "107");

			if (wslogger.isLoggable(WsLevel.FINE)) {
				wslogger.logp(WsLevel.FINE, this.getClass().getName(), "importReplaceAction()", "Exception: " + e.toString());
			}

			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "importReplaceAction()", "mon.eq.error.exception", e);
			}

			ErrorQAdmin.addErrorMessage(getRequest(), "ImportReplaceEvent.importFailed", null);
		}

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(this.getClass().getName(), "importReplaceAction()");
		}

	}

	/*
	 * Generic methods
	 */
	public ImportReplaceEventForm getImportReplaceEventForm() {

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getImportReplaceEventForm()", "Entry");

		// Uses the same session key as ImportReplaceEventController, so the action and the page
		// controller share one form object. A form that is created here is also registered through
		// addFormBeanKey.
		HttpSession session = getRequest().getSession();

		ImportReplaceEventForm detailForm = (ImportReplaceEventForm) session
				.getAttribute(ImportReplaceEventController.IMPORT_REPLACE_EVENT_FORM_SESSION_KEY);
		if (detailForm == null) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getImportReplaceEventForm()",
						"ImportReplaceEventForm not found in session, creating new form.");
			detailForm = new ImportReplaceEventForm();
			session.setAttribute(ImportReplaceEventController.IMPORT_REPLACE_EVENT_FORM_SESSION_KEY, detailForm);
			ConfigFileHelper.addFormBeanKey(session, ImportReplaceEventController.IMPORT_REPLACE_EVENT_FORM_SESSION_KEY);
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getImportReplaceEventForm()",
						"ImportReplaceEventForm found in session.");
		}

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getImportReplaceEventForm()", "Exit");

		return detailForm;
	}

	/**
	 * Adds an info message telling that the step succeeded, with the message for the given key.
	 * 
	 * @param infoMsgKey
	 * @param req
	 */
	protected void setResultsMessages(String infoMsgKey, HttpServletRequest req) {
		final String methodName = "setResultsMessages()";
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.entering(this.getClass().getName(), methodName);

		// The text for infoMsgKey is looked up in the request's locale and becomes the argument of
		// the generic "mon.eq.info.step.succeeded" message.
		MessageResources mess = ErrorQAdmin.getMessageResources(req);
		String prompt = mess.getMessage(req.getLocale(), infoMsgKey);
		ErrorQAdmin.addInfoMessage(req, "mon.eq.info.step.succeeded", new String[] { prompt });

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.exiting(this.getClass().getName(), methodName);

	}

	/**
	 * Relies on the locale and messages assigned in execute, so it is only meaningful after
	 * execute has run.
	 */
	private void setErrors(String key, String[] args) {
		errors.addErrorMessage(locale, messages, key, args);
	}

}// end over class
