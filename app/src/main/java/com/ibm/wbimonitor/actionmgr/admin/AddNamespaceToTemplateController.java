package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOTemplateNamespace;
import com.ibm.wbimonitor.actionmgr.exception.ActionManagerException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.text.CollationKey;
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

/**
 * Controller class for the add namespace to template wizard screen.
 */
public class AddNamespaceToTemplateController implements Controller {

    /** Copyright notice. */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008.";

    /** The Key used within the session and flow to refer to the detail wizard's form. */
    public static final String DETAIL_FORM_SESSION_KEY = "addNamespaceToTemplateForm";

    /** WS Logger */
    private static Logger wslogger = Logger.getLogger(
            AddNamespaceToTemplateController.class.getName(),
            "com.ibm.ws.console.core.resources.ConsoleAppResources");

    /** HttpServletRequest retrieved at the start of the perform() method. */
    private HttpServletRequest request;

    /**
     * @see org.apache.struts.tiles.Controller#perform(org.apache.struts.tiles.ComponentContext,
     *      javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse,
     *      javax.servlet.ServletContext)
     */
    public synchronized void perform(ComponentContext context, HttpServletRequest request,
            HttpServletResponse response, ServletContext servletContext) throws ServletException,
            IOException {

        // Runs before the wizard page is rendered. It prepares the shared title form and the
        // wizard form, both held in the session.
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "Entry");
        }

        /*
         * Remember the request for later use.
         */
        this.setRequest(request);

        // get session
        HttpSession mySession = request.getSession();

        // get the generic detail title form
        GenericDetailTitleForm titleForm = (GenericDetailTitleForm) mySession
                .getAttribute("genericDetailTitleForm");

        // make sure form is okay
        if (titleForm == null) {
            // A title form from an earlier page is reset rather than replaced, so no values from
            // the previous screen show up on this one.
            titleForm = new GenericDetailTitleForm();
        } else {
            // re initialize in case it has values left over
            titleForm.reset(null, request);
        }

        // save the form
        mySession.setAttribute("genericDetailTitleForm", titleForm);

        // refId arrives escaped in the request and is the namespace prefix to edit. It may be null
        // when a new namespace is being added.
        String refId = AdminUtils.unescapeRefId(request.getParameter("refId"));

        /*
         * Look in the session for the parent Template id.
         */
        Object tempIdObj = mySession.getAttribute("templateId");
        String tempId = null;

        // The parent template id comes from the session, not the request. When the attribute is
        // absent, the form's parentTemplateId is set to null.
        if (tempIdObj != null) {

            tempId = tempIdObj.toString();
        }
        /*
         * Find the form for this wizard and add in the selected namespace/Template to be used for
         * telling what to edit.
         */
        getForm(refId, tempId);

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "perform()", "Exit");
        }
    }

    /**
     * Retrieves or creates the AddNamespaceToTemplateForm from the session. As part of the get or
     * create the passed in parameters are set in the form.
     * 
     * @param refId
     *            Used to locate a resource that we are editing. May be null.
     * @param templateId
     *            Refers to the parent Template of the selected resource.
     * @return The form.
     */
    private AddNamespaceToTemplateForm getForm(String refId, String templateId) {

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getForm()", "Entry");
        }

        // this.request is set by perform before this method is called; calling it without that
        // would throw a NullPointerException.
        HttpSession session = this.request.getSession();

        AddNamespaceToTemplateForm form = (AddNamespaceToTemplateForm) session
                .getAttribute(this.getDetailFormSessionKey());

        if (form == null) {
            if (wslogger.isLoggable(WsLevel.FINEST)) {
                wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getForm()",
                        "Form is null, creating new form.");
            }

            // create the form
            form = new AddNamespaceToTemplateForm();
            session.setAttribute(this.getDetailFormSessionKey(), form);
        } else if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getForm()",
                    "Form found in session.");
        }

        // set the passed in values
        form.setParentTemplateId(templateId);

        String action = request.getParameter("action");

        // The form is loaded from the catalog only when editing an existing prefix. Otherwise the
        // prefix and value already held by the session form are left as they are.
        if ((refId != null) && (action != null) && "update".equals(action)) {
            /*
             * Find the namespace with the given prefix and load it into the form.
             */
            try {
                Iterator templNsI = AdminUtils.getCatalog().getNamespacesForTemplate(templateId)
                        .iterator();
                VOTemplateNamespace tempNs;

                for (; templNsI.hasNext();) {
                    tempNs = (VOTemplateNamespace) templNsI.next();

                    // Matching is exact and case-sensitive, and the first match wins. If no prefix
                    // matches, the form fields are left unchanged.
                    if (tempNs.getPrefix().equals(refId)) {
                        form.setNamespacePrefix(refId);
                        form.setNamespaceValue(tempNs.getNamespace().trim());
                        break;
                    }
                }
            } catch (ActionManagerException e) {
                FFDCFilter.processException(
                        e,
                        "com.ibm.wbimonitor.actionmgr.admin.AddTemplateToBindingController.getForm",
                        "201", this);
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, this.getClass().getName(), "getForm()", e.toString(),
                            e);
                }
                if (wslogger.isLoggable(Level.SEVERE)) {
                    wslogger.logp(Level.SEVERE, this.getClass().getName(), "getForm()",
                            "monitor.am.error.exception", e);
                }
                // On a catalog failure the error is shown on the page, but the form is still
                // returned with its earlier values.
                ActionManagerAdmin.addErrorMessage(this.getRequest(),
                        "monitor.am.error.exception", new String[] { e.getLocalizedMessage() });

            } // Catch
        }

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "getForm()", "Exit");
        }

        return form;

    }

    /**
     * Return the key that will be used within the session and flow to refer to the form.
     * 
     * @return Form's name.
     */
    public String getDetailFormSessionKey() {

        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "getDetailFormSessionKey()",
                    "Key: " + DETAIL_FORM_SESSION_KEY);
        }

        return (DETAIL_FORM_SESSION_KEY);

    }

    /**
     * Retrieve the HttpServletRequest the was captured earlier.
     * 
     * @return The request.
     */
    public HttpServletRequest getRequest() {

        return this.request;

    }

    /**
     * Update the HttpServletRequest with the passed in value.
     * 
     * @param request
     *            New request.
     */
    public void setRequest(HttpServletRequest request) {

        this.request = request;

    }

    /**
     * Sort collationKey arrays.
     * 
     * @param cKeys
     *            Keys associated with the localized items to be sorted.
     * @param otherArray
     *            Another array sorted in parallel. It MUST be the same size as the cKeys array!
     */
    private static void sort(CollationKey[] cKeys, String otherArray[]) {

        // set up some needed variables
        int length = cKeys.length;
        // Bubble sort. Full passes from bottom to top repeat until a pass makes no swap. An empty
        // or one-element array exits after a single pass that does nothing, because top is then -1
        // or 0.
        boolean flipped = false;
        int bottom = 0;
        int top = length - 1;
        CollationKey tempCKeys = null;
        String tempString = null;

        while (!flipped) {
            // reset flipped each time through
            flipped = true;
            for (int i = bottom; i < top; i++) {
                if (cKeys[i].compareTo(cKeys[i + 1]) > 0) {
                    // do the actual flip
                    tempCKeys = cKeys[i];
                    cKeys[i] = cKeys[i + 1];
                    cKeys[i + 1] = tempCKeys;
                    // Any swap forces another pass. For example, keys ordered C, A, B need two
                    // swaps in the first pass and a second, swap-free pass to finish.
                    flipped = false;

                    // parallel sort of the other array
                    tempString = otherArray[i];
                    // otherArray gets exactly the same swaps as cKeys, so entry i keeps belonging
                    // to key i. A shorter otherArray throws ArrayIndexOutOfBoundsException.
                    otherArray[i] = otherArray[i + 1];
                    otherArray[i + 1] = tempString;
                } // end of IF

            } // end of FOR loop i
        } // end of WHILE !flipped
    }

    /**
     * Copies a sorted collation key array to a vector.
     * 
     * @param cKeys
     *            Collation keys.
     * @param v
     *            Vector that will contain the keys' source strings.
     */
    private void collationKeysToVector(CollationKey[] cKeys, Vector v) {

        // Vector.set replaces elements and never grows the vector, so v must already hold at least
        // cKeys.length elements or ArrayIndexOutOfBoundsException is thrown.
        int size = cKeys.length;

        for (int i = 0; i < size; i++) {
            v.set(i, cKeys[i].getSourceString());
        }

    }

    /**
     * Converts an array to a vector. The vector must already hold at least as many elements as
     * the array.
     * 
     * @param strings
     *            The array to copy.
     * @param v
     *            Vector to copy the array to.
     */
    private static void arrayToVector(String strings[], Vector v) {

        int size = strings.length;

        for (int i = 0; i < size; i++) {
            v.set(i, strings[i]);
        }

    }

}
