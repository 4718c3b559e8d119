package com.ibm.wbimonitor.admin.errorq.eventresubmit;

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

/**
 * This class is the definition and implementation of the tile controller which
 * sets up the resubmit events details form.
 */

public class EventResubmitDetailsController implements Controller {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	/**
	 * perform sets the request and session fields before any other method runs. The helper methods
	 * read them through the getters.
	 */
	private HttpServletRequest request;

	private HttpSession session;
	private static final String CLASSNAME = EventResubmitDetailsController.class.getName();
	private static Logger wslogger = Logger.getLogger(CLASSNAME, "com.ibm.ws.console.core.resources.ConsoleAppResources");
	public static final String EVENT_RESUBMIT_FORM_SESSION_KEY = "eventResubmitDetailsForm";

	public EventResubmitDetailsController() {
		super();
	}

	/*
	 * This method is a hook which is called by tiles page when updating the
	 * display of the page. It is used to setup the details form from the request.
	 * 
	 * @param componentContext
	 *            the context needed in the controller logic to generate the
	 * view @param request the HttpServletRequest @param response the
	 * HttpServletResponse @param servletContext the servlet context
	 * 
	 * @return void
	 * 
	 */
	public synchronized void perform(ComponentContext componentContext, HttpServletRequest request,
			HttpServletResponse response, ServletContext servletContext) throws ServletException, IOException {

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.entering(CLASSNAME, "perform()");

		// make the request and session available to other methods
		this.setRequest(request);
		HttpSession session = request.getSession();
		setSession(session);

		// Getting the form also records it in the session as currentFormType.
		AbstractDetailForm detailForm = getDetailForm(request);

		// pass the context type and other details via the componentContext
		String contextType = (String) componentContext.getAttribute("contextType");
		if (contextType != null)
			detailForm.setContextType(contextType);
		else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()",
						"No context type is found");
		}

		// A request value overrides the form's value and is remembered. Without one, the earlier
		// value is kept. Setup below sets sfname to sf2 when an MBean and refId are present.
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

		// put the details form with default data on the session
		setupEventResubmitDetailsForm(detailForm);
		// The form is stored again after setup, so the session holds the configured instance.
		session.setAttribute(getDetailFormSessionKey(), detailForm);

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()",
					"set attribute '" + getDetailFormSessionKey() + "' as "
							+ detailForm);

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.exiting(CLASSNAME, "perform()");

	}

	/**
	 * Get the current requests
	 * 
	 * @return HttpServletRequest
	 */
	public HttpServletRequest getRequest() {
		return request;
	}

	/**
	 * Set the current requests
	 * 
	 * @param request
	 */
	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * Get the session key that this tile would put the details and default form
	 * into
	 * 
	 * @return String
	 */
	public String getDetailFormSessionKey() {
		return EVENT_RESUBMIT_FORM_SESSION_KEY;
	}

	/**
	 * Method createDetailForm.
	 * 
	 * @return AbstractDetailForm
	 */
	public AbstractDetailForm createDetailForm() {
		return new EventResubmitDetailsForm();
	}

	/**
	 * Get an instance of the AbstractDetailForm for this details page.
	 * 
	 * @param request
	 * 
	 * @return AbstractDetailForm
	 */
	public AbstractDetailForm getDetailForm(HttpServletRequest request) {

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.entering(CLASSNAME, "getDetailForm()");
		// try to find one in the session
		HttpSession session = request.getSession();
		AbstractDetailForm detailForm = (AbstractDetailForm) session
				.getAttribute(getDetailFormSessionKey());

		// if one is not in the session create one
		if (detailForm == null) {
			// create a new detail form
			detailForm = createDetailForm();
			// put that form on the session
			session.setAttribute(getDetailFormSessionKey(), detailForm);
			// add the form the a list of creates so taht we know we can delete
			// the instance in the future
			ConfigFileHelper.addFormBeanKey(session, getDetailFormSessionKey());
		}

		// set a reference to the current form
		session.setAttribute("currentFormType", getDetailFormSessionKey());
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.exiting(CLASSNAME, "getDetailForm()");

		return detailForm;
	}

	/*
	 * This method sets up the default EventResubmitDetailsForm.
	 * 
	 * @param detailForm the details form to set up
	 * 
	 * @return void
	 * 
	 */
	protected void setupEventResubmitDetailsForm(AbstractDetailForm detailForm) {
		final String METHODNAME = "setupEventResubmitDetailsForm";

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.entering(CLASSNAME, METHODNAME);

		// The context id is resolved in order: the request parameter, then the encoded URI of the
		// current cell context, then a fixed model name.
		String contextId = getRequest().getParameter("contextId");
		
		if (contextId == null) {
			RepositoryContext curCellContext = (RepositoryContext) getSession().getAttribute("currentCellContext");
			if (curCellContext == null) {
				if (wslogger.isLoggable(WsLevel.FINER))
					wslogger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, " Error: current cell context is null");
				contextId = "WBMManageBusinessMeasuresModel";
			} else {
				contextId = ConfigFileHelper.encodeContextUri(curCellContext.getURI());
			}
		}

		ErrorQMBean eqMBean = ErrorQAdmin.getErrorQMBean(getRequest());

		String refId =  getRequest().getParameter("refId");
		  
		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHODNAME,
					"refId from parameter: " + refId);		          		  
		
		// Only a missing parameter falls back to the session. An empty refId yields no tokens, so
		// the parse below fails and the session RefId is left unchanged.
		if (refId == null){
		  refId =  (String)getSession().getAttribute("RefId");			  
		}

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, CLASSNAME, METHODNAME,
						" refId from attribute: " + refId);		  


		if (eqMBean != null) {

			if (wslogger.isLoggable(WsLevel.FINER))
				wslogger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, " errorQMbean not null");		  
			if (refId != null) {
				String modelKey = null;
				String versionNumber = null;
				String newRefId = null;
				String instanceId = null;


				// Only the first three fields are kept. A fourth token is read and dropped, so
				// "M1^1190000000000^inst7^x" is saved as "M1^1190000000000^inst7". A field that is
				// missing appears as the text "null" in newRefId.
				StringTokenizer sTokenizer = new StringTokenizer(refId,"^");
				if (sTokenizer.hasMoreTokens()){
					modelKey = sTokenizer.nextToken();
				} // end if
				if (sTokenizer.hasMoreTokens()){
					versionNumber = sTokenizer.nextToken();
				} // end if
				if (sTokenizer.hasMoreTokens()){
					instanceId = sTokenizer.nextToken();
				} // end if 
				if (sTokenizer.hasMoreTokens()){
					String temp = sTokenizer.nextToken();
				} // end if
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHODNAME,
						"modelKey: " + modelKey + " versionNumber: " + versionNumber);
				
				newRefId = modelKey + "^" + versionNumber + "^" + instanceId;
				
				// The form stored under this key must be an EventResubmitDetailsForm. This cast is
				// outside the try block.
				EventResubmitDetailsForm detailForm1 = (EventResubmitDetailsForm) detailForm;
				if (detailForm1 == null){
					detailForm1 = new EventResubmitDetailsForm();
				}
					
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHODNAME,
							"Retrieving default data from WAS WCCM.");

				// DEFAULT DATA -- Need to retrieve data from WAS.
				String resourceUri = "";
				detailForm.setContextId(contextId);
				detailForm.setResourceUri(resourceUri);

				detailForm.setSfname("sf2");
				detailForm.setTempResourceUri("turi2");
				detailForm.setTitle("WBMManageBusinessMeasuresModelTitle");


				try {
				
					// The list shown on the page comes from eventsSelected.
					// EventResubmitDetailsAction reads the ids it resubmits from eventIdsSelected.
					Object[] tempTemp = (Object[])getSession().getAttribute("eventsSelected");
					String[] temp = new String[tempTemp.length];
					for (int i = 0; i < tempTemp.length; i++) {
						temp[i] = tempTemp[i].toString();
					}
					detailForm1.setEventsToResubmit(temp);
					

					detailForm1.setEventName("Event ID 1");
					detailForm1.setEventSelected("Event ID 1");
					String tempString = "";

					// The version must be numeric. It is shown as the model key followed by the
					// formatted date in parentheses.
					long longDate = Long.parseLong(versionNumber);
					String tempDate = ErrorQAdmin.convertLongToFormattedDate(getRequest(), longDate);
					tempString += modelKey + " (" + tempDate + ")";

					detailForm1.setSelectedModelVersion(tempString);
					detailForm1.setSelectedModelName(modelKey);
					// When the page submits selectedModel=true, the action keeps this refId's
					// model and version rather than parsing versionSelect.
					detailForm1.setSelectedModel(true);
					detailForm1.setSelectedVersion(Long.parseLong(versionNumber));
					
					detailForm.setRefId(newRefId);
					// This is saved only after both parses succeed. The action falls back to it
					// when a request has no refId.
					getSession().setAttribute("RefId", newRefId);
					if (wslogger.isLoggable(WsLevel.FINER))
						wslogger.logp(WsLevel.FINER, CLASSNAME, METHODNAME,
									" saving newRefId: " + newRefId);		  
				}
				catch (Exception e) {

					// Any failure in this block is only logged. Fields already set on the form
					// keep their values.
					FFDCFilter.processException(e, this.getClass().getName()
					+ " " + METHODNAME,"107");

					if (wslogger.isLoggable(WsLevel.FINE))
						wslogger.logp(WsLevel.FINE, this.getClass().getName(), METHODNAME, "Exception: " + e.toString());
					if (wslogger.isLoggable(WsLevel.FINEST)) {
						wslogger.logp(WsLevel.FINEST, this.getClass().getName(), METHODNAME, "mon.eq.error.exception", e);

					}
				}
			}
		}

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.exiting(CLASSNAME, METHODNAME);

	}

	/**
	 * Get the session for this instance
	 * 
	 * @return HttpSession
	 */
	public HttpSession getSession() {
		return this.session;
	}

	/**
	 * Set the session for this instance
	 * 
	 * @param session
	 */
	public void setSession(HttpSession session) {
		this.session = session;
	}

}
