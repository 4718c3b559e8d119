/*
 * Struts form bean for the template list. It adds an integer template type and an action string to
 * the inherited collection form state, both held in plain getter and setter pairs with no checks.
 */
package com.ibm.wbimonitor.actionmgr.admin;

public class TemplateCollectionForm extends GenericCollectionForm {

    public static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2004, 2006.";

    private int templateType;

    private String templateCollectionAction = "";

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int i) {
        templateType = i;
    }
    
    public String getTemplateCollectionAction() {
    	return templateCollectionAction;
    }
    
    public void setTemplateCollectionAction(String action) {
    	this.templateCollectionAction = action;
    }
}
