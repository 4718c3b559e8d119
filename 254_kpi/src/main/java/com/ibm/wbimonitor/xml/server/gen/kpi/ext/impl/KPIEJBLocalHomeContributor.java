/*
 * Produces the local home interface for a KPI context's bean and leaves the rest to the generic
 * local home contributor. The KPI context is read from CURRENT_KPICONTEXT. It supplies both the
 * home's name, which is the Java name plus Home, and the return type of the single create method.
 * No finder methods are declared.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBLocalHomeContributor;

public class KPIEJBLocalHomeContributor extends EJBLocalHomeContributor{
  public static final String COPYRIGHT = 
    "(C) Copyright Sample Vendor 2006.";
  
  /**
   * Default Constructor.
   *
   */
  @SuppressWarnings("unused")
  public KPIEJBLocalHomeContributor() {
  }
  
   /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBLocalHomeContributor#contributeCreationMethods()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeCreationMethods() {
    // Both reads go through the shared generator context, so this must run while the intended KPI
    // context is current.
    KPIContextType kpiContext = (KPIContextType)
      getServerGeneratorContext().getPropertyValue("CURRENT_KPICONTEXT");
    String kpiJavaName = getServerGeneratorContext().getJavaNameSpace().
      getKPIContextJavaName(kpiContext);
    
    // With a Java name Orders this yields public Orders create() throws CreateException; whose
    // return type equals the local interface name, since that contributor also uses the bare Java
    // name.
    return "public " + kpiJavaName + " create() throws CreateException;";
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBLocalHomeContributor#contributeFinderMethods()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeFinderMethods() {
    // Empty, so the home declares no finders, only the create method.
    return "";
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBLocalHomeContributor#contributeClassname()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeClassname() {
    KPIContextType kpi = 
      (KPIContextType)getServerGeneratorContext().getPropertyValue("CURRENT_KPICONTEXT");
    String javaName = getServerGeneratorContext().getJavaNameSpace().getKPIContextJavaName(kpi);
    // A Java name Orders becomes OrdersHome.
    return javaName + "Home";
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBLocalHomeContributor#contributePackage()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributePackage() {
    // Same package as the bean and its interfaces; null if the property is unset.
    return (String) getServerGeneratorContext().getPropertyValue("CONTEXT_TARGET_KPI_BEAN_PACKAGE");
  }
}
