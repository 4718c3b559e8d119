/*
 * Returns a constant block of imports for a generated EJB local interface, followed by a blank
 * line; it reads no model data, so each call yields the same text.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

public class EJBLocalInterfaceImportsTemplate extends ServerGeneratorTemplate
{
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " ";
  /**
   * Importing the runtime package by wildcard and one of its classes by name is legal Java, and
   * the single-type import takes precedence on any name clash.
   */
  protected final String TEXT_2 = NL + "import java.util.Collection;" + NL + "import java.util.List;" + NL + "import javax.ejb.EJBLocalObject;" + NL + "import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;" + NL + "import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.*;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContextInterface;" + NL + "import com.ibm.wbimonitor.xml.server.gen.exp.*;" + NL;
  protected final String TEXT_3 = NL;

  public EJBLocalInterfaceImportsTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
  {
    super(generatorContext,contributor);
  }

  public EJBLocalInterfaceImportsTemplate(IServerGeneratorContext generatorContext)
  {
    this( generatorContext,null);  
  }

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append( TEXT_1 );
    stringBuffer.append( TEXT_2 );
    stringBuffer.append( TEXT_3 );
    return stringBuffer.toString();
  }
}
