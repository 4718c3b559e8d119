/*
 * Generates Java source text for three methods on a monitoring context bean that increment,
 * decrement and reset one counter. generate reads the counter from templateParameters and asks the
 * Java namespace for the getter, setter and method names. It splices those names, the counter's
 * display name and its id between the fixed TEXT_ fragments. Increment and decrement read the
 * value through the getter, add or subtract one, and write it back through the setter; reset
 * writes zero. Each emitted body opens an XCT span only when FINE logging and XCT are both
 * enabled, and closes it in a finally block under the same test.
 */
package com.ibm.wbimonitor.xml.server.gen.mc.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;

/**
 * Counter Monitoring Context for METHODS involved with updating the fields associated with a Monitoring Context.
 */

public class MCBeanCounterTemplate extends ServerGeneratorTemplate
{

  /**
   * Carries the line separator from create to the NL field initializer; it is non-null only while
   * create is constructing an instance.
   */
  protected static String nl;
  /**
   * Synchronized because the separator passes through a static field, so concurrent calls could
   * otherwise pick up each other's value.
   */
  public static synchronized MCBeanCounterTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      MCBeanCounterTemplate result = new MCBeanCounterTemplate();
      return result;
    } finally {
      // Cleared in finally, even if construction throws, so instances built any other way fall
      // back to the system line.separator property.
      nl = null;
    }
  }

  /**
   * Resolved once per instance while the field initializers run, before the TEXT_ fragments that
   * embed it are built.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * generate appends these fragments strictly in numeric order, and each one ends where a
   * generated name or counter value is inserted, so reordering or splitting one shifts every later
   * insertion.
   */
  protected final String TEXT_1 = " " + NL + "        ";
  protected final String TEXT_2 = NL + "	// ";
  protected final String TEXT_3 = NL + "	public void ";
  protected final String TEXT_4 = "() throws OMRuntimeException {" + NL + "        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "			Annotation a = new Annotation(XctUtils.ROOT).add(" + NL + "					new Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "					new Annotation(XctUtils.METHOD_KEY).add(\"incrementCounter\"));" + NL + "			addModelAnnotations(a);" + NL + "			a.add(new Annotation(XctUtils.COUNTER_KEY).add(\"";
  protected final String TEXT_5 = "\"));" + NL + "			Xct.begin(a);" + NL + "		}" + NL + "		" + NL + "		try{" + NL + "			XsInteger result = ";
  protected final String TEXT_6 = "().add(XsInteger.ONE);" + NL + "			";
  /**
   * Closes the increment method and opens the decrement method's signature, so the decrement name
   * must be appended right after this fragment.
   */
  protected final String TEXT_7 = "(result);" + NL + "			" + NL + " 			if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "				Xct.current().annotate(\"newValue\", \"\" + result);" + NL + "			}" + NL + "        } finally{" + NL + "			// if the XCT end is not called, the call the chain will be pooched" + NL + "			if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "				Xct.end(new Annotation(XctUtils.ROOT));" + NL + "			}" + NL + "        }" + NL + "	}" + NL + "	public void ";
  protected final String TEXT_8 = "() throws OMRuntimeException {" + NL + "        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "			Annotation a = new Annotation(XctUtils.ROOT).add(" + NL + "					new Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "					new Annotation(XctUtils.METHOD_KEY).add(\"decrementCounter\"));" + NL + "			addModelAnnotations(a);" + NL + "			a.add(new Annotation(XctUtils.COUNTER_KEY).add(\"";
  protected final String TEXT_9 = "\"));" + NL + "			Xct.begin(a);" + NL + "		}" + NL + "	" + NL + "		try{" + NL + "			XsInteger result = ";
  protected final String TEXT_10 = "().subtract(XsInteger.ONE);" + NL + "			";
  protected final String TEXT_11 = "(result);" + NL + "			" + NL + " 			if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "				Xct.current().annotate(\"newValue\", \"\" + result);" + NL + "			}" + NL + "        } finally{" + NL + "			// if the XCT end is not called, the call the chain will be pooched" + NL + "			if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "				Xct.end(new Annotation(XctUtils.ROOT));" + NL + "			}" + NL + "        }" + NL + "	}" + NL + "	public void ";
  protected final String TEXT_12 = "() throws OMRuntimeException {" + NL + "        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "			Annotation a = new Annotation(XctUtils.ROOT).add(" + NL + "					new Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "					new Annotation(XctUtils.METHOD_KEY).add(\"resetCounter\"));" + NL + "			addModelAnnotations(a);" + NL + "			a.add(new Annotation(XctUtils.COUNTER_KEY).add(\"";
  protected final String TEXT_13 = "\"));" + NL + "			Xct.begin(a);" + NL + "		}" + NL + "" + NL + "		try{" + NL + "			";
  /**
   * Unlike increment and decrement, the reset body records no newValue annotation; it only sets
   * zero and closes the span.
   */
  protected final String TEXT_14 = "(XsInteger.ZERO);" + NL + "        } finally{" + NL + "			// if the XCT end is not called, the call the chain will be pooched" + NL + "			if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "				Xct.end(new Annotation(XctUtils.ROOT));" + NL + "			}" + NL + "        }" + NL + "	}";

   /**
    * Heap figures sampled once in the constructor and used only for its log line.
    */
   long totalMemory = 0;
   long freeMemory = 0;
   long usedMemory = 0;
  
    /**
   * Force all ServerGeneratorTemplates to take the context that is associated with generating server artifacts.
   * 
   */
  public MCBeanCounterTemplate() {
  	throw new RuntimeException("This constructor is not supported.");
  }
  
  public MCBeanCounterTemplate(IServerGeneratorContext generatorContext){
    	super(generatorContext);
   totalMemory = Runtime.getRuntime().totalMemory();
   freeMemory = Runtime.getRuntime().freeMemory();
   // Used heap is total minus free; for example, 512000000 total and 200000000 free gives
   // 312000000 used.
   usedMemory = totalMemory - freeMemory;
    
    log(getClass().getName(),"CONSTRUCTOR",  " ====> memory total:" + totalMemory + " free:" + freeMemory + " used:" + usedMemory);
  }




  @Override
  public String generate()
    throws ServerGeneratorException
  {



    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);

   // Both parameters must be stored under these keys before generate runs; a value of another type
   // fails these casts with ClassCastException.
   MonitoringContextType mc 		= (MonitoringContextType)templateParameters.get("MC");
   CounterType counter			= (CounterType)templateParameters.get("COUNTER");
   
   String counterGetter			= getJavaNameSpace().getCounterGetterName(counter);
   String counterSetter			= getJavaNameSpace().getCounterSetterName(counter);
   getJavaNameSpace().getCounterCreaterName(counter);
   String counterIncrement		= getJavaNameSpace().getCounterIncrementName(counter);
   String counterDecrement		= getJavaNameSpace().getCounterDecrementName(counter);
   String counterReset			= getJavaNameSpace().getCounterResetName(counter);

    // The display name is written after // on its own line, so it becomes a comment above the
    // increment method.
    stringBuffer.append(TEXT_2);
    stringBuffer.append(counter.getDisplayName());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(counterIncrement);
    stringBuffer.append(TEXT_4);
    // The counter id lands inside a string literal and becomes the XCT counter annotation value.
    stringBuffer.append(counter.getId());
    stringBuffer.append(TEXT_5);
    // With getter getX and setter setX, these appends produce "XsInteger result =
    // getX().add(XsInteger.ONE);" followed by "setX(result);".
    stringBuffer.append(counterGetter);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(counterSetter);
    stringBuffer.append(TEXT_7);
    // The decrement method repeats the increment pattern, with subtract in place of add.
    stringBuffer.append(counterDecrement);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(counter.getId());
    stringBuffer.append(TEXT_9);
    stringBuffer.append(counterGetter);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(counterSetter);
    stringBuffer.append(TEXT_11);
    // Reset uses only the setter, which is passed XsInteger.ZERO.
    stringBuffer.append(counterReset);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(counter.getId());
    stringBuffer.append(TEXT_13);
    stringBuffer.append(counterSetter);
    stringBuffer.append(TEXT_14);
    return stringBuffer.toString();
  }
}
