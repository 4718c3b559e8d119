/*
 * Shared base for console controllers that show a pageable, searchable and sortable list, held in
 * a collection form stored in the HTTP session. A subclass supplies the form, the object list and
 * the preference keys. It must also set the session, request, tiles context and preference bean
 * before the helpers run, because they read those cached fields instead of taking parameters.
 * maintainPaging reads the page size from preferences into maxRows and the session.
 * maintainCollection then fills defaults into the form, resolves search and sort settings through
 * initializeSearchParams, rebuilds the visible page with fillList unless a skip was requested, and
 * saves the form back to the session.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.console.core.form.AbstractCollectionForm;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.NumberFormat;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;

/**
 * Implementation of <strong>Controller</strong> that supports basic paging,
 * sorting and filtering routines.
 */
public abstract class GenericCollectionController implements Controller
{
    // Copyright
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
    private static Logger wslogger = Logger.getLogger(
            GenericCollectionController.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");
    
    // Form key
    protected static String fFormName = "form";
    
    // cached user preferences object
    protected UserPreferenceBean prefsBean = null;

    // preferences keys (defined by subclasses)
    protected String PREFERENCES_MAXROWS_PROPERTY = "";
    /**
     * Preference node under which retained search criteria, sort settings and the page size are
     * both read and written.
     */
    protected String PREFERENCES_RETAIN = "";

    // Quick search
    protected static String QUICKSEARCH_FORMACTION = "";

    // Default Parameter values
    protected static String SORT_ORDER_ASCENDING = "ASC";

    // Cached servlet state fields
    protected HttpSession sessionVar = null;
    /**
     * Per-instance cached servlet state; each value is only as current as the last setSession,
     * setRequest or setContext call.
     */
    protected HttpServletRequest requestVar = null;
    protected ComponentContext contextVar = null;
    protected String contextType = null;

    // This is the collection currently in memory.
    protected List objectList = null;

    protected String SEARCH_FILTER = "name";

    private static final String SEARCH_PATTERN = "*";

    protected String COLUMN = "name";

    // Default max rows value
    private static final String DEFAULT_MAX_ROWS = "20";

    // Session key for the actualy maxRows value
    private static final String PAGING_VISIBLE_ROWS = "paging.visibleRows";

    // JSP [tiles] attributes
    private static final String PERSPECTIVE = "perspective";

    // Preference keys
    private static final String RETAIN_CRITERIA_PREF = "retainSearchCriteria";

    private static final String FILTER_PATTERN_PREF = "searchPattern";

    private static final String FILTER_FIELD_PREF = "searchFilter";

    private static final String SORT_COLUMN_PREF = "column";

    private static final String SORT_ORDER_PREF = "order";

    private static final String MAX_ROWS_PREF = "maximumRows";

    /**
     * Page size that maintainCollection passes to fillList; it stays 20 unless maintainPaging has
     * run on this instance and read a different value.
     */
    private int maxRows = 20;

    // initialize quick search parameters
    protected void initializeSearchParams(AbstractCollectionForm form)
    {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "initializeSearchParams()", "Entry");
        }

        UserPreferenceBean prefs = getUserPreferenceBean();
        try {
            String searchFilter = SEARCH_FILTER;
            String searchPattern = SEARCH_PATTERN;
            String column = COLUMN;
            String order = SORT_ORDER_ASCENDING;
            // new Boolean(String) yields true only for the text true in any letter case, so a
            // missing preference or a value such as yes keeps retain false.
            boolean retain = (new Boolean(prefs
                    .getProperty(PREFERENCES_RETAIN,
                            RETAIN_CRITERIA_PREF, Boolean.FALSE.toString())))
                    .booleanValue();
            if (retain) {
                // If the list is not fully paged then we need maintain the
                // column/order so store them in the preferences, if they
                // are not null.
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "initializeSearchParams()", "retain is true");
                }
                
                // When retaining, a sort column already on the form is saved before the reads
                // below, so the column and order read back are the ones just chosen; a null column
                // throws and is handled by the general catch.
                if (form.getColumn().length() != 0) {
                    prefs.setProperty(PREFERENCES_RETAIN, SORT_COLUMN_PREF,
                            form.getColumn());
                    prefs.setProperty(PREFERENCES_RETAIN, SORT_ORDER_PREF,
                            form.getOrder());
                }

