/*
 * Handles requests from the list of action bindings on a situation event's detail page. It checks
 * the session, reads the page size, works out which action the request asks for, and then pages,
 * sorts, searches, deletes, or forwards to the add or edit page. setActionTaken classifies the
 * request into an instance field, which execute copies under a lock because one action instance
 * serves concurrent requests. The situation event's detail form comes from the session under
 * getDetailFormSessionKey and supplies the id handed on for add and delete. Every branch ends in a
 * named Struts forward: default, add, delete or edit.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.action.GenericCollectionAction;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.Collator;
import java.text.NumberFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This <code>ActionBindingCollectionAction</code> class is used by 
 * Situation Event detail form to manage the list of Action
 * Bindings associated with the Situation Event.
 *
 */
public class ActionBindingCollectionAction extends GenericCollectionAction {
    
    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2004, 2006.";
    
    /** Session key of the situation event binding detail form. */
    static final String  DETAIL_FORM_NAME = "seBindingForm";
    
    /** Actions */
    public static final int     UNKNOWN_ACTION = 0;
    /**
     * Add, delete and edit take 21 to 23 while paging, sort and search take 14 to 17, so all eight
     * action codes are distinct; execute switches on them, and two equal values would be a
     * duplicate case label that fails to compile.
     */
    public static final int     ADD_ACTION     = UNKNOWN_ACTION + 21;
    public static final int     DELETE_ACTION  = ADD_ACTION + 1;
    public static final int     EDIT_ACTION    = DELETE_ACTION + 1;
    
    /** 
     * Paging, sorting and searching actions
     */
    protected static final int NEXT_PAGE = 14;
    protected static final int PREVIOUS_PAGE = NEXT_PAGE + 1;
    protected static final int SORT = NEXT_PAGE + 2;
    protected static final int SEARCH = NEXT_PAGE + 3;
    
    /**
     * Request parameter and session attribute names.
     */
    private static final String FILTER_VIEW_STR = "searchAction";
    private static final String FILTER_VIEW_PATTERN_STR = "searchPattern";
    private static final String PAGING_VISIBLE_ROWS = "paging.visibleRows";
    private static final String SORT_VIEW_STR = "SortAction";
    private static final String PREVIOUS_PAGE_STR = "previousAction";
    private static final String NEXT_PAGE_STR = "nextAction";
    
