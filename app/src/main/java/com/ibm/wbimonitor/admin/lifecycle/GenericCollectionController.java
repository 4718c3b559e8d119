package com.ibm.wbimonitor.admin.lifecycle;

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
 * Base controller for the list pages. It keeps the collection form in the
 * session and maintains its search, sort and paging settings.
 */
public abstract class GenericCollectionController implements
		org.apache.struts.tiles.Controller {

    public static final String COPYRIGHT = 
        "(C) Copyright IBM Corporation 2004, 2006."; //$NON-NLS-1$
	
	//Constants
	protected static String fFormName = "form";//$NON-NLS-1$	
	/**
	 * Null unless a subclass assigns it. Every preference read below then throws inside its try
	 * block, so each caller falls back to its defaults.
	 */
	protected UserPreferenceBean prefsBean = null;
	/**
	 * Empty by default. Subclasses assign the preference node that all getProperty calls below
	 * read from and write to.
	 */
	protected String PREFERENCES_MAXROWS_PROPERTY = "";//$NON-NLS-1$
	protected String PREFERENCES_RETAIN = "";//$NON-NLS-1$
	protected static String QUICKSEARCH_FORMACTION = "";//$NON-NLS-1$	
	protected static String SORT_ORDER_ASCENDING = "ASC";//$NON-NLS-1$
	protected static String DO_NOT_SHOW_UNINSTALLED_MODEL_VERSIONS = "doNotShowUninstalled";//$NON-NLS-1$
	
	protected HttpSession sessionVar = null;
	protected HttpServletRequest requestVar = null;
	protected ComponentContext contextVar = null;
	protected String contextType = null;
	protected List objectList = null;
	protected String SEARCH_FILTER = "name";//$NON-NLS-1$
	private static final String SEARCH_PATTERN = "*";//$NON-NLS-1$
	protected String COLUMN = "name";//$NON-NLS-1$
	private static final String DEFAULT_MAX_ROWS = "20";//$NON-NLS-1$
	private static final String PAGING_VISIBLE_ROWS = "paging.visibleRows";//$NON-NLS-1$
	private static final String PERSPECTIVE = "perspective";//$NON-NLS-1$
	
	private static final String RETAIN_CRITERIA_PREF = "retainSearchCriteria";//$NON-NLS-1$
	private static final String FILTER_PATTERN_PREF = "searchPattern";//$NON-NLS-1$
	private static final String FILTER_FIELD_PREF = "searchFilter";//$NON-NLS-1$
	private static final String SORT_COLUMN_PREF = "column";//$NON-NLS-1$
	private static final String SORT_ORDER_PREF = "order";//$NON-NLS-1$
	private static final String MAX_ROWS_PREF = "maximumRows";//$NON-NLS-1$
	/**
	 * Matches DEFAULT_MAX_ROWS. maintainCollection pages with this field, so maintainPaging must
	 * run first or the old value is used.
	 */
	private int maxRows = 20;
	
	// Logger and Resources
	private static Logger wslogger = Logger.getLogger((GenericCollectionController.genericCollectionControllerClass == null ? (genericCollectionControllerClass = classForName("com.ibm.wbimonitor.admin.lifecycle.GenericCollectionController")) : GenericCollectionController.genericCollectionControllerClass).getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");//$NON-NLS-1$

	/**
	 * Initialize search parameters.
	 * Get and honor Retained Search Criteria preference.
	 */
	protected void initializeSearchParams(AbstractCollectionForm collectionForm)
	{
		// Fields already set on the form are never overwritten. Column and order are always set
		// together, and so are filter and pattern. If an exception is thrown, including when the
		// preference bean is null, it is logged and added to the request as an error. Anything set
		// before the failure stays on the form.
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"initializeSearchParams()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		UserPreferenceBean prefsBean = getUserPreferenceBean();
		try {
			String searchFilter = SEARCH_FILTER;
			String searchPattern = SEARCH_PATTERN;
			String column = COLUMN;
			String order = SORT_ORDER_ASCENDING;
			// Boolean.valueOf is true only for "true", ignoring case. A missing or unreadable
			// preference means nothing is retained.
			if (Boolean.valueOf(prefsBean.getProperty(PREFERENCES_RETAIN,
					RETAIN_CRITERIA_PREF, Boolean.FALSE.toString())).booleanValue()) {
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							"initializeSearchParams()", "retain is true"); //$NON-NLS-1$ //$NON-NLS-2$
				// if a sort column is already set on the form,
				// retain it in the preferences
				if (collectionForm.getColumn().length() != 0) {
					// The form's column and order are written before the reads below. Those reads
					// then return the form's own choice, and that choice is kept for later visits.
					prefsBean.setProperty(PREFERENCES_RETAIN,
							SORT_COLUMN_PREF, collectionForm
									.getColumn());
					prefsBean.setProperty(PREFERENCES_RETAIN,
							SORT_ORDER_PREF, collectionForm.getOrder());
					if (wslogger.isLoggable(WsLevel.FINEST))
						wslogger.logp(
								WsLevel.FINEST,
								this.getClass().getName(),
								"initializeSearchParams()", "setProperty on collectionForm column: " + collectionForm.getColumn() + " order: " + collectionForm.getOrder()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				// The filter and pattern are only read here and are never written back.
				searchFilter = prefsBean
						.getProperty(PREFERENCES_RETAIN, FILTER_FIELD_PREF, SEARCH_FILTER);
				searchPattern = prefsBean
						.getProperty(PREFERENCES_RETAIN, FILTER_PATTERN_PREF, SEARCH_PATTERN);
				column = prefsBean.getProperty(PREFERENCES_RETAIN,
						SORT_COLUMN_PREF, COLUMN);
				order = prefsBean.getProperty(PREFERENCES_RETAIN,
						SORT_ORDER_PREF, SORT_ORDER_ASCENDING);
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							"initializeSearchParams()", "getProperty filter: " + searchFilter + " pattern: " + searchPattern + " column: " + column + " order: " + order); //$NON-NLS-1$ //$NON-NLS-2$ 
			
			} else {
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							"initializeSearchParams()", "retain is false"); //$NON-NLS-1$ //$NON-NLS-2$
			}

			// if no sort column is set on the form, use the default
			// or retained sort column and order
			if (collectionForm.getColumn().length() == 0) {
				// Column and order are copied together, so a retained column never pairs with an
				// unrelated order.
				collectionForm.setColumn(column);
				collectionForm.setOrder(order);
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							"initializeSearchParams()", "column: " + column + " order: " + order); //$NON-NLS-1$ //$NON-NLS-2$
				
			} 

			// if no search filter is set on the form, use the default
			// or retained search filter and pattern
			if (collectionForm.getSearchFilter().length() == 0) {
				collectionForm.setSearchFilter(searchFilter);
				collectionForm.setSearchPattern(searchPattern);
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							"initializeSearchParams()", "filter: " + searchFilter + " pattern: " + searchPattern); //$NON-NLS-1$ //$NON-NLS-2$
			} 

		} catch (Exception e) {
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.admin.lifecycle.GenericCollectionController.initializeSearchParams", "136", this); //$NON-NLS-1$ //$NON-NLS-2$
			if (wslogger.isLoggable(WsLevel.FINE))
				wslogger.logp(WsLevel.FINE, this.getClass().getName(),
						"initializeSearchParams()", e.toString(), e); //$NON-NLS-1$
			if (wslogger.isLoggable(Level.SEVERE))
				wslogger.logp(Level.SEVERE, this.getClass().getName(),
						"initializeSearchParams()", LifeCycleAdminMsg.EXCEPTION, new Object[] {e.toString()});			
			LifeCycleAdmin.addErrorMessage(getRequest(), LifeCycleAdminMsg.EXCEPTION, new String[] {e.getLocalizedMessage()});
		}
		
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"initializeSearchParams()", "Exit");		//$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/* 
	 * Expects to be overridden in the event a sub class
	 * has a collection form key that isn't the generic one
	 * here.
	 */
	public String getCollectionFormSessionKey() {
		// This key is used to read and store the form, register it and set currentFormType.
		// Overriding it changes all four. Controllers that keep the default key share one session
		// attribute.
		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
					"getCollectionFormSessionKey()", "Key: " + fFormName); //$NON-NLS-1$ //$NON-NLS-2$

		return fFormName;
	}
	
	/* 
	 * For Lists pages, fillList() is called either to execute
	 * a search based on the quicksearch text box, or sort based
	 * on column clicked by user.
	 */
	protected void fillList(AbstractCollectionForm collectionForm, int requestedLowerBound, int requestedUpperBound) {
		// Searches, then sorts the matches, then takes a page of them. The form contents must not
		// be null. The total and filtered counts are stored as locale-formatted text, so 1234
		// shows as "1,234" in an English locale.
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"fillList()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		// Every refill goes back to the first page. maintainCollection passes lower bound 1 to
		// match.
		collectionForm.setPageNumber("1"); //$NON-NLS-1$

		List contents = collectionForm.getContents();
		//Add the total list size to the form for display on the GUI
		int totalRows = contents.size();
		String numItems = NumberFormat.getNumberInstance().format(
                new Integer(totalRows));
		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
					"fillList()", "totalRows: " + numItems); //$NON-NLS-1$ //$NON-NLS-2$
		collectionForm.setTotalRows(numItems);
		
