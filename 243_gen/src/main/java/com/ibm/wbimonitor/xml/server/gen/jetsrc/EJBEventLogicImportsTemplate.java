/*
 * Returns a fixed block of import statements for the generated event logic class; no model data is
 * read, so every call yields the same text for a given line separator.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

public class EJBEventLogicImportsTemplate extends ServerGeneratorTemplate
{
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " ";
  /**
   * These imports cover types that the generated handler and trigger methods name, such as
   * Collection, Iterator, ArrayList, EventWrapper, WsLevel and OMRuntimeException.
   */
  protected final String TEXT_2 = NL + "        " + NL + "import java.util.ArrayList;" + NL + "import java.util.Collection;" + NL + "import java.util.Iterator;" + NL + "import java.util.List;" + NL + "import java.util.logging.Logger;" + NL + NL + "import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.Config;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.ConfigFactory;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.EventEntryLogic;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryLocal;" + NL + "import com.ibm.wbimonitor.observationmgr.runtime.RuntimeBundleKeys;" + NL + "import com.ibm.wbimonitor.util.EJBLookup;" + NL + "import com.ibm.websphere.logging.WsLevel;" + NL + "import com.ibm.wbimonitor.xml.server.gen.exp.*;";

  public EJBEventLogicImportsTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
  {
    super(generatorContext,contributor);
  }

  public EJBEventLogicImportsTemplate(IServerGeneratorContext generatorContext)
  {
    this( generatorContext,null);  
  }

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    // The single space of TEXT_1 comes before the block, as in the other templates here.
    stringBuffer.append( TEXT_1 );
    stringBuffer.append( TEXT_2 );
    return stringBuffer.toString();
  }
}
