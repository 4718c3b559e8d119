/*
 * Produces the text of one logger properties entry that puts the model prefix into a group named
 * after the monitor model's ID and timestamp. The generator context supplies the prefix, model ID
 * and model resource, and generate joins them with fixed text fragments.
 */
package com.ibm.wbimonitor.xml.server.gen.framework.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

public class LoggerPropertiesTemplate extends ServerGeneratorTemplate
{
  /**
   * create sets this only while it builds an instance, so the NL field initializer can read it,
   * then clears it; synchronized stops concurrent create calls from mixing separators.
   */
  protected static String nl;
  public static synchronized LoggerPropertiesTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    LoggerPropertiesTemplate result = new LoggerPropertiesTemplate();
    nl = null;
    return result;
  }

  /**
   * Falls back to the system line.separator property when no separator was passed through create.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "";
  protected final String TEXT_2 = ".group = ";
  protected final String TEXT_3 = "_";
  /**
   * Memory usage figures, logged on construction.
   */
  long totalMemory = 0L;
  long freeMemory = 0L;
  long usedMemory = 0L;
  public LoggerPropertiesTemplate()
  {
    throw new RuntimeException("This constructor is not supported.");
  }
  public LoggerPropertiesTemplate(final IServerGeneratorContext generatorContext)
  {
    super(generatorContext);

    totalMemory = Runtime.getRuntime().totalMemory();
    freeMemory = Runtime.getRuntime().freeMemory();
    // Heap bytes in use at this moment, taken as total minus free.
    usedMemory = totalMemory - freeMemory;
    log(this.getClass().getName(), "CONSTRUCTOR", 
                " ====> memory total:"+totalMemory+" free:"+freeMemory+" used:"+usedMemory);

  }
  @Override
  public String generate()
    throws ServerGeneratorException
  {

    final StringBuffer stringBuffer = new StringBuffer();
    MonitorDetailsModelType type = (MonitorDetailsModelType)templateParameters.get("MONITORING_MODEL");
    String modelGuid = getGeneratorContext().getModelID();
    // Turns every ':' and '-' in the timestamp into '.', so "a-b:c" becomes "a.b.c".
    String versionString = ModelUtil.getMonitor(getGeneratorContext().getModelResource()).getTimestamp().replace(':','.').replace('-','.');
    String modelPrefix = getGeneratorContext().getModelPrefix();

    // Builds a single line with no trailing separator; prefix "P", model ID "M" and version "V"
    // give "P.group = M_V".
    stringBuffer.append( TEXT_1 );
    stringBuffer.append(modelPrefix);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(modelGuid);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(versionString);
    return stringBuffer.toString();
  }
}
