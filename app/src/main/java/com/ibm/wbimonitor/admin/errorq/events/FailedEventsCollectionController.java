package com.ibm.wbimonitor.admin.errorq.events;

import com.ibm.wbimonitor.admin.errorq.ErrorQAdmin;
import com.ibm.wbimonitor.admin.errorq.ErrorQGenericCollectionController;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.EventBean;
import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.console.core.form.AbstractCollectionForm;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;

/**
 * Struts tile controller for the failed events table. It reads a refId, lists that reference's
 * failed events from the ErrorQ MBean, builds one detail form per event, and sorts and pages them
 * by error queue sequence number.
 */
public class FailedEventsCollectionController extends ErrorQGenericCollectionController {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";


	/**
	 * The FailedEventsCollectionForm "session" key to the form.
	 */
	public static final String FAILED_EVENTS_COLLECTION_FORM_SESSION_KEY = "failedEventsCollectionForm";

	  
    private static Logger wslogger = Logger.getLogger(FailedEventsCollectionController.class.getName(),
        "com.ibm.ws.console.core.resources.ConsoleAppResources");
	
	/**
	 * Set by getObjectList() and read by setupCollectionForm() to build each row's refId, so
	 * getObjectList() must run first in each request.
	 */
	private String refId = "";

	/**
	 * Sets up the collection form of failed events and keeps it in the session.
	 */
	public synchronized void perform(ComponentContext componentcontext, HttpServletRequest httpservletrequest,
			HttpServletResponse httpservletresponseservletcontext, ServletContext servletcontext)
			throws ServletException, IOException {

		if (wslogger.isLoggable(Level.FINER)) wslogger.entering(this.getClass().getName(), "perform()");

		//sets the form name
		fFormName = "failedEventsCollectionForm";

		//set the preference keys
		PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/" + getCollectionFormSessionKey() + "/Preferences#maximumRows"; 
		PREFERENCES_RETAIN = "UI/Collections/" + getCollectionFormSessionKey() +"/Preferences";
		SEARCH_FILTER = "eventName";
		COLUMN = "sequence";
		QUICKSEARCH_FORMACTION = "failedeventtableview.do";

		// These must be stored before getObjectList(), which reads the request and session through
		// the getters.
		HttpSession httpsession = httpservletrequest.getSession();
		// set the attributes on the controller that we want to hang on
		this.setSession(httpsession);
		this.setRequest(httpservletrequest);
		this.setContext(componentcontext);

		// get prefs information
		prefsBean = (UserPreferenceBean) httpsession.getAttribute("prefsBean");

		maintainPaging();

		// get a handle on the Collection Form
		FailedEventsCollectionForm fCollForm = (FailedEventsCollectionForm) getCollectionForm(httpservletrequest);

		// Get the failed events list from ErrorQMBean	    
		List models = getObjectList();

		// A null list means no refId was found or no MBean was available. In that case a form that
		// already has rows keeps them. An empty form is still set up, which gives the header
		// fields and no rows.
		if (fCollForm.getContents().size() == 0 || models != null) {
			setupCollectionForm(fCollForm, models);
		}

		// put the collection form back into the session
		getSession().setAttribute(getCollectionFormSessionKey(), fCollForm);

		// maintain the state of the collection form
		maintainCollection(fCollForm);

		if (wslogger.isLoggable(Level.FINER)) wslogger.exiting(this.getClass().getName(), "perform()");
	}

