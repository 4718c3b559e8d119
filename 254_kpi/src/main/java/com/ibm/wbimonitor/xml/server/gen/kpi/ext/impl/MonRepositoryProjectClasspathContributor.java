/*
 * Lists the jars the generated monitor repository project needs: no utility jars and two classpath
 * jars, with a platform plugin prefix returned separately. Unlike the KPI contributor, the runtime
 * folder sits in the prefix, not in the jar names.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.ext.impl;

import com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor;
import com.ibm.wbimonitor.xml.server.gen.util.Debug;

public class MonRepositoryProjectClasspathContributor implements IProjectClasspathContributor{

  public static final String COPYRIGHT = 
    "(C) Copyright Sample Vendor 2006.";
  
  /**
   * Constructor.
   *
   */
  @SuppressWarnings("unused")
  public MonRepositoryProjectClasspathContributor() {
    // Logs construction only.
    Debug.emit("> Constructed MonRepositoryProjectClasspathContributor");
  }
  

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor#getUtilityJars()
   **************************************************************************/
  public String[] getUtilityJars() {
    // The Monitor Repository project does not need any utility jars.
    return new String[0];
  }
  
  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor#getClasspathJars()
   **************************************************************************/
  public String[] getClasspathJars() {
    // Two bare file names with no folder part, since getUrlHeader already ends in the runtime
    // folder. A new array is returned on each call.
    return new String[] {"monrepository.jar", "monABXUtils.jar"};
  }
  
  /***************************************************************************
   * The platform URL prefix of the classpath jars.
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor#getUrlHeader()
   **************************************************************************/
  public String getUrlHeader() {
    // Ends with a slash, so each bare jar name can follow it directly.
    return "platform:plugin/com.ibm.wbimonitor.runtime/runtime/";
  }
}
