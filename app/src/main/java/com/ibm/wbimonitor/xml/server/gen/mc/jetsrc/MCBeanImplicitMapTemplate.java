/*
 * Emits Java source text for a private method that applies one map to every child instance found
 * for the map's owning monitoring context. generate reads the map from templateParameters, derives
 * the method, getter, interface and map-method names from the namespace helper, and splices them
 * between fixed text fragments. For each child, the emitted loop sets the current event and calls
 * the map method with the situation list. Instances are built with a generator context; the
 * fragments' line breaks are fixed when the instance is initialized.
 */
package com.ibm.wbimonitor.xml.server.gen.mc.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

/**
* This class generates the trigger implicit map methods.
 */
public class MCBeanImplicitMapTemplate extends ServerGeneratorTemplate
{
  protected static String nl;

  public static synchronized MCBeanImplicitMapTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    MCBeanImplicitMapTemplate result = new MCBeanImplicitMapTemplate();
    nl = null;
    return result;
  }

  /**
   * Set during instance initialization: the static nl if non-null, else the system line separator.
   * It is declared before the TEXT_ fields, so it is already set when they are built.
   */
  protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

  protected final String TEXT_1 = " " + NL + "        ";

  protected final String TEXT_2 = "" + NL + "   \tprivate void ";

  protected final String TEXT_3 = "(List<SituationReference> situationList) throws OMRuntimeException{" + NL + "\t   \tCollection children = null;" + NL + "   \t\ttry{" + NL + "\t   \t\tchildren = ";

  /**
   * The emitted method wraps a FinderException from the child lookup in OMRuntimeException, then
   * casts each child to the owning context's interface type.
   */
  protected final String TEXT_4 = "(getContextInstanceID());" + NL + "\t   \t} catch(FinderException e){" + NL + "\t   \t\tthrow new OMRuntimeException(e);" + NL + "\t   \t}" + NL + "   \t\t" + NL + "   \t\tfor (Iterator it = children.iterator(); it.hasNext();){" + NL + "   \t\t\t";

  protected final String TEXT_5 = " currInstance = (";

  protected final String TEXT_6 = ")it.next();" + NL + "   \t\t\t" + NL + "   \t\t\tcurrInstance.setCurrentEvent(currentEvent);" + NL + "   \t\t\tcurrInstance.";

  protected final String TEXT_7 = "(situationList);" + NL + "   \t\t}" + NL + "    }";

  protected final String TEXT_8 = NL;

  long totalMemory = 0;
  long freeMemory = 0;
  long usedMemory = 0;

public MCBeanImplicitMapTemplate()
  {
      throw new RuntimeException("This constructor is not supported.");
  }

public MCBeanImplicitMapTemplate(IServerGeneratorContext generatorContext) {
   super(generatorContext);
   // Total and free memory are sampled once here and used only in the log line below, so 512 total
   // and 200 free log 312 used.
   totalMemory = Runtime.getRuntime().totalMemory();
   freeMemory = Runtime.getRuntime().freeMemory();
   usedMemory = totalMemory - freeMemory;
   log(getClass().getName(), "CONSTRUCTOR", " ====> memory total:" + totalMemory + " free:" + freeMemory + " used:" + usedMemory);
  }//constructor


  public String generate() throws ServerGeneratorException
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);

     // Before generate runs, templateParameters must hold a MapType under "MAP".
     MapType map = (MapType) templateParameters.get("MAP");
     String methodName= getJavaNameSpace().getTriggerImplicitMapName(map);
     String triggerMapMethod= getJavaNameSpace().getMapMethodName(map);
     // The owning context is found from the map's container, not the map itself. Both its child
     // getter and its interface name go into the emitted loop.
     MonitoringContextType owningMC = ModelUtil.getOwningMC(map.eContainer());
     String owningMCGetterName =  getJavaNameSpace().getMCNonTerminatedChildGetterName(owningMC);
     String owningMCInterfaceClassname = getJavaNameSpace().getMCInterfaceClassname(owningMC);

    // The order is fixed: method name, child getter, interface name (twice), then map method, so
    // the output reads "private void m(List<SituationReference> situationList) ... children =
    // g(getContextInstanceID()); ... currInstance.x(situationList);".
    stringBuffer.append(TEXT_2);
    stringBuffer.append(methodName );
    stringBuffer.append(TEXT_3);
    stringBuffer.append(owningMCGetterName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(owningMCInterfaceClassname);
    stringBuffer.append(" currInstance = (");
    stringBuffer.append(owningMCInterfaceClassname);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(triggerMapMethod );
    stringBuffer.append(TEXT_7);
    stringBuffer.append(TEXT_8);
    return stringBuffer.toString();
  }//generate
}//class
