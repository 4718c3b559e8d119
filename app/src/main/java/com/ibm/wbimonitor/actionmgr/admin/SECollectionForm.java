package com.ibm.wbimonitor.actionmgr.admin;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * This is a Struts form bean used to query or
 * display a collection of Situation Event mappings.
 * Inherits from the base framework query form.
 * 
 */
public class SECollectionForm extends GenericCollectionForm
{
	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006."; 

  private int agentType;
  private String sitEventName;
  private String description;

  /**
   * Transient, so it is left out if the session-held form is serialized. It starts as an empty
   * array rather than null.
   */
  private transient String[] selectedItems = new String[0];
  
  public String[] getSelectedItems() {
	return selectedItems;
}

public void setSelectedItems(String[] selectedItems) {
	this.selectedItems = selectedItems;
}

// Default Constructor is adequate
  public SECollectionForm()
  {
  }
	
  
  
  /**
    * Struts form method called before request params are initialized.
    * In this method we reset any state in the form that may be left
    * from a previous request cycle. 
    */
  public void reset(ActionMapping mapping, HttpServletRequest request) {
    // Struts sends nothing for unchecked boxes, so clearing here keeps selections from a previous
    // request from lingering.
    selectedItems = new String[0];
  }

public int getAgentType() {
	return agentType;
}

public void setAgentType(int i) {
	agentType = i;
}

public String getSitEventName() {
	return sitEventName;
}

public String getDescription() {
	return description;
}

public void setSitEventName(String string) {
	sitEventName = string;
}

public void setDescription(String string) {
	description = string;
}

}
