package com.ibm.wbimonitor.admin.errorq;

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
 * Helper class for managing a collection.  This class includes utility 
 * methods for initializing the table customization functions, managing
 * search criteria, setting the list and corresponding tables based on
 * the search and sort criteria.<p>
 *
 */
public abstract class ErrorQGenericCollectionController implements Controller
{
	public final static String COPYRIGHT = "(C) Copyright Example Systems 2007.";
    /**
     * Session key for the collection form. Because it is static, every subclass shares it; a
     * subclass that needs its own form in the same session overrides getCollectionFormSessionKey
     * instead.
     */
    protected static String fFormName = "form";	
	private static Logger wslogger			=	Logger.getLogger(ErrorQGenericCollectionController.class.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");
	/**
	 * UserPreference info
	 */
    protected UserPreferenceBean prefsBean = null;
    /**
     * Values for maximum rows and retain boolean
     */
	protected String PREFERENCES_MAXROWS_PROPERTY = "";  
	/**
	 * Preference node under which every search, sort and paging property is read and written. A
	 * subclass assigns it before initializeSearchParams or maintainPaging runs.
	 */
	protected String PREFERENCES_RETAIN = "";
	
	/**
	 * The method name to direct back to the quicksearch API
	 */
	protected static String QUICKSEARCH_FORMACTION = "";
	/**
	 * The sorting order
	 */
    protected static String SORT_ORDER_ASCENDING = "ASC";
	/**
	 * HttpSession
	 */
    protected HttpSession sessionVar          = null;
	protected HttpServletRequest requestVar   = null;
	/**
	 * ComponentContext of the tiles framework
	 */
	protected ComponentContext contextVar	   	    = null;
	protected String			   contextType      = null;
	/**
	 * The list of the current objects filling the collection
	 */
	protected List                 objectList       = null;
	/**
	 * Filter type 
	 */
	protected String SEARCH_FILTER = "name"; 
	/**
	 * Search pattern
	 */
	private static final String SEARCH_PATTERN = "*";
	/**
	 * Column to sort by
	 */
	protected String COLUMN = "name";
	/**
	 * Default paging
	 */
	private static final String DEFAULT_MAX_ROWS = "20";
	/**
	 * Paging session attribute
	 */
	private static final String PAGING_VISIBLE_ROWS = "paging.visibleRows";
	/**
	 * Request param which contains the perspective
	 */
	private static final String PERSPECTIVE = "perspective";
	/**
	 * Properties:
	 * 1. retainSearchCriteria
	 * 2. searchPattern
	 * 3. searchFilter
	 * 4. column
	 * 5. order
	 * 6. maximumRows
	 */
	private static final String RETAIN_CRITERIA_PREF = "retainSearchCriteria";
	private static final String FILTER_PATTERN_PREF = "searchPattern";
	private static final String FILTER_FIELD_PREF = "searchFilter";
	private static final String SORT_COLUMN_PREF = "column";
	private static final String SORT_ORDER_PREF = "order";
	private static final String MAX_ROWS_PREF = "maximumRows";	
	/**
	 * Upper row bound that maintainCollection uses when refilling. It stays 20 until
	 * maintainPaging runs, so call maintainPaging first for the user's setting to take effect.
	 */
	private int maxRows = Integer.parseInt(DEFAULT_MAX_ROWS);
   /**
    * Prepare the search and paging.  If retain is true, then
    * we will try to populate with user preference values.
    * @param collectionForm
    */
   protected void initializeSearchParams( AbstractCollectionForm collectionForm ) 
   {
	   if (wslogger.isLoggable(WsLevel.FINER))
           wslogger.entering(this.getClass().getName(),"initializeSearchParams()");			
	   
       // Falls back to the "prefsBean" session attribute when no bean was set. If both are null,
       // the getProperty call below throws, the catch reports it, and the form keeps its current
       // values.
       UserPreferenceBean userPrefsBean = this.getUserPreferenceBean();
       
       try 
       {
           String filterParam = SEARCH_FILTER;
           String patternParam = SEARCH_PATTERN;
           String columnParam = COLUMN;
           String orderParam = ErrorQGenericCollectionController.SORT_ORDER_ASCENDING;

           if ( userPrefsBean == null ) 
           {
               if (wslogger.isLoggable(WsLevel.FINEST))
    		       wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"initializeSearchParams()","prefsBean is null" );

        	   userPrefsBean = (UserPreferenceBean) this.getSession().getAttribute( "prefsBean");
           }
           
           // Retaining stays off unless the preference explicitly holds true.
           boolean retain = Boolean.parseBoolean( userPrefsBean.getProperty( PREFERENCES_RETAIN, RETAIN_CRITERIA_PREF, Boolean.FALSE.toString()));

           if( retain ) 
           {
	           if (wslogger.isLoggable(WsLevel.FINEST))
 		           wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"initializeSearchParams()","retain is true" );

	           // The form's current sort is saved before the preferences are read, so the column
	           // and order read back below are the ones just chosen rather than an older setting.
	           if ( collectionForm.getColumn().length() != 0) 
               {
            	   // capture search setting
                   userPrefsBean.setProperty( PREFERENCES_RETAIN, SORT_COLUMN_PREF, collectionForm.getColumn() );
                   userPrefsBean.setProperty( PREFERENCES_RETAIN, SORT_ORDER_PREF, collectionForm.getOrder()  );

			       if (wslogger.isLoggable(WsLevel.FINEST))
			           wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"initializeSearchParams()","setProperty on collectionForm column: " 
			        		   + collectionForm.getColumn() + " order: " + collectionForm.getOrder());
               } 

	           // Retrieve prefs
	           filterParam     = userPrefsBean.getProperty( PREFERENCES_RETAIN, FILTER_FIELD_PREF, SEARCH_FILTER );
	           patternParam    = userPrefsBean.getProperty( PREFERENCES_RETAIN, FILTER_PATTERN_PREF, SEARCH_PATTERN );
	           columnParam     = userPrefsBean.getProperty( PREFERENCES_RETAIN, SORT_COLUMN_PREF, COLUMN);
	           orderParam      = userPrefsBean.getProperty( PREFERENCES_RETAIN, SORT_ORDER_PREF, ErrorQGenericCollectionController.SORT_ORDER_ASCENDING );	        	   
	        	                  
	           if (wslogger.isLoggable(WsLevel.FINEST))
			       wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"initializeSearchParams()","getProperty filter: " 
			    		        + filterParam + " pattern: " + patternParam + " column: " + columnParam + " order: " + orderParam );
           } else {
	           if (wslogger.isLoggable(WsLevel.FINEST))
 		           wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"initializeSearchParams()","retain is false" );
           }

           // Defaults apply only when the form has no sort column yet, so a sort the user already
           // chose is kept. A null column throws here and is handled by the catch.
           if (collectionForm.getColumn().length() == 0) 
           {
	           collectionForm.setColumn(columnParam);
	           collectionForm.setOrder(orderParam);

		       if (wslogger.isLoggable(WsLevel.FINEST))
 		           wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"initializeSearchParams()","column: " 
	        		   + columnParam  + " order: " + orderParam);
           }

           // Filter and pattern are set as a pair, and only when the form has no filter, so an
           // active search is not overwritten.
           if ( collectionForm.getSearchFilter().length() == 0 ) 
           {
        	   collectionForm.setSearchFilter(filterParam);
        	   collectionForm.setSearchPattern(patternParam);
				
		       if (wslogger.isLoggable(WsLevel.FINEST))
	               wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"initializeSearchParams()","filter: " 
	    		              + filterParam + " pattern: " + patternParam );	        	   
           }            
       } 
       catch (Exception e) 
       {
           FFDCFilter.processException( e, "com.ibm.wbimonitor.admin.errorq.ErrorQGenericCollectionController.initializeSearchParams", "136", this);
        
           if ( wslogger.isLoggable(WsLevel.FINE) )
        	   wslogger.logp(WsLevel.FINE,this.getClass().getName(),"initializeSearchParams()",e.toString(),e);
	       if (wslogger.isLoggable(WsLevel.SEVERE)) {
	    	   Object[] params = {e.toString()};
		       wslogger.logp( Level.SEVERE, this.getClass().getName(),"initializeSearchParams()","mon.eq.error.exception",params);
	       }
	       // The failure reaches the user as a request message and the method returns normally, so
	       // callers go on with whatever the form holds.
	       ErrorQAdmin.addErrorMessage( this.getRequest(), "mon.eq.error.exception", new String[] { e.getLocalizedMessage() });
       }
	   if (wslogger.isLoggable(WsLevel.FINER))
           wslogger.exiting(this.getClass().getName(),"initializeSearchParams()");			
   }

   /**
    * You should override this if you wish to change the key value / formName
    * @return String
    */    
   public String getCollectionFormSessionKey()
   {
	   if (wslogger.isLoggable(WsLevel.FINEST))
           wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"getCollectionFormSessionKey()","Key: " + fFormName );	
	   return fFormName;
   }
   
   /**
    * Fill the collection with the list aquired
    * @param collectionForm
    * @param lowerBound
    * @param upperBound
    */
   protected void fillList(AbstractCollectionForm collectionForm , int lowerBound, int upperBound)
   {
	   if (wslogger.isLoggable(WsLevel.FINER))
           wslogger.entering(this.getClass().getName(),"fillList()");			
	
	   // Reset value of page to 1
	   collectionForm.setPageNumber("1");
       
       List tempList = collectionForm.getContents();
       int totalRows = tempList.size();
       // store total results count unfiltered/unsearched
       String output = java.text.NumberFormat.getNumberInstance().format(new Integer(totalRows));
	   if (wslogger.isLoggable(WsLevel.FINEST))
           wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"fillList()", "totalRows: " + output );	
	
       collectionForm.setTotalRows(output);  
       // capture sorting column and order
       String sortOrder = collectionForm.getColumn();	   
       String sortType = collectionForm.getOrder();     
       // get filtered list that is within search criterion
       collectionForm.setLowerBound(lowerBound);
       
       // Search runs first, then sort, so only the matching rows are sorted.
       List finalList = ConfigFileHelper.sort( ConfigFileHelper.search(tempList, collectionForm.getSearchFilter(), collectionForm.getSearchPattern() ), sortOrder, sortType );
       collectionForm.setQueryResultList(finalList);
       // Store the total filtered rows
       int filteredRows = collectionForm.getQueryResultList().size();
       output = java.text.NumberFormat.getNumberInstance().format(new Integer(filteredRows));
       
       collectionForm.setFilteredRows(output);
       
       // The displayed bound is clamped to the number of matches: 7 matches with an upper bound of
       // 20 gives 7.
       if(filteredRows < upperBound) {
    	   collectionForm.setUpperBound(filteredRows);
       }
       else {
    	   collectionForm.setUpperBound(upperBound);
       }

       // set above list into returned list based on start and end indexes
       List returnedList = ConfigFileHelper.filter( finalList, lowerBound, upperBound );

       if (wslogger.isLoggable(WsLevel.FINEST)) {
           wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"fillList()","upperBound: " + collectionForm.getUpperBound());	
    	   wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"fillList()","lowerBound: " + collectionForm.getLowerBound());	
    	   wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"fillList()","subsetList filteredList size: " + returnedList.size() );	
       }

       collectionForm.setSubsetList(returnedList);
	   
	   if (wslogger.isLoggable(WsLevel.FINER))
           wslogger.exiting(this.getClass().getName(),"fillList()");			
   }
   
   /**
    * Called only when the session has no form under the collection key yet.
    */
   public abstract AbstractCollectionForm createCollectionForm();
   
   /**
    * Get the user perfs
    * @return UserPreferenceBean
    */
   public UserPreferenceBean getUserPreferenceBean() 
   {
	   return prefsBean;
   }
   
   /**
    * Set the session value
    * @param value
    */
   protected void setSession( HttpSession value ) 
   {
	   sessionVar = value;
   }
   
   /**
    * Get the session value
    * @return HttpSession
    */
   protected HttpSession getSession() 
   {
	   return sessionVar;
   }
   
   /**
    * Set the request value
    * @param value
    */
   protected void setRequest( HttpServletRequest value ) 
   {
	   requestVar = value;
   }
   
   /**
    * Get the request value
    * @return HttpServletRequest
    */
   protected HttpServletRequest getRequest() 
   {
	   return requestVar;
   }
   
   /**
    * Set the context value
    * @param value 
    */
   protected void setContext( ComponentContext value ) 
   {
	   contextVar = value;
   }
   
   /**
    * Get the context value
    * @return ComponentContext
    */   
   protected ComponentContext getContext() 
   {
	   return contextVar;
   }
   
   /**
    * Get the collection form value
    * @param request 
    * @return CollectionForm
    */
   public AbstractCollectionForm getCollectionForm(HttpServletRequest request) 
   {
	   if (wslogger.isLoggable(WsLevel.FINER))
           wslogger.entering(this.getClass().getName(),"getCollectionForm()");			   

	   // setSession must have been called first; with a null session the next line throws.
	   HttpSession session = this.getSession();
       
       //first check if we have a CollectionForm for this resource
       AbstractCollectionForm collectionForm = (AbstractCollectionForm)session.getAttribute(this.getCollectionFormSessionKey());

       if (collectionForm == null) 
       {
    	   if (wslogger.isLoggable(WsLevel.FINEST))
	           wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"getCollectionForm()","collectionForm is null, creating form" );	        	   
   		   // A new form is stored under the key and also registered through
   		   // ConfigFileHelper.addFormBeanKey.
   		   collectionForm = this.createCollectionForm();
           session.setAttribute( this.getCollectionFormSessionKey(), collectionForm );
		   ConfigFileHelper.addFormBeanKey( session, this.getCollectionFormSessionKey() );
       } 
       else
       {
    	   if (wslogger.isLoggable(WsLevel.FINEST))
    		   wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"getCollectionForm()","collectionForm obtained from session" );	
       }
       // Store of the current form type to session
       session.setAttribute( "currentFormType", this.getCollectionFormSessionKey() );
	   
	   if (wslogger.isLoggable(WsLevel.FINER))
           wslogger.exiting(this.getClass().getName(),"getCollectionForm()");			
        
	   return collectionForm;
   }
   
   /**
    * The subclass must return the list of objects representing the collection object
    * @return List
    */   
   abstract protected List getObjectList(); 
       
   /**
    * Set the paging session attribute
    */   
   protected void maintainPaging() 
   {
	   if (wslogger.isLoggable(WsLevel.FINER))
           wslogger.entering(this.getClass().getName(),"maintainPaging()");			
       
	   UserPreferenceBean userPrefsBean = getUserPreferenceBean();

       Number number = null;
       try
       {
           // get prefs value
           String maxrows = userPrefsBean.getProperty( PREFERENCES_RETAIN, MAX_ROWS_PREF, DEFAULT_MAX_ROWS );
    	   // NumberFormat.parse reports bad text with ParseException, not NumberFormatException,
    	   // so the general handler catches it too. The parse is locale-aware and integer-only:
    	   // "1,000" gives 1000 in an English locale, and "12.7" gives 12.
    	   number = NumberFormat.getIntegerInstance().parse(maxrows);
    	   maxRows = number.intValue();
       } 
       catch (NumberFormatException e)
       {
           FFDCFilter.processException( e, "com.ibm.wbimonitor.admin.errorq.ErrorQGenericCollectionController.maintainPaging", "290", this);
           // If the preferences value is invalid, use default value
           maxRows = Integer.parseInt(DEFAULT_MAX_ROWS);
       }
       catch (Exception e)
       {
           FFDCFilter.processException( e, "com.ibm.wbimonitor.admin.errorq.ErrorQGenericCollectionController.maintainPaging", "293", this);
           // Invalid user prefs value, use default value
           maxRows = Integer.parseInt(DEFAULT_MAX_ROWS);
       }   
       // Stored as formatted text for display, so 1000 becomes "1,000".
       String max = java.text.NumberFormat.getNumberInstance().format(new Integer(maxRows));
       HttpSession session = getSession();
       // set the current max prefs setting in session for the display
       session.setAttribute(PAGING_VISIBLE_ROWS,  max );
	       
	   if (wslogger.isLoggable(WsLevel.FINER))
           wslogger.exiting(this.getClass().getName(),"maintainPaging()");			
   }
   
   /**
    * This method will initialize the collection form if needed and fill it
    * with content from the object list.
    * @param collectionForm
    */
   protected void maintainCollection(GenericCollectionForm collectionForm) 
   {
	   if (wslogger.isLoggable(WsLevel.FINER))
           wslogger.entering(this.getClass().getName(),"maintainCollection()");			

	   HttpServletRequest request = this.getRequest();
       String contextId = collectionForm.getContextId();
	      
	   // Set contextId.
       if( contextId != null ) 
       {      	                    	
    	   if (wslogger.isLoggable(WsLevel.FINEST))
    		   wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"maintainCollection()","collectionForm.getContextId(): " + contextId );	
       } 
       else
       {
    	   if (wslogger.isLoggable(WsLevel.FINEST))
    		   wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"maintainCollection()","collectionForm.getContextId() is null, setting to WBIErrorQAdmin." );	
               // Default context id for a form that has none.
               collectionForm.setContextId("WBIErrorQAdmin");
       }
       
       // setContext must have been called first. The tiles context may supply a contextType; when
       // it is absent, the form's value is left alone.
       String contextTypeStr = (String)this.getContext().getAttribute("contextType");
       
       if( contextTypeStr != null ) 
       {
    	   collectionForm.setContextType( contextTypeStr );
    	   if (wslogger.isLoggable(WsLevel.FINEST))
               wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"maintainCollection()","contextType: " + contextTypeStr );	    	   
       } 
       else
       {
    	   if (wslogger.isLoggable(WsLevel.FINEST))
               wslogger.logp(WsLevel.FINEST,this.getClass().getName(),"maintainCollection()","No contextType found in Context" );	    	   
       }
       
       // Capture perspective request params
       String perspective = request.getParameter(PERSPECTIVE);
       // A perspective in the request replaces the stored one. Without it, the form keeps its
       // previous perspective, as happens when paging.
       if (perspective != null) 
       {
          collectionForm.setPerspective( perspective );
       } 
       else
       {            
          perspective = collectionForm.getPerspective(); // if parm is null this probably means we're paging
       }   
       // Search and sort defaults are settled before fillList, which reads them from the form.
       this.initializeSearchParams( collectionForm );
       
       // A form flagged not to refill skips exactly one refill and is then rearmed, so the next
       // call refills.
       if( collectionForm.needToRefillList() ) 
       {
           // Fills rows 1 through maxRows, the first page.
           this.fillList(collectionForm, 1, maxRows);
       } else{
           collectionForm.setNeedToRefillList( true );
       }

       // Any selection is cleared on every pass.
       collectionForm.setSelectedObjectIds( null );

       HttpSession session = this.getSession();
       // store back into session
       session.setAttribute( this.getCollectionFormSessionKey(), collectionForm );
       
	   if (wslogger.isLoggable(WsLevel.FINER))
           wslogger.exiting(this.getClass().getName(),"maintainCollection()");			
       
   }
   
}
