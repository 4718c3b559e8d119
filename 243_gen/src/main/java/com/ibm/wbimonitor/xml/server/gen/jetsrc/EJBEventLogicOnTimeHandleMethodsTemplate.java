/*
 * Generates the int-returning handleOM_OnTimeEventEntry method of the current monitoring context.
 * When ModelUtil finds at least one on-time trigger for the context, the method delegates to
 * queryOM_OnTimeEventEntry and returns its count. Otherwise it is a stub that returns 0. The
 * signature is the same in both cases, so generated code that calls it compiles either way.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

public class EJBEventLogicOnTimeHandleMethodsTemplate extends ServerGeneratorTemplate
{
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " ";
  protected final String TEXT_2 = NL;
  /**
   * The generated method does no work of its own; it returns the number of instances the query
   * method processed.
   */
  protected final String TEXT_3 = NL + "    // JR27503 - Now return number of instances processed, since we are only processing 100 at a time" + NL + "    private int handleOM_OnTimeEventEntry(EventWrapper event) throws Exception {" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"handleOM_OnTimeEventEntry\", \"Entry\");   " + NL + "\t    // JR27503 - All the work now needs to be done in query method;" + NL + "\t    // for some reason trying to assign or return the found" + NL + "\t    // collection causes everything to hang" + NL + "\t    return queryOM_OnTimeEventEntry(event);" + NL + "    }";
  /**
   * Logs entry at FINER like the full version, but returns 0 to report that no instances were
   * processed.
   */
  protected final String TEXT_4 = NL + "    private int handleOM_OnTimeEventEntry(EventWrapper event) throws Exception {" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"handleOM_OnTimeEventEntry\", \"Entry\");   " + NL + "        return 0;" + NL + "\t}";

  public EJBEventLogicOnTimeHandleMethodsTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
  {
    super(generatorContext,contributor);
  }

  public EJBEventLogicOnTimeHandleMethodsTemplate(IServerGeneratorContext generatorContext)
  {
    this( generatorContext,null);  
  }

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append( TEXT_1 );

MonitoringContextType monitoringContext = (MonitoringContextType)getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
getJavaNameSpace().getMonitoringContextJavaName(monitoringContext);
boolean hasOnTimeEventTriggers = !ModelUtil.getAllOnTimeTriggers(monitoringContext).isEmpty();

    stringBuffer.append( TEXT_2 );
    if (hasOnTimeEventTriggers) {
    stringBuffer.append( TEXT_3 );
    } else {
    stringBuffer.append( TEXT_4 );
    }
    return stringBuffer.toString();
  }
}