	//returns a List of the failed events
	protected List getObjectList() {

		if (wslogger.isLoggable(Level.FINER)) wslogger.entering(this.getClass().getName(), "getObjectList()");

		ErrorQMBean errorQMBean = ErrorQAdmin.getErrorQMBean(getRequest());     

		refId = getRequest().getParameter("refId");

		if (wslogger.isLoggable(Level.FINEST)) wslogger.logp(Level.FINEST, this.getClass().getName(),
                "getObjectList()", 
                "request refId: "+refId);
		
		List list = null;
		
		// A blank request parameter falls back to the refId kept in the session from an earlier
		// request.
		if (refId == null || "".equals(refId)) {
			refId = (String)getSession().getAttribute("RefId");
		}

		if (wslogger.isLoggable(Level.FINEST)) wslogger.logp(Level.FINEST, this.getClass().getName(),
                "getObjectList()", 
                "session refId: "+refId);
		
		//this tells you if refId isn't blank, and not null (therefore it's 
		//probably in the urls with a model key and version number
		if (refId != null && !"".equals(refId)) { 

			String modelKey = null;
			String versionNumber = null;
			String failedEventsRefId = null;
			
			// split the refId...format is 
			// modelKey^versionNumber^failedEventsRefId
			StringTokenizer s = new StringTokenizer(refId, "^");
			if (s.hasMoreTokens()) {
				modelKey = s.nextToken();
			}
			if (s.hasMoreTokens()) {
				versionNumber = s.nextToken();
			}
			if (s.hasMoreTokens()) {
				failedEventsRefId = s.nextToken();
			}

			// set it back into the session
			getSession().setAttribute("RefId", modelKey+"^"+versionNumber+"^"+failedEventsRefId);

			if (wslogger.isLoggable(Level.FINEST)) wslogger.logp(Level.FINEST, this.getClass().getName(),
                    "getObjectList()", 
                    "modelKey: "+modelKey+" versionNumber: "+versionNumber);

			if (errorQMBean != null) { 

				if (wslogger.isLoggable(Level.FINEST)) wslogger.logp(Level.FINEST, this.getClass().getName(),
                        "getObjectList()", 
                        " errorQMbean not null.  List events in sorted order.");

				// Once the MBean is found, the result is an empty list rather than null, even if
				// the call below fails. perform() then rebuilds the form with no rows instead of
				// keeping the old ones.
				list = new ArrayList();

				if (refId != null) {
					try {
						list = errorQMBean.listFailedEvents(failedEventsRefId);
					} catch (Exception exception) {

						// "107" is the FFDC probe id for this catch site.
						FFDCFilter.processException(exception, this.getClass().getName()+" "+ "getObjectList()", "107");
						if (wslogger.isLoggable(Level.FINE)) wslogger.logp(Level.FINE, this.getClass().getName(),
		                        "getObjectList()", "mon.eq.error.exception", exception);
						if (wslogger.isLoggable(Level.FINEST)) wslogger.logp(Level.FINEST, this.getClass().getName(),
		                        "getObjectList()", "Error getting failed models.");
						ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.exception", new String[] { exception.getMessage() } );
					}
				}
			} else {
				
				if (wslogger.isLoggable(Level.FINEST)) wslogger.logp(Level.FINEST, this.getClass().getName(),
                        "getObjectList()", "ERROR: errorQMbean is null. Could not get ErrorQ MBean.");
				// The list stays null here, so perform() leaves any existing rows in place.
				ErrorQAdmin.addErrorMessage(getRequest(), "mon.eq.error.modelListNull", null);
			}
		}

		if (wslogger.isLoggable(Level.FINER)) wslogger.exiting(this.getClass().getName(), "getObjectList()", list);

		return list;	    
	}

	/**
	 * In-place quicksort of FailedEventsDetailForm rows by ascending sequence over the inclusive
	 * range [start, finish]. It returns the same list it was given. Rows with equal sequence
	 * numbers may change their relative order.
	 */
	protected List sortObjsBySequenceNumber(List inList, int start, int finish) {

		if (wslogger.isLoggable(Level.FINER)) wslogger.entering(this.getClass().getName(), "sortObjsBySequenceNumber()");

		if (wslogger.isLoggable(Level.FINEST)) 
		{
			wslogger.logp(Level.FINEST, this.getClass().getName(),
                    "sortObjsBySequenceNumber()", "arraysize: "+inList.size());
			wslogger.logp(Level.FINEST, this.getClass().getName(),
                    "sortObjsBySequenceNumber()", "startIndex: "+start);
			wslogger.logp(Level.FINEST, this.getClass().getName(),
                    "sortObjsBySequenceNumber()", "endIndex: "+finish);
		}

		List outList = inList;
		if (start >= finish) {
			if (wslogger.isLoggable(Level.FINER)) wslogger.exiting(this.getClass().getName(), "sortObjsBySequenceNumber()", "no need to sort");
			return outList;
		}	 

		int index = partition(outList, start, finish);

		sortObjsBySequenceNumber(outList, start, index - 1);
		sortObjsBySequenceNumber(outList, index + 1, finish);

		if (wslogger.isLoggable(Level.FINER)) wslogger.exiting(this.getClass().getName(), "sortObjsBySequenceNumber()");

		return(outList);
	}

	/**
	 * Uses the last element as the pivot. i stops at the first value that is not below the pivot,
	 * and it always stops by finish because the pivot sits there. j moves down from finish - 1 and
	 * never passes i, so both stay inside [start, finish]. The pivot is swapped into place at i,
	 * and i is returned. Every element is cast without a check, so a non-detail-form entry throws
	 * ClassCastException.
	 */
	private int partition(List inList, int start, int finish) {

		int i = start-1;
		int j = finish;
		long pivotVal = ((FailedEventsDetailForm)inList.get(finish)).getSequence();
		
		while(true) {
			while(((FailedEventsDetailForm)inList.get(++i)).getSequence() < pivotVal)
				;
			while(pivotVal < ((FailedEventsDetailForm)inList.get(--j)).getSequence()) {
				if(j <= i) {
					break;
				}
			}
			
			if(i >= j) {
				break;
			}
			swap(inList, i, j);
		}
		swap(inList, i, finish);
		return i;
	}

