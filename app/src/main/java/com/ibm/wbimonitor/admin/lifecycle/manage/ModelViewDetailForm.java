package com.ibm.wbimonitor.admin.lifecycle.manage;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * Detail form holding a model's name and its number of versions.
 */
public class ModelViewDetailForm extends AbstractDetailForm
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

    /**
     * The model name and version count are Strings so the page can show them directly. Both start
     * as "" and stay so when refId is missing or invalid.
     */
    private static final long serialVersionUID = -5448149752973667447L;
    
    /** 
	 * Session display page key.
	 */
	public static final String MODEL_VIEW_DETAIL_FORM_SESSION_KEY =
		"com.ibm.wbimonitor.admin.lifecycle.manage.ModelViewDetailForm";    
    
    /**
     * Context id of this form.
     */
    protected String contextId = "WBMManageModelViewDetailForm";
    
    /**
     * Model name.
     */
    private String modelName = "";
    
    /**
     * Number of versions.
     */
    private String numberOfVersions = "";
    
    /**
     * Get the model name associated with this form.
     * 
     * @return modelName the model name associated with this form
     */
    public String getModelName()
    {
        return modelName;
    }

    /**
     * Set the model name associated with this form.
     * 
     * @param modelName the model name associated with this form
     */
    public void setModelName(String modelName)
    {
        this.modelName = modelName;
    }
    
    /**
     * Get the number of versions associated with the model for this form.
     * 
     * @return numberOfVersions the number of versions associated with the model for this form
     */
    public String getNumberOfVersions()
    {
        return numberOfVersions;
    }

    /**
     * Set the number of versions associated with the model for this form.
     * 
     * @param numberOfVersions the number of versions associated with the model for this form
     */
    public void setNumberOfVersions(String numberOfVersions)
    {
        this.numberOfVersions = numberOfVersions;
    }
}
