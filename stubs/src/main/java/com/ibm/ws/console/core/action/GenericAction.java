/*
 * Stand-in for the admin console's base Struts action of a detail panel. The session holds the
 * configuration workspace as "workspace" and the current context as "currentCellContext" (whose text is its id).
 */
package com.ibm.ws.console.core.action;

import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.form.AbstractDetailForm;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;

import java.util.Collections;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public abstract class GenericAction extends Action {

    protected HttpServletRequest request;
    protected HttpSession session;
    protected MessageResources messages;
    protected Locale locale;
    protected ActionMapping mapping;

    protected void initActionContext(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.session = request.getSession();
        this.messages = getResources(request);
        this.locale = getLocale(request);
        this.mapping = mapping;
    }

    /** The context named by the request's "contextId" parameter, or null. */
    public RepositoryContext getContextFromRequest() {
        return findContext(session, request.getParameter("contextId"));
    }

    public RepositoryContext getDefaultRepositoryContext(HttpSession session) {
        return findContext(session, String.valueOf(session.getAttribute("currentCellContext")));
    }

    /** The context whose id the form holds, or null. */
    public RepositoryContext getContextFromBean(AbstractDetailForm form) {
        return findContext(session, form.getContextId());
    }

    public void setContext(RepositoryContext context, AbstractDetailForm form) {
        form.setContextId(ConfigFileHelper.encodeContextUri(context.getURI()));
    }

    public void setResourceUriFromRequest(AbstractDetailForm form) {
        if (request.getParameter("resourceUri") != null) {
            form.setResourceUri(request.getParameter("resourceUri"));
        }
    }

    public void setAction(AbstractDetailForm form, String action) {
        form.setAction(action);
    }

    protected void saveResource(ResourceSet resourceSet, String resourceUri) {
        try {
            resourceSet.getResource(URI.createURI(resourceUri), true).save(Collections.EMPTY_MAP);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("The document " + resourceUri + " could not be saved", e);
        }
    }

    /**
     * Stores a new object in the named document of the context: at the top of the document when no
     * property is named, else in that property of the parent object. Returns the new object's id.
     */
    public String makeChild(WorkSpace workSpace, String contextId, String resourceUri, EObject child, String parentRefId,
            String propertyName, String fileName) {
        try {
            RepositoryContext context = workSpace.findContext(ConfigFileHelper.decodeContextUri(contextId));
            Resource resource = context.getResourceSet().getResource(URI.createURI(fileName), true);
            if (propertyName == null || propertyName.length() == 0) {
                resource.getContents().add(child);
            } else {
                EObject parent = resource.getEObject(parentRefId);
                ((java.util.List) parent.eGet(parent.eClass().getEStructuralFeature(propertyName))).add(child);
            }
            resource.save(Collections.EMPTY_MAP);
            return resource.getURIFragment(child);
        } catch (Exception e) {
            throw new IllegalStateException("The object could not be stored in " + fileName, e);
        }
    }

    /** The stand-in workspace runs no cross-document validation. */
    public void validateModel() {
    }

    private static RepositoryContext findContext(HttpSession session, String contextId) {
        WorkSpace workSpace = (WorkSpace) session.getAttribute("workspace");
        if (workSpace == null || contextId == null) {
            return null;
        }
        try {
            return workSpace.findContext(ConfigFileHelper.decodeContextUri(contextId));
        } catch (WorkSpaceException e) {
            return null;
        }
    }

    protected HttpServletResponse response;

    public HttpServletRequest getRequest() {
        return request;
    }

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void setResponse(HttpServletResponse response) {
        this.response = response;
    }

    public HttpSession getSession() {
        return session;
    }

    public void setSession(HttpSession session) {
        this.session = session;
    }

    public ActionMapping getMapping() {
        return mapping;
    }

    public void setMapping(ActionMapping mapping) {
        this.mapping = mapping;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
