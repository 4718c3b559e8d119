/* Stand-in for the admin console's base form of a detail panel: which configuration object of which document and context it edits. */
package com.ibm.ws.console.core.form;

import org.apache.struts.action.ActionForm;

public abstract class AbstractDetailForm extends ActionForm {

    private String contextId;
    private String contextType;
    private String resourceUri;
    private String tempResourceUri;
    private String refId;
    private String parentRefId;
    private String sfname;
    private String perspective;
    private String title;
    private String action;

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    /** Set while the edited object has no document of its own yet. */
    public String getTempResourceUri() {
        return tempResourceUri;
    }

    public void setTempResourceUri(String tempResourceUri) {
        this.tempResourceUri = tempResourceUri;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getParentRefId() {
        return parentRefId;
    }

    public void setParentRefId(String parentRefId) {
        this.parentRefId = parentRefId;
    }

    /** Name of the parent's property that holds the edited object. */
    public String getSfname() {
        return sfname;
    }

    public void setSfname(String sfname) {
        this.sfname = sfname;
    }

    public String getPerspective() {
        return perspective;
    }

    public void setPerspective(String perspective) {
        this.perspective = perspective;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public String getContextType() {
        return contextType;
    }
}
