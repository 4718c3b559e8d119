/*
 * Handles the submit of the resubmit-events details page as a Struts action. execute first checks
 * the session and stores the request, response, session, mapping and locale in the base action. It
 * then scans the request parameter names: okAction runs resubmitAction and returns to the event
 * table, cancelAction returns there without doing anything, and otherwise it forwards to
 * "default". resubmitAction builds a model key, version and instance id from a "^"-separated
 * refId, may take the key and version from versionSelect instead, and then asks the error queue
 * MBean to resubmit the event ids kept in the session. Failures are sent to FFDC and shown as a
 * page error message instead of being thrown.
 */
package com.ibm.wbimonitor.admin.errorq.eventresubmit;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.errorq.exceptions.ErrorQResubmissionException;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.ModelVersionBean;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleVersionDate;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.GenericAction;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * Action for the resubmit events Details Form
 * 
 */

public class EventResubmitDetailsAction extends GenericAction {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	/**
	 * Assigned on every execute call, either from the Struts form or, when that is null, from the
	 * form held in the session.
	 */
	private EventResubmitDetailsForm dForm;
	
	private static final String CLASSNAME = EventResubmitDetailsAction.class.getName();

	/**
	 * The logger is bound to the console resource bundle, so a message key such as
	 * "mon.eq.error.exception" passed to logp is looked up there.
	 */
	private static Logger wslogger = Logger.getLogger(CLASSNAME, "com.ibm.ws.console.core.resources.ConsoleAppResources");
	
	
	/**
	 * Constructor for Resubmit events action.
	 */
	