                // set quick search values
                searchFilter = prefs.getProperty(PREFERENCES_RETAIN,
                        FILTER_FIELD_PREF, SEARCH_FILTER);
                searchPattern = prefs.getProperty(PREFERENCES_RETAIN,
                        FILTER_PATTERN_PREF, SEARCH_PATTERN);
                column = prefs.getProperty(PREFERENCES_RETAIN,
                        SORT_COLUMN_PREF, COLUMN);
                order = prefs.getProperty(PREFERENCES_RETAIN,
                        SORT_ORDER_PREF, SORT_ORDER_ASCENDING);
            } else {
                if (wslogger.isLoggable(WsLevel.FINEST)) {
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "initializeSearchParams()", "retain is false");
                }
            }

            // Only empty form fields are filled, so values the form already holds win over
            // preferences and defaults; for example, with retain false and an empty column, the
            // form gets column name and order ASC.
            if (form.getColumn().length() == 0) {
                form.setColumn(column);
                form.setOrder(order);
            }

            if (form.getSearchFilter().length() == 0) {
                form.setSearchFilter(searchFilter);
                form.setSearchPattern(searchPattern);
            }

        } catch (Exception e) {
            // Trap all errors
            com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.GenericCollectionController.initializeSearchParams", "133", this);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initializeSearchParams()", e.toString(), e);
            }    
            if (wslogger.isLoggable(WsLevel.SEVERE)) {
                wslogger.logp(Level.SEVERE, this.getClass().getName(), "initializeSearchParams()", "monitor.am.error.exception", new Object[] { e.toString() });
            }
            
            // Any failure, including a null preference bean, leaves the form partly initialized
            // and is shown to the user as a localized error instead of being thrown.
            ActionManagerAdmin.addErrorMessage(getRequest(),
                "monitor.am.error.exception", 
                new String[] { e.getLocalizedMessage() });
        }

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "initializeSearchParams()", "Exit");
        }
    }

    // Each implementation defines this
    public abstract AbstractCollectionForm createCollectionForm();

    /**
     * The session key collection management forms is stored in.
     */
    public String getCollectionFormSessionKey()
    {
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, this.getClass()
                    .getName(), "getCollectionFormSessionKey()", "Key: "+fFormName);
        }
        return fFormName;
    }

    /**
     * Fill the in-memory list for search/paging management.
     */
    protected void fillList(AbstractCollectionForm form, int pg, int maxList)
    {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "fillList()", "Entry");
        }

        // Each refill restarts at page one; row counts are formatted with the default locale, so
        // 1234 items show as 1,234 in an English locale.
        form.setPageNumber("1");

        List contents = form.getContents();

        int size = contents.size();

        form.setTotalRows(NumberFormat.getNumberInstance().format(
                new Integer(size)));
        
        String sortField = form.getColumn();
        String sortOrder = form.getOrder();
        
        form.setLowerBound(pg);
        
        String prop = form.getSearchFilter();
        String val = form.getSearchPattern();
        
        // Searching runs on the full contents and sorting on the matches only, so the filtered
        // count below reflects the search, not the total.
        List searchResults = ConfigFileHelper.search(contents, prop, val);
        List sortedContents = ConfigFileHelper.sort(searchResults, sortField, sortOrder);

        // Return the list to the form.
        form.setQueryResultList(sortedContents);

        int filteredSize = form.getQueryResultList().size();

        form.setFilteredRows(NumberFormat.getNumberInstance().format(
                new Integer(filteredSize)));

        // The upper bound is the smaller of the match count and the page size: 35 matches with
        // maxList 20 gives 20, 7 matches gives 7, and no matches gives 0.
        if (filteredSize < maxList) {
            form.setUpperBound(filteredSize);
        } else {
            form.setUpperBound(maxList);
        }

        // The page slice is cut from the sorted matches using pg and maxList, the same values
        // already given to the lower and upper bounds.
        List subsetList = ConfigFileHelper.filter(sortedContents,
                pg, maxList);
        
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger
            .logp(WsLevel.FINEST, this.getClass().getName(), "fillList()", "upperBound: "
                    + form.getUpperBound());
            wslogger
            .logp(WsLevel.FINEST, this.getClass().getName(), "fillList()", "lowerBound: "
                    + form.getLowerBound());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "fillList()",
                    "subsetList filteredList size: " + subsetList.size());
        }

        // Return the subset to the form
        form.setSubsetList(subsetList);

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "fillList()", "Exit");
        }
    }

    protected abstract void setupCollectionForm(GenericCollectionForm form, List adapters);

    public UserPreferenceBean getUserPreferenceBean()
    {
        return prefsBean;
    }

    protected void setSession(HttpSession s)
    {
        sessionVar = s;
    }

    protected HttpSession getSession()
    {
        return sessionVar;
    }

    protected void setRequest(HttpServletRequest r)
    {
        requestVar = r;
    }

    protected HttpServletRequest getRequest()
    {
        return requestVar;
    }

    protected void setContext(ComponentContext cc)
    {
        contextVar = cc;
    }

    protected ComponentContext getContext()
    {
        return contextVar;
    }

    /**
     * Get the collection form from the session, creating it if needed.
     */
    public AbstractCollectionForm getCollectionForm(HttpServletRequest request)
    {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass()
                    .getName(), "getCollectionForm()", "Entry");
        }

        // Uses the session cached by setSession rather than the request argument, so setSession
        // must already have been called or this throws a NullPointerException.
        HttpSession session = getSession();

        AbstractCollectionForm collectionForm = (AbstractCollectionForm) session
                .getAttribute(getCollectionFormSessionKey());

        if (collectionForm == null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getCollectionForm()", "collectionForm is null, creating form");
            }

            // A new form is stored under the session key, and that key is registered with
            // ConfigFileHelper; a form already in the session is reused as is.
            collectionForm = createCollectionForm();

            session.setAttribute(getCollectionFormSessionKey(), collectionForm);
            ConfigFileHelper.addFormBeanKey(session, getCollectionFormSessionKey());
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getCollectionForm()", "collectionForm obtained from session");
            }
        }

        // store the current form type in session
        session.setAttribute("currentFormType", getCollectionFormSessionKey());

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getCollectionForm()", "Exit");
        }

        return collectionForm;
    }

    // Sub-Class to implement
    protected abstract List getObjectList();
    
    // Set paging parameters from user preferences
    protected void maintainPaging()
    {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "maintainPaging()", "Entry");
        }

        UserPreferenceBean prefsBean = getUserPreferenceBean();

        // read from user preferences, else set to default
        Object mRows = null;
        HttpSession session = getSession();

        try
        {
            String strMaxRows = prefsBean.getProperty(PREFERENCES_RETAIN, MAX_ROWS_PREF, DEFAULT_MAX_ROWS);
            // NumberFormat.parse reads the leading number and stops, so 30abc becomes 30 and 12.5
            // becomes 12 with an integer instance; text with no leading digits throws
            // ParseException, handled by the general catch.
            maxRows = NumberFormat.getIntegerInstance().parse(strMaxRows).intValue();
        }

        // On any error, proceed with the default value.
        catch (NumberFormatException nfe)
        {
            com.ibm.ws.ffdc.FFDCFilter.processException(nfe, "com.ibm.wbimonitor.actionmgr.admin.GenericCollectionController.maintainPaging", "283", this);
            // Both handlers reset the page size to 20 so paging always has a usable value.
            maxRows = 20;
        }
        catch (Exception e)
        {
            com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.GenericCollectionController.maintainPaging", "286", this);
            maxRows = 20;
        }
        
        // Stored under paging.visibleRows as locale-formatted text, so 1500 becomes 1,500 in an
        // English locale.
        String sMaxRows = NumberFormat.getNumberInstance().format(
                new Integer(maxRows));

        session.setAttribute(PAGING_VISIBLE_ROWS, sMaxRows );

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "maintainPaging()", "Exit");
        }

    }

    // Set collection parameters.
    protected void maintainCollection(GenericCollectionForm form)
    {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass()
                    .getName(), "maintainCollection()", "Entry");
        }
        
        HttpServletRequest request = getRequest();
        
        String contextId = request.getParameter("contextId");
        
        contextId = form.getContextId();
        
        // A form without a context id gets a fixed default, so the form always carries a non-null
        // id after this step.
        if (contextId != null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass()
                        .getName(), "maintainCollection()", "collectionForm.getContextId(): "+contextId);
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass()
                        .getName(), "maintainCollection()", "collectionForm.getContextId() is null, setting to WBIAdaptiveActionManager.");
            }
            
            // Default to WBIAdaptiveActionManager
                form.setContextId("WBIAdaptiveActionManager");
        }
        
        // Requires setContext first; a missing contextType attribute leaves the form's current
        // type unchanged.
        String ct = (String) getContext().getAttribute("contextType");
        
        if (ct != null) {
            form.setContextType(ct);
            
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "maintainCollection()", "contextType: "+ct);
            }
        } else {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass()
                        .getName(), "maintainCollection()", "No contextType found in Context");
            }
        }
         
        // Check if this page is part of a larger perspective
        String perspective = request.getParameter(PERSPECTIVE);
        
        // Set the perspective in the form bean.
        if (perspective != null) {
            form.setPerspective(perspective);
        } else {
            form.getPerspective();
        }

        // Initialize search parameters.
        initializeSearchParams(form);

        // needToRefillList works as a one-shot skip: when false, this visit keeps the current page
        // contents, and the flag is set back to true so the next visit refills from page 1 using
        // maxRows.
        if (form.needToRefillList()) {
            fillList(form, 1, maxRows);
        } else {
            // don't refill on the next visit
            form.setNeedToRefillList(true);
        }

        // clear selected members
        form.setSelectedObjectIds(null);

        // store form in session
        HttpSession session = getSession();
        // The form is written back under the shared key with its selection cleared, so each visit
        // starts with nothing selected.
        session.setAttribute(getCollectionFormSessionKey(), form);

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass()
                    .getName(), "maintainCollection()", "Exit");
        }
    }
}
