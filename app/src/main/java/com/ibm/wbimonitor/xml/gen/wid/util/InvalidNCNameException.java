package com.ibm.wbimonitor.xml.gen.wid.util;

/**
 * Checked exception. Only the implicit no-argument constructor exists.
 */
public class InvalidNCNameException extends Exception {

  public static final String COPYRIGHT = Constants.COPYRIGHT;

  
}