    /**
     * This is overwritten by setActionTaken on every request before execute copies it for its switch.
     */
    private int actionTaken = UNKNOWN_ACTION;
    /**
     * The logger is bound to the console resource bundle, so a bundle key passed as a log message,
     * as done with CATALOG_EXCEPTION, is looked up there when the record is formatted.
     */
    private static Logger wslogger = Logger.getLogger(ActionBindingCollectionAction.class.getName(),
        "com.ibm.ws.console.core.resources.ConsoleAppResources");
    
    
    /** The Struts action methods */
    public ActionForward execute( ActionMapping mapping,
                                  ActionForm actionForm,
                                  HttpServletRequest request,                                           
                                  HttpServletResponse response)  throws Exception {
        
        if ( wslogger.isLoggable(WsLevel.FINER)){
            wslogger.logp(Level.FINER, this.getClass().getName(), 
                           "execute()", "Entry");
        }
        
        // Check to see if valid session still exists.
        if (!ConfigFileHelper.isSessionValid(request)) {
            // An expired session ends the request here, before any session attribute is read.
            return mapping.findForward(ConfigFileHelper.getSessionInvalidMappingName());
        }
        
        initActionContext(mapping, actionForm, request, response);
        
        // The page size is stored as a string such as "20", which the integer NumberFormat turns
        // into 20. Parsing stops at a fraction, so "20.7" also gives 20. A value with no leading
        // digits makes parse throw ParseException, which leaves execute uncaught.
        String maxRowsStr = (String) session.getAttribute(PAGING_VISIBLE_ROWS);
        
        // convert to a number
        NumberFormat nf = NumberFormat.getIntegerInstance();
        Number parsedNum = nf.parse(maxRowsStr);
        maxRows = parsedNum.intValue();
        
        ActionBindingCollectionForm abForm = null;
        if (actionForm != null) {  
           abForm = (ActionBindingCollectionForm) actionForm;
        }  
        SEBindingForm seBindingForm = 
            (SEBindingForm)request.getSession().getAttribute(getDetailFormSessionKey());        
        int action;
        // Setting the shared field and copying it inside one lock stops another request on the
        // same instance from changing actionTaken between the two steps; after this, the switch
        // reads only the local copy.
        synchronized (this) {
            setActionTaken(request);
            action = actionTaken;
        }
        switch (action) {
            
            case NEXT_PAGE:
                // Paging goes through the inherited scrollView with the direction given as a
                // string, and then turns off refilling, which the SORT branch leaves untouched.
                scrollView(abForm, "Next");
                // Set whether we should repopulate the list
                abForm.setNeedToRefillList(false);
                
                if (wslogger.isLoggable(WsLevel.FINER)){
                    wslogger.logp(Level.FINER, this.getClass().getName(), 
                                    "execute()", "Next page Exit");
                }
                
                return mapping.findForward("default");
                
            case PREVIOUS_PAGE:
                scrollView(abForm, "Previous");
                // Set whether we should repopulate the list
              abForm.setNeedToRefillList(false);
                
                if (wslogger.isLoggable(WsLevel.FINER)){
                    wslogger.logp(Level.FINER, this.getClass().getName(), 
                                    "execute()", "Previous page Exit");
                }

                return mapping.findForward("default");
                
            case SORT:
                // Get information regarding Sorting
                String col = request.getParameter("col");
                String order = request.getParameter("order");
                        
                abForm.setOrder(order);
                abForm.setColumn(col);
                        
                fillList(abForm, 1, maxRows);
                if (wslogger.isLoggable(WsLevel.FINER)){
                    wslogger.logp(Level.FINER, this.getClass().getName(), 
                                  "execute()", "Sort Exit");
                }

                return mapping.findForward("default");
                
            case SEARCH:            
                // Get the search pattern typed in the search field
                abForm.setSearchPattern(request.getParameter(FILTER_VIEW_PATTERN_STR));
                
                searchView(abForm);
                
                // Set whether we should repopulate the list
                abForm.setNeedToRefillList(false);
                if (wslogger.isLoggable(WsLevel.FINER)){
                    wslogger.logp(Level.FINER, this.getClass().getName(), 
                                    "execute()", "Search Exit");
                }        
                return mapping.findForward("default");
            case ADD_ACTION:
                // The detail form's situation event id is left in the session under
                // addTemplateParentId for the add page reached through the add forward.
                request.getSession().setAttribute("addTemplateParentId", 
                    seBindingForm.getId());                 
                return mapping.findForward("add");
            case DELETE_ACTION:
                
                // Ids arrive escaped from the page, and each is unescaped into a new array of the
                // same length before going to the catalog with the form's situation event id. When
                // ids is null, no catalog call is made and the code goes straight to the success
                // path.
                String[] ids = abForm.getSelectedObjectIds();   
                 
                if (ids != null) {
                    int idLength = ids.length;
                    String[] actualIds = new String[idLength];
                    for (int i=0; i<idLength; i++) {
                        actualIds[i] = AdminUtils.unescapeRefId(ids[i]);
                    }
                    
                    try {
                        AdminUtils.getCatalog().deleteActionToSituationEventBindings(actualIds, 
                            abForm.getSeId());
                    } catch (CatalogException e) {
                        // On a catalog failure, the exception is recorded through FFDC together
                        // with the ids, logged with its stack at FINE and by message key at
                        // SEVERE, and added as an error message for the page. The request still
                        // forwards to delete but without storing seRefId.
                        FFDCFilter.processException(e, 
                            "com.ibm.wbimonitor.actionmgr.admin.ActionBindingCollectionAction.execute", 
                            "92", this, new Object[] { actualIds });
                        
                        if (wslogger.isLoggable(WsLevel.FINE)){
                            wslogger.logp(Level.FINE, this.getClass().getName(), "execute()", e.toString(), e); 
                        }  
                        
                        if (wslogger.isLoggable(WsLevel.SEVERE)){
                            wslogger.logp(Level.SEVERE, this.getClass().getName(), "execute()",
                                        ActionManagerAdminMsg.CATALOG_EXCEPTION, e);
                        }	              
                        
                        ActionManagerAdmin.addErrorMessage(request, ActionManagerAdminMsg.CATALOG_EXCEPTION, 
                            new String[] {e.getLocalizedMessage()});                        
                        
                        return mapping.findForward("delete");
                    }                    
                }
                
                // Reached after a successful delete or when nothing was selected; the situation
                // event id is kept in the session under seRefId.
                request.getSession().setAttribute("seRefId", seBindingForm.getId());
                if (wslogger.isLoggable(WsLevel.FINER)){
                    wslogger.logp(Level.FINER, this.getClass().getName(), 
                        "execute()", "Delete Exit");
                }

                return mapping.findForward("delete");
            case EDIT_ACTION:                
                if (wslogger.isLoggable(WsLevel.FINER)){
                    wslogger.logp(Level.FINER, this.getClass().getName(), 
                        "execute()", "Edit Exit");
                }

                return mapping.findForward("edit");
           default:
               if (wslogger.isLoggable(WsLevel.FINER)){
                   wslogger.logp(Level.FINER, this.getClass().getName(), 
                       "execute()", "Default Exit");
               }

                return mapping.findForward("default");
        }
    }
    
