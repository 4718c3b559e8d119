/*
 * Builds an XML text fragment with one ejb-relation element for each direct child of the
 * monitoring context passed under "MONITORING_CONTEXT" in templateParameters. Each relation pairs
 * two roles. The first has multiplicity One, uses the parent's bean as its source and has a
 * java.util.Collection CMR field named after the child. The second has multiplicity Many, uses the
 * child's bean as its source and has a CMR field named after the parent. The fixed TEXT_ pieces
 * are written in numeric order, with the computed names placed between them. A context with no
 * children yields an empty string.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.Iterator;
import java.util.logging.Logger;

public class EJBRelationSnippetTemplate extends ServerGeneratorTemplate
{

  /**
   * Line breaks in the output follow the platform's line.separator property, so the fragment's
   * line endings depend on the machine that generates it.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  /**
   * TEXT_1 to TEXT_10 only make well-formed XML when they are appended in order, each followed by
   * its matching value in generate().
   */
  protected final String TEXT_1 = new StringBuffer("\t\t<ejb-relation>").append(NL).append("\t\t\t<ejb-relation-name>").toString();
  protected final String TEXT_2 = new StringBuffer("</ejb-relation-name>").append(NL).append("\t\t\t<ejb-relationship-role id=\"").toString();
  protected final String TEXT_3 = new StringBuffer("\">").append(NL).append("\t\t\t\t<ejb-relationship-role-name>").toString();
  protected final String TEXT_4 = new StringBuffer("</ejb-relationship-role-name>").append(NL).append("\t\t\t\t<multiplicity>One</multiplicity>").append(NL).append("\t\t\t\t<relationship-role-source>").append(NL).append("\t\t\t\t\t<ejb-name>").toString();
  protected final String TEXT_5 = new StringBuffer("</ejb-name>").append(NL).append("\t\t\t\t</relationship-role-source>").append(NL).append("\t\t\t\t<cmr-field>").append(NL).append("\t\t\t\t\t<cmr-field-name>").toString();
  /**
   * Closes the One-side role by typing its CMR field as a Collection, then opens the Many-side
   * role, whose id attribute value comes next.
   */
  protected final String TEXT_6 = new StringBuffer("</cmr-field-name>").append(NL).append("\t\t\t\t\t<cmr-field-type>java.util.Collection</cmr-field-type>").append(NL).append("\t\t\t\t</cmr-field>").append(NL).append("\t\t\t</ejb-relationship-role>").append(NL).append("\t\t\t<ejb-relationship-role id=\"").toString();
  protected final String TEXT_7 = new StringBuffer("\">").append(NL).append("\t\t\t\t<ejb-relationship-role-name>").toString();
  protected final String TEXT_8 = new StringBuffer("</ejb-relationship-role-name>").append(NL).append("\t\t\t\t<multiplicity>Many</multiplicity>").append(NL).append("\t\t\t\t<relationship-role-source>").append(NL).append("\t\t\t\t\t<ejb-name>").toString();
  protected final String TEXT_9 = new StringBuffer("</ejb-name>").append(NL).append("\t\t\t\t</relationship-role-source>").append(NL).append("\t\t\t\t<cmr-field>").append(NL).append("\t\t\t\t\t<cmr-field-name>").toString();
  /**
   * Ends with an extra line break, so relations written back to back are separated by a blank
   * line.
   */
  protected final String TEXT_10 = new StringBuffer("</cmr-field-name>").append(NL).append("\t\t\t\t</cmr-field>").append(NL).append("\t\t\t</ejb-relationship-role>").append(NL).append("\t\t</ejb-relation>").append(NL).append(NL).toString();
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

  /**
   * Static and shared by every instance: each construction reassigns it and calls
   * addLogFileHandler on it again.
   */
  private static Logger logger = null;
  private static String LOGGER_NAME = null;
  
  public EJBRelationSnippetTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
  {
    super(generatorContext, contributor);
    //using the classname to qualify the logger
    LOGGER_NAME = this.getClass().getName();
    logger = Logger.getLogger(LOGGER_NAME);
    ServerGeneratorPlugin.addLogFileHandler(logger);
  }
  
  public EJBRelationSnippetTemplate(IServerGeneratorContext generatorContext)
  {
    this(generatorContext, null);
  }

  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    
    MonitoringContextType mc = 
      (MonitoringContextType) templateParameters.get("MONITORING_CONTEXT");
    
    String version = (String) 
      getGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION");
    
    String pkg_base = (String)
      getGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE");
    
    
    // mcClassName and sourceEJBName are built by the same call on the same context, so they always
    // hold the same string.
    JavaNameSpace javaNameSpace = getJavaNameSpace();
    //the bean name is based on the current MC class name
    String mcClassName = 
      NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(mc));
    
    //the source EJB name is based on the current MC class name
    String sourceEJBName = 
      NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(mc));
    
    String fullMCClassName = pkg_base + "." + mcClassName;
    
    // Swapping dots for underscores turns a package-qualified name such as "a.b.Order" into
    // "a_b_Order".
    fullMCClassName = fullMCClassName.replace('.', '_');
    
    // Only direct children are visited here. Deeper descendants get no relation from this pass.
    Iterator childMCIter = mc.getMonitoringContext().iterator();
    while(childMCIter.hasNext())
    {
      MonitoringContextType childMC = (MonitoringContextType) childMCIter.next();
      
      //the target bean name is based on the child MC's class name
      String targetCMPName = 
        NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(childMC));
      
      //the target EJB name is based on the child MC's class name
      String targetEJBName = 
        NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(childMC));
      
      // If the parent and child names are "Order" and "Item", this gives the relation name
      // "OrderParent_to_ItemChild". The source role id is the same with "_ROLE" added, and the
      // target role id is "ItemChild_to_OrderParent_ROLE".
      String ejbRelName = mcClassName+"Parent_to_"+targetCMPName+"Child";
      String sourceRoleId = mcClassName+"Parent_to_"+targetCMPName+"Child_ROLE";
      // Role names use the display names from the model, not the Java names, so they can differ
      // from the bean names around them.
      String sourceRoleName = "parent"+mc.getDisplayName() ;
      // This field sits on the parent's side and holds the collection of children, for example
      // "childItem".
      String sourceCMPName = "child"+targetCMPName;
      String targetRoleId = targetCMPName+"Child_to_"+mcClassName+"Parent_ROLE";
      String targetRoleName = childMC.getDisplayName();
      // This field sits on the child's side and points back to its parent, for example
      // "parentContext" followed by capped("Order").
      String targetCMPFieldName = "parentContext"+NameUtils.capped(mcClassName);

      stringBuffer.append(TEXT_1);
      stringBuffer.append(ejbRelName);
      stringBuffer.append(TEXT_2);
      stringBuffer.append(sourceRoleId);
      stringBuffer.append(TEXT_3);
      stringBuffer.append(sourceRoleName);
      stringBuffer.append(TEXT_4);
      stringBuffer.append(sourceEJBName);
      stringBuffer.append(TEXT_5);
      stringBuffer.append(sourceCMPName);
      stringBuffer.append(TEXT_6);
      stringBuffer.append(targetRoleId);
      stringBuffer.append(TEXT_7);
      stringBuffer.append(targetRoleName);
      stringBuffer.append(TEXT_8);
      stringBuffer.append(targetEJBName);
      stringBuffer.append(TEXT_9);
      stringBuffer.append(targetCMPFieldName);
      stringBuffer.append(TEXT_10);
    }
    
    return stringBuffer.toString();
  }
}
