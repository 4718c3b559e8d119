/*
 * Generates static int constant declarations, one for each trigger of the monitoring context
 * stored in templateParameters under "MC". The Java namespace supplies each constant's name, and
 * the trigger's position in the list supplies its value. Triggers are therefore numbered 0, 1, 2
 * and so on in list order.
 */
package com.ibm.wbimonitor.xml.server.gen.mc.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;

import org.eclipse.emf.common.util.EList;

/**
 * MC Bean fields template for the static members of the Monitoring Context.
 */
 public class MCBeanFieldsTemplate extends ServerGeneratorTemplate
{

  /**
   * Carries the separator from create to the NL initializer for the duration of construction; it
   * is then reset to null so later instances use the system property.
   */
  protected static String nl;
  public static synchronized MCBeanFieldsTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    MCBeanFieldsTemplate result = new MCBeanFieldsTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " ";
  protected final String TEXT_2 = NL + "	static final int ";
  protected final String TEXT_3 = " = ";
  protected final String TEXT_4 = ";";
  protected final String TEXT_5 = NL;

   /**
    * Heap snapshot taken in the constructor and used only for its log line.
    */
   long totalMemory = 0;
   long freeMemory = 0;
   long usedMemory = 0;
  
    /**
   * Force all ServerGeneratorTemplates to take the context that is associated with generating server artifacts.
   * 
   */
  public MCBeanFieldsTemplate() {
  	throw new RuntimeException("This constructor is not supported.");
  }
  
  public MCBeanFieldsTemplate(IServerGeneratorContext generatorContext){
    	super(generatorContext);
   totalMemory = Runtime.getRuntime().totalMemory();
   freeMemory = Runtime.getRuntime().freeMemory();
   usedMemory = totalMemory - freeMemory;
    
    log(getClass().getName(),"CONSTRUCTOR",  " ====> memory total:" + totalMemory + " free:" + freeMemory + " used:" + usedMemory);
  }




  @Override
  public String generate()
    throws ServerGeneratorException
  {



    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);

   MonitoringContextType mc 		= (MonitoringContextType)templateParameters.get("MC");
   // An empty trigger list emits no constants, so the output is just the leading space and a final
   // line separator.
   EList triggers					= mc.getTrigger();

   for (int i=0;i<triggers.size();i++){
	   TriggerType trigger = (TriggerType)triggers.get(i);
	   

	   String triggerConstantName = getJavaNameSpace().getTriggerConstantName(trigger);
	   
    stringBuffer.append(TEXT_2);
    stringBuffer.append(triggerConstantName);
    stringBuffer.append(TEXT_3);
    // The loop index becomes the constant's value, so the second trigger gets 1, and reordering
    // triggers in the model renumbers every constant after the change.
    stringBuffer.append(i);
    stringBuffer.append(TEXT_4);
   }
    stringBuffer.append(TEXT_5);
    return stringBuffer.toString();
  }
}
