package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.mc.jetsrc.MCInterfaceMethodsTemplate;

import java.util.logging.Logger;

/**
 * 
 * MC Interface Contributor
 *
 * Interface contributor to add customized Monitor Context Interface 
 * code. See also {@link MCBeanContributor}.
 */
public class MCInterfaceContributor extends AbstractContributor
{
  public static final String COPYRIGHT = 
    "Copyright IBM Corporation 2006,2008.";

  /**
   * Class name used for logging.
   */
  private static final String className = 
      MCInterfaceContributor.class.getName();
  private static final Logger logger = Logger.getLogger(className); 
  
  private MonitoringContextType mc = null;
  
  /**
   * Constructor.
   */
  public MCInterfaceContributor(MonitoringContextType mc, IServerGeneratorContext context) {
        super(context);
        this.mc=mc;
  }
  
  /**
   * Not used in generated code - cannot have fields
   * in a java interface.
   */
  public final String getFields() {
    // Returns null rather than an empty string, because a Java interface cannot declare instance
    // fields; callers must handle null.
    return null;
  }
  
  /**
   * Contributes methods to Monitor Context Interface which belong to this
   * class.
   */
  public String getMethods() throws ServerGeneratorException
  { 
    // The whole interface body comes from one template keyed by "MC". Exit is traced before
    // generate() runs, so template errors follow the exit trace.
    logger.entering(className, "contributeMethods");

    ServerGeneratorTemplate template =
      new MCInterfaceMethodsTemplate(getServerGeneratorContext());   
    template.addTemplateParameter("MC", mc);

    logger.exiting(className, "contributeMethods");
    
    return template.generate();
  }
}
