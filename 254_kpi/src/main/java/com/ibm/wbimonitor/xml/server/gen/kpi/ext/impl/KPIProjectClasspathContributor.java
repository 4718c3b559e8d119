/*
 * Lists the jars a generated KPI project needs: no utility jars and one classpath jar, with a
 * fixed platform plugin prefix returned separately. It holds no state, and each call returns a new
 * array.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.ext.impl;

import com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor;
import com.ibm.wbimonitor.xml.server.gen.util.Debug;

public class KPIProjectClasspathContributor implements IProjectClasspathContributor{

  public static final String COPYRIGHT = 
    "(C) Copyright Sample Vendor 2006.";
  
  /**
   * Constructor.
   *
   */
  @SuppressWarnings("unused")
  public KPIProjectClasspathContributor() {
    // Only logs construction; no other setup happens.
    Debug.emit("> Constructed KPIProjectClasspathContributor");
  }
  
  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor#getUtilityJars()
   **************************************************************************/
  public String[] getUtilityJars() {
    // The KPI project does not need any utility jars.
    return new String[0];
  }
  
  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor#getClasspathJars()
   **************************************************************************/
  public String[] getClasspathJars() {
    // The jar path here includes its runtime folder, whereas the repository contributor puts that
    // folder into its header instead.
    return new String[] {"runtime/monkpi.jar"};
  }
  
  /***************************************************************************
   * The platform URL prefix of the classpath jars.
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor#getUrlHeader()
   **************************************************************************/
  public String getUrlHeader() {
    // Ends with a slash, so a relative jar path can follow it directly.
    return "platform:plugin/com.ibm.wbimonitor.kpi/";
  }
}