	public EventResubmitDetailsAction(){
		super();
	}
	
	
	/**
	 * This method is the main method called by the Struts framework after a web
	 * request is recieved which triggers this action.
	 * 
	 * @param mapping
	 *            The configured action mapping for this action.
	 * @param form
	 *            The form bean assoicated with this action.
	 * @param request
	 *            The HttpServletRequest
	 * @param response
	 *            The HttpServletResponse
	 * 
	 * @return The ActionForword to be executed which directs the processing of
	 *         the web request to a page.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// Each log call is guarded by a level check, so its message string is only built when that
		// level is enabled.
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.entering(CLASSNAME, "execute()");

		// check for a valid session
		if (!ConfigFileHelper.isSessionValid(request)) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "execute()",
						"Session is not valid.  Returning.");
			// This returns before any setter runs, so an invalid session leaves no request state
			// stored in the action.
			return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
		}
		// These setters must run before resubmitAction and getEventResubmitDetailsForm, which read
		// getRequest() and getSession().
		setRequest(request);
		setResponse(response);
		setSession(request.getSession());
		setMapping(mapping);
		setLocale(request.getLocale());

		initActionContext(mapping, form, request, response);

		// The cast throws ClassCastException if Struts supplies a form of another type. A null
		// form falls back to the one held in the session.
		dForm = (EventResubmitDetailsForm) form;
		if (dForm == null) {
			dForm = getEventResubmitDetailsForm();
		}
		
		
		String paramName;
		String path = "";
		
		Enumeration parameterNames = request.getParameterNames();
		
		// The breadcrumb attribute is set before the loop, so it is present for the ok, cancel and
		// default outcomes alike.
		request.setAttribute("mon.eq.breadcrumb.key","mon.eq.failed.events.collection");
		
		// Only the presence of a parameter name matters, not its value. The first matching name
		// ends the loop, so if both okAction and cancelAction are sent, the container's
		// enumeration order decides which one wins.
		while (parameterNames.hasMoreElements()) {
			paramName = (String) parameterNames.nextElement();			
									
			if ( "okAction".equals(paramName) ) {
				resubmitAction();
				
				if( wslogger.isLoggable(WsLevel.FINER) )
					wslogger.exiting(CLASSNAME, "execute()", "okAction");
				
				// The same forward is used whether or not resubmission succeeded. Failures reach
				// the page as request error messages added in resubmitAction.
				return mapping.findForward("backToEventTable");
			} else if ( "cancelAction".equals(paramName) ) {
				
				if( wslogger.isLoggable(WsLevel.FINER) )
					wslogger.exiting(CLASSNAME, "execute()", "cancelAction");				
								
				return mapping.findForward("backToEventTable");
			}
		}

		if( wslogger.isLoggable(WsLevel.FINER) )
			wslogger.exiting(this.getClass().getName(), "execute()", "default");
		
		// getMapping() returns the mapping stored by setMapping above.
		return getMapping().findForward("default");
	}

	
	
	private void resubmitAction() {
		if (wslogger.isLoggable(WsLevel.FINER)){
			wslogger.entering(this.getClass().getName(), "resubmitAction()");
		}
		
		String newRefId = getRequest().getParameter("refId");
		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, CLASSNAME, "resubmitAction()",
					" request refId: " + newRefId);
		// A missing or empty request refId falls back to the session "RefId", which the details
		// controller stores as modelKey^version^instanceId.
		if (newRefId == null || "".equals(newRefId)) {
			newRefId = (String) getSession().getAttribute("RefId");
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, CLASSNAME, "resubmitAction()",
						" session refId: " + newRefId);
		}
		
		String modelKey = "";
		String versionNumber = "";
		String instanceId = "";
		if (newRefId != null) {
			// For example, "Orders^20070512^i1" gives modelKey "Orders", versionNumber "20070512"
			// and instanceId "i1". Missing tokens stay "". StringTokenizer skips empty tokens, so
			// "a^^c" puts "c" into versionNumber and leaves instanceId empty.
			StringTokenizer tok = new StringTokenizer(newRefId, "^");
			if (tok.hasMoreTokens())
				modelKey = tok.nextToken();
			if (tok.hasMoreTokens())
				versionNumber = tok.nextToken();
			if (tok.hasMoreTokens())
				instanceId = tok.nextToken();
		}
		/*
		 * ============================================= ==== Only do this if
		 * we are not from the event page. e.g. no model has been selected.
		 * ============================================
		 */
		if (!"true".equals(getRequest().getParameter("selectedModel"))) {
			// The first space-separated token of versionSelect replaces modelKey. The refId values
			// are kept only when selectedModel is exactly "true".
			StringTokenizer sTokenizer = new StringTokenizer(getRequest()
					.getParameter("versionSelect"), " ");
			if (sTokenizer.hasMoreTokens()) {
				modelKey = sTokenizer.nextToken();
			}
			if (sTokenizer.hasMoreTokens()) {
	            String calString = sTokenizer.nextToken();
	            // The first and last characters of the second token are dropped before parsing, so
	            // "(x)" passes x. The parsed long becomes versionNumber in decimal text, which
	            // parseLong below reads back.
	            long calLong = LifecycleVersionDate.parse(calString.substring(1, calString.length() - 1));
	            versionNumber = Long.toString(calLong);
			}
		}
		/*
		 * ========================================================= Now resubmit
		 * the events and return to the list page.
		 * ========================================================
		 */
		
