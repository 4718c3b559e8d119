/*
 * Imports one event from an uploaded XML file into the error queue through an ErrorQMBean. execute
 * copies the request, session, user and form into instance fields and checks the session. It then
 * scans the parameter names: an "importNewAction" parameter hands control to importNewEventAction.
 * That method has formUpload copy the upload into the workspace, reads the copy as text in the
 * locale's encoding, and passes it to the MBean with an instance id taken from the form's refId.
 * The helpers read those shared fields instead of parameters, which is why execute is
 * synchronized. Outcomes are reported as request messages, and every path past the session check
 * returns the "default" forward.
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

public class ImportNewEventAction extends GenericAction {
	public static final String COPYRIGHT = "(C) Copyright Example Company 2007.";
	private Locale locale = null;
	private User user;
	private String username;
	private ImportNewEventForm uploadForm;
	private MessageResources messages = null;
	private ActionServlet servlet;
	private HttpServletRequest request;
	private HttpSession session;
	private IBMErrorMessages errors = new IBMErrorMessages();
	private String xmlEventFilePath = "";
	private static final String CLASSNAME = ImportNewEventAction.class.getName();
	private static Logger wslogger = Logger.getLogger(CLASSNAME,
			"com.ibm.ws.console.core.resources.ConsoleAppResources");
	ImportNewEventForm dForm = null;

	private String importFilePath = ""; //$NON-NLS-1$

	/**
	 * The fields assigned at the top are read later by formUpload, importNewEventAction and
	 * setErrors, so these assignments must come before any of those calls.
	 */
	public synchronized ActionForward execute(ActionMapping mapping, ActionForm fForm, HttpServletRequest req, HttpServletResponse res)
			throws Exception {
		String methodName = "execute"; //$NON-NLS-1$
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(CLASSNAME, methodName);
		}

		servlet = getServlet();
		// A fresh message holder on each call keeps errors from an earlier request out of this
		// one.
		errors = new IBMErrorMessages();
		request = req;
		this.locale = getLocale(req);
		messages = getResources(req);
		session = req.getSession();
		user = (User) session.getAttribute("user"); //$NON-NLS-1$
		// username stays null when the session has no "user" attribute, and that null is what
		// formUpload passes to copyToWorkspace2.
		username = (user != null) ? user.getUsername() : null;

		ActionForm theForm;

		if (fForm == null) {
			theForm = getImportNewEventForm();
		} else {
			theForm = fForm;
		}

		// The form is stored under the mapping's attribute name, whether it came from Struts or
		// from the session.
		session.setAttribute(mapping.getAttribute(), theForm);

		uploadForm = (ImportNewEventForm) theForm;

		// -------------------------------------------------------
		// Check if we are in a valid session. If not, return.
		// -------------------------------------------------------
		if (!ConfigFileHelper.isSessionValid(req)) {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Session is not valid.  Returning."); //$NON-NLS-1$
			}
			return mapping.findForward(ConfigFileHelper
					.getSessionInvalidMappingName());
		}

		// This runs only after the session check, so an invalid session never reaches
		// initActionContext.
		initActionContext(mapping, theForm, req, res);

		if (wslogger.isLoggable(WsLevel.FINEST)) {
			Enumeration params = req.getParameterNames();
			String paramName = ""; //$NON-NLS-1$
			while (params.hasMoreElements()) {
				paramName = params.nextElement().toString();
				wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "param: " + paramName); //$NON-NLS-1$
				wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "value: " + req.getParameter(paramName));
				
				String[] values = req.getParameterValues(paramName);

				for (int i = 0; i < values.length; i++) {
					wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "value2: " + values[i]);
				}
			}
		}

		// A new enumeration is needed here because the logging loop above may already have used up
		// its own.
		Enumeration params = req.getParameterNames();
		String param = ""; //$NON-NLS-1$
		
		request.setAttribute("mon.eq.breadcrumb.key", "mon.eq.failed.events.collection");

		if (uploadForm == null) {
			uploadForm = getImportNewEventForm();
		}
		// dForm is fetched from the session on each call. importNewEventAction reads refId from it.
		dForm = getImportNewEventForm();

		// Parameters are handled in enumeration order. "importNewAction" returns at once, while
		// "importFilePath" only records the separate "filename" parameter and the loop goes on.
		// With the order importFilePath, importNewAction, the path is recorded first and then the
		// import runs.
		while (params.hasMoreElements()) {
			param = (String) params.nextElement();
			if ("importNewAction".equals(param)) { //$NON-NLS-1$
				if (wslogger.isLoggable(WsLevel.FINER)) { 
					wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName,"importNewAction"); //$NON-NLS-1$
				}
				return importNewEventAction(request);
			} else if ("importFilePath".equals(param)) { //$NON-NLS-1$
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName,"importFilePath"); //$NON-NLS-1$
				}
				importFilePath = req.getParameter("filename");
			}
		}

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(CLASSNAME, methodName);
		}

		// Reached only when no "importNewAction" parameter was sent.
		return getMapping().findForward("default");

	}

	/**
	 * Copies the uploaded file to the workspace.
	 * 
	 * @throws ServletException
	 * @return Null if an error occurs.
	 */
	private String formUpload() throws ServletException {
		// The return value is only a flag, "success" or null. The copied file's path is left in
		// xmlEventFilePath for importNewEventAction to open, and only a ServletException is turned
		// into null here.
		String methodName = "formUpload"; //$NON-NLS-1$
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(CLASSNAME, methodName);
		}

		try {
			String filename = uploadForm.getFilename();

			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "formUpload() getFilename: " + filename); //$NON-NLS-1$
			}
			// Keeps the client-side file name in the session under "client_install_path".
			session.setAttribute("client_install_path", filename); //$NON-NLS-1$
			// path to the temp copy in the workspace
			xmlEventFilePath = AppManagementHelper.copyToWorkspace2(username,
					uploadForm.getLocalFilepath());
		}

		catch (ServletException se) {

			FFDCFilter.processException(se, this.getClass().getName() + " "
					+ methodName, "107");
			if (wslogger.isLoggable(WsLevel.FINE)) {
			    wslogger.logp(WsLevel.FINE, CLASSNAME, methodName, "Exception: " + se.toString()); //$NON-NLS-1$
			}
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "mon.eq.error.exception", se); //$NON-NLS-1$
			}
			// The failure is recorded both in the action's own errors and as a request message
			// that names the exception text.
			setErrors("ImportNewEvent.invalidPath", null);
			ErrorQAdmin.addErrorMessage(getRequest(),
					"mon.eq.error.exception",
					new String[] { se.getLocalizedMessage() });
			return null;

		}
		if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "xmlEventFilePath: " + xmlEventFilePath); //$NON-NLS-1$
		}

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(CLASSNAME, methodName);
		}
		return "success"; //$NON-NLS-1$
	}

	// import the selected event to the server
	private ActionForward importNewEventAction(HttpServletRequest req) {
		// Reads the refId from dForm, which is the session form that ImportNewEventController
		// fills.
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(CLASSNAME, "importNewEventAction()");
		}
		ErrorQMBean emb = ErrorQAdmin
				.getErrorQMBean(getRequest());

		if (wslogger.isLoggable(WsLevel.FINE)) {
			wslogger.logp(WsLevel.FINE, CLASSNAME, "importNewEventAction()", "refId: "+ dForm.getRefId()); //$NON-NLS-1$
		}

		// refId is split on '^' and the third token becomes the instance id. "K^3^M" gives "K",
		// "3" and "M". StringTokenizer skips empty tokens, so "K^^M" gives only "K" and "M", and
		// instanceId stays "".
		String refId = dForm.getRefId();
		String refIdTok1 = ""; //$NON-NLS-1$
		String refIdTok2 = ""; //$NON-NLS-1$
		String instanceId ="";
		
		// When refId is null, all three values keep their "" defaults.
		if (refId != null) {
			StringTokenizer st = new StringTokenizer(refId, "^");
			if (st.hasMoreTokens())
				refIdTok1 = st.nextToken();
			if (st.hasMoreTokens())
				refIdTok2 = st.nextToken();
			//instanceId
			if (st.hasMoreTokens())
				instanceId = st.nextToken();
		}
		
		try {
			// emb is tested first, so the workspace copy happens only when an MBean is available.
			// If either check fails, the user gets "ImportNewEvent.importErrorMsg".
			if (emb != null && formUpload() != null) {
				if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger.logp(WsLevel.FINEST, CLASSNAME, "importNewEventAction()"," refId: "
							+ dForm.getRefId());
				}
				FileInputStream fls1 = null;
				String eventXML = null;
				eventXML = "";
				// The file is decoded with the encoding mapped from the admin's locale, not from
				// anything inside the XML.
				String enc = EncodingMapper.getEncodingFromLocale(locale);
				fls1 = new FileInputStream(xmlEventFilePath);
				BufferedReader file1 = null;
				try {
					file1 = new BufferedReader(new InputStreamReader(fls1, enc));
					String line1 = "";
					// readLine strips line ends, so a line end is appended after each line.
					while ((line1 = file1.readLine()) != null) {
						eventXML = eventXML + line1 + "\n";
					}
				} finally {
					// Closing the reader also closes fls1. The second close covers the case where
					// the InputStreamReader constructor threw, for example on an unsupported
					// encoding, before file1 was set.
					if (file1 != null) {
						file1.close();
					}
					fls1.close();
				}
				if (wslogger.isLoggable(WsLevel.FINE)) {
					wslogger.logp(WsLevel.FINE, CLASSNAME, "importNewEventAction()", "eventXML: " + eventXML); //$NON-NLS-1$
					wslogger.logp(WsLevel.FINE, CLASSNAME, "importNewEventAction()", "instance id: " + instanceId); //$NON-NLS-1$
				}
		
				// The whole file text goes to the MBean in one call, and any exception from it is
				// handled by the catch below.
				emb.importNewEvent(eventXML, instanceId);
		
				this.setResultsMessages("mon.errorq.importnew.finished",
						this.getRequest());
			} else {
				ErrorQAdmin.addErrorMessage(getRequest(),
						"ImportNewEvent.importErrorMsg", null);
			}
		}
		catch (Exception e) {
			// Every exception, whether from opening, decoding or reading the file or from the
			// MBean, ends here as "ImportNewEvent.importFailed". The method still returns the
			// "default" forward.
			FFDCFilter
					.processException(e, CLASSNAME + " "
							+ "importNewEventAction()", "107");
			if (wslogger.isLoggable(WsLevel.FINE)) {
			    wslogger.logp(WsLevel.FINE, CLASSNAME, "importNewEventAction()", "Exception: " + e.toString()); //$NON-NLS-1$
			}
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, CLASSNAME, "importNewEventAction()", //$NON-NLS-1$
							"mon.eq.error.exception", e);
				}
			ErrorQAdmin.addErrorMessage(getRequest(),
					"ImportNewEvent.importFailed", null);
		}
		
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(CLASSNAME, "importNewEventAction()");
		}
	
		return getMapping().findForward("default");
	}

	/*
	 * Returns the Import New Event Form from the session, creating it if needed
	 */
	public ImportNewEventForm getImportNewEventForm() {
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(CLASSNAME, "getImportNewEventForm()");
		}

		// "importNewEventForm" is the same key ImportNewEventController uses, so the action and
		// the tile controller share one form object per session.
		HttpSession session = getRequest().getSession();
		ImportNewEventForm di = (ImportNewEventForm) session
				.getAttribute("importNewEventForm");

		if (di == null) {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, CLASSNAME, "getImportNewEventForm()", //$NON-NLS-1$
							"ImportNewEventForm not found in session, creating new form."); //$NON-NLS-1$
				}
		
			di = new ImportNewEventForm();
			session.setAttribute("importNewEventForm", di);
			// A newly created form is registered with addFormBeanKey in the same way
			// ImportNewEventController.getDetailForm does.
			ConfigFileHelper.addFormBeanKey(session, "importNewEventForm");
		} else {
		   if (wslogger.isLoggable(WsLevel.FINEST)) {
		            wslogger.logp(WsLevel.FINEST, CLASSNAME, "getImportNewEventForm()", "ImportNewEventForm found in session."); //$NON-NLS-1$
				}
		}
		
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(CLASSNAME, "getImportNewEventForm()");
		}
		
		return di;
	}

	/*
	 * Add the success message
	 */
	protected void setResultsMessages(String summaryKey,
			HttpServletRequest request) {
		// Looks up the text of summaryKey in the request locale and passes it as the argument of
		// the generic "step succeeded" info message.
		final String methodName = "setResultsMessages()";
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(CLASSNAME, methodName);
		}

		final MessageResources resources = ErrorQAdmin
				.getMessageResources(request);

		String summary = resources.getMessage(request.getLocale(), summaryKey);

		ErrorQAdmin.addInfoMessage(request, "mon.eq.info.step.succeeded",
				new String[] { summary });

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(CLASSNAME, methodName);
		}
	}

	/*
	 * Set error messages
	 */	
	private void setErrors(String msgKey, String[] args) {
		// Depends on the locale and messages fields that execute sets, so it only works after
		// execute has run.
		errors.addErrorMessage(locale, messages, msgKey, args);
	}
}
