/*
 * Handles requests from the situation event list page. It checks the login session, reads the
 * visible row count, then uses setActionTaken to work out which control sent the request. After
 * that it pages, sorts or searches the collection form, deletes the selected events from the
 * catalog, or forwards to the new or edit page. The actionTaken field is shared by every request
 * this instance serves, so it is set and read inside one synchronized block and then copied to a
 * local for the switch.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.GenericCollectionAction;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.Collator;
import java.text.NumberFormat;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This is an action which processes the result of a set of
 * forms for managing Situation Events.
 * 
 */
public class SECollectionAction extends GenericCollectionAction {
	private final static String CLASSNAME = SECollectionAction.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.ws.console.core.resources.ConsoleAppResources");
	
	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	// Various states in which the action can be called.
	public static final int UNKNOWN_ACTION = 0;
	public static final int NEW_ACTION = 31;
	public static final int DELETE_ACTION = 32;
	public static final int EDIT_ACTION = 33;
	protected static final int NEXT_PAGE = 14;
	protected static final int PREVIOUS_PAGE= 15;
	protected static final int SORT = 16;
	protected static final int SEARCH = 17;
    
	// String representations, used for buttons, tiles or HREFS, that map to actions
	private static final String FILTER_VIEW_STR 		= "searchAction";
	private static final String FILTER_VIEW_PATTERN_STR = "searchPattern";
	/**
	 * Unlike its neighbours, this is a session attribute key holding the visible row count as
	 * text, not a request parameter name.
	 */
	private static final String PAGING_VISIBLE_ROWS 	= "paging.visibleRows";
	private static final String SORT_VIEW_STR 			= "SortAction";
	private static final String PREVIOUS_PAGE_STR 		= "previousAction";
	private static final String NEXT_PAGE_STR 			= "nextAction";

	/**
	 * Written only by setActionTaken. Another request on the same instance can overwrite it at any
	 * time, so execute reads it only under the lock.
	 */
	private int actionTaken = UNKNOWN_ACTION;
	
