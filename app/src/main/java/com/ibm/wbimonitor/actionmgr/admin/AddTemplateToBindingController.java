/*
 * Prepares the add-template page before it is shown: it resets or creates the title form in the
 * session, builds a fresh AddTemplateToBindingForm, fills in the parent situation event id and
 * stores the form in the session. The form's template and handler come from the catalog action
 * named by the refId parameter, when one is given. The template drop-down is kept in two session
 * vectors, templateVals with ids and templateDescs with names, sorted together by name under the
 * default Collator. They are built only when templateVals is absent, so later calls in the same
 * session reuse them. Catalog errors become request error messages and the page is still prepared.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOAction;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;

public class AddTemplateToBindingController implements Controller {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2004, 2006.";
	/**
	 * Set at the start of perform so getForm and the catch blocks can pass the current request to
	 * addErrorMessage.
	 */
	private HttpServletRequest request;
	private static Logger wslogger = Logger.getLogger(AddTemplateToBindingController.class.getName(),
			"com.ibm.ws.console.core.resources.ConsoleAppResources");

	public void perform(ComponentContext tileContext,
			                HttpServletRequest request,
			                HttpServletResponse response,
			                ServletContext servletContext)
	throws ServletException, IOException {
		final String method="perform()";
		if( wslogger.isLoggable(WsLevel.FINER) )
			wslogger.logp(WsLevel.FINER, getClass().getName(), method, "Entry");
		this.setRequest(request);
		HttpSession session = request.getSession();
		
		// One title form is kept per session and reset on each call rather than replaced.
		GenericDetailTitleForm genericDetailTitleForm = (GenericDetailTitleForm)session.getAttribute("genericDetailTitleForm");
		
		if (genericDetailTitleForm == null)
			genericDetailTitleForm = new GenericDetailTitleForm();
		else
			genericDetailTitleForm.reset(null, request);
		
		session.setAttribute("genericDetailTitleForm", genericDetailTitleForm);

		AddTemplateToBindingForm form;
		// getForm always returns a new form, with template fields filled only when the unescaped
		// refId names an action the catalog returns.
		form =  getForm( AdminUtils.unescapeRefId(request.getParameter("refId")) );

		// getForm never sets parentSEId, so it is null here and the contextId request parameter
		// supplies it, unless the session attribute checked below overrides it.
		String parentSEId = form.getParentSEId();
		
		// Need the contextId it is the refId to the Situation Event Binding
		if (parentSEId == null || parentSEId.equals("")) {
			// contextId should be the situation event binding reference at this point 
			parentSEId = request.getParameter("contextId");
			form.setParentSEId(parentSEId);
		}

		// A parent id left in the session overrides the one above and is then removed
		Object addTemplateParentId = session.getAttribute("addTemplateParentId");
		// Removing the attribute makes the override apply to this request only; the next call
		// falls back to contextId.
		if (addTemplateParentId != null) {
		  form.setParentSEId(addTemplateParentId.toString());
		  session.removeAttribute("addTemplateParentId");
		}

	        // grab template vals
		Vector templateVals = (Vector) session.getAttribute("templateVals");
		if( wslogger.isLoggable(WsLevel.FINEST) )
		  wslogger.logp( WsLevel.FINEST, getClass().getName(), method, "Session attribute templateVals: " + templateVals);
		// Rebuilt only when the session has no list, so templates added to the catalog later are
		// not listed while templateVals stays in the session; on a CatalogException nothing is
		// stored and the next call tries again.
		if( templateVals == null) {
		  try{
		    if( wslogger.isLoggable(WsLevel.FINEST) )
		      wslogger.logp( WsLevel.FINEST, getClass().getName(), method, "Recreating sorted list of templates.");
		    Iterator iter = AdminUtils.getCatalog().getActionTemplates().iterator();
		    // Start with empty vectors
		      templateVals = new Vector();
		      Vector templateDescs = new Vector();
		    // Copy the template ids and names from the catalog
		      while( iter.hasNext() ){
		        VOActionTemplate template = (VOActionTemplate) iter.next();
		        templateVals.addElement(template.getId());
		        templateDescs.addElement( template.getName() );
		      }
		      if( wslogger.isLoggable(WsLevel.FINEST) )
		        wslogger.logp( WsLevel.FINEST, getClass().getName(), method, "Beginning description list sort");
		      // sort the templateVals and descs
		      int size = templateVals.size();
		      // Names become collation keys so the order follows the default locale's rules, and
		      // ids are copied into a parallel array that sort swaps in step with the keys.
		      String[] sortedTemplateVals = new String[size];
		      Collator collator = Collator.getInstance();
		      CollationKey[] sortedTemplates  = new CollationKey[size];
		      for( int i = 0; i < size; i++) {		  
		        sortedTemplates[i] = collator.getCollationKey( (String) templateDescs.elementAt(i) );
		        sortedTemplateVals[i] = (String) templateVals.elementAt(i);
		      }
		      // For names [b, a, c] with ids [2, 1, 3], sort leaves keys [a, b, c] and ids [1, 2,
		      // 3], and the two calls below write them back over the same positions of
		      // templateDescs and templateVals.
		      sort( sortedTemplates, sortedTemplateVals );
		      collationKeysToVector( sortedTemplates, templateDescs );
		      arrayToVector( sortedTemplateVals, templateVals );
		      if( wslogger.isLoggable(WsLevel.FINEST) )
			wslogger.logp( WsLevel.FINEST, getClass().getName(), method, "End of description list sort");
		      // Stored together so that index i of templateVals is the id of the name at index i
		      // of templateDescs.
		      session.setAttribute("templateVals", templateVals);
		      session.setAttribute("templateDescs", templateDescs );
		  } catch( CatalogException e ) {
		      FFDCFilter.processException( e, "com.ibm.wbimonitor.actionmgr.admin.AddTemplateToBindingController.perform", "132", this);
		      if( wslogger.isLoggable(WsLevel.FINE) )
		        wslogger.logp( WsLevel.FINE, getClass().getName(), method, e.toString(), e );
		      if( wslogger.isLoggable(WsLevel.SEVERE) )
		        wslogger.logp( Level.SEVERE, getClass().getName(), method, 
		                       "monitor.am.error.catalogException", e );
		      ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException", 
		                          new String[] {e.getLocalizedMessage()} );
		  }
		}
		  // add the form to the session
		session.setAttribute("addTemplateToBindingForm", form);
	    
	    if( wslogger.isLoggable(WsLevel.FINER) )
	    	wslogger.logp(WsLevel.FINER, getClass().getName(), method, "Exit");
	}

	/**
	 * Takes the id of the action to edit; a null id yields an empty form, and on a
	 * CatalogException the error is reported and the form is returned without template or handler
	 * values.
	 */
	private AddTemplateToBindingForm getForm (String actionId) {
	    final String method="getForm()";
		if( wslogger.isLoggable(WsLevel.FINER) )
	        wslogger.logp(WsLevel.FINER, getClass().getName(), method, "Entry");
	    // get form from catalog using ID
	    AddTemplateToBindingForm form = new AddTemplateToBindingForm();
	    // Make call to Catalog service
	    if (actionId != null) {
	    	try {
	    	VOAction actionToEdit = AdminUtils.getCatalog().getActionByActionId(actionId);
	    	form.setTemplateName(actionToEdit.getTemplateId());
	    	form.setActionServiceType(actionToEdit.getHandlerId());
	    	} catch (CatalogException e) {
	    		FFDCFilter.processException( e, "com.ibm.wbimonitor.actionmgr.admin.AddTemplateToBindingController.getForm", "155",this);
	    		  if( wslogger.isLoggable(WsLevel.FINE) )
	    			  wslogger.logp( WsLevel.FINE, getClass().getName(), method, e.toString(), e );
	    		  if( wslogger.isLoggable(WsLevel.SEVERE) )
	    			  wslogger.logp( Level.SEVERE, getClass().getName(), method, 
	    					  "monitor.am.error.catalogException", new Object[] {e.toString()} );
	    		  ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException", 
	    				  new String[] {e.getLocalizedMessage()} );
	    	}
	    }

	    if( wslogger.isLoggable(WsLevel.FINER) )
	        wslogger.logp(WsLevel.FINER, getClass().getName(), method, "Exit");
	    return form;
	}
  
	public HttpServletRequest getRequest() {
		return this.request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

  /***************************************************************************
   *  sort
   *
   *  Bubble sort of the collation keys: neighbouring keys are compared and
   *  swapped where the lefthand one is greater than the righthand one. Each
   *  swap is mirrored in linkedKeys. If a pass needs no swaps the list is
   *  sorted.
   *
   ***************************************************************************/

  private static void sort( CollationKey[] keys, String[] linkedKeys )
  {
    // n is the last index, so i + 1 stays in range; for an empty array n is -1, the loop body
    // never runs and the first pass ends with ordered still true.
    final int n = keys.length - 1;
    boolean ordered = false;
    int endIndex = 0;
    
    while( !ordered )
    {
      ordered = true;
      for( int i = 0; i < n; i++ )
      {
        // Only a strictly greater left key swaps, so equal names keep their relative order and
        // their ids stay with them.
        if( keys[i].compareTo( keys[i + 1] ) > 0)
        {
          CollationKey tempKey = keys[i];
          keys[i] = keys[i + 1];
          keys[i + 1] = tempKey;
          ordered = false;
          // Adjust the linked List
          String linkedKey = linkedKeys[i];
          linkedKeys[i] = linkedKeys[i + 1];
          linkedKeys[i + 1] = linkedKey;
 
        }
      }
    }

  }

  /**
   * Writes each key's source string back with set, which needs results to already hold at least
   * keys.length elements; perform's vectors do, having been filled with the same count.
   */
  private void collationKeysToVector( CollationKey[] keys, Vector results )
  {
    int numResults = keys.length;
    for( int i = 0; i < numResults; i++ )
    {
      results.set( i, keys[i].getSourceString() );
    }
  }
  
  /**
   * Same overwrite-in-place rule as collationKeysToVector, here for the sorted id array.
   */
  private static void arrayToVector( String[] strings, Vector results )
  {
    int numResults = strings.length;
    for( int i = 0; i < numResults; i++)
    {
      results.set( i, strings[i] );
    }
  }
    
}
