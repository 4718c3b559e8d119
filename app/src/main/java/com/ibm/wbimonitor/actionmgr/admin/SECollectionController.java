package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAMatching;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.console.core.form.AbstractCollectionForm;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;

public class SECollectionController extends GenericCollectionController {
	private final static String CLASSNAME = SECollectionController.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.ws.console.core.resources.ConsoleAppResources");

	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	/**
	 * Static, so every controller instance uses the same session key for the title form.
	 */
	private static String genericDetailTitleFormSessionKey = "genericDetailTitleForm";
	protected String SEARCH_FILTER = "sitEventName";
	protected String COLUMN        = "sitEventName";
	
// Default constructor is adequate	
	

	/**
	 * Sets up the situation event collection form for the tile,
	 * refilling its contents from the catalog when required.
	 */
	public void perform(
	  ComponentContext context,
	  HttpServletRequest request,
	  HttpServletResponse response,
	  ServletContext servletContext)
	  throws ServletException, IOException
	{
		final String METHODNAME = "perform()";
	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Entry");
	    // The form name must be set first, because the preference keys are built from it, e.g.
	    // "UI/Collections/seCollectionForm/Preferences#maximumRows".
	    fFormName = "seCollectionForm";
		PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/"+ fFormName+ "/Preferences#maximumRows";
		PREFERENCES_RETAIN = "UI/Collections/"+ fFormName+ "/Preferences";
		QUICKSEARCH_FORMACTION = "installedSitEventBinding.do";
	    
	  	HttpSession session = request.getSession();
			
		// Session, request and context are stored before the later steps, because getObjectList
		// reads getRequest() and setupCollectionForm reads getSession().
		setSession(session); 
		setRequest(request);  
		setContext(context); 
		prefsBean = (UserPreferenceBean)session.getAttribute("prefsBean");
     
	  

		maintainPaging(); //from GenericCollectionController
		List selectedObjects = null;
		SECollectionForm myCollectionForm = (SECollectionForm)getCollectionForm(request);
		if (logger.isLoggable(WsLevel.FINEST) && (myCollectionForm != null))
			{
			  logger.logp(WsLevel.FINEST, getClass().getName(), METHODNAME, "Form Contents size: "+myCollectionForm.getContents().size());
			  logger.logp(WsLevel.FINEST, getClass().getName(), METHODNAME, "Form PageNumber: "+myCollectionForm.getPageNumber());
			  logger.logp(WsLevel.FINEST, getClass().getName(), METHODNAME, "Form UpperBound: "+myCollectionForm.getUpperBound());
			  logger.logp(WsLevel.FINEST, getClass().getName(), METHODNAME, "Form LowerBound(): "+myCollectionForm.getLowerBound());
			}
			// Cleared on every call, so the check below only sees a list loaded during this
			// request.
			objectList = null; //purge any very long lists between loops

			// If the form is in need of a refill, get the objectList, otherwise
			// just let the form drive because it is aleady setup.
			if (myCollectionForm.needToRefillList())
			{
				// On a catalog error this returns an empty list. The form is then rebuilt empty
				// and the error message is shown.
				objectList = getObjectList();
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, getClass().getName(), METHODNAME, "Need To Refill List. Getting objectList.");
			}

			// We need to setup the collection form if contents is 0 or list is refreshed.
			if ((myCollectionForm.getContents().size()==0)|| (objectList !=null))
			{
				// This rebuilds the rows when the form is empty or a fresh list was loaded.
				// Otherwise the existing contents drive paging.
				if (objectList == null)
					objectList = getObjectList();
				setupCollectionForm(myCollectionForm,objectList);
			}

			maintainCollection(myCollectionForm);

