/*
 * Handles one Struts request for the namespace collection page. It checks the session, stores the
 * request context, reads the page size from the session, then asks setActionTaken to turn the
 * request parameters into an action code. execute switches on that code: it either forwards to the
 * edit, new or default page, deletes the selected namespaces from the template through the
 * catalog, or pages, sorts or searches the list through inherited helpers. The actionTaken field
 * is written by setActionTaken and read back by execute under a lock on this action.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.GenericCollectionAction;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.Collator;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Handles the namespace collection page: paging, search, sort, new, delete and edit.
 * 
 * 
 */
public class NamespaceCollectionAction extends GenericCollectionAction {

	// Copyright notice
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008.";
	
	/**
	 * Built with the console resource bundle, so the message keys logged at SEVERE, such as
	 * monitor.am.error.catalogException, are looked up in that bundle.
	 */
	private static Logger wslogger = Logger.getLogger(NamespaceCollectionAction.class.getName(),"com.ibm.ws.console.core.resources.ConsoleAppResources");

	/**
	 * These action codes share one int space with the paging, sort and search codes below, and
	 * execute switches on them, so all eight values must stay distinct.
	 */
	public static final int UNKNOWN_ACTION = 0;

	public static final int NEW_ACTION = 31;

	public static final int DELETE_ACTION = 32;

	public static final int EDIT_ACTION = 33;

	protected static final int NEXT_PAGE = 14;
	protected static final int PREVIOUS_PAGE = 15;
	protected static final int SORT = 16;
	protected static final int SEARCH = 17;

	// Request parameter and session attribute names.
	private static final String FILTER_VIEW_STR  = "searchAction";
	private static final String FILTER_VIEW_PATTERN_STR = "searchPattern";
	private static final String PAGING_VISIBLE_ROWS = "paging.visibleRows";
	private static final String SORT_VIEW_STR  = "SortAction";
	private static final String PREVIOUS_PAGE_STR = "previousAction";
	private static final String NEXT_PAGE_STR = "nextAction"; 