//		Sort column and order chosen on the form
		String column = collectionForm.getColumn();
		String order = collectionForm.getOrder();
		
		collectionForm.setLowerBound(requestedLowerBound);

		String searchField = collectionForm.getSearchFilter();

		String sortField = collectionForm.getSearchFilter();
		
		List searchList = ConfigFileHelper.search(contents, searchField,
								collectionForm.getSearchPattern());		
		
		// Only the rows that matched the search are sorted.
		List sortedList = ConfigFileHelper.sort(searchList, column, order);
		
       	// The query result holds every matching row. The subset set below holds only the requested
       	// page.
       	collectionForm.setQueryResultList(sortedList);
       	
		//Add the filtered list size to the form for display on the GUI
		int filteredRows = collectionForm.getQueryResultList().size();
		collectionForm.setFilteredRows(NumberFormat.getNumberInstance().format(
                new Integer(filteredRows)));
		// If the search pattern did not produce enough rows,
		// set upper bound to be last row
		if (filteredRows < requestedUpperBound) {
			// The upper bound is capped at the match count. With 5 matches and bounds 1 to 20, the
			// upper bound becomes 5.
			collectionForm.setUpperBound(filteredRows);
		} else {
			collectionForm.setUpperBound(requestedUpperBound);
		}

		List subsetList = ConfigFileHelper.filter(sortedList, requestedLowerBound, requestedUpperBound);
		
       	if (wslogger.isLoggable(WsLevel.FINEST)) {
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
				"fillList()",//$NON-NLS-1$
				"upperBound: " 
				+ collectionForm.getUpperBound());
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
				"fillList()",//$NON-NLS-1$
				"lowerBound: " 
				+ collectionForm.getLowerBound());
			wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
				"fillList()",//$NON-NLS-1$
				"subsetList filteredList size: " + subsetList.size());//$NON-NLS-1$
		}

		collectionForm.setSubsetList(subsetList);
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"fillList()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		
	}

	/**
	 * Abstract method definition that subclasses should 
	 * implement, that will allow the GenericCollectionController 
	 * to suitably create the appropriate collection form.
	 * Called from getCollectionForm().
	 */
	abstract public AbstractCollectionForm createCollectionForm();
	
	public UserPreferenceBean getUserPreferenceBean() {
		return prefsBean;
	}
	
	protected void setSession(HttpSession sessionVar){
		this.sessionVar = sessionVar;
	}
	
	protected HttpSession getSession(){
		return sessionVar;
	}
	
	protected void setRequest(HttpServletRequest reqVar){
		this.requestVar = reqVar;
	}
	
	protected HttpServletRequest getRequest(){
		return requestVar;
	}
	
	protected void setContext(ComponentContext context){
		this.contextVar = context;
	}
	
	protected ComponentContext getContext(){
		return contextVar;
	}
 
	/**
	 * Gets the collection form.
	 * If one already exists, it will be retrieved from the session. 
	 * If not, then a new one will be instantiated and put into the session.
	 * @return AbstractCollectionForm
	 */
	public AbstractCollectionForm getCollectionForm(HttpServletRequest request) {
		// Reads from the session given to setSession, which must be set before this call.
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"getCollectionForm()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$

		HttpSession session = getSession();
		AbstractCollectionForm collectionForm = (AbstractCollectionForm) session
				.getAttribute(getCollectionFormSessionKey());

		// If no collection form exists, create a fresh one and put it into session		
		if (collectionForm == null) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						"getCollectionForm()", "collectionForm is null, creating form"); //$NON-NLS-1$ //$NON-NLS-2$
			collectionForm = createCollectionForm();
			session.setAttribute(getCollectionFormSessionKey(), collectionForm);
			// The key is registered only when the form is created, not when it is reused.
			ConfigFileHelper.addFormBeanKey(session, getCollectionFormSessionKey());
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						"getCollectionForm()", "collectionForm obtained from session"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Updated on every call, so it names the form most recently fetched.
		session.setAttribute("currentFormType", getCollectionFormSessionKey());	//$NON-NLS-1$
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"getCollectionForm()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		
		return collectionForm;
	}

	protected abstract List getObjectList();
	    
	/**
	 * Reads the Maximum Rows value from the preferences and puts the
	 * number of visible rows into the session.
	 */
	protected void maintainPaging() {
		// Reads the maximum rows preference into maxRows and stores it in the session as formatted
		// text. If the bean is null or the value can't be read, 20 is used.
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"maintainPaging()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		UserPreferenceBean prefsBean = getUserPreferenceBean();
        Integer maxRowsInt = null;
		try {
			String visibleRowsStr = prefsBean.getProperty(PREFERENCES_RETAIN, MAX_ROWS_PREF, DEFAULT_MAX_ROWS);
			// parse reads a leading number using the locale, so "1,000" gives 1000 in an English
			// locale. Text with no leading number throws ParseException, which the generic catch
			// below handles.
			maxRows  = NumberFormat.getIntegerInstance().parse(visibleRowsStr).intValue();
		} catch (NumberFormatException e) {
			FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.lifecycle.GenericCollectionController.maintainPaging", "290", this); //$NON-NLS-1$ //$NON-NLS-2$
			maxRows = Integer.valueOf(DEFAULT_MAX_ROWS).intValue();
		} catch (Exception e) {
			FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.lifecycle.GenericCollectionController.maintainPaging", "293", this); //$NON-NLS-1$ //$NON-NLS-2$
			maxRows = Integer.valueOf(DEFAULT_MAX_ROWS).intValue();;
		}
        String numItems = NumberFormat.getNumberInstance().format(
                new Integer(maxRows));
        
        // The session value is formatted text, not an Integer. A stored value of 1000 reads
        // "1,000" in an English locale.
        getSession().setAttribute(PAGING_VISIBLE_ROWS, numItems);

        if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"maintainPaging()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Maintains the collection form with the following steps
	 * 1) maintain container id
	 * 2) maintain context type
	 * 3) maintain perspective
	 * 4) initialize the search parameters
	 * 5) fill the list of rows to be displayed on the page
	 * and puts the form into the session.
	 * @param collectionForm
	 */
	protected void maintainCollection(GenericCollectionForm collectionForm) {
		// The context id is set only when missing. The context type is set only when the tile
		// supplies one. A perspective request parameter overrides the perspective stored on the
		// form. getRequest, getContext and getSession must all be set before this call.
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"maintainCollection()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
//		Get the request object local to this class
		HttpServletRequest request = getRequest();
		
//		Maintain the container id (will be the same as the context id)
		String contextId = collectionForm.getContextId();
		if (contextId != null) {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
						"maintainCollection()", //$NON-NLS-1$
						"collectionForm.getContextId(): " //$NON-NLS-1$
								+ contextId);
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(
						WsLevel.FINEST, this.getClass().getName(),
						"maintainCollection()",//$NON-NLS-1$
						"collectionForm.getContextId() is null, setting to " //$NON-NLS-1$
								+ "WBIAdaptiveActionManager."); //$NON-NLS-1$
			collectionForm.setContextId("WBILifecycleAdmin"); //$NON-NLS-1$
		}
