/*
 * Looks up message texts by key in one resource bundle, loaded when the class is first used, and
 * fills their placeholders with MessageFormat. The three constants are keys for progress messages.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

  public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";
  
  private Messages(){
    //static access only
  }
  
  private static final String BUNDLE_NAME 
    = "com.ibm.wbimonitor.xml.server.gen.staticmcgen.messages"; //$NON-NLS-1$
  /**
   * The bundle loads in the static initializer, so if it is absent the class fails to initialize
   * and no message can be fetched.
   */
  private static final ResourceBundle BUNDLE 
    = ResourceBundle.getBundle(BUNDLE_NAME);
  
  public static String getMsg(String key) {
    try {
      return BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      // A missing key comes back wrapped, for example "abc" as "!abc!", so callers get visible
      // text instead of an exception.
      return '!' + key + '!'; //best we can do
    }
  }
  
  public static String getString(String key) {
    return getMsg(key);
  }
  
  public static String getMsg(String key, Object obj){
    return getMsg(key, new Object[]{obj});
  }
  
  public static String getMsg(String key, Object obj1, Object obj2){
    return getMsg(key, new Object[]{obj1, obj2});
  }
  
  public static String getMsg(String key, Object[] args){
    String str=getMsg(key);
    if(str!=null)
      str = MessageFormat.format(str, args);
    return str;
  }
  
  public final static String GEN_MC_EJB_JAR = "progressMonitor.msg.0101";
  public final static String GEN_MC_EJB_BINDINGS = "progressMonitor.msg.0102";
  public final static String GEN_MC_HOME = "progressMonitor.msg.0103";
  
}
