/*
 * Handles the Struts requests sent from the template list page. It first checks the session, then
 * reads the page size from the session and works out from the request parameters which button or
 * link was used. It then forwards to the new, edit or cancel target, deletes the selected
 * templates from the catalog, or changes the TemplateCollectionForm's paging, sorting or search
 * state and forwards to success. setActionTaken writes the instance field actionTaken and execute
 * reads it back under one lock. Paging and search clear the form's refill flag, so
 * TemplatesCollectionController.perform keeps the adjusted view instead of fetching from the
 * catalog again.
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

public class TemplateCollectionAction extends GenericCollectionAction {

    public static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2004, 2006.";

    private static Logger wslogger = Logger.getLogger(TemplateCollectionAction.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    ////////////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    ////////////////////////////////////////////////////////////////////////////

    protected final static int NEW_ACTION = 11;
    /**
     * These are the codes setActionTaken stores in actionTaken and execute switches on, so each
     * value must stay distinct. UNKNOWN_ACTION, 0, is the starting value and also the fallback
     * that leads to the cancel forward.
     */
    protected final static int DELETE_ACTION = 12;
    protected final static int EDIT_ACTION = 13;
    protected final static int UNKNOWN_ACTION = 0;
    protected final static int NEXT_PAGE = 14;
    protected final static int PREVIOUS_PAGE = 15;
    protected final static int SORT = 16;
    protected final static int SEARCH = 17;
    
    /**
     * These are request parameter names. setActionTaken mostly tests whether a parameter is
     * present, not its value; searchPattern is also compared with "*", and execute reads it as the
     * search text.
     */
    private static final String FILTER_VIEW_STR = "searchAction";
    private static final String FILTER_VIEW_PATTERN_STR= "searchPattern";
    
    /**
     * This session attribute holds the rows per page as text, and execute parses it into maxRows.
     */
    private static final String PAGING_VISIBLE_ROWS = "paging.visibleRows";
    private static final String SORT_VIEW_STR = "SortAction";
    private static final String PREVIOUS_PAGE_STR = "previousAction";
    private static final String NEXT_PAGE_STR = "nextAction";

    ////////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////////

    protected int actionTaken = UNKNOWN_ACTION;

    ////////////////////////////////////////////////////////////////////////////
    //
    // Methods
    //
    ////////////////////////////////////////////////////////////////////////////


    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws Exception {

        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                                                              "execute()", "Entry");

        //--------------------------------------------------------------------
        // Check if the user has timed out, and if so, return the appropriate
        // struts forward..
        //--------------------------------------------------------------------
        if (!ConfigFileHelper.isSessionValid(request)) {
            // An expired session ends the request here, with the forward name that
            // ConfigFileHelper supplies, before initActionContext runs or the form is touched.
            ActionForward forward =
                    mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
            return forward;
        }
        
        //--------------------------------------------------------------------
        // Do the common initialization.
        //--------------------------------------------------------------------
        initActionContext(mapping, form, request, response);

        // buf stays null when Struts passes no form. The delete, paging, sort and search branches
        // call methods on buf; only the new, edit and fallback branches leave it untouched.
        TemplateCollectionForm buf = null;
        if (form != null) {
            buf = (TemplateCollectionForm) form;
        }
        
        else {
        	if (wslogger.isLoggable(WsLevel.FINEST)) {
        		wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "execute()", "Form is null");
        	}
        }
        
        // NumberFormat.getIntegerInstance parses only the integer part in the default locale, so a
        // stored "25" gives maxRows 25 and "25.9" also gives 25. A ParseException from text it
        // cannot parse leaves execute through its throws clause.
        String buff = (String)session.getAttribute(PAGING_VISIBLE_ROWS);
        NumberFormat nf = NumberFormat.getIntegerInstance();
        Number n = nf.parse(buff);
        maxRows = n.intValue();
        
        int action;
        // A single Struts action instance can serve concurrent requests, and actionTaken is an
        // instance field. The write in setActionTaken and the read-back therefore happen under the
        // same lock, and the local copy then drives the switch without holding it.
        synchronized (this) {
            setActionTaken(request);
            action = actionTaken;
        }
        
        switch(action)
        {
            case NEW_ACTION:
            	if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,
                        this.getClass().getName(), "execute()", "New Exit");
                return (mapping.findForward("new"));
            case DELETE_ACTION:
                // The selected ids are escaped refIds, as
                // TemplatesCollectionController.setupCollectionForm builds them. Each one is
                // unescaped into the same index, so refIds[i] matches deletes[i], and they are
                // then removed in one batch call.
                String[] deletes = buf.getSelectedObjectIds();
                // With nothing selected, no catalog call is made, but the delete forward is still
                // returned.
                if (deletes != null) {
                    int length = deletes.length;
                    String[] refIds = new String[length];
                    for (int i = 0; i < length; i++)
                    {
                        refIds[i] = AdminUtils.unescapeRefId(deletes[i]);
                    }

                    try {
                        AdminUtils.getCatalog().deleteActionTemplates(refIds);
                    }
                    catch (CatalogException e)
                    {
                        // A catalog failure is passed to FFDCFilter and the logger and turned into
                        // a request error message. The delete forward is returned either way, so
                        // the next page can show the error.
                        FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.TemplateCollectionAction.execute", "94", this);
                        if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE,
                                                                             this.getClass().getName(),
                                                                             "execute()", e.toString(), e);
                        if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE,
                                                                               this.getClass().getName(),
                                                                               "execute()", "monitor.am.error.catalogException", e);
                        ActionManagerAdmin.addErrorMessage(request,
                                "monitor.am.error.catalogException", new String[] { e.getLocalizedMessage() });
                    }
                }       
                if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,                       
                        this.getClass().getName(), "execute()", "Delete Exit");
                return (mapping.findForward("delete")); 
            case EDIT_ACTION:
            	if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,
                        this.getClass().getName(), "execute()", "Edit Exit");
                return (mapping.findForward("edit"));
            case NEXT_PAGE:
            	// Clearing the refill flag after scrolling makes
            	// TemplatesCollectionController.perform skip the catalog fetch, so the scrolled
            	// view is not rebuilt from a new list.
            	scrollView(buf, "Next");
                buf.setNeedToRefillList(false);
                if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,
                        this.getClass().getName(), "execute()", "Next page Exit");
                return (mapping.findForward("success"));
            case PREVIOUS_PAGE:
            	scrollView(buf, "Previous");
                buf.setNeedToRefillList(false);
                if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,
                        this.getClass().getName(), "execute()", "Previous page Exit");
                return (mapping.findForward("success"));
            case SORT:
            	// The column and order come straight from the request and are null when absent.
            	// fillList is then called with 1 and maxRows, and unlike paging and search, this
            	// branch leaves the refill flag as it was.
            	String col = request.getParameter("col");
                String order;
                
                order = request.getParameter("order");
                buf.setOrder(order);
                buf.setColumn(col);
                fillList(buf, 1, maxRows);
                if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,
                        this.getClass().getName(), "execute()", "Sort Exit");
                return (mapping.findForward("success"));
            case SEARCH:
            	// The pattern is stored on the form before searchView runs, because searchView
            	// receives only the form. As with paging, the refill flag is cleared afterward.
            	buf.setSearchPattern(request.getParameter(TemplateCollectionAction.FILTER_VIEW_PATTERN_STR));
                searchView(buf);
                buf.setNeedToRefillList(false);
                if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,
                        this.getClass().getName(), "execute()", "Search Exit");
                return (mapping.findForward("success"));
            // A request with none of the recognised parameters ends here at the cancel forward.
            case UNKNOWN_ACTION:
            default:
            	if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,
                        this.getClass().getName(), "execute()", "Default Exit");
                return (mapping.findForward("cancel"));
        } 
    }

    /**
     * Tests the request parameters in a fixed order and stores the first match in actionTaken. For
     * example, a request carrying both button.new and nextAction gives NEW_ACTION (11), and one
     * carrying none of them gives UNKNOWN_ACTION (0). execute calls this while holding the
     * instance lock, because it writes shared state.
     */
    protected void setActionTaken(HttpServletRequest request) {

    	if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,
                this.getClass().getName(), "setActionTaken()", "Entry");

        // The collator is used only in the search-pattern test below, so "*" is compared under the
        // collation rules of locale instead of with String.equals.
        Collator myCollator = Collator.getInstance(locale);

        if (request.getParameter("button.new") != null) {
            actionTaken = NEW_ACTION;
        }

        else if (request.getParameter("button.delete") != null) {
            actionTaken = DELETE_ACTION;
        }
        
        else if ((request.getParameter("action") != null) && request.getParameter("action").equals("update")) {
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
                ((request.getParameter(FILTER_VIEW_PATTERN_STR) != null) &&
                 myCollator.equals( "*", request.getParameter(FILTER_VIEW_PATTERN_STR)))){
            actionTaken = SEARCH; 
        }

        else {
            actionTaken = UNKNOWN_ACTION;
        }
       
        if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST,
                this.getClass().getName(), "setActionTaken()", "Action taken: " + actionTaken);
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER,
                this.getClass().getName(), "setActionTaken()", "Exit");
    }
}