	  	if (logger.isLoggable(WsLevel.FINER))
	  		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Exit");
	}
 
  /**
   * Gets the situation events from the catalog for this CollectionController.
   * 
   * @return the List of all the objects for this type.
   */
  protected List getObjectList() {
	final String METHODNAME = "getObjectList()";
  	if (logger.isLoggable(WsLevel.FINER))
  		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Entry");

	// The empty default means a catalog failure yields an empty collection instead of no list.
	List sitEventVOs = new ArrayList();
	
	try {
		sitEventVOs = AdminUtils.getCatalog().getSituationEvents();
	} catch (CatalogException e) {
		FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.SECollectionController.getObjectList", "115", this);
		if (logger.isLoggable(WsLevel.FINE))
			logger.logp(WsLevel.FINE, getClass().getName(),
							METHODNAME, e.toString(),
							e);
		if (logger.isLoggable(WsLevel.SEVERE))
			logger.logp(WsLevel.SEVERE, getClass().getName(),
					METHODNAME,
							"monitor.am.error.catalogException",
							e);
		// The message is attached to the current request so the page can display it.
		ActionManagerAdmin.addErrorMessage(getRequest(),
				"monitor.am.error.catalogException",
				new String[] { e.getLocalizedMessage() });
	}

	if (logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Exit");
	return sitEventVOs;
  }

  
  /**
   * Sets the Collection of situation events within the collectionForm.
   * 
   * @param colForm the collection form to fill.
   * @param objectList the List of situation events to be shown.
   */
  protected void setupCollectionForm(GenericCollectionForm colForm,List objectList) {
  	final String METHODNAME = "setupCollectionForm()";
  	if (logger.isLoggable(WsLevel.FINER))
  		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Entry");

	    // Setup the List
	    //---------------
	    // Get a List iterator.
	    //---------------------
	    colForm.clear();
	    // The form was cleared just above, so each entry becomes exactly one SEDetailForm row with
	    // no leftovers.
	    Iterator objectListItr = objectList.iterator();
	    colForm.setName("Notification Templates List");
	    colForm.setSfname("Notification Templates List");
	    colForm.setContextId("WBIAdaptiveActionManager");
	    colForm.setResourceUri("s2");
	    while (objectListItr.hasNext())
	    {
			VOETAMatching myVOETAMatching = (VOETAMatching)objectListItr.next();
	      	SEDetailForm myForm = new SEDetailForm();
			myForm.setContextId("WBIAdaptiveActionManager");
			myForm.setResourceUri("s2");
			// the refId is the escaped form of the id
			myForm.setRefId(AdminUtils.escapeRefId(myVOETAMatching.getId()));
			myForm.setSitEventName(myVOETAMatching.getExtensionName());
			myForm.setSitEventDesc(myVOETAMatching.getDescription());
			colForm.add(myForm);
	    }
	    // The subset list and, further down, the query result list both point at the full
	    // contents, so nothing stays filtered after a refill.
	    colForm.setSubsetList(colForm.getContents());
	    HttpSession session = this.getSession();
	    // The rebuilt form replaces any earlier one under the collection form key.
	    session.setAttribute(getCollectionFormSessionKey(), colForm);
	    //-----------------
	    //----Place a sample DetailTitle form into the session.
	    //-----------------
	    GenericDetailTitleForm dtForm = (GenericDetailTitleForm)session.getAttribute(
															   getGenericDetailTitleFormSessionKey());
	    // An existing title form is reused after a reset. A new one is created only when none is
	    // in the session.
	    if (dtForm == null)
	    {
	      dtForm = new GenericDetailTitleForm();
	    }
	    else
	    {
	      dtForm.reset(null,getRequest());
	    }
	    session.setAttribute(getGenericDetailTitleFormSessionKey(), dtForm);
	    
		if (logger.isLoggable(WsLevel.FINEST))
		logger.logp(WsLevel.FINEST, getClass().getName(), METHODNAME, "Form size: "+colForm.getContents().size());
	  colForm.setQueryResultList(colForm.getContents());
	  
	if (logger.isLoggable(WsLevel.FINER)) 
		logger.logp(WsLevel.FINER, getClass().getName(), METHODNAME, "Exit");
  }

  /**
   * CollectionForms created using this factory method MUST
   * be of type GenericCollectionForm */
  public AbstractCollectionForm createCollectionForm() {
    // perform and SECollectionAction both cast the collection form to SECollectionForm, so this
    // must return that type.
    return new SECollectionForm();
  }
  
  public static String getGenericDetailTitleFormSessionKey()
  {
    return genericDetailTitleFormSessionKey;
  }
  
}
