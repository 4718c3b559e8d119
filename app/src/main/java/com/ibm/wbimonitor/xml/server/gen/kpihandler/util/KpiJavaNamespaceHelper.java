package com.ibm.wbimonitor.xml.server.gen.kpihandler.util;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

/**
 * The KpiJavaNamespaceHelper provides helper methods to simplify calculating the
 * java package, class, and method names that are used for KPI code generation.
 */
public class KpiJavaNamespaceHelper
{
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

  /** The delegate context */
  private KpiServerGeneratorContext staticGeneratorContext = null;

  /** The java name space */
  private JavaNameSpace javaNamespace = null;
  
  public KpiJavaNamespaceHelper( KpiServerGeneratorContext context )
  {
    super();
    this.staticGeneratorContext = context;
    
    // The namespace is read once here. A later setJavaNameSpace on the context is not seen by this
    // helper, so set the namespace before building it.
    javaNamespace = this.staticGeneratorContext.getJavaNameSpace();
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  //  Static Get KC Names
  //  
  //////////////////////////////////////////////////////////////////////////// 
  
  /**
   * Get the KC Event Entry class name for a given context in the monitoring model
   * @param ctx  The context
   * @return  The name of the class
   */
  public String getStaticKCEventEntryClassname( KPIContextType ctx ) 
  {
    // Prefixes the raw KC name; a raw name "Order" gives "EventEntryOrder".
    String className = "EventEntry" + javaNamespace.getRawKCJavaName(ctx);
    return className;
  }

  /**
   * Get the KC interface class name for a KC interface for the given context
   * in the monitoring model
   * @param ctx  The context
   * @return  The name of the class
   */
  public String getStaticKCInterfaceClassname( KPIContextType ctx ) 
  {
    // The interface name is the raw KC name with no prefix, so it must differ from the
    // "EventEntry" and "Bean" forms.
    String className = String.valueOf(javaNamespace.getRawKCJavaName(ctx));
    return className;
  }

  /**
   * Get the KC bean class name for a KC interface for the given context
   * in the monitoring model
   * @param ctx  The context
   * @return  The name of the class
   */
  public String getStaticKCBeanClassname( KPIContextType ctx ) 
  {
    // A raw name "Order" gives "BeanOrder".
    String className = "Bean" + javaNamespace.getRawKCJavaName(ctx);
    return className;
  }

}
