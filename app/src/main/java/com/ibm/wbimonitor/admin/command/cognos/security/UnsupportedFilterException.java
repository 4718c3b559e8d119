package com.ibm.wbimonitor.admin.command.cognos.security;

/**
 * An Exception class to notify a filter expression could not be parsed into
 * slices and predicates for Cognos
 */
public class UnsupportedFilterException extends Exception {
    
    public final static String COPYRIGHT = "Copyright IBM Corporation 2010.";

  /**
   * Create a new Exception
   * @param NLSMessage a String representing the reason (provided in the requested NLS)
   * @param arg0 the cause
   */
  public UnsupportedFilterException(String NLSMessage, Throwable arg0) {
    // The message is stored as given, so callers must pass text that is already localized.
    super(NLSMessage, arg0);
  }

  /**
   * Create a new Exception
   * @param arg0 the cause
   */
  public UnsupportedFilterException(Throwable arg0) {
    // Throwable takes the message from the cause's toString(), or null when the cause is null.
    super(arg0);
  }
  
  /**
   * Create a new Exception 
   */
  public UnsupportedFilterException() {
      super();
  }
  
  /**
   * Create a new Exception
   * @param NLSMessage a String representing the reason (provided in the requested NLS)
   */
  public UnsupportedFilterException(String NLSMessage) {
      super(NLSMessage);
  }
  

}