	/**
	 * Mutates inList and returns the same instance.
	 */
	protected List swap(List inList, int x, int y) {

		if (wslogger.isLoggable(Level.FINER)) wslogger.entering(this.getClass().getName(), "swap()");

		Object temp = inList.get(x);
		inList.set(x, inList.get(y));
		inList.set(y, temp); 

		if (wslogger.isLoggable(Level.FINER)) wslogger.exiting(this.getClass().getName(), "swap()");

		return inList;
	}

	/**
	 * Setup the Collection Form data.
	 * @param collForm
	 * @param models list of EventBean objects
	 */
	protected void setupCollectionForm(FailedEventsCollectionForm collForm,
			List models) {

		if (wslogger.isLoggable(Level.FINER)) wslogger.entering(this.getClass().getName(), "setupCollectionForm()");

		// The contextId comes from the request parameter if present. Otherwise it is taken from
		// the session's current cell context. If neither exists, a fixed name is used.
		String contextId = getRequest().getParameter("contextId");

		// if the parameter contextId wasnt found, try to get it from the 
		// session
		if (contextId == null) {
			// get the last element in the context tree...the resource that
			// the user wants to work on
			RepositoryContext context = (RepositoryContext) getSession().getAttribute(
					"currentCellContext");

			if (context == null) {
				
				if (wslogger.isLoggable(Level.FINEST)) wslogger.logp(Level.FINEST, this.getClass().getName(),
                        "setupCollectionForm()", " Error: current cell context is null");
				contextId = "WBMManageBusinessMeasuresModel";
			} else {      
				contextId = ConfigFileHelper.encodeContextUri(context.getURI());
			}	  
		}

		// Existing rows are dropped, so the form reflects only the list passed in.
		collForm.clear();
		collForm.setSfname("WBM BMM Manage List");
		collForm.setContextId(contextId);
		collForm.setResourceUri("s2");
		collForm.setParentUri("p2");
		collForm.setParentRefId("p3");

		if (models != null) {
			String resourceUri = "";
			String applicationRefId = "";
			
			for (int i = 0; i < models.size(); i++) {

				FailedEventsDetailForm fDetailForm = new FailedEventsDetailForm();

				// set the context and extra info to be passed on to see what's inside
				fDetailForm.setContextId(contextId);
				fDetailForm.setApplicationRefId(applicationRefId);
				fDetailForm.setResourceUri(resourceUri);
				
				// dummy values
				fDetailForm.setSfname("sf2");
				fDetailForm.setTempResourceUri("turi2");
				fDetailForm.setTitle("WBMManageBusinessMeasuresModelTitle");
				
				// get the event object 
				EventBean eBean = (EventBean)models.get(i);
				
				// get the unique id for this event  
				fDetailForm.setRefId(refId+"^"+eBean.getId());
				
				// set the name and the sequence number
				fDetailForm.setEventName(eBean.getGlobalUniqueInstanceId());
				fDetailForm.setSequence(eBean.getErrorQueueSequenceNumber());

				Date date = eBean.getFailureTime();
				String dateString = "";
				// A missing failure time shows as an empty string.
				if (date != null) {
					// format it in human readable format
					dateString = ErrorQAdmin.getFormattedDate(date.getTime(), getRequest());
				}
				fDetailForm.setTimeReceived(dateString);

				// work out the last submission string
				date = eBean.getLastSubmissionTime();
				String status = ErrorQAdmin.mapStatusToLocalizedString(eBean.getLastSubmissionStatus(), 
						getRequest());
				// With no submission time the column shows only the localized status. Otherwise it
				// shows the status and the formatted time separated by a space.
				if (date == null) {
					fDetailForm.setLastSubmission(status);
				} else {
					dateString = ErrorQAdmin.getFormattedDate(date.getTime(), getRequest());
					dateString = status+" "+dateString;
					fDetailForm.setLastSubmission(dateString);
				}
				
				// add the detail form to the list
				collForm.add(fDetailForm);
			}
		}

		if (wslogger.isLoggable(Level.FINER)) wslogger.exiting(this.getClass().getName(), "setupCollectionForm()");
	}

	@Override
	public AbstractCollectionForm createCollectionForm() {
		return new FailedEventsCollectionForm();
	}