	/**
	 * Struts 1 normally shares one action instance across requests, so this field is shared too;
	 * execute sets it and reads it inside one synchronized block.
	 */
	private int actionTaken = UNKNOWN_ACTION;

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, getClass().getName(), "execute()", "Entry");
		}
		
		/**
		 * Forward to the session-invalid page when the session is no longer valid.
		 */
		if (!ConfigFileHelper.isSessionValid(request)) {
			// Returns before any request context is stored, so an expired session leaves the
			// inherited state untouched.
			return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
		}
		
		setRequest(request);
		setResponse(response);
		setSession(request.getSession());
		setMapping(mapping);
		setLocale(request.getLocale());
		
		// At FINEST every request parameter is logged, but the value is masked when the name
		// contains "password" or "Password".
		if (wslogger.isLoggable(WsLevel.FINEST)) {
			String parameter;
			Object _refreshToken = null;
			Enumeration<String> parameters = request.getParameterNames();
			while (parameters.hasMoreElements()) {
				parameter = parameters.nextElement();
				if (parameter.indexOf("password") != -1 || parameter.indexOf("Password") != -1) {
					wslogger.logp(WsLevel.FINEST, getClass().getName(), "execute()", "parameter name: " + parameter + " = *******");
				} else {
					wslogger.logp(WsLevel.FINEST, getClass().getName(), "execute()", "parameter name: " + parameter + " = " + request.getParameter(parameter));
				}
			}
		}
		
		this.request = request;
		initActionContext(mapping, form, request, response);
		
		// clear any pending namespace creation form
		request.getSession().setAttribute("addNamespaceToTemplateForm", null);

		/**
		 * ************** Setting paging to proper value ******************
		 */
		String maxRowsStr = (String) getSession().getAttribute(PAGING_VISIBLE_ROWS);
		// The page size defaults to 10 rows; a session value of "25" sets it to 25. NumberFormat
		// uses the default locale, and a non-numeric value throws ParseException out of execute.
		this.setMaxRows(10);

		if (maxRowsStr != null && !maxRowsStr.equals("")) {
			setMaxRows(NumberFormat.getIntegerInstance().parse(maxRowsStr).intValue());
		}

		/**
		 * ********** Gets and sets action type value
		 */
		NamespaceCollectionForm collectionForm = null;

		if (form != null) {
			collectionForm = (NamespaceCollectionForm) form;
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST)) {
				wslogger.logp(WsLevel.FINEST, getClass().getName(), "execute()", "Form is null");
			}
		}

		int action;
		// Setting and reading the shared field under the same lock lets this request use the code
		// computed from its own parameters.
		synchronized (this) {
			setActionTaken(request);
			action = actionTaken;
		}
		String[] selectedObjectIds = collectionForm.getSelectedObjectIds();
		
		switch (action) {
			case EDIT_ACTION:
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, getClass().getName(), "execute()", "Edit Exit");
				}
				
				return (mapping.findForward("edit"));

			// A null or empty selection adds the selectToDelete error and forwards to "delete"
			// without calling the catalog.
			case DELETE_ACTION:
				if (selectedObjectIds != null) {
					int len = selectedObjectIds.length;
					if (len == 0) {
						ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.selectToDelete", new String[] {});
						return (mapping.findForward("delete"));
					}
					else {
						// Each selected id is unescaped before use, and all ids go to the catalog
						// in one call together with the form's template id.
						String[] refId = new String[len];
						for (int i=0; i<len; i++)
							refId[i] = AdminUtils.unescapeRefId(selectedObjectIds[i]);
						
						String templateId = collectionForm.getTemplateId();
						
						try {
							AdminUtils.getCatalog().deleteTemplateXMLNamespace(refId, templateId);
						} catch (CatalogException e) {
							FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.SECollectionAction.execute", "87", this);
							if (wslogger.isLoggable(WsLevel.FINE)) {
								wslogger.logp(WsLevel.FINE, getClass().getName(), "execute()", e.toString(), e);
							}
							if (wslogger.isLoggable(WsLevel.SEVERE))
								wslogger.logp(WsLevel.SEVERE, getClass().getName(), "execute()", "monitor.am.error.catalogException", e);
							ActionManagerAdmin.addErrorMessage(request, "monitor.am.error.catalogException", new String[] { e.getLocalizedMessage() });
						}
					}
					
					if (wslogger.isLoggable(WsLevel.FINER)) {
						wslogger.logp(WsLevel.FINER, getClass().getName(), "execute()", "Delete Exit");
					}
					return mapping.findForward("delete");
				}
				else {
					ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.selectToDelete", new String[] {});
					return (mapping.findForward("delete"));
				}

			case NEW_ACTION:
				return (mapping.findForward("new"));

			case NEXT_PAGE:
				// Scrolling moves through the list the form already holds, and the refill flag is
				// then cleared.
				scrollView(collectionForm, "Next");
				collectionForm.setNeedToRefillList(false);

				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, getClass().getName(), "execute()", "Next page Exit");
				}
				return (mapping.findForward("success"));

			case PREVIOUS_PAGE:
				scrollView(collectionForm, "Previous");
				collectionForm.setNeedToRefillList(false);

				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, getClass().getName(), "execute()", "Previous page Exit");
				}
				return (mapping.findForward("success"));
			case SORT: {
				// The column and order come straight from the request parameters "col" and
				// "order".
				String column = request.getParameter("col");
				collectionForm.setOrder(request.getParameter("order"));
				collectionForm.setColumn(column);

				// The list is refilled from row 1 with the current page size, so a sort always
				// returns to the first page.
				fillList(collectionForm, 1, maxRows);

				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, getClass().getName(), "execute()", "Sort Exit");
				}
				return (mapping.findForward("success"));
			}
			case SEARCH:
				// The pattern is stored on the form before searchView runs.
				String pattern = request.getParameter("searchPattern");
				collectionForm.setSearchPattern(pattern);
				searchView(collectionForm);
				collectionForm.setNeedToRefillList(false);

				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, getClass().getName(), "execute()", "Search Exit");
				}
				return (mapping.findForward("success"));

			default:
				if (wslogger.isLoggable(WsLevel.FINER)) {
					wslogger.logp(WsLevel.FINER, getClass().getName(), "execute()", "Default Exit");
				}
				// Requests that match no known parameter, including a plain first visit, reach the
				// "default" forward.
				return (mapping.findForward("default"));
		}
	}

	protected void executeAction() {
	}

	/**
	 * The checks run in a fixed order and the first match wins; for example, a request carrying
	 * both button.new and nextAction is treated as NEW_ACTION.
	 */
	protected void setActionTaken(HttpServletRequest request) {
		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, getClass().getName(), "setActionTaken()", "Entry");
		}

		// The collator uses the request locale and is only used for the search pattern comparison
		// below.
		Collator collator = Collator.getInstance(request.getLocale());

		if (request.getParameter("button.new") != null) {
			actionTaken = NEW_ACTION;
		} 
		else if (request.getParameter("button.delete") != null) {
			actionTaken = DELETE_ACTION;
		} 
		else if (request.getParameter("action") != null && "update".equals(request.getParameter("action"))) {
			actionTaken = EDIT_ACTION;
		} 
		else if (request.getParameter(NEXT_PAGE_STR) != null) {
			actionTaken = NEXT_PAGE;
		} 
		else if (request.getParameter(PREVIOUS_PAGE_STR) != null) {
			actionTaken = PREVIOUS_PAGE;
		} 
		else if (request.getParameter(SORT_VIEW_STR) != null) {
			actionTaken = SORT;
		} 
		else if ((request.getParameter(FILTER_VIEW_STR) != null) ||
				     (request.getParameter(FILTER_VIEW_PATTERN_STR) != null
				      && collator.equals("*", request.getParameter(FILTER_VIEW_PATTERN_STR)))) {
			actionTaken = SEARCH;
		} 
		else {
			// Falling through to UNKNOWN_ACTION makes execute take its default branch.
			actionTaken = UNKNOWN_ACTION;
		}

		if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST, getClass().getName(), "setActionTaken()", "Action taken: " + actionTaken);
		}

		if (wslogger.isLoggable(WsLevel.FINER)) {
			wslogger.logp(WsLevel.FINER, getClass().getName(), "setActionTaken()", "Exit");
		}
	}
}
