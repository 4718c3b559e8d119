package com.ibm.wbimonitor.dashboard.client.util;

/**
 * This interface is called when the user presses the OK button on
 * the select icon dialog.
 */
public interface IconsHandler {

  /**
   * Interface fields are implicitly public static final, so every class that implements this
   * interface inherits this constant.
   */
  public final static String COPYRIGHT
                = "Licensed Material - Property of IBM 5724-M24 " +
                "(c) Copyright IBM Corp. 2005. All rights reserved.  " +
                "US Government Users Restricted Rights - Use, " +
                "duplication or disclosure restricted "+
                "by GSA ADP Schedule Contract with IBM Corp."; 
                
	/**
	 *   Call back method with the name of the icon that is to
	 *   be affected and the url of the selected icon.
	 *
	 *   @param name the name of the icon
	 *   @param url the url of the selected icon.
	 */
	public void handleOK(String name, String url);
}
