package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOTemplateNamespace;
import com.ibm.wbimonitor.actionmgr.exception.ActionManagerException;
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

/**
 * Struts Controller class.
 * <p>
 * Controller class for the view that is retrieved each time the collection
 * view is generated
 */
public class NamespaceCollectionController extends GenericCollectionController {

    public static final String COPYRIGHT = "(C) Copyright Example Software 2004, 2007.";

    /**
     * Get a non-null Logger object and setup Tracing for this class
     */
    private static Logger wslogger = Logger.getLogger(NamespaceCollectionController.class.getName(),
        "com.ibm.ws.console.core.resources.ConsoleAppResources");

    private static String genericDetailTitleFormSessionKey = "genericDetailTitleForm";

    /**
     * Both name the prefix attribute, which is also the value each row's refId is built from.
     */
    protected String SEARCH_FILTER = "prefix";

    protected String COLUMN = "prefix";

    // Template id for which the namespaces are being displayed
    private String templateId;

    /**
     * The perform method fills out the collection form with the namespaces
     * of the selected template.
     */
    public void perform(ComponentContext componentContext, HttpServletRequest request,
        HttpServletResponse response, ServletContext servletContext) throws ServletException,
        IOException {

        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "Entry");

        // fFormName must be set first because the preference keys below are built from it, for
        // example "UI/Collections/namespaceCollectionForm/Preferences#maximumRows".
        fFormName = "namespaceCollectionForm";

        PREFERENCES_MAXROWS_PROPERTY = "UI/Collections/" + fFormName + "/Preferences#maximumRows";
        PREFERENCES_RETAIN = "UI/Collections/" + fFormName + "/Preferences";
        QUICKSEARCH_FORMACTION = "namespaceCollection.do";


        // Session, request and context are stored on the controller before any helper that reads
        // them back, such as setupCollectionForm through getSession and getRequest.
        HttpSession session = request.getSession();
        this.setSession(session);
        this.setRequest(request);
        this.setContext(componentContext);

        // set templateId to ID of selected template collection object
        templateId = AdminUtils.unescapeRefId((String)session.getAttribute("templateId"));
        prefsBean = (UserPreferenceBean) session.getAttribute("prefsBean");

        maintainPaging();

        NamespaceCollectionForm namespaceCollectionForm = (NamespaceCollectionForm)getCollectionForm(request);

        // fall back to the template id kept in the form if the session has none,
        // otherwise remember the session's one in the form
        if(templateId == null){
            templateId = namespaceCollectionForm.getTemplateId();
        } else {
            namespaceCollectionForm.setTemplateId(templateId);
        }

