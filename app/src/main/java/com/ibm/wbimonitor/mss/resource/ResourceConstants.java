/*
 * Holds the base names of the message bundles and loads both bundles once, when the class is first
 * initialized; the two names are the same string, so both fields load from one base name.
 */
package com.ibm.wbimonitor.mss.resource;

import java.util.ResourceBundle;

/**
 * Resource bundle constants
 */
public class ResourceConstants
{

  public final static String COPYRIGHT = "Copyright Example Vendor 2008."; 
   
  public final static String RESOURCE_MESSAGES_FILE = "com.ibm.wbimonitor.mss.resource.messages";

  public final static String RESOURCE_NON_MESSAGES_FILE = "com.ibm.wbimonitor.mss.resource.messages";


  // Language resource bundles
  public final static ResourceBundle RESOURCE_BUNDLE_MESSAGES = ResourceBundle.getBundle(RESOURCE_MESSAGES_FILE);

  public final static ResourceBundle RESOURCE_BUNDLE_NON_MESSAGES = ResourceBundle.getBundle(RESOURCE_NON_MESSAGES_FILE);


}
