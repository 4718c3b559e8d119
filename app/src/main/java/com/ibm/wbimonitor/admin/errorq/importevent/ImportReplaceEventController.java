/*
 * Prepares the import-replace form before the page renders. perform saves the request and session
 * in fields, then gets or creates the form in the session under the key that
 * ImportReplaceEventAction also uses. It copies contextType, sfname and perspective into the form
 * and calls setupDetailsForm, which reads the request and session through those fields, so it must
 * run after setRequest and setSession. When the error-queue MBean and a refId are both present,
 * setupDetailsForm fills display fields and writes a four-field RefId to the form and the session.
 */
package com.ibm.wbimonitor.admin.errorq.importevent;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.form.AbstractDetailForm;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;

import java.io.IOException;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;

public class ImportReplaceEventController implements Controller {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	private static final String CLASSNAME = ImportReplaceEventController.class.getName();
	private static Logger wslogger = Logger.getLogger(CLASSNAME,
			"com.ibm.ws.console.core.resources.ConsoleAppResources");

	/**
	 * Overwritten at the start of each perform call and read by setupDetailsForm through the
	 * getters.
	 */
	private HttpServletRequest request;
	private HttpSession session;

	/**
	 * Performs the controller function.
	 * 
	 * @param tileContext
	 *            Commons tile definition context.
	 * @param request
	 *            Servlet request.
	 * @param response
	 *            Servlet response
	 * @param servletContext
	 *            Servlet context.
	 */
	public synchronized void perform(ComponentContext tileContext, HttpServletRequest request, HttpServletResponse response, ServletContext servletContext)
			throws ServletException, IOException {

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.entering(CLASSNAME, "perform()");
		setRequest(request);

		HttpSession session = request.getSession();
		setSession(session);

		// The cast assumes the session key holds an AbstractDetailForm; getDetailForm creates one
		// when the key is empty.
		Object obj = getDetailForm(request);
		AbstractDetailForm detailForm = (AbstractDetailForm) obj;
		String contextType = (String) tileContext.getAttribute("contextType");
		if (contextType != null) {
			detailForm.setContextType(contextType);
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", "No context type is found");
		}

		// A request parameter replaces the form's stored sfname, and otherwise the stored value is
		// kept.
		String sfname = request.getParameter("sfname");
		if (sfname != null) {
			detailForm.setSfname(sfname);
		} else {
			sfname = detailForm.getSfname();
		}

		String perspective = request.getParameter("perspective");
		if (perspective != null) {
			detailForm.setPerspective(perspective);
		} else {
			perspective = detailForm.getPerspective();
		}

		// The sfname kept above is overwritten with "sf2" when setupDetailsForm fills the form.
		setupDetailsForm(detailForm);

		// Stores the form under the same key again, although getDetailForm has already placed it
		// there.
		session.setAttribute(getDetailFormSessionKey(), detailForm);
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "set attribute '" + getDetailFormSessionKey() + "' as "
					+ detailForm);

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "Exit");
	}

	/**
	 * @return the wsadminRequest
	 */
	public HttpServletRequest getRequest() {
		return request;
	}

	/**
	 * @param aRequest
	 *            the wsadminRequest to set
	 */
	public void setRequest(HttpServletRequest aRequest) {
		this.request = aRequest;
	}

	// --------------------------------------------------------Static Fields
	public final static String IMPORT_REPLACE_EVENT_FORM_SESSION_KEY = "importReplaceEventForm";

	/**
	 * Returns the key to use when storing the detail form in the session.
	 * 
	 * @return Session key for the form.
	 */
	public String getDetailFormSessionKey() {
		return ImportReplaceEventController.IMPORT_REPLACE_EVENT_FORM_SESSION_KEY;
	}

	/**
	 * Creates a detailed form class for this controller.
	 * 
	 * @return Form
	 */
	public AbstractDetailForm createDetailForm() {
		return new ImportReplaceEventForm();
	}

	/**
	 * Gets the detail form for a detail action.
	 * 
	 * @param request
	 *            Servlet request.
	 * @return The detail form.
	 */
	public AbstractDetailForm getDetailForm(HttpServletRequest request) {
		HttpSession session = request.getSession();

		// A missing form is created and registered with addFormBeanKey, and "currentFormType" is
		// set on every call, whether or not the form already existed.
		AbstractDetailForm detailForm = (AbstractDetailForm) session.getAttribute(getDetailFormSessionKey());

		if (detailForm == null) {
			detailForm = createDetailForm();
			session.setAttribute(getDetailFormSessionKey(), detailForm);
			ConfigFileHelper.addFormBeanKey(session, getDetailFormSessionKey());
		}

		// Record what type of form this is

		session.setAttribute("currentFormType", getDetailFormSessionKey());

		return detailForm;
	}

	protected void setupDetailsForm(AbstractDetailForm detailsForm) {

		final String methodName = "setupDetailsForm";
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), methodName, "Entry");

		// The contextId is taken from the request parameter, then from the encoded URI of the
		// session's current cell context, and finally from a fixed name when neither exists.
		String contextId = getRequest().getParameter("contextId");
		if (contextId == null) {
			RepositoryContext context = (RepositoryContext) getSession().getAttribute("currentCellContext");

			if (context == null) {
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, " Error: current cell context is null");

				contextId = "WBMManageBusinessMeasuresModel";
			}

			else {
				contextId = ConfigFileHelper.encodeContextUri(context.getURI());
			}
		}

		ErrorQMBean errorQMBean = ErrorQAdmin.getErrorQMBean(getRequest());

		String refId = getRequest().getParameter("refId");

		if (refId == null) {
			refId = (String) getSession().getAttribute("RefId");
		}

		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "refId: " + refId);

		// With no MBean or no refId the form is left unchanged, and the exit trace is not logged.
		if (errorQMBean != null) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "errorQMbean not null");

			if (refId != null) {
				String modelKey = null, versionNumber = null, resourceType = null, eventId = null;
				// The parsing matches the action's getEventId, but here all four fields are kept.
				// For example, "M1^3^T" is stored as "M1^3^T^null".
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
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "modelKey: " + modelKey + " versionNumber: "
							+ versionNumber);
				}

				String newRefId = modelKey + "^" + versionNumber + "^" + resourceType + "^" + eventId;

				ImportReplaceEventForm eventForm = (ImportReplaceEventForm) detailsForm;
				if (eventForm == null) {
					eventForm = new ImportReplaceEventForm();
				}
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "Retrieving default data from WAS WCCM.");

				// Only turi is used, and it sets the resource URI to an empty string.
				String sfname = "";
				String turi = "";

				try {
					eventForm.setContextId(contextId);
					eventForm.setResourceUri(turi);
					eventForm.setSfname("sf2");
					eventForm.setTempResourceUri("turi2");
					eventForm.setTitle("WBMManageBusinessMeasuresModelTitle");
					// Clears any import path left in the form by an earlier visit to the page.
					eventForm.setImportFilePath("");

					eventForm.setRefId(newRefId);
					// Restores a four-field RefId in the session, so a later action request
					// without a refId parameter can find the event id again.
					session.setAttribute("RefId", newRefId);
					if (wslogger.isLoggable(WsLevel.FINEST))
						wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "saving newRefId: " + newRefId);

				} catch (Exception e) {
					// Setter exceptions are only logged and passed to FFDC, so the form may be
					// left partly filled.
					FFDCFilter
							.processException(e, this.getClass().getName() + " " + methodName, "107");
					if (wslogger.isLoggable(WsLevel.FINE))
						wslogger.logp(WsLevel.FINE, this.getClass().getName(), methodName, "Exception: " + e.toString());
					if (wslogger.isLoggable(WsLevel.FINEST))
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(), methodName, "mon.eq.error.exception", e);
				}
				if (wslogger.isLoggable(WsLevel.FINER))
					wslogger.exiting(CLASSNAME, methodName);
			}
		}
	}

	/**
	 * @return session
	 */
	public HttpSession getSession() {
		return session;
	}

	/**
	 * @param aSession
	 */
	public void setSession(HttpSession aSession) {
		this.session = aSession;
	}

}// end class
