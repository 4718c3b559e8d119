/*
 * Supplies the source fragments for a KPI context's event entry logic class, overriding the
 * generic EJB event entry logic contributor. Create and find fragments are empty for every inbound
 * event. Fields, miscellaneous methods and a filter-and-handle method come from templates built on
 * the shared generator context. The class name and package are read from the CURRENT_KPICONTEXT
 * and CONTEXT_TARGET_KPI_BEAN_PACKAGE context properties, which must be set before generation.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBEventEntryLogicContributor;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KPIEJBEventLogicFieldsTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KPIEJBEventLogicFilterAndHandleTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KPIEJBEventLogicMiscMethodsTemplate;

/***************************************************************************
 * Contributes the event entry logic class of a KPI context.
 **************************************************************************/
public class KPIEJBEventEntryLogicContributor extends EJBEventEntryLogicContributor{

  public static final String COPYRIGHT = 
    "(C) Copyright Sample Vendor 2006.";
  
  /***************************************************************************
   * No create logic is contributed for a KPI context, so this always
   * returns "".
   * 
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBEventEntryLogicContributor#contributeCreate(com.ibm.wbimonitor.xml.model.mm.InboundEventType)
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeCreate(InboundEventType inboundEvent) {
    return "";
  }

  /***************************************************************************
   * See comments in contributeCreate.
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBEventEntryLogicContributor#contributeFind(com.ibm.wbimonitor.xml.model.mm.InboundEventType)
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeFind(InboundEventType inboundEvent) {
    // Empty for every inbound event; the argument is not read.
    return "";
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBEventEntryLogicContributor#contributeClassname()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeClassname() {
    // The KPI context is read at call time. For a context whose Java name is Orders this yields
    // OrdersEventEntryLogic, alongside OrdersBean and OrdersHome from the sibling contributors.
    KPIContextType kpiContextType = 
      (KPIContextType)getServerGeneratorContext().getPropertyValue("CURRENT_KPICONTEXT");
    return getServerGeneratorContext().getJavaNameSpace().getKPIContextJavaName(kpiContextType) + 
      "EventEntryLogic";
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBEventEntryLogicContributor#contributeFields()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeFields() {
    KPIEJBEventLogicFieldsTemplate t = 
      new KPIEJBEventLogicFieldsTemplate(getServerGeneratorContext());
    // Fields come entirely from the template; the superclass version of this method is not called.
    return t.generate();
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBEventEntryLogicContributor#contributePackage()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributePackage() {
    // The cast expects a String; if the property is unset, null is returned as is.
    return (String) 
    getServerGeneratorContext().getPropertyValue("CONTEXT_TARGET_KPI_BEAN_PACKAGE");
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBEventEntryLogicContributor#contributeMethods()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeMethods() {
    // Add the miscellaneous methods.
    String methods = new KPIEJBEventLogicMiscMethodsTemplate(getServerGeneratorContext()).generate();
    
    // Emit the filter and handle method
    methods += contributeFilterAndHandle();
    
    // The result holds the miscellaneous methods first and the filter-and-handle method second. A
    // subclass that overrides contributeFilterAndHandle changes only that second part.
    return methods;
  }
  
  /***************************************************************************
   * Generates the filter and handle method of the event entry logic.
   **************************************************************************/
  protected String contributeFilterAndHandle() {
    // Being protected, this can be replaced alone by a subclass while contributeMethods keeps its
    // ordering. It builds a new template on the shared context for each call.
    KPIEJBEventLogicFilterAndHandleTemplate t = 
      new KPIEJBEventLogicFilterAndHandleTemplate(getServerGeneratorContext());
    return t.generate();
  }
  
  
}
