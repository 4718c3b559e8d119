package com.ibm.wbimonitor.actionmgr.admin;

/**
 * Form for the add-template page; the action refuses to run when parentSEId is null.
 */
public class AddTemplateToBindingForm extends BAMAdminConsoleForm {
	
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2004, 2006.";
	/** Action template Name (Selected from drop down menu) */
	private String templateName;
	/** Action Service Type to distinguish action types */
	private String actionServiceType;
	/** Id of Situation Event Binding */
	private String id;	
	/** Id of parent Situation Event Binding */
	private String parentSEId;
	
	/**
	 * Default constructor.
	 */
	public AddTemplateToBindingForm(){
		super();
	}
	
	public String getActionServiceType() {
		return actionServiceType;
	}
	public String getTemplateName(){
	    return( templateName );
	}
			
	public void setActionServiceType (String value) {
		actionServiceType = value;
	}
	 
	public void setTemplateName( String value ){
	    this.templateName = value;
	}

	/**
	 * Get the id of the add Situation Event Binding to template binding of the parent situation binding
	 * @return String
	 */
	public String getId(){
		return(this.id);
	}	
	
	/**
	 * Filled by the controller from contextId or the session attribute addTemplateParentId.
	 */
	public String getParentSEId() {
		return parentSEId;
	}
	
	/**
	 * Set the add Situation Event Binding to template binding of the parent situation binding
	 * @param id The new value for the id attribute
	 */
	public void setId( String id ){
		this.id = id;
	}	
	
	public void setParentSEId(String value) {
		this.parentSEId = value;
	}
}
