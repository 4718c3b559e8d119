/*
 * Produces the pieces of Java source for a generated session bean class for one KPI context, each
 * returned as a string by its own contribute method. Most pieces come from template objects built
 * on the shared server generator context. The KPI context being generated is not passed in; it is
 * read from the context's CURRENT_KPICONTEXT property, so that property must be set before
 * contributeMethods or contributeClassname runs. contributeMethods appends template output in a
 * fixed order: each inbound event, then the on-time block, each trigger, each map, and finally the
 * miscellaneous methods. The other methods return fixed names or values read from the context.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.AbstractContributor;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KPIEJBBeanFieldsTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KPIEJBBeanImportsTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KPIEJBBeanInboundEventsTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KPIEJBBeanMapsTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KPIEJBBeanMiscMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KPIEJBBeanOnTimeInboundEventsTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc.KPIEJBBeanTriggersTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.Debug;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * The generated bean is concrete, implements the session bean interface, extends BaseKpiContext
 * and goes into the package named by CONTEXT_TARGET_KPI_BEAN_PACKAGE.
 */
public class KPIEJBBeanContributor extends AbstractContributor 
implements IJavaContributor {
  /** Copyright */
  public final static String COPYRIGHT = 
    "(C) Copyright Sample Vendor 2006.";
  
  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeClassType()
   **************************************************************************/
  public String contributeClassType() {
    // The bean is emitted as a class, which matches isAbstract returning false.
    return "class";
  }

  /***************************************************************************
   * Generates the imports of the KPI bean.
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeImports() {
    // Each call builds a fresh template on the shared generator context, so the output reflects
    // whatever properties the context holds at call time.
    KPIEJBBeanImportsTemplate t = 
      new KPIEJBBeanImportsTemplate(getServerGeneratorContext()); 
    return t.generate();
  }
  
  /***************************************************************************
   * Generates the fields of the KPI bean.
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeFields() {
    KPIEJBBeanFieldsTemplate t = new KPIEJBBeanFieldsTemplate(getServerGeneratorContext());
    
    return t.generate();
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeMethods()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeMethods() {
    // Starts empty, so when there is no current KPI context the result is only the miscellaneous
    // methods output.
    String methodsImpl = "";
    // Null when the property is unset; a value of any other type would throw ClassCastException on
    // this cast.
    KPIContextType kpiContext = (KPIContextType) getServerGeneratorContext().getPropertyValue("CURRENT_KPICONTEXT");
    // The display name is guarded, so a missing context is logged as null instead of throwing.
    Debug.emit("> KPIEJBBeanContributor.contributeMethods() : kpiContext = "
        + (kpiContext != null ? kpiContext.getDisplayName() : null));
    if (kpiContext != null) {
      // Generates one template per inbound event, concatenated in list order with each event
      // passed as INBOUND_EVENT. With two events, for example, two generated blocks come before
      // the on-time block.
      for (Iterator<InboundEventType> inbounds = kpiContext.getInboundEvent().iterator(); inbounds.hasNext();) {
        InboundEventType inboundEvent = inbounds.next();
        Debug.emit("    > InboundEvent " + inboundEvent.getDisplayName());
        KPIEJBBeanInboundEventsTemplate template = new KPIEJBBeanInboundEventsTemplate(getServerGeneratorContext());
        template.addTemplateParameter("INBOUND_EVENT", inboundEvent);
        methodsImpl = methodsImpl + template.generate();

      }
      //Add template for on time processing
      KPIEJBBeanOnTimeInboundEventsTemplate ottemplate = new KPIEJBBeanOnTimeInboundEventsTemplate(getServerGeneratorContext());
      // The on-time template gets the whole KPI context under CURRENT_CONTEXT and runs once per
      // bean, after all inbound event blocks.
      ottemplate.addTemplateParameter("CURRENT_CONTEXT", kpiContext);
      methodsImpl = methodsImpl + ottemplate.generate();
      
      // Process all the triggers.
      for (Iterator<TriggerType> trigIt = kpiContext.getTrigger().iterator(); trigIt.hasNext();) {
        TriggerType trigger = trigIt.next();
        Debug.emit("    > Trigger " + trigger.getDisplayName() + " TODO");
        // Each trigger gets its own template under the TRIGGER parameter, in the order getTrigger
        // returns them.
        KPIEJBBeanTriggersTemplate template = new KPIEJBBeanTriggersTemplate(getServerGeneratorContext());
        template.addTemplateParameter("TRIGGER", trigger);
        methodsImpl = methodsImpl + template.generate();
      }
      
      // Process all the maps.
      EList maps = ModelUtil.getAllMaps(kpiContext);
      // maps holds every map that ModelUtil.getAllMaps finds for the context. The list is a raw
      // EList, so each element needs the MapType cast below, which throws if an element is of
      // another type.
      Debug.emit("  > # of maps to process : " + maps.size());
      for (Iterator j=maps.iterator();j.hasNext();) {
        MapType map = (MapType) j.next();
        KPIEJBBeanMapsTemplate t = 
          new KPIEJBBeanMapsTemplate(getServerGeneratorContext());
        // Map blocks follow the trigger blocks, so the overall order is events, on-time, triggers,
        // maps and then the miscellaneous methods.
        t.addTemplateParameter("MAP", map);
        methodsImpl = methodsImpl + t.generate();
      }
    }
    
    // Now generate the miscellaneous methods that are needed.
    methodsImpl = 
      methodsImpl +
      new KPIEJBBeanMiscMethodsTemplate(getServerGeneratorContext()).generate();

    // The miscellaneous block is appended whether or not a KPI context was found.
    return methodsImpl;
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeInterfaces()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeInterfaces() {
    // A single fully qualified interface name, so the generated bean is an EJB session bean.
    String interfaces = "javax.ejb.SessionBean";
    return interfaces;
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeSuperclass()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeSuperclass() {
    // Returned unqualified, exactly as written into the generated class declaration.
    String superclass = "BaseKpiContext";
    return superclass;
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributePackage()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributePackage() {
    // The home, local interface and event entry logic contributors read this same property, so
    // every generated type for a KPI shares one package.
    return (String) 
    getServerGeneratorContext().getPropertyValue("CONTEXT_TARGET_KPI_BEAN_PACKAGE");
   }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeClassname()
   **************************************************************************/
  @SuppressWarnings("unused")
  public String contributeClassname() {
    // Read at call time, so the name follows whichever KPI context is current. It is the context's
    // Java name plus Bean: a Java name Orders gives OrdersBean.
    KPIContextType kpiContextType = 
      (KPIContextType)getServerGeneratorContext().getPropertyValue("CURRENT_KPICONTEXT");
    return getServerGeneratorContext().getJavaNameSpace().getKPIContextJavaName(kpiContextType) + "Bean" ;
   }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#isAbstract()
   **************************************************************************/
  public boolean isAbstract() {
    // Always concrete.
    return false;
  }

  /***************************************************************************
   * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#emitCopyRight()
   **************************************************************************/
  public boolean emitCopyRight() {
    return true;
  }
}
