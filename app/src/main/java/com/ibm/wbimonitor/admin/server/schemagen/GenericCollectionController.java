/*
 * Tiles controller base that keeps one collection form per session and turns the form's full
 * contents into a searched, sorted, paged subset for display. Subclasses supply the form through
 * createCollectionForm, and the request, session and Tiles context must be stored through the
 * setters before the other methods read them. maintainCollection drives the flow: it sets the
 * form's context and perspective, fills in search and sort defaults through
 * initializeSearchParams, then calls fillList with the row count last loaded by maintainPaging,
 * and finally stores the form back on the session. User preferences come from prefsBean, read
 * under the node named by PREFERENCES_RETAIN.
 */
package com.ibm.wbimonitor.admin.server.schemagen;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.console.core.form.AbstractCollectionForm;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.NumberFormat;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;

/**
 * Base Tiles controller for collection forms: keeps the collection form on the
 * session and handles searching, sorting and paging of its contents.
 */
public abstract class GenericCollectionController implements Controller {

   private final static String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";
   private static Logger wslogger =
         Logger.getLogger(GenericCollectionController.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");

   // generic key for obtaining collection form instance from session
   protected static String fFormName = "form";

   /**
    * Preference store read by initializeSearchParams and maintainPaging; nothing here assigns it,
    * so it stays null until set elsewhere, and both methods then fall into their catch blocks.
    */
   protected UserPreferenceBean prefsBean = null;
   /**
    * Preference node names, empty by default; PREFERENCES_RETAIN names the node that holds the
    * search criteria and the row count.
    */
   protected String PREFERENCES_MAXROWS_PROPERTY = "";
   protected String PREFERENCES_RETAIN = "";
   protected static String QUICKSEARCH_FORMACTION = "";
   protected static String SORT_ORDER_ASCENDING = "ASC";
   /**
    * Per-call state that the get and maintain methods read instead of taking parameters;
    * setSession, setRequest and setContext must run first or those reads return null.
    */
   protected HttpSession sessionVar = null;
   protected HttpServletRequest requestVar = null;
   protected ComponentContext contextVar = null;
   protected String contextType = null;
   protected List objectList = null;
   /**
    * Default search field, and below it the default sort column, used when neither the form nor
    * the retained preferences give one.
    */
   protected String SEARCH_FILTER = "name";
   private static final String SEARCH_PATTERN = "*";
   protected String COLUMN = "name";
   private static final String DEFAULT_MAX_ROWS = "20";
   private static final String PAGING_VISIBLE_ROWS = "paging.visibleRows";
   private static final String PERSPECTIVE = "perspective";
   private static final String RETAIN_CRITERIA_PREF = "retainSearchCriteria";
   private static final String FILTER_PATTERN_PREF = "searchPattern";
   private static final String FILTER_FIELD_PREF = "searchFilter";
   private static final String SORT_COLUMN_PREF = "column";
   private static final String SORT_ORDER_PREF = "order";
   private static final String MAX_ROWS_PREF = "maximumRows";

   /**
    * Page size handed to fillList by maintainCollection; it stays 20 until maintainPaging loads
    * the user's preference.
    */
   private int maxRows = Integer.parseInt(DEFAULT_MAX_ROWS);

   /**
    * Fills empty sort and search fields on the form from retained preferences when the retain flag
    * is true, otherwise from the defaults "name", "ASC", "name" and "*". Fields the form already
    * holds are left alone.
    */
   protected void initializeSearchParams(AbstractCollectionForm form) {
      if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "initializeSearchParams()", "Entry");
      }

