/*
 * Tiles controller that prepares the shared "importNewEventForm" before the import page is shown.
 * perform puts the request and session into fields, which is why it is synchronized, and gets or
 * creates the form. It copies contextType, sfname and perspective into the form, then calls
 * setupDetailsForm. That method sets fixed display values and a refId built from the first three
 * '^' tokens of the incoming refId. The new refId is also stored in the session under "RefId",
 * where later calls read it, and ImportNewEventAction reads it from the form.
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

public class ImportNewEventController implements Controller {
	public static final String COPYRIGHT = "(C) Copyright Example Company 2007.";

	private static final String CLASSNAME = ImportNewEventController.class.getName();
	
	private static Logger wslogger = Logger.getLogger(CLASSNAME, "com.ibm.ws.console.core.resources.ConsoleAppResources");

	private HttpServletRequest request;

	private HttpSession session;
	/**
	 * <em>IMPORT_NEW_EVENT_FORM_SESSION_KEY</em> is the session key for the
	 * Import New Event Form
	 */
	public static final String IMPORT_NEW_EVENT_FORM_SESSION_KEY = "importNewEventForm";

	public synchronized void perform(final ComponentContext tileContext,
			final HttpServletRequest request,
			final HttpServletResponse response, final ServletContext context)
			throws ServletException, IOException {
		
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(CLASSNAME, "perform()"); //$NON-NLS-1$
		}

		// The request and session must be set before setupDetailsForm, because that method reads
		// them only through getRequest and getSession.
		setRequest(request);

		HttpSession session = request.getSession();

		setSession(session);

		AbstractDetailForm detailForm = getDetailForm(request);

		String ctxType = (String) tileContext.getAttribute("contextType");

		if (ctxType != null) {
			detailForm.setContextType(ctxType);
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, CLASSNAME, "perform()", "No context type is found"); //$NON-NLS-1$
			}
		}

		String sfname = request.getParameter("sfname");

		// When sfname or perspective is missing from the request, the form keeps the value it had
		// from an earlier visit.
		if (sfname != null) {
			detailForm.setSfname(sfname);
		} else {
			detailForm.getSfname();
		}

		String perspective = request.getParameter("perspective");

		if (perspective != null) {
			detailForm.setPerspective(perspective);
		} else {
			detailForm.getPerspective();
		}

		setupDetailsForm(detailForm);

		// The form is stored again under its key after setup, although getDetailForm already put
		// this same object there.
		session.setAttribute(getDetailFormSessionKey(), detailForm);

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, CLASSNAME, "perform()","set attribute '" + getDetailFormSessionKey() + "' as " + detailForm);
		}

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.exiting(CLASSNAME, "perform()");
		}
	}

	
	public HttpServletRequest getRequest() {
		return request;
	}

	
	public void setRequest(HttpServletRequest req) {
		this.request = req;
	}

	/**
	 * <ul>
	 * <li>Return the session key for the detailForm</li>
	 * </ul>
	 *
	 * @return the Detail form session key as a String
	 */
	public String getDetailFormSessionKey() {
		return IMPORT_NEW_EVENT_FORM_SESSION_KEY;
	}

	/**
	 * <ul>
	 * <li>Create the ImportNewEventForm</li>
	 * </ul>
	 *
	 * @return the new instance of the ImportNewEventForm
	 */
	public AbstractDetailForm createDetailForm() {
		return new ImportNewEventForm();
	}

	/**
	 * <ul>
	 * <li>Get the ImportNewEventForm</li>
	 * </ul>
	 *
	 * @return the ImportNewEventForm from the session, or a new one
	 */
	public AbstractDetailForm getDetailForm(final HttpServletRequest request) {
		// Creates and registers the form on the first visit and reuses it afterwards. On every
		// call it sets "currentFormType" to the form key.
		final HttpSession session = request.getSession();
		AbstractDetailForm detailForm;
		final AbstractDetailForm existing = (AbstractDetailForm) session
				.getAttribute(getDetailFormSessionKey());
		if (existing == null) {
			detailForm = createDetailForm();
			session.setAttribute(getDetailFormSessionKey(), detailForm);
			ConfigFileHelper.addFormBeanKey(session, getDetailFormSessionKey());
		} else {
			detailForm = existing;
		}
		session.setAttribute("currentFormType", getDetailFormSessionKey());
		return detailForm;
	}

	/**
	 * <ul>
	 * <li>Fill in the ImportNewEventForm</li>
	 * </ul>
	 *
	 * @param detailForm
	 *            AbstractDetailForm
	 *
	 */
	protected void setupDetailsForm(final AbstractDetailForm detailForm) {
		final String methodName = "setupDetailsForm"; //$NON-NLS-1$
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.entering(CLASSNAME, methodName);
		}

		// The context id is chosen in this order: the "contextId" parameter, then the encoded URI
		// of the session's "currentCellContext", then the fixed "WBMManageBusinessMeasuresModel".
		String ctxId = getRequest().getParameter("contextId");
		String appName = ""; //$NON-NLS-1$

		if (ctxId == null) {
			final RepositoryContext context = (RepositoryContext) getSession()
					.getAttribute("currentCellContext");
			if (context == null) {
				if (wslogger.isLoggable(WsLevel.FINEST)) {
				    wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, " Error: current cell context is null"); //$NON-NLS-1$
				}
				ctxId = "WBMManageBusinessMeasuresModel";
			} else {
				ctxId = ConfigFileHelper.encodeContextUri(context.getURI());
			}
		}

		final ErrorQMBean cfgBean = ErrorQAdmin.getErrorQMBean(getRequest());

		String refId = getRequest().getParameter("refId");
		if (wslogger.isLoggable(WsLevel.FINEST)) {
		    wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "refId from parameter: " + refId); //$NON-NLS-1$
		}
		
		// A request parameter wins over the value saved in the session by an earlier call.
		if (refId == null) {	// retrieve from session if it's not passed as parameter
			refId = (String) getSession().getAttribute("RefId");
		}
		
		if (wslogger.isLoggable(WsLevel.FINEST)) {
		    wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "refId: " + refId); //$NON-NLS-1$
		}
		
		// Nothing is filled in unless both the MBean and a refId are present.
		if (null != cfgBean) {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
			    wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, " errorQMbean not null"); //$NON-NLS-1$
			}
			
			if (refId != null) {
				StringTokenizer st = null;
				String modelKey = null;
				String versionNumber = null;
				String modelName = null;
				String instanceId = null;

				// With "K^2^M^I" the new refId is "K^2^M" and the fourth token is dropped. With
				// only "K", the missing tokens stay null and the result is "K^null^null".
				st = new StringTokenizer(refId, "^");	

				if (st.hasMoreTokens())
					modelKey = st.nextToken();
				if (st.hasMoreTokens())
					versionNumber = st.nextToken();
				if (st.hasMoreTokens())
					modelName = st.nextToken();
				if (st.hasMoreTokens())
					instanceId = st.nextToken();

				if (wslogger.isLoggable(WsLevel.FINEST)) {
				    wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "modelKey: " + modelKey + " versionNumber: "
							+ versionNumber); //$NON-NLS-1$
				}
				
				appName = modelName;

				String newRefId = modelKey + "^" + versionNumber + "^" + appName;

				final ImportNewEventForm wiForm = (ImportNewEventForm) detailForm;

				ImportNewEventForm taskDetailsForm = wiForm;

				// taskDetailsForm is null only when detailForm itself is null, and a new form made
				// here is not stored anywhere.
				if (taskDetailsForm == null)
					taskDetailsForm = new ImportNewEventForm();

				if (wslogger.isLoggable(WsLevel.FINEST)) {
				    wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Retrieving default data from WAS WCCM."); //$NON-NLS-1$
				}
				
				String resUri = "";
				String tempResUri = "";

				// These values are fixed, and importFilePath is reset to "" on every setup.
				try {
					taskDetailsForm.setContextId(ctxId);
					taskDetailsForm.setResourceUri(resUri);
					taskDetailsForm.setSfname("sf2");
					taskDetailsForm.setTempResourceUri("turi2");
					taskDetailsForm.setTitle("WBMManageBusinessMeasuresModelTitle");
					taskDetailsForm.setImportFilePath("");
					taskDetailsForm.setRefId(newRefId);
					// save newRefId to session
					getSession().setAttribute("RefId", newRefId); 

					if (wslogger.isLoggable(WsLevel.FINEST)) {
					    wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "saving newRefId: " + newRefId); //$NON-NLS-1$
					}
				} catch (final Exception e) {
						FFDCFilter.processException(e, this.getClass()
								.getName()
								+ " " + methodName, "107");
						if (wslogger.isLoggable(WsLevel.FINE)) {
						    wslogger.logp(WsLevel.FINE, CLASSNAME, methodName, "Exception: " + e.toString()); //$NON-NLS-1$
						}
						if (wslogger.isLoggable(WsLevel.FINEST)) {
						    wslogger.logp(WsLevel.FINEST, CLASSNAME, methodName, "mon.eq.error.exception", e); //$NON-NLS-1$
						}
					}

				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.exiting(CLASSNAME, methodName);
				}
			}
		}
	}

	
	public HttpSession getSession() {
		return session;
	}

	
	public void setSession(HttpSession session) {
		this.session = session;
	}

}
