package com.ibm.wbimonitor.actionmgr.admin;

/**
 * Wizard form, kept in the session under the controller's DETAIL_FORM_SESSION_KEY. Its values
 * therefore survive across requests until overwritten.
 */
public class AddNamespaceToTemplateForm extends BAMAdminConsoleForm {

    /** Copyright notice. */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008.";

    /************* Form fields ***********************/

    /** Parent Template id */
    private String parentTemplateId;

    /** unique namespace prefix */
    private String namespacePrefix;

    /** namespace value */
    private String namespaceValue;

    /**
     * @return Returns the parentTemplateId.
     */
    public String getParentTemplateId() {

        return this.parentTemplateId;

    }

    /**
     * @param pTid
     *            The parentTemplateId to set.
     */
    public void setParentTemplateId(String pTid) {

        this.parentTemplateId = pTid;

    }

    /**
     * @return Returns the namespacePrefix.
     */
    public String getNamespacePrefix() {

        return this.namespacePrefix;

    }

    /**
     * @param namespacePrefix
     *            The namespacePrefix to set.
     */
    public void setNamespacePrefix(String namespacePrefix) {

        // The action appends this prefix to "namespaces" to build the property key. For example,
        // prefix "wbm" gives the key "namespaceswbm".
        this.namespacePrefix = namespacePrefix;

    }

    /**
     * @return Returns the namespaceValue.
     */
    public String getNamespaceValue() {

        return this.namespaceValue;

    }

    /**
     * @param namespaceValue
     *            The namespaceValue to set.
     */
    public void setNamespaceValue(String namespaceValue) {

        this.namespaceValue = namespaceValue;

    }

}