      UserPreferenceBean prefs = getUserPreferenceBean();
      try {

         String column = COLUMN;
         String order = SORT_ORDER_ASCENDING;
         String searchFilter = SEARCH_FILTER;
         String searchPattern = SEARCH_PATTERN;

         // The retain flag is stored as text; any value other than "true" (ignoring case), or no
         // value at all, counts as false.
         if (Boolean.valueOf(prefs.getProperty(PREFERENCES_RETAIN,
               RETAIN_CRITERIA_PREF, Boolean.FALSE.toString())).booleanValue()) {
               if (wslogger.isLoggable(WsLevel.FINEST)) {
                     wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "initializeSearchParams()", "retain is true");
               }
               // A sort column already on the form is saved first, so the reads below return it.
               // For example, column "status" with order "DESC" is stored and read straight back
               // instead of the older saved pair.
               if (form.getColumn().length() != 0) {
                  prefs.setProperty(PREFERENCES_RETAIN, SORT_COLUMN_PREF, form.getColumn());
                  prefs.setProperty(PREFERENCES_RETAIN, SORT_ORDER_PREF, form.getOrder());
               }

               // Each read falls back to the matching default when the preference is absent.
               searchFilter = prefs.getProperty(PREFERENCES_RETAIN, FILTER_FIELD_PREF, SEARCH_FILTER);
               searchPattern = prefs.getProperty(PREFERENCES_RETAIN, FILTER_PATTERN_PREF, SEARCH_PATTERN);
               column = prefs.getProperty(PREFERENCES_RETAIN, SORT_COLUMN_PREF, COLUMN);
               order = prefs.getProperty(PREFERENCES_RETAIN, SORT_ORDER_PREF, SORT_ORDER_ASCENDING);
         } else {
               if (wslogger.isLoggable(WsLevel.FINEST)) {
                     wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "initializeSearchParams()", "retain is false");
               }
         }

         // Only 'first time' when all fields are empty.
         if (form.getColumn().length() == 0) {
               // Column and order are set together, and only when the form has no column yet, so a
               // sort the user picked on this form survives later calls.
               form.setColumn(column);
               form.setOrder(order);           
         }
         // Filter field and pattern are likewise set only as a pair, keyed on an empty filter
         // field.
         if (form.getSearchFilter().length() == 0) {
            form.setSearchFilter(searchFilter);
            form.setSearchPattern(searchPattern);   
         }

      } catch (Exception e) {
            // Any failure, such as a null preference bean, is reported to FFDC and logged at FINE;
            // the form keeps whatever fields were already set.
            FFDCFilter.processException(e,
                  "com.ibm.wbimonitor.admin.server.schemagen.GenericCollectionController.initializeSearchParams", "141", this);
            if (wslogger.isLoggable(WsLevel.FINE)) {
                  wslogger.logp(WsLevel.FINE, this.getClass().getName(), "initializeSearchParams()", e.toString(), e);
            }
      }

      if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "initializeSearchParams()", "Exit");
      }
   }

   /**
    * Returns the name of the session attribute under which the collection form
    * is stored.
    * 
    * @return the session key of the collection form
    */
     public String getCollectionFormSessionKey() {
      if (wslogger.isLoggable(WsLevel.FINEST)) {
         wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getCollectionFormSessionKey()", "Key: " + fFormName);
      }
      return fFormName;
   }

   /**
    * Builds the current page: filters the form's contents by search field and pattern, sorts by
    * column and order, stores the full result and its size, and then stores the page starting at
    * lowerBound as the subset list.
    */
   protected void fillList(AbstractCollectionForm collectionForm, int lowerBound, int maxRows) {

      if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "fillList()", "Entry");
      }

      // Each refill resets the page number to "1".
      collectionForm.setPageNumber("1");
      List rawList = collectionForm.getContents();
      int unfilteredRows = rawList.size();
      // Row counts are stored as locale-formatted strings, so 1234 rows becomes "1,234" under an
      // English locale.
      collectionForm.setTotalRows(NumberFormat.getNumberInstance().format(new Integer(unfilteredRows)));

      // Sort
      String sortField = collectionForm.getColumn();
      String sortOrder = collectionForm.getOrder();

      // The lower bound is stored as given and is also the start passed to ConfigFileHelper.filter
      // below.
      collectionForm.setLowerBound(lowerBound);

      // Search/filter
      String filterField = collectionForm.getSearchFilter();
      String filterPattern = collectionForm.getSearchPattern();
      // Filtering runs before sorting, so only the rows that match are sorted.
      List filteredList =
         ConfigFileHelper.search(rawList, filterField, filterPattern);
      List sortedList =
         ConfigFileHelper.sort(filteredList, sortField, sortOrder);

      collectionForm.setQueryResultList(sortedList);

      // The filtered count is read back from the form after the sorted list is stored there.
      int filteredRows = collectionForm.getQueryResultList().size();

      collectionForm.setFilteredRows(NumberFormat.getNumberInstance()
         .format(new Integer(filteredRows)));

      // The upper bound is the smaller of the filtered count and the page size: with maxRows 20,
      // 45 matching rows give 20 and 7 matching rows give 7.
      if (filteredRows < maxRows) {
         collectionForm.setUpperBound(filteredRows);
      } else {
         collectionForm.setUpperBound(maxRows);
      }

      // ConfigFileHelper.filter cuts the page out of the sorted list using the same lowerBound and
      // maxRows.
      List subsetList =
         ConfigFileHelper.filter(sortedList, lowerBound, maxRows);

      if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "fillList()", "upperBound: " + collectionForm.getUpperBound());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "fillList()", "lowerBound: " + collectionForm.getLowerBound());
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "fillList()", "subsetList filteredList size: " + subsetList.size());
      }

      // The page subset is stored as the form's subset list. The full contents stay on the form,
      // so a later fillList call without fresh contents still works on every row.
      collectionForm.setSubsetList(subsetList);

      if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "fillList()", "Exit");
      }

   }
     /**
      * Supplies a new empty form; getCollectionForm calls it only when the session has no form
      * under the session key yet.
      */
     public abstract AbstractCollectionForm createCollectionForm();

   /**
    * Sets up the collection form with the given list.
    * @param collectionForm GenericCollectionForm object instance
    */
     protected abstract void setupCollectionForm(GenericCollectionForm collectionForm , List serverstatus);

   /**
    * Returns the preference bean as stored, which may be null.
    */
   public UserPreferenceBean getUserPreferenceBean() {
         return prefsBean;
   }

   
    /**
     * Stores the session that getCollectionForm, maintainPaging and maintainCollection use.
     */
    protected void setSession(HttpSession session) {
      sessionVar = session;
   }
     protected HttpSession getSession() {
      return sessionVar;
   }


    protected void setRequest(HttpServletRequest request) {
      requestVar = request;
   }
     protected HttpServletRequest getRequest() {
      return requestVar;
   }


    protected void setContext(ComponentContext context) {
      contextVar = context;
   }
     protected ComponentContext getContext() {
        return contextVar;
   }

   /**
    * getCollectionForm finds the resource-specific CollectionForm instance on the http session
    * and returns it.
    * @param paramRequest
    * @return - the resource-specific CollectionForm instance for this resource type.
    */
     public AbstractCollectionForm getCollectionForm(HttpServletRequest paramRequest) {

      if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getCollectionForm()", "Entry");
      }

        // The session comes from setSession, not from the request argument, so setSession must
        // have been called first.
        HttpSession session = getSession();
        AbstractCollectionForm  collectionForm = (AbstractCollectionForm )session.getAttribute(getCollectionFormSessionKey());
        // The form is created only once per session and then reused, so search, sort and paging
        // state carries across requests.
        if (collectionForm == null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) 
                  wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getCollectionForm()",
                     "collectionForm is null, creating form of type " + getCollectionFormSessionKey());
            
            collectionForm  = createCollectionForm();
            
            // A new form is stored under the session key and its key is registered through
            // ConfigFileHelper.addFormBeanKey.
            session.setAttribute(getCollectionFormSessionKey(), collectionForm);
            ConfigFileHelper.addFormBeanKey(session, getCollectionFormSessionKey());
        } else if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getCollectionForm()", "collectionForm obtained from session");
        }

        // Records the type of the current form on the session
        session.setAttribute("currentFormType", getCollectionFormSessionKey());
        if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getCollectionForm()", "Exit");
        }
        return collectionForm;
   }

   
    /**
     * Supplies the objects a subclass shows in the collection.
     */
    protected abstract List getObjectList();

   /**
    * Used by the controller methods to preserve resource-specific paging preference to
    * the user.
    */
     protected void maintainPaging() {

      if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "maintainPaging()", "Entry");
      }

      UserPreferenceBean prefs = getUserPreferenceBean();

      String maxRowsStr = null;
      try {
         // Reads the saved page size as text, defaulting to "20".
         maxRowsStr = prefs.getProperty(PREFERENCES_RETAIN, MAX_ROWS_PREF, DEFAULT_MAX_ROWS);
         // Parsing uses the locale's number format, so "50" gives 50 and, under an English locale,
         // "1,000" gives 1000.
         maxRows = NumberFormat.getNumberInstance().parse(maxRowsStr).intValue();

      } catch (NumberFormatException e) {
            FFDCFilter.processException(e,
                  "com.ibm.wbimonitor.admin.server.schemagen.GenericCollectionController.maintainPaging", "291", this);

            // On any parse or lookup failure the page size goes back to the default of 20.
            maxRows =
                  Integer.parseInt(GenericCollectionController.DEFAULT_MAX_ROWS);
      } catch (Exception e) {
            FFDCFilter.processException(e,
                  "com.ibm.wbimonitor.admin.server.schemagen.GenericCollectionController.maintainPaging", "294", this);

            maxRows =
                  Integer.parseInt(GenericCollectionController.DEFAULT_MAX_ROWS);
      }

      // The page size is formatted back to locale text and stored on the session under
      // "paging.visibleRows".
      String maxRowsLocal =
         NumberFormat.getNumberInstance().format(new Integer(maxRows));

      HttpSession session = getSession();
      session.setAttribute(PAGING_VISIBLE_ROWS, maxRowsLocal);

      if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "maintainPaging()", "Exit");
      }
   }

   /**
    * Used by the controller methods to initialize the collection form and store it 
    * on the session.
    * @param collectionForm GenericCollectionForm object instance
    */
     protected void maintainCollection(GenericCollectionForm collectionForm) {

      if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "maintainCollection()", "Entry");
      }

      // Only the form's own context id is used: the request parameter read just before is replaced
      // at once by the form's value.
      HttpServletRequest request = getRequest();
      String contextId = request.getParameter("contextId");
      contextId = collectionForm.getContextId();
      if (contextId != null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
               wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "maintainCollection()", "collectionForm.getContextId(): " + contextId);
            }
      } else {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
               wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "maintainCollection()", "collectionForm.getContextId() is null, setting to WBISchemaGen.");
            }
            // A form with no context id gets a fixed default id.
            collectionForm.setContextId("WBISchemaGen");
      }

      ComponentContext componentcontext = getContext();
      // The context type comes from the Tiles context attribute "contextType"; when it is absent
      // the form keeps its previous type.
      String contextType = (String) componentcontext.getAttribute("contextType");
      if (contextType != null) {
            collectionForm.setContextType(contextType);
            if (wslogger.isLoggable(WsLevel.FINEST)) {
               wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "maintainCollection()", "contextType: " + contextType);
            }
      } else {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
               wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "maintainCollection()", "No contextType found in Context");
            }
      }

      // A "perspective" request parameter overrides the form's perspective; without one the form
      // keeps its stored value.
      String perspectiveFromRequest = request.getParameter(PERSPECTIVE);
      if (perspectiveFromRequest != null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
               wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "maintainCollection()", "Perspective from request: " + perspectiveFromRequest);
            }
            collectionForm.setPerspective(perspectiveFromRequest);
      } else {

            String perspectiveFromForm = collectionForm.getPerspective();
            if (wslogger.isLoggable(WsLevel.FINEST)) {
               wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "maintainCollection()", "Perspective from form: " + perspectiveFromForm);
            }
      }

      // Sort and search defaults must be in place before fillList, which reads them from the form.
      initializeSearchParams(collectionForm);

      // The list is rebuilt starting at row 1 only when the form asks for it, using the maxRows
      // from the last maintainPaging call.
      if (collectionForm.needToRefillList()) {
            fillList(collectionForm, 1, maxRows);
      } else {
            // When a refill is skipped the flag is set back to true, so the skip covers only this
            // one call.
            collectionForm.setNeedToRefillList(true);
      }

      // Selections are cleared on every pass, so no row stays selected after the page is rebuilt.
      collectionForm.setSelectedObjectIds(null);
      HttpSession session = getSession();
      // The form is stored again under the session key so the next request finds it with its
      // updated state.
      session.setAttribute(getCollectionFormSessionKey(), collectionForm);

      if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "maintainCollection()", "Exit");
      }
   }
}