    /**
     * Empty; all handling for this page is done in execute.
     */
    protected void executeAction() {
    }
    
    /**
     * Tests the request parameters in a fixed order and keeps the first match, so a request
     * carrying both button.add and nextAction counts as an add. Only action is checked for a
     * value, and it must equal update exactly; the other buttons count by presence alone. Search
     * is also chosen when searchPattern collates equal to "*" under the inherited locale. For
     * example, searchPattern=* alone gives SEARCH, while searchPattern=abc with no searchAction
     * gives UNKNOWN_ACTION.
     */
    protected void setActionTaken(HttpServletRequest request) {
        
        Collator coll = Collator.getInstance(locale);
        
        if (request.getParameter("button.add") != null) {
            actionTaken = ADD_ACTION;
        } else if (request.getParameter("button.remove") != null) {
            actionTaken = DELETE_ACTION;
        } else if (request.getParameter("action") != null &&
                   request.getParameter("action").equals("update")) {
            actionTaken = EDIT_ACTION;
        } else if (request.getParameter(NEXT_PAGE_STR) != null) {
            actionTaken = NEXT_PAGE;
        } else if (request.getParameter(PREVIOUS_PAGE_STR) != null) {
            actionTaken = PREVIOUS_PAGE;
        } else if (request.getParameter(SORT_VIEW_STR) != null) {
            actionTaken = SORT;
        } else if (request.getParameter(FILTER_VIEW_STR) != null ||
                   (request.getParameter(FILTER_VIEW_PATTERN_STR) != null &&
                    coll.equals("*", request.getParameter(FILTER_VIEW_PATTERN_STR)))) {
            actionTaken = SEARCH;
        } else {
            actionTaken = UNKNOWN_ACTION;
        }
    }
    
    
    /**
     * Returns the fixed key seBindingForm, logging it at FINEST; execute uses this key to fetch
     * the situation event's detail form from the session.
     */
    public String getDetailFormSessionKey() {
        final String m = "getDetailFormSessionKey()";
        if (wslogger.isLoggable(WsLevel.FINEST)){
            wslogger.logp(Level.FINEST, this.getClass().getName(), m, "Key: " + DETAIL_FORM_NAME);
        }
        return DETAIL_FORM_NAME;
    }
    
}