	/**
	 * Lists with zero or one row are returned untouched. Larger lists are sorted in place by
	 * sequence.
	 */
	private List sort(List inList) {
		
		if (wslogger.isLoggable(Level.FINER)) wslogger.entering(this.getClass().getName(), 
                "sortFillList()");
		
		List outList = inList;
		
		// if there are 2 or more lines in the list then sort them
		if (inList.size() > 1) {

			if (wslogger.isLoggable(Level.FINEST)) 
			{
				wslogger.logp(Level.FINEST, this.getClass().getName(),
		                "sortFillList()", "inList before sort:");
				for (int i = 0; i < inList.size(); ++i) {
					if (inList.get(i) instanceof FailedEventsDetailForm) {
						FailedEventsDetailForm failedEventForm = (FailedEventsDetailForm)inList.get(i);
						wslogger.logp(Level.FINEST, this.getClass().getName(),
				                "sortFillList()", 
				                failedEventForm.getEventName() + "["+failedEventForm.getSequence()+"]");
					}
				}
			}
			
			// sort in simple sequence number order for e.g: 1,2,3,4,5,6,7 etc...
			outList = sortObjsBySequenceNumber(inList, 0, inList.size() - 1);

			if (wslogger.isLoggable(Level.FINEST)) 
			{
				wslogger.logp(Level.FINEST, this.getClass().getName(),
		                "sortFillList()", "List after sort:");
				for (int i = 0; i < outList.size(); ++i) {
					if (outList.get(i) instanceof FailedEventsDetailForm) {
						FailedEventsDetailForm failedEventForm = (FailedEventsDetailForm)outList.get(i);
						wslogger.logp(Level.FINEST, this.getClass().getName(),
				                "sortFillList()", 
				                failedEventForm.getEventName() + "["+failedEventForm.getSequence()+"]");
					}
				}
			}
		} else {

			if (wslogger.isLoggable(Level.FINEST)) wslogger.logp(Level.FINEST, this.getClass().getName(),
	                "sortFillList()", "List not > 1. No need to sort.");
		}
	
		if (wslogger.isLoggable(Level.FINER)) wslogger.exiting(this.getClass().getName(), 
                "sortFillList()");
		
		return outList;
	}
	
	@SuppressWarnings("unchecked")
	protected void fillList(AbstractCollectionForm form, int lowerBound, 
			int upperBound) {

		if (wslogger.isLoggable(Level.FINER)) wslogger.entering(this.getClass().getName(), "fillList()");

		//always reset the paging as the user's search may have reduced the
		//rows on the page from what they were previously viewing
		form.setPageNumber("1");

		List transList;
		List appList = form.getContents();

		// get total list size and set it to itself
		int totalRowsInt = appList.size();
		// Locale-formatted for display, e.g. 1234 becomes "1,234" in an English locale.
		String totalRows = NumberFormat.getNumberInstance().format(new Integer(totalRowsInt));

		if (wslogger.isLoggable(Level.FINEST)) wslogger.logp(Level.FINEST, this.getClass().getName(),
                "fillList()", "totalRows: "+totalRows);
		
		form.setTotalRows(totalRows);
		form.setLowerBound(lowerBound);

		String searchFilter = form.getSearchFilter(); 
		String searchPattern = form.getSearchPattern();

		// set our list to the appList or a sublist of appList (if search filter is set)
		transList = ConfigFileHelper.search(appList, searchFilter, searchPattern);
		
		//sort the list by sequence number
		transList = sort(transList);
		
		// set the returned query result list to itself
		form.setQueryResultList(transList);
		
		// set the filtered rows to itself
		int filteredRowsInt = form.getQueryResultList().size();
		form.setFilteredRows(NumberFormat.getNumberInstance().format(new Integer(filteredRowsInt)));

		// figure out our upper bounds
		if (filteredRowsInt < upperBound) {
			form.setUpperBound(filteredRowsInt);
		} else {
			form.setUpperBound(upperBound);
		}

		// filter the main list according to our upper and
		// lower bounds
		List filteredList = ConfigFileHelper.filter(transList, lowerBound, upperBound);

		if (wslogger.isLoggable(Level.FINEST)) 
		{
			wslogger.logp(Level.FINEST, this.getClass().getName(),
                "fillList()", "upperBound: "+form.getUpperBound());
			wslogger.logp(Level.FINEST, this.getClass().getName(),
                "fillList()", "lowerBound: "+form.getLowerBound());
			wslogger.logp(Level.FINEST, this.getClass().getName(),
                "fillList()", "subsetList filteredList size: "+filteredList.size());
		}
		
		// set the subset list
		form.setSubsetList(filteredList);

		if (wslogger.isLoggable(Level.FINER)) wslogger.exiting(this.getClass().getName(), "fillList()");
	}
}
