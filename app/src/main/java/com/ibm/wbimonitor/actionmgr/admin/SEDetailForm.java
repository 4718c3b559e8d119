package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * This is a Struts form bean used to update or
 * display a Adaptive Action Manager Situation Event mapping details page.
 */
public class SEDetailForm extends AbstractDetailForm
{
	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

  /**
   * This is separate from sitEventName, which is the field SECollectionController fills for each
   * row.
   */
  private String name;
  
  private String sitEventName;
  private String sitEventDesc;
  private String sitEventKey;

    /**
    * The context id of the Adaptive Action Manager.
    */
    protected String contextId = "WBIAdaptiveActionManager";
  
  /**
   * This method returns the name of this detail form.
   */
  public String getName()
  {
    return name;
  }
  
  /**
   * This method sets the name on the detail form.
   */
  public void setName(String name)
  {
    this.name = name;
  }

public String getSitEventName() {
	return sitEventName;
}

public void setSitEventName(String string) {
	sitEventName = string;
}

public String getSitEventDesc() {
	return sitEventDesc;
}

public void setSitEventDesc(String string) {
	sitEventDesc = string;
}

public String getSitEventKey() {
	return sitEventKey;
}

public void setSitEventKey(String string) {
	sitEventKey = string;
}

}
