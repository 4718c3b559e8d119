/*
 * Stand-in for the admin console's tiles controller of a collection panel. It keeps the panel's
 * collection form in the session, binds it to the current context and hands the objects of the
 * panel's configuration document to the subclass.
 */
package com.ibm.ws.console.core.action;

import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.bean.UserPreferenceBean;
import com.ibm.ws.console.core.form.AbstractCollectionForm;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.tiles.Controller;
import org.eclipse.emf.common.util.URI;

public abstract class BaseController implements Controller {

    private HttpSession session;

    protected abstract String getPanelId();

    public abstract AbstractCollectionForm createCollectionForm();

    protected abstract void setupCollectionForm(AbstractCollectionForm collectionForm, List objectList);

    public abstract String getCollectionFormSessionKey();

    protected abstract String getFileName();

    public void perform(ComponentContext tileContext, HttpServletRequest request, HttpServletResponse response, ServletContext servletContext)
            throws ServletException, IOException {
        session = request.getSession();
        AbstractCollectionForm form = (AbstractCollectionForm) session.getAttribute(getCollectionFormSessionKey());
        if (form == null) {
            form = createCollectionForm();
            session.setAttribute(getCollectionFormSessionKey(), form);
        }
        List objectList = new ArrayList();
        WorkSpace workSpace = (WorkSpace) session.getAttribute("workspace");
        Object contextId = session.getAttribute("currentCellContext");
        if (workSpace != null && contextId != null) {
            try {
                RepositoryContext context = workSpace.findContext(ConfigFileHelper.decodeContextUri(contextId.toString()));
                form.setContextId(ConfigFileHelper.encodeContextUri(context.getURI()));
                if (context.isAvailable(getFileName())) {
                    objectList.addAll(context.getResourceSet().getResource(URI.createURI(getFileName()), true).getContents());
                }
            } catch (Exception e) {
                throw new ServletException(e);
            }
        }
        setupCollectionForm(form, objectList);
    }

    public HttpSession getSession() {
        return session;
    }

    public UserPreferenceBean getUserPreferenceBean() {
        UserPreferenceBean bean = (UserPreferenceBean) session.getAttribute("prefsBean");
        if (bean == null) {
            bean = new UserPreferenceBean();
            session.setAttribute("prefsBean", bean);
        }
        return bean;
    }

    /** Shows rows first to last (from 1) of the search result. */
    public void fillList(AbstractCollectionForm form, int first, int last) {
        List rows = form.getQueryResultList();
        form.setSubsetList(new ArrayList(rows.subList(Math.min(first - 1, rows.size()), Math.min(last, rows.size()))));
    }
}