        // With a null or empty template id no list is loaded. Only a warning and an error message
        // are produced, and the form's contents are left unchanged.
        if(templateId != null && !"".equals(templateId)){

            if (wslogger.isLoggable(WsLevel.FINEST) && namespaceCollectionForm != null) {

                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()",
                    "Form Contents size: " + namespaceCollectionForm.getContents().size());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()",
                    "Form PageNumber: " + namespaceCollectionForm.getPageNumber());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()",
                    "Form UpperBound: " + namespaceCollectionForm.getUpperBound());
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()",
                    "Form LowerBound(): " + namespaceCollectionForm.getLowerBound());
            }

            // objectList is a field, so it is cleared here so that the check below only sees a
            // list loaded during this request.
            objectList = null;

            // if the reset action has been taken we need to go refresh list
            if (namespaceCollectionForm.needToRefillList()) {

                // get list of namespace objects
                objectList = getObjectList();

                if (wslogger.isLoggable(WsLevel.FINEST))
                    wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "perform()",
                        "Need To Refill List. Getting objectList.");
            }

            // refill the form if it is empty or a new list was loaded
            if (namespaceCollectionForm.getContents().size() == 0 || objectList != null) {

                // setup the collection view with form and list
                setupCollectionForm(namespaceCollectionForm, objectList);

            }

            // Runs whether or not the list was rebuilt.
            maintainCollection(namespaceCollectionForm);

            if (wslogger.isLoggable(WsLevel.FINER))
                wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "Exit");

        } else{
            if (wslogger.isLoggable(WsLevel.WARNING))
                wslogger.logp(WsLevel.WARNING, this.getClass().getName(), "perform()",
                        "monitor.am.error.addNsToNullTemplate");

                ActionManagerAdmin.addErrorMessage(this.getRequest(),
                        "monitor.am.error.addNsToNullTemplate", new String[] {});
        }
    } // perform


    /**
     * The getObjectList method is used to get the list of namespace objects
     * of the template from the catalog.
     */
    protected List getObjectList() {

        // Entry
        if (wslogger.isLoggable(WsLevel.FINER))
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getObjectList()", "Entry");

        // initialize the list
        List objectList = new ArrayList();

        // query the catalog and store results in objectList
        try {
            // If either exception is thrown, this assignment never completes and the empty list
            // created above is returned. The caller then sees a non-null list and clears the form
            // to zero rows.
            objectList = AdminUtils.getCatalog().getNamespacesForTemplate(templateId);

        } catch (CatalogException e) {

            //processException
            FFDCFilter
                .processException(
                    e,
                    "com.ibm.wbimonitor.actionmgr.admin.SECollectionController.getObjectList",
                    "115", this);

            // debug log exception
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger
                    .logp(WsLevel.FINE, this.getClass().getName(), "getObjectList()", e.toString(), e);
            }

            // error log catalog

            if (wslogger.isLoggable(WsLevel.SEVERE)) {
                wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "getObjectList()",
                    "monitor.am.error.catalogException", e);
            }

            ActionManagerAdmin.addErrorMessage(this.getRequest(),
                "monitor.am.error.catalogException", new String[] { (e.getLocalizedMessage()) });

        } catch (ActionManagerException e) {

            //processException
            FFDCFilter
                .processException(
                    e,
                    "com.ibm.wbimonitor.actionmgr.admin.SECollectionController.getObjectList",
                    "126", this);

            // debug log exception
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger
                    .logp(WsLevel.FINE, this.getClass().getName(), "getObjectList()", e.toString(), e);
            }

            // error log exception

            if (wslogger.isLoggable(WsLevel.SEVERE)) {
                wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "getObjectList()",
                    "monitor.am.error.exception", e);
            }

            ActionManagerAdmin.addErrorMessage(this.getRequest(), "monitor.am.error.exception",
                new String[] { (e.getLocalizedMessage()) });

        }

        // Exit
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getObjectList()", "Exit");
        }

        return objectList;
    } // getObjectList

    /**
     * The setupCollectionForm method sets the form parameters to the same state
     * as the objectList. The form should be repopulated if the user action needs
     * to be redone. The form should not be cleared if the action is being
     * performed for the first time, or the user has returned to the collection
     * view.
     */
    @SuppressWarnings("unchecked")
    protected void setupCollectionForm(GenericCollectionForm form, List objectList) {
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "setupCollectionForm()", "Entry");
        }

        // clear it of any contents
        form.clear();

        VOTemplateNamespace tempNamespace;
        // objectList must be non-null. An empty list gives an empty form that still carries the
        // name and context settings.
        Iterator namespaceIterator = objectList.iterator();

        form.setName("Namespace List");
        form.setSfname("Namespace List");
        form.setContextId("WBIAdaptiveActionManager");
        form.setResourceUri("s2");

        while (namespaceIterator.hasNext()) {
            tempNamespace = (VOTemplateNamespace) namespaceIterator.next();
            NamespaceDetailForm subForm = new NamespaceDetailForm();
            subForm.setContextId("WBIAdaptiveActionManager");
            subForm.setResourceUri("s2");

            // The refId is the escaped prefix. NamespaceCollectionAction unescapes the selected
            // ids before deleting, so the two conversions must stay exact inverses.
            subForm.setRefId(AdminUtils.escapeRefId(tempNamespace.getPrefix()));
            subForm.setNamespacePrefix(tempNamespace.getPrefix());
            subForm.setNamespace(tempNamespace.getNamespace());

            form.add(subForm);
        }

        // The subset list and, further down, the query result list both refer to the full contents
        // just built.
        form.setSubsetList(form.getContents());

        HttpSession session = this.getSession();

        // The form is stored in the session so the action can read it on the next request.
        session.setAttribute(getCollectionFormSessionKey(), form);
        GenericDetailTitleForm genericDetailTitleForm = (GenericDetailTitleForm) session
            .getAttribute(getGenericDetailTitleFormSessionKey());

        // An existing title form is reset and reused, and a new one is created only when none is
        // in the session.
        if (genericDetailTitleForm == null)
            genericDetailTitleForm = new GenericDetailTitleForm();
        else {
            genericDetailTitleForm.reset(null, getRequest());
        }

        session.setAttribute(getGenericDetailTitleFormSessionKey(), genericDetailTitleForm);

        if (wslogger.isLoggable(WsLevel.FINEST))
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "setupCollectionForm()",
                "Form size: " + form.getContents().size());

        form.setQueryResultList(form.getContents());

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "setupCollectionForm()", "Exit");
        }
    }

    /**
     * The createCollectionForm method creates the
     * NamespaceCollectionForm
     */
    public AbstractCollectionForm createCollectionForm() {
        return new NamespaceCollectionForm();
    }

    public static String getGenericDetailTitleFormSessionKey() {
        return genericDetailTitleFormSessionKey;
    }

}// NamespaceCollectionController
