package com.ibm.wbimonitor.dashboard.client;

/**
 * This is the base exception from which the rest of the exceptions
 * in the Dashboards module get derived from.
 *
 *
 */
public class DashboardException
    extends Exception {

  public static final String COPYRIGHT =
      "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright" +
      " Examplesoft Ltd. 2005. All rights reserved.  US Government Users " +
      "Restricted Rights - Use, duplication or disclosure " +
      "restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

  private Object[] fParams = null;
  private String fMessageKey = null;
  /**
   * Starts equal to the message key, so getMessage returns the key until formatException replaces
   * it.
   */
  private String fLocalizedMessage = null;

  /**
   *
   * @param aMessageKey String
   * @param aThrowable Throwable
   */
  public DashboardException(String aMessageKey, Throwable aThrowable) {
    // Null parameters make formatException skip MessageFormat.
    this(aMessageKey, null, aThrowable);
  }

  /**
   *
   * @param aMessageKey String
   * @param aParams Object[]
   * @param aThrowable Throwable
   */
  public DashboardException(String aMessageKey, Object[] aParams,
                            Throwable aThrowable) {
    // The cause may be null. The detail message Throwable derives from the cause is never
    // returned, because getMessage is overridden.
    super(aThrowable);
    fMessageKey = aMessageKey;
    fLocalizedMessage = aMessageKey;
    fParams = aParams;
  }

  /**
   * This constructor is provided so that an exception can be created without
   * the requirement to provide another exception as the cause (underlying
   * exception) e.g. to be thrown by our code not as a result of some other
   * exception.
   *
   * @param aMessageKey String
   * @param aParams Object[]
   */

  public DashboardException(String aMessageKey, Object[] aParams){
    this(aMessageKey, aParams, null);
  }

  public DashboardException(String aMessageKey){
    this(aMessageKey, null, null);
  }

  /**
   *
   * @return Object[]
   */
  public Object[] getParameters() {
    // Returns the stored array itself.
    return fParams;
  }

  /**
   *
   * @return String
   */
  public String getMessageKey() {
    return fMessageKey;
  }

  /**
   * Use this method to set the localized message in the exception
   * @param aLocalizedMessage String
   */
  public void setLocalizedMessage(String aLocalizedMessage){
    this.fLocalizedMessage = aLocalizedMessage;
  }

  /**
   * Use this method to get the localized message in the exception
   * @return String
   */
  public String getLocalizedMessage(){
    return this.fLocalizedMessage;
  }

  /**
   * Use this method to get the localized message in the exception
   * @return String
   */
  public String getMessage(){
    // Same field as getLocalizedMessage, so toString and stack traces show the key or the
    // localized text, whichever was set last.
    return fLocalizedMessage;
  }
}
