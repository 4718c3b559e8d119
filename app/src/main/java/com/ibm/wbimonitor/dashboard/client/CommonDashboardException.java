/*
 * Marks a dashboard exception whose message key is looked up in the shared dashboard message
 * bundle, not in a portlet's own bundle; BasePortlet.forward tests for this subclass before
 * testing for DashboardException.
 */
package com.ibm.wbimonitor.dashboard.client;

public class CommonDashboardException
    extends DashboardException {

  public static final String COPYRIGHT =
        "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright" +
        " Examplesoft Ltd. 2005. All rights reserved.  US Government Users " +
        "Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";


  public CommonDashboardException(String aMessageKey) {
    super(aMessageKey);
  }

  public CommonDashboardException(String aMessageKey, Throwable aThrowable) {
    super(aMessageKey, aThrowable);
  }

  /**
   * The parameters are applied through MessageFormat only when the array is non-null, filling
   * placeholders such as {0} in the bundle text.
   */
  public CommonDashboardException(String aMessageKey, Object[] aParams) {
    super(aMessageKey, aParams);
  }

  public CommonDashboardException(String aMessageKey, Object[] aParams,
                                  Throwable aThrowable) {
    super(aMessageKey, aParams, aThrowable);
  }
}
