/*
 * Generates Java source text for the body of a key class named after the monitoring context passed
 * under "MONITORING_CONTEXT", with "Key" appended. The text contains a no-argument constructor, a
 * constructor that stores a long cmpMci_mciid, and an equals method that compares that value on
 * objects of the same key class. It also contains a hashCode taken from that long. Equal keys
 * share the same value, so their hash codes agree. One name is placed into fixed TEXT_ pieces that
 * are written in numeric order.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.logging.Logger;

public class KeyMethodsTemplate extends ServerGeneratorTemplate
{

  protected final String NL = System.getProperties().getProperty("line.separator");
  /**
   * The output begins with a space, a line break and an indent, before the first member.
   */
  protected final String TEXT_1 = new StringBuffer(" ").append(NL).append("        ").toString();
  protected final String TEXT_2 = new StringBuffer(String.valueOf(NL)).append("\tpublic ").toString();
  protected final String TEXT_3 = new StringBuffer("() {").append(NL).append("\t}").append(NL).append(NL).append("\tpublic ").toString();
  protected final String TEXT_4 = new StringBuffer("(long cmpMci_mciid) {").append(NL).append("\t\tthis.cmpMci_mciid = cmpMci_mciid;").append(NL).append("\t}").append(NL).append(NL).append("\tpublic boolean equals(Object otherKey) {").append(NL).append("\t\tif (otherKey instanceof ").toString();
  protected final String TEXT_5 = new StringBuffer(") {").append(NL).append("\t\t\t").toString();
  protected final String TEXT_6 = " o = (";
  /**
   * hashCode in the output wraps the long in a Long and uses its hash, which matches the equality
   * rule used in equals.
   */
  protected final String TEXT_7 = new StringBuffer(") otherKey;").append(NL).append("\t\t\treturn (this.cmpMci_mciid == o.cmpMci_mciid);").append(NL).append("\t\t}").append(NL).append("\t\treturn false;").append(NL).append("\t}").append(NL).append(NL).append("\tpublic int hashCode() {").append(NL).append("\t\treturn new Long(cmpMci_mciid).hashCode();").append(NL).append("\t}").toString();
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

  /**
   * Set up only by the first constructor call, because of the null check. Later instances reuse
   * it, so the file handler is added once.
   */
  private static Logger logger = null;
  private static String LOGGER_NAME = null;
  
  public KeyMethodsTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
  {
    super(generatorContext, contributor);
    //using the classname to qualify the logger
    if (logger == null) {
      LOGGER_NAME = this.getClass().getName();
      logger = Logger.getLogger(LOGGER_NAME);
      logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
    }
  }
  
  public KeyMethodsTemplate(IServerGeneratorContext generatorContext)
  {
    this(generatorContext, null);
  }

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    
    stringBuffer.append(TEXT_1);
    
    MonitoringContextType mc = 
      (MonitoringContextType) templateParameters.get("MONITORING_CONTEXT");

    String version = (String) 
      getGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION");
    
    String pkg_base = (String)
      getGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE");
    
    
    JavaNameSpace javaNameSpace = getJavaNameSpace();
    //the key class is named after the current MC class name
    String keyClassname = 
      javaNameSpace.getMonitoringContextJavaName(mc)+"Key";
    
    // The key class name appears five times: in both constructor names, in the instanceof test, as
    // the cast variable's type and in the cast. For "Order" the output reads "public OrderKey()
    // {", "public OrderKey(long cmpMci_mciid) {" and "if (otherKey instanceof OrderKey) { OrderKey
    // o = (OrderKey) otherKey;".
    stringBuffer.append(TEXT_2);
    stringBuffer.append(keyClassname);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(keyClassname);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(keyClassname);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(keyClassname);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(keyClassname);
    stringBuffer.append(TEXT_7);
    
    // The result is always the same fixed set of members. Only the class name changes between
    // contexts.
    return stringBuffer.toString();
  }
}
