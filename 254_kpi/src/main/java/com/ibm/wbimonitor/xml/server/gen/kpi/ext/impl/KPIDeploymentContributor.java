package com.ibm.wbimonitor.xml.server.gen.kpi.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.AbstractContributor;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IKPIDeploymentContributor;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KPIDeploymentBindingsTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KPIDeploymentDescriptorTemplate;

/**
 * Contributes the deployment descriptor and bindings text for one KPI context. Neither an assembly
 * descriptor nor bean relationships are contributed.
 */
public class KPIDeploymentContributor extends AbstractContributor
implements IKPIDeploymentContributor {

  public static final String COPYRIGHT = 
    "(C) Copyright Sample Vendor 2006.";
  
  /**
   * Default constructor.
   *
   */
  @SuppressWarnings("unused")
  public KPIDeploymentContributor() {
  }
  
  /***************************************************************************
   * Generates the enterprise bean descriptor for the given KPI context.
   **************************************************************************/
  @SuppressWarnings("unused")
  public String getEnterpriseBean(KPIContextType bean) {
    // A new template is built on every call, so a parameter set here only affects this call's
    // output.
    KPIDeploymentDescriptorTemplate template = new KPIDeploymentDescriptorTemplate(getServerGeneratorContext());
    // The context is passed under "KPI_CONTEXT", the same key the bindings template gets below.
    // Renaming it means changing both.
    template.addTemplateParameter("KPI_CONTEXT", bean);
    return template.generate();
  }
  
  /***************************************************************************
   * No assembly descriptor is contributed for a KPI context.
   **************************************************************************/
  @SuppressWarnings("unused")
  public String getAssemblyDescriptor(KPIContextType bean) {
    // None needed.
    return null;
  }
    
  /***************************************************************************
   * Generates the enterprise bean bindings for the given KPI context.
   **************************************************************************/
  @SuppressWarnings("unused")
  public String getEnterpriseBeanBindings(KPIContextType bean) {
    
    KPIDeploymentBindingsTemplate template = 
      new KPIDeploymentBindingsTemplate(getServerGeneratorContext());
    template.addTemplateParameter("KPI_CONTEXT", bean);
    return template.generate();
  } 
  
  /***************************************************************************
   * This method returns null because there are no 
   * Enterprise Bean relationships.
   **************************************************************************/
  @SuppressWarnings("unused")
  public String getEnterpriseBeanRelationships(KPIContextType bean) {
    // There should not be any relationships for the beans generated for
    // each KPI.
    return null;
  }


  /**
   * No bootstrap bean implementation class is named for a KPI context, so this is always null.
   */
  public String getBootStrapBeanImplClassname() {
    return null;
  }
  
  /**
   * Creates no deployment resources. The descriptor and bindings strings are this contributor's
   * only output.
   */
  public void createDeploymentResources() 
  { 
  }
  
}
