/*
 * Prepares the template list page for display. perform stores the current request, session and
 * context in the inherited controller state, then rebuilds the TemplateCollectionForm. It uses a
 * fresh catalog list when the form asks for a refill, and builds no rows when the form is merely
 * empty. getObjectList maps the numeric fTemplateType to one or several template type strings and
 * queries the catalog through one of two getList overloads; on a catalog failure these add a
 * request error message and return an empty list. setupCollectionForm turns each VOActionTemplate
 * into a TemplateDetailForm row with an escaped refId, which TemplateCollectionAction unescapes
 * when deleting.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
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

public class TemplatesCollectionController extends GenericCollectionController {

    public static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2004, 2006.";

    private static Logger wslogger = Logger.getLogger(TemplatesCollectionController.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * Holds the type string for single-type queries. getObjectList overwrites it in cases 3, 4, 5
     * and 6 and leaves this starting value in place for every other code.
     */
    protected String templateType = "AAM_6.0_EMAIL";

    /**
     * Numeric template type read by getObjectList. It starts at 0, which selects the four-type
     * query; 3, 4, 5 and 6 each select one type, and any other value gives an empty list.
     */
    protected int fTemplateType = 0;
    
    public void perform(ComponentContext context,
                        HttpServletRequest request,
                        HttpServletResponse response, ServletContext sc)
        throws ServletException, IOException {
    	 
    	if (wslogger.isLoggable(WsLevel.FINER)) 
    		wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "Entry");
    	
    	if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", "Form name is " + fFormName);
    	if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", "Template type is " + fTemplateType);
    	
    	// setRequest runs before getObjectList, because the getList overloads attach their error
    	// messages to getRequest().
    	HttpSession session = request.getSession();
        setSession(session);
        setRequest(request);
        setContext(context);
        
        // prefsBean is read from the "prefsBean" session attribute before maintainPaging runs, and
        // it is null if that attribute was never set.
        prefsBean = (UserPreferenceBean) session.getAttribute("prefsBean");
        maintainPaging();

        TemplateCollectionForm sForm =
            (TemplateCollectionForm) getCollectionForm(request);

        if (wslogger.isLoggable(WsLevel.FINEST) && sForm != null) {
        	wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", "Form Contents size: " + sForm.getContents().size());
        	wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", "Form PageNumber: " + sForm.getPageNumber());
        	wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", "Form UpperBound: " + sForm.getUpperBound());
        	wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", "Form LowerBound(): " + sForm.getLowerBound());
        }

        // objectList is an instance field, so it is reset to null here; otherwise a list left from
        // an earlier request would count as freshly fetched in the rebuild test below.
        objectList = null;
        
        boolean refill = sForm.needToRefillList();
        if (wslogger.isLoggable(WsLevel.FINEST) && refill) {
        	wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", "Need To Refill List. Getting objectList.");
        }
        
        // A refill fetches a new list and also sets the templateVals session attribute to null.
        if (refill) {
            objectList = getObjectList();
            if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()", "Resetting sorted list of templates.");
            session.setAttribute("templateVals", null);
        }

        // The form is rebuilt when it has no rows or a fresh list was fetched. For example, an
        // empty form with the refill flag cleared calls setupCollectionForm with null and ends
        // with no rows. A filled form whose flag is false is kept as it is, which lets paging and
        // search results survive.
        if (sForm.getContents().size() == 0
            || objectList != null) {
            setupCollectionForm(sForm, objectList);
        }

        maintainCollection(sForm);
        
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "Exit");
    }  

    /**
     * Queries a single type. On CatalogException the initial empty ArrayList is returned, and the
     * error goes to FFDCFilter, the logger and the request's error messages.
     */
    private List getList(String type) {
    	if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getList()", "Entry");
        List list = new ArrayList();
        
        try {
            list = AdminUtils.getCatalog().getActionTemplatesByType(type);
        }
        catch (CatalogException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.TemplatesCollectionController.getList", "114", this);
            if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, this.getClass().getName(), "getList()", e.toString(), e);
            if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "getList()", "monitor.am.error.catalogException", e);
            ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException",
                    new String[] { e.getLocalizedMessage() });
        }
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getList()", "Exit"); 
        return list;
    }
    
    /**
     * Works like the single-type overload but asks the catalog for several types in one call. A
     * failure likewise gives an empty list and a request error message.
     */
    private List getList(String[] types) {
    	if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getList()", "Entry");
        List list = new ArrayList();
        
        try {
            list = AdminUtils.getCatalog().getActionTemplatesByTypes(types);
        }
        catch (CatalogException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.TemplatesCollectionController.getList", "131", this);
            if (wslogger.isLoggable(WsLevel.FINE)) wslogger.logp(WsLevel.FINE, this.getClass().getName(), "getList()", e.toString(), e);
            if (wslogger.isLoggable(WsLevel.SEVERE)) wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "getList()", "monitor.am.error.catalogException", e);
            ActionManagerAdmin.addErrorMessage(getRequest(), "monitor.am.error.catalogException",
                    new String[] { e.getLocalizedMessage() });
        }
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getList()", "Exit"); 
        return list;
    }

    
    /**
     * Supplies a TemplateCollectionForm, the type that perform casts the collection form to.
     */
    public AbstractCollectionForm createCollectionForm() {
        return new TemplateCollectionForm();
    }
    
    /**
     * Clears the form and refills it from collection, whose elements are cast to VOActionTemplate.
     * A null collection leaves a named list with no rows.
     */
    protected void setupCollectionForm(GenericCollectionForm colForm, List collection) {
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(), "setupCollectionForm()", "Entry");
        colForm.clear();
        colForm.setName("Templates List");
        colForm.setSfname("Templates List");
        colForm.setResourceUri("s2");

        if ( collection != null ) {
            List templateVOs = collection;

            for (Iterator templateVOsIterator = templateVOs.iterator(); templateVOsIterator.hasNext(); )
            {
            	VOActionTemplate template = (VOActionTemplate)templateVOsIterator.next();
                TemplateDetailForm newColForm = new TemplateDetailForm();
                if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()",
                               "Template fields: " + template.getName() + " " + template.getDescription()); 
                if (wslogger.isLoggable(WsLevel.FINEST)) wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()",
                               "contextId = " + newColForm.getContextId()); 
                newColForm.setResourceUri("s2");
                // The catalog id is escaped before it becomes the row's refId.
                // TemplateCollectionAction reverses this with unescapeRefId before deleting.
                newColForm.setRefId(AdminUtils.escapeRefId(template.getId()));

                newColForm.setName(template.getName());
                newColForm.setDescription(template.getDescription());
                colForm.add(newColForm);
            }
        }
        // The query result list is set only after the loop, so it covers every row just added.
        colForm.setQueryResultList(colForm.getContents());
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(), "setupCollectionForm()", "Exit");
    }

    protected List getObjectList()
    {
    	 if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getObjectList()", "Entry");
        // This new empty list is the result for any code without a case, such as 1 or 2.
        objectList = new ArrayList();
        String [] typeStr;
        
        switch(fTemplateType)
        {
        	case 0:
        		// Type 0 lists the alert, e-mail, cell and pager templates together
        		typeStr = new String[4];
        		typeStr[0] = "AAM_6.0_ALERT";
        		typeStr[1] = "AAM_6.0_EMAIL";
        		typeStr[2] = "AAM_6.0_CELL";
        		typeStr[3] = "AAM_6.0_PAGER";
                
                objectList = getList(typeStr);
                break;
            case 5:
                templateType = "AAM_6.0_WEBSERVICES";
                objectList = getList(templateType);
                break;
            case 4:
                templateType = "AAM_6.0_MQWF35PLUS";
                objectList = getList(templateType);
                break;
            case 3:
                templateType = "AAM_6.0_MQWF34";
                objectList = getList(templateType);
                break;
            case 6:
               templateType = "AAM_6.0_SCA";
               objectList = getList(templateType);
               break;      
        }    
        if (wslogger.isLoggable(WsLevel.FINER)) wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getObjectList()", "Exit");        
		return objectList;
    }
}
