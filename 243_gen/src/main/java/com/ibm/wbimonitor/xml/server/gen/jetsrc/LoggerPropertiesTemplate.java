/*
 * Builds a single logger group property line of the form prefix.group = guid__version. The prefix
 * and GUID come from generator context properties. The version is the monitor timestamp of the
 * context resource, with colons and hyphens turned into dots. The line is returned without a
 * trailing line separator.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

/**
 * Generates the logger group property line of the monitoring model.
 */
public class LoggerPropertiesTemplate extends ServerGeneratorTemplate
{
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = "";
  protected final String TEXT_2 = ".group = ";
  /**
   * Separates the model GUID from the dotted model version in the property value.
   */
  protected final String TEXT_3 = "__";

  public LoggerPropertiesTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
  {
     super(generatorContext,contributor);
  }


  /**
   * Forwards to the two-argument constructor with a null contributor.
   */
  public LoggerPropertiesTemplate(IServerGeneratorContext generatorContext)
  {
     this(generatorContext, null);
  }
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    /****************************************************************
     *
     * unwrap the model
     *
     ***************************************************************/
    MonitorDetailsModelType model      = (MonitorDetailsModelType) templateParameters.get("MONITORING_MODEL");

    /****************************************************************
     *
     * get model meta data
     *
     ***************************************************************/
    String  basePackage   = (String)getGeneratorContext().getPropertyValue ("CONTEXT_OBSERVATION_MANAGER_TARGET_PACKAGE_NAME");
    String  modelGuid     = (String)getGeneratorContext().getPropertyValue ("CONTEXT_MODEL_GUID");
    // The monitor and its timestamp must both be non-null here, or this line or the replace calls
    // below throw a NullPointerException.
    String originalModelVersion = ModelUtil.getMonitor(getGeneratorContext().getResource()).getTimestamp();
    // Both separators become dots, so a timestamp written as a:b-c ends up as a.b.c.
    String  modelVersion  = originalModelVersion.replace (':', '.').replace ('-', '.');

    String  modelPrefix   = (String)getGeneratorContext().getPropertyValue ("CONTEXT_MODEL_PREFIX");

    stringBuffer.append(TEXT_1);
    // StringBuffer writes a missing property as the text null instead of failing.
    stringBuffer.append(modelPrefix);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(modelGuid);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(modelVersion);
    return stringBuffer.toString();
  }
}