//		Get the context type
		String contextType = (String) getContext().getAttribute(
				"contextType");//$NON-NLS-1$
		if (contextType != null) {
			collectionForm.setContextType(contextType);
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(WsLevel.FINEST, this.getClass()
						.getName(), "maintainCollection()",//$NON-NLS-1$
						"contextType: " + contextType);//$NON-NLS-1$
		} else {
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger.logp(
						WsLevel.FINEST,
						this.getClass().getName(),
						"maintainCollection()", "No contextType found in Context"); //$NON-NLS-1$ //$NON-NLS-2$
			
			
		}
		
//		Put perspective in collection form
		String perspective = request.getParameter(PERSPECTIVE);
		// Without the parameter, the form keeps the perspective from its earlier request.
		if (perspective != null) {
			collectionForm.setPerspective(perspective);
		} else {
			perspective = collectionForm.getPerspective();
		}
//		Initialize search parameters
		initializeSearchParams(collectionForm);
//		If refilling list, then set collection form values
//		accordingly.
		if (collectionForm.needToRefillList()) {
			// Shows rows 1 to maxRows. With the default of 20, that is rows 1 to 20.
			fillList(collectionForm, 1, maxRows);
		}else {
			// Skipping the refill lasts for one request only. The flag is set back so the next
			// request refills.
			collectionForm.setNeedToRefillList(true);
		}
