/*
 * Generates the Java source of one inbound-event entry method for a context bean by appending
 * fixed TEXT_ fragments and names taken from the model to a single buffer. generate reads the
 * context and the inbound event from templateParameters, asks the MmAnalyzer which stopwatches,
 * counters, maps and triggers the event affects, and emits blocks in a fixed order: stopwatches,
 * counters, maps in execution order, triggers, the situation-firing call, temporal trigger setup,
 * and finally instance termination. Each block reaches its owner either as this or through an
 * ancestor access path when the element belongs to another context. Each block also wraps its call
 * so that any Throwable goes to MCExceptionHandler, labelled with the element's display name, id,
 * method name and action. The emitted method is bracketed by FINER entry and exit logging and by a
 * matching Xct begin and end.
 */
package com.ibm.wbimonitor.xml.server.gen.common.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * What generate produces depends on templateParameters and on the generator context given at
 * construction. The TEXT_ fields are the literal pieces of the emitted method, and generate
 * interleaves them with generated names in a fixed order.
 */
public class BeanInboundEventsTemplate extends ServerGeneratorTemplate
{
  /**
   * Static handoff read only by the NL initializer while an instance is being built. When it is
   * null, NL falls back to the system line separator.
   */
  protected static String nl;

  /**
   * Synchronized because nl is static: the value set here is the one the new instance's NL
   * initializer reads, and it is cleared afterwards so that later instances use the system
   * separator.
   */
  public static synchronized BeanInboundEventsTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    BeanInboundEventsTemplate result = new BeanInboundEventsTemplate();
    nl = null;
    return result;
  }

  /**
   * Evaluated once per instance, before the constructor body runs. Every TEXT_ field below
   * concatenates NL, so all line breaks in the generated code share this separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator"))
      : nl;

  /**
   * Single space written first by generate, ahead of the generated method.
   */
  protected final String TEXT_1 = " ";

  /**
   * Starts the generated public method. The inbound event's entry method name is appended right
   * after this fragment, and the same name is reused as the method label in the entry and exit log
   * calls.
   */
  protected final String TEXT_2 = NL + NL + "    public void ";

  /**
   * Declares the generated method's parameters. ret is the processing result that every later
   * block records into, either directly or through a child result obtained from it.
   */
  protected final String TEXT_3 = "(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException {"
      + NL
      + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";

  /**
   * Starts an Xct trace only when both the FINE level of xctLogger and Xct itself are enabled. The
   * inbound event id is inserted as the value of the INBOUND_EVENT annotation.
   */
  protected final String TEXT_4 = "\", \"Entry: MCIID=\" + getInstanceID());"
      + NL
      + "        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){"
      + NL
      + "\t\t\tAnnotation a = new Annotation(XctUtils.ROOT).add("
      + NL
      + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC),"
      + NL
      + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"inboundEvent\"));"
      + NL
      + "\t\t\taddModelAnnotations(a);"
      + NL
      + "\t\t\ta.add(new Annotation(XctUtils.INBOUND_EVENT_KEY).add(\"";

  /**
   * Opens the try whose finally, in TEXT_92, ends the Xct trace. It also declares situationList
   * and terminateList, which the map, trigger and termination calls emitted later all share.
   */
  protected final String TEXT_5 = "\"));"
      + NL
      + "\t\t\ta.associate(XctUtils.MCIID_KEY, this.getInstanceID());"
      + NL
      + "\t\t\tXct.begin(a);"
      + NL
      + "\t\t}"
      + NL
      + "        "
      + NL
      + "        try{ // Xct end try"
      + NL
      + "           "
      + NL
      + "            List<SituationReference> situationList = new ArrayList<SituationReference>();"
      + NL
      + "            List<SituationReference> terminateList = new ArrayList<SituationReference>();"
      + NL + "            setCurrentEvent(event); ";

  /**
   * Reset-stopwatch block, with the stopwatch's printed model element after the comment. TEXT_7 to
   * TEXT_13 then declare the owner, get a child processing result keyed by the owner's static
   * metadata, call the reset method, and pass any Throwable to the stopwatch handler tagged RESET.
   */
  protected final String TEXT_6 = NL + "\t\t\t// reset stopwatch ";

  protected final String TEXT_7 = NL + "\t\t\t{" + NL + "\t\t\t\t";

  protected final String TEXT_8 = " owner = ";

  protected final String TEXT_9 = ";" + NL + "\t\t\t\t" + NL
      + "\t\t\t\tMCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());"
      + NL + "\t\t\t\t" + NL + "\t\t\t\ttry{" + NL + "\t\t\t\t\towner.";

  protected final String TEXT_10 = "();"
      + NL
      + "\t"
      + NL
      + "\t\t\t\t} catch(Throwable t) {"
      + NL
      + "\t\t\t\t\t// we want to catch everything for a pretty error message"
      + NL
      + "\t\t\t\t\tStopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";

  /**
   * The escaped display name before this fragment stands as a whole argument. The stopwatch id, by
   * contrast, sits between the quotes that this fragment and TEXT_12 supply.
   */
  protected final String TEXT_11 = ", \"";

  protected final String TEXT_12 = "\", \"";

  protected final String TEXT_13 = "\", \"RESET\");"
      + NL
      + "\t\t\t\t\tMCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);"
      + NL + "\t\t\t\t}" + NL + "\t\t\t}" + NL + "\t\t\t";

  /**
   * Stop block, shaped like the reset block but calling the stop method and tagging failures STOP.
   */
  protected final String TEXT_14 = NL + "\t\t\t// stop stopwatch ";

  protected final String TEXT_15 = NL + "\t\t\t{" + NL + "\t\t\t\t";

  protected final String TEXT_16 = " owner = ";

  protected final String TEXT_17 = ";" + NL + "\t\t\t\t" + NL
      + "\t\t\t\tMCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());"
      + NL + "\t\t\t\t" + NL + "\t\t\t\ttry{" + NL + "\t\t\t\t\towner.";

  protected final String TEXT_18 = "();"
      + NL
      + "\t\t\t\t\t"
      + NL
      + "\t\t\t\t} catch(Throwable t) {"
      + NL
      + "\t\t\t\t\t// we want to catch everything for a pretty error message"
      + NL
      + "\t\t\t\t\tStopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";

  protected final String TEXT_19 = ", \"";

  protected final String TEXT_20 = "\", \"";

  protected final String TEXT_21 = "\", \"STOP\");"
      + NL
      + "\t\t\t\t\tMCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);"
      + NL + "\t\t\t\t}" + NL + "\t\t\t}" + NL + "\t\t\t";

  /**
   * Start block, shaped like the stop and reset blocks and tagged START.
   */
  protected final String TEXT_22 = NL + "\t\t\t// start stopwatch ";

  protected final String TEXT_23 = NL + "\t\t\t{" + NL + "\t\t\t\t";

  protected final String TEXT_24 = " owner = ";

  protected final String TEXT_25 = ";" + NL + "\t\t\t\t" + NL
      + "\t\t\t\tMCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());"
      + NL + "\t\t\t\t" + NL + "\t\t\t\ttry{" + NL + "\t\t\t\t\towner.";

  protected final String TEXT_26 = "();"
      + NL
      + "\t\t\t\t"
      + NL
      + "\t\t\t\t} catch(Throwable t) {"
      + NL
      + "\t\t\t\t\t// we want to catch everything for a pretty error message"
      + NL
      + "\t\t\t\t\tStopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";

  protected final String TEXT_27 = ", \"";

  protected final String TEXT_28 = "\", \"";

  protected final String TEXT_29 = "\", \"START\");"
      + NL
      + "\t\t\t\t\tMCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);"
      + NL + "\t\t\t\t}" + NL + "\t\t\t}" + NL + "\t\t\t";

  /**
   * Counter set-to-zero block. Unlike the stopwatch blocks, it builds CounterExecutionInformation
   * and calls the counter handler, tagged ZERO.
   */
  protected final String TEXT_30 = NL + "\t\t\t// set counter ";

  protected final String TEXT_31 = " to zero" + NL + "\t\t\t{" + NL + "\t\t\t\t";

  protected final String TEXT_32 = " owner = ";

  protected final String TEXT_33 = ";" + NL + "\t\t\t\t" + NL
      + "\t\t\t\tMCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());"
      + NL + "\t\t\t\t" + NL + "\t\t\t\ttry{" + NL + "\t\t\t\t\towner.";

  protected final String TEXT_34 = "();"
      + NL
      + "\t"
      + NL
      + "\t\t\t\t} catch(Throwable t) {"
      + NL
      + "\t\t\t\t\t// we want to catch everything for a pretty error message"
      + NL
      + "\t\t\t\t\tCounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";

  protected final String TEXT_35 = ", \"";

  protected final String TEXT_36 = "\", \"";

  protected final String TEXT_37 = "\", \"ZERO\");"
      + NL
      + "\t\t\t\t\tMCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);"
      + NL + "\t\t\t\t}" + NL + "\t\t\t}";

  /**
   * Decrement block, shaped like the zero block and tagged DECREMENT.
   */
  protected final String TEXT_38 = NL + "\t\t\t// decrement counter ";

  protected final String TEXT_39 = NL + "\t\t\t{" + NL + "\t\t\t\t";

  protected final String TEXT_40 = " owner = ";

  protected final String TEXT_41 = ";" + NL + "\t\t\t\t" + NL
      + "\t\t\t\tMCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());"
      + NL + "\t\t\t\t" + NL + "\t\t\t\ttry{" + NL + "\t\t\t\t\towner.";

  protected final String TEXT_42 = "();"
      + NL
      + "\t"
      + NL
      + "\t\t\t\t} catch(Throwable t) {"
      + NL
      + "\t\t\t\t\t// we want to catch everything for a pretty error message"
      + NL
      + "\t\t\t\t\tCounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";

  protected final String TEXT_43 = ", \"";

  protected final String TEXT_44 = "\", \"";

  protected final String TEXT_45 = "\", \"DECREMENT\");"
      + NL
      + "\t\t\t\t\tMCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);"
      + NL + "\t\t\t\t}" + NL + "\t\t\t}";

  /**
   * Increment block, shaped like the zero block and tagged INCREMENT.
   */
  protected final String TEXT_46 = NL + "\t\t\t// increment counter ";

  protected final String TEXT_47 = NL + "\t\t\t{" + NL + "\t\t\t\t";

  protected final String TEXT_48 = " owner = ";

  protected final String TEXT_49 = ";" + NL + "\t\t\t\t" + NL
      + "\t\t\t\tMCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());"
      + NL + "\t\t\t\t" + NL + "\t\t\t\ttry{" + NL + "\t\t\t\t\towner.";

  protected final String TEXT_50 = "();"
      + NL
      + "\t"
      + NL
      + "\t\t\t\t} catch(Throwable t) {"
      + NL
      + "\t\t\t\t\t// we want to catch everything for a pretty error message"
      + NL
      + "\t\t\t\t\tCounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";

  protected final String TEXT_51 = ", \"";

  protected final String TEXT_52 = "\", \"";

  protected final String TEXT_53 = "\", \"INCREMENT\");"
      + NL
      + "\t\t\t\t\tMCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);"
      + NL + "\t\t\t\t}" + NL + "\t\t\t}";

  /**
   * Direct map call, used when the map needs no access path. The map method is called on this with
   * situationList, and failures are recorded against ret itself rather than against a child
   * result.
   */
  protected final String TEXT_54 = NL + "\t\t\ttry{" + NL + "\t\t\t\t";

  protected final String TEXT_55 = "(situationList);"
      + NL
      + NL
      + "\t\t\t} catch(Throwable t) {"
      + NL
      + "\t\t\t\t// we want to catch everything for a pretty error message"
      + NL
      + "\t\t\t\tMapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),";

  /**
   * Separators between the four MapExecutionInformation arguments: metric display name, metric id,
   * map method name and output expression. Each of these is already a complete escaped literal.
   */
  protected final String TEXT_56 = ",";

  protected final String TEXT_57 = ",";

  protected final String TEXT_58 = ",";

  protected final String TEXT_59 = ", null);"
      + NL
      + "\t\t\t\tMCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);"
      + NL + "\t\t\t}" + NL + "\t\t\t";

  /**
   * Map call through mapOwner, used when the map is reached by an access path from this bean.
   * Failures go to a child result for that owner.
   */
  protected final String TEXT_60 = NL + "\t\t\t{" + NL + "\t\t\t\t";

  protected final String TEXT_61 = " mapOwner = ";

  protected final String TEXT_62 = ";" + NL + "\t\t\t\t" + NL
      + "\t\t\t\tMCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());"
      + NL + "\t\t\t\t" + NL + "\t\t\t\ttry{" + NL + "\t\t\t";

  /**
   * Form used when the map's own context defines its trigger: only situationList is passed.
   */
  protected final String TEXT_63 = NL + "\t\t\t\t\tmapOwner.";

  protected final String TEXT_64 = "(situationList);" + NL + "\t\t\t";

  /**
   * Form used when the triggering context is this bean itself, so this is passed as the second
   * argument.
   */
  protected final String TEXT_65 = NL + "\t\t\t\t\tmapOwner.";

  protected final String TEXT_66 = "(situationList, this);" + NL
      + "\t\t\t";

  /**
   * Form used when the triggering context is reached from this bean: its access path is appended
   * after "this.".
   */
  protected final String TEXT_67 = NL + "\t\t\t\t\tmapOwner.";

  protected final String TEXT_68 = "(situationList, this.";

  protected final String TEXT_69 = ");" + NL + "\t\t\t";

  /**
   * Closes the mapOwner try. The catch arguments follow the same order as in TEXT_56 to TEXT_59.
   */
  protected final String TEXT_70 = NL
      + "\t\t\t\t\t\t\t\t"
      + NL
      + "\t\t\t\t} catch(Throwable t) {"
      + NL
      + "\t\t\t\t\t// we want to catch everything for a pretty error message"
      + NL
      + "\t\t\t\t\tMapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";

  protected final String TEXT_71 = ", ";

  protected final String TEXT_72 = ", ";

  protected final String TEXT_73 = ", ";

  protected final String TEXT_74 = ", null);"
      + NL
      + "\t\t\t\t\tMCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);"
      + NL + "\t\t\t\t}" + NL + "\t\t\t}" + NL + "\t\t\t";

  /**
   * Trigger owned by this bean's own context. It is registered against this, using the bean
   * class's trigger constant, and records into ret.
   */
  protected final String TEXT_75 = NL + "\t\t\taddTriggeredElement(situationList, this, ";

  protected final String TEXT_76 = ".";

  protected final String TEXT_77 = ", ret);";

  /**
   * Trigger owned by another context. The owner is fetched by access path, and the trigger is
   * registered with a child processing result for that owner.
   */
  protected final String TEXT_78 = NL + "\t\t\t{" + NL + "\t\t\t\t";

  protected final String TEXT_79 = " triggerOwner = ";

  protected final String TEXT_80 = ";"
      + NL
      + "\t\t\t\tMCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(triggerOwner.getStaticMCInstanceMetadata());"
      + NL + "\t\t\t\taddTriggeredElement(situationList, triggerOwner, ";

  protected final String TEXT_81 = ".";

  protected final String TEXT_82 = ", mcInstanceProcessingResult);"
      + NL
      + "\t\t\t}"
      + NL
      + "\t\t\t\t";

  /**
   * Emitted once, after all map and trigger blocks, so triggerSitutations sees every situation
   * they added to situationList.
   */
  protected final String TEXT_83 = "\t\t\t" + NL
      + "            triggerSitutations(situationList, terminateList);" + NL + "            ";

  /**
   * Temporal trigger setup: calls the owner's create method with the event. Failures are reported
   * as map failures against ret, using the parent trigger's display name, id, create method name
   * and expression.
   */
  protected final String TEXT_84 = NL + "\t\t\ttry {" + NL + "\t\t\t\tfinal ";

  protected final String TEXT_85 = " owner = ";

  protected final String TEXT_86 = ";" + NL + "\t\t\t\towner.";

  protected final String TEXT_87 = "(event);" + NL
      + "\t\t\t} catch(final Throwable t) {" + NL
      + "\t\t\t\t// we want to catch everything for a pretty error message" + NL
      + "\t\t\t\tfinal MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), ";

  protected final String TEXT_88 = ", \"";

  protected final String TEXT_89 = "\", \"";

  protected final String TEXT_90 = "\", ";

  protected final String TEXT_91 = ", null);" + NL
      + "\t\t\t\tMCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);"
      + NL + "\t\t\t}";

  /**
   * Ends the generated try. terminateInstances runs last on the collected list, and the finally
   * ends the Xct trace under the same condition that began it, before the exit log.
   */
  protected final String TEXT_92 = NL + NL
      + "            terminateInstances(terminateList);" + NL + NL
      + "        } finally{ // Xct end try" + NL
      + "\t\t\t// if the XCT end is not called, the call the chain will be pooched"
      + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL
      + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));" + NL + "\t\t\t}" + NL
      + "        " + NL + "        }" + NL + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";

  /**
   * Closes the generated method. TEXT_94, appended after the timing log, adds the trailing line.
   */
  protected final String TEXT_93 = "\", \"Exit: MCIID=\" + getInstanceID());"
      + NL + "    }" + NL + "    " + NL + "    \t";

  protected final String TEXT_94 = NL + "    ";

  /**
   * Memory figures captured once in the constructor; they are used only for the construction log
   * line.
   */
  long totalMemory = 0;

  long freeMemory = 0;

  long usedMemory = 0;

  /**
   * Not supported; use the constructor taking a generator context.
   */
  public BeanInboundEventsTemplate()
  {
    throw new RuntimeException("This constructor is not supported.");
  }

  public BeanInboundEventsTemplate(IServerGeneratorContext generatorContext)
  {
    // generate relies on the context passed here to get both the MmAnalyzer and the temporal
    // prime-movers analyzer.
    super(generatorContext);

    totalMemory = Runtime.getRuntime().totalMemory();
    freeMemory = Runtime.getRuntime().freeMemory();
    // Used memory is derived rather than read. For example, total 512000000 and free 200000000
    // give used 312000000.
    usedMemory = totalMemory - freeMemory;

    log(this.getClass().getName(), "CONSTRUCTOR", " ====> memory total:" + totalMemory + " free:"
        + freeMemory + " used:" + usedMemory);
  }

  @Override
  public String generate() throws ServerGeneratorException
  {
    // Output accumulates in this buffer in exactly the order the generated method's statements
    // will run.
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);

    final String className = "BeanInboundEventsJet";
    final String method = "generate";
    // Start time for the elapsed milliseconds written in the exit log.
    final long start = System.currentTimeMillis();

    log(className, method, "Entry");

    // One analyzer instance serves the stopwatch, counter, map-ordering and trigger lookups below.
    MmAnalyzer mmAnalyzer = getGeneratorContext().getMmAnalyzer();

    // Get the variables saved in the calling environment into the template parameters map.
    ContextType ctx = (ContextType) templateParameters.get("CTX");
    // CTX and INBOUND_EVENT must already be in templateParameters, holding a ContextType and an
    // InboundEventType. ctxBeanClassname is used later only to qualify trigger constants of
    // same-context triggers.
    String ctxBeanClassname = getJavaNameSpace().getContextBeanClassname(ctx);
    InboundEventType inboundEventDef = (InboundEventType) templateParameters.get("INBOUND_EVENT");

    // One name serves as the generated method's name and as the label in its entry and exit log
    // calls.
    String inboundEventMethodName = getJavaNameSpace().getInboundEventEntryMethodName(
        inboundEventDef);

    stringBuffer.append(TEXT_2);
    stringBuffer.append(inboundEventMethodName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(inboundEventMethodName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(inboundEventDef.getId());
    stringBuffer.append(TEXT_5);

    /* handle each stopwatch's effects ============================== */
    for (java.util.Map.Entry<StopwatchType, List<List<ReferenceType>>> stopwatchEffects : mmAnalyzer
        .getStopwatchEffects(inboundEventDef).entrySet())
    {
      final StopwatchType stopwatchDef = stopwatchEffects.getKey();
      // Owner is the nearest enclosing monitoring context. If that owner equals ctx, the generated
      // code calls through this; otherwise it calls through the access path that ModelUtil builds
      // from ctx to the stopwatch.
      final MonitoringContextType stopwatchMCOwner = MmAnalyzer.getNearestEnclosingMcDef(stopwatchDef);
      final String owningMCInterfaceName = getJavaNameSpace().getContextInterfaceClassname(
          stopwatchMCOwner);
      String owningMCInstanceStr = "this";
      if (!stopwatchMCOwner.equals(ctx))
        owningMCInstanceStr = ModelUtil.getAncestorAccessPath(stopwatchDef, ctx,
            getJavaNameSpace());

      // The effects value is positional: index 0 holds started-when references, index 1
      // stopped-when and index 2 reset-when.
      final List<ReferenceType> startedWhenRefs = stopwatchEffects.getValue().get(0);
      final List<ReferenceType> stoppedWhenRefs = stopwatchEffects.getValue().get(1);
      final List<ReferenceType> resetWhenRefs = stopwatchEffects.getValue().get(2);

      /* reset takes highest precedence, follow with stop, and then start */
      for (ReferenceType ref : resetWhenRefs)
      {
        // One reset block per reset-when reference. The reference is not otherwise used, so two
        // references emit two identical blocks. Resets are emitted first, so they run first in the
        // generated method.
        stringBuffer.append(TEXT_6);
        stringBuffer.append(MmAnalyzer.printModelElement(stopwatchDef));
        stringBuffer.append(TEXT_7);
        stringBuffer.append(owningMCInterfaceName);
        stringBuffer.append(TEXT_8);
        stringBuffer.append(owningMCInstanceStr);
        stringBuffer.append(TEXT_9);
        stringBuffer.append(getJavaNameSpace().getStopwatchResetName(stopwatchDef));
        stringBuffer.append(TEXT_10);
        stringBuffer.append(getEscapedJavaStringLiteral(stopwatchDef.getDisplayName()));
        stringBuffer.append(TEXT_11);
        stringBuffer.append(stopwatchDef.getId());
        stringBuffer.append(TEXT_12);
        stringBuffer.append(getJavaNameSpace().getStopwatchResetName(stopwatchDef));
        stringBuffer.append(TEXT_13);
      }
      for (ReferenceType ref : stoppedWhenRefs)
      {
        // Stops come after resets and before starts. For example, a stopwatch with one reference
        // in each list produces reset, stop and start blocks in that order.
        stringBuffer.append(TEXT_14);
        stringBuffer.append(MmAnalyzer.printModelElement(stopwatchDef));
        stringBuffer.append(TEXT_15);
        stringBuffer.append(owningMCInterfaceName);
        stringBuffer.append(TEXT_16);
        stringBuffer.append(owningMCInstanceStr);
        stringBuffer.append(TEXT_17);
        stringBuffer.append(getJavaNameSpace().getStopwatchStopName(stopwatchDef));
        stringBuffer.append(TEXT_18);
        stringBuffer.append(getEscapedJavaStringLiteral(stopwatchDef.getDisplayName()));
        stringBuffer.append(TEXT_19);
        stringBuffer.append(stopwatchDef.getId());
        stringBuffer.append(TEXT_20);
        stringBuffer.append(getJavaNameSpace().getStopwatchStopName(stopwatchDef));
        stringBuffer.append(TEXT_21);
      }
      for (ReferenceType ref : startedWhenRefs)
      {
        // Starts come last, one block per started-when reference.
        stringBuffer.append(TEXT_22);
        stringBuffer.append(MmAnalyzer.printModelElement(stopwatchDef));
        stringBuffer.append(TEXT_23);
        stringBuffer.append(owningMCInterfaceName);
        stringBuffer.append(TEXT_24);
        stringBuffer.append(owningMCInstanceStr);
        stringBuffer.append(TEXT_25);
        stringBuffer.append(getJavaNameSpace().getStopwatchStartName(stopwatchDef));
        stringBuffer.append(TEXT_26);
        stringBuffer.append(getEscapedJavaStringLiteral(stopwatchDef.getDisplayName()));
        stringBuffer.append(TEXT_27);
        stringBuffer.append(stopwatchDef.getId());
        stringBuffer.append(TEXT_28);
        stringBuffer.append(getJavaNameSpace().getStopwatchStartName(stopwatchDef));
        stringBuffer.append(TEXT_29);
      }
    }

    /* handle each counter's effects ================================ */
    for (java.util.Map.Entry<CounterType, List<List<ReferenceType>>> counterEffects : mmAnalyzer
        .getCounterEffects(inboundEventDef).entrySet())
    {
      final CounterType counterDef = counterEffects.getKey();
      // Same owner rule as for stopwatches: this when the counter's nearest monitoring context
      // equals ctx, otherwise the access path from ctx.
      final MonitoringContextType counterMCOwner = MmAnalyzer.getNearestEnclosingMcDef(counterDef);
      final String owningMCInterfaceName = getJavaNameSpace().getContextInterfaceClassname(
          counterMCOwner);
      String owningMCInstanceStr = "this";
      if (!counterMCOwner.equals(ctx))
        owningMCInstanceStr = ModelUtil.getAncestorAccessPath(counterDef, ctx, getJavaNameSpace());

      // Counter effects use a different positional layout: index 0 incremented-when, index 1
      // decremented-when, index 2 set-to-zero-when.
      final List<ReferenceType> incrementedWhenRefs = counterEffects.getValue().get(0);
      final List<ReferenceType> decrementedWhenRefs = counterEffects.getValue().get(1);
      final List<ReferenceType> setToZeroWhenRefs = counterEffects.getValue().get(2);

      /* set to zero takes highest precedence, follow with decrement, and then increment */
      for (ReferenceType ref : setToZeroWhenRefs)
      {
        // Zero blocks are emitted first, then decrement, then increment. A counter with one
        // reference in each list is therefore zeroed, decremented and incremented, in that order,
        // in the generated code.
        stringBuffer.append(TEXT_30);
        stringBuffer.append(MmAnalyzer.printModelElement(counterDef));
        stringBuffer.append(TEXT_31);
        stringBuffer.append(owningMCInterfaceName);
        stringBuffer.append(TEXT_32);
        stringBuffer.append(owningMCInstanceStr);
        stringBuffer.append(TEXT_33);
        stringBuffer.append(getJavaNameSpace().getCounterResetName(counterDef));
        stringBuffer.append(TEXT_34);
        stringBuffer.append(getEscapedJavaStringLiteral(counterDef.getDisplayName()));
        stringBuffer.append(TEXT_35);
        stringBuffer.append(counterDef.getId());
        stringBuffer.append(TEXT_36);
        stringBuffer.append(getJavaNameSpace().getCounterResetName(counterDef));
        stringBuffer.append(TEXT_37);
      }
      for (ReferenceType ref : decrementedWhenRefs)
      {
        stringBuffer.append(TEXT_38);
        stringBuffer.append(MmAnalyzer.printModelElement(counterDef));
        stringBuffer.append(TEXT_39);
        stringBuffer.append(owningMCInterfaceName);
        stringBuffer.append(TEXT_40);
        stringBuffer.append(owningMCInstanceStr);
        stringBuffer.append(TEXT_41);
        stringBuffer.append(getJavaNameSpace().getCounterDecrementName(counterDef));
        stringBuffer.append(TEXT_42);
        stringBuffer.append(getEscapedJavaStringLiteral(counterDef.getDisplayName()));
        stringBuffer.append(TEXT_43);
        stringBuffer.append(counterDef.getId());
        stringBuffer.append(TEXT_44);
        stringBuffer.append(getJavaNameSpace().getCounterDecrementName(counterDef));
        stringBuffer.append(TEXT_45);
      }
      for (ReferenceType ref : incrementedWhenRefs)
      {
        stringBuffer.append(TEXT_46);
        stringBuffer.append(MmAnalyzer.printModelElement(counterDef));
        stringBuffer.append(TEXT_47);
        stringBuffer.append(owningMCInterfaceName);
        stringBuffer.append(TEXT_48);
        stringBuffer.append(owningMCInstanceStr);
        stringBuffer.append(TEXT_49);
        stringBuffer.append(getJavaNameSpace().getCounterIncrementName(counterDef));
        stringBuffer.append(TEXT_50);
        stringBuffer.append(getEscapedJavaStringLiteral(counterDef.getDisplayName()));
        stringBuffer.append(TEXT_51);
        stringBuffer.append(counterDef.getId());
        stringBuffer.append(TEXT_52);
        stringBuffer.append(getJavaNameSpace().getCounterIncrementName(counterDef));
        stringBuffer.append(TEXT_53);
      }
    }

    /* handle maps hanging off this inbound event ==================== */
    List<MapType> mapsToRunInExecutionOrder = new ArrayList<MapType>();
    try
    {
      // Maps reached from this event are collected and passed through getInExecutionOrder, and
      // blocks are emitted in the order it returns. An analyzer failure stops generation with the
      // event named in the message.
      mapsToRunInExecutionOrder = mmAnalyzer.getInExecutionOrder(mmAnalyzer.getMapsToRun(
          inboundEventDef));
    }
    catch (MmAnalyzerException e)
    {
      throw new ServerGeneratorException(
          "Caught MmAnalyzerException while finding down-stream maps from "
              + MmAnalyzer.printModelElement(inboundEventDef), e);
    }

    for (MapType map : mapsToRunInExecutionOrder)
    {
      // get the Map's method name (java)
      String mapMethodName = getJavaNameSpace().getMapMethodName(map);

      MonitoringContextType owningMC = MmAnalyzer.getNearestEnclosingMcDef(map);
      String owningMCInterfaceName = getJavaNameSpace().getContextInterfaceClassname(owningMC);

      // identify which monitoring context defines the trigger that gives rise to the execution of this map
      MonitoringContextType contextWhichTriggersMap;
      try
      {
        // The triggering context decides which map call form is emitted below. A lookup failure
        // stops generation with the map named in the message.
        contextWhichTriggersMap = getGeneratorContext().getMmAnalyzer().getTriggeringMcDefinition(
            map);
      }
      catch (MmAnalyzerException e)
      {
        throw new ServerGeneratorException(
            "Caught exception while trying to determine the trigger-defining monitoring context definition for map "
                + MmAnalyzer.printModelElement(map), e);
      }

      // A null or empty path means the map belongs to this bean's context, which selects the
      // direct call form.
      String mapContextGetter = ModelUtil.getAncestorAccessPath(map, ctx, getJavaNameSpace());

      if (mapContextGetter == null || mapContextGetter.length() == 0)
      {
        // map.eContainer() is cast to MetricType, so every map reaching either branch must sit
        // directly inside a metric. That metric's display name and id label the failure.
        stringBuffer.append(TEXT_54);
        stringBuffer.append(mapMethodName);
        stringBuffer.append(TEXT_55);
        //Put parameters in
        stringBuffer.append(
            getEscapedJavaStringLiteral(((MetricType) map.eContainer()).getDisplayName()));
        stringBuffer.append(TEXT_56);
        stringBuffer
            .append(getEscapedJavaStringLiteral(((MetricType) map.eContainer()).getId()));
        stringBuffer.append(TEXT_57);
        stringBuffer.append(getEscapedJavaStringLiteral(mapMethodName));
        stringBuffer.append(TEXT_58);
        stringBuffer.append(
            getEscapedJavaStringLiteral(map.getOutputValue().getSingleValue().getExpression()));
        stringBuffer.append(TEXT_59);
      }
      else
      {
        stringBuffer.append(TEXT_60);
        stringBuffer.append(owningMCInterfaceName);
        stringBuffer.append(TEXT_61);
        stringBuffer.append(mapContextGetter);
        stringBuffer.append(TEXT_62);

        // when the map is triggered from another context, that context is passed to the map method
        if (contextWhichTriggersMap == MmAnalyzer.getNearestEnclosingMcDef(map))
        {
          // Reached when the comparison above, which is by reference, finds that the map's own
          // context defines the trigger, so no extra context argument is passed.
          stringBuffer.append(TEXT_63);
          stringBuffer.append(mapMethodName);
          stringBuffer.append(TEXT_64);
        }
        else
        {
          // Access path from ctx to the triggering context. A null or empty result means that
          // context is ctx itself, so this is passed instead.
          final String triggeringContextGetter = ModelUtil.getAncestorAccessPath(
              contextWhichTriggersMap, ctx, getJavaNameSpace());

          if (triggeringContextGetter == null || triggeringContextGetter.length() == 0)
          {
            stringBuffer.append(TEXT_65);
            stringBuffer.append(mapMethodName);
            stringBuffer.append(TEXT_66);
          }
          else
          {
            stringBuffer.append(TEXT_67);
            stringBuffer.append(mapMethodName);
            stringBuffer.append(TEXT_68);
            stringBuffer.append(triggeringContextGetter);
            stringBuffer.append(TEXT_69);
          }
        }

        //Put parameters in
        stringBuffer.append(TEXT_70);
        stringBuffer.append(
            getEscapedJavaStringLiteral(((MetricType) map.eContainer()).getDisplayName()));
        stringBuffer.append(TEXT_71);
        stringBuffer
            .append(getEscapedJavaStringLiteral(((MetricType) map.eContainer()).getId()));
        stringBuffer.append(TEXT_72);
        stringBuffer.append(getEscapedJavaStringLiteral(mapMethodName));
        stringBuffer.append(TEXT_73);
        stringBuffer.append(
            getEscapedJavaStringLiteral(map.getOutputValue().getSingleValue().getExpression()));
        stringBuffer.append(TEXT_74);
      }
    }

    /* handle triggers that have been kicked off ===================== */
    for (TriggerType trigger : mmAnalyzer.getTriggersToEvaluate(inboundEventDef))
    {
      MonitoringContextType mcDef = MmAnalyzer.getNearestEnclosingMcDef(trigger);
      KPIContextType kcDef = MmAnalyzer.getNearestEnclosingKcDef(trigger);
      // Owner is the nearest monitoring context if there is one, otherwise the nearest KPI
      // context.
      ContextType triggerOwningContext = mcDef != null ? mcDef : kcDef != null ? kcDef : null;
      String triggerOwningContextJavaName = getJavaNameSpace()
          .getContextBeanClassname(triggerOwningContext);

      String triggerConstantName = getJavaNameSpace().getTriggerConstantName(trigger);
      // Same-context triggers use ctxBeanClassname for the constant and record into ret directly.
      // Other triggers go through the ancestor path, with the owning context's bean class
      // qualifying the constant.
      if (triggerOwningContext.equals(ctx))
      {
        stringBuffer.append(TEXT_75);
        stringBuffer.append(ctxBeanClassname);
        stringBuffer.append(TEXT_76);
        stringBuffer.append(triggerConstantName);
        stringBuffer.append(TEXT_77);
      }
      else
      {
        String ancestorGetStr = ModelUtil.getAncestorAccessPath(trigger, ctx, getJavaNameSpace());
        String owningMCInterfaceName = getJavaNameSpace()
            .getContextInterfaceClassname(triggerOwningContext);
        stringBuffer.append(TEXT_78);
        stringBuffer.append(owningMCInterfaceName);
        stringBuffer.append(TEXT_79);
        stringBuffer.append(ancestorGetStr);
        stringBuffer.append(TEXT_80);
        stringBuffer.append(triggerOwningContextJavaName);
        stringBuffer.append(TEXT_81);
        stringBuffer.append(triggerConstantName);
        stringBuffer.append(TEXT_82);
      }
    }

    // Written after every trigger block, so situations registered by maps and triggers alike are
    // fired together.
    stringBuffer.append(TEXT_83);

    /* handle temporal primes */
    for (ExpressionSpecificationType toSet : getGeneratorContext()
        .getEvalAtDateTimePrimeMoversAnalyzer().getTriggersForMover(inboundEventDef))
    {
      // Each expression's container is its trigger, used for the failure label. The container
      // above that is cast to MonitoringContextType as the owner, so an expression nested any
      // other way fails the cast.
      TriggerType parent = (TriggerType) toSet.eContainer();
      String createMethod = getJavaNameSpace().getTriggerEvalAtDateTimeCreaterName(toSet);

      final MonitoringContextType expressionOwner = (MonitoringContextType) toSet.eContainer()
          .eContainer();
      String owningMCInterfaceName = getJavaNameSpace().getContextInterfaceClassname(expressionOwner);
      String owningMCInstanceStr;
      // Same owner rule as for stopwatches: this when the expression's context equals ctx,
      // otherwise the access path from ctx.
      if (!expressionOwner.equals(ctx))
        owningMCInstanceStr = ModelUtil.getAncestorAccessPath(toSet, ctx, getJavaNameSpace());
      else
        owningMCInstanceStr = "this";
      stringBuffer.append(TEXT_84);
      stringBuffer.append(owningMCInterfaceName);
      stringBuffer.append(TEXT_85);
      stringBuffer.append(owningMCInstanceStr);
      stringBuffer.append(TEXT_86);
      stringBuffer.append(createMethod);
      stringBuffer.append(TEXT_87);
      stringBuffer.append(getEscapedJavaStringLiteral(parent.getDisplayName()));
      stringBuffer.append(TEXT_88);
      stringBuffer.append(parent.getId());
      stringBuffer.append(TEXT_89);
      stringBuffer.append(createMethod);
      stringBuffer.append(TEXT_90);
      stringBuffer.append(getEscapedJavaStringLiteral(toSet.getExpression()));
      stringBuffer.append(TEXT_91);
    }

    // Termination and the closing of the trace are written after all effect blocks, so
    // terminateList holds every entry by the time terminateInstances runs.
    stringBuffer.append(TEXT_92);
    stringBuffer.append(inboundEventMethodName);
    stringBuffer.append(TEXT_93);

    final long end = System.currentTimeMillis();
    // Elapsed milliseconds for the whole generation. For example, a start of 1000 and an end of
    // 1045 log "Exit took:45".
    log(className, method, "Exit took:" + (end - start));

    stringBuffer.append(TEXT_94);

    // end template

    return stringBuffer.toString();
  }
}
