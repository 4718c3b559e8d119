package com.ibm.wbimonitor.admin.lifecycle.purge;

import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.form.AbstractDetailForm;

import java.io.IOException;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;

/*
 * Class ModelPurgeController is a Struts Tiles' Controller class which sets up
 * the detail form for the model purge page.
 */
public class ModelPurgeController implements Controller {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	/** Log */
	private static Logger wslogger = Logger.getLogger(ModelPurgeController.class
			.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");

	/** Session key for the form */
	public static final String MODEL_PURGE_DETAIL_FORM_SESSION_KEY = "com.ibm.wbimonitor.admin.lifecycle.purge.ModelPurgeDetailForm";

	/**
	 * current request and session
	 */
	private HttpServletRequest request;

	/**
	 * perform sets these on every call. setupDetailForm and getSession read them, so they must be
	 * set before setupDetailForm runs.
	 */
	private HttpSession session;

	/**
	 * Prepares the detail form for the page and stores it in the session.
	 */
	public synchronized void perform(ComponentContext tileContext,
			HttpServletRequest request, HttpServletResponse response,
			ServletContext context) throws ServletException, IOException {
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()",
					"Entry");

		// This must come before setupDetailForm, which reads getRequest() and getSession().
		setRequest(request);
		HttpSession session = request.getSession();
		setSession(session);
		
		// create or retrieve the form that's been created
		AbstractDetailForm detailForm = getDetailForm(request);

		String contextType = (String) tileContext.getAttribute("contextType");
		if (contextType != null) {
			detailForm.setContextType(contextType);
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						"perform()", "No context type is found");
		}
		String value = request.getParameter("sfname");
		if (value != null) {
			detailForm.setSfname(value);
		} else {
			detailForm.getSfname();
		}
		String perspective = request.getParameter("perspective");
		if (perspective != null) {
			detailForm.setPerspective(perspective);
		} else {
			detailForm.getPerspective();
		}

		setupDetailForm(detailForm);
		// The form is stored again even when it was already in the session. The session therefore
		// always holds the instance that was just set up.
		session.setAttribute(getDetailFormSessionKey(), detailForm);
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()",
					"set attribute '" + getDetailFormSessionKey()
					+ "' as " + detailForm);
		}
		
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()",
					"Exit");
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * @return the session key of the detail form
	 */
	public String getDetailFormSessionKey() {
		return ModelPurgeController.MODEL_PURGE_DETAIL_FORM_SESSION_KEY;
	}

	/**
	 * @return a new detail form
	 */
	public AbstractDetailForm createDetailForm() {
		// This must return a ModelPurgeDetailForm, because setupDetailForm casts the form to that
		// type.
		return new ModelPurgeDetailForm();
	}

	/**
	 * obtains the detail form for this class from the session, creating it
	 * if needed, and marks it as the current form type
	 */
	public AbstractDetailForm getDetailForm(HttpServletRequest request) {
		HttpSession session = request.getSession();
		AbstractDetailForm detailForm = (AbstractDetailForm) session.getAttribute(this.getDetailFormSessionKey());
		if (detailForm == null) {
			detailForm = createDetailForm();
			session.setAttribute(getDetailFormSessionKey(), detailForm);
			ConfigFileHelper.addFormBeanKey(session, this.getDetailFormSessionKey());
		}

		// currentFormType is updated on every call, including when an existing form is reused.
		session.setAttribute("currentFormType", this.getDetailFormSessionKey());

		return detailForm;
	}

	/**
	 * method to setup detail form, some initial values would assign in this
	 * method
	 *
	 * @param form
	 *            <code>AbstractDetailForm</code>
	 */
	protected void setupDetailForm(AbstractDetailForm form) {
		final String METHOD_NAME = "setupDetailForm";

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					METHOD_NAME, "Entry");

		form.setTitle(LifeCycleAdmin.getMessageResources(getRequest())
				.getMessage(getRequest().getLocale(), "mon.purge.title"));

		// The perspective is always set to tab.configuration, replacing any perspective taken from
		// the request in perform.
		form.setPerspective("tab.configuration");
		// resourceUri and refId are defaulted only when null, so earlier values survive. action
		// and contextId are reset on every call.
		if (form.getResourceUri() == null)
			form.setResourceUri("");
		if (form.getRefId() == null)
			form.setRefId("");
		form.setAction("");
		form.setContextId("");

		String modelKey = LifeCycleAdmin.getModelKey(getSession());

		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
					METHOD_NAME, "modelKey: " + modelKey);

		((ModelPurgeDetailForm) form).setDisabled(true);

		// The form starts disabled. It is enabled only when a model key is in the session, and
		// disabled again if any version has an application.
		if (modelKey != null) {
			((ModelPurgeDetailForm) form).setDisabled(false);
			
			//session variables for the selected model
			this.getSession().setAttribute("modelName", modelKey);
			this.getSession().removeAttribute("versionName");
			this.getSession().removeAttribute("lineBreakAfter");

			//init the UI form
			((ModelPurgeDetailForm) form).setModelName(modelKey);

			//Purge is disabled while any version of this model is installed
			LifecycleVersionBean versions[] = LifeCycleAdmin
					.getServicesMBean(getRequest()).listVersions(modelKey);

			// A null result from listVersions counts as no installed versions, which leaves purge
			// enabled.
			if (versions != null) {
				for (int i = 0, n = versions.length; i < n; i++)
					{
						if (versions[i].getApplication() != null) {
							((ModelPurgeDetailForm) form).setDisabled(true);

							if (wslogger.isLoggable(WsLevel.FINEST))
								wslogger.logp(WsLevel.FINEST, this.getClass()
										.getName(), METHOD_NAME,
										"Found version "
										+ versions[i].getVersionDate()
										+ " installed." +
										"  Setting purge to disabled.");
							LifeCycleAdmin.addInfoMessage(getRequest(),
									"mon.lc.info.step.purgeNotApplicable", null);
							// The loop stops at the first installed version, so the info message
							// is added at most once.
							break;
						}
					}
			}
		} else {
			// Without a model key the form stays disabled. Nothing is shown to the user; the case
			// is only logged.
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						METHOD_NAME, "Error: Model key '" + modelKey
						+ "' not found in session.");
		}

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					METHOD_NAME, "Exit");

		return;
	}

	/**
	 * @return the session
	 */
	public HttpSession getSession() {
		return session;
	}

	/**
	 * @param session
	 *            the session to set
	 */
	public void setSession(HttpSession session) {
		this.session = session;
	}

}