		ErrorQMBean mbean = ErrorQAdmin.getErrorQMBean(getRequest());
		// With no MBean, nothing is resubmitted and no message is added, yet execute still
		// forwards back to the event table.
		if (mbean != null) {
			try {
				ModelVersionBean modelVersionBean;
				// An empty or non-numeric versionNumber throws NumberFormatException here. The
				// general catch below handles it, logs it and shows an error message.
				modelVersionBean = mbean.getModelVersion(modelKey, Long.parseLong(versionNumber));
				// The event ids come from the session key "eventIdsSelected". If that key is
				// absent, the null array causes a NullPointerException on length, which the
				// general catch reports as a page message.
				Object[] tempTemp = (Object[])getSession().getAttribute("eventIdsSelected");
				
				String[] temp = new String[tempTemp.length];
				for (int i = 0; i < tempTemp.length; i++) {
					temp[i] = tempTemp[i].toString();
				}
				
				if (wslogger.isLoggable(WsLevel.FINEST)){
					wslogger.logp(WsLevel.FINEST, CLASSNAME, "resubmitAction()", " instanceId: " + instanceId);
					wslogger.logp(WsLevel.FINEST, CLASSNAME, "resubmitAction()", " model id: " + modelVersionBean.getId());
					wslogger.logp(WsLevel.FINEST, CLASSNAME, "resubmitAction()", " total events selected for resubmit: " + temp.length);
					for (int i = 0; i < temp.length; i++) {
						wslogger.logp(WsLevel.FINEST, CLASSNAME, "resubmitAction()", " event selected " + i + ": " + temp[i].toString());
					}
				}
				// instanceId may be "" here when the refId held fewer than three tokens.
				mbean.resubmitEvents(instanceId, temp, modelVersionBean.getId());
			} catch (ErrorQResubmissionException e)
			{	
				// Both catch blocks pass the same FFDC probe id, "107".
				FFDCFilter.processException(e,this.getClass().getName()
							+ " " + "resubmitAction()","107");

				if (wslogger.isLoggable(WsLevel.FINE))
					wslogger.logp(WsLevel.FINE, this.getClass().getName(),
							"resubmitAction()", "Exception: " + e.toString());
				/*
				 * ================================================= Put a
				 * warning message on the event page.
				 * ==================================
				 */
				if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							"resubmitAction()", "mon.eq.error.exception", e);
					
				}
			    // Resubmission failures reach the user as a page message. Other exceptions
			    // are also reported as a page message by the general catch below.
			    ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception", new String[] { e.getMessage() });
			}
			catch (Exception e) {
				
				FFDCFilter.processException(e,this.getClass().getName()
							+ " " + "resubmitAction()","107");

				if (wslogger.isLoggable(WsLevel.FINE)){
					wslogger.logp(WsLevel.FINE, this.getClass().getName(),"resubmitAction()", "Exception: " + e.toString());
				}
				// This catch passes e.toString(), which includes the exception class name, whereas
				// the resubmission catch passes only getMessage().
				ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception", new String[] { e.toString() });
				
				if (wslogger.isLoggable(WsLevel.FINEST)) {
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							"resubmitAction()", "mon.eq.error.exception", e);
					
				}
			}
		}
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.exiting(this.getClass().getName(), "resubmitAction()");

	}// end resubmitAction
	
	
	/*
	 * get the details form
	 * 
	 * @return EventResubmitDetailsForm
	 */
	public EventResubmitDetailsForm getEventResubmitDetailsForm() {
		
		if( wslogger.isLoggable(WsLevel.FINER) )
			wslogger.entering(this.getClass().getName(), "getEventResubmitDetailsForm()");
	
		// This reads the same session key that the details controller uses, so both share one form
		// instance. It requires setRequest to have run first.
		HttpSession session = getRequest().getSession();
		EventResubmitDetailsForm detailForm = (EventResubmitDetailsForm) session.getAttribute("eventResubmitDetailsForm");
		
		if (detailForm == null) {
			
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getEventResubmitDetailsForm()", "EventResubmitDetailsForm not found in session, creating new form.");
			
			detailForm = new EventResubmitDetailsForm();
			session.setAttribute("eventResubmitDetailsForm", detailForm);
			// The key is registered with ConfigFileHelper the same way as in the controller's
			// getDetailForm.
			ConfigFileHelper.addFormBeanKey(session, "eventResubmitDetailsForm");
		}
		else {
			
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getEventResubmitDetailsForm()", "EventResubmitDetailsForm found in session.");
		}
		
		if( wslogger.isLoggable(WsLevel.FINER) )
			wslogger.exiting(this.getClass().getName(), "getEventResubmitDetailsForm()");

		return detailForm;
	}
		
}
