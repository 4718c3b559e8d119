/*
 * Supplies the local interface of a KPI context's bean. Its name is the KPI context's bare Java
 * name, its package comes from CONTEXT_TARGET_KPI_BEAN_PACKAGE, and its method declarations come
 * from a single template. Imports are left to the generic local interface contributor.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBLocalInterfaceContributor;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KPIEJBLocalInterfaceMethodsTemplate;

public class KPIEJBLocalInterfaceContributor extends EJBLocalInterfaceContributor{

  public static final String COPYRIGHT = 
    "(C) Copyright Sample Vendor 2006.";
  
  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBLocalInterfaceContributor#contributeClassname()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeClassname() {
    KPIContextType kpiContextType = 
      (KPIContextType)getServerGeneratorContext().getPropertyValue("CURRENT_KPICONTEXT");
  
    // No suffix is added, so for Orders the interface is named Orders, the type that the home's
    // create method returns.
    return getServerGeneratorContext().getJavaNameSpace().getKPIContextJavaName(kpiContextType);
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBLocalInterfaceContributor#contributeImports()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeImports() {
    // Delegates unchanged to the superclass; nothing KPI-specific is added.
    String imports = super.contributeImports();
    return imports;
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBLocalInterfaceContributor#contributeMethods()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeMethods() {
    // Each call builds a new template on the shared context, which supplies all method
    // declarations.
    return new KPIEJBLocalInterfaceMethodsTemplate(getServerGeneratorContext()).generate();
  }
  
   /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBLocalInterfaceContributor#contributePackage()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributePackage() {
    // Same property the bean and home contributors read, so the interface lands beside them.
    return (String) 
    getServerGeneratorContext().getPropertyValue("CONTEXT_TARGET_KPI_BEAN_PACKAGE");
   }
}
