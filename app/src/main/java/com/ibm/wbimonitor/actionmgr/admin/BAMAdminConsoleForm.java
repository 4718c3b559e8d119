package com.ibm.wbimonitor.actionmgr.admin;

import org.apache.struts.validator.ValidatorForm;

/**
 * <p>This class is a form-bean class that captures the request parameters on behalf of the
 * admin functions.
 * <p>It extends the validator form-bean class and holds the fields shared by
 * the admin forms.</p>
 */
public class BAMAdminConsoleForm extends ValidatorForm
{
	/**
	 * Base form bean for the admin pages. title, perspective and action start as empty strings,
	 * while contextId starts as null until it is set.
	 */
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2004, 2006.";

	//
	// fields within this form
	//
	private String title = "";
	private String perspective = "";
	private String action = "";
	private String contextId;

	/**
	 * Default constructor
	 */	
	public BAMAdminConsoleForm() {}
		
	/**
	 * Get the name of the action currently being configured.
	 * 
	 * @return name
	 */
	public String getAction ()
	{ return action; }
	
	/**
	 * Get the name of current UI perspective.
	 * 
	 * @return name
	 */
	public String getPerspective() { return perspective; }
	
	/**
	 * Get the title for some given perspective.
	 * 
	 * @return title
	 */
	public String getTitle() { return title; }
	
	/**
	 * Set the name of the action currently being configured.
	 * 
	 * @param newAction
	 */
	public void setAction(String newAction) { action = newAction; }
	
	/**
	 * Set the name of the current perspective.
	 * 
	 * @param persp
	 */
	public void setPerspective(String persp) { perspective = persp; }
	
	/**
	 * Set the title for the perspective set above.
	 * 
	 * @param newTitle
	 */
	public void setTitle(String newTitle) { title = newTitle; }
	
	/**
	 * ConfigForm declares its own contextId and overrides these accessors. On a ConfigForm they
	 * act on the subclass field, and the one here stays unused.
	 */
	public String getContextId() {
		return contextId;
	}

	/**
	 * Set the context id.
	 * @param contextId The contextId to set.
	 */
	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

}
