package com.ibm.wbimonitor.actionmgr.admin;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 *  This is the subclass of Form that extends the class GenericCollectionForm
 */
public class NamespaceCollectionForm extends GenericCollectionForm {

    public static final String COPYRIGHT = "(C) Copyright Example Software 2004, 2007.";

    /**
     * Starts as an empty array rather than null. The setter can still store null.
     */
    private transient String[] selectedItems = new String[0]; // initial
                                                             // assignment to
                                                             // empty array

    // Template id of the form
    private String templateId;
    
    
    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    /**
     * Only the selection is cleared. templateId is kept, so the controller can fall back to it
     * when the session has no template id.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        this.selectedItems = new String[0];
    }

    /**
     * Sets the templateId
     * @param templateId The templateId to set.
     */
    public void setTemplateId (String templateId) {
        this.templateId = templateId;
    }

    /**
     * Returns the templateId.
     * @return String templateId.
     */
    public String getTemplateId() {
        return this.templateId;
    }

}// NamespaceCollectionForm
