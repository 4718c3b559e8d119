/*
 * Prepares the situation event binding page, which shows one event's details and a paged list of
 * the actions joined to it. perform looks for the event id in three places, in this order: the
 * "refId" request parameter, the one-time "seRefId" session value, and the ref id kept on the
 * detail form. It loads the event from the catalog into the detail form and stores that form in
 * the session. The loaded event is kept in the voetaMatching field, whose id is used to fetch the
 * joined actions and to tag each row. The collection form is rebuilt only when it is empty or a
 * refill produced a new list. Catalog errors become request error messages instead of exceptions.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionViewInfo;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAMatching;
import com.ibm.wbimonitor.actionmgr.exception.CatalogException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;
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

/**
 * Controls the Action binding collection page
 */
public class SEBindingController extends GenericCollectionController
{
    public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

    private static transient Logger wslogger = Logger.getLogger(
            SEBindingController.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /**
     * Session key of the detail form; SEBindingAction clears the attribute under this same key.
     */
    public static final String DETAIL_FORM_NAME = "seBindingForm";

    /**
     * Session key of the shared title form that setupCollectionForm resets or creates.
     */
    private static String genericDetailTitleFormSessionKey = "genericDetailTitleForm";

    /**
     * Names the templateName property, which setupCollectionForm sets on each row's
     * ActionBindingDetailForm.
     */
    protected String SEARCH_FILTER = "templateName";

    protected String COLUMN = "templateName";

    /**
     * Written by getId on every call; perform works with its own local id rather than this field.
     */
    String id = null;

    /**
     * Event loaded by the last perform that found an id. It is not cleared when no id is found, so
     * it keeps any earlier value on the same instance. setupCollectionForm reads its id for every
     * row.
     */
    VOETAMatching voetaMatching = null;
    
    /**
     * Constructor
     */
    public SEBindingController() {}

    /**
     * Perform controller logic (e.g. retrieve/convert data for the view)
     */
    public void perform(ComponentContext tileContext, HttpServletRequest request, HttpServletResponse response, ServletContext context)
            throws ServletException, IOException
    {
        if( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER, this.getClass().getName(), "perform()", "Entry" );
       
        // The keys below are built from fFormName, so it must be set first; for example, the
        // maximum rows preference becomes
        // "UI/Collections/actionBindingCollectionForm/Preferences#maximumRows".
        this.fFormName ="actionBindingCollectionForm";
        this.PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/"+ fFormName+"/Preferences#maximumRows";
        this.PREFERENCES_RETAIN = "UI/Collections/" +fFormName+"/Preferences";
        this.QUICKSEARCH_FORMACTION = "/actionBindingAction.do";
        
        // Initialize session...
        HttpSession session = request.getSession();
        // Session and request are set before getDetailForm and getId, which read them through
        // getSession and getRequest.
        setSession(session);
        
        // Initialize request...
        setRequest(request);
        
        // Initialize tile context...
        setContext(tileContext);
        
        // Initialize user preferences...
        prefsBean = (UserPreferenceBean) session.getAttribute("prefsBean");
        
        maintainPaging();
        
        String id;
        
        SEBindingForm detailForm = (SEBindingForm) getDetailForm(request);
        // Id precedence: getId's request parameter or session value comes first, and the ref id
        // already on the detail form is used only when both are absent. An id found by getId is
        // also written to the form, so a later load without a parameter still finds it.
        id = getId();
        if( id != null){
            detailForm.setRefId( id );
        } else {
            id = detailForm.getRefId();
            if( wslogger.isLoggable( WsLevel.FINEST ) )
                wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "perform()",
                        "id from request was null,  id from form: " + id );
        }
        // Copies the catalog's name, description and id into the form; if the lookup threw,
        // getForm returns an empty value object and these fields take its values.
        if (id != null) {
            voetaMatching = getForm(id);
            detailForm.setDescription(voetaMatching.getDescription());
            detailForm.setName(voetaMatching.getExtensionName());
            detailForm.setId(voetaMatching.getId());
        }
        
        if (detailForm != null)
            detailForm.reset(null, getRequest());
 
        // Stored again under the detail key so the view sees the form updated above.
        session.setAttribute( getDetailFormSessionKey(), detailForm );
        
        ActionBindingCollectionForm collectionForm = (ActionBindingCollectionForm) getCollectionForm(request);
        if( wslogger.isLoggable( WsLevel.FINEST ) && collectionForm != null){
            wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "perform()", "Form Contents size: " + collectionForm.getContents().size() );
            wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "perform()", "Form PageNumber: " + collectionForm.getPageNumber() );
            wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "perform()", "Form UpperBound: " + collectionForm.getUpperBound() );
            wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "perform()", "Form LowerBound(): " + collectionForm.getLowerBound() );
        }
               
        // Reset on each call so a list from an earlier request is not reused; it stays null unless
        // the form asks for a refill and an event is loaded.
        objectList = null; //Clear the ref
        if( collectionForm.needToRefillList() && voetaMatching != null) { 
            if( wslogger.isLoggable( WsLevel.FINEST ) )
                wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "perform()", "Need To Refill List. Getting objectList." );
            
            objectList = getObjectList(voetaMatching.getId());
        }       
        
        // Rebuild when the form has no rows yet or a new list was fetched. Example: an empty form
        // with no event leaves objectList null, so setupCollectionForm runs with null and leaves
        // the form cleared, with its names set and no rows.
        if ( (collectionForm.getContents().size() == 0) ||  objectList != null ) {
            setupCollectionForm( collectionForm, objectList);
        }
        
        maintainCollection(collectionForm);
        
        if( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER, this.getClass().getName(), "perform()", "Exit" );
    }

    protected List getObjectList() {
        return null;
    }

    /**   
     * Gets the joined actions of a situation event from the catalog
     * @return a list of VOActionViewInfo
     */    
    protected List getObjectList(String seId) {
        if( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER, this.getClass().getName(), "getObjectList()", "Entry" );
        
        List actionBindingList = new ArrayList();
        if (seId != null) {
            try {
               actionBindingList = AdminUtils.getCatalog().getActionsJoined(seId);
                                         
            } catch (CatalogException ce) {
                FFDCFilter.processException(ce, "com.ibm.wbimonitor.actionmgr.admin.SEBindingController.getObjectList", "139", this);
                
                if( wslogger.isLoggable( WsLevel.FINE ) )
                    wslogger.logp( WsLevel.FINE, this.getClass().getName(), "getObjectList()", ce.toString(), ce );
                
                if( wslogger.isLoggable( WsLevel.SEVERE ) )
                    wslogger.logp( WsLevel.SEVERE, this.getClass().getName(), "getObjectList()", "monitor.am.error.catalogException", ce );
                
                ActionManagerAdmin.addErrorMessage(getRequest(),"monitor.am.error.catalogException",new String[] { ce.getLocalizedMessage() });

            }   
        }
        if( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER, this.getClass().getName(), "getObjectList()", "Exit" );
            
        return actionBindingList;
    }
    
    /**   
     * Make a new VOETAMatching from an id, if the id is null an empty VOETAMatching is returned
     * @param refId
     * @return An VOETAMatching object
     */
    private VOETAMatching getForm(String refId) {
        if( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER, this.getClass().getName(), "getForm()", "Entry" );
            
        VOETAMatching formData = new VOETAMatching();        
        if (refId != null) {
            try {
                formData = AdminUtils.getCatalog().getSituationEvent(refId);
                if( wslogger.isLoggable( WsLevel.FINEST ) )
                    wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "getForm()", "Found form id: " + formData.getId() );
            
            } catch (CatalogException ce) {
                FFDCFilter.processException(ce, "com.ibm.wbimonitor.actionmgr.admin.SEBindingController.getForm", "160", this );
                
                if( wslogger.isLoggable( WsLevel.FINE ) )
                    wslogger.logp( WsLevel.FINE, this.getClass().getName(), "getForm()", ce.toString(), ce );
                
                if( wslogger.isLoggable( WsLevel.SEVERE ) )
                    wslogger.logp( WsLevel.SEVERE, this.getClass().getName(), "getForm()", "monitor.am.error.catalogException", ce );
                
                ActionManagerAdmin.addErrorMessage(getRequest(),"monitor.am.error.catalogException",new String[] { ce.getLocalizedMessage() });

                
            } catch (Exception e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.admin.SEBindingController.getForm", "166", this);
                                
                if( wslogger.isLoggable( WsLevel.FINE ) )
                    wslogger.logp( WsLevel.FINE, this.getClass().getName(), "getForm()", e.toString(), e );
                
                if( wslogger.isLoggable( WsLevel.SEVERE ) )
                    wslogger.logp( WsLevel.SEVERE, this.getClass().getName(), "getForm()", "monitor.am.error.exception", e );
                
                ActionManagerAdmin.addErrorMessage(getRequest(),"monitor.am.error.exception",new String[] { e.getLocalizedMessage() });

                
            }
        } else {
            if( wslogger.isLoggable( WsLevel.FINEST ) )
                wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "getForm()", "Form id param was null, returning new VOETAMatching");
        }
        if( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER, this.getClass().getName(), "getForm()", "Exit" );
        
        return formData;
    }
    
    /**
     * Sets form data collection object list
     * @param form
     * @param actionBindingInfos
     */
    protected void setupCollectionForm(
                                       GenericCollectionForm form, List actionBindingInfos) {
        if( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER, this.getClass().getName(), "setupCollectionForm()", "Entry" );
  
        // Clearing first means the rows reflect only the given list, so each call rebuilds the
        // form from scratch.
        form.clear();
        HttpSession session = getSession();


        form.setName("SE Binding List");
        form.setSfname("SE Binding List");
        form.setContextId("WBIAdaptiveActionManager");
        form.setResourceUri("s2");         
       
        // Each VOActionViewInfo becomes one row form holding the action's escaped id, template
        // name and handler name; getId reverses the escaping when a row's refId comes back as a
        // request parameter. The collection form's seId is set only inside the loop, so it is not
        // set when the list is null or empty.
        if (actionBindingInfos != null) {
            Iterator formItr = actionBindingInfos.iterator();         
            while (formItr.hasNext()) {
                
                VOActionViewInfo viewInfo = (VOActionViewInfo) formItr.next();              
                ActionBindingDetailForm actionBindingForm = new ActionBindingDetailForm();
                actionBindingForm.setContextId(voetaMatching.getId());
                ((ActionBindingCollectionForm) form).setSeId(voetaMatching.getId());
                actionBindingForm.setContextId("WBIAdaptiveActionManager");
                actionBindingForm.setResourceUri("s2");                        
                //Escape String because of parameter passing (Action Id will be passed to the .do page).
                actionBindingForm.setRefId(AdminUtils.escapeRefId(viewInfo.getActionId()));
                actionBindingForm.setTemplateName(viewInfo.getActionTemplateName());
                actionBindingForm.setActionService(viewInfo.getActionHandlerName());
                form.add( actionBindingForm );
            }
        }
        
        // Reuses the session's title form after a reset, or makes a new one if none is stored, and
        // stores it back so the view finds one under this key.
        GenericDetailTitleForm titleForm = (GenericDetailTitleForm)session.getAttribute(getGenericDetailTitleFormSessionKey());
        if (titleForm == null) titleForm = new GenericDetailTitleForm();
        else
            titleForm.reset(null, getRequest());

        session.setAttribute(getGenericDetailTitleFormSessionKey(), titleForm);
        
        if( wslogger.isLoggable( WsLevel.FINEST ) )
            wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()", "Form size: " + form.getContents().size() );
          
        // The query result list is the whole contents just built, so it holds every row added
        // above.
        form.setQueryResultList(form.getContents());   
        
        if( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER, this.getClass().getName(), "setupCollectionForm()", "Exit" );

    }
    
    /**
     * perform and setupCollectionForm cast the collection form to ActionBindingCollectionForm, so
     * this must return that type or a subclass.
     */
    public AbstractCollectionForm createCollectionForm()
    {
        return new ActionBindingCollectionForm();
    }

    /**
     * Lookup order: first the "refId" request parameter, unescaped. If that is null, it takes the
     * "seRefId" value stored by SEBindingAction after a save and removes it on first read.
     * Example: after a save, the first page load without a refId gets the new id, and a second
     * such load gets null.
     */
    public String getId()
    {
        if( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER, this.getClass().getName(), "getId()", "Entry" );

        id = getRequest().getParameter( "refId" );

        id = AdminUtils.unescapeRefId(id);
        
        if (id == null) {
            
            if( wslogger.isLoggable( WsLevel.FINEST ) )
                wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "getId()", "refId is null" );
        
            HttpSession session = getSession();
            Object seId = session.getAttribute( "seRefId" );
            if ( seId != null ) {
                if( wslogger.isLoggable( WsLevel.FINEST ) )
                    wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "getId()", "seRefId is not null, removing from session" );
                
                id = seId.toString();
                session.removeAttribute("seRefId");
            }
        } else {
            if( wslogger.isLoggable( WsLevel.FINEST ) )
                wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "getId()", "refId: " + id );
        }
        if( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER, this.getClass().getName(), "getId()", "Exit" );
               
        return id;
    }
    
    /**
     * Returns the detail form kept in the session under DETAIL_FORM_NAME. When none is stored, it
     * creates an SEBindingForm and registers its key with ConfigFileHelper. Either way,
     * currentFormType is set to that key.
     */
    public BAMAdminConsoleForm getDetailForm( HttpServletRequest request )
    {
        if( wslogger.isLoggable( WsLevel.FINER ) )
            wslogger.logp( WsLevel.FINER, this.getClass().getName(), "getDetailForm()", "Entry" );

        BAMAdminConsoleForm form = null;
        HttpSession session = getSession();
        form = (BAMAdminConsoleForm) session.getAttribute( getDetailFormSessionKey() );
        if( form == null ) {
            if( wslogger.isLoggable( WsLevel.FINEST ) )
                wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "getDetailForm()", "Form is null in session, creating form" );
        
            form = createDetailForm();
            session.setAttribute( this.getDetailFormSessionKey(), form );
            // Register the form bean key with the ConfigFileHelper
            ConfigFileHelper.addFormBeanKey( session, getDetailFormSessionKey() );
        } else {
            if( wslogger.isLoggable( WsLevel.FINEST ) )
                wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "getDetailForm()", "Form is not null in session" );
        }
        session.setAttribute( "currentFormType" , getDetailFormSessionKey() );

        return form;
    }

    /**
     * Gets the session key for this detail form.
     * <p>
     * 
     * @return the detail form session key
     */
    public String getDetailFormSessionKey()
    {
        if( wslogger.isLoggable( WsLevel.FINEST ) )
            wslogger.logp( WsLevel.FINEST, this.getClass().getName(), "getDetailFormSessionKey()", "Key: " + DETAIL_FORM_NAME );

        return DETAIL_FORM_NAME;
    }

    /**
     * The form getDetailForm creates when the session has none; perform casts it to SEBindingForm,
     * so the type must match.
     */
    protected BAMAdminConsoleForm createDetailForm()
    {
        return new SEBindingForm();
    }
    
    public static String getGenericDetailTitleFormSessionKey()
    {
        return genericDetailTitleFormSessionKey;
    }
    
}
