/*
 * Stand-in for the admin console's tiles controller of a detail panel. The subclass does the
 * panel's work in perform with the request state kept here; the configuration workspace is the
 * session's "workspace", the current context id its "currentCellContext".
 */
package com.ibm.ws.console.core.action;

import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.form.AbstractDetailForm;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.ws.sm.workspace.WorkSpaceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.tiles.Controller;
import org.apache.struts.util.MessageResources;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

public abstract class BaseDetailController implements Controller {

    protected static Logger logger = Logger.getLogger(BaseDetailController.class.getName());
    protected MessageResources messages;
    protected Locale locale;
    protected HttpSession session;
    protected HttpServletRequest httpReq;
    protected WorkSpace workSpace;

    protected abstract String getPanelId();

    public abstract AbstractDetailForm createDetailForm();

    public abstract String getDetailFormSessionKey();

    protected abstract String getFileName();

    protected abstract void setupDetailForm(AbstractDetailForm detailForm, List objectList);

    /** The stand-in keeps no page cache, so every request reloads the panel. */
    protected boolean requiresReload(HttpServletRequest request) {
        return true;
    }

    public AbstractDetailForm getDetailForm(HttpServletRequest request) {
        AbstractDetailForm form = (AbstractDetailForm) request.getSession().getAttribute(getDetailFormSessionKey());
        return form != null ? form : createDetailForm();
    }

    public RepositoryContext getDefaultRepositoryContext(HttpSession session) {
        WorkSpace workSpace = (WorkSpace) session.getAttribute("workspace");
        try {
            return workSpace.findContext(ConfigFileHelper.decodeContextUri(String.valueOf(session.getAttribute("currentCellContext"))));
        } catch (WorkSpaceException e) {
            return null;
        }
    }

    /** The object named by the form's parent id in the form's document, or null without a parent id. */
    protected EObject getParentObject(HttpServletRequest request, AbstractDetailForm form, ResourceSet resourceSet) {
        if (form.getParentRefId() == null) {
            return null;
        }
        return resourceSet.getResource(URI.createURI(form.getResourceUri()), true).getEObject(form.getParentRefId());
    }

    /** The values of the parent's named property. */
    protected List getDetailFromParent(EObject parent, String propertyName) {
        Object value = parent.eGet(parent.eClass().getEStructuralFeature(propertyName));
        return value instanceof List ? new ArrayList((List) value) : new ArrayList(Collections.singletonList(value));
    }

    /** The top objects of the panel's document in the context. */
    protected List getDetailFromResource(RepositoryContext context) {
        try {
            if (!context.isExtracted(getFileName())) {
                context.extract(getFileName(), false);
            }
            return new ArrayList(context.getResourceSet().getResource(URI.createURI(getFileName()), true).getContents());
        } catch (WorkSpaceException e) {
            return new ArrayList();
        }
    }

    /** The message of the key in the panel's resources and locale, with the values filled in. */
    protected String getMessage(String key, Object[] values) {
        return messages.getMessage(locale, key, values);
    }

    public HttpSession getSession() {
        return session;
    }
}