	/**
	 * A template method which encapsulates the overall execution pipeline.
	 */
	public ActionForward execute(
	  ActionMapping mapping,
	  ActionForm form,
	  HttpServletRequest request,
	  HttpServletResponse response)
	  throws Exception {
			  
		final String METHODNAME = "execute()";
		if (logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Entry");
		//
		// Check to see if the login session has expired.
		//
		if (!ConfigFileHelper.isSessionValid(request))
		{
			// An expired session gets the framework's session-invalid forward before any form or
			// button is looked at.
			return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
		}
		// Called before the inherited session field is read on the next line.
		initActionContext(mapping,form,request,response);
		// Uses the default locale's integer format, so "20" gives 20; text that does not start
		// with a digit throws ParseException out of execute.
		maxRows = NumberFormat.getIntegerInstance().parse((String)session.getAttribute(PAGING_VISIBLE_ROWS)).intValue();
		// Stays null when Struts passes no form; only the new, edit and default branches never
		// touch it.
		SECollectionForm cForm = null;
		if (form!=null) {
			cForm = (SECollectionForm)form;
	  	}
	  	else {
	  		if (logger.isLoggable(WsLevel.FINEST))
	  		logger.logp(WsLevel.FINEST, getClass().getName(), METHODNAME, "Form is null");
	  	}
	    
	  	// Fill in the actionContext as necessary
	  	// (typically from form, session, request values)
	  	int action;
	  	// Setting and copying under one lock means the switch sees the code for this request, not
	  	// one written by a concurrent request.
	  	synchronized (this) {
	  		setActionTaken(request);
	  		action = this.actionTaken;
	  	}
		switch (action) {
			case(NEXT_PAGE):
			  	this.scrollView(cForm,"Next");
  				// Clearing the refill flag stops SECollectionController.perform from reloading the
  				// catalog and rebuilding the form.
  				cForm.setNeedToRefillList(false);
		  		if (logger.isLoggable(WsLevel.FINER))
		  		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Next page Exit");
			  	return (mapping.findForward("success"));
			case(PREVIOUS_PAGE):
			  	this.scrollView(cForm,"Previous");
  				cForm.setNeedToRefillList(false);
			if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Previous page Exit");
			  	return (mapping.findForward("success"));
		  	case(SORT):
			  	String col = request.getParameter("col");
				String order = request.getParameter("order");
				// Order and column go on the form before fillList so the refill, started at row 1
				// with maxRows rows, uses the new sort.
				cForm.setOrder(order);
				cForm.setColumn(col);
			  	fillList(cForm,1,maxRows);
		  		if (logger.isLoggable(WsLevel.FINER))
		  		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Sort Exit");
			  	return (mapping.findForward("success"));
		  	case(SEARCH):
  				// The pattern must be on the form before searchView runs.
  				cForm.setSearchPattern(request.getParameter(FILTER_VIEW_PATTERN_STR));
			  	this.searchView(cForm);
  				cForm.setNeedToRefillList(false);
		  		if (logger.isLoggable(WsLevel.FINER))
		  		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Search Exit");
			  	return (mapping.findForward("success"));
		  	case(NEW_ACTION):
		  		// A new situation event starts from an empty detail form, not the one last shown.
		  		request.getSession().removeAttribute(SEBindingController.DETAIL_FORM_NAME);
		  		return (mapping.findForward("new"));
		  	case(DELETE_ACTION):
				// These are escaped refIds, as SECollectionController builds them with
				// escapeRefId, so they are unescaped before the catalog sees them.
				String[] selected = cForm.getSelectedObjectIds(); 
		  	
				// With no selection nothing is deleted, but the delete forward is still returned.
				if (selected != null) {
					int len = selected.length;
					String[] unescaped = new String[len];
					for (int i = 0; i < len; i++)
						unescaped[i] = AdminUtils.unescapeRefId(selected[i]);
				
					try {
						AdminUtils.getCatalog().deleteSituationEvents(unescaped, true);
					} catch (CatalogException e) {
						// A catalog failure is recorded and shown to the user as an error message
						// rather than thrown, so the delete forward is still taken.
						FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.SECollectionAction.execute", "87", this);
						if (logger.isLoggable(WsLevel.FINE))
							logger.logp(WsLevel.FINE, getClass().getName(),
											METHODNAME, e.toString(),
											e);
						if (logger.isLoggable(WsLevel.SEVERE))
							logger.logp(WsLevel.SEVERE, getClass().getName(),
									METHODNAME,
											"monitor.am.error.catalogException",
											e);
						ActionManagerAdmin.addErrorMessage(request,
								"monitor.am.error.catalogException",
								new String[] { e.getLocalizedMessage() });
					}
				}
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Delete Exit");
				return (mapping.findForward("delete"));
		  	case(EDIT_ACTION):
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Edit Exit");
				return (mapping.findForward("edit"));
		  	default:
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Default Exit");
				return (mapping.findForward("default"));
		}
	}
	
	  
	protected void executeAction() {
	}
	  
  
	/**
	 * The tests run in a fixed order and the first match wins: new, delete, action=update, next,
	 * previous, sort, search. A request carrying both button.delete and nextAction becomes
	 * DELETE_ACTION.
	 */
	protected void setActionTaken(HttpServletRequest request) {
		final String METHODNAME = "setActionTaken()";
		if (logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Entry");
		
		String button = null;
		Collator myCollator = java.text.Collator.getInstance(locale);
		if ((button = request.getParameter("button.new")) != null) {
		  actionTaken = NEW_ACTION;
		}
		else if ((button = request.getParameter("button.delete")) != null) {
		  actionTaken = DELETE_ACTION;
		}
		else if ((button = request.getParameter("action")) != null && button.equals("update")) {
		  actionTaken = EDIT_ACTION;
		}
		else if ((button = request.getParameter(NEXT_PAGE_STR)) != null) {
			actionTaken = NEXT_PAGE;
		}
		else if ((button = request.getParameter(PREVIOUS_PAGE_STR)) != null) {
			actionTaken = PREVIOUS_PAGE;
		}
		else if ((button = request.getParameter(SORT_VIEW_STR)) != null) {
			actionTaken = SORT;
		}
		else if (((button = request.getParameter(FILTER_VIEW_STR)) != null) || (request.getParameter(FILTER_VIEW_PATTERN_STR) != null && myCollator.equals("*",request.getParameter(FILTER_VIEW_PATTERN_STR)))) {
			actionTaken = SEARCH;
		  }
		else {
		  actionTaken = UNKNOWN_ACTION;
		}
		if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, getClass().getName(), METHODNAME, "Action taken: "+actionTaken);
		if (logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Exit");
	}
}