//		Put a clean selected object ids in collection form
		collectionForm.setSelectedObjectIds(null);
		
		// Stored again under the same key that getCollectionForm uses.
		getSession().setAttribute(getCollectionFormSessionKey(), collectionForm);
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"maintainCollection()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Returns true only when the preference reads "true". A missing value, a null bean or any
	 * exception gives false. This uses the two-argument getProperty, without the
	 * PREFERENCES_RETAIN node.
	 */
	public boolean doNotShowUninstalledModelVersions() {
		
		boolean show = false;
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"doNotShowUninstalledModelVersions()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		UserPreferenceBean prefsBean = getUserPreferenceBean();
		try
		{
			show = Boolean.valueOf(prefsBean.getProperty(DO_NOT_SHOW_UNINSTALLED_MODEL_VERSIONS, 
					Boolean.FALSE.toString()));
		}
		catch (Exception e)
		{
			FFDCFilter.processException(e,"com.ibm.wbimonitor.admin.lifecycle.GenericCollectionController.showUninstalledModelVersions", "353", this); //$NON-NLS-1$ //$NON-NLS-2$
			if (wslogger.isLoggable(WsLevel.FINEST))
				wslogger
						.logp(
								WsLevel.FINEST,getClass().getName(), "doNotShowUninstalledModelVersions()", "Exception getting prefsBean property: " + DO_NOT_SHOW_UNINSTALLED_MODEL_VERSIONS); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (wslogger.isLoggable(WsLevel.FINEST))
			wslogger
					.logp(
							WsLevel.FINEST,getClass().getName(), "doNotShowUninstalledModelVersions()", "show: " + show); //$NON-NLS-1$ //$NON-NLS-2$
		
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"doNotShowUninstalledModelVersions()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		return show;
	}
    /**
     * Only used to fill genericCollectionControllerClass for the logger name. A missing class
     * becomes a NoClassDefFoundError that carries the original exception as its cause.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(classnotfoundexception);
        }
    }

    /**
     * Filled the first time the logger is initialized, then reused.
     */
    static Class genericCollectionControllerClass;
}
